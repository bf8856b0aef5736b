/*
 * Checks tab switching in MainActivity. After launch only the select fragment is visible, and each
 * tab click leaves exactly its own fragment visible, including the return to select.
 */
package com.sq.calendar;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.sq.calendar.activity.MainActivity;
import com.sq.calendar.fragment.LuckFragment;
import com.sq.calendar.fragment.SelectFragment;
import com.sq.calendar.fragment.WealthFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static List<Class<?>> shown(MainActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isVisible is false for a hidden fragment, so correct hide and show pairs leave
            // exactly one class in the list.
            if (fragment.isVisible()) {
                shown.add(fragment.getClass());
            }
        }
        return shown;
    }

    @Test
    public void startsOnSelectAndEachTabShowsItsFragment() {
        MainActivity activity = Launcher.launch();
        assertEquals(List.of(SelectFragment.class), shown(activity));
        Launcher.tab(activity, R.id.main_tab_wealth);
        assertEquals(List.of(WealthFragment.class), shown(activity));
        Launcher.tab(activity, R.id.main_tab_luck);
        assertEquals(List.of(LuckFragment.class), shown(activity));
        Launcher.tab(activity, R.id.main_tab_select);
        assertEquals(List.of(SelectFragment.class), shown(activity));
    }
}
