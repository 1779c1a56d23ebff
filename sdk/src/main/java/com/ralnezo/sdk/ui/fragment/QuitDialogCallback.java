/*
 * Handles the back press on the perform fragment with a confirm dialog that shows the view model's
 * quit message. Cancel only dismisses; quit dismisses and then calls the fragment's quit.
 */
package com.ralnezo.sdk.ui.fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.ralnezo.sdk.R;

public final class QuitDialogCallback extends OnBackPressedCallback {

    public final GadPerformFragment fragment;

    public QuitDialogCallback(GadPerformFragment fragment) {
        // Passing true enables the callback at once, so back presses reach this dialog instead of
        // the default back navigation.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());

        builder.setMessage(fragment.viewModel.getQuitMessage(fragment.requireContext()));
        builder.setPositiveButton(R.string.button_cancel, (dialog, which) -> dialog.dismiss());
        builder.setNegativeButton(R.string.button_quit, (dialog, which) -> {
            dialog.dismiss();
            fragment.quit();
        });

        builder.show();
    }
}
