/*
 * Lists template names, one row per FileTemplate, from a list the adapter holds by reference:
 * setData swaps in the caller's list without copying it or notifying, and getData hands back that
 * same list.
 */
package com.zalsatec.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.model.FileTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * The templates of the chosen group, one name a row; the list is replaced by setData.
 */
public class TemplateListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<FileTemplate> data = new ArrayList<>();

    public TemplateListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<FileTemplate> templates) {
        this.data = templates;
    }

    public List<FileTemplate> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list from setData counts as empty, so the view shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not tied to a template.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only its name text is rewritten.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_file_template, parent, false);
        ((TextView) view.findViewById(R.id.tv_template_name)).setText(data.get(position).getName());
        return view;
    }
}
