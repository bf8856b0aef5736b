/*
 * Checks the keyword search on the select tab against the lunar library directly. days recomputes
 * the 30-day 宜 or 忌 date list, and each test taps a grid keyword and compares the intent started
 * for DateAcitivity. Most tests switch ads off through the static MyApplication.sIsOpen, which
 * adsBackOn restores after each test because the flag is shared. The last two keep ads on: from
 * the third tap, a tap may wait for the rewarded video, and leaving during that wait must start
 * nothing.
 */
package com.sq.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sq.calendar.activity.DateAcitivity;
import com.sq.calendar.activity.MainActivity;
import com.sq.calendar.bean.LunarBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SelectTest {

    @After
    public void adsBackOn() {
        MyApplication.sIsOpen = true;
    }

    /** The coming 30 days whose 宜 (yi) or 忌 list holds name, straight from the almanac. */
    private static List<String> days(boolean yi, String name) {
        List<String> days = new ArrayList<>();
        // This uses the same start date and 30-day span as MainActivity, so both lists agree
        // unless the test runs across midnight.
        Solar today = Solar.fromDate(new Date());
        for (int i = 0; i < 30; i++) {
            Lunar lunar = today.next(i).getLunar();
            if ((yi ? lunar.getDayYi() : lunar.getDayJi()).contains(name)) {
                days.add(today.next(i).toYmd());
            }
        }
        return days;
    }

    private static MainActivity launchWithoutAds() {
        MyApplication.sIsOpen = false;
        return Launcher.launch();
    }

    private static Intent opened(MainActivity activity) {
        // Robolectric's getNextStartedActivity takes the next started intent off the queue. Each
        // call therefore sees a new intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensResults(Intent intent, boolean yi, String name, List<String> days) {
        assertEquals(DateAcitivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(days, intent.getStringArrayListExtra("data"));
        // The default is !yi, so a missing extra fails the check whichever way yi goes.
        assertEquals(yi, intent.getBooleanExtra("yi", !yi));
        assertEquals(name, intent.getStringExtra("name"));
        LunarBean today = (LunarBean) intent.getSerializableExtra("today");
        // The result screen uses today's bean to show the start date.
        assertEquals(Solar.fromDate(new Date()).toYmd(), today.getRetdata().getHl_yangli());
    }

    @Test
    public void yiKeywordOpensTheDaysThatAllowIt() {
        MainActivity activity = launchWithoutAds();
        List<String> days = days(true, "祭祀");
        assertTrue(Launcher.tap(activity.findViewById(R.id.select_gv_sacrifice), "祭祀"));
        assertOpensResults(opened(activity), true, "祭祀", days);
    }

    @Test
    public void jiToggleSearchesTheJiLists() {
        MainActivity activity = launchWithoutAds();
        activity.findViewById(R.id.select_toggle).performClick();
        GridView hot = activity.findViewById(R.id.select_gv_hot);
        for (int i = 0; i < hot.getCount(); i++) {
            String name = (String) hot.getItemAtPosition(i);
            List<String> days = days(false, name);
            // The chosen keyword must be 忌 on some day and have 忌 dates that differ from its 宜
            // dates, so the test can tell the two searches apart.
            if (!days.isEmpty() && !days.equals(days(true, name))) {
                Launcher.tap(hot, name);
                assertOpensResults(opened(activity), false, name, days);
                return;
            }
        }
        throw new AssertionError("no hot keyword is 忌 on any of the coming days");
    }

    @Test
    public void keywordNoDayHoldsSaysNoData() {
        MainActivity activity = launchWithoutAds();
        // The test relies on 领证 having no 宜 day in the coming 30 days, so that is asserted first.
        assertTrue(days(true, "领证").isEmpty());
        assertTrue(Launcher.tap(activity.findViewById(R.id.select_gv_life), "领证"));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertNull(opened(activity));
    }

    @Test
    public void resultScreenShowsAtMostTenOfTheDates() {
        MainActivity activity = launchWithoutAds();
        List<String> days = days(true, "祭祀");
        // The ten-row check below means something only if more than ten days match.
        assertTrue(days.size() > 10);
        Launcher.tap(activity.findViewById(R.id.select_gv_sacrifice), "祭祀");
        DateAcitivity result = Robolectric.buildActivity(DateAcitivity.class, opened(activity)).setup().get();

        assertEquals("宜 祭祀", ((TextView) result.findViewById(R.id.date_name)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.date_today)).getText().toString().contains(Solar.fromDate(new Date()).toYmd()));
        RecyclerView rv = result.findViewById(R.id.date_rv);
        // The list shows ten rows, in the same order as days, each in yi_color.
        assertEquals(10, rv.getChildCount());
        for (int i = 0; i < 10; i++) {
            TextView row = (TextView) rv.getChildAt(i);
            assertEquals(days.get(i), row.getText().toString());
            assertEquals(ContextCompat.getColor(result, R.color.yi_color), row.getCurrentTextColor());
        }
    }

    /** Taps 祭祀 until a tap waits for the rewarded video; the taps before it open the days. */
    private static void tapUntilTheVideo(MainActivity activity, List<String> days) {
        GridView sacrifice = activity.findViewById(R.id.select_gv_sacrifice);
        // The first two taps always open the results directly.
        for (int tap = 0; tap < 2; tap++) {
            Launcher.tap(sacrifice, "祭祀");
            assertOpensResults(opened(activity), true, "祭祀", days);
        }
        // From the third tap on, up to 58 more tries are made. The tap that shows the video toast
        // must start nothing.
        for (int tap = 2; tap < 60; tap++) {
            // Clearing the toasts leaves only this tap's toast to check.
            ShadowToast.reset();
            Launcher.tap(sacrifice, "祭祀");
            if ("观看视频完成查询".equals(ShadowToast.getTextOfLatestToast())) {
                assertNull(opened(activity));
                return;
            }
            assertNotNull(opened(activity));
        }
        throw new AssertionError("no tap got the rewarded video");
    }

    @Test
    public void withAdsTheThirdTapOnMayWaitForTheVideo() {
        MainActivity activity = Launcher.launch();
        List<String> days = days(true, "祭祀");
        tapUntilTheVideo(activity, days);
        // Idling lets the video step finish, which then opens the results with the same extras.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensResults(opened(activity), true, "祭祀", days);
    }

    @Test
    public void leavingWhileTheVideoLoadsOpensNothing() {
        ActivityController<MainActivity> controller = Launcher.start();
        tapUntilTheVideo(controller.get(), days(true, "祭祀"));
        // The activity is destroyed before the looper runs, so the pending result must not open.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(opened(controller.get()));
    }
}
