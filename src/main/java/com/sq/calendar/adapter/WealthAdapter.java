/*
 * Fills a list view with nine rows. Each row pairs a fixed label from arrayKey with the string at
 * the same index of the list passed in. Rows reuse their inflated view and its Holder through the
 * view tag.
 */
package com.sq.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sq.calendar.R;

import java.util.List;

public class WealthAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    /**
     * Row labels. Their count fixes getCount, and label i is shown beside mList.get(i), so the
     * caller must order the list to match.
     */
    private String[] arrayKey = {"喜神", "福神", "财神", "阳贵", "阴贵", "生门", "死门", "五鬼", "白虎"};

    public WealthAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // One row per label in arrayKey, so the list passed in must hold at least that many
        // entries or getView and getItem go out of range.
        return arrayKey.length;
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wealth, parent, false);
            holder = new Holder(convertView);
            // The tag keeps the Holder, so a recycled row skips findViewById on later calls.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.mKey.setText(arrayKey[position]);
        // Entries of mList past index 8 are never shown.
        holder.mValue.setText(mList.get(position));
        return convertView;
    }

    public class Holder {
        private TextView mKey;
        private TextView mValue;

        Holder(View itemView) {
            mKey = itemView.findViewById(R.id.item_wealth_key);
            mValue = itemView.findViewById(R.id.item_wealth_value);
        }
    }
}
