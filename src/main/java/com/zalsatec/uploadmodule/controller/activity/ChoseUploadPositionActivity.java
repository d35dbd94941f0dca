/*
 * Lets the user pick local files and upload them to a cloud destination held in destFile. A
 * three-column grid of six category shortcuts either opens ChoseDocumentActivity for a result or
 * pushes an UploadPositionFragment for a storage folder onto the back stack. Fragments report rows
 * and selections back through the FragmentCallback methods, which keep selectedFiles, the count
 * text and the path bar in step. The shared level counter is raised by addFragment, lowered by
 * onBackPressed and saved across recreation, and it decides whether the breadcrumbs or the
 * category grid are shown. An upload from the path bar or the sure button sends the selected paths
 * to mFileOperationHelper and then finishes the activity.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentBreadCrumbs;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.basecontroller.RepeatFileUploadHelper;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.model.callback.FragmentCallback;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.controller.fragment.UploadPositionFragment;
import com.zalsatec.uploadmodule.view.ChoseUploadPathBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择本地文件并上传到指定位置
 */
public class ChoseUploadPositionActivity extends BaseActivity implements FragmentCallback, ChoseUploadPathBar.UploadListener, View.OnClickListener {
	/**
	 * Robust redirect field: each method first passes its arguments and a per-method number to
	 * PatchProxy.proxy, and when the result reports isSupported, that result is used and the
	 * method body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * One grid cell: a string resource for the label and a drawable resource for the icon. The
     * click handler picks the action by comparing titleRes, so each item needs a distinct
     * titleRes.
     */
    public class ClassifyItem {
        public int titleRes;
        public int iconRes;

        ClassifyItem() {
        }
    }
    /**
     * Shows classifyItems in the grid. The adapter is raw, so the bind and create overrides cast
     * to ClassifyViewHolder. Being an inner class, its click handler reads the activity's
     * destFile, approveTask and fileListSize when the click happens, not when the holder is built.
     */
    public class ClassifyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public class ClassifyViewHolder extends RecyclerView.ViewHolder {

            TextView nameText;
            public ClassifyViewHolder(View view) {
                super(view);
                // A single TextView carries both the label and, as a left compound drawable, the
                // icon.
                nameText = view.findViewById(R.id.tv_file_classify);
            }
        }

        private List<ClassifyItem> items;

        public ClassifyAdapter(List<ClassifyItem> items){
            this.items = items;
        }

        /**
         * Binds the item's title and icon to the holder.
         */
        public void bindItem(ClassifyViewHolder holder, final int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8146, new Class[]{ClassifyViewHolder.class, int.class}, Void.TYPE).isSupported) {
				return;
			}
            ClassifyItem item = items.get(position);
            holder.nameText.setText(item.titleRes);
            Drawable drawable = ContextBase.getInstance().getResources().getDrawable(item.iconRes);
            // setCompoundDrawables draws with the bounds already set on the drawable, so without
            // this call the icon would have empty bounds and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.nameText.setCompoundDrawables(drawable, null, null, null);
        }

        /**
         * Inflates one cell and attaches its click listener once per holder. The listener maps the
         * tapped cell back to its ClassifyItem at click time.
         */
        public ClassifyViewHolder createClassifyViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 8145, new Class[]{ViewGroup.class, int.class}, ClassifyViewHolder.class);
            if (result.isSupported) {
				return (ClassifyViewHolder) result.result;
			}
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_file_classify_item, parent, false);
            final ClassifyViewHolder holder = new ClassifyViewHolder(v);
            v.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                	if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8150, new Class[]{View.class}, Void.TYPE).isSupported) {
						return;
					}
                    // The position is read when the click happens, so a recycled holder resolves
                    // to the item it currently shows.
                    int position = holder.getAdapterPosition();
                    int titleRes = items.get(position).titleRes;
                    // Document, music and zip cells each open ChoseDocumentActivity with request
                    // code 0 and a category code (1000 documents, 3000 music, 2000 zip). The
                    // destination, approval flag and current list size go with it, and
                    // to_local_file is forwarded only when it equals PublishTransportListActivity.
                    // Any destination chosen there returns through onActivityResult.
                    if (titleRes == R.string.text_classify_ducument) {
                        Intent intent = new Intent(ChoseUploadPositionActivity.this, ChoseDocumentActivity.class);
                        intent.putExtra("box_intent_fileentity", destFile);
                        intent.putExtra("box_intent_file_classify_type", 1000);
                        intent.putExtra("box_intent_approve_task_approve", approveTask);
                        intent.putExtra("currentFileListSize", fileListSize);
                        if(TextUtils.equals(toLocalFile,"PublishTransportListActivity")){
                            intent.putExtra("to_local_file", "PublishTransportListActivity");
                        }
                        startActivityForResult(intent, 0);
                    }else if(titleRes == R.string.text_classify_music) {
                        Intent intent = new Intent(ChoseUploadPositionActivity.this, ChoseDocumentActivity.class);
                        intent.putExtra("box_intent_fileentity", destFile);
                        intent.putExtra("box_intent_file_classify_type", 3000);
                        intent.putExtra("box_intent_approve_task_approve", approveTask);
                        intent.putExtra("currentFileListSize", fileListSize);
                        if(TextUtils.equals(toLocalFile,"PublishTransportListActivity")){
                            intent.putExtra("to_local_file", "PublishTransportListActivity");
                        }
                        startActivityForResult(intent, 0);
                    }else if (titleRes == R.string.text_classify_qq) {
                        // QQ, Download and Weixin stay in this activity. Each builds a folder
                        // under the external storage root and pushes a fragment for it through
                        // addFragmentToStack, which also records it as currentPath.
                        File sdCardDir = Environment.getExternalStorageDirectory();
                        File downloadFile = new File(sdCardDir, "Tencent/QQfile_recv");
                        addFragmentToStack(downloadFile.getAbsolutePath());
                    } else if (titleRes == R.string.define_privilege_download) {
                        File sdCardDir = Environment.getExternalStorageDirectory();
                        File downloadFile = new File(sdCardDir, "Download");
                        addFragmentToStack(downloadFile.getAbsolutePath());
                    } else if (titleRes == R.string.text_classify_zip) {
                        Intent intent = new Intent(ChoseUploadPositionActivity.this, ChoseDocumentActivity.class);
                        intent.putExtra("box_intent_fileentity", destFile);
                        intent.putExtra("box_intent_file_classify_type", 2000);
                        intent.putExtra("box_intent_approve_task_approve", approveTask);
                        intent.putExtra("currentFileListSize", fileListSize);
                        if(TextUtils.equals(toLocalFile,"PublishTransportListActivity")){
                            intent.putExtra("to_local_file", "PublishTransportListActivity");
                        }
                        startActivityForResult(intent, 0);
                    } else if (titleRes == R.string.text_classify_weixin) {
                        File sdCardDir = Environment.getExternalStorageDirectory();
                        File weixinDir = new File(sdCardDir, "Tencent/MicroMsg");
                        // Only the Weixin branch sets mClassify_type; the other branches leave
                        // whatever value it already holds.
                        mClassify_type = "weixin";
                        addFragmentToStack(weixinDir.getAbsolutePath());
                    }
                }
            });
            return holder;
        }

        @Override
        public int getItemCount() {
        	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8147, new Class[0], Integer.TYPE);
        	if (result.isSupported) {
				return (Integer) result.result;
			}
            // Six after initClassifyItems has run in onCreate.
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        	if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8148, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
            // The cast holds because createClassifyViewHolder only builds ClassifyViewHolder
            // instances.
            bindItem((ClassifyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        	PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(type)}, this, changeQuickRedirect, false, 8149, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        	if (result.isSupported) {
				return (RecyclerView.ViewHolder) result.result;
			}
            return createClassifyViewHolder(viewGroup, type);
        }
    }
    /**
     * Holds the most recently attached fragment that implements FragmentCallback, or the listener
     * passed to transferFragment.
     */
    public FragmentCallback mBtnCallListener;
    /**
     * Depth of pushed folder fragments. 0 is the first fragment, where the category grid is
     * visible; addFragment raises it before building each new fragment, and onBackPressed lowers
     * it.
     */
    int level = 0;
    private ImageView backButton = null;

    private TextView selectCountText = null;

    private String currentPath = null;

    /**
     * Rows the user has selected. Each map carries a String under "path", which is read when
     * uploading and when filling the path bar. contains and remove rely on Map.equals, so two rows
     * with equal entries count as one.
     */
    private List<Map<String, Object>> selectedFiles = new ArrayList<>();

    /**
     * Rows of the folder currently shown, replaced wholesale by each transferCurrentDirAllFile
     * call.
     */
    private List<Map<String, Object>> allFiles = new ArrayList<>();

    /**
     * Path and breadcrumb title used when the mount_point extra is not an available path.
     */
    public static String ROOT_DIR = "/";

    private List<ClassifyItem> classifyItems=new ArrayList<>();
    private RecyclerView classifyRecycler;
    private ClassifyAdapter adapter;

    private FragmentBreadCrumbs breadCrumbs;

    private LinearLayout classifyLine;
    /**
     * remoteUrl, pathType and currentDirNeid come from the intent and are only used by the sure
     * button to resolve a destination through FileEntity.select. remoteUrl falls back to "/" when
     * empty, and currentDirNeid defaults to -1.
     */
    private String remoteUrl;
    private String pathType;
    private long currentDirNeid;

    /**
     * Also replaced by a destination returned from ChoseDocumentActivity; canUploadFile checks it
     * to enable the upload button.
     */
    private FileEntity destFile; //要存储的云端位置
    private ChoseUploadPathBar pathBar;
    private boolean uploadPathEnable;
    /**
     * A value of 1 turns on the 200-file cap, which counts fileListSize plus the current
     * selection.
     */
    private int approveTask;
    private int fileListSize;
    /**
     * When equal to PublishTransportListActivity, the upload button is always enabled and the path
     * text is hidden. TextUtils.equals tolerates the null that getStringExtra gives when the extra
     * is absent.
     */
    private String toLocalFile = "";
    public String mClassify_type;//分类
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8130, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_module_chose_upload_position_activity_chose_path);
        backButton = (ImageView) this.findViewById(R.id.chose_upload_position_back);
        selectCountText = (TextView) this.findViewById(R.id.select_count);
        pathBar = (ChoseUploadPathBar) this.findViewById(R.id.chose_uplpad_path_bar);

        backButton.setOnClickListener(this);
        classifyRecycler = this.findViewById(R.id.recycler_classify);
        classifyLine = this.findViewById(R.id.ll_classify_line);
        // Fills classifyItems before the adapter is built and attached, so the grid shows all six
        // cells without a change notification.
        initClassifyItems();
        adapter= new ClassifyAdapter(classifyItems);
        // Three columns over six items gives two rows: document, music, QQ, then download, zip,
        // Weixin.
        classifyRecycler.setLayoutManager(new GridLayoutManager(this, 3, LinearLayout.VERTICAL, false));
        classifyRecycler.setAdapter(adapter);
        //顶部FragmentBreadCrumbs
        breadCrumbs = (FragmentBreadCrumbs) findViewById(R.id.breadcrumbs);
        // Binding the breadcrumbs to the activity lets them follow back stack entries, whose
        // titles addFragment sets. They stay hidden until a folder is pushed.
        breadCrumbs.setActivity(this);
        breadCrumbs.setVisibility(View.GONE);

        TextView cancel = this.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
            	if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8143, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
                finish();
            }
        });

        boolean isSdCard = false;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // is_sdcard only chooses the root breadcrumb title below.
            isSdCard = bundle.getBoolean("is_sdcard");
        }
        remoteUrl = getIntent().getStringExtra("remote_url");
        pathType = getIntent().getStringExtra("path_type");
        currentDirNeid = getIntent().getLongExtra("currentDir_neid", -1);
        destFile = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        approveTask = getIntent().getIntExtra("box_intent_approve_task_approve", 0);
        fileListSize = getIntent().getIntExtra("currentFileListSize", 0);
        toLocalFile = getIntent().getStringExtra("to_local_file");
        getIntent().getIntExtra("select_num", 0);
        uploadPathEnable = getIntent().getBooleanExtra("box_intent_approve_chose_upload_path_bar", true);
        // The path bar gets its enable flag and destination before updateUploadButton, which reads
        // destFile and toLocalFile, both already taken from the intent above.
        pathBar.setUploadPathEnable(uploadPathEnable);
        pathBar.setDestFile(destFile);

        updateUploadButton();
        pathBar.setUploadOperationListenr(this);

        if (TextUtils.isEmpty(remoteUrl))
            remoteUrl = "/";

        //mount_point
        currentPath = getIntent().getStringExtra("mount_point");
        // A usable mount point keeps its path and gets an SD card or root title. Otherwise both
        // the title and currentPath fall back to "/".
        if (FileSizeUtil.isPathAvailable(this, currentPath)) {
            if (isSdCard)
                breadCrumbs.setTitle(getString(R.string.sd_card), "");
            else
                breadCrumbs.setTitle(getString(R.string.text_root_dir), "");
        } else {
            breadCrumbs.setTitle(ROOT_DIR, "");
            currentPath = ROOT_DIR;
        }

        // On recreation the fragment manager restores the fragments itself. Level is read back
        // from the value saved in onSaveInstanceState, and the matching visibility is reapplied.
        if (savedInstanceState == null) {
            //实例化FILE Fragment
            UploadPositionFragment newFragment = UploadPositionFragment.newInstance(level, currentPath,toLocalFile);   //传入参数到fragment
            // The first fragment replaces the container without a back stack entry, so it stays
            // underneath every folder pushed later.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.simple_fragment, newFragment);
            transaction.commit();
        } else {
            // Only a level above 0 needs the grid hidden; at level 0 the layout's own visibility
            // already matches.
            level = savedInstanceState.getInt("level");
            if (level > 0) {
                breadCrumbs.setVisibility(View.VISIBLE);
                classifyRecycler.setVisibility(View.GONE);
                classifyLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
    	if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 8134, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
			return;
		}
        //不实现回调的Fragment忽略
        try {
            // Whenever the cast succeeds, the fragment just attached replaces any earlier
            // listener.
            mBtnCallListener = (FragmentCallback) fragment;
        } catch (Exception e) {
        }
        super.onAttachFragment(fragment);
    }

    //FILE Fragment回调
    @Override
    public void addFragmentToStack(FileEntity _file) {
    }

    /**
     * Records the path as currentPath, then pushes a fragment for it.
     */
    @Override
    public void addFragmentToStack(String path) {
    	if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 8138, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
        currentPath = path;
        addFragment(path);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
    	if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 8132, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore level and the matching breadcrumb and grid visibility
        // after recreation.
        outState.putInt("level", level);
    }

    public void addFragment(String path) {
    	if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 8135, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
        //实例化FILE Fragment
        UploadPositionFragment newFragment = UploadPositionFragment.newInstance(++level, path,toLocalFile);   //传入参数到fragment

        //在启用的时候会删除该父容器的所有子View，再将newFragment加入到父容器中

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The breadcrumb shows the last path segment, for example "Download" for ".../0/Download".
        // A path without "/" gives lastIndexOf -1, so the whole string is used.
        transaction.setBreadCrumbTitle((CharSequence) path.substring(path.lastIndexOf("/") + 1));
        transaction.replace(R.id.simple_fragment, newFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The back stack entry lets onBackPressed pop back to the previous folder.
        transaction.addToBackStack((String) null);

        transaction.commit();
        // When level started at 0 or above, it is now at least 1, so the breadcrumbs show and the
        // grid hides.
        if (level == 0) {
            breadCrumbs.setVisibility(View.GONE);
            classifyRecycler.setVisibility(View.VISIBLE);
            classifyLine.setVisibility(View.VISIBLE);
        } else {
            breadCrumbs.setVisibility(View.VISIBLE);
            classifyRecycler.setVisibility(View.GONE);
            classifyLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
    	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8136, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // super pops the top back stack entry, or finishes the activity when the stack is empty.
        // level then drops to match, and visibility follows it. For example, Download opened
        // (level 1) followed by back gives level 0 and the grid again.
        super.onBackPressed();
        level--;
        if (level == 0) {
            breadCrumbs.setVisibility(View.GONE);
            classifyRecycler.setVisibility(View.VISIBLE);
            classifyLine.setVisibility(View.VISIBLE);
        } else {
            breadCrumbs.setVisibility(View.VISIBLE);
            classifyRecycler.setVisibility(View.GONE);
            classifyLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshFileList() {
    }

	@Override
    public void transferUploadTask(Map<String, Object> task, boolean isSelected) {
		if (PatchProxy.proxy(new Object[]{task, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8139, new Class[]{Map.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
        if (isSelected) {
            if (!selectedFiles.contains(task))
                selectedFiles.add(task);
        } else {
            selectedFiles.remove(task);
        }
        selectCountText.setText(getString(R.string.selected_count, selectedFiles.size()));

        updateUploadButton();
        List<PreviewFileInfo> files=new ArrayList<>();
        for(int i=0;i<selectedFiles.size();i++){
            String path=(String)selectedFiles.get(i).get("path");
            PreviewFileInfo fileinfo=new PreviewFileInfo();
            fileinfo.path=path;
            fileinfo.setChecked(true);
            files.add(fileinfo);
        }
        pathBar.setItems(files);
    }

    @Override
    public void transferFragment(FragmentCallback listener) {
        mBtnCallListener = listener;
    }

    @Override
    public void transferCurrentDirAllFile(List<Map<String, Object>> files) {
    	if (PatchProxy.proxy(new Object[]{files}, this, changeQuickRedirect, false, 8140, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
        allFiles.clear();
        selectedFiles.clear();
        allFiles.addAll(files);
        if (allFiles.size() == 0) {
            selectCountText.setText(R.string.no_file_under_current_folder);
        } else {
            for (int i = 0; i < files.size(); i++) {
                Map<String, Object> newMap = files.get(i);
                boolean selected = (Boolean) newMap.get("isSelected");
                if (selected) {
                    selectedFiles.add(newMap);
                }
            }
            selectCountText.setText(getString(R.string.selected_count, selectedFiles.size()));
        }
    }


    @Override
    public void UploadFinish() {
    }

    @Override
    public void noticeFragmentCreateFolder() {
    }

    @Override
    public void Upload(FileEntity destFile) {
        if (PatchProxy.proxy(new Object[]{destFile}, this, changeQuickRedirect, false, 8141, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
			return;
		}
        if (selectedFiles.size() == 0) {
            Toast.makeText(this, R.string.please_select_an_file, Toast.LENGTH_SHORT).show();
            return;
        }
        int selectTransportFileCount = selectedFiles.size();
        if (selectTransportFileCount > 999) {
            String overSize = String.format(getString(R.string.text_select_most), 999);
            ContextBase.getInstance().showToastShort(overSize);
            return;
        }
        if (approveTask == 1 && fileListSize + selectTransportFileCount > 200) {
            ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
            return;
        }
        List<String> pathList = new ArrayList<String>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            String path = (String) selectedFiles.get(i).get("path");
            pathList.add(path);
        }
        // The activity finishes only when the repeat-check upload reports onFinished, not right
        // after the call.
        mFileOperationHelper.uploadNeedCheckRepeat(destFile, pathList, approveTask, new RepeatFileUploadHelper.OnFinishedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinished() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8144, new Class[0], Void.TYPE).isSupported) {
					return;
				}
                ChoseUploadPositionActivity.this.finish();
            }
        });
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8133, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		//拿出FILE实体
		if(data!=null){
			FileEntity fileEntity = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
			if (fileEntity != null) {
				this.destFile = fileEntity;
				pathBar.setDestFile(destFile);
				updateUploadButton();
			}
		}
		if(resultCode==520){
			finish();
		}
	}

    @Override
    public void onClick(View v) {
    	if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8137, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
        int id = v.getId();
        if (id == R.id.chose_upload_position_back) {
            onBackPressed();
        } else if (id == R.id.sure) { //点击确定按钮
            FileEntity destFile = null;
            if (selectedFiles.size() == 0) {
                Toast.makeText(this,
                    R.string.please_select_an_file, Toast.LENGTH_SHORT).show();
                return;
            }

            // Shared paths (share_in or share_out) need currentDirNeid to resolve the destination;
            // other types use remoteUrl and pathType alone. A null result ends the click with no
            // message.
            if ("share_in".equals(pathType) || "share_out".equals(pathType)) {
                destFile = FileEntity.select(remoteUrl, pathType, currentDirNeid);
            } else {
                destFile = FileEntity.select(remoteUrl, pathType);
            }
            if (destFile == null) {
                return;
            }
            //保存approvalId
            destFile.approvalId = this.destFile.approvalId;

            int selectTransportFileCurrentCount = selectedFiles.size();
            if (approveTask == 1 && fileListSize + selectTransportFileCurrentCount > 200) {
                ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
                return;
            }

            List<String> pathList = new ArrayList<>();
            for (int i = 0; i < selectedFiles.size(); i++) {
                String path = (String) selectedFiles.get(i).get("path");
                pathList.add(path);
            }

            // Plain upload without the repeat check; the activity finishes at once instead of
            // waiting for a callback.
            mFileOperationHelper.upload(destFile, pathList, approveTask);
            finish();
        }
    }

    /**
     * Runs after the destination or selection changes, from onCreate, transferUploadTask and
     * onActivityResult. In PublishTransportListActivity mode, the button is enabled and the path
     * text hidden whatever the destination. Otherwise the button is enabled exactly when
     * canUploadFile accepts destFile.
     */
    private void updateUploadButton() {
    	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8142, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        if(TextUtils.equals(toLocalFile,"PublishTransportListActivity")){
            pathBar.setButtonEnable(true);
            pathBar.setUploadPathTextVisibility(View.INVISIBLE);
        }else{
            if (mFileOperationHelper.canUploadFile(destFile)) {
                pathBar.setButtonEnable(true);
            } else {
                pathBar.setButtonEnable(false);
            }
        }

    }


    /**
     * Appends the six categories in grid order. It appends without clearing, so it is meant to run
     * once per activity, from onCreate.
     */
    private void initClassifyItems() {
    	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8131, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        ClassifyItem itemDoc = new ClassifyItem();
        itemDoc.titleRes = R.string.text_classify_ducument;
        itemDoc.iconRes = R.drawable.icon_classify_document;

        ClassifyItem itemMusic = new ClassifyItem();
        itemMusic.titleRes = R.string.text_classify_music;
        itemMusic.iconRes = R.drawable.icon_classify_music;

        ClassifyItem itemQQ = new ClassifyItem();
        itemQQ.titleRes = R.string.text_classify_qq;
        itemQQ.iconRes = R.drawable.icon_classify_qq;

        ClassifyItem itemDownload = new ClassifyItem();
        itemDownload.titleRes = R.string.define_privilege_download;
        itemDownload.iconRes = R.drawable.icon_classify_download;

        ClassifyItem itemZip = new ClassifyItem();
        itemZip.titleRes = R.string.text_classify_zip;
        itemZip.iconRes = R.drawable.icon_classify_zip;

        ClassifyItem itemWeixin = new ClassifyItem();
        itemWeixin.titleRes = R.string.text_classify_weixin;
        itemWeixin.iconRes = R.drawable.icon_classify_weixin;

        classifyItems.add(itemDoc);
        classifyItems.add(itemMusic);
        classifyItems.add(itemQQ);
        classifyItems.add(itemDownload);
        classifyItems.add(itemZip);
        classifyItems.add(itemWeixin);
    }
}
