/*
 * Shows the share links already made for one file and lets the user open, edit, delete or create
 * them. onCreate reads the file from the launching intent into sharedFile and wires the back and
 * create-link buttons. onStart calls loadLinkHistory, which refills linkList from a
 * GetLinkHistoryRequest and tells LinkHistoryAdapter to redraw. The adapter builds each row from
 * linkList, and a row's delete button sends a DeleteLinkRequest whose success triggers another
 * loadLinkHistory. linkList is the state shared by the request callbacks and the adapter, and
 * every change to it is followed by notifyDataSetChanged. Each method first asks PatchProxy
 * whether a patch handles the call and returns early when it does.
 */
package com.zalsatec.sharelinkmodule.controller.private60;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.link.PrivateShareLinkInfo;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.commonview.layout.SwipeMenuLayout;
import com.zalsatec.professionnetwork.api.request.link.privatelink.DeleteLinkRequest;
import com.zalsatec.professionnetwork.api.request.link.privatelink.GetLinkHistoryRequest;
import com.zalsatec.professionnetwork.engine.NetworkEngine;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.util.LinkTextHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrivateLinkHistoryActivity extends BaseActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the calling method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The file whose links are listed; it is read from the intent in onCreate and reused for the
     * history request, the create-link intent and each loaded link's shareFile. It is null when
     * the launching intent lacks the extra.
     */
    private FileEntity sharedFile;
    private TextView createLinkView;
    private ListView listView;
    private LinkHistoryAdapter adapter;
    /**
     * Backing data for the adapter; only loadLinkHistory's callback changes it, while getCount,
     * getItem and getView read it by position.
     */
    private List<PrivateShareLinkInfo> linkList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstance) {
        // The number and the argument and return types identify this method to the patch lookup;
        // the same guard opens every method below with its own number.
        if (PatchProxy.proxy(new Object[]{savedInstance}, this, changeQuickRedirect, false, 5124, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstance);
        setContentView(R.layout.layout_activity_link_history_private);
        // The extra key must match the one the launching screen used; otherwise sharedFile stays
        // null and null is what the history request and the create-link intent receive.
        sharedFile = (FileEntity) getIntent().getSerializableExtra("box_intent_link_history_file");

        ImageView backView = (ImageView) findViewById(R.id.back);
        TextView titleView = (TextView) findViewById(R.id.activity_title);
        titleView.setText(R.string.file_list_button_share_link);
        backView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5131, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Routes through this class's onBackPressed, which only finishes the activity.
                PrivateLinkHistoryActivity.this.onBackPressed();
            }
        });

        createLinkView = (TextView) findViewById(R.id.tv_history_create_link);
        // Shown unconditionally, so every visit to this screen offers creating a new link.
        createLinkView.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.listview_link_history);
        adapter = new LinkHistoryAdapter();
        listView.setAdapter(adapter);

        createLinkView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5132, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Opens the link editor in new-link mode: the flag is true and no link info extra
                // is sent, unlike toLinkInfo, which sends false plus the existing link.
                Intent intent = new Intent(PrivateLinkHistoryActivity.this, PrivateShareLinkActivity.class);
                intent.putExtra("FileToShare", sharedFile);
                intent.putExtra("box_intent_link_new_link", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // finish is called directly instead of super.onBackPressed, so closing this screen always
        // goes through this line.
        finish();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading here rather than in onCreate fetches the list again each time the activity
        // restarts, such as after the editor or menu screen that covered it closes, so links
        // created, edited or deleted there appear.
        super.onStart();
        loadLinkHistory();
    }

    /**
     * Enabling here means visibility only: false sets GONE, so the icon also gives up its layout
     * space, and the button's enabled state is not touched.
     */
    public void setButtonEnable(ImageView button, boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{button, new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5129, new Class[]{ImageView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the editor for an existing link with the flag false and the link itself attached;
     * linkInfo.shareFile was set to sharedFile in loadLinkHistory, so the file sent is the one
     * this screen lists.
     */
    public void toLinkInfo(PrivateShareLinkInfo linkInfo) {
        if (PatchProxy.proxy(new Object[]{linkInfo}, this, changeQuickRedirect, false, 5125, new Class[]{PrivateShareLinkInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(PrivateLinkHistoryActivity.this, PrivateShareLinkActivity.class);
        intent.putExtra("FileToShare", linkInfo.shareFile);
        intent.putExtra("box_intent_link_new_link", false);
        intent.putExtra("box_intent_link_history_link_info", linkInfo);
        startActivity(intent);
    }

    // Fetches the share links of the file and refreshes the list
    private void loadLinkHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each result replaces the whole list instead of merging, so repeated loads from onStart
        // and after deletes add no duplicates.
        NetworkEngine.execute(new GetLinkHistoryRequest(sharedFile, new GetLinkHistoryRequest.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int resultCode, JSONObject result) {
                if (PatchProxy.proxy(new Object[]{new Integer(resultCode), result}, this, changeQuickRedirect, false, 5133, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only code 200 counts as success; any other code empties the list so no stale
                // rows remain on screen.
                if (resultCode == 200) {
                    JSONArray list = result.optJSONArray("result");
                    linkList.clear();
                    // Entries keep the order of the server array, and adapter positions follow
                    // that order.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        PrivateShareLinkInfo info = PrivateShareLinkInfo.fromJson(item);
                        // Each link carries the shared file because toLinkInfo passes
                        // linkInfo.shareFile on as the file to share.
                        info.shareFile = sharedFile;
                        linkList.add(info);
                    }
                    // The adapter reads linkList on each call, so this notification is what makes
                    // the new contents appear.
                    adapter.notifyDataSetChanged();
                } else {
                    linkList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * Row positions map straight onto linkList indices, and getItemId returns the position, so ids
     * are not stable across reloads.
     */
    class LinkHistoryAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5134, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            return linkList.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5135, new Class[]{Integer.TYPE}, Object.class);
            // Returns the link at that index of linkList; getView casts it back to
            // PrivateShareLinkInfo.
            return proxy.isSupported ? proxy.result : linkList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled: only when convertView is null is a new row inflated and its child
         * views cached in a ViewHolder stored as the tag; otherwise the tag's holder is reused,
         * and the values written below overwrite those from the row's earlier position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5136, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            // Declared final because the click listeners below capture it; each listener acts on
            // the link at this position when the row was bound.
            final PrivateShareLinkInfo linkInfo = (PrivateShareLinkInfo) getItem(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(PrivateLinkHistoryActivity.this, R.layout.adapter_list_private, null);

                holder = new ViewHolder();
                holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.swipeLayout_content);
                holder.approvalStateIcon = (ImageView) convertView.findViewById(R.id.iv_approval_state);
                holder.linkNameView = (TextView) convertView.findViewById(R.id.tv_link_name);
                holder.linkTypeIcon = (ImageView) convertView.findViewById(R.id.iv_link_type);
                holder.approvalStateView = (TextView) convertView.findViewById(R.id.tv_approval_state);
                holder.approvalRangeView = (TextView) convertView.findViewById(R.id.tv_approval_range);
                holder.approvalExpirationView = (TextView) convertView.findViewById(R.id.tv_approval_expiratoin);
                holder.approvalDownloadTimesView = (TextView) convertView.findViewById(R.id.tv_approval_use_download_times);
                holder.approvalPrivilegeView = (TextView) convertView.findViewById(R.id.tv_approval_privilege);
                holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_link_edit);
                holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_link_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The inflated row's root is cast to SwipeMenuLayout, so the layout's root view must
            // be that type or the cast throws ClassCastException.
            SwipeMenuLayout mLayout = (SwipeMenuLayout) convertView;
            mLayout.setSwipeEnabled(true).setMenuEnabled(true);

            // Kept so the delete callback, which runs after the request finishes, can close this
            // row's swipe menu.
            final View rowView = convertView;

            //点击其他部分跳转
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5137, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Intent intent = new Intent(PrivateLinkHistoryActivity.this, PrivateSharelinkMenuActivity.class);
                    intent.putExtra("box_intent_link_share_link_info", linkInfo);
                    startActivity(intent);
                    // Passing 0 and 0 shows the menu screen without an opening animation.
                    overridePendingTransition(0, 0);
                }
            });

            //编辑之后跳转
            holder.editIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5138, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Editing reuses toLinkInfo, so row edits and any other caller open the editor
                    // the same way.
                    toLinkInfo(linkInfo);
                }
            });

            //点击删除显示删除框
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5139, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Deletion waits for confirmation in a dialog whose buttons, title and message
                    // come from string resources; onNegative is empty, so dismissing keeps the
                    // link.
                    Dialogs.showConfirmWithResources(PrivateLinkHistoryActivity.this, true, R.string.cancel, R.string.delete, R.string.info, R.string.dialog_message_sure_to_delete, R.color.red, new Dialogs.ConfirmCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPositive() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5140, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // DeleteLinkRequest takes a list of link codes; here it holds only
                            // this row's deliverycode.
                            List<String> link_hashs = new ArrayList<>();
                            link_hashs.add(linkInfo.deliverycode);
                            NetworkEngine.execute(new DeleteLinkRequest(link_hashs, new DeleteLinkRequest.Callback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onResult(int resultCode, JSONObject result) {
                                    if (PatchProxy.proxy(new Object[]{new Integer(resultCode), result}, this, changeQuickRedirect, false, 5141, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (resultCode == 200) {//cancel success
                                        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rowView;
                                        // Closing the menu first means the recycled view does not
                                        // stay swiped open when the reload rebinds it to another
                                        // link.
                                        swipeMenuLayout.closeMenu();
                                        Toast.makeText(PrivateLinkHistoryActivity.this, R.string.delete_success, Toast.LENGTH_SHORT).show();
                                        // The list is fetched again instead of removing the row
                                        // locally, so what is shown matches the server after the
                                        // delete.
                                        loadLinkHistory();
                                    } else {//cancel fail
                                        // On failure a toast appears only if the server sent a
                                        // non-empty message; with no message the user sees
                                        // nothing.
                                        String message = result.optString("message");
                                        if (!StringUtils.isEmpty(message)) {
                                            Toast.makeText(PrivateLinkHistoryActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }));
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                }
            });

            //设置状态
            if (linkInfo.isApproval && linkInfo.approve_status != 2) {
                switch (linkInfo.approve_status) {
                    // Statuses 1 and 0 hide the edit icon, while -1, 3 and 4 show it; only status
                    // 3 shows the state icon.
                    case 1:
                        setButtonEnable(holder.editIcon, false);
                        holder.approvalStateView.setText(R.string.link_history_state_wait_approval);
                        holder.approvalStateView.setTextColor(getResources().getColor(R.color.link_approval_state_wait_approve));
                        holder.approvalStateIcon.setVisibility(View.GONE);
                        break;
                    case 0:
                        setButtonEnable(holder.editIcon, false);
                        holder.approvalStateView.setText(R.string.link_history_state_watin_commit);
                        holder.approvalStateView.setTextColor(getResources().getColor(R.color.link_approval_state_wait_commit));
                        holder.approvalStateIcon.setVisibility(View.GONE);
                        break;
                    case -1:
                        setButtonEnable(holder.editIcon, true);
                        holder.approvalStateView.setText(R.string.link_history_state_invalid);
                        holder.approvalStateView.setTextColor(getResources().getColor(R.color.link_approval_state_invalid));
                        holder.approvalStateIcon.setVisibility(View.GONE);
                        break;
                    case 3:
                        setButtonEnable(holder.editIcon, true);
                        holder.approvalStateView.setText(R.string.link_history_state_refuse);
                        holder.approvalStateView.setTextColor(getResources().getColor(R.color.link_approval_state_refuse));
                        holder.approvalStateIcon.setVisibility(View.VISIBLE);
                        holder.approvalStateIcon.setBackgroundResource(R.drawable.icon_approval_refuse);
                        break;
                    case 4:
                        setButtonEnable(holder.editIcon, true);
                        holder.approvalStateView.setText(R.string.link_history_state_expire);
                        holder.approvalStateView.setTextColor(getResources().getColor(R.color.link_approval_state_expiration));
                        holder.approvalStateIcon.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } else {
                // Here delivery_status 1 and 2 both show the edit icon and differ only in text and
                // color.
                switch (linkInfo.delivery_status) {
                    case 1:
                        setButtonEnable(holder.editIcon, true);
                        holder.approvalStateView.setText(R.string.link_history_state_using);
                        holder.approvalStateView.setTextColor(getResources().getColor(R.color.link_approval_state_pass));
                        holder.approvalStateIcon.setVisibility(View.GONE);
                        break;
                    case 2:
                        setButtonEnable(holder.editIcon, true);
                        holder.approvalStateView.setText(R.string.link_history_state_expire);
                        holder.approvalStateView.setTextColor(getResources().getColor(R.color.link_approval_state_expiration));
                        holder.approvalStateIcon.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Runs after the switch so the pass icon overrides the GONE set inside it, adding
                // the approval mark to the delivery state.
                if (linkInfo.approve_status == 2) {
                    holder.approvalStateIcon.setVisibility(View.VISIBLE);
                    holder.approvalStateIcon.setBackgroundResource(R.drawable.icon_approval_pass);
                }
            }
            holder.linkNameView.setText(linkInfo.linkName);
            // An eod_id of -1 hides the type icon; any other value shows it.
            if (linkInfo.eod_id != -1L) {
                holder.linkTypeIcon.setVisibility(View.VISIBLE);
            } else {
                holder.linkTypeIcon.setVisibility(View.GONE);
            }
            String userRange;
            // isLoginVerify picks between the two range texts.
            if (linkInfo.isLoginVerify) {
                userRange = getResources().getString(R.string.link_login_available);
            } else {
                userRange = getResources().getString(R.string.link_all_available);
            }
            holder.approvalRangeView.setText(userRange);
            // The expiration text built by LinkTextHelper is inserted into the formatted
            // expiration string resource.
            holder.approvalExpirationView.setText(
                    getString(
                            R.string.link_text_content_expiration, LinkTextHelper.getExpirationText(linkInfo, PrivateLinkHistoryActivity.this)
                    )
            );
            // Concatenating with an empty string turns the download count into the String argument
            // the format resource receives.
            holder.approvalDownloadTimesView.setText(
                    getString(
                            R.string.link_text_content_use_downloadtimes, "" + linkInfo.downloadTimes
                    )
            );
            // The settings summary is built by LinkTextHelper from the same link and inserted into
            // its own format resource.
            holder.approvalPrivilegeView.setText(getString(R.string.link_text_content_setting, LinkTextHelper.getSettingText(linkInfo, PrivateLinkHistoryActivity.this)));
            return convertView;
        }
    }

    /**
     * Caches a row's child views, found once when the row is inflated, so rebinding a recycled row
     * needs no further findViewById calls.
     */
    class ViewHolder {
        RelativeLayout contentLayout;
        ImageView approvalStateIcon;
        TextView linkNameView;
        ImageView linkTypeIcon;
        TextView approvalStateView;
        TextView approvalRangeView;
        TextView approvalExpirationView;
        TextView approvalDownloadTimesView;
        TextView approvalPrivilegeView;
        ImageView editIcon;
        ImageView deleteIcon;
    }
}
