/*
 * Lets the user pick local files of one category (documents, archives or music) and upload them
 * into a destination folder. onCreate reads the destination and options from the launching intent,
 * then initViews builds the views and calls loadFiles. loadFiles queries files by extension in the
 * background and shows them newest first. Tapping a row toggles the entry's cached flag, which
 * acts as its selection mark. Upload is called by the path bar; it collects the flagged entries,
 * checks count limits and passes their paths to the inherited file-operation helper. The
 * destination can be replaced through onActivityResult, and finishing after an upload or on cancel
 * sets result code 520.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.basecontroller.RepeatFileUploadHelper;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.LocalFileEntry;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.MediaFileUtils;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.scheduler.Scheduler;
import com.zalsatec.scheduler.ValueCallback2;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.view.ChoseUploadPathBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public class ChoseDocumentActivity extends BaseActivity implements ChoseUploadPathBar.UploadListener {
    /**
     * Patch hook used across the class. Every method first passes its arguments and a numeric id
     * to PatchProxy.proxy. When the returned result reports isSupported, the method returns at
     * once, or returns the supplied result, instead of running its body. Each inner and anonymous
     * class repeats this pattern with its own static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shows the destination and holds the upload button; it calls Upload and UploadFinish on this
     * activity, which registers itself as the listener in initViews.
     */
    private ChoseUploadPathBar uploadPathBar;
    private ImageView backButton;
    private TextView cancelText;
    private TextView selectCount;
    private TextView filtrateTypeText;
    private RecyclerView filtrateRecycler;
    private RecyclerView fileRecycler;
    /**
     * Filter chips, filled only when classifyType is 1000. After initClassifyItems and after every
     * chip click, exactly one item has selected set.
     */
    private List<ClassifyItem> classifyItems = new ArrayList<>();
    private ClassifyAdapter classifyAdapter;

    /**
     * Starts as the same empty ArrayList handed to FileListAdapter. The first load reassigns it to
     * the query result, while the adapter copies entries into its own list through setFiles. Both
     * lists then hold the same entry objects, so cached flags toggled through the adapter are the
     * ones Upload reads here.
     */
    private List<LocalFileEntry> localFiles = new ArrayList<>();
    private FileListAdapter fileAdapter;
    /**
     * Destination folder. It comes from the intent, may be replaced by onActivityResult, and is
     * passed to the path bar and to canUploadFile.
     */
    private FileEntity destFile;
    /**
     * initViews maps 1000 to documents (also the default when the extra is absent), 2000 to
     * archives and 3000 to music. Any other value loads nothing and leaves the list empty.
     */
    private int classifyType;
    /**
     * Defaults to 0. When it is 1, Upload applies the 200-file cap together with
     * currentFileListSize; the value is also forwarded to uploadNeedCheckRepeat.
     */
    private int approveType;//审批相关
    /**
     * Count added to the number of selected files before the 200-file approval cap is checked;
     * defaults to 0.
     */
    private int currentFileListSize;
    /**
     * Only feeds the "selected" counter text. It is cleared on every load, and Upload does not
     * read it; Upload reads the cached flags instead.
     */
    private List<LocalFileEntry> selectedFiles = new ArrayList<>();
    /**
     * getStringExtra yields null when the extra is missing. It is always compared with
     * TextUtils.equals, which accepts null. The value "PublishTransportListActivity" enables the
     * button unconditionally and adds a 1 GiB per-file limit.
     */
    private String fromActivity = "";

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 8095, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.upload_module_chose_upload_file_document);
        // Extras are read before initViews because initViews uses destFile and classifyType to set
        // up the path bar and choose which files to load.
        destFile = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        classifyType = getIntent().getIntExtra("box_intent_file_classify_type", 1000);
        approveType = getIntent().getIntExtra("box_intent_approve_task_approve", 0);
        currentFileListSize = getIntent().getIntExtra("currentFileListSize", 0);
        fromActivity = getIntent().getStringExtra("to_local_file");
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 8100, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Any non-null result intent carrying a FileEntity under this key replaces the
        // destination, whatever the request and result codes are. An intent without the extra
        // leaves the destination unchanged.
        if (intent != null) {
            FileEntity fileEntity = (FileEntity) intent.getSerializableExtra("box_intent_fileentity");
            if (fileEntity != null) {
                destFile = fileEntity;
                uploadPathBar.setDestFile(fileEntity);
            }
        }
    }

    private void updateUploadButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When opened from the transport list, the button is enabled and the path text hidden,
        // regardless of destFile.
        if (TextUtils.equals(fromActivity, "PublishTransportListActivity")) {
            uploadPathBar.setButtonEnable(true);
            uploadPathBar.setUploadPathTextVisibility(View.INVISIBLE);
        } else if (mFileOperationHelper.canUploadFile(destFile)) {
            uploadPathBar.setButtonEnable(true);
        } else {
            uploadPathBar.setButtonEnable(false);
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = findViewById(R.id.chose_upload_position_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8103, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Back finishes without setting a result, unlike the cancel text below.
                finish();
            }
        });

        cancelText = findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8104, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Sets result code 520 before finishing, the same code set after a finished
                // upload.
                setResult(520);
                finish();
            }
        });
        selectCount = findViewById(R.id.select_count);
        // Looked up before the classify branch so that updateUploadButton at the end of this
        // method can use it.
        uploadPathBar = findViewById(R.id.chose_uplpad_path_bar);
        uploadPathBar.setDestFile(destFile);
        uploadPathBar.setUploadOperationListenr(this);

        fileRecycler = findViewById(R.id.recycler_file_list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        fileRecycler.setLayoutManager(llm);
        // Adapter is built before any load starts, so onFilesLoaded always has an adapter to fill.
        fileAdapter = new FileListAdapter(localFiles);
        fileRecycler.setAdapter(fileAdapter);
        filtrateTypeText = findViewById(R.id.tv_filtrate_type);

        // Only the document type gets the horizontal chip list; archives and music load their
        // whole extension set with no filter.
        if (classifyType == 1000) {
            filtrateTypeText.setText(String.format(getString(R.string.text_filtrate_type), getString(R.string.text_classify_ducument)));
            filtrateRecycler = findViewById(R.id.recycler_filtrate_type);
            filtrateRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager llmClassify = new LinearLayoutManager(this);
            llmClassify.setOrientation(RecyclerView.HORIZONTAL);
            filtrateRecycler.setLayoutManager(llmClassify);

            // Items are created before the adapter so it shows all six chips on its first layout.
            initClassifyItems();
            classifyAdapter = new ClassifyAdapter(classifyItems);
            filtrateRecycler.setAdapter(classifyAdapter);
            // Initial load uses the full document set, matching the "all" chip that
            // initClassifyItems preselects.
            loadFiles(FileTypeUtils.sDocumentExtensions);
        } else if (classifyType == 2000) {
            filtrateTypeText.setText(String.format(getString(R.string.text_filtrate_type), getString(R.string.text_classify_zip)));
            loadFiles(FileTypeUtils.sPackageExtensions);
        } else if (classifyType == 3000) {
            filtrateTypeText.setText(String.format(getString(R.string.text_filtrate_type), getString(R.string.text_classify_music)));
            loadFiles(FileTypeUtils.sMusicExtensions);
        }
        // Runs whatever classifyType is, including values that matched no branch.
        updateUploadButton();
    }

    private void initClassifyItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Add order below sets the chip order left to right. Only "all" starts selected.
        ClassifyItem all = new ClassifyItem();
        all.labelRes = R.string.text_document_classify_all;
        all.selected = true;
        ClassifyItem doc = new ClassifyItem();
        doc.labelRes = R.string.text_document_classify_doc;
        ClassifyItem xls = new ClassifyItem();
        xls.labelRes = R.string.text_document_classify_xls;
        ClassifyItem ppt = new ClassifyItem();
        ppt.labelRes = R.string.text_document_classify_ppt;
        ClassifyItem pdf = new ClassifyItem();
        pdf.labelRes = R.string.text_document_classify_pdf;
        ClassifyItem txt = new ClassifyItem();
        txt.labelRes = R.string.text_document_classify_txt;
        classifyItems.add(all);
        classifyItems.add(doc);
        classifyItems.add(xls);
        classifyItems.add(ppt);
        classifyItems.add(pdf);
        classifyItems.add(txt);
    }

    /**
     * Shows progress, runs MediaFileUtils.queryFilesBySuffix with the given extensions through
     * Scheduler, then sorts the result and swaps it into the list in onFilesLoaded. strArr is
     * final so the background callable can capture it.
     */
    private void loadFiles(final String[] strArr) {
        if (PatchProxy.proxy(new Object[]{strArr}, this, changeQuickRedirect, false, 8097, new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }
        showProgress();
        Scheduler.create().callInBackground(new Callable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object call() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8106, new Class[0], Object.class);
                if (proxy.isSupported) {
                    return proxy.result;
                }
                return loadLocalFiles();
            }

            public List<LocalFileEntry> loadLocalFiles() throws Exception {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8105, new Class[0], List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                return MediaFileUtils.queryFilesBySuffix(ChoseDocumentActivity.this, strArr);
            }
        }, new ValueCallback2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object localFileEntrys) {
                if (PatchProxy.proxy(new Object[]{localFileEntrys}, this, changeQuickRedirect, false, 8108, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The scheduler hands back an untyped Object, which is cast to the entry list
                // produced by loadLocalFiles.
                onFilesLoaded((List) localFileEntrys);
            }

            public void onFilesLoaded(List<LocalFileEntry> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8107, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // newest first; the timestamps are compared as strings
                Collections.sort(list, new Comparator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int compare(Object obj, Object obj2) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 8110, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if (proxy.isSupported) {
                            return ((Integer) proxy.result).intValue();
                        }
                        // Delegates to compareByModifiedTime so the typed comparison can be
                        // patched on its own.
                        return compareByModifiedTime((LocalFileEntry) obj, (LocalFileEntry) obj2);
                    }

                    public int compareByModifiedTime(LocalFileEntry localFileEntry, LocalFileEntry localFileEntry2) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localFileEntry, localFileEntry2}, this, changeQuickRedirect, false, 8109, new Class[]{LocalFileEntry.class, LocalFileEntry.class}, Integer.TYPE);
                        if (proxy.isSupported) {
                            return ((Integer) proxy.result).intValue();
                        }
                        // Arguments are swapped so the order is descending. Example: entry1
                        // modified at 100 and entry2 at 200 give "200".compareTo("100") > 0, so
                        // entry1 sorts after entry2.
                        return ("" + localFileEntry2.file.lastModified()).compareTo("" + localFileEntry.file.lastModified());
                    }
                });
                // Closes the progress shown at the start of loadFiles, once sorting is done.
                dismissProgress();
                // New list replaces the old one. The count is reset to 0 because selectedFiles is
                // cleared here, and notifyDataSetChanged redraws every row.
                localFiles = list;
                fileAdapter.setFiles(localFiles);
                selectedFiles.clear();
                selectCount.setText(getString(R.string.selected_count, selectedFiles.size()));
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void Upload(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 8099, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Selection is rebuilt from the cached flags of the current list, not from selectedFiles.
        List<LocalFileEntry> selectedEntries = new ArrayList<>();
        for (LocalFileEntry localFileEntry : localFiles) {
            if (localFileEntry.cached) {
                selectedEntries.add(localFileEntry);
            }
        }
        // Checks run in order: nothing selected, then more than 999, then the approval cap. The
        // first one that fails shows a toast and stops.
        if (selectedEntries.size() == 0) {
            Toast.makeText(this, R.string.please_select_an_file, Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedEntries.size() > 999) {
            String strHint = String.format(getString(R.string.text_select_most), 999);
            ContextBase.getInstance().showToastShort(strHint);
            return;
        }

        // Applies only when approveType is 1. Example: currentFileListSize 150 plus 60 selected
        // gives 210 > 200, so the upload is refused; 150 plus 50 gives 200 and passes.
        if (approveType == 1 && selectedEntries.size() + currentFileListSize > 200) {
            ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
            return;
        }

        // Paths keep the list's newest-first order.
        List<String> localPaths = new ArrayList<>();
        for (int i = 0; i < selectedEntries.size(); i++) {
            localPaths.add(selectedEntries.get(i).file.getAbsolutePath());
        }
        // Duplicate checking and the actual upload are left to the helper. This activity finishes
        // only when onFinished is called.
        mFileOperationHelper.uploadNeedCheckRepeat(fileEntity, localPaths, approveType, new RepeatFileUploadHelper.OnFinishedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinished() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8111, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Same result code as cancel, then the activity closes.
                setResult(520);
                finish();
            }
        });
    }

    @Override
    public void UploadFinish() {
    }

    /**
     * labelRes serves both as the chip text and as the key the click handler uses to choose an
     * extension set.
     */
    public class ClassifyItem {
        boolean selected;
        int labelRes;

        ClassifyItem() {
        }
    }

    /**
     * Chip list adapter. It holds the activity's classifyItems list itself, so changes to the
     * selected flags show after notifyDataSetChanged.
     */
    public class ClassifyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ClassifyItem> items;

        public class ClassifyViewHolder extends RecyclerView.ViewHolder {
            TextView classifyText;

            public ClassifyViewHolder(View view) {
                super(view);
                classifyText = view.findViewById(R.id.tv_document_classify);
            }
        }

        public ClassifyAdapter(List<ClassifyItem> list) {
            items = list;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 8115, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Casts to ClassifyViewHolder, the only holder type this adapter creates.
            bindHolder((ClassifyViewHolder) viewHolder, i);
        }

        public void bindHolder(ClassifyViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 8113, new Class[]{ClassifyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ClassifyItem classifyItem = items.get(position);
            holder.classifyText.setText(classifyItem.labelRes);
            if (classifyItem.selected) {
                // Selected chip gets the blue background; all others get gray.
                holder.classifyText.setBackground(getResources().getDrawable(R.drawable.bg_document_classify_blue));
            } else {
                holder.classifyText.setBackground(getResources().getDrawable(R.drawable.bg_document_classify_gray));
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8114, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 8116, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (proxy.isSupported) {
                return (RecyclerView.ViewHolder) proxy.result;
            }
            return inflateHolder(viewGroup, i);
        }

        public ClassifyViewHolder inflateHolder(ViewGroup viewGroup, int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 8112, new Class[]{ViewGroup.class, Integer.TYPE}, ClassifyViewHolder.class);
            if (proxy.isSupported) {
                return (ClassifyViewHolder) proxy.result;
            }
            // One click listener is attached per holder when it is created. The holder's position
            // is read at click time through getAdapterPosition, so recycled holders act on the
            // chip currently shown.
            final ClassifyViewHolder holder = new ClassifyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_document_classify, viewGroup, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8117, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Marks the tapped chip selected and clears every other chip. For the tapped
                    // chip, the matching extension array is chosen by its labelRes and the list is
                    // reloaded.
                    for (int i = 0; i < items.size(); i++) {
                        ClassifyItem clickItem = items.get(i);
                        if (i == holder.getAdapterPosition()) {
                            clickItem.selected = true;
                            if (clickItem.labelRes == R.string.text_document_classify_all) {
                                loadFiles(FileTypeUtils.sDocumentExtensions);
                            } else if (clickItem.labelRes == R.string.text_document_classify_doc) {
                                loadFiles(FileTypeUtils.sDOCExtensions);
                            } else if (clickItem.labelRes == R.string.text_document_classify_xls) {
                                loadFiles(FileTypeUtils.sXLSExtensions);
                            } else if (clickItem.labelRes == R.string.text_document_classify_ppt) {
                                loadFiles(FileTypeUtils.sPPTExtensions);
                            } else if (clickItem.labelRes == R.string.text_document_classify_pdf) {
                                loadFiles(FileTypeUtils.sAdobeExtensions);
                            } else if (clickItem.labelRes == R.string.text_document_classify_txt) {
                                loadFiles(FileTypeUtils.sTxtExtensions);
                            }
                        } else {
                            clickItem.selected = false;
                        }
                    }
                    // classifyAdapter is the activity field pointing at this same adapter; it
                    // redraws all chips so only one appears blue.
                    classifyAdapter.notifyDataSetChanged();
                }
            });
            return holder;
        }
    }

    /**
     * File row adapter. Rows show name, icon and, for files, time, size and a checkbox that
     * mirrors the cached flag.
     */
    public class FileListAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<LocalFileEntry> files;

        public class FileViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            TextView nameText;
            TextView infoText;
            CheckBox checkBox;

            public FileViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.type);
                nameText = view.findViewById(R.id.file_or_folder_name);
                infoText = view.findViewById(R.id.file_info);
                checkBox = view.findViewById(R.id.item_select);
            }
        }

        public FileListAdapter(List<LocalFileEntry> list) {
            files = list;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 8122, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindHolder((FileViewHolder) viewHolder, i);
        }

        /**
         * Copies the entries into the adapter's own list and does not notify; onFilesLoaded calls
         * notifyDataSetChanged afterwards.
         */
        public void setFiles(List<LocalFileEntry> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8118, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            files.clear();
            files.addAll(list);
        }

        public void bindHolder(FileViewHolder fileViewHolder, int i) {
            if (PatchProxy.proxy(new Object[]{fileViewHolder, new Integer(i)}, this, changeQuickRedirect, false, 8120, new Class[]{FileViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            LocalFileEntry item = files.get(i);
            fileViewHolder.icon.setBackgroundResource(FileIcons.getFileIcon(item.file.getName()));
            fileViewHolder.nameText.setText(item.file.getName());
            // Entries that are not regular files are shown as folders, without a checkbox or info
            // line.
            String type = item.file.isFile() ? "file" : "folder";
            long lastModified = item.file.lastModified();
            // Checkbox ignores touches, so the row click handler is the only thing that changes
            // selection; the box just reflects cached.
            fileViewHolder.checkBox.setClickable(false);

            if (type.equals("file")) {
                fileViewHolder.checkBox.setVisibility(View.VISIBLE);
                String formatSize = FileSizeUtil.formatSize(item.file.length());
                fileViewHolder.infoText.setVisibility(View.VISIBLE);
                // Info line is the formatted modification time, four spaces, then the formatted
                // size.
                fileViewHolder.infoText.setText(StringUtils.formatTime(lastModified) + "    " + formatSize);

                // Checked state is set on every bind so recycled rows do not keep the previous
                // entry's state.
                if (item.cached) {
                    fileViewHolder.checkBox.setChecked(true);
                } else {
                    fileViewHolder.checkBox.setChecked(false);
                }
            } else {
                // Folders hide both the checkbox and the info line.
                fileViewHolder.checkBox.setVisibility(View.GONE);
                fileViewHolder.infoText.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8121, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return files.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 8123, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (proxy.isSupported) {
                return (RecyclerView.ViewHolder) proxy.result;
            }
            return inflateHolder(viewGroup, i);
        }

        public FileViewHolder inflateHolder(ViewGroup viewGroup, int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 8119, new Class[]{ViewGroup.class, Integer.TYPE}, FileViewHolder.class);
            if (proxy.isSupported) {
                return (FileViewHolder) proxy.result;
            }
            final View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upload_position_listview_item_upload, viewGroup, false);
            final FileViewHolder holder = new FileViewHolder(itemView);
            // Row tap handler; the tapped entry is resolved from the holder's current adapter
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8124, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LocalFileEntry clickEntry = files.get(holder.getAdapterPosition());
                    // Limit is 1024*1024*1024 = 1073741824 bytes, and because of >= a file of
                    // exactly that size is refused. It applies only when opened from the transport
                    // list, and a refused tap leaves the selection unchanged.
                    if (TextUtils.equals(fromActivity, "PublishTransportListActivity") && clickEntry.file.length() >= (1024 * 1024 * 1024)) {
                        ContextBase.getInstance().showToast(getString(R.string.process_filesize_max), Toast.LENGTH_SHORT);
                        return;
                    }
                    // Flipping cached is what makes Upload pick the entry up. selectedFiles is
                    // then kept in step for the counter.
                    clickEntry.cached = !clickEntry.cached;
                    // Redraws every row rather than just the tapped one.
                    fileAdapter.notifyDataSetChanged();
                    if (clickEntry.cached) {
                        selectedFiles.add(clickEntry);
                    } else {
                        selectedFiles.remove(clickEntry);
                    }
                    // Counter shows the size of selectedFiles after the add or remove.
                    selectCount.setText(getString(R.string.selected_count, selectedFiles.size()));
                }
            });
            return holder;
        }
    }
}
