/*
 * Shows the user's warehouse file list and lets them tick files, delete them on the server, or
 * pass them on to create a mixed share; each row also opens a small file menu. onCreate builds the
 * view, wires the listeners, then calls loadFiles. Each list reply replaces the adapter's
 * contents, and updateSelectionState then recomputes the title, the button states and the
 * select-all box from the adapter's checked items. Tapping a row's more button stores that file in
 * currentFile and starts WarehouseMenuActivity with request code 1; onActivityResult reads the
 * chosen menu code and acts on the stored file. The title bar's right button flips
 * adapter.selectionMode, which swaps the delete and OK buttons.
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.api.response.GetWarehouseListResponse;
import com.zalsatec.mixsharemodule.databinding.SelectFileBaseBinding;
import com.zalsatec.mixsharemodule.adapter.WarehouseFileAdapter;
import com.zalsatec.mixsharemodule.controller.MixShareRequests;
import com.zalsatec.mixsharemodule.model.WarehouseFile;
import com.zalsatec.mixsharemodule.model.WarehouseFileConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 仓库
 */
public class WarehouseActivity extends BaseActivity implements WarehouseFileAdapter.MoreClickListener {
    /**
     * Robust patch hook shared by every method in the class. Each method first passes its
     * arguments to PatchProxy.proxy and returns at once when the proxy reports the call as
     * supported, so the body below runs only when no patch handles it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectFileBaseBinding binding;
    private ListView listView;
    private WarehouseFileAdapter adapter;
    /**
     * Set only by onItemMoreClick. onActivityResult reads it so that the menu's answer is applied
     * to the file whose more button was tapped; it stays set after the menu closes.
     */
    private WarehouseFile currentFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6465, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The order of the next three calls matters. bindListeners uses listView and adapter,
        // which initView creates, and loadFiles' callbacks fill that adapter.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_warehouse);
        initView();
        bindListeners();
        loadFiles();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6468, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.titleBar.setRightText(getString(R.string.warehouse_manage));
        // Pull-to-refresh is off. The list reloads only through loadFiles, at start and
        // after a delete.
        binding.refreshListView.setPullToRefreshEnabled(false);
        listView = binding.refreshListView.getRefreshableView();
        listView.setEmptyView(binding.emptyView);
        adapter = new WarehouseFileAdapter(this);
        binding.refreshListView.setAdapter(adapter);
        // The OK button is shown only when PreferenceStore.isMixShare returns true for the current
        // user. The same check runs again when selection mode is left, so both paths must be kept
        // in step.
        binding.okButton.setVisibility(PreferenceStore.getInstance().isMixShare(ContextBase.userId) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6467, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onItemMoreClick starts the menu with. A null result Intent
        // leads to no action.
        if (requestCode == 1 && data != null) {
            // The default of -1 is used when the extra is missing; it matches neither menu code
            // below, so nothing happens.
            int menuType = data.getIntExtra("box_intent_pull_down_menu_type", -1);
            // The conversion runs before the menu code is checked, so it uses currentFile even
            // when neither branch below is taken.
            FileEntity fileEntity = WarehouseFileConverter.toFileEntity(currentFile);
            // 400100 and 400250 are the codes WarehouseMenuActivity gives its preview and property
            // items; a new menu item needs a matching branch here.
            if (menuType == 400100) {
                FilePreviewHelper.previewFile(fileEntity, this);
            } else if (menuType == 400250) {
                FileOperationHelperBase fileOperationHelper = new FileOperationHelperBase(this, null);
                fileOperationHelper.showFileProperty(fileEntity);
            }
        }
    }

    @Override
    public void onItemMoreClick(WarehouseFile file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 6466, new Class[]{WarehouseFile.class}, Void.TYPE).isSupported) {
            return;
        }
        this.currentFile = file;
        Intent intent = new Intent(this, WarehouseMenuActivity.class);
        // The file is sent as a FileEntity under the key that WarehouseMenuActivity reads back
        // with getSerializableExtra.
        intent.putExtra("box_intent_pull_down_menu_data", WarehouseFileConverter.toFileEntity(this.currentFile));
        startActivityForResult(intent, 1);
        // Both animations are set to 0, so the menu opens without a transition.
        overridePendingTransition(0, 0);
    }

    private void deleteCheckedFiles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Gathers the ids of all checked files in the adapter. The delete button is enabled only
        // when updateSelectionState counts at least one checked file.
        List<Long> ids = new ArrayList<>();
        for (WarehouseFile file : adapter.getCheckedFiles()) {
            ids.add(file.id);
        }
        MixShareRequests.deleteWarehouseFiles(ids, new MixShareRequests.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onDeleted(JSONObject object) {
                if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 6485, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.getInstance().showToastShort(R.string.delete_success);
                // After a successful delete the whole list is fetched again instead of rows being
                // removed locally. The reload then refreshes the title and buttons through
                // updateSelectionState.
                loadFiles();
            }

            @Override
            public void onSuccess(Object result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6487, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The reply is cast to JSONObject; any other type would throw ClassCastException
                // here.
                onDeleted((JSONObject) result);
            }

            @Override
            public void onError(String errorMessage) {
                if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 6486, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.getInstance().showToastShort(errorMessage);
            }
        });
    }

    private void loadFiles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MixShareRequests.getWarehouseList(new MixShareRequests.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onListLoaded(GetWarehouseListResponse parameters) {
                if (PatchProxy.proxy(new Object[]{parameters}, this, changeQuickRedirect, false, 6482, new Class[]{GetWarehouseListResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Example: a reply with 10 files leaves adapter.getCount() at 10 for the title
                // that updateSelectionState builds next.
                List<WarehouseFile> files = parameters.files;
                adapter.replaceFiles(files);
                adapter.notifyDataSetChanged();
                // The counts can change with a new list, so the title, buttons and select-all box
                // are recomputed after every load.
                updateSelectionState();
            }

            @Override
            public void onSuccess(Object result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6484, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The reply is cast to GetWarehouseListResponse; any other type would throw
                // ClassCastException here.
                onListLoaded((GetWarehouseListResponse) result);
            }

            @Override
            public void onError(String errorMessage) {
                if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 6483, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.getInstance().showToastShort(errorMessage);
            }
        });
    }


    private void updateSelectionState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6470, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<WarehouseFile> checkedFiles = adapter.getCheckedFiles();
        int fileCount = adapter.getCount();
        int selectedCount = checkedFiles.size();
        // Example: with 3 of 10 files checked, the title is built from warehouse_count_selected
        // with 3 and 10, and OK and delete are enabled. With none checked, warehouse_count gets 10
        // and both buttons are disabled.
        if (selectedCount > 0) {
            binding.titleBar.setTitle(getString(R.string.warehouse_count_selected, selectedCount, fileCount));
            binding.okButton.setEnabled(true);
            binding.deleteButton.setEnabled(true);
        } else {
            binding.titleBar.setTitle(getString(R.string.warehouse_count, adapter.getCount()));
            binding.okButton.setEnabled(false);
            binding.deleteButton.setEnabled(false);
        }
        // The select-all box is ticked only when the list is non-empty and every item is checked.
        // For example, 0 files leaves it unticked, 9 of 10 leaves it unticked, and 10 of 10 ticks
        // it.
        binding.selectAllCheckBox.setChecked(fileCount != 0 && selectedCount != 0 && selectedCount == fileCount);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter calls onItemMoreClick on this activity when a row's more button is tapped.
        adapter.setListener(this);
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6476, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                WarehouseActivity.this.finish();
            }
        });
        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6477, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An XOR with true flips selection mode, and notifyDataSetChanged then redraws the
                // rows for the new mode.
                adapter.selectionMode ^= true;
                adapter.notifyDataSetChanged();
                // In selection mode the delete button replaces OK, and the right text reads
                // "complete". When selection mode is left, OK follows the mix share preference
                // again and the text goes back to "manage".
                if (adapter.selectionMode) {
                    binding.deleteButton.setVisibility(View.VISIBLE);
                    binding.okButton.setVisibility(View.GONE);
                    binding.titleBar.setRightText(getString(R.string.warehouse_complete));
                } else {
                    binding.deleteButton.setVisibility(View.GONE);
                    binding.okButton.setVisibility(PreferenceStore.getInstance().isMixShare(ContextBase.userId) ? View.VISIBLE : View.GONE);
                    binding.titleBar.setRightText(getString(R.string.warehouse_manage));
                }
                updateSelectionState();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 6478, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                WarehouseFile file = (WarehouseFile) parent.getAdapter().getItem(position);
                // In selection mode any row toggles. Outside it, only rows whose file is not
                // marked deleted toggle, so deleted files can be picked only while managing.
                if (adapter.selectionMode || !file.deleted) {
                    file.checked ^= true;
                    adapter.notifyDataSetChanged();
                    updateSelectionState();
                }
            }
        });
        binding.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6479, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The box has already changed its own state by the time the click fires, so that
                // new state is applied to every row through setAllChecked.
                boolean checked = binding.selectAllCheckBox.isChecked();
                adapter.setAllChecked(checked);
                adapter.notifyDataSetChanged();
                updateSelectionState();
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6480, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The activity is finished before the checked files are bundled and the create
                // screen is opened.
                WarehouseActivity.this.finish();

                Bundle bundle = new Bundle();
                // The cast needs the list returned by getCheckedFiles to be Serializable at
                // runtime, or it throws ClassCastException.
                bundle.putSerializable("from_filelist", (Serializable) adapter.getCheckedFiles());
                bundle.putString("operation_type", "create");
                bundle.putInt("create_from", 2);

                Navigator.openMixShareCreateLink((Context) WarehouseActivity.this, bundle);
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6481, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Deletion starts at once, with no confirmation step.
                deleteCheckedFiles();
            }
        });
    }
}
