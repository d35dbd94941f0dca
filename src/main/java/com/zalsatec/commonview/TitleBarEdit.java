/*
 * Title bar for a selection mode: it inflates view_titlebar_edit and keeps a back view, a
 * selected-count text and a select-all checkbox. As in TitleBar, every constructor runs init,
 * which inflates the layout before looking up the children, and each method first lets PatchProxy
 * take over. No XML attributes are read, so callers fill the bar through setTitleSelectCount and
 * the checkbox and listener methods.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TitleBarEdit extends RelativeLayout {
    // Robust hot-patch redirect; when a patch supports a method, the original body is skipped
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looked up by initViews. The listener setters check these for null, but getCheckBoxState,
     * setCheckBoxState and setTitleSelectCount use them directly and throw NullPointerException if
     * the layout lacks the id.
     */
    protected TextView countText;
    protected TextView backView;
    protected CheckBox selectAllCheckBox;

    public TitleBarEdit(Context context) {
        super(context);
        init(context);
    }

    public TitleBarEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBarEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3961, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        inflateLayout();
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.countText = findViewById(R.id.tv_count_selected);
        this.backView = findViewById(R.id.tv_back);
        this.selectAllCheckBox = findViewById(R.id.cb_all_select);
    }


    private void inflateLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3963, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.view_titlebar_edit, this, true);
    }


    public Boolean getCheckBoxState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3960, new Class[0], Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The boolean from isChecked is autoboxed into the Boolean return value.
        return selectAllCheckBox.isChecked();
    }

    public void setCheckBoxState(Boolean b) {
        if (PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 3959, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        selectAllCheckBox.setChecked(b);
    }

    public void setLeftBackOnClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 3966, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (backView != null) {
            backView.setOnClickListener(listener);
        }
    }

    /**
     * This is a click listener, not a checked-change listener, so it fires on user taps but not
     * when setCheckBoxState changes the box.
     */
    public void setRightCheckBoxOnClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 3965, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (selectAllCheckBox != null) {
            selectAllCheckBox.setOnClickListener(listener);
        }
    }

    public void setTitleSelectCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 3964, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For a count of 3, the text is the selected_count string formatted with 3; zero or a
        // negative count shows please_select instead.
        if (count > 0) {
            countText.setText(getResources().getString(R.string.selected_count, count));
        } else {
            countText.setText(R.string.please_select);
        }
    }
}
