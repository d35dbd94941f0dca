/*
 * Shows menu items in a ListView backed by its own list of items. setData replaces that list and
 * refreshes the adapter. getView binds each row's title and icon, and a tap passes the item at
 * that position to an ItemClickListener.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.adapter.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a file menu: each item's icon and title; a tap reports the item.
 */
public class FileListMoreMenListView extends ListView {
    /**
     * The caller's items are copied into this list, so later changes to the caller's list reach
     * the rows only through another setData call.
     */
    private final List<MenuItem> items = new ArrayList<>();
    private final MenuAdapter adapter = new MenuAdapter();

    public FileListMoreMenListView(Context context) {
        this(context, null);
    }

    public FileListMoreMenListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void setData(List<MenuItem> menuItems) {
        // A null list empties the menu instead of failing; notifyDataSetChanged makes the ListView
        // redraw from the new contents.
        items.clear();
        if (menuItems != null) {
            items.addAll(menuItems);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Overloads ListView's own setter and wraps the ItemClickListener; with a null listener, taps
     * do nothing. position is used as an index into items because this class adds no header rows.
     */
    public void setOnItemClickListener(final ItemClickListener listener) {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onClick(items.get(position));
                }
            }
        });
    }

    private class MenuAdapter extends BaseAdapter {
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
            // The position also serves as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so each call sets the title and the icon state again.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_filelist_more_menu, parent, false);
            MenuItem item = items.get(position);
            ((TextView) row.findViewById(R.id.tv_menu_title)).setText(item.title);
            ImageView icon = row.findViewById(R.id.iv_menu_icon);
            // An iconRes of 0 means no icon: the view is set to GONE, so a recycled row does not
            // keep showing an earlier item's icon.
            if (item.iconRes != 0) {
                icon.setImageResource(item.iconRes);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
            return row;
        }
    }
}
