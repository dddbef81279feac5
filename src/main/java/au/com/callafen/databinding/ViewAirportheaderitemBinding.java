/*
 * Wraps the LinearLayout root of the airport header row. The binding exposes no child views, so it
 * holds nothing but the root, and bind performs no lookups.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import au.com.callafen.R;

public final class ViewAirportheaderitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewAirportheaderitemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirportheaderitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAirportheaderitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_airportheaderitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAirportheaderitemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with a plain
    // message instead. A root that is not a LinearLayout throws ClassCastException at the next
    // line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAirportheaderitemBinding((LinearLayout) rootView);
  }
}
