/*
 * Binds one airport row, a LinearLayout root holding a checkbox, an avatar image and a name label,
 * giving typed access to each. inflate builds the row and delegates to bind, which checks the
 * three children by id and reuses the root as airportItemParentLayout. If any child is missing,
 * bind throws with that view's resource name before constructing anything.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

public final class ViewAirportitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox airportCheckBox;

  @NonNull
  public final AppCompatImageView airportItemAvatar;

  @NonNull
  public final LinearLayout airportItemParentLayout;

  @NonNull
  public final AppCompatTextView airportNameLabel;

  private ViewAirportitemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox airportCheckBox, @NonNull AppCompatImageView airportItemAvatar,
      @NonNull LinearLayout airportItemParentLayout, @NonNull AppCompatTextView airportNameLabel) {
    this.rootView = rootView;
    this.airportCheckBox = airportCheckBox;
    this.airportItemAvatar = airportItemAvatar;
    this.airportItemParentLayout = airportItemParentLayout;
    this.airportNameLabel = airportNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAirportitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAirportitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row's layout_ attributes become layout params of the parent's
    // type. Attach stays false so that bind receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.view_airportitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAirportitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run checkbox, then avatar, then label, and the first null breaks out to the throw.
    missingId: {
      id = R.id.airportCheckBox;
      AppCompatCheckBox airportCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (airportCheckBox == null) {
        break missingId;
      }

      id = R.id.airportItemAvatar;
      AppCompatImageView airportItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (airportItemAvatar == null) {
        break missingId;
      }

      // Same object as rootView. It is cast from the root because the child search skips the root
      // itself.
      LinearLayout airportItemParentLayout = (LinearLayout) rootView;

      id = R.id.airportNameLabel;
      AppCompatTextView airportNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (airportNameLabel == null) {
        break missingId;
      }

      return new ViewAirportitemBinding((LinearLayout) rootView, airportCheckBox, airportItemAvatar,
          airportItemParentLayout, airportNameLabel);
    }
    // For example, a row missing only airportNameLabel passes the first two lookups and the cast,
    // then reports airportNameLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
