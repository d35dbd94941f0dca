/*
 * Shows search-history keywords as chips inside a wrapping FlowLayout, with each chip holding a
 * text view and a delete icon. setData rebuilds all chips from a list and wires their clicks to
 * HistoryListener for selecting or removing one entry; a null or empty list is reported through
 * onClear. setDeleteMode switches every existing chip between a selectable state and one that
 * shows the delete icon. The deleteMode field also decides how chips that setData creates later
 * start out.
 */
package com.zalsatec.searchmodule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.FlowLayout;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.SearchHistory;
import com.zalsatec.searchmodule.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFlowLayout extends LinearLayout {

    private static final String TAG = SearchHistoryFlowLayout.class.getSimpleName();

    private Context context;
    /**
     * Holds the chips created by the last setData, in order; setDeleteMode walks this list.
     * setData clears it on every call.
     */
    private List<LinearLayout> historyViews;
    private FlowLayout flowLayout;

    /**
     * setData reads this field for each new chip, so calling setDeleteMode before setData still
     * affects chips built afterwards.
     */
    private boolean deleteMode;

    public SearchHistoryFlowLayout(Context context) {
        super(context);
        historyViews = new ArrayList<>();
        deleteMode = false;
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated into this view first, which is why flowLayout can only be looked
        // up after this line.
        inflate(context, R.layout.search_history_list, this);
        this.context = context;
        deleteMode = false;

        flowLayout = findViewById(R.id.flowLayout);
    }

    public SearchHistoryFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        historyViews = new ArrayList<>();
        deleteMode = false;
        init(context);
    }

    public SearchHistoryFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        historyViews = new ArrayList<>();
        deleteMode = false;
        init(context);
    }

    public interface HistoryListener {
        void onItemRemoved(SearchHistory.HistoryEntry item);
        void onClear();
        void onItemSelected(SearchHistory.HistoryEntry item);
    }

    // 数据传入
    public void setData(List<SearchHistory.HistoryEntry> items) {
        // Old chips are removed before the empty check, so a null or empty list leaves the layout
        // blank and then fires onClear.
        flowLayout.removeAllViews();
        historyViews.clear();
        if (items == null || items.isEmpty()) {
            if (listener != null) {
                listener.onClear();
            }
            return;
        }

        // The click handlers index into this copy, so later changes to the caller's list cannot
        // shift their positions.
        final List<SearchHistory.HistoryEntry> entries = new ArrayList<>(items);

        for (int i = 0; i < entries.size(); i++) {
            String text = entries.get(i).keyword;
            // Blank keywords get no chip, but i keeps counting, so position still indexes entries:
            // for ["a", "", "b"] the two chips use positions 0 and 2.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            final LinearLayout itemView = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.flow_layout, flowLayout, false);

            historyViews.add(itemView);
            TextView textView = itemView.findViewById(R.id.textView);
            ImageView deleteIcon = itemView.findViewById(R.id.imageView);
            // A disabled text view does not fire its click listener, so in delete mode tapping the
            // text does not select the entry.
            textView.setEnabled(!deleteMode);
            deleteIcon.setVisibility(deleteMode ? VISIBLE : GONE);

            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(text);

            final int position = i;
            // 点击文字：选中
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(entries.get(position));
                    }
                }
            });

            deleteIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the icon does nothing, and the chip is not removed
                    // either.
                    if (listener != null) {
                        Logger.debug(TAG, "清除记录：" + entries.get(position).keyword);
                        // Only the chip view is removed here. The entry itself goes to the
                        // listener, which decides what happens to the stored history.
                        flowLayout.removeView(itemView);
                        listener.onItemRemoved(entries.get(position));
                    }
                }
            });

            flowLayout.addView(itemView);
        }
    }

    public void clearHistory() {
        // Routing through setData empties the layout and fires onClear when a listener is set.
        setData(null);
    }

    public void setDeleteMode(boolean enabled) {
        deleteMode = enabled;
        for (LinearLayout item : historyViews) {
            TextView textView = item.findViewById(R.id.textView);
            ImageView deleteIcon = item.findViewById(R.id.imageView);

            LinearLayout itemLayout = item.findViewById(R.id.ll_item);
            // The background is set only here, not in setData, so newly created chips keep the
            // layout's own background until setDeleteMode is called.
            if (enabled) {
                itemLayout.setBackgroundResource(R.drawable.shape_radius_40_white);
            } else {
                itemLayout.setBackgroundResource(R.drawable.shape_radius_40_gray);
            }

            textView.setEnabled(!deleteMode);
            deleteIcon.setVisibility(deleteMode ? VISIBLE : GONE);
        }
    }

    private HistoryListener listener;

    /**
     * Sets the single listener for all three HistoryListener callbacks and replaces any earlier
     * one. setData and its click handlers read it when they run.
     */
    public void setOnSelectedListener(HistoryListener listener) {
        this.listener = listener;
    }
}
