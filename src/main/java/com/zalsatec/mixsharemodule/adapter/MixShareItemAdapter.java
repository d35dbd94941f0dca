/*
 * Feeds a list view with the multi-file share links held in its own list, binding a new or
 * recycled row each time getView runs. Screens change the list with addItems, clear, removeItem
 * and updateItem, and none of these notifies the view, so the caller must call
 * notifyDataSetChanged afterwards. The checked flag lives on each item rather than on the row, so
 * a selection survives row recycling. setSelectMode and setAllChecked change that flag and
 * getCheckedItems collects it. A tap on a row's menu button goes to the single listener set with
 * setListener.
 */
package com.zalsatec.mixsharemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.controller.MixShareUtils;
import com.zalsatec.mixsharemodule.databinding.CheckItemBinding;
import com.zalsatec.mixsharemodule.model.MixShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of multi-file share links: state badge, name, expiry and download count, and a menu
 * button. In selection mode each row shows its check box instead of the menu button.
 */
public class MixShareItemAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter keeps its own list: lists passed in are added element by element, so later
     * changes to those lists do not reach the rows.
     */
    private final List<MixShareItem> items = new ArrayList<>();
    private OnItemMoreClickListener listener;
    private boolean selectMode;

    public interface OnItemMoreClickListener {
        void onItemMoreClick(MixShareItem item);
    }

    public MixShareItemAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemMoreClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored, and duplicates are not filtered, so adding the same page twice shows
     * its rows twice.
     */
    public void addItems(List<MixShareItem> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    public void clear() {
        items.clear();
    }

    /**
     * Removes only the first row with the same deliveryId and stops there; nothing happens when no
     * row matches.
     */
    public void removeItem(MixShareItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).deliveryId == item.deliveryId) {
                items.remove(i);
                return;
            }
        }
    }

    /** Puts the item in place of the row of the same link. */
    public void updateItem(MixShareItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).deliveryId == item.deliveryId) {
                items.set(i, item);
                return;
            }
        }
    }

    /** Selection mode shows the check boxes; leaving it unchecks every row. */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        if (!selectMode) {
            setAllChecked(false);
        }
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setAllChecked(boolean checked) {
        for (MixShareItem item : items) {
            item.checked = checked;
        }
    }

    public List<MixShareItem> getCheckedItems() {
        List<MixShareItem> checked = new ArrayList<>();
        for (MixShareItem item : items) {
            if (item.checked) {
                checked.add(item);
            }
        }
        return checked;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The deliveryId serves as the row id, so rows keep their ids however the list is
        // reordered.
        return items.get(position).deliveryId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckItemBinding binding;
        // A new row is inflated once and its binding is stored on the root under the check_box id,
        // so a recycled row reuses that binding instead of looking its views up again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_mixshare_item, parent, false);
            binding.getRoot().setTag(R.id.check_box, binding);
        } else {
            binding = (CheckItemBinding) convertView.getTag(R.id.check_box);
        }
        final MixShareItem item = items.get(position);
        binding.statusIcon.setImageResource(MixShareUtils.getStatusIcon(item.expired, item.status));
        binding.nameText.setText(item.name);
        binding.infoText.setText(context.getString(R.string.text_mixshare_item_info,
                LinkExpireUtil.getExpireText(item.expiration, context), item.counterDownload));
        // Both visibilities are set on every bind because a recycled row keeps whatever its
        // previous position set.
        binding.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.checkBox.setChecked(item.checked);
        binding.moreButton.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        // The listener is replaced on each bind so a recycled row reports the item it shows now,
        // not the one it first showed; with no listener set, taps do nothing.
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemMoreClick(item);
                }
            }
        });
        return binding.getRoot();
    }
}
