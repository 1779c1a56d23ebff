/*
 * Retrofit builds one HTTP request from each annotated method against a relative path, so the
 * Retrofit instance that creates this interface fixes the base URL and how results are delivered.
 * Most calls carry the media key, and the user-scoped ones add uid. GET calls and the multipart
 * posts put their plain values in the query string. The form-encoded posts send them as body
 * fields instead.
 */
package com.ralnezo.sdk.service;

import androidx.lifecycle.LiveData;

import com.ralnezo.sdk.model.AdvertisementResponse;
import com.ralnezo.sdk.model.AdvertisementsResponse;
import com.ralnezo.sdk.model.ApiResponse;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.model.HistoryResponse;
import com.ralnezo.sdk.model.InquiryResponse;
import com.ralnezo.sdk.model.JoinListResponse;
import com.ralnezo.sdk.model.JoinResponse;
import com.ralnezo.sdk.model.MissionListResponse;
import com.ralnezo.sdk.model.MissionResponse;
import com.ralnezo.sdk.model.RewardListResponse;
import com.ralnezo.sdk.model.RewardResponse;
import com.ralnezo.sdk.model.ScriptResponse;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The ad server's API. Every call answers LiveData holding one ApiResponse (LiveDataCallAdapter).
 * Values that are not files go as query or form fields; images go as multipart parts.
 */
public interface ApiService {

    @GET("history")
    LiveData<ApiResponse<HistoryResponse>> getHistory(@Query("media") String media, @Query("adid") String adid);

    /**
     * Each list element becomes its own allow= or block= pair, and a null or empty list adds none,
     * which fits an AdTypeFilter with empty types or blocks.
     */
    @GET("advertisements")
    LiveData<ApiResponse<AdvertisementsResponse>> getAdvertisements(@Query("media") String media, @Query("allow") List<Integer> allow, @Query("block") List<String> block);

    @GET("advertisement")
    LiveData<ApiResponse<AdvertisementResponse>> getAdvertisement(@Query("media") String media, @Query("key") String key);

    @FormUrlEncoded
    @POST("join")
    LiveData<ApiResponse<JoinResponse>> checkJoin(@Field("media") String media, @Field("key") String adKey, @Field("uid") String uid, @Field("adid") String adid, @Field("filter1") String filter1, @Field("filter2") String filter2);

    @FormUrlEncoded
    @POST("complete")
    LiveData<ApiResponse<RewardResponse>> requestComplete(@Field("media") String media, @Field("key") String adKey, @Field("uid") String uid, @Field("adid") String adid, @Field("filter") String filter);

    @FormUrlEncoded
    @POST("action")
    LiveData<ApiResponse<RewardResponse>> action(@Field("media") String media, @Field("key") String adKey, @Field("uid") String uid, @Field("adid") String adid, @Field("filter") String filter);

    @Multipart
    @POST("mission")
    LiveData<ApiResponse<MissionResponse>> submitMission(@Query("media") String media, @Query("key") String key, @Query("uid") String uid, @Query("text") String text, @Query("aux") CharSequence aux, @Part MultipartBody.Part[] images);

    /**
     * Same path as the multipart overload below; this one sends every value as a form field and
     * carries no file.
     */
    @FormUrlEncoded
    @POST("inquiry")
    LiveData<ApiResponse<InquiryResponse>> inquire(@Field("media") String media, @Field("key") String adKey, @Field("uid") String uid, @Field("email") String account, @Field("message") String message);

    /**
     * With an attachment the values move to the query string and file is the single body part.
     */
    @Multipart
    @POST("inquiry")
    LiveData<ApiResponse<InquiryResponse>> inquire(@Query("media") String media, @Query("key") String adKey, @Query("uid") String uid, @Query("email") String account, @Query("message") String message, @Part MultipartBody.Part file);

    @GET("joins")
    LiveData<ApiResponse<JoinListResponse>> getJoinList(@Query("media") String media, @Query("uid") String uid);

    @GET("rewards")
    LiveData<ApiResponse<RewardListResponse>> getRewards(@Query("media") String media, @Query("uid") String uid);

    @GET("missions")
    LiveData<ApiResponse<MissionListResponse>> getMissions(@Query("media") String media, @Query("uid") String uid);

    @GET("script")
    LiveData<ApiResponse<ScriptResponse>> getScript(@Query("name") String name);

    /**
     * Answers the same ScriptResponse body as getScript, keyed by media instead of a name.
     */
    @GET("setup")
    LiveData<ApiResponse<ScriptResponse>> setup(@Query("media") String media);

    @GET("prepare")
    LiveData<ApiResponse<ScriptResponse>> prepare(@Query("media") String media);

    /**
     * Sends only the time string, with no media or user id.
     */
    @FormUrlEncoded
    @POST("log")
    LiveData<ApiResponse<GadResponse>> log(@Field("time") String time);

    /**
     * Identified by the ad key alone, with no media field.
     */
    @FormUrlEncoded
    @POST("publish")
    LiveData<ApiResponse<GadResponse>> publishAdvertisement(@Field("key") String adKey);
}
