/*
 * Binds the deals screen's views: a CoordinatorLayout root holding a BannerAlertView, a
 * placeholder layout, a RecyclerView and a SwipeRefreshLayout. inflate produces the views and
 * delegates to bind, which looks up four children by id and takes the root itself as
 * dealsCoordinatorLayout. Construction happens only when every lookup succeeds; otherwise bind
 * throws with the resource name of the first absent view. rootView and dealsCoordinatorLayout are
 * the same object.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;
import au.com.callafen.feature.deals.BannerAlertView;

public final class FragmentDealsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The lookup result is assigned to this type, so a view of another class under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final BannerAlertView bannerAlertView;

  @NonNull
  public final CoordinatorLayout dealsCoordinatorLayout;

  @NonNull
  public final LinearLayout dealsPlaceholderLayout;

  @NonNull
  public final RecyclerView dealsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout dealsSwipeRefresh;

  private FragmentDealsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerAlertView bannerAlertView,
      @NonNull CoordinatorLayout dealsCoordinatorLayout,
      @NonNull LinearLayout dealsPlaceholderLayout, @NonNull RecyclerView dealsRecyclerView,
      @NonNull SwipeRefreshLayout dealsSwipeRefresh) {
    this.rootView = rootView;
    this.bannerAlertView = bannerAlertView;
    this.dealsCoordinatorLayout = dealsCoordinatorLayout;
    this.dealsPlaceholderLayout = dealsPlaceholderLayout;
    this.dealsRecyclerView = dealsRecyclerView;
    this.dealsSwipeRefresh = dealsSwipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that the CoordinatorLayout root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerAlertView;
      BannerAlertView bannerAlertView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAlertView == null) {
        break missingId;
      }

      // The root is never among the children searched, so it is cast rather than looked up. A root
      // that is not a CoordinatorLayout throws ClassCastException here, after the banner lookup
      // has succeeded.
      CoordinatorLayout dealsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dealsPlaceholderLayout;
      LinearLayout dealsPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.dealsRecyclerView;
      RecyclerView dealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dealsSwipeRefresh;
      SwipeRefreshLayout dealsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dealsSwipeRefresh == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; the two casts give the same reference.
      return new FragmentDealsBinding((CoordinatorLayout) rootView, bannerAlertView,
          dealsCoordinatorLayout, dealsPlaceholderLayout, dealsRecyclerView, dealsSwipeRefresh);
    }
    // id holds the last value assigned before the break. For example, when only dealsSwipeRefresh
    // is absent, the first three lookups pass and the message names dealsSwipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
