/*
 * Rows come from an internal list that the screen fills by appending pages, replacing the whole
 * list or clearing it. None of these methods notify the list, so the caller must call
 * notifyDataSetChanged afterwards. Each row picks a folder or file icon from is_dir. For files it
 * also shows a line with size and modification time, which is hidden for folders.
 */
package com.zalsatec.exchangemodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.exchange.ExchangeContent.ContentDTO;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.exchangemodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The files and folders of an exchange snapshot: icon, name, and for files size and time. The
 * mode (exchange type) and scope (send namespace) of the snapshot are kept for the screen that
 * shows it.
 */
public class ExchangeContentAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter owns this list and copies entries into it, so later changes to the caller's list
     * do not show here.
     */
    private final List<ContentDTO> items = new ArrayList<>();
    private int mode;
    private String scope;

    public ExchangeContentAdapter(Context context) {
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * Appends after the rows already held, as when a further page arrives.
     */
    public void addItems(List<ContentDTO> more) {
        items.addAll(more);
    }

    /**
     * Clears first, so the shown rows become exactly the given list.
     */
    public void replaceItems(List<ContentDTO> list) {
        items.clear();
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
    public ContentDTO getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : View.inflate(context, R.layout.item_exchange_content, null);
        ContentDTO item = getItem(position);
        // This one flag picks the icon and decides whether the info line is visible.
        boolean dir = item.getIs_dir();
        ((ImageView) row.findViewById(R.id.iv_content_icon)).setImageResource(dir ? R.drawable.img_folder : FileIcons.getFileIcon(item.getPath()));
        ((TextView) row.findViewById(R.id.tv_content_name)).setText(StringUtils.getFileName(item.getPath()));
        TextView info = row.findViewById(R.id.tv_content_info);
        // GONE removes the line's space for folders, so folder rows are shorter.
        info.setVisibility(dir ? View.GONE : View.VISIBLE);
        // The text is set even when hidden. Size and time are joined raw with two spaces, for
        // example size 2048 gives "2048  " followed by the time.
        info.setText(item.getSize() + "  " + item.getModified());
        return row;
    }
}
