/*
 * Bottom-sheet overlay for asking approval of a private link to selected files: it lists
 * approvers, takes a message and reports it through ApprovalInfoListener. toggleMenu shows the
 * overlay and slides menuLayout in. The shadow, confirm and cancel views each slide it out with
 * closeAnimation, whose end handler hides the overlay. Only after confirm (pendingAction 1) does
 * that handler pass the files and the typed text to the listener. Approvers come either from
 * ApprovalUser objects, split into in-app and other-system approvers, or from a JSONArray via
 * setData. approvalInfoListener must be set before the menu is opened or closed, since both paths
 * call it unchecked.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.link.ApprovalUser;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrivateLinkApprovalMenu extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ApprovalUserAdapter adapter;
    private ListView approvalListView;
    public ApprovalInfoListener approvalInfoListener;
    private EditText approvalInfoEdit;
    private LinearLayout boxUserLayout;
    private TextView cancelView;
    Context context;
    private LinearLayout menuLayout;
    private TextView mixUserView;
    private TextView oaNameView;
    private LinearLayout otherUserLayout;
    /**
     * 0 means no action, 1 confirm and 2 cancel. The click handlers set it before starting
     * closeAnimation. The animation's end handler reads it and resets it to 0.
     */
    private int pendingAction = 0;
    private TranslateAnimation closeAnimation;
    private TranslateAnimation openAnimation;
    private TextView sureView;

    private View shadowView;
    /**
     * Backing list for the adapter. Both setters clear and refill this same instance, so the
     * adapter keeps a valid reference.
     */
    private List<ApprovalUser> approvalUsers = new ArrayList();

    /**
     * Replaced by setData and handed to onApprovalInfo on confirm.
     */
    private List<FileEntity> selectedFiles = new ArrayList();

    public interface ApprovalInfoListener {
        void finishBottomButtonDisplaying();

        void onApprovalInfo(List<FileEntity> files, String info);

        void startBottomButtonToDisplay();
    }

    /**
     * Row views found once per inflated row and kept in the row's tag for reuse.
     */
    public class ApprovalUserViewHolder {
        TextView nameView;
        TextView slugView;
        TextView xingView;
        View lineView;

        ApprovalUserViewHolder() {
        }
    }

    /**
     * Reads the enclosing menu's approvalUsers directly. Any change to that list must be followed
     * by notifyDataSetChanged, which both setters do.
     */
    public class ApprovalUserAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        ApprovalUserAdapter() {
        }

        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3244, new Class[0], Integer.TYPE);
            return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : PrivateLinkApprovalMenu.this.approvalUsers.size();
        }

        public Object getItem(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3245, new Class[]{Integer.TYPE}, Object.class);
            return proxyResult.isSupported ? proxyResult.result : PrivateLinkApprovalMenu.this.approvalUsers.get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            GradientDrawable drawable;
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3246, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            ApprovalUser user = (ApprovalUser) getItem(position);
            ApprovalUserViewHolder viewHolder = null;
            // A recycled row already carries its holder in its tag, so inflation and lookups
            // happen only for new rows.
            if (convertView == null) {
                convertView = View.inflate(PrivateLinkApprovalMenu.this.context, R.layout.layout_item_approval_user, null);
                viewHolder = new ApprovalUserViewHolder();
                viewHolder.xingView = (TextView) convertView.findViewById(R.id.tv_approval_user_xing);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_approval_user_name);
                viewHolder.slugView = (TextView) convertView.findViewById(R.id.tv_approval_user_slug);
                viewHolder.lineView = convertView.findViewById(R.id.view_line);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ApprovalUserViewHolder) convertView.getTag();
            }
            // Only the last row hides its divider. A recycled row must have it turned back on,
            // hence the else branch.
            if (position == getCount() - 1) {
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
            // The avatar shows the first character of the name; an empty or null name gives a
            // blank avatar.
            viewHolder.xingView.setText(TextUtils.isEmpty(user.name) ? "" : user.name.substring(0, 1));
            drawable = new OvalDrawable();
            // With no colour given, a fixed fallback is used. Otherwise user.color must be a form
            // Color.parseColor accepts, such as "#RRGGBB".
            if (TextUtils.isEmpty(user.color)) {
                drawable.setColor(Color.parseColor("#0A64FA"));
            } else {
                drawable.setColor(Color.parseColor(user.color));
            }
            viewHolder.xingView.setBackground(drawable);
            viewHolder.nameView.setText(user.name);
            viewHolder.slugView.setText(user.slug);
            return convertView;
        }
    }

    public PrivateLinkApprovalMenu(Context context) {
        super(context);
        init(context);
    }

    public PrivateLinkApprovalMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PrivateLinkApprovalMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is inflated into this view before any lookup. The adapter is attached before the
     * animations and click handlers are set up.
     */
    private void init(Context context2) {
        if (!PatchProxy.proxy(new Object[]{context2}, this, changeQuickRedirect, false, 3228, new Class[]{Context.class}, Void.TYPE).isSupported) {
            this.context = context2;
            inflate(context2, R.layout.layout_link_approval_menu, this);
            this.shadowView = findViewById(R.id.view_shadow);
            this.menuLayout = (LinearLayout) findViewById(R.id.share_link_pulldown_menu);
            this.approvalListView = (ListView) findViewById(R.id.listview_approval);
            this.approvalInfoEdit = (EditText) findViewById(R.id.et_approval_info);
            this.cancelView = (TextView) findViewById(R.id.tv_cancel);
            this.sureView = (TextView) findViewById(R.id.tv_sure);
            this.boxUserLayout = (LinearLayout) findViewById(R.id.box_user);
            this.otherUserLayout = (LinearLayout) findViewById(R.id.other_user);
            this.mixUserView = (TextView) findViewById(R.id.tv_mixuser);
            this.oaNameView = (TextView) findViewById(R.id.tv_oa_name);
            this.adapter = new ApprovalUserAdapter();
            this.approvalListView.setAdapter(this.adapter);
            initAnimations();
            bindClickListeners();
        }
    }

    /**
     * Keeps exactly one of the two approver layouts visible: boxUserLayout when true,
     * otherUserLayout when false.
     */
    private void setBoxVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3229, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (visible) {
                this.boxUserLayout.setVisibility(View.VISIBLE);
                this.otherUserLayout.setVisibility(View.GONE);
                return;
            }
            this.boxUserLayout.setVisibility(View.GONE);
            this.otherUserLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: on a 1920 px tall screen with six approvers the list gets 640 px; with five or
     * fewer it wraps its rows.
     */
    private void updateListHeight() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3230, new Class[0], Void.TYPE).isSupported) {
            int screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
            ViewGroup.LayoutParams params = this.approvalListView.getLayoutParams();
            // more than five users: cap the list at a third of the screen
            if (this.approvalUsers.size() <= 5) {
                // Up to five rows take only the height they need.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = screenHeight / 3;
            }
            this.approvalListView.setLayoutParams(params);
        }
    }

    private void initAnimations() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3231, new Class[0], Void.TYPE).isSupported) {
            // closeAnimation moves the menu from its place down by its own height. openAnimation
            // runs from one height below back into place. Both last 200 ms and hold their end
            // position.
            this.closeAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            this.closeAnimation.setDuration(200);
            this.closeAnimation.setFillAfter(true);
            this.openAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            this.openAnimation.setDuration(200);
            this.openAnimation.setFillAfter(true);
            this.closeAnimation.setAnimationListener(new Animation.AnimationListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onAnimationStart(Animation animation) {
                    // The message field may have the keyboard open, so the keyboard is hidden as
                    // the slide-out begins.
                    if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3239, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        ((InputMethodManager) PrivateLinkApprovalMenu.this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(PrivateLinkApprovalMenu.this.approvalInfoEdit.getWindowToken(), 0);
                    }
                }

                // Order: hide the sheet, shadow and overlay, then call
                // finishBottomButtonDisplaying. Only on confirm is the text read and sent, and it
                // is read before the field is cleared. After cancel the typed text stays. The
                // reset to 0 makes a later close from the shadow or toggleMenu report nothing.
                public void onAnimationEnd(Animation animation) {
                    if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3240, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                        PrivateLinkApprovalMenu.this.menuLayout.setVisibility(View.GONE);
                        PrivateLinkApprovalMenu.this.shadowView.setVisibility(View.GONE);
                        PrivateLinkApprovalMenu.this.setVisibility(View.GONE);
                        PrivateLinkApprovalMenu.this.approvalInfoListener.finishBottomButtonDisplaying();
                        if (PrivateLinkApprovalMenu.this.pendingAction == 1) {
                            String info = PrivateLinkApprovalMenu.this.approvalInfoEdit.getText().toString();
                            PrivateLinkApprovalMenu.this.approvalInfoListener.onApprovalInfo(PrivateLinkApprovalMenu.this.selectedFiles, info);
                            PrivateLinkApprovalMenu.this.approvalInfoEdit.setText("");
                        } else if (PrivateLinkApprovalMenu.this.pendingAction == 2) {
                        }
                        PrivateLinkApprovalMenu.this.pendingAction = 0;
                    }
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private void bindClickListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3232, new Class[0], Void.TYPE).isSupported) {
            // A shadow tap leaves pendingAction alone, so the close normally reports nothing.
            this.shadowView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3241, new Class[]{View.class}, Void.TYPE).isSupported) {
                        PrivateLinkApprovalMenu.this.menuLayout.startAnimation(PrivateLinkApprovalMenu.this.closeAnimation);
                    }
                }
            });
            this.sureView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3242, new Class[]{View.class}, Void.TYPE).isSupported) {
                        PrivateLinkApprovalMenu.this.pendingAction = 1;
                        PrivateLinkApprovalMenu.this.menuLayout.startAnimation(PrivateLinkApprovalMenu.this.closeAnimation);
                    }
                }
            });
            this.cancelView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3243, new Class[]{View.class}, Void.TYPE).isSupported) {
                        PrivateLinkApprovalMenu.this.pendingAction = 2;
                        PrivateLinkApprovalMenu.this.menuLayout.startAnimation(PrivateLinkApprovalMenu.this.closeAnimation);
                    }
                }
            });
        }
    }

    public void setOnApprovalInfoListener(ApprovalInfoListener listener) {
        this.approvalInfoListener = listener;
    }

    /**
     * Entries with approval_system 0 go into the list. For the others only the name is kept, and
     * the last such name wins. A single other-system entry, or no in-app approver, shows the
     * other-user layout naming the first entry. A mix shows the list plus a notice naming that
     * kept external approver. Only in-app approvers shows the list alone. Example: [A(0), B(1)]
     * lists A and names B.
     */
    public void setApprovalUsrsInfo(List<ApprovalUser> approvalUserList) {
        if (!PatchProxy.proxy(new Object[]{approvalUserList}, this, changeQuickRedirect, false, 3236, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.approvalUsers.clear();
            String user = "";
            for (ApprovalUser approvalUser : approvalUserList) {
                if (approvalUser.approval_system == 0) {
                    this.approvalUsers.add(approvalUser);
                } else {
                    user = approvalUser.name;
                }
            }
            if ((approvalUserList.size() == 1 && approvalUserList.get(0).approval_system == 1) || this.approvalUsers.size() == 0) {
                setBoxVisible(false);
                this.mixUserView.setVisibility(View.GONE);
                this.oaNameView.setText(this.context.getString(R.string.text_approvaluser_oa, approvalUserList.get(0).name));
            } else if (approvalUserList.size() != this.approvalUsers.size()) {
                setBoxVisible(true);
                this.mixUserView.setVisibility(View.VISIBLE);
                this.mixUserView.setText(this.context.getString(R.string.text_miashre_mix_approval, user));
            } else {
                setBoxVisible(true);
                this.mixUserView.setVisibility(View.GONE);
            }
            this.adapter.notifyDataSetChanged();
            updateListHeight();
        }
    }

    /**
     * Each entry must be a JSON object. user_name becomes the name, email the slug and id the
     * userid. approval_system keeps its default, and the layout visibility set by the other
     * overload is left as it was.
     */
    public void setApprovalUsrsInfo(JSONArray approvalUsrs) {
        if (!PatchProxy.proxy(new Object[]{approvalUsrs}, this, changeQuickRedirect, false, 3237, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            this.approvalUsers.clear();
            for (int i = 0; i < approvalUsrs.length(); i++) {
                ApprovalUser approvalUser = new ApprovalUser();
                JSONObject userObj = approvalUsrs.optJSONObject(i);
                approvalUser.color = userObj.optString("color");
                approvalUser.name = userObj.optString("user_name");
                approvalUser.slug = userObj.optString("email");
                approvalUser.userid = userObj.optInt("id");
                this.approvalUsers.add(approvalUser);
            }
            this.adapter.notifyDataSetChanged();
            updateListHeight();
        }
    }

    /** The files the approval is asked for and the approvers offered for them. */
    public void setData(List<FileEntity> files, JSONArray approvalUsrs) {
        // Keeps the caller's list itself, which is later handed to onApprovalInfo. Unlike the
        // other setters, it does not go through PatchProxy.
        this.selectedFiles = files;
        setApprovalUsrsInfo(approvalUsrs);
    }

    public boolean isShowing() {
        // Reflects the whole overlay's visibility, which turns GONE only when closeAnimation ends,
        // so this still returns true while the menu slides out.
        return getVisibility() == View.VISIBLE;
    }

    public void toggleMenu() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3234, new Class[0], Void.TYPE).isSupported) {
            // A GONE menu means closed, so show everything and slide it in with openAnimation.
            // Otherwise slide it out with closeAnimation, which reports whatever pendingAction
            // holds, normally nothing.
            if (this.menuLayout.getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
                this.shadowView.setVisibility(View.VISIBLE);
                this.menuLayout.setVisibility(View.VISIBLE);
                this.menuLayout.startAnimation(this.openAnimation);
                // Paired with finishBottomButtonDisplaying, which the end of closeAnimation calls.
                this.approvalInfoListener.startBottomButtonToDisplay();
                return;
            }
            this.menuLayout.startAnimation(this.closeAnimation);
        }
    }
}
