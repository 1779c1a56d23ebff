package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Typed view holder for gad_activity_dialog. Unlike the base layout, its root is a FrameLayout and
 * it holds a PhotoView for a full-size image next to the card.
 */
public abstract class GadActivityDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView fragment;

  @NonNull
  public final FrameLayout fragmentFull;

  @NonNull
  public final PhotoView fullSizeImage;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final FrameLayout root;

  /**
   * Arguments follow the field order. The subclass maps each one from a fixed slot of the bindings
   * array.
   */
  public GadActivityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, CardView fragment, FrameLayout fragmentFull,
      PhotoView fullSizeImage, AppCompatImageView progress, FrameLayout progressLayout,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.fragment = fragment;
    this.fragmentFull = fragmentFull;
    this.fullSizeImage = fullSizeImage;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.root = root;
  }

  @NonNull
  public static GadActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component. The non-deprecated overload passes the
   * default component.
   */
  @Deprecated
  @NonNull
  public static GadActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GadActivityDialogBinding>inflateInternal(inflater, R.layout.gad_activity_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GadActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no layout params from a container are applied.
   */
  @Deprecated
  @NonNull
  public static GadActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GadActivityDialogBinding>inflateInternal(inflater, R.layout.gad_activity_dialog, null, false, component);
  }

  /**
   * Wraps an existing view. It needs the gad_activity_dialog "_0" tag, or the mapper throws
   * IllegalArgumentException.
   */
  public static GadActivityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadActivityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (GadActivityDialogBinding)bind(component, view, R.layout.gad_activity_dialog);
  }
}
