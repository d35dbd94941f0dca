/*
 * Base for the message tabs hosted by MessageActivity. It inflates a shared refreshable list
 * layout, wires its click, pull-to-refresh and scroll events to abstract hooks, and holds the file
 * preview path the tabs share. onAttach runs first: it stores the activity and creates the helper
 * used for red-point counts. onViewCreated then finds the views and calls initAdapter before any
 * listener is set. Each onStart refreshes the red-point counts and calls initData, so data is
 * reloaded every time the fragment starts again.
 */
package com.zalsatec.messagemodule.controller.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.EmptyView;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.view.RefreshListViewBase;
import com.zalsatec.messagemodule.R;
import com.zalsatec.messagemodule.controller.activity.MessageActivity;
import com.zalsatec.basemodel.RecentBrowseHelper;

import java.util.ArrayList;

public abstract class MessageFragment extends Fragment {
    /**
     * Set in onAttach and null before it, so subclass constructors must not use it.
     */
    public MessageActivity messageActivity;
    public RefreshListView refreshListView;
    public ListView listView;
    public EmptyView emptyView;
    /**
     * Created on each attach; here it only supplies the red-point counts.
     */
    public FileOperationHelperBase fileController;

    /**
     * Called from loadData on every onStart.
     */
    public abstract void initData();

    public abstract void initAdapter();

    /**
     * Called on pull-to-refresh.
     */
    public abstract void loadFirstPage();

    public abstract void onListItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * Receives every scroll-state change of listView; onScroll events are not forwarded.
     */
    public abstract void handleScrollState(AbsListView view, int scrollState);


    public abstract void resetData();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity.
        messageActivity = (MessageActivity) activity;
        fileController = new FileOperationHelperBase(messageActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_messagefragment_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        // listView is the inner list of the refresh wrapper; the adapter and the click and scroll
        // listeners go on it, and the refresh listener goes on the wrapper.
        refreshListView = (RefreshListView) view.findViewById(R.id.message_listview);
        listView = refreshListView.getRefreshableView();
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        emptyView.setButtonEnable(false);
        // The list shows emptyView whenever the adapter has no items.
        listView.setEmptyView(emptyView);
        // Must follow the field assignments above, since subclasses use listView and emptyView
        // inside initAdapter.
        initAdapter();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(parent, view, position, id);
            }
        });
        refreshListView.setOnRefreshListener(new RefreshListViewBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                handleScrollState(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    public void loadData() {
        // The red-point request and the page load are sent one after another, and neither waits
        // for the other's reply.
        bindRedPoint();
        initData();
    }

    public void bindRedPoint() {
        fileController.getRedPoint(new FileOperationHelperBase.RedPointCallback() {
            @Override
            public void onResult(int commentCount, int noticeCount, int dynamicCount) {
                // Passes the three counts, in comment, notice, dynamic order, to the activity.
                messageActivity.changePointState(commentCount, noticeCount, dynamicCount);
            }
        });
    }

    public void previewFile(FileEntity file) {
        // The per-user preview switch is checked first, then whether the file may be previewed or
        // downloaded at all; either failure shows a toast and returns before the file is recorded
        // as recently browsed.
        if (!PreferenceStore.getInstance().isPreviewSupport(ContextBase.userId)) {
            ContextBase.getInstance().showToast(R.string.preview_forbidden, Toast.LENGTH_SHORT);
            return;
        } else if (!file.canPreview() && !file.canDownload()) {
            ContextBase.getInstance().showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
            return;
        } else if (FileTypeUtils.isImageExtension(file.path)) {
            showImagePreview(file);
        } else {
            Bundle bundle = new Bundle();
            // putSerializable requires FileEntity to stay Serializable.
            bundle.putSerializable("box_intent_preview_file", file);
            bundle.putBoolean("box_intent_preview_toOpenLocalFile", false);
            ActivityRouter.openFileOrPreview(messageActivity, bundle);
        }
        // Runs after both the image and non-image branches, including when the image branch only
        // shows its no-permission toast.
        RecentBrowseHelper.addRecentBrowsedFile(file);
    }

    /**
     * Separate from the private methods of the same name in the subclasses; it stores a one-file
     * list with index 0 as the preview state before opening the preview.
     */
    private void showImagePreview(FileEntity file) {
        if (file.canPreview()) {
            ArrayList<FileEntity> browseFiles = new ArrayList<FileEntity>();
            browseFiles.add(file);
            PreviewSessionHolder.setPreviewState(browseFiles, 0);
            PreviewSessionHolder.openPreviewWithList(messageActivity, file, browseFiles);
        } else {
            ContextBase.getInstance().showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
        }
    }

    public void showLoadFailed() {
        // 展示错误提示请稍后重试
        Toast.makeText(messageActivity, R.string.info_Loading_fail_pulldown, Toast.LENGTH_SHORT).show();
    }
}
