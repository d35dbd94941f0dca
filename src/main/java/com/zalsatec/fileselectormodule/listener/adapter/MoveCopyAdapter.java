package com.zalsatec.fileselectormodule.listener.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Folder rows of the move/copy target pickers. In search results the searched text is marked in
 * each name and a folder's row shows where it lies.
 */
public class MoveCopyAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final boolean searchResults;
    private List<FileEntity> data = new ArrayList<>();
    private String keyword = "";

    public MoveCopyAdapter(Context context, boolean searchResults) {
        this.inflater = LayoutInflater.from(context);
        this.searchResults = searchResults;
    }

    public void setData(List<FileEntity> data, String keyword) {
        this.data = data == null ? new ArrayList<FileEntity>() : data;
        this.keyword = keyword == null ? "" : keyword;
    }

    public FileEntity getFileEntity(int position) {
        return data.get(position);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.layout_movecopylist_item, parent, false);
        FileEntity item = data.get(position);
        ((ImageView) view.findViewById(com.umeng.umcrash.R.id.icon)).setImageResource(FileEntityHelper.icon(item));
        view.findViewById(R.id.link).setVisibility(item.hasLink() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.icon_lock).setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.name)).setText(searchResults ? marked(item.name) : item.name);
        TextView info = (TextView) view.findViewById(com.umeng.umcrash.R.id.info);
        if (item.isDir && searchResults) {
            info.setVisibility(View.VISIBLE);
            info.setText(item.path);
        } else if (item.isDir) {
            info.setVisibility(View.GONE);
        } else {
            info.setVisibility(View.VISIBLE);
            info.setText(item.getDesc());
        }
        return view;
    }

    private CharSequence marked(String name) {
        if (TextUtils.isEmpty(keyword) || name == null) {
            return name;
        }
        int at = name.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
        if (at < 0) {
            return name;
        }
        SpannableString text = new SpannableString(name);
        text.setSpan(new ForegroundColorSpan(Color.rgb(0x3F, 0x7F, 0xBF)), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
