package com.ralnezo.sdk.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.filter.Target;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.model.ScriptResponse;
import com.ralnezo.sdk.repo.GadRepository;

import java.util.ArrayList;

/**
 * 맹목적으로 상속해서 쓰지 말고 공유 인스턴스가 필요한 경우 주의 해서 사용바랍니다.
 */
public class GadViewModel extends AndroidViewModel {

    public static final String TAG = "GadViewModel";
    /**
     * Set once in the constructor. Subclasses call it directly instead of going through this
     * class's methods.
     */
    public GadRepository mRepository;

    public GadViewModel(@NonNull Application application) {
        super(application);
        // Gad must already supply a repository when any of these ViewModels is constructed.
        mRepository = Gad.getRepository();
    }

    /**
     * SDK에서 사용하는 값들과 로컬 참여 사항에 대해 로드 합니다.
     */
    public LiveData<ScriptResponse> setup() {
        return mRepository.setup();
    }

    public LiveData<ScriptResponse> prepare() {
        return mRepository.prepare();
    }

    /**
     * 지금 설정되어 있는 사용자 계정정보 입니다.
     */
    public String getAccount() {
        return mRepository.getAccount();
    }

    /**
     * 상호작용이 필요한 참여 사용자 계정을 설정 합니다.
     */
    public void setAccount(String account) {
        mRepository.setAccount(account);
    }

    /**
     * The local lists below come straight from the repository; this class holds none of them.
     */
    public LiveData<ArrayList<String>> getLocalJoinList() {
        return mRepository.getLocalJoinList();
    }

    public LiveData<ArrayList<String>> getLocalMissionList() {
        return mRepository.getLocalMissionList();
    }

    public LiveData<ArrayList<String>> getLocalCompleteList() {
        return mRepository.getLocalCompleteList();
    }

    public LiveData<ArrayList<String>> getHiddenList() {
        return mRepository.getHiddenList();
    }

    public LiveData<ArrayList<String>> getLocalParticipationList() {
        return mRepository.getLocalParticipationList();
    }

    /**
     * 현재 수행중인 광고를 설정한다.
     */
    public void setCurrentAdvertisement(Advertisement value) {
        // Stored in the repository. The detail, mission and perform models read the current ad
        // through the repository's getCurrentAdvertisement.
        mRepository.setCurrentAdvertisement(value);
    }

    /**
     * 저장된 참여 정보를 삭제한다.
     *
     * @param local 단말에만 남은 참여 정보
     */
    public LiveData<GadResponse> removeHistory(boolean local) {
        // Per the parameter doc, local selects participation info kept only on the device.
        return mRepository.removeHistory(local);
    }

    /**
     * 저장된 숨김 광고 정보를 삭제한다.
     */
    public void clearHiddenList() {
        mRepository.clearHiddenList();
    }

    /**
     * 미션이 수행 중임을 로컬에 기록한다
     *
     * @param adKey 광고 식별자
     */
    public void missionInProgress(String adKey) {
        // Pairs with resetMissionProgress for stopped missions and completeLocally for finished
        // ones.
        mRepository.missionInProgress(adKey);
    }

    /**
     * 미션이 중단 되거나 처리가 어려운 상태로 빠졌을 때 로컬 상태를 초기화 한다.
     *
     * @param adKey 광고 식별자
     */
    public void resetMissionProgress(String adKey) {
        mRepository.resetMissionProgress(adKey);
    }

    /**
     * 광고의 미션이 완료되었을 때 단말에 정보를 저장한다.
     *
     * @param adKey 광고 식별자
     */
    public void completeLocally(String adKey) {
        mRepository.completeLocally(adKey);
    }

    /**
     * 광고 참여 내역을 단말에 저장한다.
     *
     * @param adKey 광고 식별자
     */
    public void addParticipation(String adKey) {
        mRepository.addParticipation(adKey);
    }

    /**
     * 광고 참여 목록을 단말에 저장한다.
     *
     * @param adKeyList 광고 식별자 목록
     */
    public void addParticipations(String[] adKeyList) {
        mRepository.addParticipations(adKeyList);
    }

    /**
     * 광고를 숨김 처리하고 단말에 저장한다.
     *
     * @param adKey 광고 식별자
     */
    public void hideAdvertisement(String adKey) {
        mRepository.hideAdvertisement(adKey);
    }

    /**
     * 대상 사용자의 식별 정보를 얻는다.
     */
    public Target getUserInfo() {
        // Despite the name, this returns the repository's Target.
        return mRepository.getTarget();
    }

    public boolean isServiceValid() {
        return mRepository.isValid();
    }

    /**
     * 광고 참여에 대한 HTTP API 적재 모드를 설정 한다.
     */
    public void setApiMode(boolean isApiMode) {
        mRepository.setApiMode(isApiMode);
    }

    /**
     * 광고 참여에 대한 HTTP API 처리 방식이 무엇인지 확인 한다.
     */
    public boolean isApiMode() {
        return mRepository.isApiMode();
    }

    public Uri getUri(String resource, String adKey) {
        // Starts from the given resource and keeps its existing query. The gad_ parameters are
        // appended after it, not replacing parameters of the same name.
        Uri.Builder builder = Uri.parse(resource).buildUpon();

        builder.appendQueryParameter("gad_media", mRepository.getMediaKey());
        builder.appendQueryParameter("gad_adKey", adKey);
        builder.appendQueryParameter("gad_uid", mRepository.getUserId());
        builder.appendQueryParameter("gad_adid", mRepository.getAdid());
        builder.appendQueryParameter("gad_info", null);

        return builder.build();
    }

    public void log(String event) {
        // Observing forever keeps the returned LiveData active without a lifecycle owner. The
        // response itself is ignored.
        mRepository.log(event).observeForever(response -> {
        });
    }

    /**
     * 광고 주문
     *
     * @param appid 확장 앱아이디
     */
    public LiveData<GadResponse> publishAdvertisement(String appid) {
        return mRepository.publishAdvertisement(appid);
    }

    public String getMode() {
        return mRepository.getMode();
    }
}
