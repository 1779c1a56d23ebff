/*
 * Declares the typed view handles and the two bindable variables of the advertisement row layout,
 * plus the static factories that inflate or bind it. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin hands the
 * gad_item_advertisement layout id to ViewDataBinding. GadItemAdvertisementBindingImpl supplies
 * the setters and the view updates.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.ui.adapter.AdvertisementAdapter;

/**
 * One advertisement row: icon, title, mission text and point inside the clickable header, a hide
 * control, and a status overlay that marks done ads. Also included as `top` in the detail and
 * mission screens.
 */
public abstract class GadItemAdvertisementBinding extends ViewDataBinding {
  /**
   * Clickable area around icon, title, mission and point; its listener is attached once, on full
   * invalidation.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * Visible only while a callback is set; its clicks reach the same onItemClick as the header's,
   * so the receiver tells them apart by view id.
   */
  @NonNull
  public final TextView hide;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView mission;

  @NonNull
  public final TextView point;

  /**
   * GONE in the layout. The list adapter shows it for done ads.
   */
  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final TextView title;

  /**
   * Assigning this field directly marks nothing dirty and so triggers no rebind; go through
   * setAdvertisement.
   */
  @Bindable
  public Advertisement mAdvertisement;

  /**
   * Read when a click happens. The hide control is shown only while a callback is set.
   */
  @Bindable
  public AdvertisementAdapter.AdvertisementClickListener mCallback;

  /**
   * Only stores the view references that the subclass pulls out of its mapped binding array, and
   * the subclass passes 0 observed local fields.
   */
  public GadItemAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout header, TextView hide, ImageView icon, TextView mission, TextView point,
      FrameLayout statusContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.hide = hide;
    this.icon = icon;
    this.mission = mission;
    this.point = point;
    this.statusContainer = statusContainer;
    this.title = title;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on a
   * later pass rather than inside this call.
   */
  public abstract void setAdvertisement(@Nullable Advertisement advertisement);

  @Nullable
  public Advertisement getAdvertisement() {
    return mAdvertisement;
  }

  /**
   * Besides storing the listener, a change here shows or hides the hide control on the next
   * rebind.
   */
  public abstract void setCallback(@Nullable AdvertisementAdapter.AdvertisementClickListener callback);

  @Nullable
  public AdvertisementAdapter.AdvertisementClickListener getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned binding's root view
   * is not added to it.
   */
  @NonNull
  public static GadItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in its no-parent twin, which pass component and this
   * layout id to ViewDataBinding.inflateInternal.
   */
  @Deprecated
  @NonNull
  public static GadItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GadItemAdvertisementBinding>inflateInternal(inflater, R.layout.gad_item_advertisement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static GadItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GadItemAdvertisementBinding>inflateInternal(inflater, R.layout.gad_item_advertisement, null, false, component);
  }

  /**
   * view must be the root inflated from gad_item_advertisement.
   */
  public static GadItemAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadItemAdvertisementBinding bind(@NonNull View view, @Nullable Object component) {
    return (GadItemAdvertisementBinding)bind(component, view, R.layout.gad_item_advertisement);
  }
}
