package com.ralnezo.sdk.repo;

import static com.ralnezo.sdk.GadTestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.filter.AdTypeFilter;
import com.ralnezo.sdk.filter.Target;
import com.ralnezo.sdk.model.*;
import com.ralnezo.sdk.service.ApiService;
import com.ralnezo.sdk.util.Utils;
import com.ralnezo.sdk.viewmodel.GadViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The host's calls through Gad.getRepository() and GadViewModel against the ad server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GadRepositoryTest {

    private Application app;
    private GadRepository repo;

    @Before
    public void setUp() {
        app = setUpHost();
        repo = Gad.getRepository();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private GadRepository fresh(String media, String uid, boolean vari) {
        GadRepository r = new GadRepository();
        r.init(app, media, uid, vari);
        return r;
    }

    private static MultipartBody.Part image(String name) {
        return MultipartBody.Part.createFormData("upload", name, RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2}));
    }

    private static List<List<String>> watch(LiveData<ArrayList<String>> list) {
        List<List<String>> seen = new ArrayList<>();
        list.observeForever(v -> seen.add(new ArrayList<>(v)));
        return seen;
    }

    private static List<String> l(String... s) {
        return Arrays.asList(s);
    }

    private static void assertSilent(LiveData<?> data) {
        boolean[] answered = {false};
        data.observeForever(v -> answered[0] = true);
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(answered[0]);
    }

    // ---- one test a job ----

    @Test
    public void initStoresMediaAndUidAndSendsTheDeviceHeaders() {
        SharedPreferences p = prefs(MEDIA);
        assertEquals(MEDIA, p.getString("media", null));
        assertEquals(USER, p.getString("uid", null));
        waitUntil(() -> p.contains("adid"));
        assertEquals("unknown", repo.getAdid());

        assertEquals(0, await(repo.getAdvertisements()).getCode());
        Map<String, String> h = server.lastHeaders();
        assertEquals(app.getPackageName(), h.get("gad-package"));
        assertEquals(String.valueOf(Utils.getAppCode(app)), h.get("gad-code"));
        assertEquals("0.6.5", h.get("gad-version"));
        assertTrue(h.get("gad-emulator").matches("true|false"));
        assertEquals("device-1", h.get("gad-aid"));
        assertEquals("", h.get("gad-widevine"));
    }

    @Test
    public void accountSurvivesANewRepositoryAndUserInfoSetsTheTarget() {
        GadViewModel vm = new GadViewModel(app);
        vm.setAccount("me@example.com");
        assertEquals("me@example.com", fresh(MEDIA, USER, false).getAccount());
        vm.setAccount("");
        assertEquals("", fresh(MEDIA, USER, false).getAccount());
        assertNull(vm.removeHistory(false));

        TargetInfo target = await(repo.getAdvertisement("ad-install-target")).getAdvertisement().getTarget();
        repo.setUserInfo("M", 25);
        assertTrue(target.isValid(vm.getUserInfo()));
        repo.setUserInfo("F", 25);
        assertFalse(target.isValid(vm.getUserInfo()));
    }

    @Test
    public void modeGoesToTheSharedFileBeforeInitAndDebugServerSwitchesTheBase() {
        GadRepository r = new GadRepository();
        r.setMode(app, "api");
        assertEquals("api", prefs("com.ralnezo.sdk").getString("gad_mode", null));
        assertEquals("api", r.getMode());

        repo.useDebugServer(app, true);
        await(repo.getAdvertisements());
        assertEquals("dev", server.lastBase());
        repo.useDebugServer(app, false);
        await(repo.getAdvertisements());
        assertEquals("live", server.lastBase());
    }

    @Test
    public void localListsPersistAndNotifyTheirObservers() {
        GadViewModel vm = new GadViewModel(app);
        List<List<String>> mission = watch(vm.getLocalMissionList()), hidden = watch(vm.getHiddenList()),
                complete = watch(vm.getLocalCompleteList()), part = watch(vm.getLocalParticipationList());
        vm.missionInProgress("a");
        vm.completeLocally("b");
        vm.hideAdvertisement("c");
        vm.addParticipation("d");
        vm.addParticipations(new String[]{"e", "d"});
        GadRepository again = fresh(MEDIA, USER, false);
        assertEquals(l("a"), again.getLocalMissionList().getValue());
        assertEquals(l("b"), again.getLocalCompleteList().getValue());
        assertEquals(l("c"), again.getHiddenList().getValue());
        assertEquals(l("d", "e"), again.getLocalParticipationList().getValue());

        vm.resetMissionProgress("a");
        vm.clearHiddenList();
        repo.clearParticipation();
        again = fresh(MEDIA, USER, false);
        assertEquals(l(), again.getLocalMissionList().getValue());
        assertEquals(l(), again.getHiddenList().getValue());
        assertEquals(l(), again.getLocalParticipationList().getValue());
        assertEquals(l("b"), again.getLocalCompleteList().getValue());

        repo.clearLocalHistory();
        assertEquals(l(), fresh(MEDIA, USER, false).getLocalCompleteList().getValue());
        assertEquals(Arrays.asList(l(), l("a"), l(), l()), mission);
        assertEquals(Arrays.asList(l(), l("c"), l(), l()), hidden);
        assertEquals(Arrays.asList(l(), l("b"), l()), complete);
        assertEquals(Arrays.asList(l(), l("d"), l("d", "e"), l(), l()), part);
    }

    @Test
    public void listAndOneAdvertisement() {
        AdvertisementsResponse list = await(repo.getAdvertisements());
        assertEquals(8, list.getItems().size());
        assertEquals("P", repo.getPointUnit());
        assertEquals(Advertisement.TYPE_MISSION, await(repo.getAdvertisement("ad-mission")).getAdvertisement().getType());
        assertEquals(12, await(repo.getAdvertisement("nope")).getCode());
    }

    @Test
    public void joinCompleteAndTheListsTheServerKeeps() {
        JoinResponse join = await(repo.checkJoin("ad-install", "gad-sdk-info", "0.6.5"));
        assertEquals(0, join.getCode());
        assertEquals(l("ad-install"), repo.getLocalJoinList().getValue());
        assertEquals(l(), repo.getLocalCompleteList().getValue());
        assertEquals("gad-sdk-info", server.lastFields("join").get("filter1").get(0));

        RewardResponse reward = await(repo.requestComplete("ad-install", "gad-sdk-complete-info"));
        assertEquals(100, reward.getReward().getReward_point());
        assertEquals(l("ad-install"), repo.getLocalCompleteList().getValue());
        assertEquals(l("ad-install"), repo.getLocalParticipationList().getValue());

        repo.clearLocalHistory();
        assertEquals(1, await(repo.checkJoin("ad-install", null, null)).getJoin().getStatus());
        assertEquals(l("ad-install"), repo.getLocalCompleteList().getValue());

        assertEquals(1, await(repo.getJoinList()).getItems().get(0).getStatus());
        repo.clearLocalHistory();
        assertEquals(1, await(repo.getRewards()).getItems().size());
        assertEquals(l("ad-install"), repo.getLocalCompleteList().getValue());
        assertEquals(l("ad-install"), Arrays.asList(await(repo.loadHistory()).getHistories()));
    }

    @Test
    public void actionMissionAndMissionList() {
        assertEquals(200, await(repo.action("ad-action", "4")).getReward().getReward_point());
        assertEquals(22, await(repo.action("ad-action", "4")).getCode());

        MissionResponse mission = await(repo.submitMission("ad-mission", "me@example.com", "memo", new MultipartBody.Part[]{image("a.png")}));
        assertEquals(0, mission.getCode());
        assertEquals("me@example.com", mission.getMission().getEmail());
        assertEquals("memo", mission.getMission().getComment());
        assertEquals(l("ad-mission"), repo.getLocalMissionList().getValue());
        assertEquals(24, await(repo.submitMission("ad-mission", "me@example.com", "memo", new MultipartBody.Part[]{image("a.png")})).getCode());
        assertEquals(1, await(repo.getMissions()).getItems().size());
    }

    @Test
    public void inquiryWithAndWithoutAFile() {
        repo.setAccount("me@example.com");
        Inquiry plain = await(repo.inquire("ad-install", "hello", null));
        assertEquals("hello", plain.getMessage());
        assertEquals("me@example.com", plain.getEmail());
        assertEquals("ad-install", plain.getAdvertisement());
        Inquiry withFile = await(repo.inquire("", "with file", image("shot.png")));
        assertEquals("with file", withFile.getMessage());
        assertEquals(l("shot.png"), server.lastFields("inquiry").get("upload"));
        assertNull(await(repo.inquire("", " ", null)));
    }

    @Test
    public void scriptsLogAndPublish() {
        assertTrue(await(repo.getScript("ad-participation")).getScript().contains("#attend"));
        assertEquals(12, await(repo.getScript("none")).getCode());
        GadViewModel vm = new GadViewModel(app);
        assertEquals("window.gadSetup = {media: 'demo-media'};", await(vm.setup()).getScript());
        ScriptResponse prepared = await(vm.prepare());
        assertEquals(0, prepared.getCode());
        assertEquals("", prepared.getScript());
        assertEquals(0, await(repo.log("2024-01-01")).getCode());
        assertEquals(l("2024-01-01"), server.logs());
        assertEquals(0, await(vm.publishAdvertisement("ad-cps")).getCode());
        assertEquals(12, await(repo.publishAdvertisement("nope")).getCode());
        assertEquals(new java.util.LinkedHashSet<>(l("ad-cps")), server.published());
    }

    // ---- branches the code's comments name ----

    @Test
    public void sharedFileOnlyWithVariAndAUidAndModeFollowsTheChosenFile() {
        fresh(MEDIA, "u2", true);
        assertEquals("u2", prefs("com.ralnezo.sdk").getString("uid", null));
        GadRepository other = fresh("m2", null, true);
        assertEquals("m2", prefs("m2").getString("media", null));
        assertEquals(MEDIA, prefs("com.ralnezo.sdk").getString("media", null));
        other.setMode(app, "x");
        assertEquals("x", prefs("m2").getString("gad_mode", null));
        assertFalse(prefs("com.ralnezo.sdk").contains("gad_mode"));
    }

    @Test
    public void onlyTheFirstTypeFilterCountsAndTypesWinOverBlocks() {
        AdTypeFilter both = new AdTypeFilter(), blocks = new AdTypeFilter(), types = new AdTypeFilter();
        both.types = Arrays.asList(1, 2);
        both.blocks = l("ad-install");
        assertEquals(3, await(repo.getAdvertisements(Arrays.asList(both))).getItems().size());
        assertNull(server.lastFields("advertisements").get("block"));
        blocks.blocks = l("ad-cps");
        types.types = Arrays.asList(0);
        List<Advertisement> items = await(repo.getAdvertisements(Arrays.asList(blocks, types))).getItems();
        assertEquals(7, items.size());
        assertTrue(items.stream().noneMatch(a -> a.getKey().equals("ad-cps")));
    }

    @Test
    public void unknownMediaKeepsTheUnitPostsTheListBodyAndNoHistory() {
        GadRepository r = fresh(MEDIA, USER, false);
        assertNull(r.getPointUnit());
        await(r.getAdvertisements());
        r.init(app, "nope", USER, false);
        assertEquals(11, await(r.getAdvertisements()).getCode());
        assertEquals("P", r.getPointUnit());
        assertNull(await(r.loadHistory()));
    }

    @Test
    public void checkJoinAddsParticipationOnlyOnCode22() {
        await(repo.checkJoin("ad-launch", null, null));
        await(repo.requestComplete("ad-launch", null));
        GadRepository other = fresh(MEDIA, "user-2", false);
        other.clearLocalHistory();
        JoinResponse taken = await(other.checkJoin("ad-launch", null, null));
        assertEquals(22, taken.getCode());
        assertEquals(l("ad-launch"), other.getLocalParticipationList().getValue());
        assertEquals(l(), other.getLocalCompleteList().getValue());
        assertEquals(12, await(other.checkJoin("nope", null, null)).getCode());
        assertEquals(l("ad-launch", "nope"), other.getLocalJoinList().getValue());
        assertEquals(l("ad-launch"), other.getLocalParticipationList().getValue());
    }

    @Test
    public void refusedCompletionLeavesTheListsButAFailedMissionStillMarksProgress() {
        await(repo.checkJoin("ad-install", null, null));
        await(repo.requestComplete("ad-install", null));
        repo.clearLocalHistory();
        assertEquals(22, await(repo.requestComplete("ad-install", null)).getCode());
        assertEquals(l(), repo.getLocalCompleteList().getValue());
        assertEquals(l(), repo.getLocalParticipationList().getValue());
        assertEquals(13, await(repo.submitMission("ad-install", null, null, new MultipartBody.Part[]{image("a.png")})).getCode());
        assertEquals(l("ad-install"), repo.getLocalMissionList().getValue());
    }

    @Test
    public void prepareNeverAnswersBeforeSetupButDoesAfterUseDebugServer() {
        GadRepository r = new GadRepository();
        assertEquals("unknown", r.getAdid());
        assertSilent(r.prepare());
        r.useDebugServer(app, false);
        assertEquals(11, await(r.prepare()).getCode());
    }

    @Test
    public void preferenceListIgnoresDuplicatesAndAbsentRemovals() {
        PreferenceStringList<String> list = new PreferenceStringList<>(prefs("lists"), "k");
        List<List<String>> seen = watch(list);
        list.add("x");
        list.add("x");
        list.addAll(new String[]{"x", "y"});
        list.remove("z");
        list.remove("x");
        assertEquals(Arrays.asList(l(), l("x"), l("x", "y"), l("y")), seen);
    }

    @Test
    public void targetBoundsAreInclusiveAndAnyOtherSexIsFemale() {
        TargetInfo t = new TargetInfo();
        assertTrue(t.isValid(null));
        t.sex = 3;
        t.age_from = 20;
        t.age_to = 30;
        assertTrue(t.isValid(new Target("f", 20)));
        assertTrue(t.isValid(new Target("F", 30)));
        assertFalse(t.isValid(new Target("F", 19)));
        assertFalse(t.isValid(new Target("F", 31)));
        assertFalse(t.isValid(new Target("M", 25)));
        assertFalse(t.isValid(null));
    }

    interface Shapes {
        String plain();
        LiveData<String> notWrapped();
        LiveData<ApiResponse> raw();
        @retrofit2.http.GET("log") retrofit2.Call<GadResponse> call();
    }

    private static Retrofit.Builder retrofit(String base) {
        return new Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create());
    }

    @Test
    public void callAdapterTurnsErrorsIntoResponsesAndDropsCancelledCalls() throws Exception {
        LiveDataCallAdapterFactory factory = new LiveDataCallAdapterFactory();
        Retrofit r = retrofit("http://localhost:18765/none/").addCallAdapterFactory(factory).build();
        assertNull(factory.get(Shapes.class.getDeclaredMethod("plain").getGenericReturnType(), new Annotation[0], r));
        for (String m : new String[]{"notWrapped", "raw"}) {
            Type type = Shapes.class.getDeclaredMethod(m).getGenericReturnType();
            assertThrows(IllegalArgumentException.class, () -> factory.get(type, new Annotation[0], r));
        }
        ApiResponse<ScriptResponse> notFound = await(r.create(ApiService.class).setup(MEDIA));
        assertEquals(500, notFound.code);
        assertEquals("HTTP 404 Not Found", notFound.errorMessage);
        assertNull(notFound.body);
        ApiService down = retrofit("http://127.0.0.1:1/").addCallAdapterFactory(factory).build().create(ApiService.class);
        ApiResponse<ScriptResponse> failed = await(down.setup(MEDIA));
        assertEquals(500, failed.code);
        assertNotNull(failed.errorMessage);

        retrofit2.Call<GadResponse> call = retrofit("http://localhost:18765/live/").build().create(Shapes.class).call();
        call.cancel();
        assertSilent(new LiveDataCallAdapter<GadResponse>(GadResponse.class).adapt(call));
    }
}
