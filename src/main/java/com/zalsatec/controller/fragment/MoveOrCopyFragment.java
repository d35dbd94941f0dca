/*
 * Lets the user browse a remote folder tree and pick a folder, or create one, as the destination
 * of a move or copy. newInstance packs the arguments, onAttach turns them into a starting folder,
 * and onCreate starts the first loadFileList. Each list load replaces the contents of the single
 * fileList that the adapter also reads, and the adapter redraws it. Tapping a folder asks the
 * host's callbackListener to push a new fragment for it, and updates the host's confirm and
 * create-folder buttons when the host is MoveOrCopyPositionActivity. Every method first asks the
 * Robust PatchProxy whether a hot patch replaces it, and returns early when one does.
 */
package com.zalsatec.controller.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.basecontroller.activity.CreateDirActivity;
import com.zalsatec.basecontroller.fragment.BaseFragment;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.controller.activity.MoveOrCopyPositionActivity;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.file.MetadataRequest;
import com.zalsatec.professionnetwork.request.file.CreateFolderRequest;
import com.zalsatec.professionnetwork.request.file.GetFileListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance lists one folder level. Going deeper pushes a new instance through callbackListener
 * instead of reloading this one.
 */
public class MoveOrCopyFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onAttach to the folder's path, or "/" when no folder was passed. It is used for the
     * request and the cache lookup only while folderInfo is null.
     */
    private String currentPath = null;
    private String pathType = null;
    /**
     * Starting folder from the arguments. When it is null in a private DC,
     * noticeFragmentCreateFolder fills it from a metadata response, and later calls reuse it
     * without another request.
     */
    private FileEntity folderInfo = null;
    private ListView listView = null;
    private RelativeLayout emptyView = null;
    /**
     * Built in initListView over the same fileList object, so its items and fileList are one list.
     */
    public MoveOrCopyAdapter adapter = null;
    /**
     * Only ever changed in place with clear, addAll and adapter.addItem, never reassigned, so the
     * adapter always reads the current contents.
     */
    private List<FileEntity> fileList = new ArrayList();
    private PreferenceStore helper = PreferenceStore.getInstance();
    /**
     * Set only in onCreateView, so showCreateFolderDialog depends on the view having been created.
     */
    private LayoutInflater inflater = null;
    /**
     * Created in onCreateView. The null checks in showProgress and dismissProgress cover calls
     * made before that.
     */
    private Dialog progressDialog;

    /**
     * Draws one row per FileEntity, with icon, link and lock badges, the name, and a description
     * for files.
     */
    public class MoveOrCopyAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        /**
         * Shared reference to the fragment's fileList, not a copy.
         */
        private List<FileEntity> items;

        class ViewHolder {
            public ImageView iconImage;
            public ImageView linkImage;
            public TextView nameText;
            public TextView infoText;
            public ImageView lockImage;

            ViewHolder() {
            }
        }

        /**
         * Builds its own inflater from the given context, which is separate from the fragment's
         * inflater field.
         */
        public MoveOrCopyAdapter(Context context, List<FileEntity> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        /**
         * Because items is the fragment's fileList, this also appends to fileList. The caller must
         * call notifyDataSetChanged itself.
         */
        public void addItem(FileEntity item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3499, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            this.items.add(item);
        }

        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3500, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return this.items.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Uses the view-holder pattern: a new row is inflated only when there is no convertView,
         * and recycled rows reuse the holder stored in the tag.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3501, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            View view;
            ViewHolder holder;
            FileEntity item = this.items.get(position);
            // Inflated with a null parent, so the row keeps its layout's own root sizing instead
            // of taking it from the ListView.
            if (convertView == null) {
                holder = new ViewHolder();
                view = this.inflater.inflate(R.layout.layout_movecopylist_item, null);
                holder.nameText = (TextView) view.findViewById(R.id.name);
                holder.infoText = (TextView) view.findViewById(R.id.info);
                holder.lockImage = (ImageView) view.findViewById(R.id.icon_lock);
                holder.iconImage = (ImageView) view.findViewById(R.id.icon);
                holder.linkImage = (ImageView) view.findViewById(R.id.link);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // Both branches of each badge and text condition below set the visibility explicitly,
            // so a recycled row never keeps a badge from the item it showed before.
            holder.iconImage.setImageResource(FileEntityHelper.icon(item));
            if (item.hasLink()) {
                holder.linkImage.setVisibility(View.VISIBLE);
            } else {
                holder.linkImage.setVisibility(View.GONE);
            }
            if (item.isLocked()) {
                holder.lockImage.setVisibility(View.VISIBLE);
            } else {
                holder.lockImage.setVisibility(View.GONE);
            }
            holder.nameText.setText(item.name);
            // Folders show only their name. Files also show getDesc in the info line.
            if (item.isDir) {
                holder.infoText.setVisibility(View.GONE);
            } else {
                holder.infoText.setVisibility(View.VISIBLE);
                holder.infoText.setText(item.getDesc());
            }
            return view;
        }
    }

    /**
     * Wires the tap handler and the adapter. It must run after listView has been found in
     * onCreateView.
     */
    private void initListView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3481, new Class[0], Void.TYPE).isSupported) {
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    if (!PatchProxy.proxy(new Object[]{arg0, arg1, new Integer(arg2), new Long(arg3)}, this, changeQuickRedirect, false, 3493, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        // In any other host, only folder taps do something: they open that folder.
                        // File taps are ignored and no buttons change.
                        if (!(MoveOrCopyFragment.this.getActivity() instanceof MoveOrCopyPositionActivity)) {
                            // The file selector's folder picker (FolderSelectActivity) hosts this
                            // list too: it sets its own buttons for the folder it opens.
                            FileEntity folder = MoveOrCopyFragment.this.fileList.get(arg2);
                            if (folder.isDir) {
                                MoveOrCopyFragment.this.callbackListener.addFragmentToStack(folder);
                            }
                            return;
                        }
                        // Resets the host's confirm button and create-folder button to enabled and
                        // visible before each tap. This drops any disabled state left by the
                        // previous tap.
                        MoveOrCopyPositionActivity host = (MoveOrCopyPositionActivity) MoveOrCopyFragment.this.getActivity();
                        host.sure.setEnabled(true);
                        host.sure.setTextColor(Color.WHITE);
                        host.sure.setVisibility(View.VISIBLE);
                        host.mCreateFolder.setVisibility(View.VISIBLE);
                        FileEntity item = MoveOrCopyFragment.this.fileList.get(arg2);
                        // A file cannot be a destination, so both buttons are hidden and no
                        // navigation happens.
                        if (!item.isDir) {
                            host.sure.setEnabled(false);
                            host.sure.setTextColor(Color.GRAY);
                            host.sure.setVisibility(View.GONE);
                            host.mCreateFolder.setVisibility(View.GONE);
                        } else {
                            // A folder that refuses uploads, or whose regionId differs from the
                            // file being moved, is still opened but cannot be confirmed. For
                            // example, with canUpload true, folder regionId 2 and operation file
                            // regionId 1, the button turns gray and only the data-center toast
                            // shows.
                            if (!item.canUpload() || item.regionId != host.getOperationFile().regionId) {
                                host.sure.setEnabled(false);
                                host.sure.setTextColor(Color.GRAY);
                                if (!item.canUpload()) {
                                    Toast.makeText(MoveOrCopyFragment.this.context, R.string.cannot_move_copy_to_no_authority, Toast.LENGTH_SHORT).show();
                                }
                                if (item.regionId != host.getOperationFile().regionId) {
                                    Toast.makeText(MoveOrCopyFragment.this.context, R.string.cannot_move_copy_to_different_data_center, Toast.LENGTH_SHORT).show();
                                }
                            }
                            // INVISIBLE instead of GONE keeps the button's space in the host
                            // layout, so the other controls do not shift.
                            if (!item.canCreateDir()) {
                                host.mCreateFolder.setVisibility(View.INVISIBLE);
                            }
                            // Navigation is skipped with an error toast when getNetworkType
                            // reports 3. The same check guards the first load in onCreate.
                            if (CommonUtils.getNetworkType(MoveOrCopyFragment.this.context) != 3) {
                                MoveOrCopyFragment.this.callbackListener.addFragmentToStack(item);
                            } else {
                                Toast.makeText(MoveOrCopyFragment.this.context, R.string.error_catch, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });
            // The adapter is created after the listener but before any data arrives. Later loads
            // only call notifyDataSetChanged on it.
            this.adapter = new MoveOrCopyAdapter(this.context, this.fileList);
            this.listView.setAdapter(this.adapter);
        }
    }

    /**
     * Safe to call when nothing is showing. The create and list callbacks both call it on every
     * path that ends a request they showed progress for.
     */
    public void dismissProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3487, new Class[0], Void.TYPE).isSupported && this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Asks for a new folder name and creates the folder through moveOrCopyTo. The keyboard is
     * forced open on show.
     */
    public void showCreateFolderDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3482, new Class[0], Void.TYPE).isSupported) {
            View dialogView = this.inflater.inflate(R.layout.disk_create_folder_dialog, null, false);
            final EditText nameEdit = (EditText) dialogView.findViewById(R.id.folder_name);
            CustomDialog.Builder builder = new CustomDialog.Builder(this.context).setTitle(R.string.disk_title_new);
            builder.setContentView(dialogView);
            CustomDialog dlgCreateFolder = builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(DialogInterface arg0, int arg1) {
                }
            }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(DialogInterface arg0, int arg1) {
                    if (!PatchProxy.proxy(new Object[]{arg0, new Integer(arg1)}, this, changeQuickRedirect, false, 3494, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Spaces are trimmed before validation, so a name of only spaces reaches
                        // validateName as an empty string.
                        String name = nameEdit.getText().toString().trim();
                        if (MoveOrCopyFragment.this.validateName(name, true)) {
                            // Prefers the folderInfo entity. Without one it looks up the locally
                            // saved entity for currentPath and pathType, and silently does nothing
                            // when none is found.
                            if (MoveOrCopyFragment.this.folderInfo != null) {
                                MoveOrCopyFragment.this.moveOrCopyTo(MoveOrCopyFragment.this.folderInfo, name);
                            } else {
                                FileEntity item = FileEntity.select(MoveOrCopyFragment.this.currentPath, MoveOrCopyFragment.this.pathType);
                                if (item != null) {
                                    MoveOrCopyFragment.this.moveOrCopyTo(item, name);
                                }
                            }
                        }
                    }
                }
            }).create();
            // Makes the soft keyboard appear together with the dialog, so the user can type the
            // name straight away.
            dlgCreateFolder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dlgCreateFolder.show();
        }
    }

    /**
     * Chooses between the inline name dialog and the separate CreateDirActivity. In a private DC,
     * enterprise root folders and FOLDER_DC_TYPE_RONGHE folders go to the activity.
     */
    public void noticeFragmentCreateFolder() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3489, new Class[0], Void.TYPE).isSupported) {
            super.noticeFragmentCreateFolder();
            // In a private DC the folder's type decides the path, so a folder known only by path
            // is first fetched through MetadataRequest.
            if (helper.isPrivateDc()) {
                if (this.folderInfo == null) {
                    FileEntity fileInfo = new FileEntity();
                    fileInfo.path = this.currentPath;
                    fileInfo.pathType = this.pathType;
                    NetworkClient.execute(new MetadataRequest(fileInfo, new MetadataRequest.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onFinished(int status, JSONObject response) {
                            if (!PatchProxy.proxy(new Object[]{new Integer(status), response}, this, changeQuickRedirect, false, 3498, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported && status == 200) {
                                // The metadata response is parsed, computed, saved locally and
                                // cached in folderInfo. Responses other than 200 are ignored, so
                                // no dialog appears.
                                MoveOrCopyFragment.this.folderInfo = FileEntity.fromJson(response);
                                FileEntityHelper.compute(MoveOrCopyFragment.this.folderInfo);
                                MoveOrCopyFragment.this.folderInfo.saveOrUpdate();
                                // Same test as the synchronous branch below, applied to the
                                // freshly fetched entity.
                                if (MoveOrCopyFragment.this.folderInfo.isEntRootFloder() || MoveOrCopyFragment.this.folderInfo.folderDcType == FileEntity.FOLDER_DC_TYPE_RONGHE) {
                                    Intent intent = new Intent(MoveOrCopyFragment.this.context, CreateDirActivity.class);
                                    intent.putExtra("box_intent_fileentity", MoveOrCopyFragment.this.folderInfo);
                                    MoveOrCopyFragment.this.startActivity(intent);
                                    return;
                                }
                                MoveOrCopyFragment.this.showCreateFolderDialog();
                            }
                        }
                    }));
                } else if (this.folderInfo.isEntRootFloder() || this.folderInfo.folderDcType == FileEntity.FOLDER_DC_TYPE_RONGHE) {
                    Intent intent = new Intent(this.context, CreateDirActivity.class);
                    intent.putExtra("box_intent_fileentity", this.folderInfo);
                    startActivity(intent);
                    return;
                } else {
                    showCreateFolderDialog();
                }
            } else {
                // Outside a private DC the dialog is always used, whatever kind of folder this is.
                showCreateFolderDialog();
            }
        }
    }

    /**
     * Reads the arguments written by newInstance and sets context. It must run before onCreate,
     * because the first load there uses folderInfo, currentPath and pathType.
     */
    public void onAttach(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3478, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            super.onAttach(activity);
            context = activity;
            if (getArguments() == null) {
                Log.e("ZalsaTec:MoveOrCopyFragment", "No Arguments to init Move or Copy fragment!");
            }
            this.folderInfo = (FileEntity) getArguments().getSerializable("folderinfo");
            // No folder argument means the listing starts at the root path "/".
            if (this.folderInfo == null) {
                this.currentPath = "/";
            } else {
                this.currentPath = this.folderInfo.path;
            }
            this.pathType = getArguments().getString("pathType");
        }
    }

    /**
     * Starts the first refresh load as soon as the fragment is created, which is before
     * onCreateView builds the list and the progress dialog.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3479, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            if (CommonUtils.getNetworkType(this.context) != 3) {
                loadFileList(true);
            } else {
                CommonUtils.showErrorDialog(this.context, getString(R.string.info), getString(R.string.error_catch));
            }
        }
    }

    /**
     * Keeps the inflater for later dialogs, finds the list and the empty placeholder, wires the
     * list, and builds the progress dialog.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3480, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.chose_move_or_copy_fragment, container, false);
        this.listView = (ListView) view.findViewById(R.id.chose_position_listview);
        this.emptyView = (RelativeLayout) view.findViewById(R.id.current_folder_null);
        initListView();
        // The progress dialog uses the noback_dialog style and a loading layout. It is created
        // once per view and reused by showProgress and dismissProgress.
        this.progressDialog = new Dialog(getActivity(), R.style.noback_dialog);
        this.progressDialog.setContentView(R.layout.loading_dialog_content_view);
        this.progressDialog.setOwnerActivity(getActivity());
        // Back can dismiss the spinner, but touches outside it cannot. The cancel listener does
        // nothing, so the network request is left running.
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCancel(DialogInterface arg0) {
            }
        });
        return view;
    }

    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3492, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3490, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
        }
    }

    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3491, new Class[0], Void.TYPE).isSupported) {
            super.onDetach();
        }
    }

    /**
     * Reloads the current folder and replaces the list instead of appending to it.
     */
    public void refreshFileList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3488, new Class[0], Void.TYPE).isSupported) {
            loadFileList(true);
        }
    }

    /**
     * Skipped when the dialog already shows, so overlapping requests never stack spinners.
     */
    public void showProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3486, new Class[0], Void.TYPE).isSupported && this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Packs num, pathType and folderInfo into the arguments under the keys that onAttach reads
     * back.
     */
    public static MoveOrCopyFragment newInstance(int num, String pathType, FileEntity folderInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(num), pathType, folderInfo}, null, changeQuickRedirect, true, 3477, new Class[]{Integer.TYPE, String.class, FileEntity.class}, MoveOrCopyFragment.class);
        if (result.isSupported) {
            return (MoveOrCopyFragment) result.result;
        }
        MoveOrCopyFragment f = new MoveOrCopyFragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putString("pathType", pathType);
        args.putSerializable("folderinfo", folderInfo);
        f.setArguments(args);
        return f;
    }

    /**
     * Sends a CreateFolderRequest that creates a folder named srcPath inside targetFileInfo. On
     * success the new folder is added to the list and the folder is reloaded.
     */
    public void moveOrCopyTo(FileEntity targetFileInfo, String srcPath) {
        if (!PatchProxy.proxy(new Object[]{targetFileInfo, srcPath}, this, changeQuickRedirect, false, 3483, new Class[]{FileEntity.class, String.class}, Void.TYPE).isSupported) {
            CreateFolderRequest req = new CreateFolderRequest(targetFileInfo, srcPath, new CreateFolderRequest.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResult(int status, JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(status), response}, this, changeQuickRedirect, false, 3495, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                        // Progress is dismissed first, so every result, including a null response,
                        // clears the spinner started below.
                        MoveOrCopyFragment.this.dismissProgress();
                        if (status == 200) {
                            FileEntity createFile = FileEntity.fromJson(response);
                            FileEntityHelper.compute(createFile);
                            createFile.saveOrUpdate();
                            // Shows the new folder at once. The refresh load that follows then
                            // clears the list and replaces it with the server's ordering and
                            // filtering.
                            MoveOrCopyFragment.this.adapter.addItem(createFile);
                            MoveOrCopyFragment.this.adapter.notifyDataSetChanged();
                            MoveOrCopyFragment.this.loadFileList(true);
                        } else if (response != null) {
                            String code = response.optString("code");
                            String message = response.optString("message");
                            Toast.makeText(MoveOrCopyFragment.this.context, message, Toast.LENGTH_SHORT).show();
                            // Only a duplicate-name error reopens the dialog, so the user can
                            // choose another name. Other errors just show the server message.
                            if (code.equals("target name exists")) {
                                MoveOrCopyFragment.this.showCreateFolderDialog();
                            }
                        }
                    }
                }
            });
            // The spinner is shown before the request runs, which pairs it with the
            // dismissProgress in the callback.
            showProgress();
            NetworkClient.execute(req);
        }
    }

    /**
     * Fetches the folder's listing and fills fileList. When isRefresh is true the list is
     * replaced, and when it is false the results are appended.
     */
    final void loadFileList(final boolean isRefresh) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3484, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            showProgress();
            // Sort field and direction are the user's saved preferences, keyed by
            // ContextBase.userId.
            String orderby = helper.getOrderBy(ContextBase.userId);
            String sort = helper.getSort(ContextBase.userId);
            GetFileListRequest.Callback callback = new GetFileListRequest.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResult(int stats, List<FileEntity> result) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(stats), result}, this, changeQuickRedirect, false, 3496, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
                        // A null or empty result leaves the current list untouched and does not
                        // set the empty view.
                        if (result == null || result.isEmpty()) {
                            MoveOrCopyFragment.this.dismissProgress();
                            return;
                        }
                        // The first entry of the result is skipped
                        List<FileEntity> fileList = result.subList(1, result.size());
                        // Only entries whose accessRestriction is 0 are listed. Any other value
                        // hides the entry.
                        List<FileEntity> filterFileList = new ArrayList();
                        for (FileEntity file : fileList) {
                            if (file.accessRestriction == 0) {
                                filterFileList.add(file);
                            }
                        }
                        // Refresh clears in place, rather than assigning a new list, so the
                        // adapter's shared reference stays valid.
                        if (isRefresh) {
                            MoveOrCopyFragment.this.fileList.clear();
                            MoveOrCopyFragment.this.fileList.addAll(filterFileList);
                        } else {
                            MoveOrCopyFragment.this.fileList.addAll(filterFileList);
                        }
                        MoveOrCopyFragment.this.adapter.notifyDataSetChanged();
                        MoveOrCopyFragment.this.dismissProgress();
                        // The empty placeholder is attached only after a non-empty response. Until
                        // then an empty list shows no placeholder.
                        MoveOrCopyFragment.this.listView.setEmptyView(MoveOrCopyFragment.this.emptyView);
                    }
                }
            };
            // Without folderInfo the folder is addressed by path and pathType, otherwise by the
            // entity. The paging arguments are -1 in both forms.
            GetFileListRequest req = this.folderInfo == null ? new GetFileListRequest(this.currentPath, this.pathType, -1, -1, orderby, sort, true, callback) : new GetFileListRequest(this.folderInfo, -1, -1, orderby, sort, true, callback);
            NetworkClient.execute(req);
        }
    }
}
