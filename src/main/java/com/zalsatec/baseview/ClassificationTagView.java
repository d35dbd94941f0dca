/*
 * Shows a small tag made of an icon and a text, inflated from a layout into this LinearLayout. The
 * constructors read the tag text, icon resource and android:maxWidth from XML, inflate and bind
 * the child views, then post a text width limit that runs after layout. setTagColor derives text,
 * icon, fill and border colors from one color and installs a rounded, outlined background.
 * onMeasure keeps the view no wider than maxWidth unless the parent fixes its width.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClassificationTagView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView iconView;
    private TextView textView;
    /**
     * Default text used when no attribute supplies one; only bindViews copies it to the text view,
     * and later changes go through setTagText.
     */
    private String tagText = "机密";
    private int iconResource = R.drawable.icon_tag_classification;
    /**
     * Upper width bound in pixels from android:maxWidth; -1, or any value of 0 or less, turns off
     * both the measure cap and the text limit.
     */
    private int maxWidth = -1;

    public ClassificationTagView(Context context) {
        this(context, null);
    }

    public ClassificationTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassificationTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups are created with willNotDraw set; clearing it lets this layout's own drawing
        // run.
        setWillNotDraw(false);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 3136, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without attributes, as with the one-argument constructor, the field defaults stay in
        // place.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClassificationTagView);
            try {
                String attributeText = typedArray.getString(R.styleable.ClassificationTagView_tagText);
                // A missing tagText attribute keeps the default text.
                this.tagText = attributeText == null ? "机密" : attributeText;
                this.iconResource = typedArray.getResourceId(R.styleable.ClassificationTagView_iconResource, R.drawable.icon_tag_classification);
            } finally {
                typedArray.recycle();
            }
        }
        if (attrs != null) {
            // The platform maxWidth attribute is read through its own one-entry array, so index 0
            // refers to it, and -1 comes back when it is absent.
            int[] schemaAttribute = {android.R.attr.maxWidth};
            TypedArray maxWidthAttrs = context.obtainStyledAttributes(attrs, schemaAttribute);
            try {
                this.maxWidth = maxWidthAttrs.getDimensionPixelSize(0, -1);
            } finally {
                maxWidthAttrs.recycle();
            }
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout's views to this view before bindViews
        // looks them up; in the other order both references would be null.
        inflater.inflate(R.layout.layout_classification_tag_view, this, true);
        bindViews();
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.iconView = (ImageView) findViewById(R.id.iv_tag_icon);
        this.textView = (TextView) findViewById(R.id.tv_tag_text);
        if (this.iconView != null) {
            this.iconView.setImageResource(this.iconResource);
        }
        if (this.textView != null) {
            this.textView.setText(this.tagText);
        }
        // Posted so limitTextWidth runs after the first layout pass, when iconView.getWidth()
        // reports a measured width instead of 0. It runs only once, so later changes to the icon,
        // padding or text do not recompute the limit.
        post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3148, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ClassificationTagView.this.limitTextWidth();
            }
        });
    }

    public void setTagText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3139, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the field in step with the shown text; the text view is updated only once it
        // exists.
        this.tagText = text;
        if (this.textView != null) {
            this.textView.setText(text);
        }
    }

    public void setIconResource(int resourceId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 3140, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.iconResource = resourceId;
        if (this.iconView != null) {
            this.iconView.setImageResource(resourceId);
        }
    }

    public void setTextColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 3141, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.textView != null) {
            this.textView.setTextColor(color);
        }
    }

    public void setTextColor(String color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 3142, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Color.parseColor throws IllegalArgumentException for an unknown format; the
            // exception is printed and the current color stays.
            this.textView.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        }
    }

    private void setIconColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 3145, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.iconView != null) {
            // SRC_IN paints the color over the icon's non-transparent pixels, keeping its shape
            // and alpha.
            this.iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setTagColor(Integer backgroundColor) {
        int borderColor;
        int backgroundColorInt;
        if (PatchProxy.proxy(new Object[]{backgroundColor}, this, changeQuickRedirect, false, 3143, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a null argument, or the default color caught by the check below, counts as primary;
        // any other color styles the tag in that color.
        boolean isPrimary = backgroundColor == null;
        // A missing color or the default gray falls back to the primary style
        if (backgroundColor == null || backgroundColor.intValue() == Color.parseColor("#A2A7B0")) {
            backgroundColor = Integer.valueOf(Color.parseColor("#191B1F"));
            isPrimary = true;
        }
        setTextColor(backgroundColor.intValue());
        if (isPrimary) {
            // The primary icon keeps the text's RGB at alpha 153 of 255, about 60 percent opacity.
            setIconColor(Color.argb(153, Color.red(backgroundColor.intValue()), Color.green(backgroundColor.intValue()), Color.blue(backgroundColor.intValue())));
        } else {
            setIconColor(backgroundColor.intValue());
        }
        if (isPrimary) {
            backgroundColorInt = Color.parseColor("#F4F5F6");
            borderColor = Color.parseColor("#DCDFE5");
        } else {
            // Example: an opaque color with alpha 255 gives a fill alpha of (int)20.4 = 20 and a
            // border alpha of (int)61.2 = 61, both in the text's RGB.
            backgroundColorInt = Color.argb((int) (Color.alpha(backgroundColor.intValue()) * 0.08f), Color.red(backgroundColor.intValue()), Color.green(backgroundColor.intValue()), Color.blue(backgroundColor.intValue()));
            borderColor = Color.argb((int) (Color.alpha(backgroundColor.intValue()) * 0.24f), Color.red(backgroundColor.intValue()), Color.green(backgroundColor.intValue()), Color.blue(backgroundColor.intValue()));
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; with the corner radius below, it draws a rounded
        // rectangle.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(backgroundColorInt);
        gradientDrawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dimens_4px));
        gradientDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.dimens_2px), borderColor);
        setBackground(gradientDrawable);
    }

    public void setTagColor(String color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 3144, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null, blank and unparseable strings all fall back to setTagColor(null), the primary
        // style.
        if (color != null && !color.trim().isEmpty()) {
            try {
                setTagColor(Integer.valueOf(Color.parseColor(color)));
            } catch (IllegalArgumentException e2) {
                setTagColor((Integer) null);
                e2.printStackTrace();
            }
        } else {
            setTagColor((Integer) null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 3146, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.maxWidth > 0) {
            int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int specSize = View.MeasureSpec.getSize(widthMeasureSpec);
            // An EXACTLY spec is left as is, so a fixed width from the parent overrides maxWidth.
            if (specMode == View.MeasureSpec.AT_MOST || specMode == View.MeasureSpec.UNSPECIFIED) {
                // Example with maxWidth 200: AT_MOST 300 becomes AT_MOST 200, AT_MOST 150 stays
                // AT_MOST 150, and UNSPECIFIED becomes AT_MOST 200.
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(specMode == View.MeasureSpec.UNSPECIFIED ? this.maxWidth : Math.min(specSize, this.maxWidth), View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void limitTextWidth() {
        int iconWidth;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3138, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.maxWidth > 0 && this.textView != null) {
            if (this.iconView != null) {
                iconWidth = this.iconView.getWidth();
            } else {
                iconWidth = 0;
            }
            int paddingWidth = getPaddingLeft() + getPaddingRight();
            // Example: maxWidth 200, an icon 40 pixels wide and padding of 10 on each side leave
            // 200 - 40 - 20 = 140, minus the dimens_8px size, for the text.
            int availableTextWidth = this.maxWidth - iconWidth - paddingWidth - getResources().getDimensionPixelSize(R.dimen.dimens_8px);
            // When the icon, padding and margin use up maxWidth, the text view keeps its previous
            // max width.
            if (availableTextWidth > 0) {
                this.textView.setMaxWidth(availableTextWidth);
            }
        }
    }
}
