/*
 * Declares the binding object for the gad_fragment_ad_detail layout. Its final fields hold the
 * layout's views, and the included item is held as a nested GadItemAdvertisementBinding rather
 * than as a plain view. It also holds one bindable Advertisement variable. The static inflate
 * overloads build the view tree through ViewDataBinding.inflateInternal with this layout id, and
 * bind wraps a view that is already inflated. GadFragmentAdDetailBindingImpl fills the fields and
 * implements setAdvertisement, so callers first inflate or bind and then set the advertisement to
 * have the views filled.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class GadFragmentAdDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton join;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView summary;

  /**
   * Unlike the other fields, this is the child binding of the included item layout, so that item's
   * own variables are set through this object rather than on a view.
   */
  @NonNull
  public final GadItemAdvertisementBinding top;

  @NonNull
  public final MaterialCardView topCard;

  @NonNull
  public final WebView webView;

  /**
   * getAdvertisement reads this field. Assigning it directly skips the dirty-flag marking that
   * setAdvertisement performs in the subclass, so the views would not be refreshed.
   */
  @Bindable
  public Advertisement mAdvertisement;

  /**
   * Each view argument is stored exactly as passed, and the subclass supplies them in this
   * parameter order. Three arguments are ConstraintLayouts and two are MaterialButtons, so
   * swapping two of them would not be caught by type checking.
   */
  public GadFragmentAdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottom, MaterialButton close, ConstraintLayout container,
      ConstraintLayout content, TextView description, ImageView image, MaterialButton join,
      NestedScrollView scroll, TextView summary, GadItemAdvertisementBinding top,
      MaterialCardView topCard, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.close = close;
    this.container = container;
    this.content = content;
    this.description = description;
    this.image = image;
    this.join = join;
    this.scroll = scroll;
    this.summary = summary;
    this.top = top;
    this.topCard = topCard;
    this.webView = webView;
  }

  /**
   * In GadFragmentAdDetailBindingImpl this stores the value, marks it dirty and requests a rebind;
   * the views change only during the following executeBindings.
   */
  public abstract void setAdvertisement(@Nullable Advertisement advertisement);

  @Nullable
  public Advertisement getAdvertisement() {
    return mAdvertisement;
  }

  @NonNull
  public static GadFragmentAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and otherwise behaves like the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GadFragmentAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged, so root may be null and attachToRoot decides
    // whether the new tree is added to root.
    return ViewDataBinding.<GadFragmentAdDetailBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_detail, root, attachToRoot, component);
  }

  @NonNull
  public static GadFragmentAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GadFragmentAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attach set to false returns a root view that has no parent,
    // leaving the caller to add it somewhere.
    return ViewDataBinding.<GadFragmentAdDetailBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_detail, null, false, component);
  }

  public static GadFragmentAdDetailBinding bind(@NonNull View view) {
    // For a view inflated from this layout without data binding, this wraps the existing views
    // instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadFragmentAdDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id. The cast assumes that view was
    // inflated from gad_fragment_ad_detail.
    return (GadFragmentAdDetailBinding)bind(component, view, R.layout.gad_fragment_ad_detail);
  }
}
