/*
 * Backs mission submission by mirroring the repository's current advertisement through a
 * MediatorLiveData and forwarding submissions to the repository, each with an account, memo and
 * file parts.
 */
package com.ralnezo.sdk.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.MissionResponse;

import okhttp3.MultipartBody;

public class GadMissionViewModel extends GadViewModel {

    private final MediatorLiveData<Advertisement> mObservableAdvertisement;

    public GadMissionViewModel(@NonNull Application application) {
        super(application);

        // 상태가 변경되는 현재 광고 객체
        mObservableAdvertisement = new MediatorLiveData<>();
        // Each value the repository source emits is set here unchanged; the mediator listens to
        // that source only while it has active observers.
        mObservableAdvertisement.addSource(mRepository.getCurrentAdvertisement(), mObservableAdvertisement::setValue);
    }

    public LiveData<Advertisement> getAdvertisement() {
        return mObservableAdvertisement;
    }

    public LiveData<MissionResponse> submitMission(String adKey, String account, CharSequence memo, MultipartBody.Part[] parts) {
        return mRepository.submitMission(adKey, account, memo, parts);
    }

}
