/*
 * Binds the alerts and sounds settings layout to typed references for its twenty views. inflate()
 * creates the tree from R.layout.activity_alertssounds and hands it to bind(). bind() resolves
 * nineteen children by id in alphabetical field order and reuses the LinearLayout root as
 * alertsSoundsParentLayout. The first id not found stops the lookup and becomes a
 * NullPointerException naming that id; otherwise the private constructor stores each view in a
 * final field. Callers get either a fully populated binding or an exception, never a partial one.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityAlertssoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field here is final and set once by the constructor, so a binding cannot be
   * repointed at other views; a fresh view tree needs a new binding.
   */
  @NonNull
  public final LinearLayout alertsPausedLayout;

  @NonNull
  public final CoordinatorLayout alertsSoundsCoordinatorLayout;

  /**
   * Refers to the root view itself rather than a child, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout alertsSoundsParentLayout;

  @NonNull
  public final Toolbar alertsSoundsToolbar;

  @NonNull
  public final LinearLayout alertsUnpausedLayout;

  /**
   * The six month layouts are looked up one by one like every other child, and none of them is
   * optional.
   */
  @NonNull
  public final LinearLayout monthFiveLayout;

  @NonNull
  public final LinearLayout monthFourLayout;

  @NonNull
  public final LinearLayout monthOneLayout;

  @NonNull
  public final LinearLayout monthSixLayout;

  @NonNull
  public final LinearLayout monthThreeLayout;

  @NonNull
  public final LinearLayout monthTwoLayout;

  @NonNull
  public final AppCompatCheckBox newDealSoundCheckBox;

  @NonNull
  public final LinearLayout newDealSoundLayout;

  @NonNull
  public final LinearLayout pauseAlertsLayout;

  @NonNull
  public final LinearLayout pausedUntilLayout;

  @NonNull
  public final AppCompatTextView pausedUntilValueLabel;

  @NonNull
  public final AppCompatCheckBox receiveAlertsCheckBox;

  @NonNull
  public final LinearLayout receiveAlertsLayout;

  @NonNull
  public final MaterialButton unpauseAlertsButton;

  @NonNull
  public final LinearLayout unpauseAlertsLayout;

  /**
   * Parameters are positional and many share the LinearLayout type. Swapping two of them in a call
   * still compiles but wires the fields to the wrong views, so bind() must pass them in exactly
   * this order.
   */
  private ActivityAlertssoundsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsPausedLayout,
      @NonNull CoordinatorLayout alertsSoundsCoordinatorLayout,
      @NonNull LinearLayout alertsSoundsParentLayout, @NonNull Toolbar alertsSoundsToolbar,
      @NonNull LinearLayout alertsUnpausedLayout, @NonNull LinearLayout monthFiveLayout,
      @NonNull LinearLayout monthFourLayout, @NonNull LinearLayout monthOneLayout,
      @NonNull LinearLayout monthSixLayout, @NonNull LinearLayout monthThreeLayout,
      @NonNull LinearLayout monthTwoLayout, @NonNull AppCompatCheckBox newDealSoundCheckBox,
      @NonNull LinearLayout newDealSoundLayout, @NonNull LinearLayout pauseAlertsLayout,
      @NonNull LinearLayout pausedUntilLayout, @NonNull AppCompatTextView pausedUntilValueLabel,
      @NonNull AppCompatCheckBox receiveAlertsCheckBox, @NonNull LinearLayout receiveAlertsLayout,
      @NonNull MaterialButton unpauseAlertsButton, @NonNull LinearLayout unpauseAlertsLayout) {
    this.rootView = rootView;
    this.alertsPausedLayout = alertsPausedLayout;
    this.alertsSoundsCoordinatorLayout = alertsSoundsCoordinatorLayout;
    this.alertsSoundsParentLayout = alertsSoundsParentLayout;
    this.alertsSoundsToolbar = alertsSoundsToolbar;
    this.alertsUnpausedLayout = alertsUnpausedLayout;
    this.monthFiveLayout = monthFiveLayout;
    this.monthFourLayout = monthFourLayout;
    this.monthOneLayout = monthOneLayout;
    this.monthSixLayout = monthSixLayout;
    this.monthThreeLayout = monthThreeLayout;
    this.monthTwoLayout = monthTwoLayout;
    this.newDealSoundCheckBox = newDealSoundCheckBox;
    this.newDealSoundLayout = newDealSoundLayout;
    this.pauseAlertsLayout = pauseAlertsLayout;
    this.pausedUntilLayout = pausedUntilLayout;
    this.pausedUntilValueLabel = pausedUntilValueLabel;
    this.receiveAlertsCheckBox = receiveAlertsCheckBox;
    this.receiveAlertsLayout = receiveAlertsLayout;
    this.unpauseAlertsButton = unpauseAlertsButton;
    this.unpauseAlertsLayout = unpauseAlertsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAlertssoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertssoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the addView below does the attaching.
    // Passing parent still lets the inflater give the root layout params for that container. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_alertssounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind(), so a layout lacking any required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityAlertssoundsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in alphabetical field order. When two views are absent, the earlier one in
      // this order is reported, for example alertsPausedLayout before monthOneLayout.
      id = R.id.alertsPausedLayout;
      LinearLayout alertsPausedLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertsPausedLayout == null) {
        break missingId;
      }

      id = R.id.alertsSoundsCoordinatorLayout;
      CoordinatorLayout alertsSoundsCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertsSoundsCoordinatorLayout == null) {
        break missingId;
      }

      // The root is cast only after two lookups have passed, so a root of another type fails with
      // ClassCastException only once those two ids are found.
      LinearLayout alertsSoundsParentLayout = (LinearLayout) rootView;

      id = R.id.alertsSoundsToolbar;
      Toolbar alertsSoundsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alertsSoundsToolbar == null) {
        break missingId;
      }

      id = R.id.alertsUnpausedLayout;
      LinearLayout alertsUnpausedLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertsUnpausedLayout == null) {
        break missingId;
      }

      id = R.id.monthFiveLayout;
      LinearLayout monthFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthFiveLayout == null) {
        break missingId;
      }

      id = R.id.monthFourLayout;
      LinearLayout monthFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthFourLayout == null) {
        break missingId;
      }

      id = R.id.monthOneLayout;
      LinearLayout monthOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthOneLayout == null) {
        break missingId;
      }

      id = R.id.monthSixLayout;
      LinearLayout monthSixLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthSixLayout == null) {
        break missingId;
      }

      id = R.id.monthThreeLayout;
      LinearLayout monthThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthThreeLayout == null) {
        break missingId;
      }

      id = R.id.monthTwoLayout;
      LinearLayout monthTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthTwoLayout == null) {
        break missingId;
      }

      // The check box and newDealSoundLayout are looked up separately, so each must exist in the
      // layout on its own.
      id = R.id.newDealSoundCheckBox;
      AppCompatCheckBox newDealSoundCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newDealSoundCheckBox == null) {
        break missingId;
      }

      id = R.id.newDealSoundLayout;
      LinearLayout newDealSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDealSoundLayout == null) {
        break missingId;
      }

      id = R.id.pauseAlertsLayout;
      LinearLayout pauseAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseAlertsLayout == null) {
        break missingId;
      }

      id = R.id.pausedUntilLayout;
      LinearLayout pausedUntilLayout = ViewBindings.findChildViewById(rootView, id);
      if (pausedUntilLayout == null) {
        break missingId;
      }

      id = R.id.pausedUntilValueLabel;
      AppCompatTextView pausedUntilValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (pausedUntilValueLabel == null) {
        break missingId;
      }

      id = R.id.receiveAlertsCheckBox;
      AppCompatCheckBox receiveAlertsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (receiveAlertsCheckBox == null) {
        break missingId;
      }

      id = R.id.receiveAlertsLayout;
      LinearLayout receiveAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveAlertsLayout == null) {
        break missingId;
      }

      // Bound as a MaterialButton. If the layout declares this id on another view type, the
      // assignment from the generic lookup raises ClassCastException rather than the missing-view
      // error.
      id = R.id.unpauseAlertsButton;
      MaterialButton unpauseAlertsButton = ViewBindings.findChildViewById(rootView, id);
      if (unpauseAlertsButton == null) {
        break missingId;
      }

      id = R.id.unpauseAlertsLayout;
      LinearLayout unpauseAlertsLayout = ViewBindings.findChildViewById(rootView, id);
      if (unpauseAlertsLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root is cast to LinearLayout
      // a second time for the rootView parameter.
      return new ActivityAlertssoundsBinding((LinearLayout) rootView, alertsPausedLayout,
          alertsSoundsCoordinatorLayout, alertsSoundsParentLayout, alertsSoundsToolbar,
          alertsUnpausedLayout, monthFiveLayout, monthFourLayout, monthOneLayout, monthSixLayout,
          monthThreeLayout, monthTwoLayout, newDealSoundCheckBox, newDealSoundLayout,
          pauseAlertsLayout, pausedUntilLayout, pausedUntilValueLabel, receiveAlertsCheckBox,
          receiveAlertsLayout, unpauseAlertsButton, unpauseAlertsLayout);
    }
    // getResourceName turns the failing int id into a readable name of the form
    // package:type/entry. For example, package:id/unpauseAlertsLayout results when only the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception carrying the view's name, so callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
