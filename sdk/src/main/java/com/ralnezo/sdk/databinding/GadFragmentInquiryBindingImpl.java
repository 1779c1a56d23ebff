/*
 * Binds the inquiry fragment layout to its views, with no data expressions to evaluate. The public
 * constructor has mapBindings walk the inflated tree into a 14-slot array, and the private
 * constructor hands those slots to the superclass. The rebind methods only track a dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set. All three touch mDirtyFlags under the instance lock.
 */
package com.ralnezo.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

@SuppressWarnings("unchecked")
public class GadFragmentInquiryBindingImpl extends GadFragmentInquiryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so these twelve ids fill slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.title_check_list, 3);
        sViewsWithIds.put(R.id.qna_list, 4);
        sViewsWithIds.put(R.id.spinner_question, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.card_upload, 9);
        sViewsWithIds.put(R.id.upload, 10);
        sViewsWithIds.put(R.id.ad_duration, 11);
        sViewsWithIds.put(R.id.clear_hide, 12);
        sViewsWithIds.put(R.id.inquire, 13);
    }

    /**
     * Starts nonzero so the binding counts as pending even before the constructor's invalidateAll
     * replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public GadFragmentInquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers slots 0 through 13: the root plus the highest slot named in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GadFragmentInquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in slot order. For example, slot
        // 11, the ad_duration view, comes first as a TextView, and slot 0, the root, is cast to
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (CardView) bindings[6]
            , (CardView) bindings[9]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[7]
            , (EditText) bindings[8]
            , (MaterialButton) bindings[13]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (MaterialSpinner) bindings[5]
            , (TextView) bindings[3]
            , (MaterialToolbar) bindings[1]
            , (MaterialButton) bindings[10]
            );
        // Clears the tag that mapBindings read from the root, then setRootTag records this binding
        // on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // With no expressions to push into views, executing only resets the flag, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
