/*
 * Searches the user's share items by keyword and shows them in a paged list with a count header. A
 * search from the search box resets paging and calls loadList, which asks for 50 rows per page and
 * appends them in handleListResponse. Scrolling to the last row while loadedCount is below the
 * server total asks for the next page. Tapping a row opens its detail screen, while a row's more
 * button stores the row in selectedItem and opens a menu activity with request code 1.
 * onActivityResult reads the chosen action and, acting on selectedItem, copies the link, opens the
 * edit flow, changes the status or deletes the item.
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.commonview.CustomSearchEditText;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.api.request.model.ManageListRequestModel;
import com.zalsatec.mixsharemodule.api.response.GetMixShareListResponse;
import com.zalsatec.mixsharemodule.controller2.MixShareState;
import com.zalsatec.mixsharemodule.adapter.MixShareItemAdapter;
import com.zalsatec.mixsharemodule.controller.MixShareRequests;
import com.zalsatec.mixsharemodule.controller.MixShareUtils;
import com.zalsatec.mixsharemodule.databinding.SearchListBinding;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.zalsatec.mixsharemodule.model.MixShareDetails;
import com.zalsatec.mixsharemodule.model.MixShareItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MixShareSearchActivity extends BaseActivity implements MixShareItemAdapter.OnItemMoreClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchListBinding binding;
    private MixShareItemAdapter adapter;
    /**
     * 1-based page number sent with each request; the scroll listener raises it before a load,
     * loadList's onError lowers it again, and a new search resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Text of the last search; sent with every page request and shown, quoted, in the count
     * header.
     */
    private String keyword;
    private ListView listView;
    private TextView countInfoView;
    /**
     * Total match count from the newest list response; compared with loadedCount to decide whether
     * another page exists.
     */
    private long totalCount;
    /**
     * Rows appended since the last search; e.g. with a total of 120 and pages of 50, paging stops
     * after the third page, once this reaches 120.
     */
    private int loadedCount;
    /**
     * Row whose menu was opened last; every menu action in onActivityResult, and the delete
     * callback, act on this item.
     */
    private MixShareItem selectedItem;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When PatchProxy reports the call as supported, the method returns without running the
        // body below; the same guard heads most methods in this file.
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6434, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the menu started with request code 1 in onItemMoreClick is handled, and a result
        // that carries no Intent is ignored.
        if (requestCode != 1 || data == null) {
            return;
        }
        // -1 is the fallback when the result has no action type; it matches none of the branches,
        // so nothing happens.
        int mixShareOperateType = data.getIntExtra("box_intent_pull_down_menu_type", -1);
        // Each branch acts on selectedItem: copy its URL and password, open the edit flow, set
        // status 0 or 1 through changeDeliveryStatus, or delete it.
        if (mixShareOperateType == 400290) {
            MixShareUtils.copyLinkInfo(this, this.selectedItem.deliveryUrl, this.selectedItem.password, false);
        } else if (mixShareOperateType == 400300) {
            openEditLink(this.selectedItem.deliveryId);
        } else if (mixShareOperateType == 400310) {
            changeDeliveryStatus(this.selectedItem.deliveryId, 0);
        } else if (mixShareOperateType == 400320) {
            changeDeliveryStatus(this.selectedItem.deliveryId, 1);
        } else if (mixShareOperateType == 400330) {
            deleteSelectedItem();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6432, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; the views used below are reached through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mixshare_search);
        statusBarTintColor(this, Color.WHITE);
        // This must run before setListeners, because that method uses the adapter and listView
        // created here.
        initViews();
        setListeners();
    }

    @Override
    public void onItemMoreClick(MixShareItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6433, new Class[]{MixShareItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept so onActivityResult and deleteSelectedItem know which row the menu result applies
        // to.
        this.selectedItem = item;
        // The item goes into the Intent as an extra, so MixShareItem has to be storable in an
        // Intent.
        Intent intent = new Intent(this, MixShareListMenuActivity.class);
        intent.putExtra("box_intent_pull_down_menu_data", item);
        startActivityForResult(intent, 1);
        // Passing 0 for both animations opens the menu with no transition.
        overridePendingTransition(0, 0);
    }


    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends each row's more-button click to onItemMoreClick.
        adapter.setListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 6442, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Load the next page once the list has stopped at its last item and more results remain
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && totalCount > loadedCount) {
                    // e.g. total 120 with 50 loaded: pageIndex goes from 1 to 2 and loadList
                    // appends rows 51 to 100; if that load fails, onError sets pageIndex back to 1
                    // so the next scroll asks for page 2 again.
                    pageIndex++;
                    loadList();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });



        binding.searchEditText.setSearchListener(new CustomSearchEditText.SearchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void clean() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6444, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Empties the rows and the count text but leaves keyword, pageIndex and
                // loadedCount alone; search resets those itself.
                adapter.clear();
                countInfoView.setText("");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void close() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6445, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Closing the search box leaves the whole screen.
                finish();
            }

            @Override
            public void search(String searchValue) {
                if (PatchProxy.proxy(new Object[]{searchValue}, this, changeQuickRedirect, false, 6443, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // clean() runs first so the old rows are gone before page 1 for the new keyword is
                // appended; loadedCount is zeroed so the scroll check counts only the new rows
                // against the new total.
                clean();
                keyword = searchValue;
                pageIndex = 1;
                loadedCount = 0;
                loadList();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 6446, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // The item is read through parent's adapter, whose positions match the clicked
                // position; with a header added to the list, those positions differ from the field
                // adapter's indexes.
                MixShareItem item = (MixShareItem) parent.getAdapter().getItem(position);
                Intent intent = new Intent(MixShareSearchActivity.this, MixShareDetailActivity.class);
                intent.putExtra("mixshare_delivery", item);
                startActivity(intent);
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Header row that shows the match count; countInfoView keeps its text view so clean() and
        // the list callback can set the text.
        RelativeLayout searchHeader = (RelativeLayout) View.inflate(this, R.layout.layout_search_header_mixshare, null);
        countInfoView = searchHeader.findViewById(R.id.tv_count_info);
        binding.refreshListView.addHeaderView(searchHeader);
        // Pull-to-refresh is off; more rows come only from the scroll listener.
        binding.refreshListView.setPullToRefreshEnabled(false);
        // Inner ListView of the refresh widget; setListeners attaches the scroll and click
        // listeners to it.
        listView = binding.refreshListView.getRefreshableView();
        adapter = new MixShareItemAdapter(this);
        binding.refreshListView.setAdapter(adapter);
        // Hidden until the first response; handleListResponse then shows either this list or the
        // empty view.
        binding.refreshListView.setVisibility(View.GONE);
    }

    private void loadList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ManageListRequestModel requestModel = new ManageListRequestModel();
        requestModel.pageIndex = pageIndex;
        // Up to 50 rows per page; expired and status are both sent as -1 along with the keyword.
        requestModel.pageSize = 50;
        requestModel.expired = -1;
        requestModel.keyword = keyword;
        requestModel.status = -1;
        // The progress shown here is dismissed both in handleListResponse and in onError.
        showProgress();
        MixShareRequests.getManageList(requestModel, new MixShareRequests.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6449, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleListResponse((GetMixShareListResponse) response);
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6448, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
                binding.refreshListView.completeRefresh();
                // Undoes the scroll listener's increment so the failed page is asked for again
                // next time; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ContextBase.getInstance().showToastShort(msg);
            }

            public void handleListResponse(GetMixShareListResponse listResponse) {
                if (PatchProxy.proxy(new Object[]{listResponse}, this, changeQuickRedirect, false, 6447, new Class[]{GetMixShareListResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
                // totalCount is overwritten by each response, so the scroll check always uses the
                // newest total.
                totalCount = listResponse.total;
                // With a positive total the page's rows are appended and counted in loadedCount;
                // with a total of 0 the adapter is cleared, e.g. a keyword that matches nothing
                // ends on the empty view.
                if (totalCount > 0) {
                    List<MixShareItem> items = listResponse.list;
                    loadedCount += items.size();
                    adapter.addItems(items);
                } else {
                    adapter.clear();
                }

                // The adapter's contents, not this response, choose the view, so a later page with
                // no rows still leaves the earlier rows shown.
                if (adapter.isEmpty()) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.refreshListView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.refreshListView.setVisibility(View.VISIBLE);
                    // The header shows the quoted keyword and the number of rows loaded so far,
                    // which can be lower than totalCount.
                    countInfoView.setText(getString(R.string.allsearch_header_info, "'" + "'" + keyword + "'" + "'", adapter.getCount()));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void deleteSelectedItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The delete request takes a list of ids; here it holds only the selected item's id.
        List<Long> deliveryIds = new ArrayList<>();
        deliveryIds.add(selectedItem.deliveryId);
        MixShareRequests.deleteManageItems(this, deliveryIds, new MixShareRequests.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6453, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The row is removed locally only after the request succeeds; on error the list
                // stays as it is and only the message is shown.
                adapter.removeItem(selectedItem);
                adapter.notifyDataSetChanged();
                ContextBase.getInstance().showToastShort(R.string.mixshare_toast_delete_successfully);
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6454, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.getInstance().showToastShort(msg);
            }
        });
    }

    private void changeDeliveryStatus(long id, int status) {
        if (PatchProxy.proxy(new Object[]{new Long(id), new Integer(status)}, this, changeQuickRedirect, false, 6438, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the id and target status along with this activity; the callbacks below update the
        // row or show the error message.
        MixShareRequests.updateStatusWithConfirm(this, id, status, new MixShareRequests.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6452, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleItemResponse((MixShareItem) response);
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 6451, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.getInstance().showToastShort(msg);
            }

            public void handleItemResponse(MixShareItem item) {
                if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6450, new Class[]{MixShareItem.class}, Void.TYPE).isSupported) {
                    return;
                }
                // status is the value passed in: 1 shows the restart toast, anything else (the
                // menu passes 0) shows the stop toast.
                if (status == 1) {
                    ContextBase.getInstance().showToastShort(R.string.mixshare_toast_restart_successfully);
                } else {
                    ContextBase.getInstance().showToastShort(R.string.mixshare_toast_stop_successfully);
                }
                // The returned item replaces its row so the new status shows without reloading the
                // list.
                adapter.updateItem(item);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void openEditLink(long id) {
        if (PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 6440, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fetches the full details first; whether editing goes ahead depends on the files they
        // list.
        MixShareRequests.getDetail(id, new MixShareRequests.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6456, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleDetailsResponse((MixShareDetails) response);
            }

            @Override
            public void onError(String msg) {
                ContextBase.getInstance().showToastShort(msg);
            }

            public void handleDetailsResponse(MixShareDetails details) {
                if (PatchProxy.proxy(new Object[]{details}, this, changeQuickRedirect, false, 6455, new Class[]{MixShareDetails.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A link that contains a file under approval cannot be edited
                boolean hasApproval = false;
                // The loop stops at the first file with approval == 1; e.g. approvals 0, 1, 0 stop
                // at the second file and block editing.
                for (MixShareDetailFile file : details.files) {
                    if (file.approval == 1) {
                        hasApproval = true;
                        break;
                    }
                }
                if (hasApproval) {
                    // The dialog's callback does nothing, so dismissing it leaves the user on the
                    // search list.
                    Dialogs.showKnownDialog(MixShareSearchActivity.this, MixShareSearchActivity.this.getString(R.string.text_cannot_edit_reason), new Dialogs.KnownCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onKnown() {

                        }
                    });
                } else {
                    // needPassword is only ever set to true here, when the details carry a
                    // non-empty password.
                    if (!TextUtils.isEmpty(details.password)) {
                        details.needPassword = true;
                    }
                    Intent intent = new Intent(MixShareSearchActivity.this, MixShareCreateLinkActivity.class);
                    Bundle bundle = new Bundle();
                    // The details travel through the static MixShareState.details, not the Intent;
                    // only "edit" and the link name go into the extras.
                    MixShareState.details = details;
                    bundle.putString("operation_type", "edit");
                    bundle.putString("linkname", details.name);
                    intent.putExtras(bundle);
                    MixShareSearchActivity.this.startActivity(intent);
                }
            }
        });
    }
}
