/*
 * Binds up to ten strings from a list into a RecyclerView. Each row's root view is used directly
 * as a TextView, with a caller-given color and a typeface loaded once from the app's assets.
 */
package com.sq.calendar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sq.calendar.R;

import java.util.List;

public class YijiAdapter extends RecyclerView.Adapter<YijiAdapter.Holder> {
    private final Context mContext;
    private final List<String> mList;
    private final int mTextColor;
    private final Typeface mTypeface;

    public YijiAdapter(Context context, List<String> list, int textColor) {
        mContext = context;
        mList = list;
        mTextColor = textColor;

        // Loaded once per adapter and shared by every bound row; the asset must exist under this
        // exact name or createFromAsset throws.
        mTypeface = Typeface.createFromAsset(context.getAssets(), "simhei.ttf");
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.mView.setText(mList.get(position));
        holder.mView.setTextColor(mTextColor);
        holder.mView.setTypeface(mTypeface);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yi, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        int size = mList.size();
        // Caps the rows at ten: a list of 14 shows its first 10, and a list of 3 shows all 3.
        return size <= 10 ? size : 10;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView mView;
        public Holder(View itemView) {
            super(itemView);
            // The item_yi layout's root must be a TextView or this cast fails.
            mView = (TextView) itemView;
        }
    }
}
