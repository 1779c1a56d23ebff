/*
 * Shows the ad detail screen in a dialog-style activity over a dimming backdrop. Content is built
 * in setUpContent, an override from BaseActivity, not in onCreate, which only calls the
 * superclass. setUpContent fades the background to translucent black and sets up the progress
 * indicator as the full-screen activity does. It then places an AdDetailFragment with the optional
 * "args" bundle. binding stays null until then, so showProgress and hideProgress check it first.
 */
package com.ralnezo.sdk.ui;

import android.animation.ArgbEvaluator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadActivityDialogBinding;
import com.ralnezo.sdk.ui.fragment.AdDetailFragment;

public class GadDialogActivity extends BaseActivity {

    public GadActivityDialogBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setUpContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.gad_activity_dialog);

        // ArgbEvaluator interpolates each color channel, alpha included, over 600 ms; an alpha of
        // 0xC0 is 192 of 255, about 75% opacity.
        ObjectAnimator anim = ObjectAnimator.ofObject(
                binding.content, "backgroundColor", new ArgbEvaluator(),
                0x00000000, 0xC0000000
        );
        anim.setDuration(600);
        anim.start();

        // Start the progress animation
        if (Gad.PROGRESS_ANIMATION && (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)) {
            // When the flag is off or the API level is Lollipop or lower, the image is cleared
            // instead of animated.
            Animatable progressDrawable = (Animatable) binding.progress.getDrawable();
            progressDrawable.start();
        } else {
            binding.progress.setImageDrawable(null);
        }

        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.DISAPPEARING);
        transition.setDuration(1000);
        binding.progressLayout.setLayoutTransition(transition);

        // The tag matches the destination name that GadActivity uses for the same fragment.
        Fragment detailFragment = new AdDetailFragment();

        //Intent args
        Bundle args = getIntent().getBundleExtra("args");
        // The bundle is passed on as the fragment's arguments without changes.
        if (args != null) {
            detailFragment.setArguments(args);
        }

        //Into container
        getSupportFragmentManager()
            .beginTransaction()
            .replace(binding.fragment.getId(), detailFragment, "GadDetailActivity")
            .commitAllowingStateLoss();

    }

    @Override
    public final void showProgress() {
        // binding is null until setUpContent has run, so calls made before that do nothing.
        if (binding != null) {
            binding.progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideProgress() {
        if (binding != null) {
            binding.progress.setVisibility(View.GONE);
        }
    }

}
