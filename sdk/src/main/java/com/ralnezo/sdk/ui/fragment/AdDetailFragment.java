/*
 * Shows an advertisement's detail screen and drives joining it. onActivityCreated checks the
 * service, fetches an ad when an "adKey" argument is given, and observes the view model's current
 * advertisement; showAdvertisement copies that ad into the advertisement field, which every later
 * step reads. joinAdvertisement asks the server through checkJoin. Depending on the join status,
 * ad type and offer, it then opens a URL, swaps in a perform fragment, or rebinds the join button
 * to launchApp, which calls completeAdvertisement. In API mode several outcomes finish the
 * activity where normal mode would leave the screen open. A back-press callback is enabled only
 * while the full-size image is shown.
 */
package com.ralnezo.sdk.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.BuildConfig;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentAdDetailBinding;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.model.Join;
import com.ralnezo.sdk.model.Participation;
import com.ralnezo.sdk.model.PublishInfo;
import com.ralnezo.sdk.ui.GadDialogActivity;
import com.ralnezo.sdk.ui.ImageBinder;
import com.ralnezo.sdk.util.Utils;
import com.ralnezo.sdk.viewmodel.GadDetailViewModel;

import java.util.List;

/**
 * Needs a GadDialogActivity host, because showAdvertisement casts requireActivity() to it. The
 * activity layout must also hold the full_size_image and fragment views that onActivityCreated
 * looks up.
 */
public class AdDetailFragment extends BaseFragment {
    public GadDetailViewModel viewModel;
    public GadFragmentAdDetailBinding adDetailBinding;
    /**
     * Set only by showAdvertisement, so it stays null until the current-advertisement LiveData
     * delivers a non-null ad; joinAdvertisement returns early while it is null.
     */
    public Advertisement advertisement;
    /**
     * Belongs to the activity layout, not this fragment's binding, and is looked up in
     * onActivityCreated.
     */
    public ImageView fullSizeImage;
    /**
     * Created disabled; showFullSizeImage enables it and hideFullSizeImage disables it, so back
     * presses close the image only while it is open.
     */
    public final AdDetailBackCallback backPressedCallback = new AdDetailBackCallback(this);
    /**
     * After an install or launch join outside API mode, the join button is rebound to this
     * listener.
     */
    public final View.OnClickListener openAppListener = this::launchApp;

    /**
     * A null or empty package name shows a toast and stops. Completion is requested once the package
     * is installed, after its launch intent, if it has one, has been started.
     */
    private void launchApp(View v) {
        Utils.onViewClicked(v);
        String packageName = null;
        if (null != advertisement.getApp() && null != advertisement.getApp().getPackageName()) {
            packageName = advertisement.getApp().getPackageName();
        }
        if (TextUtils.isEmpty(packageName)) {
            Toast.makeText(requireContext(), R.string.error_msg_empty_package, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isInstalled = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // getApplicationInfo throws NameNotFoundException for a package that is not
                // present, and that exception is what marks the app as not installed.
                requireContext().getPackageManager().getApplicationInfo(packageName, 0);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
        }
        if (isInstalled) {
            assert packageName != null;
            // A package with no launcher activity gives a null intent; completion is still
            // requested in that case.
            Intent launchIntent = requireContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                startActivity(launchIntent);
            }
            completeAdvertisement(advertisement);
        } else {
            Toast.makeText(requireContext(), R.string.error_msg_package_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    // Reveals the full-size image with a circular animation centred on the thumbnail.
    private void showFullSizeImage(View v) {
        backPressedCallback.setEnabled(true);
        fullSizeImage.setVisibility(View.VISIBLE);
        // The circular reveal API exists from Lollipop; on older versions the image simply appears
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Rect rect = new Rect();
            adDetailBinding.image.getGlobalVisibleRect(rect);
            // Centre of the thumbnail in screen coordinates, e.g. a rect from (100,200) to
            // (300,400) gives (200,300).
            int centerX = rect.left + (rect.right - rect.left) / 2;
            int centerY = rect.top + (rect.bottom - rect.top) / 2;
            // The end radius is the image's diagonal, e.g. 1080x1920 gives about 2203, so the
            // circle can grow large enough to cover the whole view.
            Animator anim = ViewAnimationUtils.createCircularReveal(fullSizeImage, centerX, centerY, 0, (float) Math.hypot(fullSizeImage.getWidth(), fullSizeImage.getHeight()));
            anim.setDuration(500);
            anim.start();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        adDetailBinding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_ad_detail, container, false);
        return adDetailBinding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up on the activity, so the full-size image is shared with the activity layout
        // rather than owned by this fragment.
        fullSizeImage = requireActivity().findViewById(R.id.full_size_image);
        viewModel = new ViewModelProvider(this).get(GadDetailViewModel.class);
        // With an invalid service the activity closes, and none of the observers or listeners
        // below are set up.
        if (!viewModel.isServiceValid()) {
            requireActivity().finish();
            return;
        }

        String key = null;
        if (null != getArguments()) {
            key = getArguments().getString("adKey");
        }
        // When a key is given, the detail container stays hidden until the fetch succeeds; in API
        // mode this observer never shows it.
        if (!TextUtils.isEmpty(key)) {
            requireActivity().findViewById(R.id.fragment).setVisibility(View.GONE);
            // getArguments() is non-null here because a non-empty key was just read from it.
            viewModel.setApiMode(getArguments().getBoolean("api"));
            // Observed with the view lifecycle owner so the callback stops when the view is
            // destroyed; the isAdded check covers a fragment that is detaching.
            viewModel.getAdvertisement(key).observe(getViewLifecycleOwner(), advertisementResponse -> {
                if (!isAdded()) {
                    return;
                }
                if (null == advertisementResponse) {
                    Toast.makeText(requireContext(), R.string.error_msg_get_advertisement, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A non-OK code shows the server's message and leaves the current advertisement
                // unchanged.
                if (GadResponse.CODE_OK != advertisementResponse.getCode()) {
                    Toast.makeText(requireContext(), advertisementResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                viewModel.setCurrentAdvertisement(advertisementResponse.getAdvertisement());

                // In API mode the join starts as soon as the ad arrives. joinAdvertisement does
                // nothing while the advertisement field is still null. Otherwise the hidden
                // detail is shown.
                if (viewModel.isApiMode()) {
                    joinAdvertisement();
                } else {
                    requireActivity().findViewById(R.id.fragment).setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Without a key no fetch is made and normal mode is forced; the detail then depends on
            // whatever getCurrentAdvertisement delivers.
            viewModel.setApiMode(false);
        }

        // Registered on both paths; showAdvertisement ignores null values, such as the one
        // onDestroy sets.
        viewModel.getCurrentAdvertisement().observe(getViewLifecycleOwner(), this::showAdvertisement);

        // In normal mode this listener is replaced by openAppListener after an install or launch
        // join.
        adDetailBinding.join.setOnClickListener(v -> joinAdvertisement());
        adDetailBinding.close.setOnClickListener(v -> {
            // The button is disabled first so repeated taps issue only one back press.
            adDetailBinding.close.setEnabled(false);
            requireActivity().onBackPressed();
        });

        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed; it stays disabled until the image is shown.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        adDetailBinding.image.setOnClickListener(this::showFullSizeImage);
        fullSizeImage.setOnClickListener(v -> hideFullSizeImage());
    }

    @Override
    public final void onDestroy() {
        // The null checks cover destruction before onActivityCreated assigned these fields.
        if (null != fullSizeImage) {
            // Hides the activity-owned image so it does not stay over the next screen.
            fullSizeImage.setVisibility(View.INVISIBLE);
        }
        if (null != viewModel) {
            // Resets the view model's current advertisement to null, a value showAdvertisement
            // ignores.
            viewModel.setCurrentAdvertisement(null);
        }
        super.onDestroy();
    }

    /**
     * Runs in a fixed order: first a local shortcut for apps that are already installed, then a
     * server checkJoin whose reply picks the branch by join status, URL, ad type and offer.
     */
    public final void joinAdvertisement() {
        showProgress();
        if (!isAdded() || null == advertisement) {
            return;
        }
        // For install and launch ads, an installed app not yet completed locally is recorded as
        // complete and the screen closes without asking the server.
        if (advertisement.getType() == Advertisement.TYPE_INSTALL || advertisement.getType() == Advertisement.TYPE_LAUNCH) {
            // The local join list is read straight from its LiveData value, which may be null;
            // null is treated as an empty list.
            List<String> completeList = viewModel.getLocalJoinList().getValue();
            // For example, an install ad whose package is present and whose key is not in the list
            // is completed locally; if the key is already listed, the server is asked instead.
            if (isAppInstalled() && (null == completeList || !completeList.contains(advertisement.getKey()))) {
                viewModel.completeLocally(advertisement.getKey());
                Toast.makeText(getContext(), "이미 설치된 어플리케이션 입니다.", Toast.LENGTH_SHORT).show();
                requireActivity().onBackPressed();
                return;
            }
        }
        // The checks on the reply run in order, so a completed status wins over any URL, and a
        // missing URL stops the flow before any type-specific branch.
        viewModel.checkJoin(advertisement.getKey(), "gad-sdk-info", BuildConfig.VERSION_NAME)
                .observe(getViewLifecycleOwner(), joinResponse -> {
                    if (!isAdded()) {
                        return;
                    }
                    if (null == joinResponse) {
                        hideProgress();
                        Toast.makeText(requireContext(), R.string.error_msg_ad_join, Toast.LENGTH_SHORT).show();
                        if (viewModel.isApiMode()) {
                            requireActivity().finish();
                        }
                        return;
                    }
                    if (GadResponse.CODE_OK == joinResponse.getCode()) {
                        Join join = joinResponse.getJoin();
                        // A completed join shows the already-joined message and closes the screen.
                        if (Participation.JOIN_COMPLETE == join.getStatus()) {
                            Toast.makeText(requireContext(), R.string.error_msg_already_joined, Toast.LENGTH_SHORT).show();
                            requireActivity().onBackPressed();
                            return;
                        }
                        // A URL in the join reply replaces the ad's own URL, e.g. ad URL A with
                        // join URL B opens B; an empty join URL keeps A.
                        if (!TextUtils.isEmpty(join.getUrl())) {
                            advertisement.setUrl(join.getUrl());
                        }
                        if (TextUtils.isEmpty(advertisement.getUrl())) {
                            Toast.makeText(requireContext(), R.string.error_msg_url_not_found, Toast.LENGTH_SHORT).show();
                            // In API mode the activity finishes without hiding progress; otherwise
                            // progress is hidden and the screen stays open.
                            if (viewModel.isApiMode()) {
                                requireActivity().finish();
                                return;
                            }
                            hideProgress();
                            return;
                        }
                        if (advertisement.getType() == Advertisement.TYPE_MISSION) {
                            // Mission progress is reset before the browser opens. The account is
                            // appended as an encoded email query parameter, e.g. a URL ending in
                            // ?a=1 gains &email= followed by the account.
                            viewModel.resetMissionProgress(advertisement.getKey());
                            Uri uri = Uri.parse(advertisement.getUrl())
                                    .buildUpon()
                                    .appendQueryParameter("email", viewModel.getAccount())
                                    .build();
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            hideProgress();
                            if (viewModel.isApiMode()) {
                                requireActivity().finish();
                            }
                            return;
                        }

                        // Install and launch ads open the URL as given. In normal mode the join
                        // button then becomes a confirm button that runs launchApp.
                        if (advertisement.getType() == Advertisement.TYPE_INSTALL || advertisement.getType() == Advertisement.TYPE_LAUNCH) {
                            hideProgress();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(advertisement.getUrl())));
                            if (viewModel.isApiMode()) {
                                requireActivity().finish();
                                return;
                            }
                            adDetailBinding.join.setText(getString(R.string.reward_confirm));
                            adDetailBinding.join.setOnClickListener(openAppListener);
                            return;
                        }

                        // Every other type is routed by the publish offer: the SDK's own offer
                        // shows GadPerformFragment in the full-screen container, and any other
                        // offer opens the URL the view model builds from the ad's URL and key.
                        if (PublishInfo.OFFER_GAD.equals(advertisement.getPub().getOffer())) {
                            GadPerformFragment performFragment = new GadPerformFragment();
                            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                            // Added to the back stack so back returns to this detail;
                            // commitAllowingStateLoss lets the commit go through even after state
                            // is saved, and such a commit can be lost on restore.
                            transaction.addToBackStack("GadDetailActivity");
                            transaction.replace(R.id.fragment_full, performFragment);
                            transaction.commitAllowingStateLoss();
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, viewModel.getUri(advertisement.getUrl(), advertisement.getKey())));
                            hideProgress();
                            if (viewModel.isApiMode()) {
                                requireActivity().finish();
                            }
                        }
                    } else {
                        // In API mode any error code finishes the activity. Otherwise
                        // ALREADY_JOINED completes locally and closes, and DUPLICATED_MISSION marks
                        // the mission in progress and stays.
                        Toast.makeText(requireContext(), joinResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        if (viewModel.isApiMode()) {
                            requireActivity().finish();
                            return;
                        } else if (joinResponse.getCode() == GadResponse.ALREADY_JOINED) {
                            viewModel.completeLocally(advertisement.getKey());
                            requireActivity().onBackPressed();
                            return;
                        } else if (joinResponse.getCode() == GadResponse.DUPLICATED_MISSION) {
                            // After marking the mission, control falls through to hideProgress and
                            // the screen stays open; any other code gets only the toast and hidden
                            // progress.
                            viewModel.missionInProgress(advertisement.getKey());
                        }
                        hideProgress();
                    }
                });
    }

    /**
     * Stores the ad for the join and launch paths and binds it to the layout. It also loads detail
     * image 1 into the activity's full-size image and shows the description in the web view when
     * that description is a URL.
     */
    private void showAdvertisement(Advertisement advertisement) {
        if (!isAdded() || null == advertisement) {
            return;
        }
        this.advertisement = advertisement;
        adDetailBinding.setAdvertisement(advertisement);
        // The cast throws for any host other than GadDialogActivity.
        GadDialogActivity gadActivity = (GadDialogActivity) requireActivity();
        String imageUrl = null;
        if (null != this.advertisement.getDetail()) {
            imageUrl = this.advertisement.getDetail().getImage1();
        }
        // With no detail the image URL stays null and is still passed to ImageBinder.
        if (null != gadActivity.binding) {
            ImageBinder.loadImage(gadActivity.binding.fullSizeImage, imageUrl);
        }
        adDetailBinding.top.header.setBackground(null);

        String description = null != advertisement.getDetail() ? advertisement.getDetail().getDescription() : null;

        if (!TextUtils.isEmpty(description)) {
            // A description starting with http, such as an https URL, is loaded as a page; plain
            // text leaves the web view as the layout set it.
            if (description.startsWith("http")) {
                adDetailBinding.webView.setVisibility(View.VISIBLE);
                adDetailBinding.webView.loadUrl(description);
            }
        }
    }

    /**
     * Reverses showFullSizeImage. It disables the back callback first, so the next back press goes
     * to other handlers, then shrinks the circle from the image diagonal to zero.
     */
    public final void hideFullSizeImage() {
        backPressedCallback.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Rect rect = new Rect();
            adDetailBinding.image.getGlobalVisibleRect(rect);
            int centerX = rect.left + (rect.right - rect.left) / 2;
            int centerY = rect.top + (rect.bottom - rect.top) / 2;
            Animator anim = ViewAnimationUtils.createCircularReveal(
                    fullSizeImage, centerX, centerY, (float) Math.hypot(fullSizeImage.getWidth(), fullSizeImage.getHeight()), 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Visibility changes only after the shrink ends, because hiding the view
                    // earlier would cut the animation short.
                    fullSizeImage.setVisibility(View.INVISIBLE);
                }
            });
            anim.setDuration(500);
            anim.start();
        } else {
            // Below Lollipop the image hides at once.
            fullSizeImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Observed with the fragment itself, not the view lifecycle, so the observer lives until the
     * fragment is destroyed. A null reply re-enables the join button and keeps the screen open;
     * any non-null reply, success or error, closes it with a back press.
     */
    public final void completeAdvertisement(Advertisement advertisement) {
        viewModel.requestComplete(advertisement.getKey(), "gad-sdk-complete-info")
                .observe(this, rewardResponse -> {
                    if (!isAdded()) {
                        return;
                    }
                    hideProgress();
                    if (null == rewardResponse) {
                        Toast.makeText(requireContext(), R.string.error_msg_ad_complete, Toast.LENGTH_SHORT).show();
                        adDetailBinding.join.setEnabled(true);
                    } else {
                        if (GadResponse.CODE_OK != rewardResponse.getCode()) {
                            Toast.makeText(requireContext(), rewardResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(requireContext(), R.string.msg_ad_complete, Toast.LENGTH_SHORT).show();
                        }
                        requireActivity().onBackPressed();
                    }
                });
    }

    /**
     * Returns false for a missing app, a null or empty package name, or a package the package
     * manager does not know; advertisement must already be set.
     */
    public final boolean isAppInstalled() {
        String packageName = null;
        if (null != advertisement.getApp() && null != advertisement.getApp().getPackageName()) {
            packageName = advertisement.getApp().getPackageName();
        }
        if (!TextUtils.isEmpty(packageName)) {
            try {
                requireContext().getPackageManager().getApplicationInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
