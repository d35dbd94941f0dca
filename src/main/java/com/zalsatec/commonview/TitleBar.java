/*
 * Compound title bar that inflates view_titlebar into itself and exposes a left icon and text, a
 * centre title, and a right icon and text. Every constructor calls init, which inflates the layout
 * and then looks up the five child views so the setters can reach them. The constructors that take
 * attributes then call loadAttributes, which feeds the XML values through the same public setters.
 * Each setter hides its child when given an empty value (resource id 0 or empty text) and does
 * nothing if that child was not found. All methods except the two getters first let PatchProxy
 * take over the call.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleBar extends RelativeLayout {
    // Robust hot-patch redirect; when a patch supports a method, the original body is skipped
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by initViews; any of these stays null if view_titlebar lacks its id, which is why the
     * setters check for null.
     */
    protected ImageView leftIcon;
    protected TextView leftText;
    protected TextView title;
    protected TextView rightText;
    protected ImageView rightIcon;

    public TitleBar(Context context) {
        // Without attributes nothing is loaded, so every child keeps the content and visibility
        // that view_titlebar gives it.
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Must follow init, because loadAttributes writes into the child views that initViews
        // looks up.
        loadAttributes(attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        loadAttributes(attrs);
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3943, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters: initViews can only find the children after the layout has been attached
        // to this view.
        inflateLayout();
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.title = findViewById(R.id.titlebar_title);
        this.leftText = findViewById(R.id.titlebar_lefttext);
        this.rightText = findViewById(R.id.titlebar_righttext);
        this.leftIcon = findViewById(R.id.titlebar_lefticon);
        this.rightIcon = findViewById(R.id.titlebar_righticon);
    }

    /**
     * Returns the view itself so callers can change it beyond what the setters cover; the result
     * is null if the layout has no such child.
     */
    public TextView getLeftTextView() {
        return this.leftText;
    }

    public TextView getRightTextView(){
        return this.rightText;
    }

    /**
     * Makes the right icon fill the bar's height and sizes its width to the image. The cast
     * assumes the icon's layout params are RelativeLayout ones; otherwise a ClassCastException is
     * thrown.
     */
    public void resetRightIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.rightIcon != null) {
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams)this.rightIcon.getLayoutParams();
            rp.height = LayoutParams.MATCH_PARENT;
            rp.width = LayoutParams.WRAP_CONTENT;
            this.rightIcon.setLayoutParams(rp);
        }
    }

    private void inflateLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.view_titlebar, this, true);
    }

    public void loadAttributes(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 3946, new Class[]{AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // An absent attribute gives resource id 0 or a null string, which the setters turn into a
        // hidden child. The TypedArray is recycled once all five values are read.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setLeftIcon(
                array.getResourceId(R.styleable.TitleBar_lefticon,
                        0));
        setLeftText(array.getString(R.styleable.TitleBar_lefttext));
        setTitle(array.getString(R.styleable.TitleBar_title));
         setRightIcon(array.getResourceId(R.styleable.TitleBar_righticon,
                0));
        setRightText(array.getString(R.styleable.TitleBar_righttext));
        array.recycle();
    }

    /**
     * Passing 0 clears the image and hides the icon, which is how a missing lefticon attribute
     * leaves the icon invisible.
     */
    public void setLeftIcon(int icon) {
        if (PatchProxy.proxy(new Object[]{new Integer(icon)}, this, changeQuickRedirect, false, 3947, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (leftIcon != null) {
            this.leftIcon.setImageResource(icon);
            this.leftIcon.setVisibility(icon == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * The same listener goes on both left views, so a tap on either the icon or the text triggers
     * it.
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 3956, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (leftIcon != null) {
            leftIcon.setOnClickListener(listener);
        }

        if (leftText != null) {
            leftText.setOnClickListener(listener);
        }
    }

    /**
     * Null or empty text hides the view; any other text shows it, so "Back" makes it VISIBLE.
     */
    public void setLeftText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3948, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (leftText != null) {
            this.leftText.setText(text);
            leftText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    public void setRightIcon(int icon) {
        if (PatchProxy.proxy(new Object[]{new Integer(icon)}, this, changeQuickRedirect, false, 3951, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (rightIcon != null) {
            this.rightIcon.setImageResource(icon);
            this.rightIcon.setVisibility(icon == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Like the left side, a single listener covers both the right icon and the right text.
     */
    public void setRightOnClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 3957, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (rightIcon != null) {
            rightIcon.setOnClickListener(listener);
        }

        if (rightText != null) {
            rightText.setOnClickListener(listener);
        }
    }

    public void setRightText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3953, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (rightText != null) {
            this.rightText.setText(text);
            rightText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    public void setTitle(int title) {
        if (PatchProxy.proxy(new Object[]{new Integer(title)}, this, changeQuickRedirect, false, 3949, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Resolves the string resource and hands it to setTitle(String), so an empty string
        // resource hides the title. An unknown id makes getString throw
        // Resources.NotFoundException.
        setTitle(getResources().getString(title));
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 3958, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (title != null) {
            title.setOnClickListener(listener);
        }
    }

    /**
     * Takes the formats Color.parseColor understands, such as "#FF0000"; an unparseable string
     * throws IllegalArgumentException. When the right text view is missing, the string is never
     * parsed.
     */
    public void setRightTextColor(String color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 3954, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.rightText != null) {
            this.rightText.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Hides the title for null or empty text, so setTitle("") removes it from the bar while any
     * click listener stays attached.
     */
    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 3950, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.title != null) {
            this.title.setText(title);
            this.title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }
}
