package com.zalsatec.view.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.model.TemplateCategory;
import com.zalsatec.view.adapter.TemplateTypeAdapter;

/**
 * The drop-down list of template groups under the group bar of the template screen: picking a
 * group writes its name into the bar, tells the listener and closes the list.
 */
public class TemplateTypeMenu extends PopupWindow {

    /** Told the group the user picked. */
    public interface OnTypeSelectedListener {
        void onTypeSelected(TemplateCategory category);
    }

    private final Context context;
    private final OnTypeSelectedListener listener;

    private TemplateTypeMenu(Context context, OnTypeSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public static TemplateTypeMenu create(Context context, OnTypeSelectedListener listener) {
        return new TemplateTypeMenu(context, listener);
    }

    /** The colour (a colour resource) behind the list. */
    public void setBackgroundColor(int colorRes) {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(colorRes)));
    }

    /**
     * Shows the groups of adapter in popupView below anchor, as wide as the screen and at most
     * half the screen high (rows measured on itemView); a tap outside closes it when
     * outsideTouchable.
     */
    public void show(int screenWidth, int screenHeight, final TemplateTypeAdapter adapter, View popupView, View itemView,
                     View anchor, final TextView typeNameView, boolean outsideTouchable) {
        ListView list = (ListView) popupView.findViewById(R.id.lv_template_type);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TemplateCategory category = (TemplateCategory) adapter.getItem(position);
                typeNameView.setText(category.getName());
                listener.onTypeSelected(category);
                dismiss();
            }
        });
        itemView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = Math.min(itemView.getMeasuredHeight() * adapter.getCount(), screenHeight / 2);
        setContentView(popupView);
        setWidth(screenWidth);
        setHeight(height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(outsideTouchable);
        showAsDropDown(anchor);
    }
}
