/*
 * Lets the user browse folders to pick an upload target. Each instance lists the directories with
 * accessRestriction 0 inside one folder, and tapping one hands it to callbackListener, which
 * stacks a new instance for that folder. onAttach reads the folder and path type from the
 * arguments, onCreate starts loadFileList, and onCreateView builds the list and the progress
 * dialog. The request callback fills the shared folderList that FolderAdapter renders. Each tap
 * also sets the host activity's confirm button and create-folder control from the tapped folder's
 * permissions. New folders go through noticeFragmentCreateFolder, which picks CreateDirActivity or
 * a name dialog; createDirectory then sends the request and reloads.
 */
package com.zalreren.previewmudule.controller.fragment;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.activity.ShareUploadPositionActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the upload-eligible subfolders of one folder, so the user can pick where a share is
 * uploaded or create a folder there. Deeper folders open as new fragments through
 * callbackListener.
 */
public class ShareUploadPositionFragment extends BaseFragment {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class and its anonymous callbacks.
     * Each method returns the proxied result, or just returns, whenever that result is marked
     * supported, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Set in onAttach to "/" when no folderinfo argument was passed, otherwise to that folder's
     * path. It is read with pathType only while folderInfo is null.
     */
    private String path = null;
    private String pathType = null;
    /**
     * Null at the root. noticeFragmentCreateFolder may later fill it from a metadata response,
     * after which loadFileList and the dialog use the entity instead of path.
     */
    private FileEntity folderInfo = null;
    private ListView listView = null;
    private RelativeLayout emptyView = null;
    public FolderAdapter adapter = null;
    /**
     * The same list object FolderAdapter holds as its items, so loadFileList and addItem change it
     * in place and then call notifyDataSetChanged. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<FileEntity> folderList = new ArrayList<FileEntity>();
    private PreferenceStore configHelper = PreferenceStore.getInstance();
    private Dialog progressDialog;
    /**
     * Kept from onCreateView because showCreateFolderDialog inflates its content with it.
     */
    private LayoutInflater inflater = null;
    
    /**
     * onAttach reads back only pathType and the "folderinfo" entry; "num" is stored but not read
     * in this class.
     */
    public static ShareUploadPositionFragment newInstance(int num,String pathType,FileEntity folderInfo){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(num), pathType, folderInfo}, null, changeQuickRedirect, true, 7600, new Class[]{Integer.TYPE, String.class, FileEntity.class}, ShareUploadPositionFragment.class);
        if (result.isSupported) {
            return (ShareUploadPositionFragment) result.result;
        }
        ShareUploadPositionFragment fragment = new ShareUploadPositionFragment();
        Bundle args = new Bundle();
        args.putInt("num",num);
        args.putString("pathType",pathType);
        // The key "folderinfo" must match the one read in onAttach; FileEntity travels in the
        // Bundle as a Serializable.
        args.putSerializable("folderinfo",folderInfo);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Must run after onCreateView has found listView. It binds the adapter to folderList, which
     * stays empty until the first response arrives.
     */
    private void initList(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//子文件夹的点击事件

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7616, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Assumes the host is ShareUploadPositionActivity. Both controls are first reset
                // to enabled and visible, so each tap starts permissive and only the tapped
                // folder's permissions narrow them.
                ShareUploadPositionActivity activity = (ShareUploadPositionActivity) getActivity();
                activity.sure.setEnabled(true);
                activity.mCreateFolder.setVisibility(View.VISIBLE);
                // position indexes folderList directly because FolderAdapter draws one row per
                // folderList entry in the same order.
                FileEntity file = folderList.get(position);
                if (file.isDir) {
                    if(!file.canUpload()) {//若子文件夹没有上传权限则不可选择
                        activity.sure.setEnabled(false);
                    }
                    if(!file.canCreateDir()){//若子文件夹没有create权限则不可新建文件夹
                        activity.mCreateFolder.setVisibility(View.GONE);
                    }
                    // Any network type other than 3 opens the folder; for 3 the user gets the
                    // error_catch toast and stays here, with the controls already set for the
                    // tapped folder.
                    if (CommonUtils.getNetworkType(context) != 3) {//直接进入对应文件夹，进行回退或者选择当前文件夹的操作
                        callbackListener.addFragmentToStack(file);
                    } else {
                        Toast.makeText(context, R.string.error_catch, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        //加载数据
        adapter = new FolderAdapter(context, folderList);//folderList是总的文件夹列表
        listView.setAdapter(adapter);//把数据加载到移动的ListView界面上
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7602, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // context is already set because onAttach runs first. The first load starts before the
        // view exists, so showProgress finds no dialog yet and shows nothing.
        if (CommonUtils.getNetworkType(context) != 3) {
            loadFileList(true);
        } else {
            CommonUtils.showErrorDialog(context, this.getString(R.string.info), this.getString(R.string.error_catch));
        }
    }

    /**
     * Fetches the current folder's children asynchronously. clear true replaces folderList and
     * false appends to it. Both outcomes of onResult dismiss the progress dialog.
     */
    final void loadFileList(final boolean clear) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(clear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7607, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        showProgress();
        // Sort direction and order-by come from per-user preferences keyed by ContextBase.userId,
        // so the request returns entries in the user's chosen order.
        String sort = this.configHelper.getSort(ContextBase.userId);
        String sort_by = this.configHelper.getOrderBy(ContextBase.userId);
        GetFileListRequest request;
        GetFileListRequest.Callback callback = new GetFileListRequest.Callback() {

            @Override
            public void onResult(int code, List<FileEntity> response) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), response}, this, changeQuickRedirect, false, 7619, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
                    return;
                }

                // A null or empty response leaves folderList as it was and does not attach the
                // empty view.
                if (response == null || response.isEmpty()) {
                    dismissProgress();
                    return;
                }
                // The first entry is the folder itself. For a response [current, A, B], res is [A,
                // B], a subList view that is only iterated below.
                List<FileEntity> res = response.subList(1, response.size());//去掉第一个(第一个为当前所在的文件夹)
                //只显示无访问限制的文件夹
                List<FileEntity> cleanedRes = new ArrayList<>();
                for(FileEntity info : res){
                    // Example: a directory with accessRestriction 1 and any plain file are
                    // dropped, while a directory with 0 is kept.
                    if(info.accessRestriction == 0 && info.isDir){
                        cleanedRes.add(info);
                    }
                }
                if (clear) {//进行清空操作，再添加res集合
                    folderList.clear();
                    folderList.addAll(cleanedRes);
                } else {
                    folderList.addAll(cleanedRes);//直接添加res集合
                }
                adapter.notifyDataSetChanged();
                dismissProgress();
                // The empty view is attached only here, after data has been applied. While the
                // first request is pending, the list shows no empty placeholder.
                listView.setEmptyView(emptyView);
            }
        };
        // The root has no FileEntity, so its request is built from path and pathType; otherwise
        // the folder entity itself names the target.
        if (this.folderInfo == null) {
            request = new GetFileListRequest(this.path, this.pathType, -1, -1, sort_by, sort, true, callback);
        } else {
            request = new GetFileListRequest(this.folderInfo, -1, -1, sort_by, sort, true, callback);
        }
        NetworkClient.execute(request);
    }//根据配置信息获取父路径下的文件夹列表
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7603, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.chose_move_or_copy_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.chose_position_listview);
        emptyView = (RelativeLayout) view.findViewById(R.id.current_folder_null);
        // initList needs listView, so it runs after the lookup above and before the view is
        // returned.
        initList();
        // The loading dialog closes on back but not on a touch outside. The empty cancel listener
        // only hides it, and nothing here stops the pending request.
        progressDialog = new Dialog(getActivity(), R.style.noback_dialog);

        progressDialog.setContentView(R.layout.loading_dialog_content_view);
        progressDialog.setOwnerActivity(getActivity());

        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        return view;
    }
    
    /**
     * Holds the list it is given by reference and draws one row per entry. getItem and getItemId
     * return fixed values, so row lookups go through folderList by position, as the click handler
     * does.
     */
    public class FolderAdapter extends BaseAdapter {

        public FolderAdapter(Context context, List<FileEntity> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
        }

        /**
         * Appends to the shared list, so the entry also lands in folderList. Callers must call
         * notifyDataSetChanged afterwards, as createDirectory does.
         */
        public void addItem(FileEntity fileInfo) {
            if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 7622, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                return;
            }

            items.add(fileInfo);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7623, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a row only when no recycled view is passed, and otherwise reuses that row's
         * ViewHolder. Both branches rebind every field because a recycled row still shows the
         * previous entry's icon, badges and text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 7624, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            FileEntity fileInfo = this.items.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = this.inflater.inflate(R.layout.layout_movecopylist_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.infoView = (TextView) convertView.findViewById(R.id.info);
                holder.lockIcon = (ImageView) convertView.findViewById(R.id.icon_lock);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.linkIcon = (ImageView) convertView.findViewById(R.id.link);
                CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                // The holder is stored as the row's tag so the recycled branch below can fetch the
                // child views without findViewById.
                convertView.setTag(holder);
                
                holder.icon.setImageResource(FileEntityHelper.icon(fileInfo));
                boolean hasLink = fileInfo.hasLink();
                // Visibility is set both ways because a recycled row may carry the previous
                // entry's link or lock badge.
                if (hasLink) {
                    holder.linkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.linkIcon.setVisibility(View.GONE);
                }
                if (fileInfo.isLocked()) {
                    holder.lockIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.lockIcon.setVisibility(View.GONE);
                }
                holder.nameView.setText(fileInfo.name);
                // Directories hide the info line and other entries show getDesc. Since
                // loadFileList keeps only directories, rows normally show just the name.
                if (fileInfo.isDir) {
                    holder.infoView.setVisibility(View.GONE);
                } else {
                    holder.infoView.setVisibility(View.VISIBLE);
                    holder.infoView.setText(fileInfo.getDesc());
                }
                return convertView;
            } else {
                holder = (ViewHolder) convertView.getTag();

                holder.icon.setImageResource(FileEntityHelper.icon(fileInfo));
                boolean hasLink = fileInfo.hasLink();
                if (hasLink) {
                    holder.linkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.linkIcon.setVisibility(View.GONE);
                }
                if (fileInfo.isLocked()) {
                    holder.lockIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.lockIcon.setVisibility(View.GONE);
                }
                holder.nameView.setText(fileInfo.name);
                if (fileInfo.isDir) {
                    holder.infoView.setVisibility(View.GONE);
                } else {
                    holder.infoView.setVisibility(View.VISIBLE);
                    holder.infoView.setText(fileInfo.getDesc());
                }
                return convertView;
            }
        }

        private LayoutInflater inflater;
        private List<FileEntity> items;


        /**
         * Caches one row's child views so each inflated row is searched with findViewById once.
         */
        class ViewHolder {
            public ImageView icon;
            public ImageView linkIcon;
            public TextView infoView;
            public TextView nameView;
            public ImageView lockIcon;

            ViewHolder() {
            }
        }
    }

    /**
     * When configHelper.isPrivateDc() is true, the folder entity is needed to choose between
     * CreateDirActivity and the name dialog. In every other case the name dialog opens directly.
     */
    @Override
    public void noticeFragmentCreateFolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.noticeFragmentCreateFolder();
        if(configHelper.isPrivateDc()){
            // At the root folderInfo is null, so metadata is fetched from path and pathType first.
            // A screen opens only on code 200; any other code does nothing.
            if(folderInfo == null){
                FileEntity fileInfo = new FileEntity();
                fileInfo.path = path;
                fileInfo.pathType = pathType;
                MetadataRequest request = new MetadataRequest(fileInfo,new MetadataRequest.Callback() {
                    @Override
                    public void onFinished(int code, JSONObject response) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), response}, this, changeQuickRedirect, false, 7621, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (code ==200){
                            // The entity is stored in folderInfo and saved locally. Later calls
                            // take the else branch, and loadFileList and the dialog then use it
                            // instead of path.
                            folderInfo = FileEntity.fromJson(response);
                            FileEntityHelper.compute(folderInfo);
                            folderInfo.saveOrUpdate();
                            // Example: a folder with folderDcType 4, or one for which
                            // isEntRootFloder() is true, opens CreateDirActivity with the entity
                            // under "box_intent_fileentity"; any other folder gets the name
                            // dialog.
                            boolean useCreateDirScreen = folderInfo.isEntRootFloder() || folderInfo.folderDcType == 4;
                            if(useCreateDirScreen){
                                Intent intent = new Intent(context, CreateDirActivity.class);
                                intent.putExtra("box_intent_fileentity", folderInfo);
                                startActivity(intent);
                            }else {
                                showCreateFolderDialog();
                            }
                        }
                    }
                });
                NetworkClient.execute(request);
            }else{
                // Same choice as in the metadata callback, made straight away because the entity
                // is already known.
                boolean useCreateDirScreen = folderInfo.isEntRootFloder() || folderInfo.folderDcType == 4;
                if(useCreateDirScreen){
                    Intent intent = new Intent(context, CreateDirActivity.class);
                    intent.putExtra("box_intent_fileentity", folderInfo);
                    startActivity(intent);
                }else {
                    showCreateFolderDialog();
                }
            }
        }else{
            showCreateFolderDialog();
        }
    }

    /**
     * Needs the inflater kept by onCreateView, so it only works once the view has been created.
     * The negative button does nothing beyond the dialog's own handling.
     */
    public void showCreateFolderDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = this.inflater.inflate(R.layout.disk_create_folder_dialog, null, false);
        final EditText nameInput = (EditText) view.findViewById(R.id.folder_name);
        CustomDialog.Builder mCCallBuilder = new CustomDialog.Builder(context).setTitle(
                R.string.disk_title_new);
        mCCallBuilder.setContentView(view);

        CustomDialog dialog = mCCallBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            
            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 7617, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                String folderName = nameInput.getText().toString().trim();
                // The trimmed name goes to validateName with true, and nothing is sent when it
                // returns false.
                if (validateName(folderName, true)) {
                    if (folderInfo != null) {
                        createDirectory(folderInfo, folderName);
                    } else {
                        // Without folderInfo, the parent is looked up among stored entities by
                        // path and pathType. If none is found, no folder is created.
                        FileEntity fileInfo = FileEntity.select(path, pathType);
                        if (fileInfo != null) {
                            createDirectory(fileInfo, folderName);
                        }
                    }
                }
            }
        }).create();
        // The keyboard opens with the name field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }

    public void dismissProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guarded so the callbacks can call it when no dialog exists or it is already hidden.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 7601, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);

        // context is set here so onCreate and the request callbacks can use it.
        this.context = activity;
        if (getArguments() == null) {
            Log.e("MoveOrCopyFragment", "No Arguments to init Move or Copy fragment!");
        }
        folderInfo = (FileEntity) getArguments().getSerializable("folderinfo");
        // Example: with no folderinfo argument, path becomes "/" and loadFileList builds its
        // request from "/" and pathType.
        if (folderInfo == null){
            this.path = "/";
        }else {
            this.path = folderInfo.path;
        }
        this.pathType = getArguments().getString("pathType");
    }

    /**
     * Reloads with clear true so the list is replaced, not appended to.
     */
    @Override
    public void refreshFileList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.loadFileList(true);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7615, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7613, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7614, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDetach();
    }

    /**
     * The null check covers the first loadFileList from onCreate, which runs before onCreateView
     * creates the dialog. The isShowing check stops overlapping requests from showing it twice.
     */
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }


    /**
     * Shows progress just before sending. The callback dismisses it before handling either
     * outcome.
     */
    public void createDirectory(FileEntity recInfo, String folderName) {
        if (PatchProxy.proxy(new Object[]{recInfo, folderName}, this, changeQuickRedirect, false, 7606, new Class[]{FileEntity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        CreateFolderRequest request = new CreateFolderRequest(recInfo, folderName, new CreateFolderRequest.Callback() {

            @Override
            public void onResult(int code, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), response}, this, changeQuickRedirect, false, 7618, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
                if (code == 200) {
                    // On 200 the new folder is saved locally and appended at once.
                    // loadFileList(true) then replaces the whole list with the server's sorted and
                    // filtered result.
                    FileEntity fileInfo = FileEntity.fromJson(response);
                    FileEntityHelper.compute(fileInfo);
                    fileInfo.saveOrUpdate();
                    adapter.addItem(fileInfo);
                    adapter.notifyDataSetChanged();//文件完成后更新列表
                    loadFileList(true);
                } else {
                    // Failures toast the server's message. When the code is "target name exists",
                    // the name dialog reopens so another name can be entered; a null response
                    // shows nothing.
                    if (response != null) {
                        String responseCode = response.optString("code");
                        String message = response.optString("message");
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        if ("target name exists".equals(responseCode))
                            showCreateFolderDialog();
                    }
                }
            }
        });
        showProgress();
        NetworkClient.execute(request);
    }
}
