/*
 * Shows a list of AssignModel entries passed in through the intent and lets the user search them
 * by name, tick rows one by one or all at once, and remove the ticked rows with the OK button.
 * Pressing back returns the remaining entries as the activity result. Three lists are shared:
 * destineList holds every entry, filteredList holds the current search results, and selectedList
 * holds the ticked rows. The searching flag decides whether row positions and the check-all box
 * refer to filteredList or destineList. refreshList swaps the shown list and always clears the
 * selection. When opened from approval, a different title is shown and the bottom layout is
 * hidden.
 */
package com.zalsatec.sharelinkmodule.controller.selectuser;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.link.AssignModel;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.controller.selectuser.adapter.DestineManageAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @类说明 : 预指派名单管理页
 */
public class DestineManageActivity extends BaseActivity {
    /**
     * Passed to the PatchProxy.proxy call at the top of each method below; a method returns at
     * once when that call reports the invocation as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleBar titleBar;
    private EditText searchInput;
    private CheckBox checkAll;
    private TextView selectNumText;
    private ListView listView;
    private LinearLayout bottomLayout;
    private Button okButton;
    private RelativeLayout emptyView;
    private DestineManageAdapter adapter;

    /**
     * Read from the intent in onCreate; the OK button removes entries from it, and back returns
     * what is left.
     */
    private List<AssignModel> destineList = new ArrayList<>();
    /**
     * Ticked entries; the adapter matches them to rows only by targetName, through
     * syncSelectionToAdapter.
     */
    private List<AssignModel> selectedList = new ArrayList<>();
    /**
     * Result of the last filterList call; it is only read while searching is true.
     */
    private List<AssignModel> filteredList = new ArrayList<>();

    /**
     * True while the search box holds text; it selects which list positions, check-all and counts
     * refer to.
     */
    private boolean searching = false;
    private boolean fromApprove = false;

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While searching, back only leaves search mode and restores the full list. setText("")
        // also fires onTextChanged with empty text, which refreshes the list once more.
        if (searching) {
            refreshList(destineList);
            searching = false;
            searchInput.clearFocus();
            searchInput.setText("");
        } else {
            Intent intent = new Intent();
            // destineList came from getSerializableExtra, so it can be put back as a Serializable
            // extra.
            intent.putExtra("returnList", (Serializable) destineList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7766, new Class[]{Bundle.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destine_manege);
        destineList = (List<AssignModel>) getIntent().getSerializableExtra("destine_info");
        // Defaults to false; it picks the adapter mode and the title, and whether the bottom
        // layout shows.
        fromApprove = getIntent().getBooleanExtra("destine_from_approve", false);
        // The adapter must exist before initViews, which attaches it to the list view. Views
        // must be bound before setListeners adds listeners to them.
        adapter = new DestineManageAdapter(this, fromApprove);
        initViews();
        setListeners();
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 7780, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                AssignModel assignModel = new AssignModel();
                // position indexes the list the adapter currently shows, which is filteredList
                // during a search.
                if (searching) {
                    assignModel = filteredList.get(position);
                } else {
                    assignModel = destineList.get(position);
                }
                // The row's own checkbox is toggled first, and its new state decides whether to
                // add or remove.
                CheckBox checkBox = view.findViewById(R.id.cb_file_check);
                checkBox.toggle();
                if (checkBox.isChecked()) {
                    selectedList.add(assignModel);
                    syncSelectionToAdapter();
                } else {
                    // Removes every selected entry with the clicked targetName; i-- rechecks the
                    // index after the shift. Example: names [A, B, A] with A unticked: index 0 is
                    // removed, i returns to 0 and reads B, then A at index 1 is removed, leaving
                    // [B].
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (TextUtils.equals(selectedList.get(i).targetName, assignModel.targetName)) {
                            selectedList.remove(i);
                            i--;
                        }
                    }
                    syncSelectionToAdapter();
                }
                // Keeps check-all, the OK button's enabled state and the counter in line with
                // selectedList.
                updateCheckState();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7781, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Matching is by name, so every destineList entry that shares a targetName with
                // any selected entry is removed, not only the ticked object.
                for (int i = 0; i < selectedList.size(); i++) {
                    String targetName = selectedList.get(i).targetName;
                    for (int j = 0; j < destineList.size(); j++) {
                        if (TextUtils.equals(destineList.get(j).targetName, targetName)) {
                            destineList.remove(j);
                            j--;
                        }
                    }
                }
                selectedList.clear();
                updateEmptyView();
                // After removal in search mode, the full list is shown and search mode is left.
                // Clearing the text fires onTextChanged again, which refreshes once more.
                if (searching) {
                    refreshList(destineList);
                    searching = false;
                    searchInput.clearFocus();
                    searchInput.setText("");
                } else {
                    refreshList(destineList);
                }
            }
        });
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7782, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // In search mode, select-all covers only the filtered rows.
                if (searching) {
                    if (isChecked) {
                        selectedList.clear();
                        selectedList.addAll(filteredList);
                    } else if (selectedList.size() == filteredList.size()) {
                        selectedList.clear();
                    }
                } else {
                    if (isChecked) {
                        selectedList.clear();
                        selectedList.addAll(destineList);
                    } else if (selectedList.size() == destineList.size()) {
                        selectedList.clear();
                    }
                }
                syncSelectionToAdapter();
                // setCheckedMap alone does not redraw the rows, so the list is told to rebind.
                adapter.notifyDataSetChanged();
                updateCheckState();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 7783, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Each change with non-empty text refilters from the full destineList, not from
                // the previous results.
                if (!TextUtils.isEmpty(s.toString())) {
                    searching = true;
                    filterList(s.toString());
                } else {
                    // Emptying the box returns to the full list and drops the selection, since
                    // refreshList clears it.
                    refreshList(destineList);
                    searching = false;
                    searchInput.clearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7784, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView = findViewById(R.id.lv_list);
        titleBar = findViewById(R.id.title);
        searchInput = findViewById(R.id.et_searchname);
        checkAll = findViewById(R.id.cb_checkall);
        selectNumText = findViewById(R.id.tv_select_num);
        okButton = findViewById(R.id.btn_ok);
        bottomLayout = findViewById(R.id.bottom);
        // The adapter is still empty here; refreshList at the end gives it its items.
        listView.setAdapter(adapter);
        // In approval mode the bottom layout is hidden and the left title button shows an icon
        // instead of the cancel text.
        if (fromApprove) {
            titleBar.setTitle(getString(R.string.text_title_verify_manege));
            titleBar.setLeftIcon(R.drawable.icon_check_back);
            bottomLayout.setVisibility(View.GONE);
        } else {
            titleBar.setTitle(getString(R.string.text_title_destine_manege));
            titleBar.setLeftText(getString(R.string.cancel));
        }
        emptyView = findViewById(R.id.empty_view);
        refreshList(destineList);
    }

    private void updateCheckState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (searching) {
            // The size check keeps the box unchecked for an empty list. Without it, 0 selected out
            // of 0 rows would count as all selected.
            if (selectedList.size() == filteredList.size() && filteredList.size() != 0) {
                checkAll.setChecked(true);
            } else {
                checkAll.setChecked(false);
            }
        } else {
            if (selectedList.size() == destineList.size() && destineList.size() != 0) {
                checkAll.setChecked(true);
            } else {
                checkAll.setChecked(false);
            }
        }
        // OK can only be pressed while at least one row is ticked.
        if (selectedList.size() > 0) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
        // The counter string is formatted with the number of selected entries.
        selectNumText.setText(getString(R.string.text_destine_nanagersise, selectedList.size()));
    }

    private void updateEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Depends only on destineList, so an empty search result still shows the list view.
        if (destineList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void syncSelectionToAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keys are targetName, so rows that share a name always show the same checked state.
        HashMap<String, Boolean> selectionMap = new HashMap<>();
        for (AssignModel model : selectedList) {
            selectionMap.put(model.targetName, true);
        }
        adapter.setCheckedMap(selectionMap);
    }

    private void filterList(String filterStr) {
        if (PatchProxy.proxy(new Object[]{filterStr}, this, changeQuickRedirect, false, 7769, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        List<AssignModel> filteredResult = new ArrayList<>();
        for (AssignModel model : destineList) {
            // Case-sensitive substring match: "an" matches "Jan" but not "ANNA".
            if (model.targetName.contains(filterStr)) {
                filteredResult.add(model);
            }
        }
        // Stored so that item clicks and check-all index the same list the adapter shows.
        filteredList = filteredResult;
        refreshList(filteredResult);
    }

    private void refreshList(List<AssignModel> modelList) {
        if (PatchProxy.proxy(new Object[]{modelList}, this, changeQuickRedirect, false, 7772, new Class[]{List.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Each change of the shown list drops the selection, so typing, clearing the search or
        // removing entries all leave nothing ticked.
        selectedList.clear();
        syncSelectionToAdapter();
        adapter.setItems(modelList);
        adapter.notifyDataSetChanged();
        updateCheckState();
    }
}
