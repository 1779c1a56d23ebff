/*
 * Declares typed handles for the ad perform layout's views and a bindable advertisement, and
 * provides static inflate and bind factories. A subclass locates the views and passes them to the
 * constructor, which stores them in final fields; the subclass also implements setAdvertisement.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.gad_fragment_ad_perform, using the default DataBindingComponent when no component is
 * given.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Abstract so that the concrete binding supplies the view lookup and setAdvertisement.
 */
public abstract class GadFragmentAdPerformBinding extends ViewDataBinding {

    @NonNull
    public final TextView complete;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final WebView hiddenWebView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout shapeComplete;

    @NonNull
    public final Space space;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    @Bindable
    public Advertisement mAdvertisement;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * in alphabetical order by name, not in slot order.
     */
    public GadFragmentAdPerformBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView complete, ConstraintLayout content, WebView hiddenWebView, ConstraintLayout root, FrameLayout shapeComplete, Space space, MaterialToolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complete = complete;
        this.content = content;
        this.hiddenWebView = hiddenWebView;
        this.root = root;
        this.shapeComplete = shapeComplete;
        this.space = space;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setAdvertisement(@Nullable Advertisement advertisement);

    @Nullable
    public Advertisement getAdvertisement() {
        return mAdvertisement;
    }

    /**
     * With a null root, or with attachToRoot false, the inflated view is returned without being
     * added to a parent.
     */
    @NonNull
    public static GadFragmentAdPerformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-default component lets custom binding adapters take effect for this inflation.
     */
    @Deprecated
    @NonNull
    public static GadFragmentAdPerformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GadFragmentAdPerformBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_perform, root, attachToRoot, component);
    }

    @NonNull
    public static GadFragmentAdPerformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GadFragmentAdPerformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the layout params in the layout's root are not resolved against a
        // container.
        return ViewDataBinding.<GadFragmentAdPerformBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_perform, null, false, component);
    }

    /**
     * Wraps a view already inflated from gad_fragment_ad_perform, using the default component.
     */
    public static GadFragmentAdPerformBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GadFragmentAdPerformBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view.
        return (GadFragmentAdPerformBinding)bind(component, view, R.layout.gad_fragment_ad_perform);
    }
}
