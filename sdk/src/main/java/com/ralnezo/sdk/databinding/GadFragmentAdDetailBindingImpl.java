/*
 * Fills the detail binding by mapping the inflated tree into a 13-slot array and passing the views
 * to the base constructor. A long of dirty flags, guarded by synchronized(this), records pending
 * work. setAdvertisement and invalidateAll mark flags and request a rebind. executeBindings then
 * takes and clears the flags, reads the advertisement's detail, writes text, image and visibility
 * to the views, and hands the same advertisement to the nested top binding. Changes reported by
 * that nested binding come back through onFieldChange as local field 0.
 */
package com.ralnezo.sdk.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralnezo.sdk.BR;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;

public class GadFragmentAdDetailBindingImpl extends GadFragmentAdDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the ConstraintLayout inside the top card, includes gad_item_advertisement, and
        // that include's binding is stored at slot 6 of the 13-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"gad_item_advertisement"},
            new int[] {6},
            new int[] {R.layout.gad_item_advertisement});
        // These views carry ids but no expressions, so mapBindings places them by id into slots 7
        // to 12; the constructor reads those slots back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.web_view, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.join, 11);
        sViewsWithIds.put(R.id.close, 12);
    }
    /**
     * This is the layout that hosts the included item. It is kept only so its tag can be cleared
     * in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView2;

    public GadFragmentAdDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root with both static tables and returns the array that the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GadFragmentAdDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the nested top binding, which
        // onFieldChange handles as case 0. Slot 0 is the root container and slot 1 is topCard.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.ralnezo.sdk.databinding.GadItemAdvertisementBinding) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.webkit.WebView) bindings[9]
            );
        // After mapping, the tags on the tracked views are cleared and setRootTag links this
        // binding to root. invalidateAll then schedules the first full binding pass.
        this.container.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.summary.setTag(null);
        // Registers top as a contained binding of this one, so it is linked to this binding as its
        // parent.
        setContainedBinding(this.top);
        this.topCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 falls inside the 0x6 mask tested in executeBindings, so a full
                // invalidation rewrites every bound view even when no advertisement was ever set.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so both layers refresh in the same pass.
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when this binding's flags are non-zero or the nested top binding
            // still has its own changes to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        // Only BR.advertisement is accepted. Any other id returns false and stores nothing, and a
        // value that is not an Advertisement fails the cast.
        if (BR.advertisement == variableId) {
            setAdvertisement((com.ralnezo.sdk.model.Advertisement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertisement(@Nullable Advertisement Advertisement) {
        // Order: store the value, set flag 0x2, notify property observers, then request a rebind.
        // No view is touched here; executeBindings applies the change later.
        this.mAdvertisement = Advertisement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.advertisement);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        top.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested top binding, is observed; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((com.ralnezo.sdk.databinding.GadItemAdvertisementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(GadItemAdvertisementBinding Top, int fieldId) {
        // Only a BR._all notification marks flag 0x1; a change to a single property returns false.
        // Flag 0x1 lies outside the 0x6 mask, so it leads only to the executeBindingsOn(top) call
        // at the end of the pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock, so a change that arrives during this
        // pass marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnezo.sdk.model.Advertisement advertisement = mAdvertisement;
        java.lang.String advertisementDetailImage1 = null;
        boolean isImageEmpty = false;
        java.lang.String advertisementDetailDescription = null;
        java.lang.String advertisementDetailSummary = null;
        int isDataNotNullViewVISIBLEViewINVISIBLE = 0;
        com.ralnezo.sdk.model.AdvertisementDetail advertisementDetail = null;
        boolean isSummaryEmpty = false;

        // 0x6 combines an advertisement change (0x2) with a full invalidation (0x4); a pass caused
        // only by flag 0x1 skips these reads and the view writes below.
        if ((dirtyFlags & 0x6L) != 0) {
            advertisementDetail = advertisement == null ? null : advertisement.getDetail();
            if (advertisement != null) {
                // 0 is View.VISIBLE and 0x00000004 is View.INVISIBLE, so topCard keeps its space
                // but is hidden when no advertisement is set.
                isDataNotNullViewVISIBLEViewINVISIBLE = 0;
            }
            else {
                isDataNotNullViewVISIBLEViewINVISIBLE = 0x00000004;
            }



            // With a null advertisement or a null detail, all three strings stay null.
            // TextUtils.isEmpty(null) is true, so both the image and the summary become GONE and
            // the description text is set to null.
            if (advertisementDetail != null) {
                // read advertisementDetail.image1
                advertisementDetailImage1 = advertisementDetail.getImage1();
                // read advertisementDetail.summary
                advertisementDetailSummary = advertisementDetail.getSummary();
                // read advertisementDetail.description
                advertisementDetailDescription = advertisementDetail.getDescription();
            }
            // read isEmpty(advertisementDetail.image1)
            isImageEmpty = TextUtils.isEmpty(advertisementDetailImage1);
            // read isEmpty(advertisementDetail.summary)
            isSummaryEmpty = TextUtils.isEmpty(advertisementDetailSummary);
        }
        // The same mask gates the writes, so views change only when the values above were actually
        // read in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.description.setText(advertisementDetailDescription);
            // ImageBinder.loadImage is called with the raw image1 value even when it is empty, and
            // before the visibility is applied.
            com.ralnezo.sdk.ui.ImageBinder.loadImage(this.image, advertisementDetailImage1);
            this.image.setVisibility(isImageEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            this.summary.setText(advertisementDetailSummary);
            this.summary.setVisibility(isSummaryEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            // The nested binding receives the advertisement itself, null included, and handles its
            // own views from it.
            this.top.setAdvertisement(advertisement);
            this.topCard.setVisibility(isDataNotNullViewVISIBLEViewINVISIBLE);
        }
        // This runs on every pass, whatever the flags, so the nested binding applies its pending
        // changes, including the advertisement just set.
        executeBindingsOn(top);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): advertisement
        flag 2 (0x4L): null
    flag mapping end*/
}
