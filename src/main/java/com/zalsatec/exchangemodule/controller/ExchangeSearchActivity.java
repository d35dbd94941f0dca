/*
 * Searches the user's exchange records by a chosen field and lets the user act on one result. The
 * user types a keyword, which showSearchType stores while it resets paging. Tapping one of three
 * field chips then sets searchKeyType and calls loadRecords, which fetches results 50 at a time;
 * scrolling to the last row fetches the next page while totalCount exceeds loadedCount. Tapping a
 * row opens a detail screen, while a row's more button stores currentRecord and opens a menu whose
 * result, handled in onActivityResult, triggers resend or re-extract, receive into a chosen space,
 * or delete, all acting on currentRecord. exchangeType comes from the launching intent and selects
 * sender or receiver filtering, the retry call and the delete wording, and every method first
 * passes through the PatchProxy redirect and returns early when it reports the call as supported.
 */
package com.zalsatec.exchangemodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.exchange.ExchangeRecord;
import com.zalsatec.baselibrary.model.exchange.fastJsonResponseEntry.ExchangeRecordsResponseEntry;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.EmptyView;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.commonview.SearchEditText;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.adapter.ExchangeRecordAdapter;
import com.zalsatec.exchangemodule.api.request.ExchangeTasksGetRequest;
import com.zalsatec.exchangemodule.helper.ExchangeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click, search, item-more and scroll listener, so all of the screen's callbacks
 * land on this one instance and share its fields.
 */
public class ExchangeSearchActivity extends BaseActivity implements View.OnClickListener, SearchEditText.SearchListener, ExchangeRecordAdapter.OnItemMoreClickListener, AbsListView.OnScrollListener {
    /**
     * Shared by every PatchProxy.proxy call in this class, including those in the anonymous
     * callbacks, which resolve this name to the same static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView closeButton;
    private EmptyView emptyView;
    /**
     * Read from the exchange_type extra; stays 0 when the intent has no extras or the extra is
     * absent. 0 filters by sender and uses the send retry, 1 uses the receive retry, and any
     * non-zero value filters by receiver.
     */
    private int exchangeType;
    /**
     * Record whose more menu was opened last; assigned only in onItemMoreClick and read by the
     * retry, save and delete paths, which all dereference it.
     */
    private ExchangeRecord currentRecord;
    /**
     * Copied from currentRecord when its menu opens and handed to the space chooser when the
     * receive action is picked.
     */
    private int sendNamespace;// 记录发出文件容器id
    private LinearLayout typeLayout;
    private TextView contentTypeView;
    private TextView pathTypeView;
    private TextView serialNumberTypeView;
    private RefreshListView refreshListView;
    private ListView listView;
    private ExchangeRecordAdapter recordAdapter;
    private SearchEditText searchEdit;
    private String searchKeyword;
    /**
     * 0 until a chip is tapped, then 1 for content, 2 for path, 3 for serial number; loadRecords
     * turns it into the request parameter name.
     */
    private int searchKeyType;
    /**
     * Total matches the server reports for the current query; compared with loadedCount to decide
     * whether reaching the end should fetch another page.
     */
    private int totalCount;
    /**
     * Page number sent with each request, starting at 1; raised by the scroll handler and lowered
     * again when that request fails.
     */
    private int currentPage = 1;
    /**
     * Sum of the list sizes received since the last showSearchType reset. Example: total 120,
     * after two full pages of 50 this is 100, so one more page is still allowed.
     */
    private int loadedCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the redirect reports this call as supported, the call has already been handled
        // there and the normal body must not run.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5521, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exchange_search);

        // Extras can be null when the activity is started without any, in which case exchangeType
        // keeps its default of 0.
        Bundle ds = getIntent().getExtras();
        if (null != ds)
            exchangeType = ds.getInt("exchange_type");

        // initViews has to come first because setupItemClick uses listView, which initViews
        // assigns.
        initViews();

        setupItemClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5528, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // 4100 is the request code onItemMoreClick uses, so this branch handles the chosen menu
        // action; a missing type yields -1 and falls to default.
        if (requestCode == 4100 && data != null) {
            int menuType = data.getIntExtra("box_intent_pull_down_menu_type", -1);
            switch (menuType) {
                case 100250://重发
                    // Resend applies to sent records (type 0) and re-extract to received records
                    // (type 1); any other type does nothing here.
                    if (exchangeType == 0) {
                        restartExchange();
                    } else if (exchangeType == 1) {
                        // 再抽取
                        launchExchange();
                    }
                    break;
                case 100260://收取、接收
                    // The chooser is started with request code 1, so its answer arrives in the
                    // second branch of this method.
                    ExchangeManager.getInstance().openSpaceChooser(this, 1, sendNamespace);
                    break;
                case 500110://删除
                    confirmDeleteRecord();
                    break;
                default:

                    break;
            }

        }
        // Result of the space chooser: the chosen FileEntity is where the current record's files
        // get saved.
        if (requestCode == 1 && null != data) {
            FileEntity entity = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
            if (entity != null) {
                sendFileToExchange(entity);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5524, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each chip only sets the field and starts a query; the keyword and paging state used by
        // that query were set earlier by showSearchType.
        if (v.getId() == R.id.close_search) {
            finish();
        } else if (v.getId() == R.id.tv_key_contain_content) {
            searchKeyType = 1;
            loadRecords();
        } else if (v.getId() == R.id.tv_key_contain_path) {
            searchKeyType = 2;
            loadRecords();
        } else if (v.getId() == R.id.tv_key_contain_serial_number) {
            searchKeyType = 3;
            loadRecords();
        }
    }

    @Override
    public void onItemMoreClick(ExchangeRecord item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5527, new Class[]{ExchangeRecord.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored because onActivityResult receives only the chosen action, not the record it
        // applies to.
        currentRecord = item;
        sendNamespace = currentRecord.getSendNamespace();
        Intent intent = new Intent(ExchangeSearchActivity.this, ExchangeRecordMoreMenuActivity.class);
        intent.putExtra("box_intent_pull_down_menu_data", item);
        startActivityForResult(intent, 4100);
        // Zero animations, so the menu appears in place over this screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void search(String keyword) {
    }

    @Override
    public void clean() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns the screen to its pre-search state: keyword and rows are cleared, the empty view
        // hidden and the chips shown again. The paging counters are left for showSearchType to
        // reset.
        searchKeyword = "";
        recordAdapter.clear();
        refreshListView.setHeaderInfo("");
        recordAdapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
        typeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchType(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5525, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new keyword restarts at page 1 with nothing loaded, so the next chip tap replaces the
        // old rows in loadRecords' success path.
        currentPage = 1;
        loadedCount = 0;
        searchKeyword = text;
        emptyView.setVisibility(View.GONE);
        typeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissSearchType() {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 5523, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fetches more only when scrolling has stopped with the last row visible and the server
        // reported more matches than loaded. Example: total 120, loaded 50 gives page 2; once
        // loaded reaches 120 nothing more is requested.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (totalCount > loadedCount) {
                currentPage++;
                loadRecords();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5529, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeButton = (TextView) findViewById(R.id.close_search);
        searchEdit = ((SearchEditText) findViewById(R.id.SearchEditText));

        refreshListView = (RefreshListView) findViewById(R.id.lv_search);
        refreshListView.initView();
        // Pull-to-refresh is turned off; new pages come only from the scroll listener set on the
        // inner ListView below.
        refreshListView.setPullToRefreshEnabled(false);
        listView = refreshListView.getRefreshableView();

        typeLayout = (LinearLayout) findViewById(R.id.ll_search_type);
        contentTypeView = (TextView) findViewById(R.id.tv_key_contain_content);
        pathTypeView = (TextView) findViewById(R.id.tv_key_contain_path);
        serialNumberTypeView = (TextView) findViewById(R.id.tv_key_contain_serial_number);

        emptyView = (EmptyView) findViewById(R.id.empty_view);
        emptyView.setDrawable(R.drawable.icon_empty_exchange);

        // The adapter reports more-button taps back through onItemMoreClick.
        recordAdapter = new ExchangeRecordAdapter(this);
        recordAdapter.setOnItemMoreClickListener(this);
        refreshListView.setAdapter(recordAdapter);

        closeButton.setOnClickListener(this);
        contentTypeView.setOnClickListener(this);
        pathTypeView.setOnClickListener(this);
        serialNumberTypeView.setOnClickListener(this);

        searchEdit.setOnSearchListener(this);

        // Scroll events go to onScrollStateChanged, which drives paging.
        listView.setOnScrollListener(this);
    }

    private void setupItemClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5535, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The detail screen gets the row's own type, held in a local that shadows the
                // exchangeType field, together with its serial number, file count and the whole
                // record.
                ExchangeRecord rec = (ExchangeRecord) parent.getAdapter().getItem(position);
                if (rec != null) {
                    String mSerialNumber = rec.getSerialNumber();
                    int mFilenum = rec.getFilenum();
                    int exchangeType = rec.getType();
                    Intent intent = null;
                    if (rec == null) {
                        return;
                    } else {
                        intent = new Intent(ExchangeSearchActivity.this, FerryDetailActivity.class);
                        intent.putExtra("exchange_type", exchangeType);
                        intent.putExtra("mSerialNumber", mSerialNumber);
                        intent.putExtra("mFilenum", mFilenum);
                        intent.putExtra("box_intent_pull_down_menu_data", rec);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    // 重新抽取
    private void launchExchange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The serial number is captured before the asynchronous calls, so both callbacks act on
        // the same record even if another menu changes currentRecord in the meantime.
        final String serialNumber = currentRecord.getSerialNumber();
        // On success a toast confirms the retry, then the record's latest detail is fetched and
        // swapped into its row; either failure only shows the returned message.
        ExchangeManager.getInstance().retryReceiveTask(serialNumber, new ExchangeManager.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5542, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.getInstance().showToastShort(R.string.exchange_launch_successful);
                ExchangeManager.getInstance().getExchangeDetail(exchangeType, serialNumber, new ExchangeManager.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5544, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // fastjson maps the detail JSON onto an ExchangeRecord; updateRecord
                        // replaces the matching entry and notifyDataSetChanged redraws the list.
                        ExchangeRecord rec = JSON.parseObject(data.toString(), ExchangeRecord.class);
                        if (rec != null) {
                            recordAdapter.updateRecord(rec);
                            recordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5545, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ContextBase.getInstance().showToastShort(errMsg);
                    }
                });
            }

            @Override
            public void onError(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5543, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.getInstance().showToastShort(errMsg);
            }
        });
    }

    /**
     * Same flow as launchExchange, but retries through retrySendTask, which the menu uses for sent
     * records.
     */
    private void restartExchange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final String serialNumber = currentRecord.getSerialNumber();
        ExchangeManager.getInstance().retrySendTask(serialNumber, new ExchangeManager.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5538, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.getInstance().showToastShort(R.string.exchange_launch_successful);
                ExchangeManager.getInstance().getExchangeDetail(exchangeType, serialNumber, new ExchangeManager.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5540, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ExchangeRecord rec = JSON.parseObject(data.toString(), ExchangeRecord.class);
                        if (rec != null) {
                            recordAdapter.updateRecord(rec);
                            recordAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5541, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ContextBase.getInstance().showToastShort(errMsg);
                    }
                });
            }

            @Override
            public void onError(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5539, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                ContextBase.getInstance().showToastShort(errMsg);
            }
        });
    }

    // 搜索请求
    private void loadRecords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ExchangeTasksGetRequest req = new ExchangeTasksGetRequest();
        req.addParam("type", exchangeType);
        // Maps the field choice to the parameter name that carries the keyword: 1 to
        // exchange_content, 2 to exchange_path, 3 to exchange_serial_number, and anything else to
        // an empty name.
        String keyword = searchKeyType == 1 ?
                "exchange_content" :
                (searchKeyType == 2 ?
                        "exchange_path" :
                        (searchKeyType == 3 ? "exchange_serial_number" : ""));
        req.addParam(keyword, searchKeyword);
        String slug = PreferenceStore.getInstance().getUserSlug();
        // Type 0 restricts results to records the stored user slug sent; every other type
        // restricts them to records it received.
        if (exchangeType == 0) req.addParam("sender", slug);
        else req.addParam("receiver", slug);
        req.addParam("page", currentPage);
        // Fixed page size of 50, which is also how much loadedCount grows on a full page.
        req.addParam("page_size", 50);
        req.addParam("account_id", ContextBase.accountId);
        req.addParam("uid", ContextBase.userId);

        // Both callbacks dismiss this progress indicator.
        showProgress();

        ExchangeManager.getInstance().getTasks(req, new ExchangeManager.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5536, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
                // The first result hides the field chips so that the list or the empty view takes
                // their place.
                if (typeLayout.getVisibility() == View.VISIBLE) {
                    typeLayout.setVisibility(View.GONE);
                }
                ExchangeRecordsResponseEntry rRecs = JSON.parseObject(data.toString(), ExchangeRecordsResponseEntry.class);
                if (null != rRecs) {
                    // totalCount is updated before the list check; a null list returns early with
                    // the progress already dismissed but the rows and views unchanged.
                    totalCount = rRecs.getTotal();
                    if (rRecs.getList() == null) return;
                    List<ExchangeRecord> records = rRecs.getList();
                    loadedCount += records.size();
                    // Page 1 replaces the previous rows, later pages append. Example: pages 1 and
                    // 2 of a 120-match search leave 100 rows, and the header then reports 100.
                    if (currentPage == 1) {
                        recordAdapter.clear();
                        refreshListView.setHeaderInfo("");
                    }
                    recordAdapter.addRecords(records);
                }
                // An empty adapter shows the empty view instead of the list; otherwise the header
                // shows the keyword wrapped in doubled single quotes together with the row count.
                if (recordAdapter.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);
                    refreshListView.setHeaderInfo(getString(R.string.allsearch_header_info, "''" + searchKeyword + "''", recordAdapter.getCount()));
                    recordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5537, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
                // Undoes the scroll handler's increment, so the next scroll to the end asks for
                // the same page again; page 1 is never lowered.
                if (currentPage > 1) currentPage--;
                ContextBase.getInstance().showToastShort(errMsg);
            }
        });
    }

    // 将记录中的文件保存到所选位置
    private void sendFileToExchange(final FileEntity file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 5534, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Saves the current record's files into the chosen destination, then refreshes that
        // record's row from its detail. Unlike the retry paths, currentRecord is read again inside
        // the callback, so it is whichever record is current when the save finishes.
        ExchangeManager.getInstance().saveExchangeFiles(this, currentRecord,
                file, "", new ExchangeManager.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5549, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ExchangeManager.getInstance().getExchangeDetail(exchangeType, currentRecord.getSerialNumber(),
                                new ExchangeManager.Callback() {
                                    @Override
                                    public void onSuccess(JSONObject data) {
                                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5550, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        ExchangeRecord rec = JSON.parseObject(data.toString(), ExchangeRecord.class);
                                        if (rec != null) {
                                            recordAdapter.updateRecord(rec);
                                            recordAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onError(String errMsg) {
                                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5551, new Class[]{String.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        ContextBase.getInstance().showToastShort(errMsg);
                                    }
                                });
                    }

                    @Override
                    public void onError(String errMsg) {
                        // A failed save only shows the message; the row is left as it was.
                        ContextBase.getInstance().showToastShort(errMsg);
                    }
                });
    }

    // 调出删除确认窗
    private void confirmDeleteRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The confirmation text depends on type: sender wording for 0, receiver wording for 1.
        int msgRes = 0;
        if (exchangeType == 0) {
            msgRes = R.string.exchange_delete_sender_msg;
        } else if (exchangeType == 1) {
            msgRes = R.string.exchange_delete_receive_msg;
        }
        Dialogs.showConfirm(this, R.string.exchange_delete_title, msgRes,
                new Dialogs.ConfirmCallback() {
                    @Override
                    public void onPositive() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5546, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // The record is wrapped in a list and its serial number in an array
                        // because batchDeleteTasks takes several serial numbers and removeRecords
                        // takes a list; the final list lets the success callback remove exactly
                        // the record that was deleted.
                        final List<ExchangeRecord> records = new ArrayList<>();
                        records.add(currentRecord);
                        String[] arrSerialNumbers = {records.get(0).getSerialNumber()};
                        // Rows leave the adapter only after the server confirms the delete; on
                        // failure the list stays as it is and the message is shown.
                        ExchangeManager.getInstance().batchDeleteTasks(exchangeType, arrSerialNumbers, new ExchangeManager.Callback() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5547, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                recordAdapter.removeRecords(records);
                                recordAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(String errMsg) {
                                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 5548, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                ContextBase.getInstance().showToastShort(errMsg);
                            }
                        });
                    }

                    @Override
                    public void onNegative() {
                    }
                });
    }
}
