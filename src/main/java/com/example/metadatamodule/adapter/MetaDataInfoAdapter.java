/*
 * Binds a list of MetaDataModel templates to RecyclerView cards. Each card shows the template
 * name, an optional remark, and a line for each of its fields, built afresh on every bind. Edit
 * and delete buttons are shown only when editAbility is set, and their taps report the card's
 * current adapter position to the listener.
 */
package com.example.metadatamodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.metadatamodule.R;
import com.example.metadatamodule.model.MetaDataDetailInfoModel;
import com.example.metadatamodule.model.MetaDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The templates attached to a file, one card each: the template's name and remark, then one
 * "name: value" line per metadata field. Templates the user may edit show edit and delete buttons.
 */
public class MetaDataInfoAdapter extends RecyclerView.Adapter<MetaDataInfoAdapter.InfoHolder> {

    /** Row actions, by adapter position. */
    public interface InfoActionListener {
        void onDelete(int position);

        void onEdit(int position);
    }

    private final Context context;
    /**
     * Holds the caller's list, not a copy.
     */
    private List<MetaDataModel> data = new ArrayList<>();
    private InfoActionListener listener;

    public MetaDataInfoAdapter(Context context) {
        this.context = context;
    }

    public void setListener(InfoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the list; nothing is redrawn until the adapter is notified.
     */
    public void setData(List<MetaDataModel> data) {
        this.data = data;
    }

    @Override
    public InfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoHolder(LayoutInflater.from(context).inflate(R.layout.item_metadata_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final InfoHolder holder, int position) {
        MetaDataModel model = data.get(position);
        holder.nameView.setText(model.templateName);
        holder.remarkView.setText(model.templateRemark);
        holder.remarkView.setVisibility(TextUtils.isEmpty(model.templateRemark) ? View.GONE : View.VISIBLE);
        // Both buttons share the editAbility flag, so a card shows either both or neither.
        holder.editView.setVisibility(model.editAbility ? View.VISIBLE : View.GONE);
        holder.deleteView.setVisibility(model.editAbility ? View.VISIBLE : View.GONE);
        // The field lines are rebuilt on each bind. Without clearing them first, a recycled card
        // would keep the previous template's lines and add the new ones under them.
        holder.fieldsLayout.removeAllViews();
        // A template with a null field list shows its header only.
        if (model.metadatas != null) {
            for (MetaDataDetailInfoModel field : model.metadatas) {
                TextView line = new TextView(context);
                // Each line is text_metadata_field formatted with the field's name and value, in
                // that order.
                line.setText(context.getString(R.string.text_metadata_field, field.metadataName, field.metadataValue));
                holder.fieldsLayout.addView(line);
            }
        }
        // Listeners are set even when the buttons are hidden; a hidden button cannot be tapped.
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it follows moves made after the bind.
                    listener.onEdit(holder.getAdapterPosition());
                }
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards.
        return data == null ? 0 : data.size();
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView remarkView;
        final LinearLayout fieldsLayout;
        final ImageView editView;
        final ImageView deleteView;

        InfoHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_template_name);
            remarkView = itemView.findViewById(R.id.tv_template_remark);
            fieldsLayout = itemView.findViewById(R.id.ll_metadata_fields);
            editView = itemView.findViewById(R.id.iv_metadata_edit);
            deleteView = itemView.findViewById(R.id.iv_metadata_delete);
        }
    }
}
