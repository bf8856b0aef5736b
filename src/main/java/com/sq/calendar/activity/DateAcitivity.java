/*
 * Shows the result screen for one keyword. It reads the 宜/忌 flag, the matching dates and today's
 * almanac from the intent. It titles the screen and lists the dates in a RecyclerView whose text
 * colour follows the flag.
 */
package com.sq.calendar.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sq.calendar.R;
import com.sq.calendar.adapter.YijiAdapter;
import com.sq.calendar.bean.LunarBean;

import java.util.ArrayList;

/**
 * The days found for one keyword, from the extras that SelectFragment puts in.
 */
public class DateAcitivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date);
        // When the "yi" extra is missing, the screen falls back to 宜, so it shows the 宜 title and
        // the yi colour.
        boolean yi = getIntent().getBooleanExtra("yi", true);
        ArrayList<String> data = getIntent().getStringArrayListExtra("data");
        // The "today" extra must be present: getSerializableExtra returns null when it is absent,
        // and the getRetdata call two lines down would then throw.
        LunarBean today = (LunarBean) getIntent().getSerializableExtra("today");

        ((TextView) findViewById(R.id.date_name)).setText((yi ? "宜" : "忌") + " " + getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.date_today)).setText("自 " + today.getRetdata().getHl_yangli() + " 起");
        RecyclerView rv = findViewById(R.id.date_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new YijiAdapter(this, data, ContextCompat.getColor(this, yi ? R.color.yi_color : R.color.ji_color)));
    }
}
