/*
 * Declares the typed views and the bindable mission and callback of the mission row layout, plus
 * static inflate and bind factories. The overloads without a component take DataBindingUtil's
 * default component and forward to the deprecated ones. Those pass the gad_item_mission layout id
 * to ViewDataBinding. GadItemMissionBindingImpl supplies the setters and the actual view updates.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Mission;
import com.ralnezo.sdk.ui.adapter.MissionAdapter;

/**
 * One row of the mission list: date, campaign title and review status, with the root as the click target.
 */
public abstract class GadItemMissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView campaign;

  /**
   * Shows the review status text chosen from the mission's status, not an amount.
   */
  @NonNull
  public final TextView cost;

  /**
   * Receives the mission's created_at string through ImageBinder.bindText.
   */
  @NonNull
  public final TextView date;

  /**
   * Root of the row; its click listener is attached once, on full invalidation.
   */
  @NonNull
  public final ConstraintLayout missionLayout;

  /**
   * Assigning this field directly marks nothing dirty; setMission is what triggers a rebind.
   */
  @Bindable
  public Mission mMission;

  /**
   * Read when a click happens, not during binding.
   */
  @Bindable
  public MissionAdapter.MissionClickListener mCallback;

  public GadItemMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView campaign, TextView cost, TextView date, ConstraintLayout missionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaign = campaign;
    this.cost = cost;
    this.date = date;
    this.missionLayout = missionLayout;
  }

  /**
   * A null mission still rebinds: the status reads as under review, campaign is cleared and date
   * gets null.
   */
  public abstract void setMission(@Nullable Mission mission);

  @Nullable
  public Mission getMission() {
    return mMission;
  }

  /**
   * Only records a dirty bit; no view reads the callback, so nothing on screen changes until a
   * click.
   */
  public abstract void setCallback(@Nullable MissionAdapter.MissionClickListener callback);

  @Nullable
  public MissionAdapter.MissionClickListener getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static GadItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the no-parent twin below, passing the component on
    // unchanged.
    return ViewDataBinding.<GadItemMissionBinding>inflateInternal(inflater, R.layout.gad_item_mission, root, attachToRoot, component);
  }

  @NonNull
  public static GadItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GadItemMissionBinding>inflateInternal(inflater, R.layout.gad_item_mission, null, false, component);
  }

  /**
   * view must be the root inflated from gad_item_mission.
   */
  public static GadItemMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadItemMissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (GadItemMissionBinding)bind(component, view, R.layout.gad_item_mission);
  }
}
