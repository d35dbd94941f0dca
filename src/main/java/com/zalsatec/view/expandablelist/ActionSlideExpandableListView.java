package com.zalsatec.view.expandablelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows carry action buttons: taps on the buttons given to setButtonClickListener are
 * reported with the row, the button and the row's position. Rows with an action area open it from
 * their toggle (expandableAdapter).
 */
public class ActionSlideExpandableListView extends ListView {
    private ButtonClickListener buttonClickListener;
    private int[] buttonIds;
    /** The adapter the list shows; it opens and closes the rows' action areas. */
    public ExpandableListAdapter expandableAdapter;

    public interface ButtonClickListener {
        void onItemButtonClick(View itemView, View actionView, int position);
    }

    public ActionSlideExpandableListView(Context context) {
        super(context);
    }

    public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionSlideExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setButtonClickListener(ButtonClickListener listener, int... buttonIds) {
        this.buttonClickListener = listener;
        this.buttonIds = buttonIds;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        expandableAdapter = adapter == null ? null : new ExpandableListAdapter(adapter) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final View row = wrappedAdapter.getView(position, convertView, parent);
                if (row != null) {
                    bindExpandable(row, position);
                }
                if (row != null && buttonIds != null) {
                    for (int id : buttonIds) {
                        View button = row.findViewById(id);
                        if (button != null) {
                            button.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (buttonClickListener != null) {
                                        buttonClickListener.onItemButtonClick(row, v, position);
                                    }
                                }
                            });
                        }
                    }
                }
                return row;
            }
        };
        super.setAdapter(expandableAdapter);
    }
}
