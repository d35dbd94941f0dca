/*
 * Backs a ListView of exchange records. Callers change the list with clear, addRecords,
 * updateRecord and removeRecords, then call notifyDataSetChanged themselves, because none of these
 * methods notify. getView binds one record to each row and sets the row's "more" button again on
 * every bind, so the listener gets the record now at that position. Records are matched by serial
 * number with TextUtils.equals, so two null serial numbers count as equal.
 */
package com.zalsatec.exchangemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.exchange.ExchangeRecord;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.exchangemodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an exchange record list: serial number, channel and time; the row's "more" button
 * hands its record to the listener (the record menu). Records are matched by serial number.
 */
public class ExchangeRecordAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter owns this list; addRecords copies the caller's elements into it, so later
     * changes to the caller's list don't show here.
     */
    private final List<ExchangeRecord> records = new ArrayList<>();
    private OnItemMoreClickListener onItemMoreClickListener;

    public interface OnItemMoreClickListener {
        void onItemMoreClick(ExchangeRecord item);
    }

    public ExchangeRecordAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemMoreClickListener(OnItemMoreClickListener listener) {
        this.onItemMoreClickListener = listener;
    }

    public void clear() {
        records.clear();
    }

    public void addRecords(List<ExchangeRecord> more) {
        records.addAll(more);
    }

    /** Puts rec in the place of the record with its serial number. */
    public void updateRecord(ExchangeRecord rec) {
        // Every record with the serial number is replaced, not only the first one.
        for (int i = 0; i < records.size(); i++) {
            if (TextUtils.equals(records.get(i).getSerialNumber(), rec.getSerialNumber())) {
                records.set(i, rec);
            }
        }
    }

    public void removeRecords(List<ExchangeRecord> gone) {
        for (ExchangeRecord rec : gone) {
            // The loop walks from the end, so removing index i leaves the lower, still unvisited
            // indices where they were; every match is removed.
            for (int i = records.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(records.get(i).getSerialNumber(), rec.getSerialNumber())) {
                    records.remove(i);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public ExchangeRecord getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id shifts when records before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused through convertView, so every view below must be set again on each bind.
        View row = convertView != null ? convertView : View.inflate(context, R.layout.item_exchange_record, null);
        final ExchangeRecord record = getItem(position);
        ((TextView) row.findViewById(R.id.tv_record_serial)).setText(record.getSerialNumber());
        ((TextView) row.findViewById(R.id.tv_record_channel)).setText(record.getChannelName());
        ((TextView) row.findViewById(R.id.tv_record_time)).setText(StringUtils.formatTime(Long.parseLong(record.getCtime())));
        View more = row.findViewById(R.id.iv_record_more);
        // A focusable button would keep the row from getting the list's item clicks and long
        // clicks, which the records page uses to enter edit mode.
        more.setFocusable(false);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMoreClickListener != null) {
                    onItemMoreClickListener.onItemMoreClick(record);
                }
            }
        });
        return row;
    }
}
