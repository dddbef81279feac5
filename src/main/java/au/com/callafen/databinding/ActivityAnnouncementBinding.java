/*
 * Binds the announcement screen layout to typed references for a label, a toolbar, a coordinator
 * layout and two buttons, all under a LinearLayout root. inflate() creates the tree from
 * R.layout.activity_announcement and passes it to bind(). bind() checks each child id in turn and
 * either builds the binding or throws with the name of the first id not found.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout airportsParentLayout;

  @NonNull
  public final CoordinatorLayout announcementCoordinatorLayout;

  @NonNull
  public final TextView announcementLabel;

  @NonNull
  public final Toolbar announcementToolbar;

  @NonNull
  public final MaterialButton dismissButton;

  /**
   * Both buttons are MaterialButtons with separate ids, and each must be present for bind() to
   * succeed.
   */
  @NonNull
  public final MaterialButton pauseAlertsButton;

  private ActivityAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airportsParentLayout,
      @NonNull CoordinatorLayout announcementCoordinatorLayout,
      @NonNull TextView announcementLabel, @NonNull Toolbar announcementToolbar,
      @NonNull MaterialButton dismissButton, @NonNull MaterialButton pauseAlertsButton) {
    this.rootView = rootView;
    this.airportsParentLayout = airportsParentLayout;
    this.announcementCoordinatorLayout = announcementCoordinatorLayout;
    this.announcementLabel = announcementLabel;
    this.announcementToolbar = announcementToolbar;
    this.dismissButton = dismissButton;
    this.pauseAlertsButton = pauseAlertsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attachment is done by the addView below. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root of another type fails at once with
      // ClassCastException, before any lookup runs.
      LinearLayout airportsParentLayout = (LinearLayout) rootView;

      // From here on, id is updated before each lookup, so after a break it names the view that
      // was not found.
      id = R.id.announcementCoordinatorLayout;
      CoordinatorLayout announcementCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.announcementLabel;
      TextView announcementLabel = ViewBindings.findChildViewById(rootView, id);
      if (announcementLabel == null) {
        break missingId;
      }

      id = R.id.announcementToolbar;
      Toolbar announcementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (announcementToolbar == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.pauseAlertsButton;
      MaterialButton pauseAlertsButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseAlertsButton == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as
      // airportsParentLayout, and both arguments are the same object.
      return new ActivityAnnouncementBinding((LinearLayout) rootView, airportsParentLayout,
          announcementCoordinatorLayout, announcementLabel, announcementToolbar, dismissButton,
          pauseAlertsButton);
    }
    // If, for example, dismissButton is absent, the last id set is R.id.dismissButton, and the
    // thrown message ends with its resource name in the form package:id/dismissButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
