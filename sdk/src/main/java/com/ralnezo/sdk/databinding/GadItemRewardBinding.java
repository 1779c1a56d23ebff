/*
 * Declares the typed views and the bindable reward and callback of the reward row layout, plus
 * static inflate and bind factories. The overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated overloads. Those give the gad_item_reward layout
 * id to ViewDataBinding.inflateInternal or bind, which return the concrete binding for that
 * layout.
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
import com.ralnezo.sdk.model.Reward;
import com.ralnezo.sdk.ui.adapter.RewardAdapter;

/**
 * One row of the reward list: date, campaign title and points, with the root as the click target.
 */
public abstract class GadItemRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView campaign;

  /**
   * Holds the points text of the row.
   */
  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView date;

  /**
   * Root of the row and the click target.
   */
  @NonNull
  public final ConstraintLayout rewardLayout;

  /**
   * Assigning this field directly marks nothing dirty; call setReward so the views update.
   */
  @Bindable
  public Reward mReward;

  /**
   * Read when a click happens, not during binding.
   */
  @Bindable
  public RewardAdapter.AdapterCallback mCallback;

  /**
   * Only stores the view references that the concrete subclass extracts from its mapped views.
   */
  public GadItemRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView campaign, TextView cost, TextView date, ConstraintLayout rewardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaign = campaign;
    this.cost = cost;
    this.date = date;
    this.rewardLayout = rewardLayout;
  }

  /**
   * Abstract: the concrete binding returned by inflate or bind decides how the reward reaches the
   * views.
   */
  public abstract void setReward(@Nullable Reward reward);

  @Nullable
  public Reward getReward() {
    return mReward;
  }

  /**
   * Abstract like setReward; the concrete binding stores the callback for use when a click
   * happens.
   */
  public abstract void setCallback(@Nullable RewardAdapter.AdapterCallback callback);

  @Nullable
  public RewardAdapter.AdapterCallback getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static GadItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end here or in the no-parent twin below, passing the component through
    // unchanged.
    return ViewDataBinding.<GadItemRewardBinding>inflateInternal(inflater, R.layout.gad_item_reward, root, attachToRoot, component);
  }

  @NonNull
  public static GadItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GadItemRewardBinding>inflateInternal(inflater, R.layout.gad_item_reward, null, false, component);
  }

  /**
   * view must be the root inflated from gad_item_reward.
   */
  public static GadItemRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadItemRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (GadItemRewardBinding)bind(component, view, R.layout.gad_item_reward);
  }
}
