/*
 * Placeholder shown when there is no content: an image, a message and an action button inflated
 * from a layout and placed near the top. XML attributes set the initial image, text and button
 * text, and can hide the button. Setters change these later, and resetText restores the text from
 * XML. Click listeners go to the button, not to the container.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.baselibrary.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EmptyView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView textView;
    private ImageView imageView;
    private Button actionButton;
    /**
     * Message from the XML attribute, kept so resetText can restore it; null when the attribute is
     * absent.
     */
    private CharSequence emptyText;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without a parent so that the layout params below decide its placement: centred
        // horizontally, at the top, with a 120 dp top margin.
        View view = View.inflate(context, R.layout.empty_viewr, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = ScreenUtils.dpToPxWithContext(context, 120);
        addView(view, layoutParams);

        // Attributes are read before recycle, and the array must not be used after it. Missing
        // attributes leave the layout's own image and text in place.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        Drawable drawableResId = array.getDrawable(R.styleable.EmptyView_empty_drawable);
        //string类型的属性获取
        emptyText = array.getText(R.styleable.EmptyView_empty_text);
        CharSequence buttonText = array.getText(R.styleable.EmptyView_empty_button_text);
        //boolean类型属性的获取，第二个参数为默认值
        boolean buttonDisabled = array.getBoolean(R.styleable.EmptyView_empty_button_disabled, false);
        array.recycle();

        // These lookups search the inflated child, so they must come after addView.
        imageView = ((ImageView) findViewById(R.id.imageView));
        textView = ((TextView) findViewById(R.id.textView));
        actionButton = ((Button) findViewById(R.id.button));

        if (drawableResId != null) {
            imageView.setImageDrawable(drawableResId);
        }

        if (!TextUtils.isEmpty(emptyText)) {
            textView.setText(emptyText);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            actionButton.setText(buttonText);
        }

        // The button is hidden only when the attribute is true, and setButtonEnable(true) can show
        // it again.
        if (buttonDisabled) {
            actionButton.setVisibility(View.GONE);
        }

        // A clickable container consumes taps on its empty area, so they don't reach views behind
        // it.
        this.setClickable(true);
    }

    public void resetText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3851, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an empty_text attribute this sets null, which clears the message instead of
        // restoring the layout's text.
        textView.setText(emptyText);
    }

    public boolean isButtonVisible() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3852, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // This class only ever sets GONE or VISIBLE, so false means the button was hidden by the
        // attribute or by setButtonEnable(false).
        return actionButton.getVisibility() == View.VISIBLE;
    }

    public void setButtonEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3850, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Controls visibility, not the enabled state: false removes the button from the layout.
        if (enable) {
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    public void setButtonText(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3849, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        actionButton.setText(text);
    }

    public void setDrawable(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 3848, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        imageView.setImageResource(resId);
    }

    //点击监听只设置给按钮
    public void setOnClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 3853, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The container keeps no listener of its own, so taps outside the button are consumed and
        // do nothing.
        actionButton.setOnClickListener(listener);
    }

    public void setText(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3846, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            return;
        }
        textView.setText(text);
    }

    public void setText(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 3847, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Takes a string resource id, while the CharSequence overload sets the text directly.
        textView.setText(resId);
    }

}
