/*
 * Shows an advertisement's first detail image in the item's image view and routes clicks on the
 * whole item to a listener. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then updates only the views
 * whose inputs changed. Clicks reach one ClickListenerAdapter on the root view, which calls
 * _internalCallbackOnClick with the current listener and advertisement.
 */
package com.ralnezo.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.BR;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.ui.adapter.AdvertisementAdapter.AdvertisementClickListener;

@SuppressWarnings("unchecked")
public class GadItemAdRollingBindingImpl extends GadItemAdRollingBinding implements com.ralnezo.sdk.generated.callback.ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the two slots come from the layout's bound views: slot 0 is the root
        // container and slot 1 is the image.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback7;

    private long mDirtyFlags = -1L;

    public GadItemAdRollingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GadItemAdRollingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback7 = new com.ralnezo.sdk.generated.callback.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. executeBindings treats it as a reason both to
                // reload the image (mask 0x5) and to attach the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than advertisement or callback returns false and leaves both variables
        // unchanged.
        if (BR.advertisement == variableId) {
            setAdvertisement((Advertisement) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((AdvertisementClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertisement(@Nullable Advertisement Advertisement) {
        // The field is written before the flag is set, so the rebind that follows sees the new
        // value.
        this.mAdvertisement = Advertisement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.advertisement);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable AdvertisementClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String advertisementDetailImage1 = null;
        com.ralnezo.sdk.model.AdvertisementDetail advertisementDetail = null;
        // Read once into a local so that the whole pass works on one value even if a setter runs
        // meanwhile.
        com.ralnezo.sdk.model.Advertisement advertisement = mAdvertisement;

        // Mask 0x5 covers the advertisement bit and the full-refresh bit. For example, after
        // setAdvertisement alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the image
        // reloads. After setCallback alone they are 0x2, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (advertisement != null) {
                    // read advertisement.detail
                    advertisementDetail = advertisement.getDetail();
                }

                if (advertisementDetail != null) {
                    // read advertisement.detail.image1
                    advertisementDetailImage1 = advertisementDetail.getImage1();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null advertisement or null detail leaves the image value null, and that null is
            // still passed to loadImage.
            com.ralnezo.sdk.ui.ImageBinder.loadImage(this.image, advertisementDetailImage1);
        }
        // The listener is attached only on a full refresh, because it reads mCallback itself when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }

    /**
     * Called by the adapter with sourceId 1. A null listener drops the click, while a null
     * advertisement is still passed through to the listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralnezo.sdk.model.Advertisement advertisement = mAdvertisement;
        // callback.onItemClick(view, advertisement)
        boolean callbackJavaLangObjectNull = false;
        com.ralnezo.sdk.ui.adapter.AdvertisementAdapter.AdvertisementClickListener callback = mCallback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onItemClick(callbackArg_0, advertisement);
        }
    }
}
