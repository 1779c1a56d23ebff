/*
 * Declares typed handles for the help desk layout: a toolbar, a tab strip, a ViewPager and the
 * root ConstraintLayout. The layout has no bindable variables. A subclass passes the located views
 * to the constructor, and the static factories inflate or bind R.layout.gad_fragment_help_desk
 * through ViewDataBinding, using the default component when none is given.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnezo.sdk.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract so that the concrete binding supplies the view lookup and the dirty-flag handling.
 */
public abstract class GadFragmentHelpDeskBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Views arrive in alphabetical order by name; _localFieldCount is the number of observed
     * fields, which the concrete binding sets to zero.
     */
    public GadFragmentHelpDeskBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager, ConstraintLayout root, TabLayout tab, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.root = root;
        this.tab = tab;
        this.toolbar = toolbar;
    }

    /**
     * With a null root, or with attachToRoot false, the view is returned without being added to a
     * parent.
     */
    @NonNull
    public static GadFragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-default component lets custom binding adapters take effect for this inflation.
     */
    @Deprecated
    @NonNull
    public static GadFragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GadFragmentHelpDeskBinding>inflateInternal(inflater, R.layout.gad_fragment_help_desk, root, attachToRoot, component);
    }

    @NonNull
    public static GadFragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GadFragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<GadFragmentHelpDeskBinding>inflateInternal(inflater, R.layout.gad_fragment_help_desk, null, false, component);
    }

    /**
     * Wraps a view already inflated from gad_fragment_help_desk, using the default component.
     */
    public static GadFragmentHelpDeskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GadFragmentHelpDeskBinding bind(@NonNull View view, @Nullable Object component) {
        return (GadFragmentHelpDeskBinding)bind(component, view, R.layout.gad_fragment_help_desk);
    }
}
