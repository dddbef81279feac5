/*
 * Binds the view_dealitem layout: a FrameLayout root holding a card, an image banner, an info
 * layout with title, time and share button, and an overlay layout with two text views. inflate
 * builds the tree and hands it to bind, which resolves ten children by id in a fixed order and
 * stops at the first missing one. Otherwise it fills the eleven public fields, and getRoot and
 * dealItemParentLayout both give the root FrameLayout.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

public final class ViewDealitemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dealClickableLayout;

  @NonNull
  public final CardView dealItemCardLayout;

  @NonNull
  public final AppCompatImageView dealItemImageBanner;

  @NonNull
  public final LinearLayout dealItemInfoLayout;

  /**
   * Refers to the same view as rootView, so it is the root exposed under its layout id.
   */
  @NonNull
  public final FrameLayout dealItemParentLayout;

  @NonNull
  public final AppCompatImageButton dealItemShareButton;

  @NonNull
  public final AppCompatTextView dealItemTime;

  @NonNull
  public final AppCompatTextView dealItemTitle;

  @NonNull
  public final LinearLayout dealOverlayLayout;

  @NonNull
  public final AppCompatTextView dealOverlayLeadingWord;

  @NonNull
  public final AppCompatTextView dealOverlayRemainingWords;

  private ViewDealitemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dealClickableLayout, @NonNull CardView dealItemCardLayout,
      @NonNull AppCompatImageView dealItemImageBanner, @NonNull LinearLayout dealItemInfoLayout,
      @NonNull FrameLayout dealItemParentLayout, @NonNull AppCompatImageButton dealItemShareButton,
      @NonNull AppCompatTextView dealItemTime, @NonNull AppCompatTextView dealItemTitle,
      @NonNull LinearLayout dealOverlayLayout, @NonNull AppCompatTextView dealOverlayLeadingWord,
      @NonNull AppCompatTextView dealOverlayRemainingWords) {
    this.rootView = rootView;
    this.dealClickableLayout = dealClickableLayout;
    this.dealItemCardLayout = dealItemCardLayout;
    this.dealItemImageBanner = dealItemImageBanner;
    this.dealItemInfoLayout = dealItemInfoLayout;
    this.dealItemParentLayout = dealItemParentLayout;
    this.dealItemShareButton = dealItemShareButton;
    this.dealItemTime = dealItemTime;
    this.dealItemTitle = dealItemTitle;
    this.dealOverlayLayout = dealOverlayLayout;
    this.dealOverlayLeadingWord = dealOverlayLeadingWord;
    this.dealOverlayRemainingWords = dealOverlayRemainingWords;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout parameters are applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the layout root; the parent still supplies layout
    // parameters, and attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_dealitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealitemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the thrown message names the first
    // absent view in this order: clickable layout, card, banner, info layout, share button, time,
    // title, overlay layout, leading word, remaining words. For example, with both time and title
    // absent, dealItemTime is reported.
    int id;
    missingId: {
      id = R.id.dealClickableLayout;
      // The lookup's return type is inferred from the variable, so a view with this id but a
      // different class throws ClassCastException here rather than taking the break.
      LinearLayout dealClickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealClickableLayout == null) {
        break missingId;
      }

      id = R.id.dealItemCardLayout;
      CardView dealItemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealItemCardLayout == null) {
        break missingId;
      }

      id = R.id.dealItemImageBanner;
      AppCompatImageView dealItemImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (dealItemImageBanner == null) {
        break missingId;
      }

      id = R.id.dealItemInfoLayout;
      LinearLayout dealItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealItemInfoLayout == null) {
        break missingId;
      }

      // Obtained by casting the root, so there is no lookup and no break; a root other than
      // FrameLayout throws ClassCastException before the share button is looked up.
      FrameLayout dealItemParentLayout = (FrameLayout) rootView;

      id = R.id.dealItemShareButton;
      AppCompatImageButton dealItemShareButton = ViewBindings.findChildViewById(rootView, id);
      if (dealItemShareButton == null) {
        break missingId;
      }

      id = R.id.dealItemTime;
      AppCompatTextView dealItemTime = ViewBindings.findChildViewById(rootView, id);
      if (dealItemTime == null) {
        break missingId;
      }

      id = R.id.dealItemTitle;
      AppCompatTextView dealItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealItemTitle == null) {
        break missingId;
      }

      id = R.id.dealOverlayLayout;
      LinearLayout dealOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealOverlayLayout == null) {
        break missingId;
      }

      id = R.id.dealOverlayLeadingWord;
      AppCompatTextView dealOverlayLeadingWord = ViewBindings.findChildViewById(rootView, id);
      if (dealOverlayLeadingWord == null) {
        break missingId;
      }

      id = R.id.dealOverlayRemainingWords;
      AppCompatTextView dealOverlayRemainingWords = ViewBindings.findChildViewById(rootView, id);
      if (dealOverlayRemainingWords == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point, so every field passed to the constructor is
      // non-null.
      return new ViewDealitemBinding((FrameLayout) rootView, dealClickableLayout, dealItemCardLayout,
          dealItemImageBanner, dealItemInfoLayout, dealItemParentLayout, dealItemShareButton,
          dealItemTime, dealItemTitle, dealOverlayLayout, dealOverlayLeadingWord,
          dealOverlayRemainingWords);
    }
    // The error is a NullPointerException carrying the resource name, for example "Missing
    // required view with ID: au.com.callafen:id/dealItemTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
