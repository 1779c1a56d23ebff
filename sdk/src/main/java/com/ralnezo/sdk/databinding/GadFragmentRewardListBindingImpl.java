/*
 * Wires the reward list layout's views to their binding fields. Since the layout declares no
 * variables or expressions, rebinding amounts to setting and clearing a dirty flag. mapBindings
 * fills a 10-slot array using sViewsWithIds, and the private constructor casts the slots into the
 * superclass fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock.
 */
package com.ralnezo.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.google.android.material.appbar.MaterialToolbar;

@SuppressWarnings("unchecked")
public class GadFragmentRewardListBindingImpl extends GadFragmentRewardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 stays free for the root view, so the nine ids occupy slots 1 to 9, matching the
        // 10 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.header_date, 3);
        sViewsWithIds.put(R.id.header_campaign, 4);
        sViewsWithIds.put(R.id.header_cost, 5);
        sViewsWithIds.put(R.id.reward_list, 6);
        sViewsWithIds.put(R.id.empty, 7);
        sViewsWithIds.put(R.id.reward_duration, 8);
        sViewsWithIds.put(R.id.space, 9);
    }

    /**
     * Starts at -1 so the binding is pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public GadFragmentRewardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GadFragmentRewardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are given in the superclass parameter order. For example, content is slot 2,
        // rewardDuration is slot 8, and the root ConstraintLayout is slot 0.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[9]
            , (MaterialToolbar) bindings[1]
            );
        this.root.setTag(null);
        // After the root's layout tag is cleared, setRootTag stores this binding on the root so
        // that bind lookups on it succeed.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding uses only bit 0x1. Any nonzero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are computed, so executing just clears the flag.
            mDirtyFlags = 0;
        }
    }
}
