/*
 * Lets the user pick a destination folder for an upload by listing the subfolders of one location,
 * and create new folders there. onAttach reads the folder or path from the arguments, onCreate
 * starts loadFolderList, and onCreateView builds the list, the adapter and the progress dialog.
 * The adapter reads the same folderList that the load callback fills. A tap on a folder enables or
 * disables the activity's sure and mCreateFolder controls and hands the folder to
 * callbackListener. Folder creation runs noticeFragmentCreateFolder, which may fetch metadata
 * first, then a name dialog or CreateDirActivity, then createFolderRemote, whose success reloads
 * the list.
 */
package com.zalsatec.uploadmodule.controller.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.zalsatec.basecontroller.activity.CreateDirActivity;
import com.zalsatec.basecontroller.fragment.BaseFragment;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.file.MetadataRequest;
import com.zalsatec.professionnetwork.request.file.CreateFolderRequest;
import com.zalsatec.professionnetwork.request.file.GetFileListRequest;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.controller.activity.ShareUploadPositionActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShareUploadPositionFragment extends BaseFragment {

    /**
     * Read by every PatchProxy.proxy call in this class; when a call reports isSupported, its
     * method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built in onCreateView. showProgress and dismissProgress check it for null, so calls made
     * before then do nothing.
     */
    private Dialog progressDialog;
    /**
     * Used only when folderInfo is null; onAttach sets the path to "/" in that case.
     */
    private String currentPath = null;
    private String currentPathType = null;
    /**
     * Folder being listed, taken from the arguments. noticeFragmentCreateFolder can fill it from a
     * metadata response, after which later calls skip that request.
     */
    private FileEntity folderInfo = null;
    private ListView listView = null;
    private RelativeLayout emptyView = null;
    public FolderAdapter adapter = null;
    /**
     * The same list object is given to FolderAdapter, so clearing or adding here changes what the
     * list shows after notifyDataSetChanged.
     */
    private List<FileEntity> folderList = new ArrayList<>();
    private PreferenceStore configManager = PreferenceStore.getInstance();
    /**
     * Saved in onCreateView and used by showCreateFolderDialog, so that dialog can only open once
     * the view has been created.
     */
    private LayoutInflater layoutInflater = null;

    public void dismissProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6034,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Dismisses only a dialog that exists and is showing, so a second call or a call before
        // onCreateView has no effect.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * The positive button creates the folder under folderInfo, or else under the entity
     * FileEntity.select finds for currentPath and currentPathType. If neither exists, nothing is
     * created and the dialog gives no message.
     */
    public void showCreateFolderDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6029,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = layoutInflater.inflate(R.layout.disk_create_folder_dialog, null, false);
        final EditText folderNameEdit = view.findViewById(R.id.folder_name);

        CustomDialog.Builder builder = new CustomDialog.Builder(this.context)
                .setTitle(R.string.disk_title_new);
        builder.setContentView(view);

        CustomDialog dialog = builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Cancel does nothing in this code.
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                if (PatchProxy.proxy(new Object[]{paramDialogInterface, new Integer(paramInt)}, this, changeQuickRedirect, false, 6041,
                        new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // Trimming means "  docs " is checked and sent as "docs"; a name that validateName
                // rejects returns without any request.
                String folderName = folderNameEdit.getText().toString().trim();
                if (!ShareUploadPositionFragment.this.validateName(folderName, true)) {
                    return;
                } else {
                    if (ShareUploadPositionFragment.this.folderInfo != null) {
                        createFolderRemote(folderInfo, folderName);
                    } else {
                        FileEntity tmpInfo = FileEntity.select(currentPath, currentPathType);
                        if (tmpInfo != null) {
                            createFolderRemote(tmpInfo, folderName);
                        }
                    }
                }
            }
        }).create();
        // Keeps the soft keyboard up when the dialog opens, so the name can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }

    @Override
    public void noticeFragmentCreateFolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6036,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.noticeFragmentCreateFolder();
        // When isPrivateDc is false the name dialog opens directly. Otherwise folderInfo decides:
        // if isEntRootFloder is true or folderDcType is 4, CreateDirActivity opens with the
        // entity, and any other folder gets the name dialog. When folderInfo is still null,
        // metadata is fetched first and the same choice is made in the callback.
        if (configManager.isPrivateDc()) {
            if (folderInfo == null) {
                // An entity carrying only path and pathType is all the metadata request is given
                // here.
                FileEntity currentFolder = new FileEntity();
                currentFolder.path = currentPath;
                currentFolder.pathType = currentPathType;
                MetadataRequest metadataRequest = new MetadataRequest(currentFolder, new MetadataRequest.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFinished(int paramError, JSONObject paramJSONObject) {
                        if (PatchProxy.proxy(new Object[]{new Integer(paramError), paramJSONObject}, this, changeQuickRedirect, false, 6045,
                                new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        if (paramError == 200) {
                            // The result is kept in folderInfo and saved, so later calls skip the
                            // MetadataRequest. A code other than 200 does nothing and shows no
                            // message.
                            folderInfo = FileEntity.fromJson(paramJSONObject);
                            FileEntityHelper.compute(folderInfo);
                            folderInfo.saveOrUpdate();
                            if (folderInfo.isEntRootFloder() || folderInfo.folderDcType == 4) {
                                Intent intent = new Intent(context, CreateDirActivity.class);
                                intent.putExtra("box_intent_fileentity", folderInfo);
                                startActivity(intent);
                            } else {
                                showCreateFolderDialog();
                            }
                        }
                    }
                });
                NetworkClient.execute(metadataRequest);
            } else {
                // Same choice as in the metadata callback, made directly because folderInfo is
                // already known.
                if (folderInfo.isEntRootFloder() || folderInfo.folderDcType == 4) {
                    Intent intent = new Intent(context, CreateDirActivity.class);
                    intent.putExtra("box_intent_fileentity", folderInfo);
                    startActivity(intent);
                } else {
                    showCreateFolderDialog();
                }
            }
        } else {
            showCreateFolderDialog();
        }
    }

    /**
     * Needs listView set by onCreateView. It creates the adapter over folderList, which
     * loadFolderList's callback later notifies.
     */
    private void initListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6028,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 6040,
                        new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                ShareUploadPositionActivity activity = (ShareUploadPositionActivity) getActivity();
                // Both controls are reset to enabled and visible first, then disabled or hidden
                // for a folder lacking upload or create rights. A tap on a file leaves them in the
                // reset state and opens nothing.
                activity.sure.setEnabled(true);
                activity.mCreateFolder.setVisibility(View.VISIBLE);
                // position indexes folderList directly, which matches the rows because the adapter
                // draws from the same list.
                FileEntity item = folderList.get(position);
                if (item.isDir) {
                    if (!item.canUpload()) {
                        activity.sure.setEnabled(false);
                    }
                    if (!item.canCreateDir()) {
                        activity.mCreateFolder.setVisibility(View.GONE);
                    }
                    // For network type 3 the folder is not passed on and a toast is shown instead.
                    if (CommonUtils.getNetworkType(context) == 3) {
                        Toast.makeText(context, R.string.error_catch, Toast.LENGTH_LONG).show();
                    } else {
                        callbackListener.addFragmentToStack(item);
                    }
                }
            }
        });
        adapter = new FolderAdapter(context, folderList);
        listView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 6025,
                new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // context is set here because onCreate, the dialogs and the request callbacks all use it.
        this.context = activity;

        if (getArguments() == null) {
            Log.e("MoveOrCopyFragment", "No Arguments to init Move or Copy fragment!");
        }

        this.folderInfo = (FileEntity) getArguments().getSerializable("folderinfo");
        // Without a folder the listing starts at "/"; pathType is always read from the arguments.
        if (folderInfo == null) {
            this.currentPath = "/";
        } else {
            this.currentPath = folderInfo.path;
        }
        this.currentPathType = getArguments().getString("pathType");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6026,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so this first load calls showProgress while
        // progressDialog is still null and no spinner appears. For network type 3 an error dialog
        // is shown and no request is sent.
        if (CommonUtils.getNetworkType(context) == 3) {
            CommonUtils.showErrorDialog(context, getString(R.string.info), getString(R.string.error_catch));
        } else {
            loadFolderList(true);
        }
    }

    /**
     * Packs the arguments that onAttach reads back: "folderinfo", which may be null, and
     * "pathType".
     */
    public static ShareUploadPositionFragment newInstance(int num, String pathType, FileEntity folder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(num), pathType, folder}, null,
                changeQuickRedirect, true, 6024, new Class[]{Integer.TYPE, String.class, FileEntity.class},
                ShareUploadPositionFragment.class);
        if (result.isSupported) {
            return (ShareUploadPositionFragment) result.result;
        }
        ShareUploadPositionFragment fragment = new ShareUploadPositionFragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putString("pathType", pathType);
        args.putSerializable("folderinfo", folder);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends a request to create name under tinfo. On code 200 the new folder is parsed, saved and
     * appended, then the whole list reloads. On any other code the server message is toasted, and
     * "target name exists" opens the name dialog again; a null body shows nothing.
     */
    public void createFolderRemote(FileEntity tinfo, String name) {
        if (PatchProxy
                .proxy(new Object[]{tinfo, name}, this, changeQuickRedirect, false, 6030,
                        new Class[]{FileEntity.class, String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        CreateFolderRequest createFolderRequest = new CreateFolderRequest(tinfo, name, new CreateFolderRequest
                .Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int paramError, JSONObject paramJSONObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(paramError), paramJSONObject}, this, changeQuickRedirect, false, 6042,
                        new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }

                // The spinner is dismissed first, whatever the result.
                dismissProgress();
                if (paramError == 200) {
                    FileEntity newFolder = FileEntity.fromJson(paramJSONObject);
                    FileEntityHelper.compute(newFolder);
                    newFolder.saveOrUpdate();
                    adapter.addItem(newFolder);
                    adapter.notifyDataSetChanged();
                    // With refresh true the reload clears folderList and refills it from the
                    // server, so the appended row only shows until that result arrives.
                    loadFolderList(true);
                } else {
                    if (paramJSONObject != null) {
                        String errCode = paramJSONObject.optString("code");
                        String errMsg = paramJSONObject.optString("message");
                        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                        // A new dialog is inflated; the name typed before is not passed to it.
                        if (errCode.equals("target name exists")) {
                            showCreateFolderDialog();
                        }
                    }
                }
            }
        });

        // The spinner is shown before the request is sent, and the callback dismisses it.
        showProgress();
        NetworkClient.execute(createFolderRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 6027, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.layoutInflater = inflater;
        View view = inflater.inflate(R.layout.chose_move_or_copy_fragment, container, false);

        listView = (ListView) view.findViewById(R.id.chose_position_listview);
        emptyView = view.findViewById(R.id.current_folder_null);

        // listView must be assigned before initListView registers the click listener and the
        // adapter.
        initListView();

        progressDialog = new Dialog(getActivity(), R.style.noback_dialog);
        progressDialog.setContentView(R.layout.loading_dialog_content_view);
        progressDialog.setOwnerActivity(getActivity());
        // Back can cancel the spinner, but a touch outside cannot. The cancel listener does
        // nothing, so a cancelled load still updates the list when its result arrives.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6039,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6037,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6038,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
    }

    /**
     * Replaces folderList with a fresh server listing instead of appending to it.
     */
    @Override
    public void refreshFileList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6035,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 刷新列表时传递refresh为true
        loadFolderList(true);
    }

    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6033,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The isShowing check keeps repeated loads from showing the same dialog twice.
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Adapter over the fragment's folderList, which the constructor stores without copying. Each
     * row shows the entity's icon, its link and lock markers, its name, and a description line for
     * files.
     */
    public class FolderAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<FileEntity> items;
        private LayoutInflater inflater;

        public FolderAdapter(Context ctx, List<FileEntity> items) {
            this.inflater = LayoutInflater.from(ctx);
            this.items = items;
        }

        /**
         * Appends to the shared list only; the caller must call notifyDataSetChanged, as
         * createFolderRemote does.
         */
        public void addItem(FileEntity item) {
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6046,
                    new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                return;
            }

            this.items.add(item);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6047,
                    new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // The click listener reads entities from folderList, not through this method.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                    changeQuickRedirect, false, 6048, new Class[]{Integer.TYPE, View.class, ViewGroup.class},
                    View.class);
            if (result.isSupported) {
                return (View) result.result;
            }

            ViewHolder holder;
            FileEntity item = items.get(position);
            // A row is inflated once and its child views are cached in a ViewHolder stored as the
            // tag. A recycled convertView reuses that holder, so each call below sets every icon,
            // visibility and text again to replace the previous row's values.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.layout_movecopylist_item, null);
                holder.nameView = convertView.findViewById(R.id.name);
                holder.infoView = convertView.findViewById(R.id.info);
                holder.lockIcon = convertView.findViewById(R.id.icon_lock);
                holder.icon = convertView.findViewById(R.id.icon);
                holder.linkIcon = convertView.findViewById(R.id.link);
                CheckBox checkBox = convertView.findViewById(R.id.checkBox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.icon.setImageResource(FileEntityHelper.icon(item));

            if (item.hasLink()) {
                holder.linkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.linkIcon.setVisibility(View.GONE);
            }

            if (item.isLocked()) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }
            holder.nameView.setText(item.name);
            // Folders hide the info line; files show getDesc() in it.
            if (item.isDir) {
                holder.infoView.setVisibility(View.GONE);
            } else {
                holder.infoView.setVisibility(View.VISIBLE);
                holder.infoView.setText(item.getDesc());
            }

            return convertView;
        }

        class ViewHolder {
            public ImageView icon;
            public ImageView linkIcon;
            public TextView nameView;
            public TextView infoView;
            public ImageView lockIcon;
        }
    }

    /**
     * Fetches the children of folderInfo, or of currentPath and currentPathType when folderInfo is
     * null, using the stored sort settings. With refresh true the result replaces folderList; with
     * false it is appended after the existing rows.
     */
    final void loadFolderList(final boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6031,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        showProgress();
        // Both settings are read per user from ContextBase.userId at request time, so a changed
        // setting applies from the next load on.
        String order = configManager.getSort(ContextBase.userId);
        String by = configManager.getOrderBy(ContextBase.userId);

        GetFileListRequest.Callback fileListCallback = new GetFileListRequest
                .Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int paramError, List<FileEntity> fileInfo) {
                if (PatchProxy.proxy(new Object[]{new Integer(paramError), fileInfo}, this, changeQuickRedirect, false, 6043,
                        new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
                    return;
                }

                // A null or empty result only hides the spinner; folderList and the empty view are
                // left as they were.
                if (fileInfo == null || fileInfo.isEmpty()) {
                    dismissProgress();
                    return;
                }
                // skip the first entry of the returned list
                fileInfo = fileInfo.subList(1, fileInfo.size());
                // With a single returned entry the sublist is empty, so a refresh leaves
                // folderList empty and the empty view shows.
                List<FileEntity> folders = new ArrayList<FileEntity>();
                for (FileEntity item : fileInfo) {
                    // keep only unrestricted folders
                    if (item.accessRestriction == 0) {
                        // After the skip, only folders whose accessRestriction is 0 are kept;
                        // files and folders with any other value are dropped.
                        if (item.isDir) {
                            folders.add(item);
                        }
                    }

                }

                if (refresh) {
                    folderList.clear();
                    folderList.addAll(folders);
                } else {
                    folderList.addAll(folders);
                }
                adapter.notifyDataSetChanged();
                dismissProgress();
                // The empty view is attached only once a result arrives. The ListView then shows
                // it whenever the adapter count is 0.
                listView.setEmptyView(emptyView);
            }
        };
        GetFileListRequest fileListRequest;
        // With a folder entity the request is built from that entity; otherwise it is built from
        // the raw path and path type.
        if (folderInfo != null) {
            fileListRequest = new GetFileListRequest(folderInfo, -1, -1, by, order, true,
                    fileListCallback);
        } else {
            fileListRequest = new GetFileListRequest(currentPath, currentPathType, -1, -1, by,
                    order, true, fileListCallback);
        }
        NetworkClient.execute(fileListRequest);
    }

}
