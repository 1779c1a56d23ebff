package com.ralnezo.sdk.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.annimon.stream.Stream;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentAdListBinding;
import com.ralnezo.sdk.databinding.GadItemAdRollingBinding;
import com.ralnezo.sdk.filter.AdTypeFilter;
import com.ralnezo.sdk.filter.Filter;
import com.ralnezo.sdk.filter.Target;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.ui.GadActivity;
import com.ralnezo.sdk.ui.GadDialogActivity;
import com.ralnezo.sdk.ui.adapter.AdvertisementAdapter;
import com.ralnezo.sdk.ui.adapter.AdvertisementDiffCallback;
import com.ralnezo.sdk.ui.adapter.SelectionDiffCallback;
import com.ralnezo.sdk.viewmodel.GadListViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * GadActivity's default screen: the advertisement list with its banner.
 */
public class GadListFragment extends BaseFragment implements AdvertisementAdapter.AdvertisementClickListener {
    public GadListViewModel viewModel;
    public GadFragmentAdListBinding adListBinding;
    public AdvertisementAdapter adapter;
    public final BannerAdapter bannerAdapter = new BannerAdapter();
    /**
     * The list as the server answered it. The screen shows it less hidden ads and ads whose target
     * does not admit the user. Null until the first answer arrives.
     */
    public List<Advertisement> advertisements;
    public final List<Filter> filters = new ArrayList<>();

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adListBinding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_ad_list, container, false);
        return adListBinding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GadListViewModel.class);
        // Without a valid service the host closes and nothing below is set up.
        if (!viewModel.isServiceValid()) {
            requireActivity().finish();
            return;
        }

        adListBinding.toolbar.setNavigationIcon(R.drawable.ic_baseline_close);
        adListBinding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        adListBinding.toolbar.setTitle(R.string.title_ad_list);
        adListBinding.toolbar.setTitleTextColor(Color.WHITE);

        // The arguments GadActivity hands on: int[] "types" or String[] "blocks".
        Bundle args = getArguments();
        if (args != null && (args.containsKey("types") || args.containsKey("blocks"))) {
            AdTypeFilter adTypeFilter = new AdTypeFilter();
            int[] types = args.getIntArray("types");
            if (types != null) {
                for (int type : types) {
                    adTypeFilter.getTypes().add(type);
                }
            }
            String[] blocks = args.getStringArray("blocks");
            if (blocks != null) {
                adTypeFilter.getBlocks().addAll(Arrays.asList(blocks));
            }
            filters.add(adTypeFilter);
        }

        adapter = new AdvertisementAdapter(this);
        adapter.advertisements = new ArrayList<>();
        adapter.selectedKeys = new ArrayList<>();
        adListBinding.adList.setLayoutManager(new LinearLayoutManager(requireContext()));
        adListBinding.adList.setAdapter(adapter);
        adListBinding.viewpager.setAdapter(bannerAdapter);

        adListBinding.swipe.setOnRefreshListener(this::loadAdvertisements);
        adListBinding.help.setOnClickListener(v -> startActivity(
                new Intent(requireContext(), GadActivity.class).putExtra("destination", "GadHelpDeskFragment")));
        adListBinding.policy.setOnClickListener(v -> openUrl(R.string.policy_url));
        adListBinding.homePage.setOnClickListener(v -> openUrl(R.string.home_page_url));

        // Done ads are marked as soon as either list changes; hidden ads leave the list.
        viewModel.getLocalCompleteList().observe(getViewLifecycleOwner(), keys -> showSelection());
        viewModel.getLocalParticipationList().observe(getViewLifecycleOwner(), keys -> showSelection());
        viewModel.getHiddenList().observe(getViewLifecycleOwner(), keys -> showAdvertisements());

        if (!viewModel.hasHistory()) {
            viewModel.loadHistories().observe(getViewLifecycleOwner(), response -> {
                if (response == null) {
                    return;
                }
                if (response.getHistories() != null) {
                    viewModel.addParticipations(response.getHistories());
                }
                viewModel.setHistory(true);
            });
        }

        loadAdvertisements();
    }

    public final void loadAdvertisements() {
        showProgress();
        viewModel.getAdvertisements(filters).observe(getViewLifecycleOwner(), response -> {
            hideProgress();
            adListBinding.swipe.setRefreshing(false);
            if (response == null || response.getCode() != GadResponse.CODE_OK) {
                Toast.makeText(requireContext(), response == null || TextUtils.isEmpty(response.getMessage())
                        ? getString(R.string.error_msg_get_advertisements) : response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            advertisements = response.getItems() != null ? response.getItems() : new ArrayList<>();
            showAdvertisements();
        });
    }

    private void showAdvertisements() {
        if (advertisements == null) {
            return;
        }
        List<String> hidden = viewModel.getHiddenList().getValue();
        Target target = viewModel.getUserInfo();
        List<Advertisement> shown = Stream.of(advertisements)
                .filter(ad -> hidden == null || !hidden.contains(ad.getKey()))
                .filter(ad -> ad.getTarget() == null || ad.getTarget().isValid(target))
                .toList();

        // The diff reads the adapter's old list, so it runs before the list is replaced.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new AdvertisementDiffCallback(adapter, shown));
        adapter.advertisements = shown;
        result.dispatchUpdatesTo(adapter);
        adListBinding.descEmpty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);

        bannerAdapter.advertisements = Stream.of(shown)
                .filter(ad -> ad.getDetail() != null && !TextUtils.isEmpty(ad.getDetail().getImage1()))
                .toList();
        bannerAdapter.notifyDataSetChanged();
        adListBinding.viewpager.setVisibility(bannerAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showSelection() {
        ArrayList<String> keys = new ArrayList<>();
        if (viewModel.getLocalCompleteList().getValue() != null) {
            keys.addAll(viewModel.getLocalCompleteList().getValue());
        }
        if (viewModel.getLocalParticipationList().getValue() != null) {
            keys.addAll(viewModel.getLocalParticipationList().getValue());
        }
        // The diff compares against the adapter's old selection, so it runs before it is replaced.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SelectionDiffCallback(adapter, keys));
        adapter.selectedKeys = keys;
        result.dispatchUpdatesTo(adapter);
    }

    private void openUrl(int urlId) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlId))));
    }

    /**
     * A tap on a row or on the banner. The row's hide control hides the ad instead.
     */
    @Override
    public final void onItemClick(View view, Advertisement advertisement) {
        if (view.getId() == R.id.hide) {
            viewModel.hideAdvertisement(advertisement.getKey());
            return;
        }
        viewModel.setCurrentAdvertisement(advertisement);

        List<String> joins = viewModel.getLocalJoinList().getValue();
        if (advertisement.getType() == Advertisement.TYPE_MISSION && joins != null && joins.contains(advertisement.getKey())) {
            getParentFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, new AdMissionFragment(), "AdMissionFragment")
                    .addToBackStack("GadListFragment")
                    .commitAllowingStateLoss();
            return;
        }
        startActivity(new Intent(requireContext(), GadDialogActivity.class));
    }

    /**
     * Pages of the banner: the listed ads that have a detail image.
     */
    public final class BannerAdapter extends PagerAdapter {
        public List<Advertisement> advertisements = new ArrayList<>();

        @Override
        public final int getCount() {
            return advertisements.size();
        }

        @NonNull
        @Override
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            GadItemAdRollingBinding binding = GadItemAdRollingBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            binding.setAdvertisement(advertisements.get(position));
            binding.setCallback(GadListFragment.this);
            binding.executePendingBindings();
            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public final int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt whenever the list changes.
            return POSITION_NONE;
        }
    }
}
