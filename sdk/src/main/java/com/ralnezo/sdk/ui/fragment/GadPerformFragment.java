package com.ralnezo.sdk.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentAdPerformBinding;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.viewmodel.GadPerformViewModel;

/**
 * In-app ("GAD") offer: the offer page runs in a web view and reports its completion through the
 * "gad" JavaScript interface.
 */
public class GadPerformFragment extends BaseFragment {
    public GadPerformViewModel viewModel;
    public GadFragmentAdPerformBinding performBinding;
    public Advertisement advertisement;
    /**
     * Asks before leaving, until the offer is complete or the user quits.
     */
    public final QuitDialogCallback quitDialogCallback = new QuitDialogCallback(this);

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        performBinding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_ad_perform, container, false);
        return performBinding.getRoot();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GadPerformViewModel.class);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, quitDialogCallback);

        performBinding.toolbar.setNavigationIcon(R.drawable.ic_baseline_close);
        performBinding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        performBinding.webView.getSettings().setJavaScriptEnabled(true);
        performBinding.webView.addJavascriptInterface(new CompleteInterface(), "gad");
        performBinding.hiddenWebView.getSettings().setJavaScriptEnabled(true);

        viewModel.getAdvertisement().observe(getViewLifecycleOwner(), this::perform);
    }

    private void perform(Advertisement advertisement) {
        // The offer starts once; the detail screen clears the current ad when it closes.
        if (!isAdded() || null == advertisement || null != this.advertisement) {
            return;
        }
        hideProgress();
        this.advertisement = advertisement;
        performBinding.setAdvertisement(advertisement);
        performBinding.toolbar.setTitle(advertisement.getTitle());
        performBinding.webView.loadUrl(viewModel.getUri(advertisement.getUrl(), advertisement.getKey()).toString());
        viewModel.getScript(advertisement.getKey()).observe(getViewLifecycleOwner(), response -> {
            if (null != response && !TextUtils.isEmpty(response.getScript())) {
                performBinding.hiddenWebView.evaluateJavascript(response.getScript(), null);
            }
        });
    }

    /**
     * Requests the reward once the offer page reports completion.
     */
    public final void requestComplete() {
        showProgress();
        viewModel.requestComplete(advertisement.getKey(), "gad-sdk-complete-info").observe(getViewLifecycleOwner(), rewardResponse -> {
            hideProgress();
            if (null == rewardResponse) {
                Toast.makeText(requireContext(), R.string.error_msg_ad_complete, Toast.LENGTH_SHORT).show();
                return;
            }
            if (GadResponse.CODE_OK != rewardResponse.getCode()) {
                Toast.makeText(requireContext(), rewardResponse.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            performBinding.complete.setText(viewModel.getCompleteMessage(requireContext()));
            performBinding.shapeComplete.setVisibility(View.VISIBLE);
            // Back no longer asks once the reward is given.
            quitDialogCallback.setEnabled(false);
        });
    }

    /**
     * Leaves the offer without asking again.
     */
    public final void quit() {
        quitDialogCallback.setEnabled(false);
        requireActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        // In API mode the detail stays hidden, so leaving the offer ends the activity.
        if (null != viewModel && viewModel.isApiMode()) {
            requireActivity().finish();
        }
        super.onDestroy();
    }

    /**
     * Called by the offer page: window.gad.complete().
     */
    public final class CompleteInterface {
        @JavascriptInterface
        public void complete() {
            requireActivity().runOnUiThread(GadPerformFragment.this::requestComplete);
        }
    }
}
