/*
 * Wraps the view_banneralert layout, a LinearLayout root holding one required MaterialButton: the
 * inflate overloads create the views, and bind checks for the button and wraps both.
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

import com.google.android.material.button.MaterialButton;

public final class ViewBanneralertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton readMoreButton;

  private ViewBanneralertBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton readMoreButton) {
    this.rootView = rootView;
    this.readMoreButton = readMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBanneralertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout parameters from a container
    // and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBanneralertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; adding the view by hand afterwards
    // means bind still gets the layout root, and a null parent with attachToParent true would fail
    // at addView.
    View root = inflater.inflate(R.layout.view_banneralert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBanneralertBinding bind(@NonNull View rootView) {
    // With a single required child, a break can only leave id holding the button's id.
    int id;
    missingId: {
      id = R.id.readMoreButton;
      MaterialButton readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here, even after the button was found.
      return new ViewBanneralertBinding((LinearLayout) rootView, readMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
