/*
 * Shows an approval panel over a shadow view: a list of ApprovalUser rows parsed from a JSON
 * string, a text box, and sure and cancel texts. On sure, the panel passes the typed text to an
 * ApprovalInfoListener. setApprovalUsrsInfo refills approvalUsers, which the inner
 * ApprovalUserAdapter reads for each row, and then caps the list at three rows' height. A tap on
 * the shadow, sure or cancel starts showAnimation on the menu; sure and cancel first set
 * pendingAction. When the animation ends the whole view is hidden, only a pending sure submits the
 * text, and pendingAction goes back to 0.
 */
package com.zalsatec.sharelinkmodule.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.link.ApprovalUser;
import com.zalsatec.baselibrary.util.ViewSizeUtil;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkApprovalMenu extends RelativeLayout {
    /**
     * Patch hook passed to the PatchProxy.proxy call at the top of this class's methods; when a
     * call reports isSupported, the method returns the proxy's result or returns early and skips
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * submitApprovalInfo is called without a null check, so setOnApprovalInfoListener must run
     * before a sure tap's animation ends.
     */
    public ApprovalInfoListener approvalInfoListener;
    private View shadowView;
    private LinearLayout menuLayout;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    /**
     * Used by the adapter's getView to inflate row layouts.
     */
    Context context;
    private TextView cancelText;
    private ListView approvalListView;
    private EditText infoEditText;
    private TextView sureText;
    /**
     * Created once in initView and bound to approvalListView; it reads approvalUsers directly
     * rather than holding a copy.
     */
    private ApprovalUserAdapter approvalAdapter;
    // 0 none, 1 confirm, 2 cancel
    private int pendingAction = 0;
    /**
     * Shared with the adapter, which reads it in getCount, getItem and getView.
     * setApprovalUsrsInfo clears and refills this same list in place, so the adapter always sees
     * the current contents.
     */
    private List<ApprovalUser> approvalUsers = new ArrayList<>();

    /**
     * Serves approvalUsers to the ListView and recycles row views through ApprovalUserHolder tags.
     */
    public class ApprovalUserAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        ApprovalUserAdapter() {
        }

        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7840, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            return LinkApprovalMenu.this.approvalUsers.size();
        }

        public Object getItem(int i) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7841, new Class[]{Integer.TYPE}, Object.class);
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            return LinkApprovalMenu.this.approvalUsers.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            ApprovalUserHolder approvalUserHolder;
            Object[] objArr = {new Integer(i), view, viewGroup};
            PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 7842, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            ApprovalUser approvalUser = (ApprovalUser) getItem(i);
            // A new row is inflated without a parent, and its four views are looked up once and
            // stored in a holder set as the tag. A recycled row reuses that holder, so every field
            // below must be set on each call, or values from an earlier user would remain.
            if (view == null) {
                view = View.inflate(LinkApprovalMenu.this.context, R.layout.layout_item_approval_user, null);
                approvalUserHolder = new ApprovalUserHolder();
                approvalUserHolder.xingText = (TextView) view.findViewById(R.id.tv_approval_user_xing);
                approvalUserHolder.nameText = (TextView) view.findViewById(R.id.tv_approval_user_name);
                approvalUserHolder.slugText = (TextView) view.findViewById(R.id.tv_approval_user_slug);
                approvalUserHolder.lineView = view.findViewById(R.id.view_line);
                view.setTag(approvalUserHolder);
            } else {
                approvalUserHolder = (ApprovalUserHolder) view.getTag();
            }
            // The divider is hidden only on the last row. The else branch matters because a
            // recycled last-row view can come back at another position. For example, with 3 users,
            // position 2 hides the divider while positions 0 and 1 show it.
            if (i == getCount() - 1) {
                approvalUserHolder.lineView.setVisibility(View.GONE);
            } else {
                approvalUserHolder.lineView.setVisibility(View.VISIBLE);
            }
            // The avatar shows the first character of the name, or nothing for an empty name.
            approvalUserHolder.xingText.setText(approvalUser.name.isEmpty() ? "" : approvalUser.name.substring(0, 1));
            GradientDrawable ovalDrawable = new OvalDrawable();
            // Color.parseColor throws IllegalArgumentException unless the value is a colour string
            // such as "#RRGGBB" or a known colour name; an empty colour is skipped. A fresh oval is
            // made for each bind, so rows never share a drawable.
            if (!approvalUser.color.isEmpty()) {
                ovalDrawable.setColor(Color.parseColor(approvalUser.color));
            }
            approvalUserHolder.xingText.setBackground(ovalDrawable);
            approvalUserHolder.nameText.setText(approvalUser.name);
            approvalUserHolder.slugText.setText(approvalUser.slug);
            return view;
        }
    }

    /**
     * Keeps a row's looked-up views so getView can skip findViewById when a row is reused.
     */
    public class ApprovalUserHolder {
        TextView nameText;
        View lineView;
        TextView slugText;
        TextView xingText;

        ApprovalUserHolder() {
        }
    }

    /**
     * Receives the text box contents when a sure tap's animation ends.
     */
    public interface ApprovalInfoListener {
        void submitApprovalInfo(String str);
    }

    private void initAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Type 1 is Animation.RELATIVE_TO_SELF, so the Y offset runs from 0 to 1.0, moving the
        // menu down by its own full height over 200 ms. fillAfter keeps it in that position when
        // the animation stops.
        this.showAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        this.showAnimation.setDuration(200);
        this.showAnimation.setFillAfter(true);
        // The reverse move, from one own height below back to its laid-out place.
        this.hideAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        this.hideAnimation.setDuration(200);
        this.hideAnimation.setFillAfter(true);
        // The menu, the shadow and this view are all set to GONE before the listener runs.
        // pendingAction is reset last, so a later shadow tap, which leaves it untouched, finds 0
        // and submits nothing.
        this.showAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7836, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                LinkApprovalMenu.this.menuLayout.setVisibility(View.GONE);
                LinkApprovalMenu.this.shadowView.setVisibility(View.GONE);
                LinkApprovalMenu.this.setVisibility(View.GONE);
                // Only 1 (sure) submits; 0 (shadow tap) and 2 (cancel) only close. The text is
                // read here, after the animation, not at the moment of the tap.
                if (LinkApprovalMenu.this.pendingAction == 1) {
                    LinkApprovalMenu.this.approvalInfoListener.submitApprovalInfo(LinkApprovalMenu.this.infoEditText.getText().toString());
                } else {
                    int action = LinkApprovalMenu.this.pendingAction;
                }
                LinkApprovalMenu.this.pendingAction = 0;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void initClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three taps start the same animation and differ only in the pendingAction they leave
        // for the end listener.
        this.shadowView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7837, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                LinkApprovalMenu.this.menuLayout.startAnimation(LinkApprovalMenu.this.showAnimation);
            }
        });
        this.sureText.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7838, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                LinkApprovalMenu.this.pendingAction = 1;
                LinkApprovalMenu.this.menuLayout.startAnimation(LinkApprovalMenu.this.showAnimation);
            }
        });
        this.cancelText.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7839, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                LinkApprovalMenu.this.pendingAction = 2;
                LinkApprovalMenu.this.menuLayout.startAnimation(LinkApprovalMenu.this.showAnimation);
            }
        });
    }

    /**
     * Inflating with this view as the parent makes the panel's views children that findViewById
     * can reach. The adapter is bound while approvalUsers is still empty, so the list starts with
     * no rows until setApprovalUsrsInfo fills it.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7828, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        View.inflate(context, R.layout.layout_link_approval_menu, this);
        this.shadowView = findViewById(R.id.view_shadow);
        this.menuLayout = (LinearLayout) findViewById(R.id.share_link_pulldown_menu);
        this.approvalListView = (ListView) findViewById(R.id.listview_approval);
        this.infoEditText = (EditText) findViewById(R.id.et_approval_info);
        this.cancelText = (TextView) findViewById(R.id.tv_cancel);
        this.sureText = (TextView) findViewById(R.id.tv_sure);
        this.approvalAdapter = new ApprovalUserAdapter();
        this.approvalListView.setAdapter(this.approvalAdapter);
        initAnimations();
        initClickListeners();
    }

    // Limits the list height to at most three rows
    private void adjustListHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The smaller of the two heights wins. For example, a full height of 200 against a
        // three-row height of 300 gives 200, while a full height of 500 gives 300. Equal heights
        // take the second branch, which sets the same value.
        int fullHeight = ViewSizeUtil.getListViewHeight(this.approvalListView);
        ViewGroup.LayoutParams layoutParams = this.approvalListView.getLayoutParams();
        int threeRowHeight = ViewSizeUtil.getListViewHeightForRows(this.approvalListView, 3);
        if (fullHeight < threeRowHeight) {
            layoutParams.height = fullHeight;
            this.approvalListView.setLayoutParams(layoutParams);
            return;
        }
        layoutParams.height = threeRowHeight;
        this.approvalListView.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the users from a JSON array string. approvalUsers is cleared before parsing, so if
     * the string is not a JSON array the JSONException is printed and both notifyDataSetChanged
     * and adjustListHeight are skipped. An empty array "[]" runs the refresh with zero rows.
     */
    public void setApprovalUsrsInfo(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 7835, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.approvalUsers.clear();
        try {
            JSONArray usersArray = new JSONArray(str);
            for (int i = 0; i < usersArray.length(); i++) {
                ApprovalUser approvalUser = new ApprovalUser();
                // Every element must be a JSON object. optString gives "" and optInt gives 0 for
                // missing keys.
                JSONObject userJson = usersArray.optJSONObject(i);
                approvalUser.color = userJson.optString("profile_color");
                approvalUser.name = userJson.optString("name");
                approvalUser.slug = userJson.optString("slug");
                approvalUser.userid = userJson.optInt("userid");
                this.approvalUsers.add(approvalUser);
            }
            // The adapter is refreshed before adjustListHeight measures the list.
            this.approvalAdapter.notifyDataSetChanged();
            adjustListHeight();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setOnApprovalInfoListener(ApprovalInfoListener approvalInfoListener) {
        this.approvalInfoListener = approvalInfoListener;
    }

    /**
     * All three constructors call initView right after super, so every instance has its views,
     * adapter, animations and click handlers in place.
     */
    public LinkApprovalMenu(Context context) {
        super(context);
        initView(context);
    }

    public LinkApprovalMenu(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public LinkApprovalMenu(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }
}
