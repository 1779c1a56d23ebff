package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;

/**
 * Typed view holder for gad_activity_base. Each field is a view with an id, set once by the
 * constructor and never null after binding.
 */
public abstract class GadActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragment;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Views arrive already looked up. _localFieldCount is the number of observable fields tracked
   * and is passed on unchanged.
   */
  public GadActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragment, AppCompatImageView progress, FrameLayout progressLayout,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.root = root;
  }

  @NonNull
  public static GadActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated. The non-deprecated ones pass the default component.
   */
  @Deprecated
  @NonNull
  public static GadActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GadActivityBaseBinding>inflateInternal(inflater, R.layout.gad_activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static GadActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GadActivityBaseBinding>inflateInternal(inflater, R.layout.gad_activity_base, null, false, component);
  }

  /**
   * Wraps an already inflated view. A view whose tag is not the gad_activity_base tag makes the
   * mapper throw IllegalArgumentException.
   */
  public static GadActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (GadActivityBaseBinding)bind(component, view, R.layout.gad_activity_base);
  }
}
