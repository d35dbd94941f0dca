/*
 * Each row shows the channel name. Its check mark is read from the ListView's own checked state
 * each time the row is drawn. The adapter keeps no selection of its own, so the list must redraw
 * its rows for a changed check to show.
 */
package com.zalsatec.exchangemodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.exchange.ExchangeChannel;
import com.zalsatec.exchangemodule.R;

import java.util.List;

/**
 * Rows of the exchange channel chooser: the channel's name, with a check mark on the row the list
 * has checked (the list is in single choice mode).
 */
public class ChannelListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the source of the checked state for the marks.
     */
    private final ListView listView;
    private final List<ExchangeChannel> channels;

    public ChannelListAdapter(Context context, ListView listView, List<ExchangeChannel> channels) {
        this.context = context;
        this.listView = listView;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public ExchangeChannel getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. Both its text and its mark are set every time, so no state
        // carries over from another position.
        View row = convertView != null ? convertView : View.inflate(context, R.layout.item_exchange_channel, null);
        ((TextView) row.findViewById(R.id.tv_channel_name)).setText(getItem(position).getName());
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether or not
        // the row is checked.
        row.findViewById(R.id.iv_channel_checked).setVisibility(listView.isItemChecked(position) ? View.VISIBLE : View.INVISIBLE);
        return row;
    }
}
