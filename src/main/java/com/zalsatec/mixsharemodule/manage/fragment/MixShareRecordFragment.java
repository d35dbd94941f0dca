/*
 * Lists the user's share links for one expiry value, paging them from
 * MixShareRequests.getManageList into a MixShareItemAdapter. Every loadList sends the current
 * expired, so setExpired has to come before onCreateView for the first page to use it. reload
 * resets the paging state (pageIndex, loadedCount, loading, totalCount), and the scroll listener
 * advances it. A filter change or a deletion reloads from page 1, while a status change updates
 * its one row in place. Selection mode lives in the adapter, and updateEditBar keeps the delete
 * button and select-all box in step with it; row menu actions come back through onActivityResult
 * and act on selectedItem.
 */
package com.zalsatec.mixsharemodule.manage.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.adapter.MixShareItemAdapter;
import com.zalsatec.mixsharemodule.api.request.model.ManageListRequestModel;
import com.zalsatec.mixsharemodule.api.response.GetMixShareListResponse;
import com.zalsatec.mixsharemodule.controller.MixShareRequests;
import com.zalsatec.mixsharemodule.controller.MixShareUtils;
import com.zalsatec.mixsharemodule.controller2.MixShareState;
import com.zalsatec.mixsharemodule.databinding.ListEditBinding;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.zalsatec.mixsharemodule.model.MixShareDetails;
import com.zalsatec.mixsharemodule.model.MixShareItem;
import com.zalsatec.mixsharemodule.ui.activity.MixShareCreateLinkActivity;
import com.zalsatec.mixsharemodule.ui.activity.MixShareDetailActivity;
import com.zalsatec.mixsharemodule.ui.activity.MixShareListMenuActivity;
import com.zalsatec.mixsharemodule.ui.activity.MixShareSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the multi-file share screen: the user's links that are still valid (expired 1) or
 * expired (0), 50 a page, loaded further as the list is scrolled to its end. A filter narrows them
 * to active or stopped links; a long press starts selecting links to delete; each row's menu
 * copies, edits, stops, restarts or deletes its link (the menu's result reaches this fragment
 * through MixShareActivity, request code 1).
 */
public class MixShareRecordFragment extends Fragment implements MixShareItemAdapter.OnItemMoreClickListener {
    private static final int PAGE_SIZE = 50;
    /** The status filter choices in their dialog order: all, active (1), stopped (0). */
    private static final int[] STATUS_FILTERS = {-1, 1, 0};

    private ListEditBinding binding;
    private MixShareItemAdapter adapter;
    /**
     * Sent as the request's expired value; it stays 0 until setExpired is called.
     */
    private int expired;
    /**
     * -1 means no status filter; otherwise it holds one of the STATUS_FILTERS values and is sent
     * as the request's status.
     */
    private int status = -1;
    /**
     * 1-based number of the last page asked for.
     */
    private int pageIndex = 1;
    /**
     * totalCount is the server's total and loadedCount the rows received so far; more pages load
     * while loadedCount is below totalCount. With a total of 120, pages of 50, 50 and 20 arrive,
     * after which 120 > 120 fails and scrolling loads nothing more.
     */
    private long totalCount;
    private int loadedCount;
    /**
     * True while a page request is in flight, so a second one is not started.
     */
    private boolean loading;
    /**
     * Row whose menu was opened last; onActivityResult acts on it, so it has to be set before the
     * menu's result arrives.
     */
    private MixShareItem selectedItem;

    public void setExpired(int expired) {
        this.expired = expired;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mixshare_record, container, false);
        adapter = new MixShareItemAdapter(getActivity());
        adapter.setListener(this);
        binding.refreshListView.setPullToRefreshEnabled(false);
        binding.refreshListView.setAdapter(adapter);
        binding.editBar.setVisibility(View.GONE);
        ListView listView = binding.refreshListView.getRefreshableView();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The loading check keeps a second idle event, arriving before the page returns,
                // from skipping a page number.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && totalCount > loadedCount && !loading) {
                    pageIndex++;
                    loadList();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through parent.getAdapter(), so the position is resolved by the
                // adapter the ListView actually holds.
                MixShareItem item = (MixShareItem) parent.getAdapter().getItem(position);
                if (adapter.isSelectMode()) {
                    // In selection mode a tap toggles the row's check instead of opening the
                    // detail screen.
                    item.checked = !item.checked;
                    adapter.notifyDataSetChanged();
                    updateEditBar();
                    return;
                }
                Intent intent = new Intent(getActivity(), MixShareDetailActivity.class);
                intent.putExtra("mixshare_delivery", item);
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // While already selecting, a long press does nothing of its own.
                if (adapter.isSelectMode()) {
                    return false;
                }
                // Selection mode is turned on first, then the pressed row is checked so the
                // selection starts with it.
                setSelectMode(true);
                ((MixShareItem) parent.getAdapter().getItem(position)).checked = true;
                adapter.notifyDataSetChanged();
                updateEditBar();
                return true;
            }
        });
        binding.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the box's new state to every row.
                adapter.setAllChecked(binding.selectAllCheckBox.isChecked());
                adapter.notifyDataSetChanged();
                updateEditBar();
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects each checked row's deliveryId; deleteLinks ignores an empty list, so
                // nothing is sent when no row is checked.
                List<Long> ids = new ArrayList<>();
                for (MixShareItem item : adapter.getCheckedItems()) {
                    ids.add(item.deliveryId);
                }
                deleteLinks(ids);
            }
        });
        // The first page loads as soon as the view exists.
        reload();
        return binding.getRoot();
    }

    /** Opens the search over all of the user's links. */
    public void openSearch() {
        startActivity(new Intent(getActivity(), MixShareSearchActivity.class));
    }

    /** Lets the user show all links, only active ones or only stopped ones. */
    public void showFilterDialog() {
        String[] choices = {getString(R.string.mixshare_filter_all), getString(R.string.text_status_exit), getString(R.string.mixshare_link_status_stop)};
        // Preselects the choice whose value equals status, e.g. status 0 matches index 2; status
        // only ever takes values from STATUS_FILTERS, so a match is always found.
        int checked = 0;
        for (int i = 0; i < STATUS_FILTERS.length; i++) {
            if (STATUS_FILTERS[i] == status) {
                checked = i;
            }
        }
        new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(choices, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which indexes choices and STATUS_FILTERS in the same order; a new filter
                        // restarts paging from page 1.
                        status = STATUS_FILTERS[which];
                        reload();
                    }
                })
                .show();
    }

    /** Shows all links again when a filter was set. */
    public void resetFilter() {
        // Sends a request only when a filter was actually set.
        if (status != -1) {
            status = -1;
            reload();
        }
    }

    public void setSelectMode(boolean selectMode) {
        // Before onCreateView has run, adapter is null and the call does nothing; binding is
        // assigned just before adapter, so it exists whenever adapter does.
        if (adapter == null) {
            return;
        }
        adapter.setSelectMode(selectMode);
        adapter.notifyDataSetChanged();
        binding.editBar.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        updateEditBar();
    }

    /** Back leaves selection first; otherwise it closes the screen. */
    public void onBackPressed() {
        if (adapter != null && adapter.isSelectMode()) {
            setSelectMode(false);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onItemMoreClick(MixShareItem item) {
        selectedItem = item;
        Intent intent = new Intent(getActivity(), MixShareListMenuActivity.class);
        intent.putExtra("box_intent_pull_down_menu_data", item);
        // The menu is started on the activity, so its result goes to the activity rather than
        // straight to this fragment; zero animations make the menu appear without a transition.
        getActivity().startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a menu closed without data, and a result that arrives when
        // no row was recorded.
        if (requestCode != 1 || data == null || selectedItem == null) {
            return;
        }
        // -1 when the extra is missing, which matches no branch, so nothing happens.
        int type = data.getIntExtra("box_intent_pull_down_menu_type", -1);
        if (type == 400290) {
            MixShareUtils.copyLinkInfo(getActivity(), selectedItem.deliveryUrl, selectedItem.password, false);
        } else if (type == 400300) {
            openEditLink(selectedItem.deliveryId);
        } else if (type == 400310 || type == 400320) {
            // Type 400320 sends status 1 and type 400310 sends status 0; the same value also picks
            // the success toast.
            final int newStatus = type == 400320 ? 1 : 0;
            MixShareRequests.updateStatusWithConfirm(getActivity(), selectedItem.deliveryId, newStatus, new MixShareRequests.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    ContextBase.getInstance().showToastShort(newStatus == 1 ? R.string.mixshare_toast_restart_successfully : R.string.mixshare_toast_stop_successfully);
                    // The returned item is handed to the adapter's updateItem and the list
                    // redrawn, without reloading any pages.
                    adapter.updateItem((MixShareItem) result);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String msg) {
                    ContextBase.getInstance().showToastShort(msg);
                }
            });
        } else if (type == 400330) {
            List<Long> ids = new ArrayList<>();
            ids.add(selectedItem.deliveryId);
            deleteLinks(ids);
        }
    }

    /**
     * Restarts paging from page 1 with an empty list; totalCount keeps its old value until the
     * first response overwrites it.
     */
    private void reload() {
        pageIndex = 1;
        loadedCount = 0;
        adapter.clear();
        adapter.notifyDataSetChanged();
        loadList();
    }

    private void loadList() {
        // Set before the request is sent, so the scroll listener cannot start another page until a
        // callback clears it.
        loading = true;
        ManageListRequestModel model = new ManageListRequestModel();
        model.pageIndex = pageIndex;
        model.pageSize = PAGE_SIZE;
        model.expired = expired;
        model.status = status;
        MixShareRequests.getManageList(model, new MixShareRequests.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                loading = false;
                GetMixShareListResponse response = (GetMixShareListResponse) result;
                // total is replaced on every page, so a count that changed on the server applies
                // from the next scroll check.
                totalCount = response.total;
                // A null list adds nothing but still redraws the list and the empty state.
                if (response.list != null) {
                    loadedCount += response.list.size();
                    adapter.addItems(response.list);
                }
                adapter.notifyDataSetChanged();
                binding.emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String msg) {
                loading = false;
                // Undoes the scroll listener's increment, so the next scroll asks for the same
                // failed page again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ContextBase.getInstance().showToastShort(msg);
            }
        });
    }

    private void deleteLinks(List<Long> ids) {
        // An empty list sends no request.
        if (ids.isEmpty()) {
            return;
        }
        MixShareRequests.deleteManageItems(getActivity(), ids, new MixShareRequests.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ContextBase.getInstance().showToastShort(R.string.mixshare_toast_delete_successfully);
                // After a deletion, selection ends and the list reloads from page 1, so the shown
                // pages match the server.
                setSelectMode(false);
                reload();
            }

            @Override
            public void onError(String msg) {
                ContextBase.getInstance().showToastShort(msg);
            }
        });
    }

    /** A link holding a file under approval cannot be edited; otherwise the editor opens on it. */
    private void openEditLink(long deliveryId) {
        MixShareRequests.getDetail(deliveryId, new MixShareRequests.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                MixShareDetails details = (MixShareDetails) result;
                // Stops at the first file with approval 1: the dialog shows the reason and the
                // editor is not opened.
                for (MixShareDetailFile file : details.files) {
                    if (file.approval == 1) {
                        Dialogs.showKnownDialog(getActivity(), getString(R.string.text_cannot_edit_reason), new Dialogs.KnownCallback() {
                            @Override
                            public void onKnown() {
                            }
                        });
                        return;
                    }
                }
                // needPassword is set only when the password is non-empty; an empty or null
                // password leaves the value as it came.
                if (!TextUtils.isEmpty(details.password)) {
                    details.needPassword = true;
                }
                // The details reach the editor through the shared MixShareState.details rather
                // than the intent, so this has to be set before the editor starts; the bundle
                // carries only the operation type and the name.
                MixShareState.details = details;
                Intent intent = new Intent(getActivity(), MixShareCreateLinkActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("operation_type", "edit");
                bundle.putString("linkname", details.name);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                ContextBase.getInstance().showToastShort(msg);
            }
        });
    }

    private void updateEditBar() {
        // Delete is enabled once at least one row is checked, and the select-all box is ticked
        // only when every row is checked, so an empty list leaves it clear. For example, 3 of 5
        // rows checked enables delete and leaves the box clear.
        int checked = adapter.getCheckedItems().size();
        binding.deleteButton.setEnabled(checked > 0);
        binding.selectAllCheckBox.setChecked(checked > 0 && checked == adapter.getCount());
    }
}
