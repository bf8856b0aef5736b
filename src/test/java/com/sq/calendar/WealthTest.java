/*
 * Checks the wealth tab against the lunar data for today. The direction image must match today's
 * 财神 direction. The more button reveals a nine-entry grid whose first three entries are today's
 * 喜神, 福神 and 财神 directions. With ads on, the grid stays gone until the main looper runs the step
 * queued by the click; with ads off, it shows at once. adsBackOn resets the static flag after each
 * test.
 */
package com.sq.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sq.calendar.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WealthTest {
    private final Lunar mToday = Solar.fromDate(new Date()).getLunar();

    @After
    public void adsBackOn() {
        MyApplication.sIsOpen = true;
    }

    private static MainActivity openWealthTab() {
        MainActivity activity = Launcher.launch();
        Launcher.tab(activity, R.id.main_tab_wealth);
        return activity;
    }

    private void assertGridShown(MainActivity activity) {
        GridView grid = activity.findViewById(R.id.wealth_gv);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wealth_more_text).getVisibility());
        assertEquals(9, grid.getCount());
        assertEquals(List.of(mToday.getDayPositionXiDesc(), mToday.getDayPositionFuDesc(), mToday.getDayPositionCaiDesc()),
                List.of(grid.getItemAtPosition(0), grid.getItemAtPosition(1), grid.getItemAtPosition(2)));
    }

    @Test
    public void showingTheTabPointsToTodaysCaishen() {
        // Each of the eight direction names maps to one bagua image. A name outside these makes
        // get return null, and the unboxing on the next line but one then fails.
        Map<String, Integer> images = Map.of("正北", R.mipmap.wealth_bagua_n, "东北", R.mipmap.wealth_bagua_ne,
                "正东", R.mipmap.wealth_bagua_e, "东南", R.mipmap.wealth_bagua_se, "正南", R.mipmap.wealth_bagua_s,
                "西南", R.mipmap.wealth_bagua_sw, "正西", R.mipmap.wealth_bagua_w, "西北", R.mipmap.wealth_bagua_nw);
        ImageView direction = openWealthTab().findViewById(R.id.wealth_direction);
        int expected = images.get(mToday.getDayPositionCaiDesc());
        // getCreatedFromResId reports which resource the drawable was loaded from.
        assertEquals(expected, shadowOf(direction.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void moreRevealsTheNineEntriesAfterTheVideo() {
        MainActivity activity = openWealthTab();
        activity.findViewById(R.id.wealth_more).performClick();
        // Right after the click, before the looper runs, the grid is still gone.
        assertEquals(View.GONE, activity.findViewById(R.id.wealth_gv).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertGridShown(activity);
    }

    @Test
    public void leavingWhileTheVideoLoadsIsNoCrash() {
        ActivityController<MainActivity> controller = Launcher.start();
        Launcher.tab(controller.get(), R.id.main_tab_wealth);
        controller.get().findViewById(R.id.wealth_more).performClick();
        controller.pause().stop().destroy();
        // There is no assertion: the test passes if idling after destroy throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void moreWithAdsOffRevealsAtOnce() {
        MyApplication.sIsOpen = false;
        MainActivity activity = openWealthTab();
        activity.findViewById(R.id.wealth_more).performClick();
        assertGridShown(activity);
    }
}
