/*
 * Loads the horoscope for the sign picked in the spinner. The sign name is URL-encoded and
 * appended to xz_url, then fetched on a new thread. Gson parses the JSON reply into an XzBean,
 * which is handed to LuckAdapter on the UI thread. The adapter is created in onCreateView before
 * the listener is attached, so every selection finds it in place.
 */
package com.sq.calendar.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sq.calendar.R;
import com.sq.calendar.adapter.LuckAdapter;
import com.sq.calendar.bean.XzBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The horoscope tab: a star sign picker and LuckAdapter's five rows for the picked sign.
 */
public class LuckFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    private LuckAdapter mLuckAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_luck, container, false);
        RecyclerView rv = view.findViewById(R.id.luck_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mLuckAdapter = new LuckAdapter(getActivity());
        rv.setAdapter(mLuckAdapter);
        ((Spinner) view.findViewById(R.id.luck_spinner)).setOnItemSelectedListener(this);
        return view;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
        // The string and the sign are read on the UI thread, before the worker starts, and
        // captured as finals for it.
        final String url = getString(R.string.xz_url);
        final String sign = (String) parent.getItemAtPosition(position);
        // The request runs off the UI thread; a failed one leaves the rows as they are.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // For example, a sign is sent as its UTF-8 percent escapes after the prefix.
                // Try-with-resources closes the stream even when parsing throws.
                try (InputStream in = new URL(url + URLEncoder.encode(sign, "UTF-8")).openStream()) {
                    final XzBean xzBean = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), XzBean.class);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An answer for a sign picked before the current one is dropped.
                            if (!sign.equals(parent.getSelectedItem())) {
                                return;
                            }
                            mLuckAdapter.setXzBean(xzBean);
                            mLuckAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    // LuckTest waits for logs under this tag to know that a request has failed.
                    Log.e("LuckFragment", "request failed: " + sign, e);
                }
            }
        }).start();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
