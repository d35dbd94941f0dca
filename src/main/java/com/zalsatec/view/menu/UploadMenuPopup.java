/*
 * A popup menu of three text choices built in code in a vertical layout: pictures or videos,
 * camera, and file. Each choice first dismisses the popup, then calls the matching
 * CollectionActionListener method if a listener is set. initMenuItems must run before the menu is
 * shown, because the constructor leaves the layout empty; it clears the old items first, so
 * calling it again doesn't duplicate them.
 */
package com.zalsatec.view.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.listener.collection.CollectionActionListener;

/**
 * The "upload more" drop-down of the approval upload screen: pictures or videos, the camera, or
 * files. A choice closes the menu and goes to the menu listener.
 */
public class UploadMenuPopup extends PopupWindow {
    private final Context context;
    private final LinearLayout itemsLayout;
    private CollectionActionListener menuListener;

    public UploadMenuPopup(Context context) {
        super(context);
        this.context = context;
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        // The popup wraps its items in size, and outsideTouchable lets a tap outside it close it.
        setContentView(itemsLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setMenuListener(CollectionActionListener listener) {
        this.menuListener = listener;
    }

    /** Fills the menu with its choices; each tells the listener once the menu has closed. */
    public void initMenuItems() {
        itemsLayout.removeAllViews();
        addItem(R.string.upload_menu_pic_video, new Runnable() {
            @Override
            public void run() {
                menuListener.onUploadPicOrVideo();
            }
        });
        addItem(R.string.upload_menu_camera, new Runnable() {
            @Override
            public void run() {
                menuListener.onUploadCamera();
            }
        });
        addItem(R.string.upload_menu_file, new Runnable() {
            @Override
            public void run() {
                menuListener.onUploadFile();
            }
        });
    }

    private void addItem(int textId, final Runnable action) {
        TextView item = new TextView(context);
        item.setText(textId);
        // 14dp is turned into pixels for the screen's density, e.g. 28px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the action, so the menu is gone when the listener starts its
                // work; with no listener a tap only closes the menu.
                dismiss();
                if (menuListener != null) {
                    action.run();
                }
            }
        });
        itemsLayout.addView(item);
    }
}
