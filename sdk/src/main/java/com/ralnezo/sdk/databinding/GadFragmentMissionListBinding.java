/*
 * Declares typed references to the views of the mission list layout, plus the static entry points
 * that create a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.gad_fragment_mission_list. Each bind overload ends in the base class bind with the same
 * layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the views through the constructor, which stores each one once in a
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

public abstract class GadFragmentMissionListBinding extends ViewDataBinding {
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
  public final TextView missionDuration;

  @NonNull
  public final RecyclerView missionList;

  /**
   * Receives slot 0 of the subclass's bindings array, the layout's top-level view, which is
   * separate from the content container.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the views in the same order that the subclass casts its slots. The local field count
   * goes straight to ViewDataBinding.
   */
  public GadFragmentMissionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, TextView empty, TextView headerCampaign, TextView headerCost,
      TextView headerDate, TextView missionDuration, RecyclerView missionList,
      ConstraintLayout root, Space space, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.empty = empty;
    this.headerCampaign = headerCampaign;
    this.headerCost = headerCost;
    this.headerDate = headerDate;
    this.missionDuration = missionDuration;
    this.missionList = missionList;
    this.root = root;
    this.space = space;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GadFragmentMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadFragmentMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component for every binding created during this inflation, and returns the
    // binding for the inflated root.
    return ViewDataBinding.<GadFragmentMissionListBinding>inflateInternal(inflater, R.layout.gad_fragment_mission_list, root, attachToRoot, component);
  }

  @NonNull
  public static GadFragmentMissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root belongs to no view
    // group and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadFragmentMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GadFragmentMissionListBinding>inflateInternal(inflater, R.layout.gad_fragment_mission_list, null, false, component);
  }

  /**
   * Suits a view tree that was inflated elsewhere. The base bind picks the binding class by the
   * layout id passed below.
   */
  public static GadFragmentMissionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadFragmentMissionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (GadFragmentMissionListBinding)bind(component, view, R.layout.gad_fragment_mission_list);
  }
}
