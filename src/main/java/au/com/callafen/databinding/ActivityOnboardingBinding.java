/*
 * Binds the onboarding screen's LinearLayout root and exposes the ChangeHandlerFrameLayout from
 * the Conductor library inside it as a typed field. bind needs only one lookup, and the root
 * supplies both rootView and onboardingParentLayout.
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

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChangeHandlerFrameLayout onboardingControllerContainer;

  @NonNull
  public final LinearLayout onboardingParentLayout;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeHandlerFrameLayout onboardingControllerContainer,
      @NonNull LinearLayout onboardingParentLayout) {
    this.rootView = rootView;
    this.onboardingControllerContainer = onboardingControllerContainer;
    this.onboardingParentLayout = onboardingParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens by hand so that bind gets the
    // LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.onboardingControllerContainer;
      // This is the only child searched for. If it is absent, the labeled break leads to the
      // exception naming onboardingControllerContainer.
      ChangeHandlerFrameLayout onboardingControllerContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (onboardingControllerContainer == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, since the child search never matches the root
      // itself. This field and rootView refer to one object.
      LinearLayout onboardingParentLayout = (LinearLayout) rootView;

      return new ActivityOnboardingBinding((LinearLayout) rootView,
          onboardingControllerContainer, onboardingParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
