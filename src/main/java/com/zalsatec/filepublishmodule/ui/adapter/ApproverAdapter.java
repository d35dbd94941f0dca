/*
 * Feeds a list view with approver names, one row per string. Each row is inflated from
 * item_publish_approver once and then reused, and getView writes the name at that position into
 * the row's single text view.
 */
package com.zalsatec.filepublishmodule.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsatec.filepublishmodule.R;

import java.util.List;

/** The approvers of a publish flow, one name a row. */
public class ApproverAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held as given, not copied, so changes the caller makes to this list show once the view is
     * refreshed.
     */
    private final List<String> names;

    public ApproverAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_publish_approver, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_approver_name)).setText(names.get(position));
        return convertView;
    }
}
