package com.ralnezo.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnezo.sdk.BR;
import com.ralnezo.sdk.R;

/**
 * Binds one Advertisement into the row. Clicks on the header (source id 1) and on the hide control
 * (source id 2) both go to callback.onItemClick with the clicked view, so the receiver tells them
 * apart by view id.
 */
public class GadItemAdvertisementBindingImpl extends GadItemAdvertisementBinding implements com.ralnezo.sdk.generated.callback.ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 are tagged views (root, header, icon, title, mission, point, hide); the
        // status overlay has no expression and is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_container, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public GadItemAdvertisementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GadItemAdvertisementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.header.setTag(null);
        this.hide.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mission.setTag(null);
        this.point.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        mCallback4 = new com.ralnezo.sdk.generated.callback.ClickListenerAdapter(this, 1);
        mCallback6 = new com.ralnezo.sdk.generated.callback.ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.advertisement == variableId) {
            setAdvertisement((com.ralnezo.sdk.model.Advertisement) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.ralnezo.sdk.ui.adapter.AdvertisementAdapter.AdvertisementClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertisement(@Nullable com.ralnezo.sdk.model.Advertisement Advertisement) {
        this.mAdvertisement = Advertisement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.advertisement);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.ralnezo.sdk.ui.adapter.AdvertisementAdapter.AdvertisementClickListener Callback) {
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
        com.ralnezo.sdk.model.Advertisement advertisement = mAdvertisement;
        com.ralnezo.sdk.ui.adapter.AdvertisementAdapter.AdvertisementClickListener callback = mCallback;
        java.lang.String advertisementIcon = null;
        java.lang.String advertisementTitle = null;
        java.lang.String advertisementMission = null;
        int advertisementPoint = 0;
        boolean callbackJavaLangObjectNull = false;
        int callbackJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // Mask 0x5 is advertisement (0x1) or full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null advertisement the texts are cleared and the point shows 0.
                if (advertisement != null) {
                    // read advertisement.icon
                    advertisementIcon = advertisement.getIcon();
                    // read advertisement.title
                    advertisementTitle = advertisement.getTitle();
                    // read advertisement.mission
                    advertisementMission = advertisement.getMission();
                    // read advertisement.point
                    advertisementPoint = advertisement.getPoint();
                }
        }
        // Mask 0x6 is callback (0x2) or full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                // 0 is View.VISIBLE and 0x8 is View.GONE: without a callback (detail and mission
                // screens) there is nothing to hide the ad from.
                callbackJavaLangObjectNullViewVISIBLEViewGONE = callbackJavaLangObjectNull ? 0 : 0x00000008;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ralnezo.sdk.ui.ImageBinder.loadImage(this.icon, advertisementIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mission, advertisementMission);
            com.ralnezo.sdk.ui.ImageBinder.bindPoint(this.point, advertisementPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, advertisementTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.header.setOnClickListener(mCallback4);
            this.hide.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.hide.setVisibility(callbackJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    /**
     * Source 1 is the header and source 2 the hide control. Both pass the clicked view on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // advertisement
                com.ralnezo.sdk.model.Advertisement advertisement = mAdvertisement;
                // callback
                com.ralnezo.sdk.ui.adapter.AdvertisementAdapter.AdvertisementClickListener callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onItemClick(callbackArg_0, advertisement);
                }
                break;
            }
            case 2: {
                // advertisement
                com.ralnezo.sdk.model.Advertisement advertisement = mAdvertisement;
                // callback
                com.ralnezo.sdk.ui.adapter.AdvertisementAdapter.AdvertisementClickListener callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onItemClick(callbackArg_0, advertisement);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertisement
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
