/*
 * Binds the welcome onboarding screen's FrameLayout root to its single MaterialButton, nextButton,
 * so callers can reach it without an id lookup. inflate creates the views and passes the root to
 * bind, which fails with a named exception if the button is absent.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

import com.google.android.material.button.MaterialButton;

public final class ControllerOnboardingwelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  private ControllerOnboardingwelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerOnboardingwelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerOnboardingwelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is manual so that bind always
    // sees the FrameLayout root.
    View root = inflater.inflate(R.layout.controller_onboardingwelcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerOnboardingwelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nextButton;
      // Searches the root's descendants. A root that is not a ViewGroup yields null here, so
      // nextButton is reported as missing.
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after the button has been found.
      return new ControllerOnboardingwelcomeBinding((FrameLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
