/*
 * Shows the long-press menu for a comment. It inflates its layout into itself and forwards taps on
 * copy, reply, retry, delete and the shadow area to one CommentMenuListener as onCopy, onReply,
 * onRetry, onDelete and onCancel. Callers tailor the menu for each comment by enabling or greying
 * out delete and by showing or hiding the reply and retry rows. When no listener is set, taps do
 * nothing.
 */
package com.zalsatec.commentmodule.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.commentmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentPopupMenu extends RelativeLayout {
    /**
     * Checked by each PatchProxy.proxy call. When the proxy reports a call as supported, that
     * method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private TextView mCopyView, mReplyView, mRetryView, mDeleteView;
    private View mShadowView;
    private CommentMenuListener mListener;
    private RelativeLayout mReplyLayout, mRetryLayout;

    /**
     * All three constructors go through initView, so the child views exist however the menu is
     * created.
     */
    public CommentPopupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentPopupMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommentPopupMenu(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3770, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        mContext = context;

        // inflate attaches the layout to this view, so the findViewById lookups below search the
        // inflated children.
        inflate(context, R.layout.layout_text_long_pressed_menu, this);

        mCopyView = (TextView) findViewById(R.id.tv_copy);
        mReplyView = (TextView) findViewById(R.id.tv_reply);
        mRetryView = (TextView) findViewById(R.id.tv_retry);
        mDeleteView = (TextView) findViewById(R.id.tv_delete);
        mShadowView = findViewById(R.id.view_shadow);
        RelativeLayout deleteLayout = (RelativeLayout) findViewById(R.id.rl_delete);
        mReplyLayout = (RelativeLayout) findViewById(R.id.rl_reply);
        mRetryLayout = (RelativeLayout) findViewById(R.id.rl_retry);
        // Listeners are wired only after every view has been looked up, because initClickListeners
        // dereferences them.
        initClickListeners();
    }

    /**
     * init click listeners
     */
    private void initClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //copy
        mCopyView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3775, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // mListener is read at tap time, so a listener set after construction still
                // receives taps; while it is null the tap is ignored.
                if (mListener != null) {
                    mListener.onCopy();
                }
            }
        });
        //reply
        mReplyView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3776, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mListener != null) {
                    mListener.onReply();
                }
            }
        });
        //retry
        mRetryView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3777, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mListener != null) {
                    mListener.onRetry();
                }
            }
        });
        //delete
        mDeleteView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3778, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mListener != null) {
                    mListener.onDelete();
                }
            }
        });
        //cancel
        mShadowView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3779, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A tap on the shadow area, outside the menu items, is reported as onCancel.
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
    }

    /**
     * 设置是否可以删除
     *
     * @param isEnable
     */
    public void setDeleteEnabled(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3772, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // setEnabled stops clicks on delete, and the text colour only shows that state. The colour
        // is read from the ContextBase resources, not from this view's context.
        mDeleteView.setEnabled(isEnable);
        if (isEnable) {
            mDeleteView.setTextColor(ContextBase.getInstance().getResources().getColor(R.color.word_enable));
        } else {
            mDeleteView.setTextColor(ContextBase.getInstance().getResources().getColor(R.color.word_disable));
        }
    }

    public void setReplyVisible(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3773, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable) {
            // GONE rather than INVISIBLE takes the whole reply row out of the layout, so the
            // remaining items close up.
            mReplyLayout.setVisibility(VISIBLE);
        } else {
            mReplyLayout.setVisibility(GONE);
        }
    }

    public void setRetryVisible(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3774, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable) {
            // Hides or shows the whole retry row, not just its text view, in the same way as the
            // reply row.
            mRetryLayout.setVisibility(VISIBLE);
        } else {
            mRetryLayout.setVisibility(GONE);
        }
    }

    /***
     * PopupMenu动作的监听器
     * @param listener
     */
    public void setOnItemClickListener(CommentMenuListener listener) {
        // Replaces any earlier listener; passing null silences all five actions.
        mListener = listener;
    }

    /**
     * 动作的回调
     */
    public interface CommentMenuListener {
        public void onCopy();

        public void onReply();

        public void onRetry();

        public void onDelete();

        public void onCancel();

    }
}
