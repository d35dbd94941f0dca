/*
 * Shows a paged list of notices in a message tab and keeps the paging state in step with the list.
 * loadNotices asks fileController for 30 notices at offset page * 30. Its callback replaces the
 * list for page 0, appends to it for a load-more page, and moves pageIndex back when a load-more
 * fails. handleScrollState starts the next page when the list is idle at its last row and
 * totalCount says more notices remain. NoticeAdapter draws the shared notices list, and markRead
 * reports the newest notice of the first page as read while the notice tab is current.
 */
package com.zalsatec.messagemodule.controller.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.model.NoticeInfo;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.messagemodule.R;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.message.notice.MarkNoticeReadRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NoticeFragment extends MessageFragment {

    private NoticeAdapter adapter;
    /**
     * Backing list for NoticeAdapter and onListItemClick; it is changed only inside the load
     * callback, and each change is followed by notifyDataSetChanged.
     */
    private List<NoticeInfo> notices = new ArrayList<>();
    /**
     * Zero-based page of the latest request; handleScrollState advances it before requesting and
     * the callback moves it back when that request fails.
     */
    private int pageIndex = 0;
    /**
     * Total reported by the last successful load; handleScrollState compares it with the list
     * length to decide whether another page exists.
     */
    private int totalCount = 0;

    public NoticeFragment() {
    }

    @Override
    public void initData() {
        loadNotices(pageIndex, false);
    }

    @Override
    public void initAdapter() {
        adapter = new NoticeAdapter();
        listView.setAdapter(adapter);
        emptyView.setText(messageActivity.getResources().getString(R.string.notice_empty_text));
        emptyView.setDrawable(R.drawable.no_data_notice);
    }

    @Override
    public void resetData() {

    }

    @Override
    public void loadFirstPage() {
        pageIndex = 0;
        // Resetting to page 0 makes the callback replace the list rather than append to it.
        loadNotices(pageIndex, false);
    }

    @Override
    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        NoticeInfo notice = notices.get(position);
        ActivityRouter.openNoticeDetail(messageActivity, notice);
    }
    private void loadNotices(final int page, final boolean loadMore) {
        // Page size and offset are tied: page 2 asks for 30 items starting at offset 60.
        fileController.getAnnouncementInfo(30, page * 30, false, new FileOperationHelperBase.AnnouncementCallback() {
            @Override
            public void onResult(int code, List<NoticeInfo> data, int count) {
                // A running pull-to-refresh spinner is stopped whatever the outcome.
                if (refreshListView.isRefreshing())
                    refreshListView.completeRefresh();
                if (code == 200) {
                    totalCount = count;
                    // On the notice tab, mark the newer of the first two notices as read
                    if (messageActivity.mCurrentMessageType == messageActivity.MESSAGE_TYPE_NOTICE && page == 0) {
                        NoticeInfo maxData = null;
                        if (data.size() > 1) {
                            // Only the first two items are compared, by their ids, and
                            // the greater one counts as newer. An empty page marks nothing.
                            maxData = (Integer.compare(data.get(0).getNoticeId(), data.get(1).getNoticeId()) > 0) ? data.get(0) : data.get(1);
                        } else if (data.size() == 1) {
                            maxData = data.get(0);
                        }
                        if (maxData != null) {
                            markRead(maxData);
                        }
                    }
                    // Page 0 replaces the list; a later page is appended only when loadMore is
                    // set.
                    if (page == 0) {
                        notices.clear();
                        notices.addAll(data);
                        adapter.notifyDataSetChanged();
                        refreshListView.completeLoadMore();
                    } else if (loadMore) {
                        notices.addAll(data);
                        adapter.notifyDataSetChanged();
                        refreshListView.completeLoadMore();
                    }

                } else {
                    if (loadMore) {
                        // The step back happens only while pageIndex still points at the failed
                        // page, so the next scroll to the bottom asks for that same page again.
                        if (pageIndex == page)
                            pageIndex--;
                        refreshListView.completeLoadMore();
                    }
                    showLoadFailed();
                }
            }
        });
    }
    @Override
    public void handleScrollState(AbsListView view, int scrollState) {
        // Acts only when the last row is visible and scrolling has stopped; the isLoading check
        // keeps a second request from starting while one is still running.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 滚动到最好低部
            if (refreshListView.isLoading())
                return;
            refreshListView.startLoadMore();
            // Example: a totalCount of 45 with a view count of 31 gives 45 > 30, so page 1 (offset
            // 30) is requested; with a view count of 46 the footer is just closed.
            if (totalCount > view.getCount() - 1) {
                loadNotices(++pageIndex, true);
            } else {
                refreshListView.completeLoadMore();
            }
        }

    }

    class NoticeAdapter extends BaseAdapter {

        /**
         * One holder shared by the adapter and reassigned on each getView call, so it only holds
         * the current row's views.
         */
        ViewHolder holder = null;

        @Override
        public int getCount() {
            return notices.size();
        }

        @Override
        public Object getItem(int position) {
            return getNotice(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NoticeInfo notice = getNotice(position);
            if (convertView == null) {
                // A new row inflates the layout once and caches its two text views in the tag, and
                // recycled rows read them back from there.
                convertView = View.inflate(messageActivity, R.layout.item_notice_adapter_message, null);
                holder = new ViewHolder();
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_mtime);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_notice_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // NoticeInfo keeps mtime already formatted (setMtime).
            holder.tvTime.setText(notice.getMtime());
            holder.tvTitle.setText(AppUtil.formatText(notice.getTitle()));

            return convertView;
        }
        public NoticeInfo getNotice(int position) {
            return notices.get(position);
        }

    }
    public void markRead(final NoticeInfo notice) {
        // The result code and body are ignored, so the list is not updated after marking.
        NetworkClient.execute(new MarkNoticeReadRequest(notice, new MarkNoticeReadRequest.Callback() {
            @Override
            public void onResult(int code, JSONObject results) {

            }
        }));
    }

    class ViewHolder {
        public TextView tvTime;
        public TextView tvTitle;
    }
}
