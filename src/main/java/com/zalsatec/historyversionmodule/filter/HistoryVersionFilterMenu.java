/*
 * Shows a drop-down popup with two choices, all versions or marked versions, and reports the
 * choice through a FilterListener. toggle opens it under an anchor view or closes it; a tap on a
 * choice first calls the matching listener method and then dismisses, and each dismissal through
 * dismiss() ends with onDismiss. setCallback must run before the menu can close, because dismiss
 * calls the listener without a null check.
 */
package com.zalsatec.historyversionmodule.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.historyversionmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HistoryVersionFilterMenu extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FilterListener callback;
    private View contentView;
    private TextView allVersionView;
    private TextView markedVersionView;
    /**
     * Vertical shift for the drop-down, -8 dp converted to pixels, so the popup sits 8 dp higher
     * than the anchor's bottom edge.
     */
    private int verticalOffset;

    /**
     * Receives the filter choice; onDismiss follows each choice as well as any other closing.
     */
    public interface FilterListener {
        void onDismiss();

        void showAllVersions();

        void showMarkedVersions();
    }

    public HistoryVersionFilterMenu(Activity activity) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.history_filter_menu, null);
        allVersionView = contentView.findViewById(R.id.all_version);
        markedVersionView = contentView.findViewById(R.id.marked_version);

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        int displayHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

        setContentView(contentView);
        // Half the display width plus 50 px; on a 1080 px wide display that is 590 px.
        setWidth(displayWidth / 2 + 50);
        setHeight(LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);

        allVersionView.setOnClickListener(this);
        markedVersionView.setOnClickListener(this);

        verticalOffset = AppUtil.dpToPx(activity, -8.0F);
    }

    public void toggle(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 6104, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isShowing()) {
            // The x offset is half the anchor's layout-params width, not its measured width, which
            // moves the popup's left edge toward the anchor's horizontal middle.
            showAsDropDown(anchor, anchor.getLayoutParams().width / 2, verticalOffset);
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();
        callback.onDismiss();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6106, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // Ids other than the two choices call no listener method but still dismiss the menu.
        if (id == R.id.all_version) {
            callback.showAllVersions();
        } else if (id == R.id.marked_version) {
            callback.showMarkedVersions();
        }
        dismiss();
    }

    public void setCallback(FilterListener filterListener) {
        this.callback = filterListener;
    }
}
