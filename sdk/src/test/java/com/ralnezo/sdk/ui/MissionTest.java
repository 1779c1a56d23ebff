/*
 * Robolectric tests of the mission-ad screen (AdMissionFragment) and what a mission looks like
 * once it has been sent. open() joins ad-mission through the repository, opens GadActivity's ad
 * list and taps the header of the row at adapter position 3, then waits for the fragment and its
 * title. tap() clicks one of three image slots and answers the picker with a PNG whose width marks
 * it, so width() can later tell which image sits in which slot. The tests cover the submission
 * reaching the server and showing in the help desk, slot order, input checks, the storage
 * permission request and failed submissions. All tests but the permission one grant the storage
 * permission before opening.
 */
package com.ralnezo.sdk.ui;

import static com.ralnezo.sdk.GadTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.ui.fragment.AdMissionFragment;
import com.ralnezo.sdk.ui.fragment.MissionListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MissionTest {
    Application app;
    GadActivity activity;
    AdMissionFragment mission;

    @Before
    public void setUp() {
        app = setUpHost();
        // The account e-mail is expected back as the mission's "email" field.
        Gad.getRepository().setAccount("me@example.com");
    }

    /** Joins ad-mission, starts the list and taps the ad-mission row, as a user does. */
    void open() {
        // The join is awaited so it has finished before the screen is built.
        await(Gad.getRepository().checkJoin("ad-mission", null, null));
        activity = Robolectric.buildActivity(GadActivity.class, new Intent(app, GadActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.ad_list);
        waitUntil(() -> list.getChildCount() > 0);
        // Rows off screen have no view holder, so the list is scrolled to position 3 and the test
        // waits until that holder exists before clicking its header.
        list.scrollToPosition(3);
        waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.header).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("AdMissionFragment") != null);
        mission = (AdMissionFragment) activity.getSupportFragmentManager().findFragmentByTag("AdMissionFragment");
        // A non-empty title shows that the advertisement has been bound to the fragment.
        waitUntil(() -> mission.missionBinding.top.title.getText().length() > 0);
    }

    /** Taps slot i; when the picker opens, answers it with a PNG of the given width. */
    void tap(int i, int width) throws Exception {
        ((View) new ImageView[]{mission.missionBinding.image0, mission.missionBinding.image1, mission.missionBinding.image2}[i].getParent()).performClick();
        // The started picker is taken off Robolectric's queue here, so later checks for a null
        // next intent only see intents started after this tap. With width 0 it is not answered,
        // which is how the tests tap a filled slot or a slot without permission.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        if (width > 0) {
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            File png = new File(app.getCacheDir(), "p" + width + ".png");
            // Only the width varies (height 8), so width() can tell the images apart; for example
            // tap(1, 20) writes p20.png.
            ImageIO.write(new BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        }
        waitUntil(() -> true);
    }

    int width(ImageView view) {
        // An empty slot counts as width 0; a filled one is expected to hold a BitmapDrawable.
        return view.getDrawable() == null ? 0 : ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    static boolean shows(View view, String text) {
        // Searches depth first and returns on the first TextView whose whole text equals the given
        // one.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void submittedMissionReachesServerAndShowsInHelpDesk() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        assertEquals("리뷰 작성 미션", mission.missionBinding.top.title.getText().toString());
        // The requirement text is somewhere in the fragment's layout, so it is found by search
        // rather than by id.
        assertTrue(shows(mission.missionBinding.getRoot(), "캡처 이미지 1장 이상"));
        tap(0, 10);
        // Two filled slots make the server record "upload" as 2.
        tap(1, 20);
        mission.missionBinding.edit.setText("리뷰 남겼어요");
        mission.missionBinding.confirm.performClick();
        // The shown dialog is the sign that the submission has finished.
        waitUntil(() -> dialog() != null && dialog().isShowing());

        List<JsonObject> sent = server.missions(MEDIA, USER);
        assertEquals(1, sent.size());
        assertEquals("ad-mission", sent.get(0).getAsJsonObject("advertisement").get("key").getAsString());
        assertEquals("리뷰 남겼어요", sent.get(0).get("comment").getAsString());
        assertEquals("me@example.com", sent.get(0).get("email").getAsString());
        assertEquals("2", sent.get(0).get("upload").getAsString());
        assertEquals(app.getString(R.string.msg_submit_mission), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog closes the mission screen's activity.
        waitUntil(activity::isFinishing);

        // A fresh help desk activity loads the mission list from the server; the test waits until
        // the mission page has a row.
        GadActivity desk = Robolectric.buildActivity(GadActivity.class,
                new Intent(app, GadActivity.class).putExtra("destination", "GadHelpDeskFragment")).setup().get();
        FragmentManager pages = desk.getSupportFragmentManager().findFragmentByTag("GadHelpDeskFragment").getChildFragmentManager();
        waitUntil(() -> pages.getFragments().stream().anyMatch(f -> f instanceof MissionListFragment
                && ((MissionListFragment) f).missionListBinding.missionList.getChildCount() > 0));
        MissionListFragment list = (MissionListFragment) pages.getFragments().stream()
                .filter(f -> f instanceof MissionListFragment).findFirst().get();
        View row = list.missionListBinding.missionList.getChildAt(0);
        assertEquals("리뷰 작성 미션", ((TextView) row.findViewById(R.id.campaign)).getText().toString());
        // A pending mission shows its review status in the cost column.
        assertEquals("검수중", ((TextView) row.findViewById(R.id.cost)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.date)).getText().length() > 0);
        assertEquals(View.GONE, list.missionListBinding.empty.getVisibility());
    }

    @Test
    public void slotsFillInOrderAndShiftLeftOnRemoval() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        // Tapping empty slot 2 fills the first free slot: 10 goes to slot 0, then 20 to slot 1 and
        // 30 to slot 2, as the asserts below check.
        tap(2, 10); // an empty slot fills the next free one
        tap(1, 20);
        tap(2, 30);
        assertEquals(10, width(mission.missionBinding.image0));
        assertEquals(20, width(mission.missionBinding.image1));
        assertEquals(30, width(mission.missionBinding.image2));
        tap(0, 0); // a filled slot drops its image
        // Removing an image starts no picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The remaining images shift left: 20 and 30 move to slots 0 and 1 and slot 2 is empty.
        assertEquals(20, width(mission.missionBinding.image0));
        assertEquals(30, width(mission.missionBinding.image1));
        assertEquals(0, width(mission.missionBinding.image2));
    }

    @Test
    public void confirmNeedsImageAndText() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        mission.missionBinding.edit.setText("리뷰");
        mission.missionBinding.confirm.performClick();
        // Text without an image is refused with the image toast.
        assertEquals(app.getString(R.string.error_msg_image_not_found), ShadowToast.getTextOfLatestToast());
        tap(0, 10);
        mission.missionBinding.edit.setText("");
        mission.missionBinding.confirm.performClick();
        // An image with empty text is refused with the input toast.
        assertEquals(app.getString(R.string.error_msg_input_text), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
        // Neither refusal reached the server, and neither left the confirm button disabled.
        assertTrue(server.missions(MEDIA, USER).isEmpty());
        assertTrue(mission.missionBinding.confirm.isEnabled());
    }

    @Test
    public void missingPermissionIsAskedForAndRefusalShowsRationale() throws Exception {
        open();
        // Without the storage permission, a tap asks for it instead of opening the picker.
        tap(0, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // The test answers the request with a denial through onRequestPermissionsResult, as the
        // system would.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.msg_image_permission), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // After the denial a rationale dialog is shown and no picker is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void failedSubmissionShowsToastAndReenablesConfirm() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        tap(0, 10);
        mission.missionBinding.edit.setText("리뷰");
        mission.missionBinding.confirm.performClick();
        // The first submission succeeds, which leaves a pending mission for this ad.
        waitUntil(() -> dialog() != null);
        // The mission is now pending: the server refuses a second one with code 24.
        mission.missionBinding.confirm.performClick();
        // Confirm is disabled while the request is out and enabled again once it fails; the toast
        // shows the server's own message for that refusal.
        assertFalse(mission.missionBinding.confirm.isEnabled());
        waitUntil(() -> mission.missionBinding.confirm.isEnabled());
        assertEquals("이미 제출한 미션이 검수 중입니다.", ShadowToast.getTextOfLatestToast());

        server.stop(); // the next setUpHost starts it again
        // With the server stopped, the failure shows the SDK's generic error toast instead of a
        // server message.
        mission.missionBinding.confirm.performClick();
        waitUntil(() -> mission.missionBinding.confirm.isEnabled());
        assertEquals(app.getString(R.string.error_msg_ad_complete), ShadowToast.getTextOfLatestToast());
        // The count is read after stop and is still 1: neither the refused nor the failed attempt
        // added a mission.
        assertEquals(1, server.missions(MEDIA, USER).size());
    }
}
