/*
 * Shows a pageable list of contacts fetched from the server, lets the user pick one, and hands it
 * back to the calling activity as the "concerned_contact" extra of a RESULT_OK intent. onCreate
 * reads the file's neid and nsid from the launching intent, builds the views and requests page 0.
 * Pull-to-refresh restarts at page 0, and scrolling to the bottom requests the next page. Each
 * response is parsed into the contacts list that the inner adapter renders directly. Picking a
 * real user first runs a permission check for the file, while the leading "all" entry or a
 * search-screen result is returned at once.
 */
package com.zalsatec.commentmodule.controller;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.comment.Contact;
import com.zalsatec.commentmodule.R;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.view.RefreshListViewBase;
import com.zalsatec.professionnetwork.api.request.contact.CheckContactAuthRequest;
import com.zalsatec.professionnetwork.api.request.contact.ContactListRequest;
import com.zalsatec.professionnetwork.engine.NetworkEngine;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call below. When a call's result reports isSupported, the
     * method returns right away, or returns the proxy's result, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView closeView;
    private TextView documentNameView;
    private RefreshListView contactsListView;
    /**
     * The inner ListView of the RefreshListView. The click and scroll listeners and the adapter
     * are attached here, so its positions include the header row.
     */
    private ListView listView;
    private Dialog loadingDialog;
    /**
     * This same list instance is handed to the adapter, so loads mutate it in place and then call
     * notifyDataSetChanged rather than replacing it. After a page-0 load, index 0 holds the
     * synthetic "all" entry.
     */
    private List<Contact> contacts =new ArrayList<Contact>();
    /**
     * Request code used to start the search screen. onActivityResult matches on it to forward the
     * search result.
     */
    public static int REQUEST_CONTACT_SEARCHING = 1000;

    private ContactsAdapter adapter;
    /**
     * Holds -1 when the launching intent has no "FileNeid" extra. It is forwarded unchanged to the
     * search screen and to the permission check.
     */
    private long fileNeid;
    private String fileNsid;

    /**
     * Set only from a page-0 response. The scroll listener compares it with the list's row count
     * to decide whether another page exists.
     */
    private int totalSize = 0;
    /**
     * The last page that loaded successfully. It is taken from the callback's page, not set when a
     * request is sent, so a failed request leaves it unchanged and the next scroll asks for the
     * same page again.
     */
    private int currentPage = 0;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 2715, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);

        setContentView(R.layout.layout_contacts_list_comment);


        fileNeid = getIntent().getLongExtra("FileNeid", -1);
        fileNsid = getIntent().getStringExtra("FileNsid");

        loadingDialog = new Dialog(this, R.style.noback_dialog);
        loadingDialog.setContentView(R.layout.loading_dialog_content_view);
        loadingDialog.setOwnerActivity(this);
        // The back key cancels the dialog, but a touch outside it does not. The cancel listener is
        // empty, so cancelling only hides the dialog.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        // setupViews must run before initData because the load callback uses contactsListView and
        // adapter, which setupViews assigns.
        setupViews();
        initData();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The isShowing check keeps repeated show calls from showing the dialog again.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismissing only when the dialog is showing makes extra dismiss calls harmless.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Page 0 makes the callback clear the list and reread total_size, so a refresh rebuilds
        // the list from scratch.
        currentPage = 0;
        this.retrieveContacts("", 0);
    }

    private void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2718, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeView = this.findViewById(R.id.close_preview);
        closeView.setOnClickListener(this);
        documentNameView = this.findViewById(R.id.document_name);
        documentNameView.setText(R.string.select_contact);
        contactsListView = this.findViewById(R.id.contacts_list);
        // The header added here takes list position 0, which is why item clicks subtract one.
        contactsListView.addHeaderLayout();
        contactsListView.setOnSearchListener(new RefreshListViewBase.OnSearchListener() {
            @Override
            public void onSearchClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2725, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The search screen gets the same file ids so it can run its own checks. Its pick
                // returns through onActivityResult with REQUEST_CONTACT_SEARCHING.
                Intent i = new Intent(ContactsListActivity.this, ContactsSearchingActivity.class);
                i.putExtra("FileNeid", fileNeid);
                i.putExtra("FileNsid", fileNsid);
                ContactsListActivity.this.startActivityForResult(i, REQUEST_CONTACT_SEARCHING);
            }

            @Override
            public void onSortClick() {
            }
        });
        contactsListView.setOnRefreshListener(new RefreshListViewBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2726, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                initData();
            }
        });
        listView = contactsListView.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position counts the header row, so contacts index = position - 1. For example, a
            // tap on position 1 selects the "all" entry at index 0.
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(position), new Long(rowId)}, this, changeQuickRedirect, false, 2727, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Header头部
                Contact selectedContact = contacts.get(position - 1);
                // All of us 不检查权限
                if (selectedContact.mUserId != 0) {
                    // Real users (non-zero id) are returned only after the asynchronous check in
                    // checkUserAuth succeeds.
                    ContactsListActivity.this.checkUserAuth(selectedContact);
                }else {
                    Intent i = new Intent();
                    i.putExtra("concerned_contact", selectedContact);
                    ContactsListActivity.this.setResult(RESULT_OK, i);
                    ContactsListActivity.this.finish();
                }

            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView absListView, int state) {
                if (PatchProxy.proxy(new Object[]{absListView, new Integer(state)}, this, changeQuickRedirect, false, 2728, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Paging starts only when scrolling has stopped with the last row visible.
                if (state == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    // Skipping while a load is in progress stops repeated idle events at the
                    // bottom from sending duplicate page requests.
                    if (contactsListView.isLoading()) return;
                    contactsListView.startLoadMore();
                    // The row count minus two is compared with the server total. For example, 22
                    // rows give 20, and with totalSize 25 the next page is requested. With
                    // totalSize 20, the load-more indicator is closed at once.
                    if (totalSize > absListView.getCount() - 2) {
                        retrieveContacts("", currentPage + 1);
                    } else {
                        contactsListView.completeLoadMore();
                    }
                }
            }

            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // 设置适配器
        adapter = new ContactsAdapter(contacts);
        // The adapter reads the activity's contacts list itself, so later additions show after
        // notifyDataSetChanged.
        listView.setAdapter(adapter);
    }

    public void checkUserAuth(final Contact contact) {
        if (PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 2722, new Class[]{Contact.class}, Void.TYPE).isSupported) {
            return;
        }
        // Permission is checked against this file's neid and nsid, and the contact is returned to the
        // caller only when the server answers 200 with retval true.
        NetworkEngine.execute(new CheckContactAuthRequest(fileNsid, contact.mUserId, fileNeid, new CheckContactAuthRequest.Callback() {
            @Override
            public void onResult(int errCode, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(errCode), response}, this, changeQuickRedirect, false, 2729, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A non-200 code shows the check-failed toast. A 200 response whose retval is
                // false or missing shows the no-permission toast. In both cases the activity stays
                // open for another choice.
                if (errCode == 200) {
                    boolean retval = response.optBoolean("retval", false);
                    if (retval) {
                        Intent i = new Intent();
                        i.putExtra("concerned_contact", contact);
                        ContactsListActivity.this.setResult(RESULT_OK, i);
                        ContactsListActivity.this.finish();
                    } else {
                        Toast.makeText(ContactsListActivity.this, R.string.contact_no_permission, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ContactsListActivity.this, R.string.contact_check_permission_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Pages are requested by number with the given key. The callback receives the page number back
     * and uses it, not the page passed here, to decide between replacing and appending.
     */
    public void retrieveContacts(String keyValue, int page) {
        if (PatchProxy.proxy(new Object[]{keyValue, new Integer(page)}, this, changeQuickRedirect, false, 2723, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        NetworkEngine.execute(new ContactListRequest(keyValue, page, new ContactListRequest.Callback() {
            @Override
            public void onResult(int p, int errorCode, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(p), new Integer(errorCode), response}, this, changeQuickRedirect, false, 2730, new Class[]{Integer.TYPE, Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both indicators are closed before the error check, so a failed request does not
                // leave a spinner running.
                contactsListView.completeRefresh();
                contactsListView.completeLoadMore();
                if (errorCode == 200) {
                    currentPage = p;
                    if (currentPage == 0) {
                        contacts.clear();
                        // total_size is read only on page 0 and falls back to 0 when absent, which
                        // stops further paging.
                        totalSize = response.optInt("total_size");

                        // This synthetic entry with user id 0 is always placed first. The item
                        // click returns it without a permission check.
                        Contact contact = new Contact();
                        contact.mName=getString(R.string.all_contact);
                        contact.mEmail="";
                        contact.mUserId=0;
                        contact.mImageText="All";
                        contact.mImageColor=Color.parseColor("#C961CB");
                        contacts.add(contact);
                    }
                    JSONArray data = response.optJSONArray("content");

                    for (int index = 0; index < data.length(); index ++) {
                        Contact contact = new Contact();
                        try {
                            // A JSONException from reading an element skips that element and moves
                            // on to the next.
                            JSONObject item = (JSONObject)data.get(index);
                            contact.mName = item.optString("user_name");
                            contact.mUserId = item.optInt("uid");
                            contact.mEmail = item.optString("email");
                            // For an empty name, mImageText keeps whatever value Contact starts
                            // with, because this code never sets it.
                            if (!contact.mName.isEmpty()) {
                                contact.mImageText = "" + contact.mName.charAt(0);
                            }
                            // A non-empty "photo" field is parsed as a color string for the avatar
                            // circle. When it is missing or empty, the fixed grey color is used.
                            if (TextUtils.isEmpty(item.optString("photo"))) {
                                contact.mImageColor = Color.parseColor("#A9A9A9");
                            } else {
                                contact.mImageColor = Color.parseColor(item.optString("photo"));
                            }
                            // 当前用户不显示
                            if (ContextBase.userId.equals(contact.mUserId + "")) {
                                // The id is compared as text, so uid 42 becomes "42" and matches a
                                // ContextBase.userId of "42". The current user is therefore never
                                // added.
                                continue;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        contacts.add(contact);
                    }

                    // The list is only redrawn when it has entries. Otherwise the empty-list toast
                    // is shown instead.
                    if (contacts.size() == 0) {
                        Toast.makeText(ContactsListActivity.this, R.string.contact_list_null, Toast.LENGTH_SHORT).show();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(ContactsListActivity.this, R.string.contact_list_null, Toast.LENGTH_SHORT).show();
                }
            }

        }));
    }

    /**
     * Caches the three row views in the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView nameView;
        public TextView emailView;
        public TextView imageView;
    }

    /**
     * Only the close button is registered with this listener. Any other view id is ignored.
     */
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2719, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.close_preview) {
            this.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2716, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A contact picked in the search screen is passed on unchanged to this activity's caller.
        // A cancelled search or a null intent leaves this list open.
        if (requestCode == REQUEST_CONTACT_SEARCHING && resultCode == RESULT_OK && data != null) {
            this.setResult(RESULT_OK, data);
            this.finish();
        }
    }

    /**
     * Renders each contact as a row with a name, an email and a colored oval holding mImageText.
     */
    public class ContactsAdapter extends BaseAdapter {
        private List<Contact> contacts;

        public ContactsAdapter(List<Contact> contacts) {
            this.contacts = contacts;
        }

        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2731, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return contacts.size();
        }

        public Object getItem(int index) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2732, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return contacts.get(index);
        }

        /**
         * The row position itself is used as the id, so ids change whenever the list is rebuilt.
         */
        public long getItemId(int position) {
            return position;
        }


        public View getView(int i, View view, ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 2733, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            Contact contact = contacts.get(i);
            ViewHolder viewHolder = null;
            // A new row is inflated only when there is no recycled view. Otherwise the holder
            // stored in the tag is reused.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(ContactsListActivity.this, R.layout.list_item_contact, null);
                viewHolder.emailView = (TextView) view.findViewById(R.id.tv_email);
                viewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
                viewHolder.imageView = (TextView) view.findViewById(R.id.image_user);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.emailView.setText(contact.mEmail);
            viewHolder.nameView.setText(contact.mName);
            // A new oval is built for every bind, so a recycled row never keeps the previous
            // contact's color.
            GradientDrawable imageDrawable = new com.zalsatec.commonview.menu.OvalDrawable();
            imageDrawable.setColor(contact.mImageColor);
            viewHolder.imageView.setBackground(imageDrawable);
            viewHolder.imageView.setText(contact.mImageText);
            return view;
        }
    }
}
