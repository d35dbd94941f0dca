/*
 * Shows the revision history of one file. It reads the file and its parent folder from the
 * launching Intent, fetches the version list from the server each time the screen starts, and
 * lists it in a ListView that can show every version or only milestone-marked ones. versions and
 * milestoneVersions are rebuilt by parseVersions and read by HistoryVersionAdapter, and
 * showAllVersions picks which list the adapter serves. Tapping a row previews that revision, while
 * each row's more button drives FileListMoreMenu into VersionActionListener to download, restore
 * or mark a milestone. Every server change ends in loadVersions, so the list is always re-fetched
 * rather than edited locally.
 */
package com.zalsatec.historyversionmodule.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.basehttp.JsonArrayCallback;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.OldVersionInfo;
import com.zalsatec.baselibrary.model.SecretInfo;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.listener.FileActionAdapter;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baseview.FileListMoreMenu;
import android.widget.BaseAdapter;
import com.zalsatec.helper.ClipboardUtils;
import com.zalsatec.historyversionmodule.R;
import com.zalsatec.historyversionmodule.api.request.UpdateRevisionRequest;
import com.zalsatec.historyversionmodule.filter.HistoryVersionFilterMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each method opens with a PatchProxy.proxy guard keyed by changeQuickRedirect and a fixed numeric
 * id. When the redirect object reports isSupported for that id, its result replaces the method
 * body and the method returns at once, so the code after each guard is the default behaviour.
 */
public class HistoryVersionActivity extends BaseActivity {
    /**
     * Static redirect hook read by every guard in the outer class; each nested and anonymous class
     * declares its own hook, so each can be redirected on its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Folder that holds file, taken from the intent extra; it is only passed on to preview and
     * restore, never dereferenced here.
     */
    private FileEntity parentFile;
    /**
     * The file whose history is shown. Its neid and nsid address the server calls, its upload and
     * download permissions are copied into every parsed version, and copies of it carrying one
     * revision's bytes, hash and rev stand for that revision when previewing or downloading.
     */
    private FileEntity file;
    private ListView listView;
    private HistoryVersionAdapter adapter;
    private ImageButton filterButton;
    private TextView protectedTipView;
    private View floatingView;
    private ImageView fileImageView;
    /**
     * Every revision, with the server array's last entry at index 0. It is only cleared and
     * refilled, never reassigned, so the adapter always reads this same list object.
     */
    private List<OldVersionInfo> versions = new ArrayList<>();
    /**
     * The marked revisions of versions in the same order, holding the same OldVersionInfo objects
     * rather than copies.
     */
    private List<OldVersionInfo> milestoneVersions = new ArrayList<>();
    /**
     * Selects the list the adapter reads. It starts true, the filter menu can set it false, and
     * loadVersions forces it back to true whenever a load finds no milestones.
     */
    private boolean showAllVersions = true;
    private FileActionListener actionListener;
    private FileListMoreMenu moreMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy
                .proxy(new Object[] { savedInstanceState },
                        HistoryVersionActivity.this,
                        changeQuickRedirect, false, 6071, new Class[] {
                                Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Both extras must be present. initViews dereferences file right away (icon, name),
        // so a missing file extra fails here.
        setContentView(R.layout.layout_history_version_history);
        // A missing extra leaves the field null; initViews reads file right away, so the file
        // extra is required.
        Intent intent = this.getIntent();
        parentFile = (FileEntity) intent.getSerializableExtra("box_intent_history_parentFile");
        file = (FileEntity) intent.getSerializableExtra("box_intent_history_file");
        // The returned instances are discarded; these calls only touch the singletons before the
        // views are built.
        PreferenceStore.getInstance();
        ContextBase.getInstance();
        // This builds the views, the adapter and protectedTipView. loadVersions's callback relies
        // on them, and it first runs from onStart, which comes after onCreate.
        initViews();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], HistoryVersionActivity.this,
                changeQuickRedirect, false, 6079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Loading on every start also refreshes the list after returning from preview or another
        // screen, and supplies the first load after onCreate.
        this.loadVersions();
    }

    public void openFile(FileEntity file, int position) {
        if (PatchProxy.proxy(new Object[] { file, position }, HistoryVersionActivity.this,
                changeQuickRedirect, false, 6075, new Class[] {
                        FileEntity.class , int.class }, Void.TYPE).isSupported) {
            return;
        }
        // position is the row in whichever list is showing, so in milestone mode it is not the
        // revision's index in versions.
        FilePreviewHelper.previewFileFrom(this, file, parentFile, position);
    }

    private void loadVersions() {
        if (PatchProxy.proxy(new Object[0], HistoryVersionActivity.this,
                changeQuickRedirect, false, 6072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is built from file alone; the whole history arrives as one JSON array in the
        // callback below.
        HistoryVersionRequest request = new HistoryVersionRequest(this);
        request.setParams(file);
        RequestManager.requestArray(request, new JsonArrayCallback<com.alibaba.fastjson.JSONArray>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, JSONObject response) {
                if (PatchProxy
                        .proxy(new Object[] { statusCode, response },
                                this, changeQuickRedirect, false, 6084, new Class[] {
                                        int.class, JSONObject.class }, Void.TYPE)
                        .isSupported) {
                    return;
                }
                // Any status other than 200 is ignored, leaving the previous list, filter button
                // and tip as they were.
                switch (statusCode) {
                    case HttpURLConnection.HTTP_OK:
                        // parseVersions walks this array from its end, so the last entry becomes
                        // row 0, the one tagged current.
                        JSONArray array = response.optJSONArray("result");
                        parseVersions(array);
                        // Marked-only mode would show an empty list without milestones, so the
                        // screen falls back to all versions; updateFilterVisibility then hides the
                        // button that could switch back.
                        if (milestoneVersions.size() == 0) {
                            showAllVersions = true;
                        }
                        // Notified only after showAllVersions is settled, so getCount and getItem
                        // read the right list.
                        adapter.notifyDataSetChanged();
                        updateFilterVisibility();
                        // versions is never null, since the field is only cleared and refilled; on
                        // an empty list the protected tip keeps its previous visibility.
                        if (versions == null || versions.isEmpty())
                            return;
                        // Only the newest revision decides the protected tip, whichever list is
                        // showing.
                        if (versions.get(0).isProtected()) {
                            protectedTipView.setVisibility(View.VISIBLE);
                        } else {
                            protectedTipView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], HistoryVersionActivity.this,
                changeQuickRedirect, false, 6074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageButton backBtn = (ImageButton) this.findViewById(R.id.back);
        filterButton = (ImageButton) this.findViewById(R.id.filter);
        TextView title = (TextView) this.findViewById(R.id.activity_title);
        title.setText(R.string.oldversion);
        fileImageView = (ImageView) this.findViewById(R.id.file_image);
        // file is dereferenced here, which is why the file extra must be present before initViews
        // runs.
        fileImageView.setImageResource(FileEntityHelper.icon(file));
        ((TextView) this.findViewById(R.id.tv_file_name)).setText(file.name);
        listView = (ListView) this.findViewById(R.id.lv_oldversion_list);
        // The adapter starts over empty lists; rows appear after the first load callback notifies
        // it.
        adapter = new HistoryVersionAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long arg3) {
                if (PatchProxy
                        .proxy(new Object[] { arg0, view, position,
                                        new Long(arg3) }, this,
                                changeQuickRedirect, false, 6085, new Class[] {
                                        AdapterView.class, View.class, int.class,
                                        long.class }, Void.TYPE).isSupported) {
                    return;
                }
                // getItem reads the list chosen by showAllVersions, so the tapped row maps to the
                // right revision in either mode.
                OldVersionInfo info = (OldVersionInfo) adapter.getItem(position);
                // A FileEntity is built from the screen's file and its bytes, hash, rev and
                // version are overwritten with this revision's values before previewing.
                FileEntity file = FileEntity.fromFileEntity(HistoryVersionActivity.this.file);
                file.bytes = info.getBytes();
                file.hash = info.getHash();
                file.rev = info.getRev();
                // Drops the first character of the upper-cased version text, so a version of "V3"
                // is stored as "3"; an empty version string makes substring(1) throw here.
                file.version = info.getVersion().substring(1);
                HistoryVersionActivity.this.openFile(file, position);
            }
        });
        backBtn.setOnClickListener(new android.view.View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] { v }, this,
                        changeQuickRedirect, false, 6086, new Class[] {
                                View.class }, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        // Overlay shown while the filter menu is open and hidden by the menu's onDismiss callback.
        floatingView = this.findViewById(R.id.floating);
        // Starts visible; updateFilterVisibility hides it after any load that finds no milestones.
        this.filterButton.setVisibility(View.VISIBLE);
        this.filterButton.setOnClickListener(new android.view.View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[] { v }, this,
                        changeQuickRedirect, false, 6087, new Class[] {
                                View.class }, Void.TYPE).isSupported) {
                    return;
                }
                // A new menu is built on every click. Its choices set showAllVersions and then
                // reload, so the list only changes once the new response arrives.
                HistoryVersionFilterMenu menu = new HistoryVersionFilterMenu(
                        HistoryVersionActivity.this);
                menu.setCallback(new HistoryVersionFilterMenu.FilterListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMarkedVersions() {
                        if (PatchProxy.proxy(new Object[0], this,
                                changeQuickRedirect, false, 6089, new Class[0], Void.TYPE)
                                .isSupported) {
                            return;
                        }
                        // Set before loading; if the response has no milestones the load callback
                        // resets it to true.
                        showAllVersions = false;
                        HistoryVersionActivity.this.loadVersions();
                    }

                    @Override
                    public void showAllVersions() {
                        if (PatchProxy.proxy(new Object[0], this,
                                changeQuickRedirect, false, 6088, new Class[0], Void.TYPE)
                                .isSupported) {
                            return;
                        }
                        showAllVersions = true;
                        HistoryVersionActivity.this.loadVersions();
                    }

                    @Override
                    public void onDismiss() {
                        if (PatchProxy.proxy(new Object[0], this,
                                changeQuickRedirect, false, 6090, new Class[0], Void.TYPE)
                                .isSupported) {
                            return;
                        }
                        floatingView.setVisibility(View.GONE);
                    }

                });
                // The overlay is shown only when toggle has left the menu open.
                menu.toggle(v);
                if (menu.isShowing()) {
                    floatingView.setVisibility(View.VISIBLE);
                }
            }
        });
        // One menu serves every row; each row's more button points it at that row's version before
        // actions reach actionListener.
        moreMenu = (FileListMoreMenu) this.findViewById(R.id.history_more_menu);
        actionListener = new VersionActionListener();
        moreMenu.setOnFileItemButtonOnclickListener(actionListener);
        // Looked up last in initViews; nothing reads it before the first load callback.
        protectedTipView = (TextView) this.findViewById(R.id.tv_protected_tip);
    }

    /**
     * Keeps the filter button in step with the forced switch to all versions in loadVersions. No
     * milestones means no filter.
     */
    private void updateFilterVisibility() {
        if (PatchProxy.proxy(new Object[0], HistoryVersionActivity.this,
                changeQuickRedirect, false, 6073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (milestoneVersions.size() == 0) {
            filterButton.setVisibility(View.GONE);
        } else {
            filterButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds both lists from the server array, walking from the last entry so it becomes index 0
     * and the first entry becomes the last row.
     */
    private void parseVersions(JSONArray array) {
        if (PatchProxy.proxy(new Object[] { array },
                HistoryVersionActivity.this, changeQuickRedirect, false, 6076,
                new Class[] { JSONArray.class }, Void.TYPE).isSupported) {
            return;
        }
        // Both lists are cleared in place because the adapter holds no copies; the caller notifies
        // the adapter afterwards.
        this.versions.clear();
        milestoneVersions.clear();
        List<OldVersionInfo> unuseIds = new ArrayList<OldVersionInfo>();
        int len = array.length();
        // With three entries, i runs 2, 1, 0 and the stored positions are 0, 1, 2, so the array's
        // last entry is row 0.
        for (int i = len - 1; i >= 0; i--) {
            JSONObject object = array.optJSONObject(i);
            OldVersionInfo info = new OldVersionInfo();
            info.setBytes(object.optLong("bytes"));
            info.setHash(object.optString("hash"));
            info.setIs_deleted(object.optBoolean("is_deleted"));
            info.setIs_dir(object.optBoolean("hash"));
            info.setModified(object.optString("modified"));
            // Stores the display label from translateOperation, not the raw op code.
            info.setOp(translateOperation(object.optString("op")));
            info.setPath(object.optString("path"));
            info.setRev(object.optString("rev"));
            info.setRoot(object.optString("root"));
            info.setUser(object.optString("user"));
            // Kept upper-cased; the row tap and download handlers strip its first character with
            // substring(1).
            info.setVersion(object.optString("version").toUpperCase());
            // Any nonzero milestone value counts as marked, and a missing key reads as 0, so the
            // version is unmarked.
            info.setHasMileStone(object.optInt("milestone") != 0);
            info.setMileStone(object.optString("milestone_desc"));
            // Row position counted from the newest entry, matching the index this info gets in
            // versions.
            info.setPosition(len - i - 1);
            // Permissions come from the file, not from each revision, so every row gets the same
            // values.
            info.setCanUpload(file.canUpload());
            info.setCanDownload(file.canDownload());
            info.setIsVirus(object.optBoolean("isvirus"));
            info.setProtectionStatus(object.optString("protection_status"));
            // 涉密文件信息
            if (object.has("secretInfo")) {
                JSONObject secret = object.optJSONObject("secretInfo");
                if (secret != null) {
                    SecretInfo secretInfo = new Gson().fromJson(secret.toString(), SecretInfo.class);
                    info.setSecretInfo(secretInfo);
                }
            }
            this.versions.add(info);
            // The same object goes into both lists, so a change made through one, such as
            // unmarking, is seen in the other.
            if (info.getHasMileStone()) {
                milestoneVersions.add(info);
            }
        }
    }

    /**
     * Maps a server op code to a label from the string resources. Any other value, including the
     * empty string that optString gives for a missing key, is returned unchanged.
     */
    private String translateOperation(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { value },
                HistoryVersionActivity.this, changeQuickRedirect, false, 6077,
                new Class[] { String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (value.equals("update")) {
            value = this.getResources().getString(R.string.op_update);
        } else if (value.equals("delete")) {
            value = this.getResources().getString(R.string.op_update);
        } else if (value.equals("create")) {
            value = this.getResources().getString(R.string.op_create);
        } else if (value.equals("restore")) {
            value = this.getResources().getString(R.string.op_restore);
        } else if (value.equals("move")) {
            value = this.getResources().getString(R.string.op_update);
        } else if (value.equals("rename")) {
            value = this.getResources().getString(R.string.op_update);
        }
        return value;
    }

    /**
     * Sends the version's current milestone text to the server. An empty text is what
     * onOldVersionUnmarkMilestone uses to clear a mark.
     */
    private void updateMilestone(final OldVersionInfo info) {
        if (PatchProxy.proxy(new Object[] { info },
                HistoryVersionActivity.this, changeQuickRedirect, false, 6078,
                new Class[] { OldVersionInfo.class }, Void.TYPE).isSupported) {
            return;
        }
        UpdateRevisionRequest request = new UpdateRevisionRequest();
        // Sends the file's neid and nsid with the revision's rev and the milestone text currently
        // held on info.
        request.setParams(file.neid, info.getRev(), info.getMileStone(), file.nsid);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, JSONObject response) {
                if (PatchProxy
                        .proxy(new Object[] { statusCode, response },
                                this, changeQuickRedirect, false, 6091,
                                new Class[] { int.class, JSONObject.class }, Void.TYPE)
                        .isSupported) {
                    return;
                }
                // Both branches reload, so any local change made to info before the call is
                // replaced by the server's state; on failure the server's message is also shown
                // when a body came back.
                switch (statusCode) {
                    case HttpURLConnection.HTTP_OK:
                        loadVersions();
                        break;
                    default:
                        loadVersions();
                        if (response != null) {
                            String message = response.optString("message");
                            Toast.makeText(HistoryVersionActivity.this, message,
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Serves rows from versions or milestoneVersions according to showAllVersions. It holds no
     * data of its own, so switching the flag only needs notifyDataSetChanged.
     */
    public class HistoryVersionAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        HistoryVersionAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy
                    .proxy(new Object[0], this,
                            changeQuickRedirect, false, 6099, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Counts the same list that getItem reads, which keeps every position in range.
            return showAllVersions ? versions.size() : milestoneVersions.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy
                    .proxy(new Object[] { new Integer(position) },
                            this,
                            changeQuickRedirect, false, 6100, new Class[] { int.class },
                            Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return showAllVersions ? versions.get(position) : milestoneVersions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row index doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            PatchProxyResult result = PatchProxy
                    .proxy(new Object[] { new Integer(position), view, parent },
                            this,
                            changeQuickRedirect, false, 6101, new Class[] { int.class,
                                    View.class,
                                    ViewGroup.class }, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            final OldVersionInfo info = (OldVersionInfo) getItem(position);
            ViewHolder holder;
            // A ViewHolder is created only when a row is inflated and kept in its tag; recycled
            // rows keep the old row's state, so each visibility below is set in both branches.
            if (view == null) {
                view = View.inflate(HistoryVersionActivity.this,
                        R.layout.layout_oldversion_item, null);
                holder = new ViewHolder();
                holder.version = (TextView) view.findViewById(R.id.icon);
                holder.modified = (TextView) view.findViewById(R.id.modified);
                holder.username = (TextView) view.findViewById(R.id.username);
                holder.userOp = (TextView) view.findViewById(R.id.userop);
                holder.milestone = (TextView) view.findViewById(R.id.milestone);
                holder.currentTag = (TextView) view.findViewById(R.id.tv_current);
                holder.moreButton = (ImageView) view
                        .findViewById(R.id.iv_item_more);
                holder.virusWarning = (TextView) view.findViewById(R.id.tv_warning_virus);
                holder.protectionIcon = view.findViewById(R.id.iv_protection_status);
                holder.secret = view.findViewById(R.id.tv_secret);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.version.setText(info.getVersion());
            if (FileTypeUtils.isImageExtension(file.path)) {
                final FileEntity imageEntity = FileEntity.fromFileEntity(file);
                imageEntity.bytes = info.getBytes();
                imageEntity.hash = info.getHash();
                imageEntity.rev = info.getRev();
            }
            holder.modified.setText(info.getModified());
            holder.username.setText(info.getUser());
            holder.userOp.setText(info.getOp());
            if (info.getHasMileStone()) {
                holder.milestone.setVisibility(View.VISIBLE);
                holder.milestone.setText(info.getMileStone());
            } else {
                holder.milestone.setVisibility(View.GONE);
            }
            SecretInfo secretInfo = info.getSecretInfo();
            if (secretInfo != null) {
                holder.secret.setVisibility(View.VISIBLE);
                // The secret label is the text "| " followed by the secret level name.
                holder.secret.setText("| " + secretInfo.getFileSecretName());
            } else {
                holder.secret.setVisibility(View.GONE);
            }
            // Row 0 is tagged current. In milestone mode the first marked version may not be the
            // newest, so its version text is compared with versions' first entry and the tag is
            // hidden when they differ; other rows use INVISIBLE so they keep the tag's layout
            // space.
            if (position == 0) {
                holder.currentTag.setVisibility(View.VISIBLE);
                if (!showAllVersions
                        && !milestoneVersions.get(position).getVersion()
                        .equals(versions.get(position).getVersion())) {
                    holder.currentTag.setVisibility(View.GONE);
                }
            } else {
                holder.currentTag.setVisibility(View.INVISIBLE);
            }
            // A new listener is set on every bind, so a recycled row's button captures this row's
            // info instead of the previous one.
            holder.moreButton.setOnClickListener(new android.view.View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View arg0) {
                    if (PatchProxy
                            .proxy(new Object[] { arg0 },
                                    this,
                                    changeQuickRedirect, false, 6102, new Class[] {
                                            View.class }, Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    // The shared menu is toggled and then pointed at this row's version, which the
                    // later action callbacks receive.
                    moreMenu.toggleMenu();
                    moreMenu.setHistoryVersion(info);
                }
            });
            if (info.isVirus()) {
                holder.virusWarning.setVisibility(View.VISIBLE);
            } else {
                holder.virusWarning.setVisibility(View.GONE);
            }
            if (info.isProtected()) {
                holder.protectionIcon.setVisibility(View.VISIBLE);
            } else {
                holder.protectionIcon.setVisibility(View.GONE);
            }
            return view;
        }

    }

    /**
     * Holds a row's child views so findViewById runs only when the row is first inflated.
     */
    public class ViewHolder {
        public TextView  version;
        public TextView  modified;
        public TextView  username;
        public TextView  userOp;
        public TextView  milestone;
        public TextView  currentTag;
        public ImageView moreButton;
        public TextView  virusWarning;
        public ImageView protectionIcon;
        public TextView secret;

        ViewHolder() {
        }
    }

    /**
     * Receives the more menu's actions for the chosen version. Only the old-version handlers and
     * onFileCopied do any work; the other callbacks are left empty.
     */
    public class VersionActionListener extends FileActionAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onFilePositionSelected(FileEntity file, int op) {
        }

        @Override
        public void onFileMoved(FileEntity file) {
        }

        @Override
        public void onOldVersionSelected(OldVersionInfo info) {
            if (PatchProxy
                    .proxy(new Object[] { info },
                            this,
                            changeQuickRedirect, false, 6092, new Class[] {
                                    OldVersionInfo.class }, Void.TYPE).isSupported) {
                return;
            }
            // Same copy-and-overwrite as the row tap, then the download goes through
            // mFileOperationHelper from the base activity.
            FileEntity entity = FileEntity.fromFileEntity(HistoryVersionActivity.this.file);
            entity.bytes = info.getBytes();
            entity.hash = info.getHash();
            entity.rev = info.getRev();
            entity.version = info.getVersion().substring(1);
            mFileOperationHelper.downloadFile(entity, false, Boolean.valueOf(true));
        }

        @Override
        public void onOldVersionRestored(final OldVersionInfo version) {
            if (PatchProxy
                    .proxy(new Object[] { version },
                            this,
                            changeQuickRedirect, false, 6093, new Class[] {
                                    OldVersionInfo.class }, Void.TYPE).isSupported) {
                return;
            }
            // The restore is addressed by the revision's path and rev plus the file's neid and
            // nsid; onRestored reloads the list so the restored revision appears.
            mFileOperationHelper.restoreOldVersion(parentFile,
                    version.getPath(), file.neid, version.getRev(), file.nsid,
                    new FileOperationHelperBase.RestoreVersionCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onRestored() {
                            if (PatchProxy
                                    .proxy(new Object[0],
                                            this,
                                            changeQuickRedirect, false, 6097,
                                            new Class[0], Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            loadVersions();
                        }
                    });
        }

        @Override
        public void onOldVersionMarkMilestone(final OldVersionInfo info) {
            if (PatchProxy
                    .proxy(new Object[] { info },
                            this,
                            changeQuickRedirect, false, 6094, new Class[] {
                                    OldVersionInfo.class }, Void.TYPE).isSupported) {
                return;
            }
            // Reuses the create-folder dialog layout, with its name field taking the milestone
            // text.
            final View view = View.inflate(HistoryVersionActivity.this,
                    R.layout.disk_create_folder_dialog, null);
            final EditText editText = (EditText) view.findViewById(R.id.folder_name);
            editText.setHint(R.string.mark_milestone_hint);
            editText.setTextColor(getResources().getColor(
                    R.color.dialog_blue_pressed));
            // When the version is already marked the field starts with its current text and the
            // title below changes to the edit title.
            if (info.getHasMileStone()) {
                editText.setText(info.getMileStone());
            }
            InputFilter[] fileNameFilter = new InputFilter[1];
            // Input is capped at 10 characters.
            fileNameFilter[0] = new InputFilter.LengthFilter(10);
            editText.setFilters(fileNameFilter);

            CustomDialog.Builder builder = new CustomDialog.Builder(
                    HistoryVersionActivity.this);
            builder.setTitle(R.string.mark_milestone);
            if (info.getHasMileStone()) {
                builder.setTitle(R.string.edit_mark_milestone);
            }
            builder.setContentView(view);
            builder.setNegativeButton(R.string.cancel,
                    new android.content.DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Does nothing itself; the listener is only supplied for the cancel
                        // button.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.setPositiveButton(R.string.ok,
                    new android.content.DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy
                                    .proxy(new Object[] { dialog,
                                                    which }, this,
                                            changeQuickRedirect, false, 6098,
                                            new Class[]{DialogInterface.class, int.class},
                                            Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            String sname = editText.getText().toString();
                            // Blank or whitespace-only text is ignored, so this dialog never
                            // clears a mark; that goes through onOldVersionUnmarkMilestone. The
                            // untrimmed text is what gets stored.
                            if (StringUtils.isEmpty(sname.trim())) {
                                return;
                            }
                            // Written into info because updateMilestone reads the text from there.
                            info.setMileStone(sname);
                            updateMilestone(info);
                        }
                    });

            CustomDialog dialog = builder.create();
            // The keyboard is shown as soon as the dialog opens.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.show();
        }

        @Override
        public void onOldVersionUnmarkMilestone(final OldVersionInfo info) {
            if (PatchProxy
                    .proxy(new Object[] { info },
                            this,
                            changeQuickRedirect, false, 6095, new Class[] {
                                    OldVersionInfo.class }, Void.TYPE).isSupported) {
                return;
            }
            // The mark is cleared locally first; updateMilestone then sends the empty text and
            // reloads the list.
            info.setHasMileStone(false);
            info.setMileStone("");
            updateMilestone(info);
        }

        @Override
        public void onFilesSelected(List<FileEntity> files) {
        }

        @Override
        public void onFileFavorited(FileEntity file) {
        }

        @Override
        public void onFileSelected(FileEntity file) {
        }

        @Override
        public void toSameFile(FileEntity file) {
        }

        @Override
        public void onFileInfoRequested(FileEntity file) {
        }

        @Override
        public void gotoSaveTags(List<SaveTagEntity> selectedFolders) {
        }

        @Override
        public void onFilesDetailShown(List<FileEntity> files) {
        }

        @Override
        public void onExchangeSelected(Exchange exchange) {
        }

        @Override
        public void onExchangeDownloaded(Exchange exchange) {
        }

        @Override
        public void onFilesAdded(String newName, List<FileEntity> subFiles) {
        }

        @Override
        public void onFileSaveRequested(FileEntity file) {
        }

        @Override
        public void toCopyUrl(FileEntity file) {
        }

        @Override
        public void setMetaData(FileEntity file) {
        }

        @Override
        public void onFileCopied(FileEntity file) {
            if (PatchProxy
                    .proxy(new Object[] { file }, this, changeQuickRedirect,
                            false, 6096, new Class[] { FileEntity.class }, Void.TYPE)
                    .isSupported) {
                return;
            }
            new ClipboardUtils();
            // Only files whose pathType is "ent" are handled; for any other file nothing is copied
            // and no toast appears.
            if (TextUtils.equals(file.pathType, "ent")) {
                // The copied text is the company space name followed by file.path, and the same
                // string is saved as the copy path for the current user.
                ClipboardUtils.copyToClipboard(PreferenceStore.getInstance().getCompanySpaceName() + file.path, HistoryVersionActivity.this);
                PreferenceStore.getInstance().setCopypath(ContextBase.userId, PreferenceStore.getInstance().getCompanySpaceName() + file.path);
                Toast.makeText(HistoryVersionActivity.this, HistoryVersionActivity.this.getResources().getString(R.string.offline_copypath_success), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
