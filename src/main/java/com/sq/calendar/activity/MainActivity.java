/*
 * Builds a LunarBean for each of the coming days once, in onCreate, by reading each day's fields
 * from the lunar library. The three tab fragments stay attached for the life of the activity. A
 * tab click only hides the current fragment and shows the chosen one, so each fragment keeps its
 * views and state. Fragments read the shared day list through getToday and getList. Both depend on
 * onCreate having filled mDays, since the list starts empty.
 */
package com.sq.calendar.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sq.calendar.R;
import com.sq.calendar.bean.LunarBean;
import com.sq.calendar.fragment.LuckFragment;
import com.sq.calendar.fragment.SelectFragment;
import com.sq.calendar.fragment.WealthFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hosts the three tabs. It keeps the almanac of today and the 29 days after it, which the
 * fragments read through getToday and getList.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    private static final int DAYS = 30;

    private final List<LunarBean> mDays = new ArrayList<>();
    private Fragment mSelect;
    private Fragment mWealth;
    private Fragment mLuck;
    private Fragment mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Solar today = Solar.fromDate(new Date());
        // today.next(0) is today itself, so with DAYS = 30 the list runs from today at index 0 to
        // 29 days ahead. The dates are fixed from the device clock at creation.
        for (int i = 0; i < DAYS; i++) {
            mDays.add(toBean(today.next(i)));
        }
        // All three are added once and only hidden or shown, so WealthFragment gets
        // onHiddenChanged when its tab is first shown.
        mSelect = new SelectFragment();
        mWealth = new WealthFragment();
        mLuck = new LuckFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, mSelect)
                .add(R.id.main_container, mWealth).hide(mWealth)
                .add(R.id.main_container, mLuck).hide(mLuck)
                .commit();
        mCurrent = mSelect;
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the wealth and luck tabs selects the select fragment.
        Fragment next = checkedId == R.id.main_tab_wealth ? mWealth
                : checkedId == R.id.main_tab_luck ? mLuck : mSelect;
        // mCurrent must still name the visible fragment when this runs, so it is updated only
        // after the transaction is committed.
        getSupportFragmentManager().beginTransaction().hide(mCurrent).show(next).commit();
        mCurrent = next;
    }

    private static LunarBean toBean(Solar solar) {
        Lunar lunar = solar.getLunar();
        LunarBean bean = new LunarBean();
        // Retdata is an inner class, so it has to be created through the bean instance.
        LunarBean.Retdata retdata = bean.new Retdata();
        // The toYmd text is both what getList returns and what the result screen lists.
        retdata.setHl_yangli(solar.toYmd());
        retdata.setHl_yi(lunar.getDayYi());
        retdata.setHl_ji(lunar.getDayJi());
        retdata.setHl_caishen(lunar.getDayPositionCaiDesc());
        retdata.setHl_xishen(lunar.getDayPositionXiDesc());
        retdata.setHl_fushen(lunar.getDayPositionFuDesc());
        bean.setRetdata(retdata);
        return bean;
    }

    public LunarBean getToday() {
        return mDays.get(0);
    }

    /**
     * The dates, from today on, whose 宜 (yi) or 忌 (!yi) list holds name.
     */
    public ArrayList<String> getList(boolean yi, String name) {
        // Dates keep the order of mDays, earliest first; the list is empty when no day matches.
        ArrayList<String> dates = new ArrayList<>();
        for (LunarBean day : mDays) {
            LunarBean.Retdata retdata = day.getRetdata();
            if ((yi ? retdata.getHl_yi() : retdata.getHl_ji()).contains(name)) {
                dates.add(retdata.getHl_yangli());
            }
        }
        return dates;
    }
}
