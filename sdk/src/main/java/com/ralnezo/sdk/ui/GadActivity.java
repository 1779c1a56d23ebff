/*
 * Hosts one of several SDK screens as a fragment, chosen by the "destination" intent extra, under
 * a shared progress overlay. onCreate inflates the layout, starts or clears the progress animation
 * and sets a fade-out transition on the progress container. It then places the chosen fragment,
 * passing the optional "args" bundle as its arguments. Activity results with request code 200 go
 * to the first AdMissionFragment found. onDestroy destroys the inherited script field before the
 * superclass teardown.
 */
package com.ralnezo.sdk.ui;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadActivityBaseBinding;
import com.ralnezo.sdk.ui.fragment.AdDetailFragment;
import com.ralnezo.sdk.ui.fragment.AdMissionFragment;
import com.ralnezo.sdk.ui.fragment.GadListFragment;
import com.ralnezo.sdk.ui.fragment.HelpDeskFragment;

public class GadActivity extends BaseActivity {

    public GadActivityBaseBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.gad_activity_base);

        // Start the progress animation
        if (Gad.PROGRESS_ANIMATION && (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)) {
            // The drawable is cast to Animatable; when the flag is off or the API level is
            // Lollipop or lower, the image is removed instead.
            Animatable progressDrawable = (Animatable) binding.progress.getDrawable();
            progressDrawable.start();
        } else {
            binding.progress.setImageDrawable(null);
        }

        // With DISAPPEARING enabled, children of progressLayout that are hidden or removed animate
        // out over 1000 ms instead of vanishing at once.
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.DISAPPEARING);
        transition.setDuration(1000);
        binding.progressLayout.setLayoutTransition(transition);

        // A null or empty extra falls back to the list screen.
        String destination = getIntent().getStringExtra("destination");
        if (TextUtils.isEmpty(destination)) {
            destination = "GadListFragment";
        }

        Fragment fragment = null;

        // Unknown destinations also reach GadListFragment through the default label, and the
        // destination string doubles as the fragment tag. For example, "GadHelpDeskFragment"
        // yields a HelpDeskFragment tagged "GadHelpDeskFragment".
        switch (destination) {
            case "GadListFragment":
            default:
                fragment = new GadListFragment();
                break;
            case "GadHelpDeskFragment":
                fragment = new HelpDeskFragment();
                break;
            case "GadDetailActivity":
                fragment = new AdDetailFragment();
                break;
        }

        //Intent args
        Bundle args = getIntent().getBundleExtra("args");
        // The whole bundle is handed over unchanged as the fragment's arguments.
        if (args != null) {
            fragment.setArguments(args);
        }

        //Into container
        getSupportFragmentManager()
            .beginTransaction()
            .replace(binding.fragment.getId(), fragment, destination)
            .commitAllowingStateLoss();
    }

    @Override
    public final void onRequestPermissionsResult(
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults
    ) {
        // Only delegates to the superclass; no request code is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped before any forwarding.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Forward the result to the first mission fragment
            case 200: {
                Fragment cameraFragment = null;
                // Only the first AdMissionFragment in the manager's list receives the result; if
                // none is attached, the result is ignored.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof AdMissionFragment) {
                        cameraFragment = fragment;
                        break;
                    }
                }
                if (cameraFragment != null) {
                    cameraFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            }
        }
    }

    @Override
    public final void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // script comes from BaseActivity and is released before the superclass teardown runs.
        if (script != null) {
            script.destroy();
        }
        super.onDestroy();
    }

}
