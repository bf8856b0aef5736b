/*
 * Drives the horoscope tab against the local horoscope server, which is started before and stopped
 * after each test. pick launches the app, opens the luck tab and selects a spinner position.
 * loaded waits until LuckAdapter holds data for the named sign, which assumes position 0 is 白羊座
 * and position 4 is 狮子座. The tests then read the TextViews of the rows. They cover today's
 * figures, the fallback text for empty week fields, rebinding after a scroll, the reveal behind
 * luck_more and a failed request. The 2400 dp height keeps all five rows laid out, so a child
 * index matches the adapter position.
 */
package com.sq.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sq.calendar.activity.MainActivity;
import com.sq.calendar.adapter.LuckAdapter;
import com.sq.calendar.bean.XzBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class LuckTest {
    private HttpServer mServer;
    private MainActivity mActivity;
    private LuckAdapter mAdapter;
    private RecyclerView mRows;

    @Before
    public void startService() throws Exception {
        mServer = Launcher.horoscopeService();
    }

    @After
    public void stopService() {
        mServer.stop(0);
    }

    /** Opens the 运势 tab and picks the sign at position. */
    private void pick(int position) {
        mActivity = Launcher.launch();
        Launcher.tab(mActivity, R.id.main_tab_luck);
        mRows = mActivity.findViewById(R.id.luck_rv);
        mAdapter = (LuckAdapter) mRows.getAdapter();
        ((Spinner) mActivity.findViewById(R.id.luck_spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private XzBean loaded(String sign) throws InterruptedException {
        // Matching the sign name, not just a non-null bean, keeps an earlier reply, such as one
        // for the default selection, from counting as the picked sign.
        Launcher.await(() -> mAdapter.getXzBean() != null && sign.equals(mAdapter.getXzBean().getRetdata().getXz_astroname()));
        return mAdapter.getXzBean();
    }

    private String text(int row, int id) {
        // Row 0 is today, row 2 the week and row 4 the year, as the tests use them.
        return ((TextView) mRows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void pickedSignShowsItsToday() throws Exception {
        pick(4);
        XzBean.Xz_today today = loaded("狮子座").getRetdata().getXz_today();
        String presummary = today.getXz_presummary();
        // The expected text is the presummary up to its first full-width comma, so "A，B" gives
        // "A". The reply must contain that comma, or substring throws on index -1.
        assertEquals(presummary.substring(0, presummary.indexOf("，")), text(0, R.id.item_luck_desc));
        assertEquals(today.getXz_money() + "分", text(0, R.id.luck_fortune_rank));
        // The progress bar holds the money value times 100; for example, "3.5" gives 350.
        assertEquals((int) (100 * Float.parseFloat(today.getXz_money())),
                ((ProgressBar) mRows.getChildAt(0).findViewById(R.id.luck_fortune_pb)).getProgress());
        // The summary is shown cut to an integer, so "85.9" shows as "85".
        assertEquals(String.valueOf((int) Float.parseFloat(today.getXz_summary())), text(0, R.id.item_luck_pb_number));
        assertEquals("幸运星座：" + today.getXz_star(), text(0, R.id.luck_food));
    }

    @Test
    public void weekRowSaysNoAnalysisForAnEmptyField() throws Exception {
        pick(0);
        XzBean.Xz_week week = loaded("白羊座").getRetdata().getXz_week();
        String[] fields = {week.getXz_money(), week.getXz_health(), week.getXz_love(), week.getXz_career()};
        int[] ids = {R.id.luck_fortune_desc, R.id.luck_health_desc, R.id.luck_love_desc, R.id.luck_work_desc};
        int empty = 0;
        for (int i = 0; i < 4; i++) {
            empty += fields[i].isEmpty() ? 1 : 0;
            assertEquals(fields[i].isEmpty() ? "暂无解析" : fields[i], text(2, ids[i]));
        }
        // This needs the server's week data to have at least one empty field; otherwise the 暂无解析
        // branch is never exercised.
        assertTrue(empty > 0);
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void rowsScrolledAwayAndBackShowWhatTheirRowHas() throws Exception {
        pick(0);
        loaded("白羊座");
        mRows.scrollBy(0, 100000);
        mRows.scrollBy(0, -100000);
        View today = mRows.findViewHolderForAdapterPosition(0).itemView;
        for (int id : new int[]{R.id.item_luck_circle_pb, R.id.item_luck_pb_number, R.id.luck_fortune, R.id.luck_health_iv}) {
            assertEquals(View.VISIBLE, today.findViewById(id).getVisibility());
        }
        mRows.scrollBy(0, 100000);
        // After the scroll to the end, position 4's holder is on screen, and its description must
        // be visible even in a reused holder.
        View year = mRows.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(View.VISIBLE, year.findViewById(R.id.luck_fortune_desc).getVisibility());
    }

    @Test
    public void moreRevealsTheDetailsAfterTheVideo() throws Exception {
        pick(0);
        loaded("白羊座");
        View row = mRows.getChildAt(0);
        row.findViewById(R.id.luck_more).performClick();
        // Idling runs the reveal that the click queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row.findViewById(R.id.luck_number_layout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.luck_luck_layout).getVisibility());
    }

    @Test
    public void serviceDownLeavesTheRowsAsInflated() throws Exception {
        // Stopping the server before the pick makes the request fail, so the fragment logs the
        // error and the adapter stays empty.
        mServer.stop(0);
        pick(1);
        Launcher.await(() -> !ShadowLog.getLogsForTag("LuckFragment").isEmpty());
        assertTrue(!ShadowLog.getLogsForTag("LuckFragment").isEmpty());
        assertNull(mAdapter.getXzBean());
        // With no data, all five rows still bind: the description is empty and the number layout
        // is gone.
        assertEquals(5, mRows.getChildCount());
        assertEquals("", text(0, R.id.item_luck_desc));
        assertEquals(View.GONE, mRows.getChildAt(0).findViewById(R.id.luck_number_layout).getVisibility());
    }
}
