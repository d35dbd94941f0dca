/*
 * A RelativeLayout that inflates a long-press menu with a modify-privilege item, a delete item and
 * a shadow view. Each of the three forwards its click to the one registered
 * OnPopupItemClickListener and then hides the menu with GONE. Showing the menu again is left to
 * the caller.
 */
package com.zalsatec.powermodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.powermodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImpowerPopupMenu extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView modifyPrivilegeView;
    private TextView deleteView;
    private View shadowView;
    /**
     * Only one listener is kept, and setting a new one replaces the old.
     */
    private OnPopupItemClickListener itemClickListener;
    private Context context;

    public ImpowerPopupMenu(Context context) {
        super(context);
        init(context);
    }

    /**
     * One callback for each target: onDelete for the delete text, onModifyPrivilege for the
     * privilege text and onCancel for the shadow view.
     */
    public interface OnPopupItemClickListener {
        void onDelete();

        void onModifyPrivilege();

        void onCancel();
    }

    public void setOnItemClickListener(OnPopupItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Every constructor calls init, so each instance inflates layout_impower_long_pressed_menu
     * into itself and looks up its views before setupListeners uses them.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6973, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        this.context = context;
        inflate(context, R.layout.layout_impower_long_pressed_menu, this);
        deleteView = (TextView) findViewById(R.id.tv_delete);
        modifyPrivilegeView = (TextView) findViewById(R.id.tv_modify_privilege);
        shadowView = findViewById(R.id.view_shadow);

        RelativeLayout rl_delete = (RelativeLayout) findViewById(R.id.rl_delete);
        RelativeLayout rl_modify_privilege = (RelativeLayout) findViewById(R.id.rl_modify_privilege);

        // This call must come after the findViewById calls above, because setupListeners
        // dereferences those views.
        setupListeners();
    }

    public ImpowerPopupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImpowerPopupMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void setupListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6974, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        modifyPrivilegeView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6975, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With no listener set, a tap does nothing and the menu stays visible; the menu is
                // hidden only after the callback returns.
                if (null != itemClickListener) {
                    itemClickListener.onModifyPrivilege();
                    // This setVisibility call acts on the enclosing ImpowerPopupMenu, not on the
                    // clicked TextView, because the anonymous OnClickListener has no such method
                    // of its own.
                    setVisibility(View.GONE);
                }
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6976, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (null != itemClickListener) {
                    // Delete works the same way: notify the listener, then hide the whole menu.
                    itemClickListener.onDelete();
                    setVisibility(View.GONE);
                }
            }
        });

        shadowView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6977, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (null != itemClickListener) {
                    // A tap on the shadow is treated as cancel and closes the menu in the same
                    // way.
                    itemClickListener.onCancel();
                    setVisibility(View.GONE);
                }
            }
        });
    }
}
