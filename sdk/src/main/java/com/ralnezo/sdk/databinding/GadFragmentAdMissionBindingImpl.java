/*
 * Connects the ad mission layout to an Advertisement and an AdMissionListener through Android data
 * binding. The constructor unpacks a 25-slot view array, passes most views to the parent, keeps
 * three views privately and attaches the included advertisement item binding. It then creates
 * three click adapters and marks everything dirty. Setters store a value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * updates only the views they select. Clicks return through _internalCallbackOnClick, which hands
 * the current listener an index from 0 to 2.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnezo.sdk.BR;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.generated.callback.ClickListenerAdapter;

/**
 * Implementing ClickCallback lets each ClickListenerAdapter send its view's click back here,
 * tagged with the source id it was created with.
 */
public class GadFragmentAdMissionBindingImpl extends GadFragmentAdMissionBinding implements com.ralnezo.sdk.generated.callback.ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout fills 25 slots; the view at slot 1 contains one include, the
        // gad_item_advertisement layout, whose binding is stored at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"gad_item_advertisement"},
            new int[] {6},
            new int[] { R.layout.gad_item_advertisement});
        // Views that have an id but no expression are placed by id into slots 7 to 24; slots 0 to
        // 6 are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_card, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.card_image, 9);
        sViewsWithIds.put(R.id.attachment0, 10);
        sViewsWithIds.put(R.id.add0, 11);
        sViewsWithIds.put(R.id.image0, 12);
        sViewsWithIds.put(R.id.add1, 13);
        sViewsWithIds.put(R.id.image1, 14);
        sViewsWithIds.put(R.id.add2, 15);
        sViewsWithIds.put(R.id.image2, 16);
        sViewsWithIds.put(R.id.card_mission, 17);
        sViewsWithIds.put(R.id.icon_pencil, 18);
        sViewsWithIds.put(R.id.card_edit, 19);
        sViewsWithIds.put(R.id.edit, 20);
        sViewsWithIds.put(R.id.card_description, 21);
        sViewsWithIds.put(R.id.bottom, 22);
        sViewsWithIds.put(R.id.confirm, 23);
        sViewsWithIds.put(R.id.close, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;
    /**
     * Slot 2; its click goes through mCallback1 and reaches the listener with index 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView2;
    /**
     * Slot 5, which shows advertisement.detail.require.
     */
    @NonNull
    private final android.widget.TextView boundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 3, attached to attachment2, forwarded as index 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 1, attached to boundView2, forwarded as index 0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public GadFragmentAdMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 25-slot array that the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private GadFragmentAdMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included top binding, which is local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.ralnezo.sdk.databinding.GadItemAdvertisementBinding) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            );
        // Views located through layout tags have those tags cleared once they are mapped.
        this.attachment1.setTag(null);
        this.attachment2.setTag(null);
        this.container.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        // Makes top a child of this binding, so its pending work is run from executeBindingsOn
        // below.
        setContainedBinding(this.top);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerAdapter(this, 2);
        mCallback3 = new ClickListenerAdapter(this, 3);
        mCallback1 = new ClickListenerAdapter(this, 1);
        // Everything is marked dirty so the first pass sets the click listeners and the text.
        invalidateAll();
    }

    /**
     * Sets bit 0x8 only; executeBindings tests it alone for the click listeners and inside mask
     * 0xa for the text, so this one bit refreshes every view. The included binding is invalidated
     * as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        top.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included item binding still has
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable by BR id to its typed setter; any id other than advertisement or
     * listener returns false and is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.advertisement == variableId) {
            setAdvertisement((com.ralnezo.sdk.model.Advertisement) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ralnezo.sdk.ui.fragment.AdMissionFragment.AdMissionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in mask 0xa, so the next pass re-reads detail.require and passes the
     * advertisement down to top.
     */
    @Override
    public void setAdvertisement(@Nullable com.ralnezo.sdk.model.Advertisement Advertisement) {
        this.mAdvertisement = Advertisement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.advertisement);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies in neither mask tested by executeBindings. No view depends on the listener,
     * which is read when a click arrives.
     */
    @Override
    public void setListener(@Nullable com.ralnezo.sdk.ui.fragment.AdMissionFragment.AdMissionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.top.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included top binding; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTop((com.ralnezo.sdk.databinding.GadItemAdvertisementBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. It sets bit 0x1, which no mask below tests, so
     * it just keeps the binding pending until the next pass clears the flags.
     */
    private boolean onChangeTop(com.ralnezo.sdk.databinding.GadItemAdvertisementBinding Top, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reading and zeroing the flags in one locked step means a setter running during the pass sets
     * its bit for the next pass rather than losing it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String advertisementDetailRequire = null;
        com.ralnezo.sdk.model.Advertisement advertisement = mAdvertisement;
        com.ralnezo.sdk.model.AdvertisementDetail advertisementDetail = null;

        // Mask 0xa means the advertisement changed (0x2) or a full invalidation (0x8). If the
        // advertisement or its detail is null, require stays null and the text is set to null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (advertisement != null) {
                    // read advertisement.detail
                    advertisementDetail = advertisement.getDetail();
                }


                if (advertisementDetail != null) {
                    // read advertisement.detail.require
                    advertisementDetailRequire = advertisementDetail.getRequire();
                }
        }
        // Listeners are attached only on a full invalidation, because the adapters never change
        // after the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.attachment1.setOnClickListener(mCallback2);
            this.attachment2.setOnClickListener(mCallback3);
            this.boundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, advertisementDetailRequire);
            this.top.setAdvertisement(advertisement);
        }
        // Runs the included binding's pending work after it has received the advertisement above.
        executeBindingsOn(top);
    }
    /**
     * Maps source ids to listener indices: 1 gives 0 (boundView2), 2 gives 1 (attachment1), 3
     * gives 2 (attachment2). mListener is copied to a local once, so the null check and the call
     * see the same value. A null listener drops the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onClick(view, 0)
        boolean listenerOnClickCallbackArg_0Int0 = false;
        // listener
        com.ralnezo.sdk.ui.fragment.AdMissionFragment.AdMissionListener listener = mListener;
        // listener.onClick(view, 1)
        boolean listenerOnClickCallbackArg_0Int1 = false;
        // listener.onClick(view, 2)
        boolean listenerOnClickCallbackArg_0Int2 = false;

        switch(sourceId) {
            case 3: {
                // listener.onClick(view, 2)

                listenerOnClickCallbackArg_0Int2 = (listener) != (null);
                if (listenerOnClickCallbackArg_0Int2) {



                    listener.onClick(callbackArg_0, 2);
                }
                break;
            }
            case 2: {
                // listener.onClick(view, 1)

                listenerOnClickCallbackArg_0Int1 = (listener) != (null);
                if (listenerOnClickCallbackArg_0Int1) {



                    listener.onClick(callbackArg_0, 1);
                }
                break;
            }
            case 1: {
                // listener.onClick(view, 0)

                listenerOnClickCallbackArg_0Int0 = (listener) != (null);
                if (listenerOnClickCallbackArg_0Int0) {



                    listener.onClick(callbackArg_0, 0);
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
