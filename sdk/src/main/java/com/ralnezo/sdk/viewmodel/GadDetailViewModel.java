package com.ralnezo.sdk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.AdvertisementResponse;
import com.ralnezo.sdk.model.JoinResponse;
import com.ralnezo.sdk.model.RewardResponse;
import com.ralnezo.sdk.repo.GadRepository;

/**
 * 미션보드의 상세보기를 제어하는 ViewModel 입니다.
 */
public class GadDetailViewModel extends GadViewModel {

    private static final String TAG = "GadDetailViewModel";
    /**
     * Mirrors the repository's current advertisement. Each value it emits is forwarded unchanged.
     */
    private final MediatorLiveData<Advertisement> mObservableAdvertisement;
    private final GadRepository mRepository;

    public GadDetailViewModel(@NonNull Application application) {
        super(application);

        // Fetched from Gad again, as the base class does for mRepository.
        mRepository = Gad.getRepository();

        // 상태가 변경되는 현재 광고 객체
        mObservableAdvertisement = new MediatorLiveData<>();
        // Registered once for the life of this ViewModel. Values reach the mediator only while it
        // has an active observer.
        mObservableAdvertisement.addSource(mRepository.getCurrentAdvertisement(), mObservableAdvertisement::setValue);
    }

    public LiveData<Advertisement> getCurrentAdvertisement() {
        return mObservableAdvertisement;
    }

    /**
     * 지정한 제휴광고사에 등록된 광고 중 선택한 광고를 요청 합니다.
     */
    public LiveData<AdvertisementResponse> getAdvertisement(String adKey) {
        return mRepository.getAdvertisement(adKey);
    }

    /**
     * 현재 사용자가 단말에서 플레이 중인 광고 리스트에 있는지를 확인 한다.
     *
     * @param adKey        광고 식별키
     * @param filter1      첫 번째 필터
     * @param filter2      두 번째 필터
     * @return 사용자 참여 여부
     */
    public LiveData<JoinResponse> checkJoin(String adKey, String filter1, String filter2) {
        // Arguments are passed to the repository in the same order.
        return mRepository.checkJoin(adKey, filter1, filter2);
    }

    /**
     * 완료 통보 요청입니다.
     */
    public LiveData<RewardResponse> requestComplete(String adKey, String filter) {
        // Same repository call as GadPerformViewModel.requestComplete.
        return mRepository.requestComplete(adKey, filter);
    }

    /**
     * 지정한 광고 대해 지정한 행위를 수행하도록 서비스에 요청 합니다.
     */
    public LiveData<RewardResponse> action(String adKey, String type) {
        return mRepository.action(adKey, type);
    }

}
