package com.ralnezo.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.ui.GadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The example host: it starts the ad server stand-in, gives the device an ANDROID_ID, inits the
 * SDK, launches GadActivity, lets the list load and prints the titles the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostTest {

    @Test
    public void gadActivityListsTheServedAds() {
        android.app.Application app = GadTestSupport.setUpHost();
        GadActivity activity = Robolectric.buildActivity(GadActivity.class, new Intent(app, GadActivity.class)).setup().get();

        RecyclerView list = activity.findViewById(R.id.ad_list);
        GadTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            GadTestSupport.waitUntil(() -> true);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        titles.forEach(title -> System.out.println("listed: " + title));

        // The user has set no info, so the two ads with a target are left out.
        assertEquals(Arrays.asList("출석 체크 이벤트", "Example Game 설치", "Example Shop 실행", "리뷰 작성 미션", "회원가입 액션", "쇼핑 적립"), titles);
    }
}
