/*
 * Builds a row of icon-over-text RadioButtons from a list of MenuItems and uses them as momentary
 * buttons: each press is unchecked at once and reported by the item's id. The view also keeps an
 * expanded flag that expand() and collapse() change, and each change is passed through
 * notifyListener as onExpand or onDismiss. Those two calls are ignored while the Scroller is
 * running, a state that computeScroll records on each pass.
 */
package com.zalsatec.commonview.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Scroller;

import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.commonview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class LongPressBottomView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A flag for state only: expand and collapse flip it and then notify the listener.
     */
    private boolean expanded = false;

    private LongPressBottomMenuListener menuListener;

    private Scroller scroller;

    /**
     * Set by computeScroll while the Scroller still yields offsets; expand and collapse do nothing
     * while it is true.
     */
    private Boolean scrolling = false;

    private RadioGroup radioGroup;

    /**
     * Kept for setItems, which builds RadioButtons after construction; every constructor assigns
     * it before initViews runs.
     */
    private Context context;

    public interface LongPressBottomMenuListener {
        public void onItemSelected(int itemId);

        public void onExpand();

        public void onDismiss();
    }

    public LongPressBottomView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public LongPressBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public LongPressBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(context);
    }

    public void collapse() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4100, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only on a real change: collapsing when already collapsed, or while a scroll is
        // running, does nothing and sends no callback.
        if (expanded && !scrolling) {
            expanded = false;
            notifyListener();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4098, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // computeScrollOffset is true while the Scroller has offsets left; each pass scrolls there
        // and posts another invalidate so the next draw calls this method again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            scrolling = true;
        } else {
            scrolling = false;
        }
        super.computeScroll();
    }

    public void expand() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4099, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (!expanded && !scrolling) {
            expanded = true;
            notifyListener();
        }
    }

    public void setAllChildrenEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4093, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Casts every child, so the group must hold only RadioButtons, as setItems builds it.
        int count = radioGroup.getChildCount();
        for (int i=0; i<count; i++) {
            ((RadioButton)radioGroup.getChildAt(i)).setEnabled(enabled);
        }
    }

    public void setOnLongPressBottomMenuListener(LongPressBottomMenuListener l) {
        menuListener = l;
    }

    public void setItemEnabled(int itemId, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Integer(itemId), new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4094, new Class[]{int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Finds the button by the MenuItem id that styleButton gave it.
        View btn = radioGroup.findViewById(itemId);
        ((RadioButton)btn).setEnabled(enabled);
    }

    public void setItems(List<MenuItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 4095, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears earlier buttons so a repeat call replaces the items instead of appending; each
        // call also replaces the checked-change listener.
        radioGroup.removeAllViews();
        for (MenuItem item : items) {
            RadioButton button = new RadioButton(context);
            styleButton(button, item);
            radioGroup.addView(button);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (PatchProxy.proxy(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false, 4102, new Class[]{RadioGroup.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // checkedId equals the MenuItem id set in styleButton. The button is unchecked at
                // once so no item stays selected; a checked RadioButton does not toggle on tap, so
                // without this the same item could not be picked twice in a row.
                RadioButton btn = (RadioButton)group.findViewById(checkedId);
                btn.setChecked(false);
                menuListener.onItemSelected(checkedId);
            }
        });
    }

    private void styleButton(RadioButton button, MenuItem item) {
        if (PatchProxy.proxy(new Object[]{button, item}, this, changeQuickRedirect, false, 4096, new Class[]{RadioButton.class, MenuItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (button == null) {
            return;
        }
        // A null button drawable removes the radio circle, and the item icon is drawn above the
        // text instead.
        button.setButtonDrawable(null);
        button.setTextColor(getResources().getColor(R.color.long_press_bottom_btn_text));
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(item.iconRes), null, null);
        button.setId(item.id);
        button.setText(item.title);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Weight 1 on each button shares the group's leftover space evenly; the padding is 10 raw
        // pixels, while the text size is 10 sp.
        button.setLayoutParams(new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        button.setPadding(0, 10, 0, 10);
        button.setGravity(Gravity.CENTER);
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4097, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The container can take focus but lets its children take it first.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        scroller = new Scroller(context);
        setBackgroundColor(Color.argb(255, 238, 238, 238));
        setOrientation(LinearLayout.VERTICAL);

        // With this as root, View.inflate attaches the layout and returns this container, so
        // radio_group is found among its children.
        View view = View.inflate(context, R.layout.layout_long_press_bottom, this);
        radioGroup = (RadioGroup)view.findViewById(R.id.radio_group);
    }

    public void notifyListener() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4101, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Reports the current state rather than a change; with no listener set it does nothing.
        if (menuListener != null) {
            if (expanded) {
                menuListener.onExpand();
            } else {
                menuListener.onDismiss();
            }
        }
    }
}
