/*
 * Binds the launcher screen's FrameLayout root to its logo image, title image and subtitle text,
 * so callers get them as typed fields. Both inflate overloads inflate the same layout and hand the
 * root to bind. bind fills the fields only after all three lookups succeed; otherwise it throws,
 * naming the first id that is absent.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView launcherLogo;

  @NonNull
  public final AppCompatTextView launcherSubtitle;

  @NonNull
  public final AppCompatImageView launcherTitle;

  private ActivityLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView launcherLogo, @NonNull AppCompatTextView launcherSubtitle,
      @NonNull AppCompatImageView launcherTitle) {
    this.rootView = rootView;
    this.launcherLogo = launcherLogo;
    this.launcherSubtitle = launcherSubtitle;
    this.launcherTitle = launcherTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the view returned here is this layout's
    // FrameLayout even when a parent is given. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The three lookups run in field order and stop at the first null. A root that is not a
    // ViewGroup fails on launcherLogo.
    missingId: {
      id = R.id.launcherLogo;
      AppCompatImageView launcherLogo = ViewBindings.findChildViewById(rootView, id);
      if (launcherLogo == null) {
        break missingId;
      }

      id = R.id.launcherSubtitle;
      AppCompatTextView launcherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (launcherSubtitle == null) {
        break missingId;
      }

      id = R.id.launcherTitle;
      AppCompatImageView launcherTitle = ViewBindings.findChildViewById(rootView, id);
      if (launcherTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has passed, so a root of
      // another type surfaces as ClassCastException at this line.
      return new ActivityLauncherBinding((FrameLayout) rootView, launcherLogo, launcherSubtitle,
          launcherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
