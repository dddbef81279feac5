/*
 * Binds the dashboard layout, whose root is a RelativeLayout, to typed references for its bottom
 * navigation view, coordinator layout, fragment container and toolbar. inflate() builds the tree
 * from R.layout.activity_dashboard and passes it to bind(). bind() looks up all four children by
 * id and throws naming the first one not found.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No field aliases the root here, so all four public views are children located by id.
   */
  @NonNull
  public final BottomNavigationView dashboardBottomNavigationView;

  @NonNull
  public final CoordinatorLayout dashboardCoordinatorLayout;

  @NonNull
  public final FrameLayout dashboardFragmentContainer;

  @NonNull
  public final Toolbar dashboardToolbar;

  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView dashboardBottomNavigationView,
      @NonNull CoordinatorLayout dashboardCoordinatorLayout,
      @NonNull FrameLayout dashboardFragmentContainer, @NonNull Toolbar dashboardToolbar) {
    this.rootView = rootView;
    this.dashboardBottomNavigationView = dashboardBottomNavigationView;
    this.dashboardCoordinatorLayout = dashboardCoordinatorLayout;
    this.dashboardFragmentContainer = dashboardFragmentContainer;
    this.dashboardToolbar = dashboardToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is narrower than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below attaches the root only when asked.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      // If several ids are absent, the bottom navigation view is checked first, so its name is the
      // one reported.
      id = R.id.dashboardBottomNavigationView;
      BottomNavigationView dashboardBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dashboardCoordinatorLayout;
      CoordinatorLayout dashboardCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dashboardFragmentContainer;
      FrameLayout dashboardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFragmentContainer == null) {
        break missingId;
      }

      id = R.id.dashboardToolbar;
      Toolbar dashboardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a RelativeLayout
      // passes every lookup and then fails with ClassCastException.
      return new ActivityDashboardBinding((RelativeLayout) rootView, dashboardBottomNavigationView,
          dashboardCoordinatorLayout, dashboardFragmentContainer, dashboardToolbar);
    }
    // id holds the id whose lookup returned null. For example, R.id.dashboardToolbar when only the
    // toolbar is absent gives a message ending in package:id/dashboardToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
