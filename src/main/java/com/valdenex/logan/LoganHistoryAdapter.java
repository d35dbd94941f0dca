/*
 * Supplies ListView rows for a list of strings, one line of text each, using the platform's
 * simple_list_item_1 layout.
 */
package com.valdenex.logan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of HistLoganActivity: one archive name each, in the order given.
 */
public class LoganHistoryAdapter extends BaseAdapter {

    private final Context context;

    private List<String> data = new ArrayList<>();

    public LoganHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        // A null list becomes an empty one, so getCount and getItem never work on null.
        this.data = data == null ? new ArrayList<String>() : data;
        // The view is redrawn here, so callers only need to call setData.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled with this row's text.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(data.get(position));
        return row;
    }
}
