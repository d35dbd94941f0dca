/*
 * Lets the user search for other users by text and returns the one they tap to the calling screen.
 * Input reaches search(), which delays it through searchRunnable and the handler. Once the delay
 * ends, the handler goes back to the first page, records lastQuery and sends a list-users request
 * for the file named by the intent extras. The network callback drops replies to stale queries and
 * turns each returned user into a Contact in the shared contacts list that ContactsAdapter draws.
 * It then shows either the results list or the empty view. Tapping a row returns that Contact with
 * RESULT_OK and closes the screen.
 */
package com.zalsatec.commentmodule.controller;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.comment.Contact;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.commentmodule.R;
import com.zalsatec.commentmodule.api.request.ListUsersRequest;
import com.zalsatec.commentmodule.api.response.ListUsersResponse;
import com.zalsatec.commentmodule.api.response.ListUsersResponse.ContentsDTO;
import com.zalsatec.commonview.EmptyView;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.commonview.SearchEditText;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method first asks PatchProxy whether a patch handles the call. When isSupported is true,
 * the patched result is used and the body is skipped. The static changeQuickRedirect fields in
 * this class and its inner classes are what that check reads.
 */
public class ContactsSearchingActivity extends BaseActivity implements SearchEditText.SearchListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * fileNsid and fileNeid name the file whose users are searched. Both come from the starting
     * intent and are sent as nsid and neid with every request.
     */
    private String fileNsid;
    private long fileNeid;
    /**
     * One list shared by reference with the adapter and the item click listener, so drawn rows,
     * click positions and the returned Contact always agree. The network callback clears and
     * refills it in place.
     */
    private List<Contact> contacts = new ArrayList<Contact>();
    private View searchHeader;
    private SearchEditText searchEditText;
    /**
     * Latest text handed to search(). The handler reads it only when the delay ends, so only the
     * final text of a burst of typing is searched.
     */
    private String searchText;
    private RefreshListView contactsList;
    private EmptyView emptyView;
    private Dialog loadingDialog;
    private TextView closeButton;
    private ContactsAdapter adapter;
    /**
     * Page being loaded. The handler sets it to 0 before each search, and a value of 0 makes the
     * callback clear the list and store totalCount.
     */
    private int currentPage = 0;
    private ListView searchedContactsList;
    /**
     * Total number of matches as reported in the first page's response.
     */
    private int totalCount;
    private View titleBar;
    /**
     * Built on the thread that creates the activity, so handleMessage runs there. It ignores the
     * message code and acts only on searchText.
     */
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void handleMessage(final Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3750, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Empty text hides both the results and the empty view instead of sending a query.
            if (!StringUtils.isEmpty(ContactsSearchingActivity.this.searchText)) {
                // network type 3 means no connection
                if (CommonUtils.getNetworkType(ContactsSearchingActivity.this) != 3) {
                    ContactsSearchingActivity.this.currentPage = 0;
                    // Recorded before the request goes out, so the callback can tell whether its
                    // reply still matches the newest query.
                    ContactsSearchingActivity.this.lastQuery = ContactsSearchingActivity.this.searchText;
                    ContactsSearchingActivity.this.retrieveContacts(ContactsSearchingActivity.this.searchText, ContactsSearchingActivity.this.currentPage);
                } else {
                    ContactsSearchingActivity.this.runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3752, new Class[0], Void.TYPE).isSupported) {
                                Toast.makeText(ContactsSearchingActivity.this, ContactsSearchingActivity.this.getString(R.string.error_net), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            } else {
                ContactsSearchingActivity.this.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3751, new Class[0], Void.TYPE).isSupported) {
                            ContactsSearchingActivity.this.searchedContactsList.setVisibility(View.GONE);
                            ContactsSearchingActivity.this.emptyView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    };
    /**
     * page and query hold the arguments of the request that searchContacts builds, while lastQuery
     * holds the text of the most recent search sent from the handler.
     */
    private int page;
    private String query;
    private String lastQuery;
    /**
     * A single instance is reused so that removeCallbacks in search() can cancel a run that is
     * still pending.
     */
    private SearchRunnable searchRunnable = new SearchRunnable();

    /**
     * Holds the three views of a row so getView does not look them up again when a row is reused.
     */
    public class ContactViewHolder {
        public TextView userEmail;
        public TextView userImage;
        public TextView userName;

        ContactViewHolder() {
        }
    }

    public class ContactsAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<Contact> contacts;

        public ContactsAdapter(List<Contact> contactList) {
            this.contacts = contactList;
        }

        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3753, new Class[0], Integer.TYPE);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.contacts.size();
        }

        public Object getItem(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3754, new Class[]{Integer.TYPE}, Object.class);
            return proxy.isSupported ? proxy.result : this.contacts.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ContactViewHolder holder;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3755, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            Contact contact = this.contacts.get(position);
            // A recycled row already carries its holder in its tag. Only a fresh row is inflated
            // and tagged.
            if (convertView == null) {
                holder = new ContactViewHolder();
                convertView = View.inflate(ContactsSearchingActivity.this, R.layout.list_item_contact, null);
                holder.userEmail = (TextView) convertView.findViewById(R.id.tv_email);
                holder.userName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.userImage = (TextView) convertView.findViewById(R.id.image_user);
                convertView.setTag(holder);
            } else {
                holder = (ContactViewHolder) convertView.getTag();
            }
            holder.userEmail.setText(contact.mEmail);
            holder.userName.setText(contact.mName);
            // A new oval background is built for each bind and tinted with the contact's colour.
            // The first letter of the name is drawn over it.
            GradientDrawable bgDrawable = new OvalDrawable();
            bgDrawable.setColor(contact.mImageColor);
            holder.userImage.setBackground(bgDrawable);
            holder.userImage.setText(contact.mImageText);
            return convertView;
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so repeated calls do nothing extra.
     */
    public void dismissProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3744, new Class[0], Void.TYPE).isSupported && this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    public void showSearchType(String value) {
    }

    public void dismissSearchType() {
    }

    /**
     * Hides the results list and the empty view, the same result as the handler's empty-text
     * branch. The search field is left as it is.
     */
    public void clean() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3747, new Class[0], Void.TYPE).isSupported) {
            this.searchedContactsList.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3738, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_contacts_list_comment);
            this.fileNsid = getIntent().getStringExtra("FileNsid");
            // getLongExtra gives -1 when FileNeid is missing from the intent.
            this.fileNeid = getIntent().getLongExtra("FileNeid", -1);
            this.loadingDialog = new Dialog(this, R.style.noback_dialog);
            this.loadingDialog.setContentView(R.layout.loading_dialog_content_view);
            this.loadingDialog.setOwnerActivity(this);
            // The back key can cancel the loading dialog, but a touch outside it cannot.
            // Cancelling runs the listener below, which takes no action.
            this.loadingDialog.setCancelable(true);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCancel(DialogInterface dialog) {
                }
            });
            initViews();
        }
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3741, new Class[0], Void.TYPE).isSupported) {
            this.closeButton = (TextView) findViewById(R.id.close_search);
            this.closeButton.setOnClickListener(this);
            this.titleBar = findViewById(R.id.title_bar);
            // The layout is shared with a contacts screen. Here the normal title bar and the full
            // contacts list are hidden, and only the search header and searchedContactsList are
            // used.
            this.titleBar.setVisibility(View.GONE);
            this.searchHeader = findViewById(R.id.search_header);
            this.searchHeader.setVisibility(View.VISIBLE);
            this.searchEditText = (SearchEditText) findViewById(R.id.SearchEditText);
            // Text changes reach this activity through the SearchListener callbacks, search()
            // among them.
            this.searchEditText.setOnSearchListener(this);
            this.searchEditText.setIsRealTimeSearch(true);
            this.searchEditText.setHint(getResources().getString(R.string.search_hint_email));
            this.searchEditText.requestFocus();
            this.emptyView = (EmptyView) findViewById(R.id.empty_view);
            this.contactsList = (RefreshListView) findViewById(R.id.contacts_list);
            this.contactsList.setVisibility(View.GONE);
            this.searchedContactsList = (ListView) findViewById(R.id.searched_contacts_list);
            this.searchedContactsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3749, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        // position indexes contacts directly because the adapter is backed by that
                        // same list.
                        Contact concernedContact = ContactsSearchingActivity.this.contacts.get(position);
                        Intent searchedIntent = new Intent();
                        searchedIntent.putExtra("concerned_contact", concernedContact);
                        // The caller reads the chosen Contact from the
                        // "concerned_contact" extra.
                        ContactsSearchingActivity.this.setResult(RESULT_OK, searchedIntent);
                        ContactsSearchingActivity.this.finish();
                    }
                }
            });
            this.adapter = new ContactsAdapter(this.contacts);
            this.searchedContactsList.setAdapter(this.adapter);
            // Starts a first search through the same delayed path, with a single space as the
            // text.
            search(" ");
        }
    }

    /**
     * Public entry that only forwards to startSearch.
     */
    public void retrieveContacts(String queryText, int pageIndex) {
        if (!PatchProxy.proxy(new Object[]{queryText, new Integer(pageIndex)}, this, changeQuickRedirect, false, 3745, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            startSearch(queryText, pageIndex);
        }
    }

    private void startSearch(String queryText, int pageIndex) {
        if (!PatchProxy.proxy(new Object[]{queryText, new Integer(pageIndex)}, this, changeQuickRedirect, false, 3739, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // searchContacts reads query and page from these fields rather than from parameters,
            // so both must be set before it is called.
            this.query = queryText;
            this.page = pageIndex;
            searchContacts();
        }
    }

    public void search(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3746, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.searchText = text;
            // debounce: only the last input within 500 ms triggers a search
            this.handler.removeCallbacks(this.searchRunnable);
            this.handler.postDelayed(this.searchRunnable, 500);
        }
    }

    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3742, new Class[]{View.class}, Void.TYPE).isSupported && v.getId() == R.id.close_search) {
            finish();
        }
    }

    public void searchContacts() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3740, new Class[0], Void.TYPE).isSupported) {
            BaseRequest baseRequest = new ListUsersRequest();
            // The offset is page times ListUsersRequest.PAGE_SIZE. With a page size of 20, page 2
            // would ask for rows from 40 onward.
            baseRequest.addParam("nsid", this.fileNsid).addParam("neid", this.fileNeid).addParam("query", this.query).addParam("limit", ListUsersRequest.PAGE_SIZE).addParam("offsett", this.page * ListUsersRequest.PAGE_SIZE);
            // Copied now because query can change before the reply arrives. The callback compares
            // this copy with lastQuery.
            final String requestedQuery = this.query;
            RequestManager.requestObject(baseRequest, new BaseCallback<ListUsersResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResponse(HttpResult<ListUsersResponse> httpResult) {
                    if (!PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 3748, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                        // A reply to a query other than the latest one is ignored.
                        if (ContactsSearchingActivity.this.lastQuery != null && !ContactsSearchingActivity.this.lastQuery.equals(requestedQuery)) {
                            return;
                        }
                        ListUsersResponse searchedContacts = httpResult.data;
                        // A failed request or a missing body shows the empty view without clearing
                        // the contacts already in the list.
                        if (!httpResult.isSuccess() || searchedContacts == null) {
                            ContactsSearchingActivity.this.searchedContactsList.setVisibility(View.GONE);
                            ContactsSearchingActivity.this.emptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The first page replaces the old results and resets the total. Any other
                        // page would be added after the existing rows.
                        if (ContactsSearchingActivity.this.currentPage == 0) {
                            ContactsSearchingActivity.this.contacts.clear();
                            ContactsSearchingActivity.this.totalCount = searchedContacts.size;
                        }
                        List<ContentsDTO> users = searchedContacts.contents;
                        for (int i = 0; i < users.size(); i++) {
                            Contact contact = new Contact();
                            // An exception while mapping one user skips only that user. Examples
                            // are an empty name, which makes charAt(0) fail, or a colour string
                            // that Color.parseColor rejects.
                            try {
                                ContentsDTO searchedcontact = users.get(i);
                                contact.mName = searchedcontact.user_name;
                                contact.mUserId = searchedcontact.uid;
                                contact.mEmail = searchedcontact.email;
                                contact.mImageText = "" + contact.mName.charAt(0);
                                contact.mImageColor = Color.parseColor(searchedcontact.profile_color.trim());
                                // the current user is not listed
                                if (!ContextBase.userId.equals("" + contact.mUserId)) {
                                    ContactsSearchingActivity.this.contacts.add(contact);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The list can be empty even after a successful reply, for example when
                        // the only match was the current user or every user failed to map.
                        if (ContactsSearchingActivity.this.contacts.size() == 0) {
                            ContactsSearchingActivity.this.searchedContactsList.setVisibility(View.GONE);
                            ContactsSearchingActivity.this.emptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        ContactsSearchingActivity.this.searchedContactsList.setVisibility(View.VISIBLE);
                        ContactsSearchingActivity.this.emptyView.setVisibility(View.GONE);
                        // Called after the list is fully rebuilt, so the ListView redraws from the
                        // final contents.
                        ContactsSearchingActivity.this.adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Shows the dialog only when it exists and is not already showing.
     */
    public void showProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3743, new Class[0], Void.TYPE).isSupported && this.loadingDialog != null && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * Runs on the handler's thread once the delay set in search() has passed. It hands off to
     * handleMessage by sending message 1, whose code is not checked there.
     */
    public class SearchRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        SearchRunnable() {
        }

        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3756, new Class[0], Void.TYPE).isSupported) {
                ContactsSearchingActivity.this.handler.sendEmptyMessage(1);
            }
        }
    }
}
