/*
 * Wraps an ApiService for one media key and user id, and keeps per-ad state in lists backed by
 * SharedPreferences. init() must run first: setup() picks the preference file, builds the five
 * local lists, loads the saved account and creates the service, then prepare() stores the
 * advertising id on a background thread for later requests to send. Each request method turns the
 * service's LiveData into a MediatorLiveData that posts the response body, null, or a built
 * substitute. Join, complete, reward and mission responses also add ad keys or filters to the
 * local lists, and callers observe those lists through the getters. Apart from the two prepare
 * methods, request methods use mService without checking it, so they need init() or
 * useDebugServer() to have run.
 */
package com.ralnezo.sdk.repo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.annimon.stream.Stream;
import com.ralnezo.sdk.filter.AdTypeFilter;
import com.ralnezo.sdk.filter.Filter;
import com.ralnezo.sdk.filter.Target;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.AdvertisementResponse;
import com.ralnezo.sdk.model.AdvertisementsResponse;
import com.ralnezo.sdk.model.ApiResponse;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.model.HistoryResponse;
import com.ralnezo.sdk.model.Inquiry;
import com.ralnezo.sdk.model.InquiryResponse;
import com.ralnezo.sdk.model.Join;
import com.ralnezo.sdk.model.JoinListResponse;
import com.ralnezo.sdk.model.JoinResponse;
import com.ralnezo.sdk.model.MissionListResponse;
import com.ralnezo.sdk.model.MissionResponse;
import com.ralnezo.sdk.model.Participation;
import com.ralnezo.sdk.model.RewardListResponse;
import com.ralnezo.sdk.model.RewardResponse;
import com.ralnezo.sdk.model.ScriptResponse;
import com.ralnezo.sdk.module.ApiClient;
import com.ralnezo.sdk.service.ApiService;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class GadRepository {

    private static final String TAG = "GPADEV";

    /**
     * Keys for the identity values stored in the preference file chosen by setup(); the account
     * and adid values are read back later by setup() and getAdid().
     */
    private static final String PREF_MEDIA = "media";
    private static final String PREF_UID = "uid";
    private static final String PREF_ACCOUNT = "account";
    private static final String PREF_ADID = "adid";

    /**
     * Each key backs one PreferenceStringList. All five lists live in the same preference file, so
     * they are kept apart per media key only when setup() chose a file named after that key.
     */
    private static final String PREF_AD_JOIN = "ad_join";
    private static final String PREF_AD_MISSION = "ad_mission";
    private static final String PREF_AD_COMPLETE = "ad_complete";
    private static final String PREF_AD_HIDDEN = "ad_hidden";
    private static final String PREF_AD_PARTICIPATION = "ad_participation";

    /**
     * Boolean flag read by hasHistory() and written by setHistory().
     */
    private static final String PREF_HISTORY = "ad_history";

    /**
     * Created by setup() and replaced by useDebugServer(); isValid() tests only whether this is
     * non-null.
     */
    private ApiService mService;

    /**
     * No sources are ever added, so this acts as a plain holder. It is written with setValue(),
     * which LiveData allows only on the main thread.
     */
    private final MediatorLiveData<Advertisement> mCurrentAdvertisement = new MediatorLiveData<>();
    /**
     * The getters return these as LiveData<ArrayList<String>>, so observers see the persisted
     * lists directly. All five stay null until setup() runs.
     */
    private PreferenceStringList<String> mLocalJoinList;
    private PreferenceStringList<String> mLocalMissionList;
    private PreferenceStringList<String> mLocalCompleteList;
    private PreferenceStringList<String> mLocalHiddenList;
    private PreferenceStringList<String> mLocalParticipationList;

    /**
     * Null until setup() or setMode() assigns it. setAccount, hasHistory, setHistory and getMode
     * need it.
     */
    private SharedPreferences mPreference;

    /**
     * Null until setUserInfo() is called.
     */
    private Target mTarget;

    /**
     * Only stored and read back here; nothing in this class branches on it.
     */
    private boolean mApiMode;

    public GadRepository() {
    }

    /**
     * Each call replaces the lists, the preference file and the service. LiveData already handed
     * out by the getLocal*List getters keeps pointing at the earlier list objects.
     */
    private void setup(Context context, String media, String uid, boolean isVari) {
        // The shared "com.ralnezo.sdk" file is used only when isVari is set and a uid is given.
        // Otherwise the file is named after the media key, so each media key keeps its own join,
        // complete and participation lists and its own account.
        mPreference = context.getSharedPreferences((isVari && uid != null) ? "com.ralnezo.sdk" : media, Context.MODE_PRIVATE);
        mLocalJoinList = new PreferenceStringList<>(mPreference, PREF_AD_JOIN);
        mLocalMissionList = new PreferenceStringList<>(mPreference, PREF_AD_MISSION);
        mLocalCompleteList = new PreferenceStringList<>(mPreference, PREF_AD_COMPLETE);
        mLocalHiddenList = new PreferenceStringList<>(mPreference, PREF_AD_HIDDEN);
        mLocalParticipationList = new PreferenceStringList<>(mPreference, PREF_AD_PARTICIPATION);

        // Overwrites the "" default with the saved account, which is null when none has been saved
        // in this file.
        mAccount = mPreference.getString(PREF_ACCOUNT, null);
        mMediaKey = media;
        mUserId = uid;

        // Written with apply(), so the disk write is asynchronous. A null uid removes the key,
        // because putString with null acts as remove.
        mPreference.edit()
                .putString(PREF_MEDIA, media)
                .putString(PREF_UID, uid)
                .apply();

        // useDebugServer() builds the same client with its flag, so false here selects the regular
        // server.
        mService = new ApiClient(context, false).service;
    }

    private void setAdId(String adid) {
        // A null id is stored as "", so getAdid() then returns "" rather than its "unknown"
        // default.
        mPreference.edit().putString(PREF_ADID, adid == null ? "" : adid).apply();
    }

    /**
     * setup() must come first, because prepare() returns early unless isValid() sees the service
     * that setup() creates.
     */
    public void init(Context context, String media, String uid, boolean isVari) {
        this.setup(context, media, uid, isVari);
        this.prepare(context);
    }

    public void prepare(Context context) {
        // With no context or no service no thread starts, and getAdid() keeps returning the
        // earlier stored value or "unknown".
        if (context == null || !isValid()) return;

        // getAdvertisingIdInfo blocks and may not run on the main thread. Requests sent before
        // this thread finishes use the earlier stored id or "unknown".
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                setAdId(adInfo.getId());
            } catch (Exception e) {
                // Any failure, for example Google Play services being unavailable, stores the same
                // "unknown" that getAdid() falls back to.
                setAdId("unknown");
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Posts the body only when its code is CODE_OK. Both a server refusal and a transport failure
     * post null, so observers cannot tell them apart. The adid is read once, when the request is
     * built.
     */
    public LiveData<HistoryResponse> loadHistory() {
        MediatorLiveData<HistoryResponse> result = new MediatorLiveData<>();

        result.addSource(mService.getHistory(mMediaKey, getAdid()), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "loadHistory() " + response.body.getCode() + ":" + response.body.getMessage());
                    result.postValue(null);
                } else {
                    result.postValue(response.body);
                }
            } else {
                result.postValue(null);
                Log.w(TAG, "loadHistory() failed to load history");
            }
        });
        return result;
    }

    public boolean hasHistory() {
        // Defaults to false when the flag has never been written.
        return mPreference.getBoolean(PREF_HISTORY, false);
    }

    public void setHistory(boolean has) {
        mPreference.edit().putBoolean(PREF_HISTORY, has).apply();
    }

    public boolean isValid() {
        return mService != null;
    }

    /**
     * Stays "" until setup() copies the media argument; every media-scoped request sends this
     * value.
     */
    private String mMediaKey = "";
    public String getMediaKey() {
        return mMediaKey;
    }

    private String mUserId = "";
    public String getUserId() {
        return mUserId;
    }

    /**
     * Changes only the in-memory id. The uid stored under PREF_UID is left as it was, and the next
     * setup() call overwrites this field with its own argument.
     */
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /*
     * 획득 가능한 포인트 단위
     */
    private String mUnit;
    /**
     * Null until a getAdvertisements() response arrives with CODE_OK.
     */
    public String getPointUnit() { return mUnit; }

    public LiveData<AdvertisementsResponse> getAdvertisements() {
        return getAdvertisements(new ArrayList<>());
    }

    /**
     * Only the first AdTypeFilter is used, because the loop breaks on it; other Filter kinds are
     * ignored. Its types take precedence over its blocks. For example, types [1, 2] with blocks
     * ["x"] send allow=[1, 2] and block=[]. When both are empty, two empty lists are sent.
     */
    public LiveData<AdvertisementsResponse> getAdvertisements(List<Filter> filters) {
        List<Integer> allow = new ArrayList<>();
        List<String> block = new ArrayList<>();

        for (Filter filter: filters) {
            if (filter instanceof AdTypeFilter) {
                AdTypeFilter adTypeFilter = (AdTypeFilter)filter;
                if (adTypeFilter.getTypes().size() > 0) {
                    allow = adTypeFilter.getTypes();
                } else if (adTypeFilter.getBlocks().size() > 0) {
                    block = adTypeFilter.getBlocks();
                }
                break;
            }
        }

        MediatorLiveData<AdvertisementsResponse> result = new MediatorLiveData<>();
        // Unlike loadHistory(), a body with a non-OK code is still posted, so observers must check
        // the code themselves.
        result.addSource(mService.getAdvertisements(mMediaKey, allow, block), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "getAdvertisements() " + response.body.getCode() + ":" + response.body.getMessage());
                } else {
                    mUnit = response.body.getUnit();
                }

                result.postValue(response.body);
            } else {
                result.postValue(null);
                Log.w(TAG, "getAdvertisements() failed to get advertisement");
            }
        });
        return result;
    }

    public void setCurrentAdvertisement(Advertisement advertisement) {
        mCurrentAdvertisement.setValue(advertisement);
    }

    public LiveData<Advertisement> getCurrentAdvertisement() {
        return mCurrentAdvertisement;
    }

    /**
     * Posts the body whatever its code. A transport failure posts null without logging.
     */
    public LiveData<AdvertisementResponse> getAdvertisement(String key) {
        MediatorLiveData<AdvertisementResponse> result = new MediatorLiveData<>();
        result.addSource(mService.getAdvertisement(mMediaKey, key), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "getAdvertisement() " + response.body.getCode() + ":" + response.body.getMessage());
                }

                result.postValue(response.body);
            } else {
                result.postValue(null);
            }
        });
        return result;
    }

    public LiveData<JoinResponse> checkJoin(String adKey, String filter1, String filter2) {
        MediatorLiveData<JoinResponse> result = new MediatorLiveData<>();
        // The adid comes from getAdid() when the call is made, so the filters and id are fixed at
        // request time.
        result.addSource(mService.checkJoin(mMediaKey, adKey, mUserId, getAdid(), filter1, filter2), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                // The ad counts as joined on any HTTP success, whatever the code. It counts as
                // complete only when the join status is JOIN_COMPLETE.
                mLocalJoinList.add(adKey);

                Join join = response.body.getJoin();
                if (join != null && join.getStatus() == Participation.JOIN_COMPLETE) {
                    mLocalCompleteList.add(adKey);
                }

                result.postValue(response.body);

                //참여하지 못한 상황에도 필터로 참여 목록을 체크해야하는 광고가 있음.
                if (response.body.getCode() != GadResponse.CODE_OK) {
                    // Only ALREADY_JOINED records the participation filter here. Other non-zero
                    // codes leave the participation list unchanged.
                    if (response.body.getCode() == GadResponse.ALREADY_JOINED) {
                        // Only filter1 is recorded. A null participation, or an empty or null
                        // filter1, adds nothing.
                        if (response.body.getParticipation() != null) {
                            String filter = response.body.getParticipation().getFilter1();
                            if (!TextUtils.isEmpty(filter)) {
                                mLocalParticipationList.add(filter);
                            }
                        }
                    }
                }
            } else {
                result.postValue(null);
                Log.w(TAG, "checkJoin() failed to get history");
            }
        });
        return result;
    }

    /**
     * Unlike checkJoin(), local lists change only when the code is CODE_OK: the ad key goes into
     * the complete list and a non-empty filter1 into the participation list.
     */
    public LiveData<RewardResponse> requestComplete(String adKey, String filter) {
        MediatorLiveData<RewardResponse> result = new MediatorLiveData<>();
        result.addSource(mService.requestComplete(mMediaKey, adKey, mUserId, getAdid(), filter), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "requestComplete() " + response.body.getCode() + ":" + response.body.getMessage());
                } else {
                    mLocalCompleteList.add(adKey);

                    if (response.body.getParticipation() != null) {
                        String filter1 = response.body.getParticipation().getFilter1();
                        if (!TextUtils.isEmpty(filter1)) {
                            mLocalParticipationList.add(filter1);
                        }
                    }
                }

                result.postValue(response.body);
            } else {
                result.postValue(null);
                Log.w(TAG, "requestComplete() failed to complete");
            }
        });
        return result;
    }

    /**
     * These local mutators update only the persisted lists and make no server call.
     */
    public void missionInProgress(String adKey) {
        mLocalMissionList.add(adKey);
    }

    public void resetMissionProgress(String adKey) {
        mLocalMissionList.remove(adKey);
    }

    public void completeLocally(String adKey) {
        mLocalCompleteList.add(adKey);
    }

    public void hideAdvertisement(String adKey) {
        mLocalHiddenList.add(adKey);
    }

    public void addParticipation(String filter) {
        mLocalParticipationList.add(filter);
    }

    /**
     * Adds every filter in the array in one call to the list's addAll.
     */
    public void addParticipations(String[] filters) {
        mLocalParticipationList.addAll(filters);
    }

    public void clearParticipation() {
        mLocalParticipationList.clear();
    }

    //request mission
    public LiveData<MissionResponse> submitMission(String key, String account, CharSequence aux, MultipartBody.Part[] images) {
        // The request sends the account given as an argument rather than the stored mAccount.
        MediatorLiveData<MissionResponse> result = new MediatorLiveData<>();
        result.addSource(mService.submitMission(mMediaKey, key, mUserId, account, aux, images), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                // The ad is marked as an in-progress mission on any HTTP success with a body, even
                // when the code is not CODE_OK.
                mLocalMissionList.add(key);
                result.postValue(response.body);

                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "submitMission() " + response.body.getCode() + ":" + response.body.getMessage());
                }
            } else {
                // When a transport error message contains "Broken pipe", a built MissionResponse
                // carries the HTTP code and a message asking the user to check the attachment
                // size. All other failures post null.
                if (response != null && response.errorMessage != null && response.errorMessage.contains("Broken pipe")) {
                    MissionResponse mr = new MissionResponse();
                    mr.setCode(response.code);
                    mr.setMessage("첨부파일 용량을 초과하지 않았는지 다시 확인 바랍니다.");

                    result.postValue(mr);
                } else {
                    result.postValue(null);
                }

                Log.w(TAG, "submitMission() failed to complete");
            }
        });

        return result;
    }

    /**
     * Holds "" until setup() loads the stored value, which may be null.
     */
    private String mAccount = "";
    public String getAccount() {
        return mAccount;
    }
    /**
     * The preference is written before the field changes. An empty or null account also calls
     * removeHistory(false), which here only logs and returns null.
     */
    public void setAccount(String account) {
        mPreference.edit().putString(PREF_ACCOUNT, account).apply();
        this.mAccount = account;

        if (TextUtils.isEmpty(account)) {   //계정정보를 제거한 경우
            removeHistory(false);
        }
    }

    public String getAdid() {
        // Returns "unknown" when no preference file exists yet or no id has been stored; a null id
        // stored through setAdId() reads back as "".
        return mPreference != null ? mPreference.getString(PREF_ADID, "unknown") : "unknown";
    }

    public LiveData<Inquiry> inquire(String adKey, String message, MultipartBody.Part inquiryFile) {
        MediatorLiveData<Inquiry> result = new MediatorLiveData<>();
        LiveData<ApiResponse<InquiryResponse>> source;

        // Picks the service overload by whether a file is attached. Only a CODE_OK body's Inquiry
        // is posted; any other result posts null.
        if (inquiryFile != null) {
            source = mService.inquire(mMediaKey, adKey, mUserId, getAccount(), message, inquiryFile);
        } else {
            source = mService.inquire(mMediaKey, adKey, mUserId, getAccount(), message);
        }

        result.addSource(source, response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() == GadResponse.CODE_OK) {
                    result.postValue(response.body.getInquiry());
                } else {
                    Log.w(TAG, "inquiry() " + response.body.getCode() + ":" + response.body.getMessage());
                    result.postValue(null);
                }
            } else {
                Log.w(TAG, "inquiry() failed to inquire");
                result.postValue(null);
            }
        });
        return result;
    }

    /**
     * Posts the body whatever its code and leaves the local lists unchanged.
     */
    public LiveData<JoinListResponse> getJoinList() {
        MediatorLiveData<JoinListResponse> result = new MediatorLiveData<>();
        result.addSource(mService.getJoinList(mMediaKey, mUserId), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "getJoinList() " + response.body.getCode() + ":" + response.body.getMessage());
                }

                result.postValue(response.body);
            } else {
                Log.w(TAG, "getJoinList() failed to get join list");
                result.postValue(null);
            }
        });
        return result;
    }

    public LiveData<RewardListResponse> getRewards() {
        MediatorLiveData<RewardListResponse> result = new MediatorLiveData<>();
        result.addSource(mService.getRewards(mMediaKey, mUserId), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "getRewards() " + response.body.getCode() + ":" + response.body.getMessage());
                } else {
                    // On CODE_OK, each reward item's advertisement key is added to the local
                    // complete list, so ads rewarded on the server also show as complete here.
                    Stream.of(response.body.getItems()).forEach(i -> mLocalCompleteList.add(i.getAdvertisement().getKey()));
                }

                result.postValue(response.body);
            } else {
                result.postValue(null);
                Log.w(TAG, "getRewards() failed to get reward list");
            }
        });
        return result;
    }

    /**
     * Posts the body whatever its code and leaves the local mission list unchanged.
     */
    public LiveData<MissionListResponse> getMissions() {
        MediatorLiveData<MissionListResponse> result = new MediatorLiveData<>();
        result.addSource(mService.getMissions(mMediaKey, mUserId), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "getMissions() " + response.body.getCode() + ":" + response.body.getMessage());
                }
                result.postValue(response.body);
            } else {
                result.postValue(null);
                Log.w(TAG, "getMissions() failed to get mission list");
            }
        });
        return result;
    }

    //local history
    public void clearLocalHistory() {
        // Clears all five lists but leaves the account, the adid, the history flag and the mode in
        // the preference file.
        mLocalJoinList.clear();
        mLocalMissionList.clear();
        mLocalCompleteList.clear();
        mLocalHiddenList.clear();
        mLocalParticipationList.clear();
    }
    public void clearHiddenList() {
        mLocalHiddenList.clear();
    }

    /**
     * Logs and returns null on every call, so callers must not observe the result without checking
     * for null.
     */
    public LiveData<GadResponse> removeHistory(boolean all) {
        Log.d(TAG, "not debug mode!");
        return null;
    }

    /**
     * Return the list objects themselves, which are null before setup() and replaced by each later
     * setup() call.
     */
    public LiveData<ArrayList<String>> getLocalJoinList() {
        return mLocalJoinList;
    }

    public LiveData<ArrayList<String>> getLocalMissionList() {
        return mLocalMissionList;
    }

    public LiveData<ArrayList<String>> getLocalCompleteList() {
        return mLocalCompleteList;
    }

    public LiveData<ArrayList<String>> getHiddenList() {
        return mLocalHiddenList;
    }

    public LiveData<ArrayList<String>> getLocalParticipationList() {
        return mLocalParticipationList;
    }

    /**
     * Posts the body whatever its code and changes no local list.
     */
    public LiveData<RewardResponse> action(String adKey, String filter) {
        MediatorLiveData<RewardResponse> result = new MediatorLiveData<>();
        result.addSource(mService.action(mMediaKey, adKey, mUserId, getAdid(), filter), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                result.postValue(response.body);

                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "action() " + response.body.getCode() + ":" + response.body.getMessage());
                }
            } else {
                result.postValue(null);

                Log.w(TAG, "action() failed to complete");
            }
        });
        return result;
    }

    /**
     * Posts whatever body the service gives, which is null on a transport failure. No code is
     * checked and no media key is sent.
     */
    public LiveData<ScriptResponse> getScript(String name) {
        MediatorLiveData<ScriptResponse> result = new MediatorLiveData<>();
        result.addSource(mService.getScript(name), response -> {
            result.postValue(response != null ? response.body : null);
        });
        return result;
    }

    /**
     * A separate public overload that fetches a script for mMediaKey. It does not touch the
     * preference file or the lists that the private setup() builds.
     */
    public LiveData<ScriptResponse> setup() {
        MediatorLiveData<ScriptResponse> result = new MediatorLiveData<>();
        result.addSource(mService.setup(mMediaKey), response -> {
            result.postValue(response != null ? response.body : null);
        });
        return result;
    }

    /**
     * When no service exists, the returned LiveData has no source and never emits, unlike the
     * request methods that would throw.
     */
    public LiveData<ScriptResponse> prepare() {
        MediatorLiveData<ScriptResponse> result = new MediatorLiveData<>();

        if (isValid()) {
            result.addSource(mService.prepare(mMediaKey), response -> {
                result.postValue(response != null ? response.body : null);
            });
        }
        return result;
    }

    /**
     * Forwards the given time string and posts the body, or null when there is no response.
     */
    public LiveData<GadResponse> log(String time) {
        MediatorLiveData<GadResponse> result = new MediatorLiveData<>();
        result.addSource(mService.log(time), response -> {
            result.postValue(response != null ? response.body : null);
        });
        return result;
    }


    /**
     * Replaces the target on each call; getTarget() returns null until the first call.
     */
    public void setUserInfo(String name, int age) {
        mTarget = new Target(name, age);
    }

    public Target getTarget() {
        return mTarget;
    }

    public void setApiMode(boolean apiMode) {
        mApiMode = apiMode;
    }

    /**
     * When called before init(), the mode is written to the "com.ralnezo.sdk" file. After setup(),
     * getMode() reads whichever file setup chose.
     */
    public void setMode(Context context, String mode) {
        // Called before init(), this creates the shared "com.ralnezo.sdk" file. A later setup()
        // may switch to a file named after the media key, where this mode is absent.
        if (mPreference == null) {
            mPreference = context.getSharedPreferences("com.ralnezo.sdk", Context.MODE_PRIVATE);
        }

        mPreference.edit().putString("gad_mode", mode).apply();
    }

    public String getMode() {
        // Needs mPreference from setup() or setMode(); returns "" when no mode is stored in the
        // current file.
        return mPreference.getString("gad_mode", "");
    }

    public boolean isApiMode() {
        return mApiMode;
    }

    /**
     * Replaces the service used by later requests; LiveData from earlier requests stays on the old
     * service. It makes isValid() true even before setup(), while mPreference and the lists stay
     * null.
     */
    public void useDebugServer(Context context, boolean use) {
        mService = new ApiClient(context, use).service;
    }

    /**
     * Sends only the ad key, without media key or user id, and records nothing locally.
     */
    public LiveData<GadResponse> publishAdvertisement(String adKey) {
        MediatorLiveData<GadResponse> result = new MediatorLiveData<>();
        result.addSource(mService.publishAdvertisement(adKey), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                result.postValue(response.body);

                if (response.body.getCode() != GadResponse.CODE_OK) {
                    Log.w(TAG, "publishAdvertisement() " + response.body.getCode() + ":" + response.body.getMessage());
                }
            } else {
                result.postValue(null);

                Log.w(TAG, "publishAdvertisement() failed to complete");
            }
        });
        return result;
    }
}
