/*
 * Binds a list of MetaDataDetailInfoModel entries to RecyclerView rows of two kinds: a delete row
 * when metadataType is "delete", and a field row otherwise. A field row shows the name and an
 * optional remark, then one of two things. Text and number fields get an editable box whose edits
 * go to onTextChange. Other fields get a value view whose tap goes to onclick with the type, and a
 * minute-format date row also gets a time view that calls onDataSelect. The list is given with
 * setData and drawn after refresh, and every action reports the holder's adapter position at the
 * moment of the event.
 */
package com.example.metadatamodule.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.metadatamodule.R;
import com.example.metadatamodule.model.MetaDataDetailInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a template being filled in, one row each by metadataType: text and number rows
 * are typed into, radio/checkbox/cascade/date rows open their picker on a tap, a date with the
 * minute format ("YYYY/MM/DD HH:mm") has a second time box, and a "delete" row removes the
 * template from the file.
 */
public class MetaDataDetailAdapter extends RecyclerView.Adapter<MetaDataDetailAdapter.DetailHolder> {
    /**
     * Field rows are inflated from item_metadata_detail and delete rows from item_metadata_delete.
     */
    private static final int TYPE_FIELD = 0;
    private static final int TYPE_DELETE = 1;
    /**
     * Matched exactly against the "format" string in a date field's extend, so a date with any
     * other format shows no time box.
     */
    private static final String MINUTE_FORMAT = "YYYY/MM/DD HH:mm";

    /** Row actions, by adapter position. */
    public interface DetailActionListener {
        /** The time box of a date row was tapped. */
        void onDataSelect(int position);

        void onDelete(int position);

        void onTextChange(String string, int position);

        void onclick(String type, View view, int position);
    }

    private final Context context;
    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list appear on
     * the next refresh.
     */
    private List<MetaDataDetailInfoModel> data = new ArrayList<>();
    private DetailActionListener listener;

    public MetaDataDetailAdapter(Context context) {
        this.context = context;
    }

    public void setListener(DetailActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the list and does not redraw; call refresh afterwards.
     */
    public void setData(List<MetaDataDetailInfoModel> data) {
        this.data = data;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any other type, including a null metadataType, gives a field row, because
        // TextUtils.equals compares null safely.
        return TextUtils.equals(data.get(position).metadataType, "delete") ? TYPE_DELETE : TYPE_FIELD;
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_DELETE ? R.layout.item_metadata_delete : R.layout.item_metadata_detail;
        // The view type goes into the holder, so the holder knows whether to look up the field
        // views and bind knows whether to use them.
        return new DetailHolder(LayoutInflater.from(context).inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final DetailHolder holder, int position) {
        final MetaDataDetailInfoModel model = data.get(position);
        // Delete rows leave every field view null, so binding must return here before it touches
        // any of them.
        if (holder.viewType == TYPE_DELETE) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time rather than captured at bind time, so
                        // the listener gets the row's current place after inserts or removals.
                        listener.onDelete(holder.getAdapterPosition());
                    }
                }
            });
            return;
        }
        holder.nameView.setText(model.metadataName);
        holder.remarkView.setText(model.metadataRemark);
        // Remarks that are null or empty take no space.
        holder.remarkView.setVisibility(TextUtils.isEmpty(model.metadataRemark) ? View.GONE : View.VISIBLE);
        boolean typed = TextUtils.equals(model.metadataType, "text") || TextUtils.equals(model.metadataType, "number");
        holder.inputView.setVisibility(typed ? View.VISIBLE : View.GONE);
        holder.valueView.setVisibility(typed ? View.GONE : View.VISIBLE);
        // Holders are recycled, so the time box is hidden first. Otherwise a row that once showed
        // a minute-format date would keep showing its time box.
        holder.timeView.setVisibility(View.GONE);
        // The previous bind's watcher is removed before setText. If it stayed, loading this row's
        // value would be reported through onTextChange as an edit, and a second watcher would pile
        // up on each rebind.
        if (holder.watcher != null) {
            holder.inputView.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        if (typed) {
            // Number rows accept digits with a decimal point; a minus sign is not allowed because
            // TYPE_NUMBER_FLAG_SIGNED is not set.
            holder.inputView.setInputType(TextUtils.equals(model.metadataType, "number")
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
            // The stored value is set before the new watcher is added, so filling the box is not
            // reported as typing.
            holder.inputView.setText(model.metadataValue);
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (listener != null) {
                        // Each change sends the box's whole current text, not just the change, to
                        // the row's current position.
                        listener.onTextChange(s.toString(), holder.getAdapterPosition());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            holder.inputView.addTextChangedListener(holder.watcher);
            // Typed rows return here and never get the value view's click listener.
            return;
        }
        if (TextUtils.equals(model.metadataType, "date")) {
            // A date row shows its date and, for the minute format, its time apart.
            holder.valueView.setText(model.dataInfo);
            // A date with no extend, or with any other format, shows only the date part.
            if (model.extend != null && TextUtils.equals(model.extend.getString("format"), MINUTE_FORMAT)) {
                holder.timeView.setVisibility(View.VISIBLE);
                // The time part comes from minInfo, kept apart from the date in dataInfo.
                holder.timeView.setText(model.minInfo);
                holder.timeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDataSelect(holder.getAdapterPosition());
                        }
                    }
                });
            }
        } else {
            // Radio, checkbox and cascade rows show their chosen value as plain text.
            holder.valueView.setText(model.metadataValue);
        }
        // The listener gets the type and the tapped view so it can open the matching picker next
        // to the row.
        holder.valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onclick(model.metadataType, v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    static class DetailHolder extends RecyclerView.ViewHolder {
        final int viewType;
        TextView nameView;
        TextView remarkView;
        EditText inputView;
        TextView valueView;
        TextView timeView;
        /**
         * The watcher is kept on the holder so the next bind can find it and remove it.
         */
        TextWatcher watcher;

        DetailHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Delete rows look up none of these views.
            if (viewType == TYPE_FIELD) {
                nameView = itemView.findViewById(R.id.tv_metadata_name);
                remarkView = itemView.findViewById(R.id.tv_metadata_remark);
                inputView = itemView.findViewById(R.id.et_metadata_value);
                valueView = itemView.findViewById(R.id.tv_metadata_value);
                timeView = itemView.findViewById(R.id.tv_metadata_time);
            }
        }
    }
}
