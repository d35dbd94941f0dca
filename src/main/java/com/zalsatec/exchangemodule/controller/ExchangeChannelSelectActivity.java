/*
 * Shows a single-choice list of exchange channels passed in the starting intent and hands the
 * chosen row index back to the caller. onCreate reads the channel list and the initially checked
 * position from the extras, then builds the views and binds a ChannelListAdapter with that row
 * checked. Row taps only move the check; the result is sent when the back button or system back
 * calls returnSelectedChannel. Each method first lets PatchProxy take over the call through
 * changeQuickRedirect and skips its own body when that is reported as supported.
 */
package com.zalsatec.exchangemodule.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.exchange.ExchangeChannel;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.adapter.ChannelListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ExchangeChannelSelectActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private ListView channelListView;
    private TextView titleView;

    private List<ExchangeChannel> channels;
    private ChannelListAdapter channelAdapter;
    /**
     * Only seeds the first check; getInt gives 0 when the extra is missing, and the returned value
     * comes from the ListView, not from this field.
     */
    private int selectedPosition;

    @Override
    public void onBackPressed() {
        // onBackPressed is not passed to super; returnSelectedChannel finishes the screen, so back
        // always returns RESULT_OK with the checked position and never RESULT_CANCELED.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        returnSelectedChannel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5470, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_select);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra leaves channels null, so onCreate finishes instead of building the
            // screen.
            channels = (List) bundle.getSerializable("exchange_channel");
            selectedPosition = bundle.getInt("exchange_channel_position");
        }

        // initViews must run before initData, which uses titleView and channelListView found
        // there. Without a channel list the screen closes with no result set.
        if (channels != null) {
            initViews();
            initData();
        } else {
            finish();
        }
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5473, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(R.string.exchange_channel_select);
        channelAdapter = new ChannelListAdapter(this, channelListView, channels);
        channelListView.setAdapter(channelAdapter);
        channelListView.setItemChecked(selectedPosition, true);
        // Refreshes the rows after the check changes so the adapter redraws them with the new
        // checked state.
        channelAdapter.notifyDataSetChanged();
    }

    // Returns the checked channel position to the caller and closes the screen.
    private void returnSelectedChannel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // The ListView's own checked row is the answer, e.g. opened with position 2 and row 4
        // tapped gives 4; if nothing is checked this is ListView.INVALID_POSITION (-1).
        bundle.putInt("exchange_channel_position", channelListView.getCheckedItemPosition());
        // Reusing the incoming intent sends its other extras back too, with the position key
        // overwritten by the current choice.
        setResult(RESULT_OK, getIntent().putExtras(bundle));
        finish();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView = findViewById(R.id.activity_title);
        backButton = findViewById(R.id.back);
        channelListView = findViewById(R.id.lv_channel);
        // Single-choice mode makes setItemChecked and getCheckedItemPosition track one row;
        // without it getCheckedItemPosition would report no checked row.
        channelListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5476, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                returnSelectedChannel();
            }
        });

        channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5477, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A tap only moves the check and keeps the screen open; the choice is returned
                // later through back.
                channelListView.setItemChecked(position, true);
                channelAdapter.notifyDataSetChanged();
            }
        });
    }
}
