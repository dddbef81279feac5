/*
 * Binds the airports screen layout to typed view references. inflate() builds the view tree from
 * R.layout.activity_airports and passes it to bind(). bind() finds each required child by id and
 * fails with that id's resource name if one is absent; otherwise it returns a binding whose fields
 * point at those views. The LinearLayout root also serves as airportsParentLayout.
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

public final class ActivityAirportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout airportsCoordinatorLayout;

  /**
   * Same object as the root view, because bind() casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout airportsParentLayout;

  @NonNull
  public final RecyclerView airportsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout airportsSwipeRefreshLayout;

  @NonNull
  public final Toolbar airportsToolbar;

  private ActivityAirportsBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout airportsCoordinatorLayout,
      @NonNull LinearLayout airportsParentLayout, @NonNull RecyclerView airportsRecyclerView,
      @NonNull SwipeRefreshLayout airportsSwipeRefreshLayout, @NonNull Toolbar airportsToolbar) {
    this.rootView = rootView;
    this.airportsCoordinatorLayout = airportsCoordinatorLayout;
    this.airportsParentLayout = airportsParentLayout;
    this.airportsRecyclerView = airportsRecyclerView;
    this.airportsSwipeRefreshLayout = airportsSwipeRefreshLayout;
    this.airportsToolbar = airportsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater give the root layout params
    // for that container, while the addView below decides attachment. If attachToParent is true
    // and parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_airports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirportsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.airportsCoordinatorLayout;
      CoordinatorLayout airportsCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (airportsCoordinatorLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after the
      // coordinator lookup has succeeded.
      LinearLayout airportsParentLayout = (LinearLayout) rootView;

      id = R.id.airportsRecyclerView;
      RecyclerView airportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (airportsRecyclerView == null) {
        break missingId;
      }

      id = R.id.airportsSwipeRefreshLayout;
      SwipeRefreshLayout airportsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (airportsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.airportsToolbar;
      Toolbar airportsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (airportsToolbar == null) {
        break missingId;
      }

      return new ActivityAirportsBinding((LinearLayout) rootView, airportsCoordinatorLayout,
          airportsParentLayout, airportsRecyclerView, airportsSwipeRefreshLayout, airportsToolbar);
    }
    // id still holds the last id tried, so the message names the first view not found. For
    // example, if the recycler view is absent, the text ends with a name of the form
    // package:id/airportsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
