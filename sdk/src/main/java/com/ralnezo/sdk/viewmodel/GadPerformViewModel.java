package com.ralnezo.sdk.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.RewardResponse;
import com.ralnezo.sdk.model.ScriptResponse;

/**
 * 미션 수행를 수행하기 위한 ViewModel 입니다.
 */
public class GadPerformViewModel extends GadViewModel {

    /**
     * Mirrors the repository's current advertisement for the perform screen.
     */
    private final MediatorLiveData<Advertisement> mObservableAdvertisement;

    public GadPerformViewModel(@NonNull Application application) {
        super(application);

        // 상태가 변경되는 현재 광고 객체
        mObservableAdvertisement = new MediatorLiveData<>();
        mObservableAdvertisement.addSource(mRepository.getCurrentAdvertisement(), mObservableAdvertisement::setValue);
    }

    public LiveData<Advertisement> getAdvertisement() {
        return mObservableAdvertisement;
    }

    /**
     * 사용자가 미션 수행을 종료하려고 하는 상황에 대한 경고 메지지입니다.
     *
     * @param context 컨텍스트
     * @return 메시지
     */
    public CharSequence getQuitMessage(Context context) {
        // Text for the quit confirmation dialog in QuitDialogCallback. A Context is required
        // because the text comes from string resources.
        return context.getString(R.string.msg_force_ad_quit);
    }

    /**
     * 미션이 종료 되었을 때의 메시지입니다.
     *
     * @param context 컨텍스트
     * @return 메시지
     */
    public CharSequence getCompleteMessage(Context context) {
        // The message is read from resources on every call, so it follows the Context's current
        // configuration.
        return context.getString(R.string.msg_ad_complete);
    }

    /**
     * 지정한 광고에 대한 참여 완료를 통지 합니다.
     */
    public LiveData<RewardResponse> requestComplete(String adKey, String filter) {
        // Same repository call as GadDetailViewModel.requestComplete, with arguments in the same
        // order.
        return mRepository.requestComplete(adKey, filter);
    }

    public LiveData<ScriptResponse> getScript(String adKey) {
        return mRepository.getScript(adKey);
    }

}
