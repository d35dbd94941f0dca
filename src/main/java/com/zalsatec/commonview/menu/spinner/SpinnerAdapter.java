/*
 * Supplies the rows of a dropdown list: each row shows an item's value as text, an optional icon,
 * and a check mark that appears only when the owning ListView reports that position as checked.
 * The adapter keeps no selection of its own; it reads checked state from the ListView passed at
 * construction, so selection is changed on the ListView and shown through getView. Counting, item
 * lookup and row binding first offer the call to PatchProxy, and return its result instead of
 * running their own body when that result is marked supported.
 */
package com.zalsatec.commonview.menu.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.commonview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<SpinnerItem> items;
    private LayoutInflater inflater;
    /**
     * Source of the checked state drawn by each row's check mark; the adapter only reads it, never
     * sets it.
     */
    private ListView listView;

    /**
     * Creates a new instance of the SpinnerAdapter class.
     *
     * @param context The context in which the adapter is running.
     * @param items The dropdown items.
     * @param list The list view whose checked state marks the selected item.
     */
    public SpinnerAdapter(Context context, List<SpinnerItem> items, ListView list) {
        // The list reference is stored as given, so changes made to it elsewhere show up in
        // getCount and getView.
        this.items = items;
        this.listView = list;
        inflater = LayoutInflater.from(context);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4104, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null item list counts as zero rows, so the ListView shows nothing instead of failing.
        return items != null ? items.size() : 0;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4105, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // No bounds or null check here: a position outside 0..size-1, or a null list, throws from
        // this lookup.
        return items.get(position);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4106, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as a tag, so only a freshly inflated row
        // looks up its three child views.
        if (convertView == null) {
            // Inflated with a null parent, so the layout params declared on the row layout's root
            // are not applied.
            convertView = inflater.inflate(R.layout.popuwindow_spinner_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.text = (TextView) convertView.findViewById(R.id.tv_spinner);
            holder.check = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast assumes each item's value is a String; any other value type throws
        // ClassCastException here.
        String label = (String) items.get(position).getValue();
        int res = items.get(position).getIconRes();
        holder.text.setText(label);
        // An icon resource of 0 or below hides the icon, and GONE lets the text take its space;
        // for example iconRes 0 gives a text-only row.
        if (res>0){
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setBackgroundResource(res);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // The check mark mirrors isItemChecked at bind time, so it only updates when the ListView
        // rebinds its rows.
        if (listView.isItemChecked(position)) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Caches a row's three child views; it is stored as the row's tag so findViewById runs once
     * per inflated row.
     */
    public static class ViewHolder {
        ImageView icon;
        TextView text;
        ImageView check;
    }
}
