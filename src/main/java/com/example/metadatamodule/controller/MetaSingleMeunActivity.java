/*
 * Shows a metadata field's options as a single-choice list inside the base menu container and
 * returns the chosen option to the caller. addChildView reads the field from the
 * "metadata_item_info" intent extra, shows its options through the inner adapter, and takes an
 * option already flagged isChoose as the starting choice. A row tap makes that option
 * selectedItem, rewrites every option's isChoose so only options with its id stay flagged, and
 * then redraws the list. The OK button returns selectedItem under "single_result" with RESULT_OK;
 * the close icon leaves without setting a result.
 */
package com.example.metadatamodule.controller;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.metadatamodule.R;
import com.example.metadatamodule.model.MetaDataDetailInfoModel;
import com.example.metadatamodule.view.HighHalfListView;
import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.teapicker.entity.MetaDataItemModel;

import java.util.ArrayList;
import java.util.List;

public class MetaSingleMeunActivity extends BaseMenuActivity {
    private HighHalfListView listView;
    private SingleSelectAdapter adapter;
    private List<MetaDataItemModel> options = new ArrayList<>();
    private LinearLayout okButtonLayout;
    private MetaDataDetailInfoModel detailInfo;

    private RelativeLayout titleLayout;
    private TextView titleView;
    private ImageView closeButton;

    /**
     * Starts as a fresh empty model, so pressing OK with nothing chosen or pre-flagged returns
     * that empty model rather than null.
     */
    private MetaDataItemModel selectedItem = new MetaDataItemModel();

    @Override
    public void addChildView() {
        View view = View.inflate(this, R.layout.activity_select_menu, null);
        this.mPulldownMenu.addView(view);
        detailInfo = (MetaDataDetailInfoModel) getIntent().getSerializableExtra("metadata_item_info");
        options = detailInfo.metadataOptions;
        listView = (HighHalfListView) findViewById(R.id.lv_list);
        adapter = new SingleSelectAdapter();
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        titleView = (TextView) findViewById(R.id.menu_title);
        okButtonLayout = (LinearLayout) findViewById(R.id.ll_btn_ok);
        titleView.setText(detailInfo.metadataName);

        // The loop has no break, so if several options arrive flagged, the last one in list order
        // becomes the starting choice.
        for (MetaDataItemModel model : options) {
            if (model.isChoose)
                selectedItem = model;
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedItem = options.get(position);
                // Flags are set by id, not by reference, so any other option sharing the chosen id
                // is flagged too. For example, tapping id 3 among ids [1, 3, 5] leaves only the
                // middle option flagged.
                for (MetaDataItemModel model : options) {
                    if (selectedItem.id == model.id)
                        model.isChoose = true;
                    else
                        model.isChoose = false;
                }
                adapter.notifyDataSetChanged();
            }
        });

        okButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The chosen option object itself is the result, not a copy of its id or name.
                intent.putExtra("single_result", selectedItem);
                setResult(RESULT_OK, intent);
                MetaSingleMeunActivity.super.onBackPressed();
            }
        });

        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        // An empty listener still makes the title bar clickable, so taps on it are consumed there
        // and do not pass through to the views beneath it.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetaSingleMeunActivity.super.onBackPressed();
            }
        });

    }

    public class SingleSelectAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MetaDataItemModel model = (MetaDataItemModel) getItem(position);
            SingleItemViewHolder viewHolder;
            View view;
            // A row is inflated and its views cached in a holder on the tag only when no recycled
            // view is offered; otherwise the cached holder is reused.
            if (convertView == null) {

                viewHolder = new SingleItemViewHolder();
                view = View.inflate(MetaSingleMeunActivity.this, R.layout.item_single_select, null);
                viewHolder.nameView = (TextView) view.findViewById(R.id.tv_menu_name);
                viewHolder.iconView = (ImageView) view.findViewById(R.id.iv_menu_icon);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (SingleItemViewHolder) view.getTag();
            }
            // Both branches set the icon visibility and the text colour, because a recycled row
            // keeps whatever state its previous option left.
            viewHolder.nameView.setText(model.name);
            if (model.isChoose) {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.nameView.setTextColor(Color.parseColor("#0256FF"));
            } else {
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.nameView.setTextColor(Color.parseColor("#1B2733"));
            }

            return view;
        }
    }

    /**
     * Keeps a row's name label and tick icon so binding does not search the row's view tree each
     * time.
     */
    public class SingleItemViewHolder {
        TextView nameView;
        ImageView iconView;
    }
}
