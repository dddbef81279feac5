/*
 * Holds typed references to the views of the view_appinfopreference layout. The inflate overloads
 * build that layout and pass its root to bind, which looks up each required child by id and builds
 * the object. getRoot hands back the outer LinearLayout so a caller can place it on screen. All
 * fields are final, so one instance stays tied to one inflated tree.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

public final class ViewAppinfopreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appInfoLayout;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView locationName;

  private ViewAppinfopreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appInfoLayout, @NonNull TextView appVersion,
      @NonNull TextView locationName) {
    this.rootView = rootView;
    this.appInfoLayout = appInfoLayout;
    this.appVersion = appVersion;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppinfopreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters from, so the root
    // keeps only what the layout itself declares, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppinfopreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand afterwards keeps the parent's layout
    // parameters while bind still receives the layout root rather than the parent; parent must be
    // non-null whenever attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.view_appinfopreference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppinfopreferenceBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found;
    // appVersion is checked before locationName, so if both are absent appVersion is the one
    // reported.
    int id;
    missingId: {
      // The root itself serves as appInfoLayout, so it needs no lookup and cannot be missing, but
      // a root that is not a LinearLayout fails this cast with a ClassCastException.
      LinearLayout appInfoLayout = (LinearLayout) rootView;

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      return new ViewAppinfopreferenceBinding((LinearLayout) rootView, appInfoLayout, appVersion,
          locationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
