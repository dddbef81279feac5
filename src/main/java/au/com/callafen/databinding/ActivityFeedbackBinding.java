/*
 * Holds typed references to the views of the feedback layout, so callers can reach the email and
 * message fields, the toolbar and the word-count label without repeated id lookups. Both inflate
 * overloads end in bind, and bind can also be called on a view that was inflated elsewhere. bind
 * looks up each required child by id and builds the instance through the private constructor only
 * when every lookup succeeds. The first missing view stops the search and raises an exception that
 * names it.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout feedbackCoordinatorLayout;

  @NonNull
  public final AppCompatEditText feedbackEmailEditText;

  @NonNull
  public final LinearLayout feedbackEmailLayout;

  @NonNull
  public final AppCompatEditText feedbackMessageEditText;

  @NonNull
  public final LinearLayout feedbackMessageLayout;

  @NonNull
  public final LinearLayout feedbackParentLayout;

  @NonNull
  public final Toolbar feedbackToolbar;

  @NonNull
  public final TextView feedbackWordCountLabel;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout feedbackCoordinatorLayout,
      @NonNull AppCompatEditText feedbackEmailEditText, @NonNull LinearLayout feedbackEmailLayout,
      @NonNull AppCompatEditText feedbackMessageEditText,
      @NonNull LinearLayout feedbackMessageLayout, @NonNull LinearLayout feedbackParentLayout,
      @NonNull Toolbar feedbackToolbar, @NonNull TextView feedbackWordCountLabel) {
    this.rootView = rootView;
    this.feedbackCoordinatorLayout = feedbackCoordinatorLayout;
    this.feedbackEmailEditText = feedbackEmailEditText;
    this.feedbackEmailLayout = feedbackEmailLayout;
    this.feedbackMessageEditText = feedbackMessageEditText;
    this.feedbackMessageLayout = feedbackMessageLayout;
    this.feedbackParentLayout = feedbackParentLayout;
    this.feedbackToolbar = feedbackToolbar;
    this.feedbackWordCountLabel = feedbackWordCountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // view comes back detached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. Attach stays
    // false and is done by hand below, because an inflater that attaches returns the parent, and
    // bind needs this layout's own root.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below it, so reaching the
    // return means all seven child views were found.
    missingId: {
      id = R.id.feedbackCoordinatorLayout;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so a wrong root fails here on the first id.
      CoordinatorLayout feedbackCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.feedbackEmailEditText;
      AppCompatEditText feedbackEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmailEditText == null) {
        break missingId;
      }

      id = R.id.feedbackEmailLayout;
      LinearLayout feedbackEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmailLayout == null) {
        break missingId;
      }

      id = R.id.feedbackMessageEditText;
      AppCompatEditText feedbackMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessageEditText == null) {
        break missingId;
      }

      id = R.id.feedbackMessageLayout;
      LinearLayout feedbackMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessageLayout == null) {
        break missingId;
      }

      // This view is not looked up because it is the layout root itself, which the child search
      // never checks. A root that is not a LinearLayout throws ClassCastException here rather than
      // the missing-view exception.
      LinearLayout feedbackParentLayout = (LinearLayout) rootView;

      id = R.id.feedbackToolbar;
      Toolbar feedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackToolbar == null) {
        break missingId;
      }

      id = R.id.feedbackWordCountLabel;
      TextView feedbackWordCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWordCountLabel == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackCoordinatorLayout,
          feedbackEmailEditText, feedbackEmailLayout, feedbackMessageEditText,
          feedbackMessageLayout, feedbackParentLayout, feedbackToolbar, feedbackWordCountLabel);
    }
    // id still holds the value set just before the failed lookup, so a layout without the toolbar
    // reports the toolbar's resource name, not the last id that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
