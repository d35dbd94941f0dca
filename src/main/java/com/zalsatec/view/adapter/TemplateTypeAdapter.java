/*
 * Supplies the template categories as rows showing each category's name. setData replaces the held
 * list with the caller's own list, without copying it or notifying, so the rows change at the next
 * redraw and follow later changes to that list.
 */
package com.zalsatec.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.model.TemplateCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The template groups offered in the group menu, one name a row.
 */
public class TemplateTypeAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<TemplateCategory> data = new ArrayList<>();

    public TemplateTypeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<TemplateCategory> categories) {
        this.data = categories;
    }

    @Override
    public int getCount() {
        // Counts the list as it was set; it starts as an empty list, so before setData there are
        // no rows.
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
        // Recycled rows are reused, and only their name text is reset.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_file_template_type, parent, false);
        ((TextView) view.findViewById(R.id.tv_template_type_item)).setText(data.get(position).getName());
        return view;
    }
}
