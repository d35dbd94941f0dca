/*
 * Shows the user's favorite groups and, once one is picked, the favorites inside it, switching
 * between the two modes by toggling the group list and the detail panel. The group list comes from
 * loadFavoriteList, and each group's items come from mFileOperationHelper in pages of 50: a fresh
 * load replaces the adapter data, and scrolling the detail list to its end appends the next page.
 * currentGroup is set when a group is tapped and is shared by the paged loads, the rename and
 * delete flows that return through onActivityResult, and the pin and unpin actions. Whether
 * mFavoriteFolderListView is visible decides what initData reloads, whether the parent's top view
 * shows and what back does.
 */
package com.zalsatec.controller.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.ShareLinkHelper;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FavoriteGroup;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileOperation;
import com.zalsatec.baselibrary.model.listener.FileListener;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseview.adapter.FavoriteGroupAdapter;
import com.zalsatec.controller.activity.CollectGroupListMoreActivity;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.baseapi.request.FileCancelTopRequest;
import com.zalsatec.baseapi.request.FileDoTopRequest;
import com.zalsatec.professionnetwork.request.file.favorite.DeleteGroupRequest;
import com.zalsatec.professionnetwork.request.file.favorite.RenameGroupRequest;
import com.zalsatec.helper.ClipboardUtils;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.common.PathHelper;
import com.zalsatec.view.adapter.CollectionAdapter;
import com.zalsatec.view.menu.FileListMoreMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also acts as the adapter's item callback and as the file listener of the more menu, so menu
 * actions on a favorite come back to the overrides near the end of this class.
 */
public class CollectFragment extends BaseCommonFragment implements CollectionAdapter.ItemCallback, FileListener {

    /**
     * Feeds the group list, and is refilled only by loadFavoriteList.
     */
    private FavoriteGroupAdapter groupAdapter;
    /**
     * Title of the detail panel, set to the name of the group that was tapped.
     */
    private TextView groupNameView;

    private ImageButton backButton;

    /**
     * Last group list parsed from the server response, kept alongside the adapter's copy.
     */
    private List<FavoriteGroup> favoriteGroups;

    /**
     * Group whose detail or menu is active, assigned before the detail load or the menu activity
     * starts. Paging, pinning, unpinning and the rename or delete results all read it.
     */
    private FavoriteGroup currentGroup;

    private FileListMoreMenu moreMenu;

    /**
     * First visible row of the group list at the previous scroll callback, compared with the new
     * value to spot a move between rows 0 and 1.
     */
    private int lastFirstVisibleItem;

    /**
     * Server flag from the latest page callback saying whether another page exists. Leaving the
     * detail view resets it to false so a stale value cannot start a load.
     */
    public boolean hasMore;

    /**
     * Set while a next-page request is in flight, so repeated idle scroll events at the bottom do
     * not send the same page twice.
     */
    private boolean loadingMore;

    /**
     * Starts with no further page and no load running, so paging stays off until the first page
     * reports hasMore.
     */
    public CollectFragment() {
        hasMore = false;
        loadingMore = false;
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void initView(View rootView) {
        // The group list and the detail panel take turns being visible, and the rest of the class
        // reads the group list's visibility as the current mode.
        this.mFavoriteFolderListView = (ListView) rootView.findViewById(R.id.favorite_folder_listview);
        this.mFavoriteGroupDetail = (RelativeLayout) rootView.findViewById(R.id.ll_favorite_group_detail);
        this.mFavoriteGroupHeader = (RelativeLayout) rootView.findViewById(R.id.rel_favorite_group_header);
        this.backButton = (ImageButton) rootView.findViewById(R.id.ib_back);
        this.groupNameView = (TextView) rootView.findViewById(R.id.tv_favorite_group_name);
        this.mFavoriteFolderListView.setVisibility(View.VISIBLE);
        groupAdapter = new FavoriteGroupAdapter(mParent);

        // Tapping a group row through the adapter opens the menu activity for that group instead
        // of the detail view. Its choice comes back in onActivityResult under request code 4098.
        groupAdapter.setOnGroupClickListener(true, new FavoriteGroupAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(FavoriteGroup group, int position) {
                StatLogger.sendLog("item_click", "favorites_list");
                // Stored before launching so that onActivityResult knows which group to rename or
                // delete.
                currentGroup = group;
                Intent intent = new Intent(mParent, CollectGroupListMoreActivity.class);
                intent.putExtra("box_intent_pull_down_menu_data", group);
                intent.putExtra("box_intent_pull_down_menu_data_res", position);
                startActivityForResult(intent, 4098);
                // Passing 0 for both animations makes the menu activity appear without a
                // transition.
                mParent.overridePendingTransition(0, 0);
            }
        });
        this.mFavoriteFolderListView.setAdapter(groupAdapter);
        this.mFavoriteGroupDetail.setVisibility(View.GONE);
        this.mFavoriteGroupHeader.setVisibility(View.VISIBLE);

        // The empty state shows collection-specific artwork and text.
        mEmptyIcon.setImageResource(R.drawable.icon_empty_collection);
        mEmptyTextView.setText(R.string.text_emptyview_no_collect);

        collectionBottomView.setCurrentType(1);

        // The detail list's adapter, which reports taps, deletions and more-menu requests back
        // through ItemCallback.
        this.mCollectionAdapter = new CollectionAdapter(mParent);
        mCollectionAdapter.setListType(1);
        this.mRefreshListView.setAdapter(mCollectionAdapter);
        mCollectionAdapter.setItemCallback(this);
        this.moreMenu = (FileListMoreMenu) rootView.findViewById(R.id.more_menu);
        this.moreMenu.setOnFileItemButtonOnclickListener(this);
        this.mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // load the next page once the last item is reached
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && hasMore && !loadingMore) {
                        loadingMore = true;
                        // The first argument is the number of rows already loaded, so with 50 rows
                        // shown the next request starts at 50, and the page size stays 50. A
                        // successful page appends rows and updates hasMore. A failure only clears
                        // loadingMore, so the next idle scroll at the bottom tries again.
                        mFileOperationHelper.getOnlineCollectionList(view.getCount(), 50, currentGroup.getGroupId(), new FileOperationHelperBase.CollectionListCallback() {
                            @Override
                            public void onSuccess(List<Favorite> moreList, boolean hasMore) {
                                loadingMore = false;
                                CollectFragment.this.hasMore = hasMore;
                                mCollectionAdapter.addData(moreList);
                                notifyDataChanged();
                            }

                            @Override
                            public void onFailure() {
                                loadingMore = false;
                            }

                        });
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        // Tapping a group row in the list itself enters detail mode: it hides the parent's top
        // view, swaps the panels, shows the group name and loads the first page from offset 0.
        mFavoriteFolderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StatLogger.sendLog("item_click", "favorites_list");
                FavoriteGroup group = groupAdapter.getGroup(position);
                currentGroup = group;
                mParentFragment.dismissTopView();
                mFavoriteFolderListView.setVisibility(View.GONE);
                mFavoriteGroupDetail.setVisibility(View.VISIBLE);
                groupNameView.setText(currentGroup.getName());
                mFileOperationHelper.getOnlineCollectionList(0, 50, group.getGroupId(), new FileOperationHelperBase.CollectionListCallback() {
                    @Override
                    public void onSuccess(List<Favorite> list, boolean hasMore) {
                        CollectFragment.this.hasMore = hasMore;
                        // setData replaces whatever the adapter held, so entries from an earlier
                        // group are dropped when the new page arrives.
                        mCollectionAdapter.setData(list);
                        notifyDataChanged();
                    }

                    @Override
                    public void onFailure() {

                    }

                });
            }
        });

        // Leaving detail mode clears the adapter and hasMore, so reopening another group never
        // shows the previous group's rows while its first page loads.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentFragment.showTopView();
                mFavoriteFolderListView.setVisibility(View.VISIBLE);
                mFavoriteGroupDetail.setVisibility(View.GONE);
                hasMore = false;
                mCollectionAdapter.setData(new ArrayList<>());
                notifyDataChanged();
            }
        });


        // Watches only the crossing between rows 0 and 1 of the group list and tells the parent
        // fragment to stop the matching scroll handling, if that handling is flagged as needed.
        mFavoriteFolderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Example: with lastFirstVisibleItem 0, a callback with firstVisibleItem 1 counts
                // as scrolling up. Moving from 1 back to 0 counts as scrolling down, and larger
                // jumps such as 0 to 2 trigger neither.
                if (firstVisibleItem > lastFirstVisibleItem) {
                    if (firstVisibleItem == 1 && lastFirstVisibleItem == 0) {
                        Log.d("scroll", "上滑");
                        CommonFragment parent = mParentFragment;
                        if (parent != null) {
                            if (parent.mNeedUPScroll) {
                                parent.disableScrollUp();
                            }
                        }
                    }
                }
                if (firstVisibleItem < lastFirstVisibleItem) {
                    if (firstVisibleItem == 0 && lastFirstVisibleItem == 1) {
                        Log.d("scroll", "下滑");
                        CommonFragment parent = mParentFragment;
                        if (parent != null) {
                            if (parent.mNeedDownScroll) {
                                parent.disableScrollDown();
                            }
                        }
                    }
                }
                // Nothing changed, so the stored row stays as it is.
                if (firstVisibleItem == lastFirstVisibleItem) {
                    return;
                }
                lastFirstVisibleItem = firstVisibleItem;
            }

        });

    }

    /**
     * Reloads whichever mode is on screen. Guests and expired sessions get the login view and an
     * emptied list, the group list mode refetches the groups, detail mode refetches the first page
     * of currentGroup, and with no network the no-network view replaces the data.
     */
    @Override
    public void initData() {
        if (mParams.getIsGuestMode() || ContextBase.mIsSessionOut) {
            showGuestLoginView();
            hasMore = false;
            mCollectionAdapter.setData(new ArrayList<>());
            notifyDataChanged();
        } else {
            if (NetworkUtils.isNetworkAvailable(mParent)) {
                if (mFavoriteFolderListView.getVisibility() == View.VISIBLE) {
                    loadFavoriteList();
                } else {
                    // Detail mode starts again from offset 0, so rows added by earlier paging are
                    // replaced rather than kept.
                    mFileOperationHelper.getOnlineCollectionList(0, 50, currentGroup.getGroupId(), new FileOperationHelperBase.CollectionListCallback() {
                        @Override
                        public void onSuccess(List<Favorite> list, boolean hasMore) {
                            CollectFragment.this.hasMore = hasMore;
                            mCollectionAdapter.setData(list);
                            notifyDataChanged();
                        }

                        @Override
                        public void onFailure() {

                        }

                    });
                }
                // Cleared as soon as the requests are issued, before their results arrive.
                dismissErrorStateView();
            } else {
                showNoNetView();
                hasMore = false;
                mCollectionAdapter.setData(new ArrayList<>());
                notifyDataChanged();
            }
        }
    }

    /**
     * In manage mode a tap toggles the row's check mark and refreshes the bottom buttons.
     * Otherwise it opens the favorite.
     */
    @Override
    public void setOnItemClickListener(AdapterView<?> adapterView, View view, int i, long l) {
        StatLogger.sendLog("item_click", "favorites_file");
        Favorite item = (Favorite) this.mCollectionAdapter.getItem(i);
        if (!this.mCollectionAdapter.manageMode) {
            openFile(item);
        } else {
            item.check = !item.check;
            notifyDataChanged();
            setButtonState();
        }
    }

    @Override
    public void setOnItemLongClickListener(AdapterView<?> adapterView, View view, int i, long l) {
    }

    /**
     * The parent's top view is hidden only in group list mode, because detail mode has already
     * hidden it.
     */
    @Override
    public void startBottomButtonToDisplay() {
        this.mParent.hideBottomBar();
        if (mFavoriteFolderListView.getVisibility() == View.VISIBLE) {
            mParentFragment.dismissTopView();
        }
    }

    /**
     * Undoes startBottomButtonToDisplay in the same mode-dependent way, then leaves manage mode.
     */
    @Override
    public void finishBottomButtonDisplaying() {
        this.mParent.showBottomBar();
        if (mFavoriteFolderListView.getVisibility() == View.VISIBLE) {
            mParentFragment.showTopView();
        }

        dismissManage();
    }

    /**
     * Keeps the parent's top view consistent with the current mode: shown with the group list,
     * hidden in detail.
     */
    @Override
    public void checkTitleState() {
        if (mFavoriteFolderListView.getVisibility() == View.VISIBLE) {
            mParentFragment.showTopView();
        } else {
            mParentFragment.dismissTopView();
        }
    }

    @Override
    public void onDelete() {
        // network type 3 means no connection
        if (CommonUtils.getNetworkType(this.mParent) == 3) {
            this.mInstance.showToast(R.string.error_net, Toast.LENGTH_LONG);
        } else {
            // Nothing is sent when no row is checked.
            ArrayList<Favorite> checkedItems = this.mCollectionAdapter.getCheckedItems();
            if (!checkedItems.isEmpty()) {
                this.deleteFavorites(checkedItems);
            }
        }
    }

    /**
     * The removal itself and any refresh are done inside the helper.
     */
    public void deleteFavorites(ArrayList<Favorite> needDeleteList) {
        this.mFileOperationHelper.deleteFavorites(needDeleteList);
    }

    /**
     * Wraps a single favorite in a list so it follows the same path as bulk deletion.
     */
    @Override
    public void onItemDelete(Favorite item) {
        ArrayList<Favorite> favorites = new ArrayList<>();
        favorites.add(item);
        this.deleteFavorites(favorites);
    }

    /**
     * An empty adapter also ends manage mode, so selection controls are not left on screen with no
     * rows to select.
     */
    @Override
    public void notifyDataChanged() {
        if (mCollectionAdapter.getData().size() == 0) dismissManage();
        mCollectionAdapter.notifyDataSetChanged();
    }

    /**
     * Back handling goes in order: an open more menu is closed first, then detail mode returns to
     * the group list with the same reset as the back button, and only in group list mode does the
     * press reach the base fragment.
     */
    @Override
    public void onBackPressed() {
        if (moreMenu.isShowing()) {
            moreMenu.toggleMenu();
        } else if (mFavoriteGroupDetail.getVisibility() == View.VISIBLE) {
            mParentFragment.showTopView();
            mFavoriteFolderListView.setVisibility(View.VISIBLE);
            mFavoriteGroupDetail.setVisibility(View.GONE);
            hasMore = false;
            mCollectionAdapter.setData(new ArrayList<>());
            notifyDataChanged();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every start refetches the data for the current mode.
     */
    @Override
    public void onStart() {
        super.onStart();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * A connectivity change reruns initData, which moves between the no-network view and fresh
     * data.
     */
    @Override
    public void onConnectChange() {
        initData();
    }


    /**
     * Reads the action picked in CollectGroupListMoreActivity. A missing intent or an unknown
     * type, which defaults to -1, does nothing. The target is currentGroup, set just before that
     * activity was launched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 4098 && intent != null) {
            int menuType = intent.getIntExtra("box_intent_pull_down_menu_type", -1);
            // 40028: delete the group, 40011: rename the group
            if (menuType == 40028) {
                confirmDeleteGroup(currentGroup);
            } else if (menuType == 40011) {
                renameGroup(currentGroup);
            }
        }
    }

    /**
     * Only a 200 response reloads the group list. Any other code leaves the list unchanged with no
     * message.
     */
    private void deleteGroup(FavoriteGroup group) {
        NetworkClient.execute(new DeleteGroupRequest(
                group.getGroupId(), new DeleteGroupRequest.Callback() {
            @Override
            public void onResponse(int code, JSONObject jsonResult) {
                if (code == 200) {
                    loadFavoriteList();
                }
            }
        }));
    }

    /**
     * The group is deleted only after the positive button confirms it, and the negative button
     * just closes the dialog.
     */
    private void showDeleteGroupDialog(final FavoriteGroup group) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mParent);
        builder.setTitle(mParent.getString(R.string.info));

        builder.setMessage(R.string.text_group_delete);
        builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteGroup(group);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * The name field starts with the current name selected and accepts at most 8 characters.
     * Auto-dismiss is off, so the dialog stays open until cancel is pressed or a changed name
     * passes checkGroupName.
     */
    public void showRenameGroupDialog(final FavoriteGroup group) {
        final String oldName = group.getName();
        View view = View.inflate(mParent, R.layout.disk_create_folder_dialog, null);
        final EditText nameEdit = (EditText) view.findViewById(R.id.folder_name);
        nameEdit.setText(group.getName());
        nameEdit.setSelectAllOnFocus(true);
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        CustomDialog.Builder builder = new CustomDialog.Builder(mParent).setAutoDismiss(false);
        builder.setTitle(R.string.text_group_rename).setContentView(view);
        Dialog dialog = builder
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is trimmed before comparing, so "Work " typed over "Work"
                        // counts as unchanged and only shows the unique-name toast.
                        String name = nameEdit.getText().toString().trim();
                        if (!name.equals(oldName)) {
                            if (checkGroupName(name)) {
                                // The dialog closes as soon as the request is sent, and the group
                                // list reloads later only if the server answers 200.
                                doRenameGroup(group, name);
                                dialog.dismiss();
                            }
                        } else {
                            Toast.makeText(mParent, R.string.need_unique_name, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create();
        // Keeps the soft keyboard up while the dialog is open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        dialog.setOwnerActivity(mParent);
        dialog.show();
    }

    /**
     * Like deleteGroup, a non-200 reply is ignored, so the old name stays in the list.
     */
    private void doRenameGroup(FavoriteGroup group, String groupName) {
        NetworkClient.execute(new RenameGroupRequest(group.getGroupId(), groupName, new RenameGroupRequest.Callback() {
            @Override
            public void onResponse(int code, JSONObject jsonResult) {
                if (code == 200) {
                    loadFavoriteList();
                }
            }
        }));
    }

    /**
     * Returns false after showing an error dialog when the name is empty or contains a reserved
     * symbol, checking both the full-width and ASCII forms. For example "a/b" and "a：b" both fail,
     * while "Reports" passes.
     */
    public boolean checkGroupName(String groupName) {
        if (StringUtils.isEmpty(groupName)) {
            CommonUtils.showErrorDialog(mParent, mParent.getString(R.string.info), mParent.getString(R.string.text_group_name_null));
            return false;
        }
        char[] ss = groupName.toCharArray();
        for (char s : ss) {
            if ("＜＞？＂／：＼＊｜/\\:*?\"<>|".contains(s + "")) {
                CommonUtils.showErrorDialog(mParent, mParent.getString(R.string.info), mParent.getString(R.string.edit_file_dir_error));
                return false;
            }
        }
        return true;
    }


    public void renameGroup(final FavoriteGroup group) {
        showRenameGroupDialog(group);
    }

    public void confirmDeleteGroup(final FavoriteGroup group) {
        showDeleteGroupDialog(group);
    }

    /**
     * Replaces the group adapter's data with the groups parsed from the "result" array of the
     * response.
     */
    public void loadFavoriteList() {
        mFileOperationHelper.getFavoriteList(new FileOperationHelperBase.FavoriteListCallback() {
            @Override
            public void onResult(JSONObject response){
                favoriteGroups = FavoriteGroup.fromJson(response.optJSONArray("result"));
                groupAdapter.setData(favoriteGroups);
                groupAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Pins the file within currentGroup. A non-200 reply shows the server's message field, and
     * both outcomes reload through initData so the list shows the server's order.
     */
    @Override
    public void onTopFile(FileEntity fileInfo) {
        Logger.debug("getGroupId", "" + currentGroup.getGroupId());
        mFileOperationHelper.doTopFile(6, currentGroup.getGroupId(), fileInfo, new FileDoTopRequest.DoTopCallback() {
            @Override
            public void onResult(int code, JSONObject jsonObject) {
                if (code != 200) {
                    AppContext.getInstance().showToast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                }
                initData();
            }
        });
    }

    /**
     * Mirror of onTopFile for unpinning: same group, same message on failure, same reload
     * afterwards.
     */
    @Override
    public void onCancelTopFile(FileEntity fileInfo) {
        Logger.debug("getGroupId", "" + currentGroup.getGroupId());
        mFileOperationHelper.doCancelTopFile(6, currentGroup.getGroupId(), fileInfo, new FileCancelTopRequest.CancelTopCallback() {
            @Override
            public void onResult(int code, JSONObject jsonObject) {
                if (code != 200) {
                    AppContext.getInstance().showToast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                }
                initData();
            }
        });
    }

    @Override
    public void onShareLink(FileEntity fileInfo) {
        ShareLinkHelper sharer = new ShareLinkHelper(mParent);
        sharer.sharelink(fileInfo);
        StatLogger.sendLogforOnclickCommon("book_mark_share");
    }

    /**
     * Opens the shared more menu in collection mode for this favorite, and its buttons call back
     * into the file listener methods below.
     */
    @Override
    public void onItemMore(Favorite fileInfo) {
        StatLogger.sendLog("item_click", "favorites_file");
        moreMenu.setIsCollectType(true);
        moreMenu.setCurrentFile(fileInfo);
        moreMenu.toggleMenu();
    }

    @Override
    public void onUnlockFile(FileEntity fileInfo) {
    }

    /**
     * If the file tab is not already selected, it switches there first and starts the locate
     * intent 1000 ms later on a Handler. Otherwise it starts the intent at once.
     */
    @Override
    public void gotoFolder(final FileEntity fileInfo) {
        if (!mParent.isCheckedFileTab) {
            mParent.gotoFileSpace();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToFileLocate(fileInfo);
                }
            }, 1000);
        } else {
            goToFileLocate(fileInfo);
        }
    }

    /**
     * Sends MainActivity the parent folder of the file rather than the file itself. Example:
     * "/docs/a.txt" has its last slash at index 5, so the folder is "/docs", and "/a.txt" has it
     * at index 0, so the folder is the root "/".
     */
    private void goToFileLocate(FileEntity fileInfo) {
        Intent intent2Home = new Intent(mParent, MainActivity.class);
        FileEntity info = new FileEntity();
        info.pathType = fileInfo.pathType;
        int point = fileInfo.path.lastIndexOf('/');
        if (point == 0) {
            info.path = "/";
        } else {
            info.path = fileInfo.path.substring(0, point);
        }
        intent2Home.putExtra("location_folder", info);
        startActivity(intent2Home);
    }

    /**
     * Only the first selected entry is converted to a Favorite and deleted.
     */
    @Override
    public void onDeleteFiles(List<FileEntity> selectItems) {
        onItemDelete(Favorite.fromFileEntity(selectItems.get(0)));
    }

    /**
     * As with deletion, only the first selected entry is downloaded.
     */
    @Override
    public void onDownloadFiles(List<FileEntity> selectItems) {
        onItemDownload(Favorite.fromFileEntity(selectItems.get(0)));
    }

    @Override
    public void onCancelCollection(FileEntity fileInfo) {
        List<Favorite> favorites = new ArrayList<>();
        favorites.add(Favorite.fromFileEntity(fileInfo));
        cancelOnlineCollection(favorites);
    }

    @Override
    public void onMenuDismiss() {

    }

    /**
     * After the server confirms, each selected favorite leaves the adapter and the item states are
     * reset. If a removal empties the adapter, the first page of currentGroup is requested again,
     * which brings back any rows paging had not reached yet.
     */
    @Override
    public void cancelOnlineCollection(List<Favorite> selectedItems) {
        mFileOperationHelper.cancelOnlineCollection(selectedItems, new FileOperationHelperBase.CancelCallback() {
            @Override
            public void onCancelled() {
                for (Favorite collectionItem : selectedItems) {
                    mCollectionAdapter.removeItem(collectionItem);
                    if (mCollectionAdapter.getCount() == 0) {
                        mFileOperationHelper.getOnlineCollectionList(0, 50, currentGroup.getGroupId(), new FileOperationHelperBase.CollectionListCallback() {
                            @Override
                            public void onSuccess(List<Favorite> list, boolean hasMore) {
                                CollectFragment.this.hasMore = hasMore;
                                mCollectionAdapter.setData(list);
                                notifyDataChanged();
                            }

                            @Override
                            public void onFailure() {

                            }

                        });
                    }
                    resetAdapterItemState();
                }
                notifyDataChanged();
            }
        });
    }

    @Override
    public void renameFileItem(FileEntity fileInfo) {
        this.mFileRenameHelper.showRenameDialog(fileInfo);
    }

    @Override
    public void onMoveFile(FileEntity fileInfo) {

    }

    @Override
    public void onShowFileInfo(FileEntity fileInfo) {

    }

    /**
     * Acts only on files whose pathType is "ent". It copies the prefixed path to the clipboard,
     * saves the same text in preferences under the current user id and shows a toast. Other path
     * types do nothing.
     */
    @Override
    public void onCopyPath(FileEntity fileInfo) {
        PathHelper pathHelper = new PathHelper(mParent);
        if (TextUtils.equals(fileInfo.pathType, "ent")) {
            ClipboardUtils.copyToClipboard(pathHelper.getPathPrefix() + "" + fileInfo.path, mParent);
            PreferenceStore.getInstance().setCopypath(ContextBase.userId, pathHelper.getPathPrefix() + "" + fileInfo.path);
            Toast.makeText(mParent, mParent.getResources().getString(R.string.offline_copypath_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCopyFile(FileEntity fileInfo) {

    }

    @Override
    public void onShowHistory(FileEntity fileInfo) {

    }

    /**
     * Passes the whole entry to the document editor in a Bundle under "file_docs_edit".
     */
    @Override
    public void onEditDocument(FileEntity fileInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("file_docs_edit", fileInfo);
        ActivityRouter.openDocsEdit(mParent, bundle);
    }

    @Override
    public void onAddComment(FileEntity fileInfo) {

    }

    @Override
    public void onLockFile(FileEntity fileInfo) {

    }

    @Override
    public void onMakeOffline(FileEntity fileInfo) {

    }

    @Override
    public void onOperationStart(FileOperation operation) {

    }

    @Override
    public void onOperationSuccess(FileOperation operation) {

    }

    @Override
    public void onOperationFailure(FileOperation operation) {

    }

    @Override
    public void onOperationCancel(FileOperation operation) {

    }

    @Override
    public void onShareFiles(List<FileEntity> selectItems) {

    }

    @Override
    public void onMoveFiles(List<FileEntity> selectItems) {

    }

    @Override
    public void onCopyFiles(List<FileEntity> selectItems) {

    }
}
