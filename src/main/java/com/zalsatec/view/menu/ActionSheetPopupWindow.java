/*
 * Shows a full-window popup with two option rows and a cancel text. The caller's listener receives
 * clicks on both rows. Cancel, or a touch released above the panel, closes the popup. The
 * constructor inflates the layout, wires the listeners and sets size, focus and background, so the
 * sheet can be shown as soon as it is built; setFirstOptionVisibility may then hide the first row.
 */
package com.zalsatec.view.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsatec.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 拍照dialog
 */
public class ActionSheetPopupWindow extends PopupWindow {

    /**
     * Read by the PatchProxy.proxy call in setFirstOptionVisibility; when that call reports
     * isSupported, the method returns without touching the row.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private LinearLayout firstOptionLayout,//项目1
            secondOptionLayout;//项目2

    private TextView cancelText;//取消按钮

    /**
     * The sheet fills the whole window and is focusable; both option rows
     * share the caller's listener, which tells them apart by view id.
     */
    public ActionSheetPopupWindow(Activity activity, View.OnClickListener clickListener) {
        super(activity);
        // Inflated with no parent, so the popup's size comes from the setWidth and setHeight calls
        // below rather than from the layout root.
        rootView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_action_sheet, null);
        firstOptionLayout = (LinearLayout) rootView.findViewById(R.id.item_popup_action_sheet_photo);
        secondOptionLayout = (LinearLayout) rootView.findViewById(R.id.item_popup_action_sheet_gallery);
        cancelText = (TextView) rootView.findViewById(R.id.action_sheet_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9485, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cancel only closes the sheet; the caller's listener is not told.
                ActionSheetPopupWindow.this.dismiss();
            }
        });
        // Neither row closes the sheet here, so the caller's listener must dismiss it after a
        // choice if it should close.
        firstOptionLayout.setOnClickListener(clickListener);
        secondOptionLayout.setOnClickListener(clickListener);
        //设置项目视图
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes input focus while it is shown.
        setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(-1342177280);
        setBackgroundDrawable(colorDrawable);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean onTouch(View view, MotionEvent motionEvent) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 9486, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // The panel's top edge is compared with the touch y reported to the root view. For
                // example, with top 800, a release at y 300 closes the sheet, while a release at y
                // 900 is consumed and the sheet stays open.
                int top = rootView.findViewById(R.id.ll_popup).getTop();
                int y = (int) motionEvent.getY();
                // Action 1 is MotionEvent.ACTION_UP. Down and move events, and any release at or
                // below the panel top, return true without dismissing, so the root keeps receiving
                // the rest of the gesture.
                if (motionEvent.getAction() != 1 || y >= top) {
                    return true;
                }
                ActionSheetPopupWindow.this.dismiss();
                return true;
            }
        });
    }

    /**
     * 设置第一个选项的可见性
     *
     * @param visibility 可见性
     */
    public void setFirstOptionVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 9484, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.firstOptionLayout.setVisibility(visibility);
    }
}
