package com.ralnezo.sdk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.ralnezo.sdk.filter.Filter;
import com.ralnezo.sdk.model.AdvertisementsResponse;
import com.ralnezo.sdk.model.HistoryResponse;

import java.util.List;

/**
 * 리스트를 제어하기 위한 ViewModel 입니다.
 */
public class GadListViewModel extends GadViewModel {

    private static final String TAG = "GadListViewModel";

    public GadListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 서비스에 등록된 광고 리스트를 요청 합니다.
     */
    public LiveData<AdvertisementsResponse> getAdvertisements(List<Filter> filters) {
        return mRepository.getAdvertisements(filters);
    }

    /**
     * Returns the repository's LiveData as is; this class keeps no copy.
     */
    public LiveData<HistoryResponse> loadHistories() {
        return mRepository.loadHistory();
    }

    /**
     * 최근 광고 이력 보유 여부 확인 요청 입니다.
     */
    public boolean hasHistory() {
        // Returns at once, unlike the LiveData requests here, so it can be read directly in UI
        // code.
        return mRepository.hasHistory();
    }

    /**
     * 최근 광고 이력을 유지하기 위한 설정 입니다.
     */
    public void setHistory(boolean isHistory) {
        // The flag is held by the repository, not by this ViewModel.
        mRepository.setHistory(isHistory);
    }

}
