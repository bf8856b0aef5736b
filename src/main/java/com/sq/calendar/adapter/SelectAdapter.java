/*
 * Adapts a fixed string array for an AdapterView, inflating one item_select view per entry and
 * using each entry's position as its id.
 */
package com.sq.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sq.calendar.R;

public class SelectAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mArray;

    public SelectAdapter(Context context, String[] array) {
        mContext = context;
        mArray = array;
    }

    @Override
    public int getCount() {
        return mArray.length;
    }

    @Override
    public String getItem(int position) {
        return mArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only its text is reset. The root of item_select must be a
        // TextView for the cast below to work.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select, parent, false);
        }
        ((TextView) convertView).setText(mArray[position]);
        return convertView;
    }
}
