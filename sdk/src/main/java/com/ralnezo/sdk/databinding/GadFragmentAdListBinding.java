/*
 * Declares the binding for the gad_fragment_ad_list layout. Its final fields hold the toolbar, a
 * looping view pager, the swipe-refresh layout with its recycler list, an empty-state text, the
 * bottom-bar text links and a progress image. It declares no bindable variables, so callers obtain
 * it through inflate or bind and then drive the views through its fields. The inflate overloads
 * differ only in whether they take a parent and an attach flag, and in which binding component
 * they use.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.ralnezo.sdk.R;

public abstract class GadFragmentAdListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView adList;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView descEmpty;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView homePage;

  @NonNull
  public final TextView policy;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LoopingViewPager viewpager;

  /**
   * The views are stored in parameter order. Four TextViews sit next to each other here, so the
   * subclass must keep the same order, because a swap would pass type checking.
   */
  public GadFragmentAdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adList, ConstraintLayout bottomBar, ConstraintLayout content,
      TextView descEmpty, TextView help, TextView homePage, TextView policy,
      AppCompatImageView progress, SwipeRefreshLayout swipe, Toolbar toolbar,
      LoopingViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adList = adList;
    this.bottomBar = bottomBar;
    this.content = content;
    this.descEmpty = descEmpty;
    this.help = help;
    this.homePage = homePage;
    this.policy = policy;
    this.progress = progress;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static GadFragmentAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GadFragmentAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the new tree is added to root.
    return ViewDataBinding.<GadFragmentAdListBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_list, root, attachToRoot, component);
  }

  @NonNull
  public static GadFragmentAdListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GadFragmentAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a root view that has no parent, leaving the
    // caller to add it somewhere.
    return ViewDataBinding.<GadFragmentAdListBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_list, null, false, component);
  }

  public static GadFragmentAdListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GadFragmentAdListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding registered for gad_fragment_ad_list on this view
    // and casts it to this type.
    return (GadFragmentAdListBinding)bind(component, view, R.layout.gad_fragment_ad_list);
  }
}
