/*
 * Fills a list with one tile per FunctionIntroItem, each showing its icon, title and description
 * resources. The adapter keeps the caller's list itself rather than a copy, so the count and the
 * rows follow whatever that list holds at the next redraw.
 */
package com.zalsatec.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.model.FunctionIntroItem;

import java.util.List;

/**
 * The feature introduction tiles; the list is the caller's and is read on every redraw.
 */
public class FunctionIntroAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<FunctionIntroItem> items;

    public FunctionIntroAdapter(Context context, List<FunctionIntroItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so ids are not tied to an item and shift when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and all three of its views are set again below so
        // nothing from its earlier item stays.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_function_intro, parent, false);
        FunctionIntroItem item = items.get(position);
        ((ImageView) view.findViewById(R.id.function_intro_icon)).setImageResource(item.iconRes);
        ((TextView) view.findViewById(R.id.function_intro_title)).setText(item.titleRes);
        ((TextView) view.findViewById(R.id.function_intro_info)).setText(item.infoRes);
        return view;
    }
}
