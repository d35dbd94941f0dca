/*
 * Shows the share-link history of one file in a list that can be filtered to all, common, security
 * or smart-share links. The file comes from the starting intent. Each resume and each type picked
 * in ChangeLinkTypeMenu calls loadLinks, which asks ShareLinkHelper for the file's links, refills
 * the shared links list, updates the per-type counts and the title, and then requests visit counts
 * for smart-share links. HistoryAdapter renders those links into swipeable rows: tapping a row
 * opens the share-link menu through ApprovalClickListener, edit opens the matching link screen,
 * and delete removes the link after confirmation and reloads. Most methods first offer the call to
 * the Robust PatchProxy and run their own body only when no patch handles it.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.baseapi.request.GetAccessPeopleNumRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.ShareLinkHelper;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.commonview.layout.SwipeMenuLayout;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.share.ShareDescHelper;
import com.zalsatec.sharelinkmodule.view.ChangeLinkTypeMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered in onCreate as the ChangeLinkTypeMenu's listener, so the changeTo methods below run
 * when the user picks a type in the menu.
 */
public class LinkHistoryActivity extends BaseActivity implements
        ChangeLinkTypeMenu.LinkTypeChangeListener {
    /**
     * Backing list of HistoryAdapter. loadLinks clears and refills this same list object, so the
     * adapter keeps its reference and only needs notifyDataSetChanged to show new contents.
     */
    private List<ShareLinkInfo> links = new ArrayList<>();
    private HistoryAdapter adapter;
    private ListView listView;
    /**
     * The four per-type totals shown in the menu. They are recomputed only when an unfiltered
     * (type 0) load succeeds; while a filter is active, the delete handler lowers them by hand
     * instead.
     */
    private int allLinkCount;
    private int commonLinkCount;
    private int securityLinkCount;
    private int smartShareLinkCount;
    private RelativeLayout emptyView;
    /**
     * The dropdown of link types. Besides choosing the filter, it takes the first back press while
     * it is open.
     */
    private ChangeLinkTypeMenu linkTypeMenu;
    /**
     * Performs the history and delete requests. It is created in onCreate with this activity.
     */
    private ShareLinkHelper linkHelper;
    private TextView titleView;
    /**
     * Current filter, using the same numbers as above. Every reload reads it, so it must be set
     * before loadLinks runs.
     */
    private int linkType = 0;
    /**
     * Package-visible because ApprovalCallback and ApprovalClickListener read it. It is set in
     * onCreate from the intent and used by every load, so it must be non-null before onResume
     * runs.
     */
    FileEntity fileEntity;
    /**
     * These intent flags decide whether the security and smart-share types are offered for a file.
     * Both default to false when the extra is absent.
     */
    private boolean hasSecurityFilter = false;
    private boolean hasSmartShareFilter = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Menu choices map to filter codes 0 all, 1 common, 2 security and 3 smart-share. loadLinks
     * uses the same codes for its headers and counters, and the menu uses them for its type
     * counts.
     */
    @Override
    public void changeToAllLink() {
        // When a Robust patch handles this call, isSupported is true and the original body is
        // skipped. The same guard opens most methods in this class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.getHistoryDate(0);
    }

    @Override
    public void changeToCommonLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.getHistoryDate(1);
    }

    @Override
    public void changeToSecurityLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.getHistoryDate(2);
    }

    @Override
    public void changeToSmartshareLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7414, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.getHistoryDate(3);
    }

    /**
     * Sets the filter, then reloads. linkType is read again when the response arrives, so the
     * response is parsed against whatever filter is current at that moment.
     */
    public void getHistoryDate(int linkTypeToGet) {
        if (PatchProxy.proxy(new Object[]{linkTypeToGet}, this, changeQuickRedirect, false, 7415, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.linkType = linkTypeToGet;
        this.loadLinks();
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7408, new Class[0], Void.TYPE).isSupported) {
            // An open type menu is closed first, and only the next back press leaves the screen.
            if (this.linkTypeMenu.isMenuShowing()) {
                this.linkTypeMenu.dismissAndNotify();
            } else {
                this.finish();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7403, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.layout_activity_link_history_public);
            // The checks below dereference this value, so the activity cannot start without this
            // extra.
            this.fileEntity = (FileEntity) this.getIntent().getSerializableExtra("box_intent_link_history_file");
            this.hasSecurityFilter = this.getIntent().getBooleanExtra("box_intent_is_open_security_link", false);
            this.hasSmartShareFilter = this.getIntent().getBooleanExtra("box_intent_is_open_smartshare_link", false);
            this.linkHelper = new ShareLinkHelper(this);
            ImageView backView = (ImageView) this.findViewById(R.id.back);
            this.titleView = (TextView) this.findViewById(R.id.activity_title);
            this.titleView.setText(R.string.text_all_history_link);
            this.titleView.setCompoundDrawablePadding(AppUtil.dpToPx(this, 5.0F));
            // The header's back arrow behaves exactly like the back key, including closing an open
            // type menu first.
            backView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7419, new Class[]{View.class}, Void.TYPE).isSupported) {
                        LinkHistoryActivity.this.onBackPressed();
                    }
                }
            });
            this.listView = (ListView) this.findViewById(R.id.listview_link_history);
            this.adapter = new HistoryAdapter();
            this.listView.setAdapter(this.adapter);
            this.emptyView = (RelativeLayout) this.findViewById(R.id.rel_emptyview);
            this.listView.setEmptyView(this.emptyView);
            this.linkTypeMenu = (ChangeLinkTypeMenu) this.findViewById(R.id.changelinkmenu);
            this.linkTypeMenu.setLinkTypeChangeListener(this);
            // hide becomes true when the security type is made visible. Together with
            // showSmartShare, it decides whether the title opens the menu at all.
            boolean hide = false;
            if (!this.fileEntity.isDir) {
                // The security type is offered only when the intent enables it and the file's
                // pathType is "ent" or the group path type.
                if (this.hasSecurityFilter && (this.fileEntity.pathType.equals("ent") || this.fileEntity.pathType.equals(GroupEntity.PATH_TYPE_GROUP))) {
                    hide = true;
                    this.linkTypeMenu.setTypeVisible(2);
                }

                boolean showSmartShare = false;
                // The smart-share type needs the intent flag, a previewable file, and a path whose
                // type FileTypeUtils accepts for smart-share.
                if (this.hasSmartShareFilter && this.fileEntity.canPreview() && FileTypeUtils.isSmartShareSupportType(this.fileEntity.path)) {
                    showSmartShare = true;
                    this.linkTypeMenu.setTypeVisible(3);
                }

                // The type menu is only offered when a security or smart-share filter applies
                if (!hide & !showSmartShare) {
                    this.titleView.setEnabled(false);
                } else {
                    // At least one extra type is visible, so all and common are added too and the
                    // title gets the dropdown icon. For example, a previewable supported file with
                    // only the smart-share flag ends up with types 0, 1 and 3.
                    this.setDismissIcon();
                    this.linkTypeMenu.setTypeVisible(1);
                    this.linkTypeMenu.setTypeVisible(0);
                }
            } else {
                // Directories never get a type menu, so they always show the unfiltered list.
                this.titleView.setEnabled(false);
            }

            // The listener is attached in every case. While the title is disabled, Android does
            // not deliver its clicks, so the menu only opens where a type filter was offered.
            this.titleView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7420, new Class[]{View.class}, Void.TYPE).isSupported) {
                        if (!LinkHistoryActivity.this.linkTypeMenu.isMenuShowing()) {
                            LinkHistoryActivity.this.linkTypeMenu.toggleMenu();
                        } else {
                            // Closing the menu from the title also resets the header icon to the
                            // dismiss drawable.
                            LinkHistoryActivity.this.linkTypeMenu.dismissAndNotify();
                            LinkHistoryActivity.this.setDismissIcon();
                        }

                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7404, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // Reloads with the current filter every time the screen comes back. This covers the
            // first show after onCreate and returns from the link screens started by toLinkInfo.
            this.loadLinks();
        }
    }

    public void startBottomButtonToDisplay() {
    }

    public void finishBottomButtonDisplaying() {
    }

    /**
     * Despite its name, this toggles visibility: enabled shows the button, and disabled removes it
     * from the layout with GONE.
     */
    public void setButtonEnable(ImageView button, boolean isEnabled) {
        // The boolean is passed to the proxy as a byte, 1 or 0.
        if (!PatchProxy.proxy(new Object[]{button, isEnabled ? (byte) 1 : 0}, this, changeQuickRedirect, false, 7416, new Class[]{ImageView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (isEnabled) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void setDismissIcon() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7410, new Class[0], Void.TYPE).isSupported) {
            // Both icon setters put the drawable in the right-hand slot. setBounds is required
            // because setCompoundDrawables draws with the drawable's own bounds, which are empty
            // until set.
            Drawable leftDrawable = this.getResources().getDrawable(R.drawable.btn_header_changespace_before);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
            this.titleView.setCompoundDrawables(null, null, leftDrawable, null);
        }
    }

    @Override
    public void setShowIcon() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7409, new Class[0], Void.TYPE).isSupported) {
            // Same steps as setDismissIcon, but with the other header drawable.
            Drawable leftDrawable = this.getResources().getDrawable(R.drawable.btn_header_changespace_after);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
            this.titleView.setCompoundDrawables(null, null, leftDrawable, null);
        }
    }

    public void onCreateCommonLink(FileEntity file) {
    }

    public void onCreateSecurityLink(FileEntity file) {
    }

    public void onHistoryLink(FileEntity file) {
    }

    public void toLinkInfo(ShareLinkInfo linkInfo) {
        if (!PatchProxy.proxy(new Object[]{linkInfo}, this, changeQuickRedirect, false, 7407, new Class[]{ShareLinkInfo.class}, Void.TYPE).isSupported) {
            Class clazz;
            // Smart-share is tested first here, so a link flagged as both smart-share and security
            // opens SmartShareActivity.
            if (linkInfo.is_smartshare == 1) {
                clazz = SmartShareActivity.class;
            } else if (linkInfo.isSecurity == 1) {
                clazz = ShareSecurityLinkActivity.class;
            } else {
                clazz = ShareLinkActivity.class;
            }

            Intent intent = new Intent(this, clazz);
            intent.putExtra("box_intent_fileentity", linkInfo.shareFile);
            intent.putExtra("box_intent_link_new_link", false);
            intent.putExtra("box_intent_link_history_link", true);
            intent.putExtra("box_intent_link_history_link_info", linkInfo);
            // Started for result with request code 9. When that screen closes, onResume reloads
            // the list.
            this.startActivityForResult(intent, 9);
        }
    }

    /**
     * Requests the file's links, identified by neid and nsid, for the current linkType. A response
     * with no body or a status other than 200 changes nothing, so the list and title stay as they
     * were.
     */
    private void loadLinks() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7405, new Class[0], Void.TYPE).isSupported) {
            this.linkHelper.getFileDeliveryHistory(this.fileEntity.neid, this.fileEntity.nsid, 0, 200, this.linkType, new ShareLinkHelper.DeliveryHistoryCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(JSONObject jsonObject, int statusCode) {
                    if (!PatchProxy.proxy(new Object[]{jsonObject, statusCode}, this, changeQuickRedirect, false, 7421, new Class[]{JSONObject.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        if (jsonObject != null && statusCode == 200) {
                            // Counters are reset only in the unfiltered view. Filtered loads leave
                            // them untouched, because they only see one type.
                            if (LinkHistoryActivity.this.linkType == 0) {
                                LinkHistoryActivity.this.allLinkCount = 0;
                                LinkHistoryActivity.this.commonLinkCount = 0;
                                LinkHistoryActivity.this.securityLinkCount = 0;
                                LinkHistoryActivity.this.smartShareLinkCount = 0;
                            }

                            JSONArray resultArray = jsonObject.optJSONArray("result");
                            LinkHistoryActivity.this.links.clear();
                            List<ShareLinkInfo> smartshareLinks = new ArrayList();

                            // Each link goes into exactly one bucket, tested security, then
                            // smart-share, then common. For example, 5 links with 2 security and 1
                            // smart-share give common 2, and allLinkCount becomes 5 below.
                            for (int i = 0; i < resultArray.length(); ++i) {
                                ShareLinkInfo linkInfo = ShareLinkInfo.fromJson(resultArray.optJSONObject(i));
                                // Every link is tied to this screen's file, so the edit and
                                // approval screens receive it with the link.
                                linkInfo.shareFile = LinkHistoryActivity.this.fileEntity;
                                LinkHistoryActivity.this.links.add(linkInfo);
                                if (LinkHistoryActivity.this.linkType == 0) {
                                    if (linkInfo.isSecurity == 1) {
                                        ++LinkHistoryActivity.this.securityLinkCount;
                                    } else if (linkInfo.is_smartshare == 1) {
                                        ++LinkHistoryActivity.this.smartShareLinkCount;
                                        // Only the unfiltered view collects smart-share links, so
                                        // only that view fetches their visit counts. The same
                                        // objects are also in links, so updating them updates the
                                        // rows.
                                        smartshareLinks.add(linkInfo);
                                    } else {
                                        ++LinkHistoryActivity.this.commonLinkCount;
                                    }
                                }
                            }

                            // Called before the notify below. The visit counts arrive later
                            // through their own request, which refreshes the list again.
                            LinkHistoryActivity.this.fetchAccessPeopleNum(smartshareLinks);
                            LinkHistoryActivity.this.adapter.notifyDataSetChanged();
                            String header = "";
                            if (LinkHistoryActivity.this.linkType == 0) {
                                header = LinkHistoryActivity.this.getString(R.string.text_all_history_link);
                                // The total is the list size. The menu counts for types 0 to 3 are
                                // pushed only in this branch.
                                LinkHistoryActivity.this.allLinkCount = LinkHistoryActivity.this.links.size();
                                LinkHistoryActivity.this.linkTypeMenu.updateTypeCount(0, LinkHistoryActivity.this.allLinkCount);
                                LinkHistoryActivity.this.linkTypeMenu.updateTypeCount(1, LinkHistoryActivity.this.commonLinkCount);
                                LinkHistoryActivity.this.linkTypeMenu.updateTypeCount(2, LinkHistoryActivity.this.securityLinkCount);
                                LinkHistoryActivity.this.linkTypeMenu.updateTypeCount(3, LinkHistoryActivity.this.smartShareLinkCount);
                            } else if (LinkHistoryActivity.this.linkType == 1) {
                                header = LinkHistoryActivity.this.getString(R.string.link_commen_link);
                            } else if (LinkHistoryActivity.this.linkType == 2) {
                                header = LinkHistoryActivity.this.getString(R.string.link_security_link);
                            } else if (LinkHistoryActivity.this.linkType == 3) {
                                header = LinkHistoryActivity.this.getString(R.string.text_smartshare);
                            }

                            // The title shows the filter's header and the number of loaded links.
                            // For example, three links in the security view give the security
                            // header followed by " (3)".
                            LinkHistoryActivity.this.titleView.setText(header + " (" + LinkHistoryActivity.this.links.size() + ")");
                        }

                    }
                }
            });
        }
    }

    /**
     * Asks the server how many people visited each given smart-share link, then writes the numbers
     * into those same ShareLinkInfo objects so the visible rows can show them.
     */
    private void fetchAccessPeopleNum(final List<ShareLinkInfo> requestLinks) {
        if (!PatchProxy.proxy(new Object[]{requestLinks}, this, changeQuickRedirect, false, 7406, new Class[]{List.class}, Void.TYPE).isSupported) {
            BaseRequest request = new GetAccessPeopleNumRequest();
            StringBuffer sb = null;

            // Join the delivery codes into one comma-separated parameter
            for (int i = 0; i < requestLinks.size(); ++i) {
                ShareLinkInfo shareLinkInfo = requestLinks.get(i);
                if (i == 0) {
                    // The first code starts the buffer, and each later code is preceded by a
                    // comma. Codes a, b and c give "a,b,c".
                    sb = new StringBuffer(shareLinkInfo.deliverycode);
                } else {
                    sb.append(",");
                    sb.append(shareLinkInfo.deliverycode);
                }
            }

            request.addParam(ApiParams.DELIVERY_CODES, sb);
            RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, JSONObject jsonObject) {
                    if (!PatchProxy.proxy(new Object[]{statusCode, jsonObject}, this, changeQuickRedirect, false, 7422, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                        // A status other than 200 is ignored, so the rows keep the counts they
                        // already had.
                        if (statusCode == 200) {
                            JSONArray data = jsonObject.optJSONArray("data");
                            for (int i = 0; i < data.length(); ++i) {
                                JSONObject item = data.optJSONObject(i);
                                String ddrCode = item.optString("bindId");
                                int accessNum = item.optInt("visit_people");
                                Iterator linkIterator = requestLinks.iterator();

                                // Every link whose deliverycode equals the item's bindId gets the
                                // count, so links sharing a code all receive it. Links missing
                                // from the response keep their previous value.
                                while (linkIterator.hasNext()) {
                                    ShareLinkInfo linkInfo = (ShareLinkInfo) linkIterator.next();
                                    if (ddrCode.equals(linkInfo.deliverycode)) {
                                        linkInfo.accessPeopleNum = accessNum;
                                    }
                                }
                            }

                            // One refresh after all items are applied redraws the visit counts.
                            LinkHistoryActivity.this.adapter.notifyDataSetChanged();
                        }

                    }
                }
            });
        }
    }

    /**
     * Adapter over the activity's links list. It reads that list on every call, so after
     * notifyDataSetChanged it reflects whatever loadLinks last put there.
     */
    public class HistoryAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        HistoryAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7423, new Class[0], Integer.TYPE);
            return result.isSupported ? (Integer) result.result : LinkHistoryActivity.this.links.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7424, new Class[]{Integer.TYPE}, Object.class);
            return result.isSupported ? result.result : LinkHistoryActivity.this.links.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids are not stable across reloads.
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 7425, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            } else {
                ItemViewHolder holder = null;
                View itemView = convertView;
                final ShareLinkInfo linkInfo = (ShareLinkInfo) this.getItem(position);
                // Only a new row is inflated and has its child views looked up. Recycled rows
                // reuse the holder stored in their tag.
                if (convertView == null) {
                    itemView = View.inflate(LinkHistoryActivity.this, R.layout.adapter_list_public, (ViewGroup) null);
                    holder = LinkHistoryActivity.this.new ItemViewHolder();
                    holder.contentLayout = (RelativeLayout) itemView.findViewById(R.id.swipeLayout_content);
                    holder.approvalStateIcon = (ImageView) itemView.findViewById(R.id.iv_approval_state);
                    holder.linkNameView = (TextView) itemView.findViewById(R.id.tv_link_name);
                    holder.linkTypeIcon = (ImageView) itemView.findViewById(R.id.iv_link_type);
                    holder.approvalStateView = (TextView) itemView.findViewById(R.id.tv_approval_state);
                    holder.approvalRangeView = (TextView) itemView.findViewById(R.id.tv_approval_range);
                    holder.approvalPrivilegeView = (TextView) itemView.findViewById(R.id.tv_approval_privilege);
                    holder.editIcon = (ImageView) itemView.findViewById(R.id.iv_link_edit);
                    holder.deleteIcon = (ImageView) itemView.findViewById(R.id.iv_link_delete);
                    holder.expireView = (TextView) itemView.findViewById(R.id.tv_link_expire);
                    holder.commentView = (TextView) itemView.findViewById(R.id.tv_comment_content);
                    holder.versionView = (TextView) itemView.findViewById(R.id.tv_version_desc);
                    holder.accessNumView = (TextView) itemView.findViewById(R.id.tv_access_num);
                    itemView.setTag(holder);
                } else {
                    holder = (ItemViewHolder) itemView.getTag();
                }

                // The root of adapter_list_public is cast to SwipeMenuLayout, so the layout must
                // keep it as its root. Swipe and menu are re-enabled on every bind.
                SwipeMenuLayout layout = (SwipeMenuLayout) itemView;
                layout.setSwipeEnabled(true);
                layout.setMenuEnabled(true);
                // Listeners are replaced on every bind because a recycled row may now show a
                // different link. Each one captures this position's linkInfo.
                holder.contentLayout.setOnClickListener(new ApprovalClickListener(LinkHistoryActivity.this, linkInfo));
                holder.editIcon.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7428, new Class[]{View.class}, Void.TYPE).isSupported) {
                            LinkHistoryActivity.this.toLinkInfo(linkInfo);
                        }
                    }
                });
                // Captured so the asynchronous delete result can close the swipe menu on the row
                // it was started from.
                final View viewCache = itemView;
                holder.deleteIcon.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7429, new Class[]{View.class}, Void.TYPE).isSupported) {
                            Dialogs.showConfirmWithCancel(LinkHistoryActivity.this, R.string.info, R.string.delete, R.string.dialog_message_sure_to_delete, new Dialogs.ConfirmCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onPositive() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7430, new Class[0], Void.TYPE).isSupported) {
                                        // Deletion is keyed by the link's deliverycode and starts
                                        // only after the user confirms. Cancelling does nothing.
                                        LinkHistoryActivity.this.linkHelper.deleteLink(linkInfo.deliverycode, new ShareLinkHelper.DeleteLinkCallback() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            public void onResult(int statusCode, JSONObject jsonObject) {
                                                if (!PatchProxy.proxy(new Object[]{statusCode, jsonObject}, this, changeQuickRedirect, false, 7431, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                                                    if (statusCode == 200) {
                                                        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) viewCache;
                                                        swipeMenuLayout.closeMenu();
                                                        Toast.makeText(LinkHistoryActivity.this, R.string.delete_success, Toast.LENGTH_SHORT).show();
                                                        LinkHistoryActivity.this.loadLinks();
                                                        // A filtered reload does not recount the types, so adjust them here
                                                        if (LinkHistoryActivity.this.linkType != 0) {
                                                            if (LinkHistoryActivity.this.linkType == 1) {
                                                                --LinkHistoryActivity.this.commonLinkCount;
                                                                LinkHistoryActivity.this.linkTypeMenu.updateTypeCount(1, LinkHistoryActivity.this.commonLinkCount);
                                                            } else if (LinkHistoryActivity.this.linkType == 2) {
                                                                --LinkHistoryActivity.this.securityLinkCount;
                                                                LinkHistoryActivity.this.linkTypeMenu.updateTypeCount(2, LinkHistoryActivity.this.securityLinkCount);
                                                            } else if (LinkHistoryActivity.this.linkType == 3) {
                                                                --LinkHistoryActivity.this.smartShareLinkCount;
                                                                LinkHistoryActivity.this.linkTypeMenu.updateTypeCount(3, LinkHistoryActivity.this.smartShareLinkCount);
                                                            }

                                                            // Example: deleting in the security view with 3
                                                            // security and 7 total links leaves the menu showing
                                                            // 2 and 6.
                                                            --LinkHistoryActivity.this.allLinkCount;
                                                            LinkHistoryActivity.this.linkTypeMenu.updateTypeCount(0, LinkHistoryActivity.this.allLinkCount);
                                                        }
                                                    } else {
                                                        // On failure, the server's message is toasted only
                                                        // when it is non-empty. The row and the counts stay
                                                        // unchanged.
                                                        String errorMsg = jsonObject.optString("message");
                                                        if (!StringUtils.isEmpty(errorMsg)) {
                                                            Toast.makeText(LinkHistoryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onNegative() {
                                }
                            });
                        }
                    }
                });
                // approval 1 hides the edit button, while 0, 2, 4 and 8 show it. Each of these
                // codes sets the state text and colour, and 2 and 4 also show their icon. Any
                // other value leaves those views as the recycled row had them.
                int approval = linkInfo.approval;
                if (approval == 0) {
                    holder.approvalStateView.setText(R.string.link_history_state_using);
                    holder.approvalStateView.setTextColor(LinkHistoryActivity.this.getResources().getColor(R.color.link_approval_state_pass));
                    holder.approvalStateIcon.setVisibility(View.GONE);
                    LinkHistoryActivity.this.setButtonEnable(holder.editIcon, true);
                } else if (approval == 1) {
                    holder.approvalStateView.setText(R.string.link_history_state_wait_approval);
                    holder.approvalStateView.setTextColor(LinkHistoryActivity.this.getResources().getColor(R.color.link_approval_state_wait));
                    holder.approvalStateIcon.setVisibility(View.GONE);
                    LinkHistoryActivity.this.setButtonEnable(holder.editIcon, false);
                } else if (approval == 4) {
                    holder.approvalStateView.setText(R.string.link_history_state_passed);
                    LinkHistoryActivity.this.setButtonEnable(holder.editIcon, true);
                    holder.approvalStateView.setTextColor(LinkHistoryActivity.this.getResources().getColor(R.color.link_approval_state_pass));
                    holder.approvalStateIcon.setVisibility(View.VISIBLE);
                    holder.approvalStateIcon.setBackgroundResource(R.drawable.icon_approval_pass);
                } else if (approval == 2) {
                    LinkHistoryActivity.this.setButtonEnable(holder.editIcon, true);
                    holder.approvalStateView.setText(R.string.link_history_state_refuse);
                    holder.approvalStateView.setTextColor(LinkHistoryActivity.this.getResources().getColor(R.color.link_approval_state_refuse));
                    holder.approvalStateIcon.setVisibility(View.VISIBLE);
                    holder.approvalStateIcon.setBackgroundResource(R.drawable.icon_approval_refuse);
                } else if (approval == 8) {
                    holder.approvalStateView.setText(R.string.link_history_state_failed);
                    holder.approvalStateView.setTextColor(LinkHistoryActivity.this.getResources().getColor(R.color.link_info_state_fail));
                    holder.approvalStateIcon.setVisibility(View.GONE);
                    LinkHistoryActivity.this.setButtonEnable(holder.editIcon, true);
                }

                // An expired delivery overrides the state text and colour and shows the edit
                // button, but keeps the state icon chosen above.
                if (linkInfo.deliveryExpired) {
                    LinkHistoryActivity.this.setButtonEnable(holder.editIcon, true);
                    holder.approvalStateView.setText(R.string.link_history_state_expire);
                    holder.approvalStateView.setTextColor(LinkHistoryActivity.this.getResources().getColor(R.color.link_approval_state_refuse));
                }

                holder.linkNameView.setText(linkInfo.linkName);
                // Security is tested before smart-share. Only smart-share rows show the visit
                // count; the other rows hide it.
                if (linkInfo.isSecurity == 1) {
                    holder.linkTypeIcon.setVisibility(View.VISIBLE);
                    holder.linkTypeIcon.setImageResource(R.drawable.icon_link_type_security);
                    holder.accessNumView.setVisibility(View.GONE);
                } else if (linkInfo.is_smartshare == 1) {
                    holder.linkTypeIcon.setVisibility(View.VISIBLE);
                    holder.linkTypeIcon.setImageResource(R.drawable.icon_link_type_smartshare);
                    holder.accessNumView.setVisibility(View.VISIBLE);
                    // Counts above 99 are capped in the text: 150 shows "99+", and 42 shows "42".
                    if (linkInfo.accessPeopleNum > 99) {
                        holder.accessNumView.setText(LinkHistoryActivity.this.getString(R.string.text_history_item_access_people, "99+"));
                    } else {
                        holder.accessNumView.setText(LinkHistoryActivity.this.getString(R.string.text_history_item_access_people, "" + linkInfo.accessPeopleNum));
                    }
                } else {
                    holder.linkTypeIcon.setVisibility(View.GONE);
                    holder.accessNumView.setVisibility(View.GONE);
                }

                String shareRangeString = "";
                // For smart-share rows, the range is the bare label: staffOnlyNew 0 defers to
                // receiver_setting (1, 2, or anything else), while 1 and 3 pick their own label.
                // Other rows wrap the label in text_link_history_range for staffOnlyNew 0 to 3.
                // Any other staffOnlyNew leaves the text empty.
                if (linkInfo.is_smartshare == 1) {
                    int receiver_setting;
                    if (linkInfo.staffOnlyNew == 0) {
                        receiver_setting = linkInfo.receiver_setting;
                        if (receiver_setting == 1) {
                            shareRangeString = LinkHistoryActivity.this.getString(R.string.text_srmartmode_login);
                        } else if (receiver_setting == 2) {
                            shareRangeString = LinkHistoryActivity.this.getString(R.string.text_phone_email_verify);
                        } else {
                            shareRangeString = LinkHistoryActivity.this.getString(R.string.text_visitmode_all);
                        }
                    } else if (linkInfo.staffOnlyNew == 1) {
                        shareRangeString = LinkHistoryActivity.this.getString(R.string.text_visitmode_internallogin);
                    } else if (linkInfo.staffOnlyNew == 3) {
                        shareRangeString = LinkHistoryActivity.this.getString(R.string.tv_visit_mode_destine);
                    }
                } else if (linkInfo.staffOnlyNew == 0) {
                    shareRangeString = LinkHistoryActivity.this.getString(R.string.text_link_history_range, LinkHistoryActivity.this.getString(R.string.text_visitmode_all));
                } else if (linkInfo.staffOnlyNew == 2) {
                    shareRangeString = LinkHistoryActivity.this.getString(R.string.text_link_history_range, LinkHistoryActivity.this.getString(R.string.text_visitmode_login));
                } else if (linkInfo.staffOnlyNew == 1) {
                    shareRangeString = LinkHistoryActivity.this.getString(R.string.text_link_history_range, LinkHistoryActivity.this.getString(R.string.text_visitmode_internallogin));
                } else if (linkInfo.staffOnlyNew == 3) {
                    shareRangeString = LinkHistoryActivity.this.getString(R.string.text_link_history_range, LinkHistoryActivity.this.getString(R.string.tv_visit_mode_destine));
                }

                holder.approvalRangeView.setText(shareRangeString);
                // An expiration of "-1" or "3651" shows the text_link_expiration_all label, and an
                // empty or null value shows for_ever. Any other value is formatted by
                // LinkExpireUtil.
                if (!TextUtils.equals(linkInfo.expiration, "-1") && !TextUtils.equals(linkInfo.expiration, "3651")) {
                    if (!TextUtils.isEmpty(linkInfo.expiration)) {
                        holder.expireView.setText(LinkExpireUtil.getExpireTextWithFlag(linkInfo.expiration, LinkHistoryActivity.this, true));
                    } else {
                        holder.expireView.setText(LinkHistoryActivity.this.getString(R.string.share_link_menu_expiration, LinkHistoryActivity.this.getString(R.string.for_ever)));
                    }
                } else {
                    holder.expireView.setText(LinkHistoryActivity.this.getString(R.string.share_link_menu_expiration, LinkHistoryActivity.this.getString(R.string.text_link_expiration_all)));
                }

                // The privilege line is built entirely by ShareDescHelper from the link.
                holder.approvalPrivilegeView.setText(ShareDescHelper.getPrivilegeSummary(linkInfo, LinkHistoryActivity.this));
                String commentContent;
                // milestone_desc fills commentView and comment fills versionView. Each view is
                // hidden when its text is empty, so a recycled row shows no stale text.
                if (linkInfo.milestone_desc.isEmpty()) {
                    holder.commentView.setVisibility(View.GONE);
                } else {
                    holder.commentView.setVisibility(View.VISIBLE);
                    commentContent = String.format(LinkHistoryActivity.this.getResources().getString(R.string.link_history_comment_content), linkInfo.milestone_desc);
                    holder.commentView.setText(commentContent);
                }

                if (linkInfo.comment.isEmpty()) {
                    holder.versionView.setVisibility(View.GONE);
                } else {
                    holder.versionView.setVisibility(View.VISIBLE);
                    commentContent = String.format(LinkHistoryActivity.this.getResources().getString(R.string.link_history_version_desc), linkInfo.comment);
                    holder.versionView.setText(commentContent);
                }

                return itemView;
            }
        }
    }

    /**
     * Caches a row's child views so recycled rows skip the findViewById lookups. It is an inner
     * class, so getView creates it through LinkHistoryActivity.this, and it is kept in the row's
     * tag.
     */
    public class ItemViewHolder {
        RelativeLayout contentLayout;
        ImageView approvalStateIcon;
        ImageView linkTypeIcon;
        TextView linkNameView;
        TextView approvalStateView;
        TextView approvalRangeView;
        TextView approvalPrivilegeView;
        ImageView editIcon;
        ImageView deleteIcon;
        TextView expireView;
        TextView commentView;
        TextView versionView;
        TextView accessNumView;

        ItemViewHolder() {
        }
    }
}
