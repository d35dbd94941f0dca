/*
 * Shows SelectionItem rows in a list view and hands each allow or deny tap to a
 * PrivilegeActionListener. The adapter never changes an item itself, so the rows show a change
 * only once the list is redrawn, for example through setItems, which notifies.
 */
package com.zalsatec.powermodule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsatec.powermodule.R;
import com.zalsatec.powermodule.model.SelectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the self-defined privilege editor: the privilege's name with an allow and a deny choice;
 * the choice a set row holds is shown selected. Taps go to the listener.
 */
public class PrivilegeDefineAdapter extends BaseAdapter {
    private final Context context;
    /**
     * It is called on every tap without a null check, so it must be supplied.
     */
    private final PrivilegeActionListener listener;
    /**
     * Empty until setItems is called, so the list starts with no rows.
     */
    private List<SelectionItem> items = new ArrayList<>();

    public interface PrivilegeActionListener {
        void onAllowClick(SelectionItem item);

        void onDenyClick(SelectionItem item);
    }

    public PrivilegeDefineAdapter(Context context, PrivilegeActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Keeps the caller's list itself, so its changes show after notifyDataSetChanged. */
    public void setItems(List<SelectionItem> items) {
        this.items = items;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_privilege_define_item, parent, false);
        }
        final SelectionItem item = items.get(position);
        TextView name = convertView.findViewById(R.id.tv_define_name);
        TextView allow = convertView.findViewById(R.id.tv_define_allow);
        TextView deny = convertView.findViewById(R.id.tv_define_deny);
        name.setText(item.name);
        // For an unchecked row neither choice is selected. A checked row with allowed true selects
        // only allow, and a checked row with allowed false selects only deny.
        allow.setSelected(item.checked && item.allowed);
        deny.setSelected(item.checked && !item.allowed);
        // Both click listeners are set again on every bind, so a reused row reports the item now
        // at its position, not the one it showed before.
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAllowClick(item);
            }
        });
        deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDenyClick(item);
            }
        });
        return convertView;
    }
}
