/*
 * Extends a toggle button and keeps a public checked flag that mirrors what each call here asks
 * the button to do. The start value comes from the tbAsDefaultOn attribute. Clicks flip the flag
 * and call toggle, and setChecked routes to turnOn or turnOff, which set the flag before calling
 * toggleOn or toggleOff.
 */
package com.zalsatec.commonview.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zcw.togglebutton.R;
import com.zcw.togglebutton.ToggleButton;

public class WToggleButton extends ToggleButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Field initializers run after the superclass constructor but before readAttributes, so false
     * is the default that getBoolean falls back to when the attribute is absent.
     */
    public boolean checked = false;

    public WToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public WToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 2569, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ToggleButton);

        checked = typedArray.getBoolean(R.styleable.ToggleButton_tbAsDefaultOn, checked);

        // Both constructors install this listener. If a caller later calls setOnClickListener, it
        // replaces this one, and clicks stop updating checked.
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2573, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The flag is flipped before toggle(true), so it already holds the new state when
                // the button reacts.
                checked = !checked;
                toggle(true);
            }
        });
    }

    public void turnOn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checked = true;
        this.toggleOn();
    }

    public void turnOff() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checked = false;
        this.toggleOff();
    }

    public void setChecked(boolean value) {
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2570, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (value) {
            turnOn();
        } else {
            turnOff();
        }
    }
}
