/*
 * Binds the view_storeratingquestion layout, a LinearLayout root holding a positive and a negative
 * LinearLayout. inflate builds the views, and bind finds the two children by id.
 * ratingQuestionParentLayout is the root itself, the same view getRoot returns.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

public final class ViewStoreratingquestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ratingNegativeLayout;

  @NonNull
  public final LinearLayout ratingPositiveLayout;

  /**
   * Same object as rootView, exposed under the root's own id name.
   */
  @NonNull
  public final LinearLayout ratingQuestionParentLayout;

  private ViewStoreratingquestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ratingNegativeLayout, @NonNull LinearLayout ratingPositiveLayout,
      @NonNull LinearLayout ratingQuestionParentLayout) {
    this.rootView = rootView;
    this.ratingNegativeLayout = ratingNegativeLayout;
    this.ratingPositiveLayout = ratingPositiveLayout;
    this.ratingQuestionParentLayout = ratingQuestionParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreratingquestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreratingquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root; the parent only shapes layout parameters, and
    // attachToParent true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.view_storeratingquestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreratingquestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The negative layout is checked first, so when both are absent the message names
      // ratingNegativeLayout.
      id = R.id.ratingNegativeLayout;
      LinearLayout ratingNegativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingNegativeLayout == null) {
        break missingId;
      }

      id = R.id.ratingPositiveLayout;
      LinearLayout ratingPositiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingPositiveLayout == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it cannot be missing; a root that is not a
      // LinearLayout throws ClassCastException here, after both lookups have passed.
      LinearLayout ratingQuestionParentLayout = (LinearLayout) rootView;

      return new ViewStoreratingquestionBinding((LinearLayout) rootView, ratingNegativeLayout,
          ratingPositiveLayout, ratingQuestionParentLayout);
    }
    // For example, a missing ratingPositiveLayout yields "Missing required view with ID:
    // au.com.callafen:id/ratingPositiveLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
