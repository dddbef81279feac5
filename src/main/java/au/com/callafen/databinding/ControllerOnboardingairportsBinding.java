/*
 * Binds the LinearLayout root of the airport onboarding screen to its coordinator layout,
 * swipe-to-refresh wrapper, recycler list and toolbar. inflate turns the layout into views and
 * delegates to bind, which can also be called on a root created elsewhere. bind checks four
 * children by id in a fixed order and constructs the object only after all are found; the root
 * itself becomes onboardingAirportsParentView. A missing child throws an exception naming its
 * resource, so a layout edit that drops or renames one of these ids fails at bind time.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

public final class ControllerOnboardingairportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout onboardingAirportsCoordinatorLayout;

  @NonNull
  public final LinearLayout onboardingAirportsParentView;

  @NonNull
  public final RecyclerView onboardingAirportsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout onboardingAirportsSwipeRefreshLayout;

  @NonNull
  public final Toolbar onboardingAirportsToolbar;

  private ControllerOnboardingairportsBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout onboardingAirportsCoordinatorLayout,
      @NonNull LinearLayout onboardingAirportsParentView,
      @NonNull RecyclerView onboardingAirportsRecyclerView,
      @NonNull SwipeRefreshLayout onboardingAirportsSwipeRefreshLayout,
      @NonNull Toolbar onboardingAirportsToolbar) {
    this.rootView = rootView;
    this.onboardingAirportsCoordinatorLayout = onboardingAirportsCoordinatorLayout;
    this.onboardingAirportsParentView = onboardingAirportsParentView;
    this.onboardingAirportsRecyclerView = onboardingAirportsRecyclerView;
    this.onboardingAirportsSwipeRefreshLayout = onboardingAirportsSwipeRefreshLayout;
    this.onboardingAirportsToolbar = onboardingAirportsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerOnboardingairportsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerOnboardingairportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, which bind needs for
    // its casts. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.controller_onboardingairports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerOnboardingairportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup jumps past the return to the throw, with id still holding the
    // value that failed.
    missingId: {
      id = R.id.onboardingAirportsCoordinatorLayout;
      CoordinatorLayout onboardingAirportsCoordinatorLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (onboardingAirportsCoordinatorLayout == null) {
        break missingId;
      }

      // Taken from the root by cast because the child search does not include rootView. The cast
      // runs between lookups, so a non-LinearLayout root throws ClassCastException only after the
      // coordinator layout has been found.
      LinearLayout onboardingAirportsParentView = (LinearLayout) rootView;

      id = R.id.onboardingAirportsRecyclerView;
      RecyclerView onboardingAirportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAirportsRecyclerView == null) {
        break missingId;
      }

      id = R.id.onboardingAirportsSwipeRefreshLayout;
      SwipeRefreshLayout onboardingAirportsSwipeRefreshLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (onboardingAirportsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.onboardingAirportsToolbar;
      Toolbar onboardingAirportsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAirportsToolbar == null) {
        break missingId;
      }

      return new ControllerOnboardingairportsBinding((LinearLayout) rootView,
          onboardingAirportsCoordinatorLayout, onboardingAirportsParentView,
          onboardingAirportsRecyclerView, onboardingAirportsSwipeRefreshLayout,
          onboardingAirportsToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, when the toolbar is missing the name ends in id/onboardingAirportsToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
