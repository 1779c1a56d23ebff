/*
 * Declares the binding for the gad_fragment_ad_mission layout. Final fields hold an editing card
 * with a text field and pencil icon, three numbered attachment cards with matching image and add
 * views, the description, image and mission cards, confirm and close buttons, and the nested
 * binding of the included advertisement item. Two bindable variables, an Advertisement and an
 * AdMissionFragment.AdMissionListener, are read through getters and written through abstract
 * setters left to a concrete subclass. The static inflate and bind methods tie the class to
 * R.layout.gad_fragment_ad_mission and route through ViewDataBinding with either the default or a
 * given binding component.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.ui.fragment.AdMissionFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class GadFragmentAdMissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add0;

  @NonNull
  public final ImageView add1;

  @NonNull
  public final ImageView add2;

  @NonNull
  public final MaterialCardView attachment0;

  @NonNull
  public final MaterialCardView attachment1;

  @NonNull
  public final MaterialCardView attachment2;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final MaterialCardView cardDescription;

  @NonNull
  public final MaterialCardView cardEdit;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final MaterialCardView cardMission;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText edit;

  @NonNull
  public final AppCompatImageView iconPencil;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * This is a child binding rather than a view, so the included item's own variables are set
   * through it.
   */
  @NonNull
  public final GadItemAdvertisementBinding top;

  @NonNull
  public final MaterialCardView topCard;

  /**
   * getAdvertisement returns this public field. Assigning it directly bypasses the abstract
   * setter, and with it any refresh that the setter's implementation triggers.
   */
  @Bindable
  public Advertisement mAdvertisement;

  /**
   * getListener returns this public field. It is typed to the listener interface declared inside
   * AdMissionFragment, so that is the only kind of listener the binding can hold.
   */
  @Bindable
  public AdMissionFragment.AdMissionListener mListener;

  /**
   * Twenty-two views arrive positionally and are stored unchanged. Six of them are ImageViews and
   * nine are MaterialCardViews, so a caller that mixes up their order, for example image0 and
   * add0, would still compile.
   */
  public GadFragmentAdMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add0, ImageView add1, ImageView add2, MaterialCardView attachment0,
      MaterialCardView attachment1, MaterialCardView attachment2, ConstraintLayout bottom,
      MaterialCardView cardDescription, MaterialCardView cardEdit, MaterialCardView cardImage,
      MaterialCardView cardMission, MaterialButton close, MaterialButton confirm,
      ConstraintLayout container, ConstraintLayout content, EditText edit,
      AppCompatImageView iconPencil, ImageView image0, ImageView image1, ImageView image2,
      GadItemAdvertisementBinding top, MaterialCardView topCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add0 = add0;
    this.add1 = add1;
    this.add2 = add2;
    this.attachment0 = attachment0;
    this.attachment1 = attachment1;
    this.attachment2 = attachment2;
    this.bottom = bottom;
    this.cardDescription = cardDescription;
    this.cardEdit = cardEdit;
    this.cardImage = cardImage;
    this.cardMission = cardMission;
    this.close = close;
    this.confirm = confirm;
    this.container = container;
    this.content = content;
    this.edit = edit;
    this.iconPencil = iconPencil;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.top = top;
    this.topCard = topCard;
  }

  /**
   * Abstract: storing the advertisement and scheduling any view update are left to the subclass.
   */
  public abstract void setAdvertisement(@Nullable Advertisement advertisement);

  @Nullable
  public Advertisement getAdvertisement() {
    return mAdvertisement;
  }

  /**
   * Abstract like setAdvertisement; the listener is kept apart from the advertisement and set by
   * its own call.
   */
  public abstract void setListener(@Nullable AdMissionFragment.AdMissionListener listener);

  @Nullable
  public AdMissionFragment.AdMissionListener getListener() {
    return mListener;
  }

  @NonNull
  public static GadFragmentAdMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GadFragmentAdMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<GadFragmentAdMissionBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_mission, root, attachToRoot, component);
  }

  @NonNull
  public static GadFragmentAdMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GadFragmentAdMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a root view that has no parent, leaving the
    // caller to add it somewhere.
    return ViewDataBinding.<GadFragmentAdMissionBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_mission, null, false, component);
  }

  public static GadFragmentAdMissionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadFragmentAdMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for gad_fragment_ad_mission, and the cast assumes
    // the view came from that layout.
    return (GadFragmentAdMissionBinding)bind(component, view, R.layout.gad_fragment_ad_mission);
  }
}
