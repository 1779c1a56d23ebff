/*
 * Robolectric tests of the in-app offer page that opens over the ad detail. Each test starts from
 * the host that GadTestSupport sets up, opens the detail for "ad-participation" through
 * AdDetailTest, joins it and waits until the full-screen GadPerformFragment has its advertisement.
 * The tests then check the page and hidden-page WebViews, completion through the page's JavaScript
 * interface with the reward recorded on the server, and what a back press does before and after
 * completion. perform() looks the fragment up again on every call, so a null result means it has
 * been removed.
 */
package com.ralnezo.sdk.ui;

import static com.ralnezo.sdk.GadTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralnezo.sdk.GadTestSupport;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.ui.fragment.GadPerformFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The in-app ("GAD") offer: joining ad-participation opens GadPerformFragment over the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class GadPerformTest {

    private Application app;
    private GadDialogActivity activity;

    @Before
    public void setUp() {
        app = GadTestSupport.setUpHost();
        activity = AdDetailTest.open(AdDetailTest.fetch("ad-participation"), null);
        AdDetailTest.join(activity);
        // Both parts are checked because the tests read views that depend on the loaded
        // advertisement right after setUp; the fragment being attached is not enough on its own.
        waitUntil(() -> perform() != null && perform().advertisement != null);
    }

    private GadPerformFragment perform() {
        // The fragment is found through its container id rather than kept in a field, so a removed
        // fragment shows up as null here.
        return (GadPerformFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_full);
    }

    private AlertDialog back() {
        // The back press goes through the dispatcher, so whatever handler the fragment or activity
        // registered decides the outcome.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Idling the main looper runs the posted back handling, so any dialog it opens is shown
        // before it is read below.
        ShadowLooper.idleMainLooper();
        // getLatestDialog gives null when no dialog has been shown in the test, and the most
        // recent one otherwise; a dialog that is not an AlertDialog would fail the cast.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void offerPageRunsInAppAndItsCompletionEarnsTheReward() {
        GadPerformFragment p = perform();
        ShadowWebView page = shadowOf(p.performBinding.webView);
        // The page URL carries the ad key both in its path (/offer/<key>) and as gad_adKey, plus
        // the user id as gad_uid.
        Uri url = Uri.parse(page.getLastLoadedUrl());
        assertEquals("/offer/ad-participation", url.getPath());
        assertEquals("ad-participation", url.getQueryParameter("gad_adKey"));
        assertEquals(GadTestSupport.USER, url.getQueryParameter("gad_uid"));
        ShadowWebView hidden = shadowOf(p.performBinding.hiddenWebView);
        // The hidden WebView gets its script asynchronously, so the test waits for it and then
        // only checks that it names the "#attend" selector.
        waitUntil(() -> hidden.getLastEvaluatedJavascript() != null);
        assertTrue(hidden.getLastEvaluatedJavascript().contains("#attend"));

        // The page's script calls window.gad.complete().
        ((GadPerformFragment.CompleteInterface) page.getJavascriptInterface("gad")).complete();
        // Completion is handled asynchronously; the visible completion panel is the signal that
        // the message is set and the reward has been sent.
        waitUntil(() -> p.performBinding.shapeComplete.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.msg_ad_complete), p.performBinding.complete.getText().toString());
        // get(0) throws if no reward was recorded, so this line also proves that exactly the
        // completion produced one.
        assertEquals("ad-participation", GadTestSupport.server.rewards(GadTestSupport.MEDIA, GadTestSupport.USER)
                .get(0).getAsJsonObject("advertisement").get("key").getAsString());

        // After completion a back press asks nothing (no dialog at all in this test) and removes
        // the fragment, leaving the detail underneath.
        assertNull(back());
        assertNull(perform());
        assertNotNull(AdDetailTest.detail(activity));
    }

    @Test
    public void backBeforeCompletionAsksCancelStaysQuitLeaves() {
        AlertDialog dialog = back();
        assertEquals(app.getString(R.string.msg_force_ad_quit), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button is the "stay" choice: the fragment must still be there afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(perform());

        // A second back press opens a fresh quit dialog; its negative button leaves the page
        // without a reward, and the activity stays open because the detail is still underneath.
        back().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(perform());
        assertTrue(GadTestSupport.server.rewards(GadTestSupport.MEDIA, GadTestSupport.USER).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void apiModeOfferJoinsAtOnceAndLeavingItFinishes() {
        // Opened with no fetched ad and args(key, true), the activity joins at once; a fresh
        // activity replaces the one from setUp, and perform() reads the new one through the field.
        activity = AdDetailTest.open(null, AdDetailTest.args("ad-participation", true));
        waitUntil(() -> perform() != null && perform().advertisement != null);
        back().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Unlike the normal flow, quitting the offer here finishes the whole activity.
        assertTrue(activity.isFinishing());
    }
}
