/*
 * Turns one Mission into the three texts of its row and passes root-layout clicks to a
 * MissionAdapter.MissionClickListener. Setters record each change as a bit in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and updates only
 * the views that depend on them. invalidateAll, run at the end of construction, sets the bit that
 * makes the next pass rebind every text and attach the click listener. The callback bit changes no
 * view, since the callback is read only inside _internalCallbackOnClick.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnezo.sdk.BR;
import com.ralnezo.sdk.R;

/**
 * Binds one Mission into three text views and forwards clicks on the root layout to the adapter
 * callback under source id 1.
 */
public class GadItemMissionBindingImpl extends GadItemMissionBinding implements com.ralnezo.sdk.generated.callback.ClickListenerAdapter.ClickCallback {

    /**
     * No included layouts here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is found by id alone: all four are reached through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor and attached only on full invalidation; it calls back into
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public GadItemMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is missionLayout, 1 is date, 2 is campaign and 3 is cost.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views in tag order, so each cast below relies on that order matching the
     * layout.
     */
    private GadItemMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings matched, since they were only needed to locate these
        // views.
        this.campaign.setTag(null);
        this.cost.setTag(null);
        this.date.setTag(null);
        this.missionLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        mCallback8 = new com.ralnezo.sdk.generated.callback.ClickListenerAdapter(this, 1);
        // Must come after mCallback8 is assigned, because the first pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already selects every block in
                // executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings to ask, so pending work means exactly a nonzero mDirtyFlags.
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
        // Any other id, BR.advertisement for example, returns false, telling the caller this
        // layout has no such variable.
        if (BR.mission == variableId) {
            // A value of the wrong type throws ClassCastException here instead of being ignored.
            setMission((com.ralnezo.sdk.model.Mission) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.ralnezo.sdk.ui.adapter.MissionAdapter.MissionClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMission(@Nullable com.ralnezo.sdk.model.Mission Mission) {
        this.mMission = Mission;
        // The lock keeps this OR from racing with executeBindings, which reads and zeroes the
        // flags in one step.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mission);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.ralnezo.sdk.ui.adapter.MissionAdapter.MissionClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 only records the change: executeBindings tests masks 0x5 and 0x4, never 0x2,
            // so a new callback redraws no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can ever
        // call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together means a setter that runs during this pass leaves its bit
        // for a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnezo.sdk.model.Mission mission = mMission;
        // Stays 0 for a null mission, which matches neither STATUS_PERMITTED nor STATUS_REJECT and
        // so selects the under-review text.
        int missionStatus = 0;
        java.lang.String missionCreatedAt = null;
        java.lang.String advertisementTitle = null;
        com.ralnezo.sdk.model.Advertisement advertisement = null;
        java.lang.String missionStatusText = null;

        // Mask 0x5 is mission (0x1) or full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null mission, cost shows status 0 (검수중) and campaign and date get null.
                if (mission != null) {
                    // read mission.status
                    missionStatus = mission.getStatus();
                    // read mission.created_at
                    missionCreatedAt = mission.getCreated_at();
                    // read mission.advertisement
                    advertisement = mission.getAdvertisement();
                }

                // Also null when the mission exists but has no advertisement; campaign then gets a
                // null title.
                if (advertisement != null) {
                    // read mission.advertisement.title
                    advertisementTitle = advertisement.getTitle();
                }
                // 2 is approved, 1 is rejected and anything else is still under review.
                missionStatusText = (missionStatus == com.ralnezo.sdk.model.Mission.STATUS_PERMITTED)
                        ? (this.cost.getResources().getString(R.string.mission_status_permitted))
                        : ((missionStatus == com.ralnezo.sdk.model.Mission.STATUS_REJECT)
                                ? (this.cost.getResources().getString(R.string.mission_status_reject))
                                : (this.cost.getResources().getString(R.string.mission_status_verification)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.campaign, advertisementTitle);
            // Example: a mission with status 1 whose advertisement is titled "A" shows "A" in
            // campaign and the mission_status_reject string here; status 0 or 3 would give
            // mission_status_verification.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cost, missionStatusText);
            com.ralnezo.sdk.ui.ImageBinder.bindText(this.date, missionCreatedAt);
        }
        // Only full invalidation attaches the listener, so replacing the callback never touches
        // the view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.missionLayout.setOnClickListener(mCallback8);
        }
    }
    /**
     * sourceId is not checked because this row has a single listener, source 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mission
        com.ralnezo.sdk.model.Mission mission = mMission;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.ralnezo.sdk.ui.adapter.MissionAdapter.MissionClickListener callback = mCallback;

        // A click with no callback set is dropped. The mission passed on may be null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            // callbackArg_0 is the clicked root layout.
            callback.onItemClick(callbackArg_0, mission);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mission
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
