/*
 * Feeds a ListView with comment entries kept in the adapter's own list. setItems replaces the
 * contents, addItems appends a further page and clear empties it. None of them notifies the list,
 * so the caller redraws afterwards. getView binds each row from the entry at its position and
 * reuses the recycled row view when one is given.
 */
package com.zalsatec.messagemodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.comment.CommentItem;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.messagemodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the message center's comment tab: the file's icon, who commented on which file, the
 * comment and when.
 */
public class CommentAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Owned by the adapter. The lists passed in have their elements added to it, so later adding
     * to or removing from those lists does not show here.
     */
    private final List<CommentItem> items = new ArrayList<>();

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CommentItem> list) {
        items.clear();
        items.addAll(list);
    }

    public void addItems(List<CommentItem> list) {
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
    public CommentItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an entry's id changes when entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message_feed, null);
        }
        // getItem throws for a position outside the list, so positions must come from within
        // getCount.
        CommentItem item = getItem(position);
        ImageView icon = convertView.findViewById(R.id.iv_message_icon);
        // The title starts as the commenter's name. With a file it becomes the name, " · ", and
        // the name StringUtils.getFileName takes from the file's path, all on one line.
        String title = item.userName;
        if (item.file != null) {
            icon.setImageResource(FileEntityHelper.icon(item.file));
            title += " · " + StringUtils.getFileName(item.file.path);
        }
        ((TextView) convertView.findViewById(R.id.tv_message_title)).setText(title);
        ((TextView) convertView.findViewById(R.id.tv_message_content)).setText(item.content);
        ((TextView) convertView.findViewById(R.id.tv_message_time)).setText(StringUtils.formatTime(item.ctime));
        return convertView;
    }
}
