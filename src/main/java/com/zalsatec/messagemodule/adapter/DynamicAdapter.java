/*
 * Feeds a ListView with activity entries, using the same row layout, item_message_feed, as the
 * comment tab. The list is owned here and filled with setItems, addItems and clear, none of which
 * notifies the list. getView then binds the icon, user name, action text and time from the entry
 * at each position, reusing recycled views.
 */
package com.zalsatec.messagemodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.dynamic.DynamicInfo;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.messagemodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the message center's activity tab: the entry's icon, who did it, the action and its
 * file, and when.
 */
public class DynamicAdapter extends BaseAdapter {
    private final Context context;
    private final List<DynamicInfo> items = new ArrayList<>();

    public DynamicAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DynamicInfo> list) {
        items.clear();
        items.addAll(list);
    }

    public void addItems(List<DynamicInfo> list) {
        items.addAll(list);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DynamicInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so it shifts when entries before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message_feed, null);
        }
        DynamicInfo item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.iv_message_icon)).setImageResource(item.icon());
        ((TextView) convertView.findViewById(R.id.tv_message_title)).setText(item.user_name);
        // The file name is added only when there is a file with a non-empty path, with one space
        // before it. An entry with action text A and such a file reads "A" followed by a space and
        // the name; one without reads just "A".
        String file = item.file == null || StringUtils.isEmpty(item.file.path) ? "" : " " + StringUtils.getFileName(item.file.path);
        ((TextView) convertView.findViewById(R.id.tv_message_content)).setText(item.action + file);
        ((TextView) convertView.findViewById(R.id.tv_message_time)).setText(StringUtils.formatTime(item.ctime));
        return convertView;
    }
}
