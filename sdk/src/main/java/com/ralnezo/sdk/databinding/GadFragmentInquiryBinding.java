/*
 * Declares typed handles for the inquiry layout's views and static factories that inflate or bind
 * R.layout.gad_fragment_inquiry through ViewDataBinding. The views include text labels, an
 * EditText, two cards, a question spinner, inquire and upload buttons, and a toolbar. A subclass
 * locates them and passes them to the constructor, which stores each in a final field. The layout
 * declares no bindable variable.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Abstract so that the concrete binding supplies the view lookup and the binding passes.
 */
public abstract class GadFragmentInquiryBinding extends ViewDataBinding {

    @NonNull
    public final TextView adDuration;

    @NonNull
    public final CardView card;

    @NonNull
    public final CardView cardUpload;

    @NonNull
    public final TextView clearHide;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView description;

    @NonNull
    public final EditText edit;

    @NonNull
    public final MaterialButton inquire;

    @NonNull
    public final TextView qnaList;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Question selector from the MaterialSpinner widget library.
     */
    @NonNull
    public final MaterialSpinner spinnerQuestion;

    @NonNull
    public final TextView titleCheckList;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialButton upload;

    /**
     * Parameters follow alphabetical order by view name, and each is stored unchanged.
     * _localFieldCount is passed through to ViewDataBinding for the subclass's observed fields.
     */
    public GadFragmentInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adDuration, CardView card, CardView cardUpload, TextView clearHide, ConstraintLayout content, TextView description, EditText edit, MaterialButton inquire, TextView qnaList, ConstraintLayout root, MaterialSpinner spinnerQuestion, TextView titleCheckList, MaterialToolbar toolbar, MaterialButton upload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adDuration = adDuration;
        this.card = card;
        this.cardUpload = cardUpload;
        this.clearHide = clearHide;
        this.content = content;
        this.description = description;
        this.edit = edit;
        this.inquire = inquire;
        this.qnaList = qnaList;
        this.root = root;
        this.spinnerQuestion = spinnerQuestion;
        this.titleCheckList = titleCheckList;
        this.toolbar = toolbar;
        this.upload = upload;
    }

    /**
     * With a null root, or with attachToRoot false, the view is returned without being added to a
     * parent.
     */
    @NonNull
    public static GadFragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-default component lets custom binding adapters take effect for this inflation.
     */
    @Deprecated
    @NonNull
    public static GadFragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GadFragmentInquiryBinding>inflateInternal(inflater, R.layout.gad_fragment_inquiry, root, attachToRoot, component);
    }

    @NonNull
    public static GadFragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, using the given component.
     */
    @Deprecated
    @NonNull
    public static GadFragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<GadFragmentInquiryBinding>inflateInternal(inflater, R.layout.gad_fragment_inquiry, null, false, component);
    }

    /**
     * Wraps a view already inflated from gad_fragment_inquiry, using the default component.
     */
    public static GadFragmentInquiryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding class to build for the view.
     */
    @Deprecated
    public static GadFragmentInquiryBinding bind(@NonNull View view, @Nullable Object component) {
        return (GadFragmentInquiryBinding)bind(component, view, R.layout.gad_fragment_inquiry);
    }
}
