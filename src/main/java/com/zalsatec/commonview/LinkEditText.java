/*
 * Compound input field that inflates an edit box, a leading image and two trailing buttons into
 * this RelativeLayout, and switches between the two buttons by focus. The two-argument constructor
 * finds the four child views and wires three listeners: the edit button focuses the box, focus
 * changes swap which button shows, and the clean button empties the box. The public methods then
 * act on those same child views. Each proxied method first asks PatchProxy with
 * changeQuickRedirect, and when the result is supported it skips its body or returns that result.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LinkEditText extends RelativeLayout {
    /**
     * Static hook read by the PatchProxy calls in this class's own methods; each anonymous
     * listener below declares its own field, so the listeners are redirected separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private EditText editText;
    private ImageView cleanButton;
    private ImageView linkImage;
    private ImageView editButton;

    /**
     * Leaves the child view fields unset; only the two-argument constructor inflates the layout
     * and wires the listeners.
     */
    public LinkEditText(Context context) {
        super(context);
    }

    public String getText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3858, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            return editText.getText().toString();
        }
    }

    public void setText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3857, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.editText.setText(text);
        }
    }

    public void setLinkImage(int resid) {
        if (!PatchProxy.proxy(new Object[]{new Integer(resid)}, this, changeQuickRedirect, false, 3860, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.linkImage.setImageResource(resid);
        }
    }

    public LinkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root and attach set to true puts the layout's views directly
        // under this RelativeLayout, so the lookups below search those children.
        View linkView = LayoutInflater.from(context).inflate(R.layout.layout_link_name_input, this, true);
        this.editText = (EditText) linkView.findViewById(R.id.edit_link_name);
        this.cleanButton = (ImageView) linkView.findViewById(R.id.iv_link_name_clean);
        this.linkImage = (ImageView) linkView.findViewById(R.id.iv_link_name);
        this.editButton = (ImageView) linkView.findViewById(R.id.iv_link_name_edit);
        this.editButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3862, new Class[]{View.class}, Void.TYPE).isSupported) {
                    LinkEditText.this.editText.requestFocus();
                    // Setting the selection to the text length puts the cursor after the last
                    // character, e.g. at index 3 for abc, so typing continues at the end.
                    LinkEditText.this.editText.setSelection(LinkEditText.this.editText.getText().length());
                }
            }
        });
        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View view, boolean hasFocus) {
                if (!PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3863, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    // Exactly one of the two buttons shows at a time.
                    if (hasFocus) {
                        LinkEditText.this.cleanButton.setVisibility(View.VISIBLE);
                        LinkEditText.this.editButton.setVisibility(View.GONE);
                        // The return keeps the focused case from falling through to the lines that
                        // hide the clean button.
                        return;
                    }
                    LinkEditText.this.cleanButton.setVisibility(View.GONE);
                    LinkEditText.this.editButton.setVisibility(View.VISIBLE);
                }
            }
        });
        this.cleanButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3864, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Only the text is cleared; focus and button visibility stay as they are.
                    LinkEditText.this.editText.setText("");
                }
            }
        });
    }

    /**
     * Gives the same button state as gaining focus but without moving focus, so the next focus
     * change resets it through the listener.
     */
    public void showCleanButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3861, new Class[0], Void.TYPE).isSupported) {
            this.cleanButton.setVisibility(View.VISIBLE);
            this.editButton.setVisibility(View.GONE);
        }
    }
}
