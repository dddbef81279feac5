/*
 * Binds the view_bookingitem layout, a FrameLayout root holding a card, an image banner, a title,
 * a subtitle and a clickable LinearLayout. inflate creates the tree and hands its root to bind,
 * which resolves the five children by id and fails fast on the first one missing. The resulting
 * object exposes every view through public final fields, and getRoot returns the same FrameLayout
 * that bookingItemParentLayout refers to.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

public final class ViewBookingitemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bookingClickableLayout;

  @NonNull
  public final CardView bookingItemCardLayout;

  @NonNull
  public final AppCompatImageView bookingItemImageBanner;

  /**
   * Same object as rootView, exposed under its own field name so callers can reach the root
   * through the layout's id name.
   */
  @NonNull
  public final FrameLayout bookingItemParentLayout;

  @NonNull
  public final AppCompatTextView bookingItemSubtitle;

  @NonNull
  public final AppCompatTextView bookingItemTitle;

  private ViewBookingitemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bookingClickableLayout, @NonNull CardView bookingItemCardLayout,
      @NonNull AppCompatImageView bookingItemImageBanner,
      @NonNull FrameLayout bookingItemParentLayout, @NonNull AppCompatTextView bookingItemSubtitle,
      @NonNull AppCompatTextView bookingItemTitle) {
    this.rootView = rootView;
    this.bookingClickableLayout = bookingClickableLayout;
    this.bookingItemCardLayout = bookingItemCardLayout;
    this.bookingItemImageBanner = bookingItemImageBanner;
    this.bookingItemParentLayout = bookingItemParentLayout;
    this.bookingItemSubtitle = bookingItemSubtitle;
    this.bookingItemTitle = bookingItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters derived from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent's layout parameters,
    // while the manual addView below does the attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_bookingitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingitemBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: clickable layout, card, banner, subtitle, title. If subtitle
    // and title are both missing, the message names bookingItemSubtitle, because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.bookingClickableLayout;
      // findChildViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment instead of taking the break.
      LinearLayout bookingClickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingClickableLayout == null) {
        break missingId;
      }

      id = R.id.bookingItemCardLayout;
      CardView bookingItemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemCardLayout == null) {
        break missingId;
      }

      id = R.id.bookingItemImageBanner;
      AppCompatImageView bookingItemImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemImageBanner == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so this step never breaks out; a root that is
      // not a FrameLayout throws ClassCastException here, before subtitle and title are checked.
      FrameLayout bookingItemParentLayout = (FrameLayout) rootView;

      id = R.id.bookingItemSubtitle;
      AppCompatTextView bookingItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemSubtitle == null) {
        break missingId;
      }

      id = R.id.bookingItemTitle;
      AppCompatTextView bookingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingItemTitle == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded, so all fields are non-null as their
      // annotations state.
      return new ViewBookingitemBinding((FrameLayout) rootView, bookingClickableLayout,
          bookingItemCardLayout, bookingItemImageBanner, bookingItemParentLayout,
          bookingItemSubtitle, bookingItemTitle);
    }
    // getResourceName gives the full name, for example "au.com.callafen:id/bookingItemTitle",
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
