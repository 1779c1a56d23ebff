/*
 * Binds one reward to a row layout of three text views inside a clickable ConstraintLayout.
 * Setters mark dirty bits under a lock and request a rebind. executeBindings takes and clears
 * those bits, writes the title, point and update text when bit 0x1 or 0x4 is set, and attaches the
 * click listener only on 0x4. Clicks go through a ClickListenerAdapter with id 1 and reach
 * whatever callback is held at click time, together with the current reward.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnezo.sdk.BR;

public class GadItemRewardBindingImpl extends GadItemRewardBinding implements com.ralnezo.sdk.generated.callback.ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public GadItemRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array: index 0 is the root layout and indices 1 to 3
        // are the date, campaign and cost views, in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GadItemRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.campaign.setTag(null);
        this.cost.setTag(null);
        this.date.setTag(null);
        this.rewardLayout.setTag(null);
        setRootTag(root);
        // One listener instance is built here and reused; its id 1 is what
        // _internalCallbackOnClick receives as sourceId.
        mCallback5 = new com.ralnezo.sdk.generated.callback.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x4 rather than OR-ing, and that bit alone rebinds everything: 0x4
                // & 0x5 is nonzero, so the texts are written, and 0x4 & 0x4 attaches the listener.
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
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // it was ignored.
        boolean variableSet = true;
        if (BR.reward == variableId) {
            setReward((com.ralnezo.sdk.model.Reward) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.ralnezo.sdk.ui.adapter.RewardAdapter.AdapterCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReward(@Nullable com.ralnezo.sdk.model.Reward Reward) {
        this.mReward = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reward);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.ralnezo.sdk.ui.adapter.RewardAdapter.AdapterCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No view depends on bit 0x2, because the click handler reads mCallback when the click
            // happens, so a new callback works without rewriting any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this pass sets
        // its bit again for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnezo.sdk.model.Reward reward = mReward;
        // When reward is null these defaults are written, so a reused row shows 0 points and null
        // texts instead of the previous reward's data.
        int rewardPoint = 0;
        java.lang.String rewardUpdatedAt = null;
        java.lang.String advertisementTitle = null;
        com.ralnezo.sdk.model.Advertisement advertisement = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (reward != null) {
                    // read reward.point
                    rewardPoint = reward.getReward_point();
                    // read reward.updatedAt
                    rewardUpdatedAt = reward.getUpdated_at();
                    // read reward.advertisement
                    advertisement = reward.getAdvertisement();
                }


                // A reward without an advertisement leaves the title null, which clears the
                // campaign text.
                if (advertisement != null) {
                    // read reward.advertisement.title
                    advertisementTitle = advertisement.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.campaign, advertisementTitle);
            com.ralnezo.sdk.ui.ImageBinder.bindPoint(this.cost, rewardPoint);
            com.ralnezo.sdk.ui.ImageBinder.bindText(this.date, rewardUpdatedAt);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rewardLayout.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // reward
        com.ralnezo.sdk.model.Reward reward = mReward;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.ralnezo.sdk.ui.adapter.RewardAdapter.AdapterCallback callback = mCallback;



        // When no callback is set the click is dropped. Otherwise the reward is passed as is, even
        // when it is null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onRewardClick(callbackArg_0, reward);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reward
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
