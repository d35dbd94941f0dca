/*
 * Supplies ListView rows for a list of MetaDataModel templates, each showing a name and an
 * optional remark. Rows are reused through convertView.
 */
package com.example.metadatamodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.metadatamodule.R;
import com.example.metadatamodule.model.MetaDataModel;

import java.util.ArrayList;
import java.util.List;

/** The templates a file may take: name and remark per row. */
public class MetaDataTemplateAdapter extends BaseAdapter {
    private final Context context;
    private List<MetaDataModel> templates = new ArrayList<>();

    public MetaDataTemplateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and does not call notifyDataSetChanged.
     */
    public void setTemplates(List<MetaDataModel> templates) {
        this.templates = templates;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return templates == null ? 0 : templates.size();
    }

    @Override
    public MetaDataModel getItem(int position) {
        return templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled below. A new row is inflated with no parent, so its own root
        // layout params are not applied.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_metadata_template, null);
        MetaDataModel model = templates.get(position);
        ((TextView) view.findViewById(R.id.tv_template_name)).setText(model.templateName);
        TextView remarkView = view.findViewById(R.id.tv_template_remark);
        remarkView.setText(model.templateRemark);
        // The remark takes no space when it is null or empty.
        remarkView.setVisibility(TextUtils.isEmpty(model.templateRemark) ? View.GONE : View.VISIBLE);
        return view;
    }
}
