/*
 * Holds typed references to the reward list layout's views, and offers the static factories that
 * create such a binding. The inflate overloads resolve to ViewDataBinding.inflateInternal for
 * R.layout.gad_fragment_reward_list. The bind overloads resolve to the base bind for that same
 * layout. Whenever no component is passed, DataBindingUtil.getDefaultComponent() is used. The
 * concrete subclass casts the views and passes them to the constructor, which assigns each to a
 * final field.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class GadFragmentRewardListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView headerCampaign;

  @NonNull
  public final TextView headerCost;

  @NonNull
  public final TextView headerDate;

  @NonNull
  public final TextView rewardDuration;

  @NonNull
  public final RecyclerView rewardList;

  /**
   * Filled from slot 0 of the subclass's bindings array, the layout's top-level view, which is
   * distinct from the content container.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order matches the order in which the subclass casts its slots. The local field count
   * is forwarded unchanged to ViewDataBinding.
   */
  public GadFragmentRewardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView empty, TextView headerCampaign, TextView headerCost,
      TextView headerDate, TextView rewardDuration, RecyclerView rewardList,
      ConstraintLayout root, Space space, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.empty = empty;
    this.headerCampaign = headerCampaign;
    this.headerCost = headerCost;
    this.headerDate = headerDate;
    this.rewardDuration = rewardDuration;
    this.rewardList = rewardList;
    this.root = root;
    this.space = space;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GadFragmentRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent is used only for layout parameters, and the caller
    // adds the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadFragmentRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every binding created during this inflation uses the given component, and the binding for
    // the inflated root is returned.
    return ViewDataBinding.<GadFragmentRewardListBinding>inflateInternal(inflater, R.layout.gad_fragment_reward_list, root, attachToRoot, component);
  }

  @NonNull
  public static GadFragmentRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is not part of any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadFragmentRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GadFragmentRewardListBinding>inflateInternal(inflater, R.layout.gad_fragment_reward_list, null, false, component);
  }

  /**
   * Suits a view that is already inflated. The base bind chooses the binding class from the layout
   * id given below.
   */
  public static GadFragmentRewardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadFragmentRewardListBinding bind(@NonNull View view, @Nullable Object component) {
    return (GadFragmentRewardListBinding)bind(component, view, R.layout.gad_fragment_reward_list);
  }
}
