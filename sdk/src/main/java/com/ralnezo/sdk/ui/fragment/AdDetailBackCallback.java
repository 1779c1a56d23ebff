/*
 * Back-press handler that starts disabled and, while enabled, sends each back press to the
 * fragment's full-size image hide step.
 */
package com.ralnezo.sdk.ui.fragment;

import androidx.activity.OnBackPressedCallback;

public final class AdDetailBackCallback extends OnBackPressedCallback {
    public final AdDetailFragment fragment;

    public AdDetailBackCallback(AdDetailFragment fragment) {
        super(false);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.hideFullSizeImage();
    }
}
