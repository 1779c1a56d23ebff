/*
 * Declares the binding for the rolling ad item: one image view plus two bindable variables, the
 * advertisement shown and its click listener. The abstract setters are implemented by the concrete
 * subclass, which marks each change dirty and schedules a rebind. The static inflate and bind
 * overloads all target R.layout.gad_item_ad_rolling and use the default component when none is
 * given.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.ui.adapter.AdvertisementAdapter.AdvertisementClickListener;

public abstract class GadItemAdRollingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Written only through setAdvertisement. The getter returns the field as it is, so it may be
   * null.
   */
  @Bindable
  public Advertisement mAdvertisement;

  /**
   * Read at click time, so a listener set after binding is the one that receives later clicks.
   */
  @Bindable
  public AdvertisementClickListener mCallback;

  public GadItemAdRollingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implementations must flag the change so that the image reloads on the next executeBindings.
   */
  public abstract void setAdvertisement(@Nullable Advertisement advertisement);

  @Nullable
  public Advertisement getAdvertisement() {
    return mAdvertisement;
  }

  public abstract void setCallback(@Nullable AdvertisementClickListener callback);

  @Nullable
  public AdvertisementClickListener getCallback() {
    return mCallback;
  }

  @NonNull
  public static GadItemAdRollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadItemAdRollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GadItemAdRollingBinding>inflateInternal(inflater, R.layout.gad_item_ad_rolling, root, attachToRoot, component);
  }

  @NonNull
  public static GadItemAdRollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not added to any
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadItemAdRollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GadItemAdRollingBinding>inflateInternal(inflater, R.layout.gad_item_ad_rolling, null, false, component);
  }

  public static GadItemAdRollingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadItemAdRollingBinding bind(@NonNull View view, @Nullable Object component) {
    return (GadItemAdRollingBinding)bind(component, view, R.layout.gad_item_ad_rolling);
  }
}
