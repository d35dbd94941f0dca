/*
 * Shows a metadata field's options as a checkable list inside the base menu container and returns
 * the checked ones to the caller. addChildView reads the field from the "metadata_item_info"
 * intent extra, shows its options through the inner adapter, and seeds selectedItems from the
 * options already flagged isChoose. Each row tap flips that option's isChoose flag in place,
 * redraws the list, and adds the option to selectedItems or removes it, so the flags and the list
 * stay in step. The OK button returns the list under "multiple_result" with RESULT_OK; the close
 * icon leaves without setting a result.
 */
package com.example.metadatamodule.controller;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.metadatamodule.R;
import com.example.metadatamodule.model.MetaDataDetailInfoModel;
import com.example.metadatamodule.view.HighHalfListView;
import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.teapicker.entity.MetaDataItemModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MetaMultipleMeunActivity extends BaseMenuActivity {
    private HighHalfListView listView;
    private MetaDataDetailInfoModel detailInfo;
    private MultipleSelectAdapter adapter;
    private List<MetaDataItemModel> options = new ArrayList<>();
    private LinearLayout okButtonLayout;

    private RelativeLayout titleLayout;
    private TextView titleView;
    private ImageView closeButton;

    /**
     * Options currently checked, in the order they were checked. It starts with the pre-flagged
     * options in list order, and the OK button returns it.
     */
    private List<MetaDataItemModel> selectedItems = new ArrayList<>();

    @Override
    public void addChildView() {
        // The layout is placed inside the base class's mPulldownMenu, so the findViewById calls
        // below find its views only after this addView.
        View view = View.inflate(this, R.layout.activity_select_menu, null);
        this.mPulldownMenu.addView(view);

        detailInfo = (MetaDataDetailInfoModel) getIntent().getSerializableExtra("metadata_item_info");
        listView = (HighHalfListView) findViewById(R.id.lv_list);
        okButtonLayout = (LinearLayout) findViewById(R.id.ll_btn_ok);
        titleView = (TextView) findViewById(R.id.menu_title);
        titleView.setText(detailInfo.metadataName);
        adapter = new MultipleSelectAdapter();
        listView.setAdapter(adapter);

        // The adapter reads the options field on every call, so reassigning it after setAdapter is
        // picked up by the notifyDataSetChanged that follows.
        options = detailInfo.metadataOptions;
        adapter.notifyDataSetChanged();
        for (MetaDataItemModel model : options) {
            if (model.isChoose)
                selectedItems.add(model);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //切换当前项的勾选状态
                options.get(position).isChoose = !options.get(position).isChoose;
                adapter.notifyDataSetChanged();
                //勾选了，加入结果集，取消了，删除结果集数据
                if (options.get(position).isChoose)
                    selectedItems.add(options.get(position));
                else {
                    // Matches by id rather than by reference, and steps i back after each removal
                    // so the element shifted into slot i is still checked. Every entry with that
                    // id is dropped; for example, ids [4, 7, 4] with 4 unchecked leave [7].
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (selectedItems.get(i).id == options.get(position).id) {
                            selectedItems.remove(i);
                            i--;
                        }
                    }
                }
            }
        });

        okButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The ArrayList is cast to Serializable so that the Serializable overload of
                // putExtra is chosen.
                intent.putExtra("multiple_result", (Serializable) selectedItems);
                setResult(RESULT_OK, intent);
                // Leaves through the base class's back handling once the result is set. The close
                // button below leaves the same way without calling setResult, so the caller gets
                // RESULT_CANCELED.
                MetaMultipleMeunActivity.super.onBackPressed();
            }
        });

        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        // An empty listener still makes the title bar clickable, so taps on it are consumed there
        // and do not reach the views beneath it.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetaMultipleMeunActivity.super.onBackPressed();
            }
        });

    }

    public class MultipleSelectAdapter extends BaseAdapter {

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
            MultipleItemViewHolder viewHolder;
            View view;

            // A new row is inflated, with its views cached in a holder on the tag, only when there
            // is no recycled convertView; otherwise the cached holder is reused.
            if (convertView == null) {
                viewHolder = new MultipleItemViewHolder();
                view = View.inflate(MetaMultipleMeunActivity.this, R.layout.item_multiple_select, null);
                viewHolder.nameView = (TextView) view.findViewById(R.id.tv_menu_name);
                TextView infoView = (TextView) view.findViewById(R.id.tv_menu_info);
                viewHolder.checkBox = (CheckBox) view.findViewById(R.id.cb_file_check);

                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (MultipleItemViewHolder) convertView.getTag();
            }

            // Both branches set the check state and the text colour, because a recycled row still
            // shows the state of the option it displayed before.
            viewHolder.nameView.setText(model.name);
            if (model.isChoose) {
                viewHolder.checkBox.setChecked(true);
                viewHolder.nameView.setTextColor(Color.parseColor("#0256FF"));
            } else {
                viewHolder.checkBox.setChecked(false);
                viewHolder.nameView.setTextColor(Color.parseColor("#1B2733"));
            }


            return view;
        }
    }

    /**
     * Keeps a row's name label and check box so getView does not search the row's view tree on
     * every bind.
     */
    public class MultipleItemViewHolder {
        TextView nameView;
        CheckBox checkBox;
    }
}
