/*
 * Drives the favorite-group popup for one selected file: it fetches the user's groups into the
 * adapter, lets the user create a group through a dialog, and adds or removes the selected file
 * from favorites through RequestManager calls. setSelectedFile must come before onGroupClick,
 * because the request ids are read straight from that file; the add and remove callbacks also
 * rewrite and save its bookmark fields. Each callback then notifies the registered
 * BookmarkListener or FavoriteListener and shows a toast. Creating a group reloads the whole list
 * on success, so the adapter shows what the server returned.
 */
package com.zalsatec.basecontroller.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.CreateFavoriteGroupRequest;
import com.zalsatec.baseapi.request.GetFavoriteGroupsRequest;
import com.zalsatec.baseapi.request.OnlineCollectionRequest;
import com.zalsatec.baseapi.request.RemoveFromFavoritesRequest;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FavoriteGroup;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseview.adapter.FavoriteGroupAdapter;
import com.zalsatec.commonview.menu.FavoriteGroupMenu;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.helper.StatLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FavoriteGroupController implements FavoriteGroupMenu.PopupListListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FavoriteGroupAdapter adapter;
    private Context context;
    /**
     * One list instance, cleared and refilled on each successful load and passed to the adapter
     * every time.
     */
    private ArrayList<FavoriteGroup> groups;
    private BookmarkListener bookmarkListener;
    /**
     * File that add and remove act on, and whose bookmark fields the callbacks rewrite; the
     * callbacks skip the local update when it is null.
     */
    private FileEntity selectedFile;

    /**
     * Notified after a successful removal and also on every popup dismissal, with the selected
     * file in both cases.
     */
    private FavoriteListener removeListener;

    public FavoriteGroupController(Context cxt, FavoriteGroupAdapter adp) {
        this.context = cxt;
        this.adapter = adp;
        this.groups = new ArrayList<>();
    }

    @Override // com.zalsatec.commonview.menu.FavoriteGroupMenu.PopupListListener
    public void onDismiss() {
        // When a Robust patch claims this method, isSupported is true and the patched code has
        // already run, so the original body is skipped; every method here opens with this same
        // guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismissing the popup reports the selected file even if nothing changed, so listeners can
        // refresh when it closes.
        if (this.removeListener != null) {
            this.removeListener.onFavoriteChanged(this.selectedFile);
        }
    }

    private void showCreateGroupDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reuses the create-folder dialog layout, with only the hint and text colour changed for
        // group names.
        View contentView = View.inflate(this.context, R.layout.disk_create_folder_dialog, null);
        final EditText nameText = (EditText) contentView.findViewById(R.id.folder_name);
        nameText.setHint(R.string.input_group_name);
        nameText.setTextColor(this.context.getResources().getColor(R.color.dialog_text_black));
        // Caps the name at 8 characters; the length filter also truncates pasted text.
        nameText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        CustomDialog.Builder buidler = new CustomDialog.Builder(this.context);
        buidler.setTitle(R.string.create_new_group);
        buidler.setContentView(contentView);
        buidler.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog2, int which) {
            }
        });
        buidler.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog2, int which) {
                if (PatchProxy.proxy(new Object[]{dialog2, new Integer(which)}, this, changeQuickRedirect, false, 1355, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String name = nameText.getText().toString();
                // Whitespace-only names are rejected, but the untrimmed text is what gets sent, so
                // leading or trailing spaces reach the request.
                if (StringUtils.isEmpty(name.trim())) {
                    ContextBase.getInstance().showToastShort(R.string.text_name_not_null);
                } else {
                    FavoriteGroupController.this.createFavoriteGroup(name);
                }
            }
        });
        CustomDialog alertDialog = buidler.create();
        // The keyboard opens with the dialog.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        alertDialog.show();
    }

    public void setSelectedFile(FileEntity selectedFile) {
        this.selectedFile = selectedFile;
    }

    public void loadFavoriteGroups() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback runs when the response arrives; groups is cleared only on status 200, so
        // any other status leaves the current list untouched.
        RequestManager.requestObject(new GetFavoriteGroupsRequest(), new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.zalsatec.basehttp.JsonObjectCallback
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 1352, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    FavoriteGroupController.this.groups.clear();
                    try {
                        // Expects a top-level result array of objects carrying name, amount and
                        // favorite_id; optString and optInt give an empty string or 0 for missing
                        // fields. If result is missing, the JSONException is only logged, groups
                        // stays cleared, and the adapter is not notified.
                        JSONArray jsonArray = response.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FavoriteGroup entity = new FavoriteGroup();
                            org.json.JSONObject object = (org.json.JSONObject) jsonArray.get(i);
                            String name = object.optString("name");
                            int amount = object.optInt("amount");
                            int favoriteId = object.optInt("favorite_id");
                            entity.setName(name);
                            entity.setGroupId(favoriteId);
                            entity.setQuantity(amount);
                            FavoriteGroupController.this.groups.add(entity);
                        }
                        // The adapter is refreshed only after every element has been parsed.
                        FavoriteGroupController.this.adapter.setData(FavoriteGroupController.this.groups);
                        FavoriteGroupController.this.adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void confirmRemoveFavorite() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Asks for confirmation before removing; the OK handler reads selectedFile when it is
        // clicked, not when the dialog is built, and does nothing if it is null then.
        CustomDialog.Builder builder = new CustomDialog.Builder(this.context);
        builder.setTitle(R.string.warm_tip);
        builder.setMessage(R.string.sure_to_remove_from_favorites);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 1353, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported || FavoriteGroupController.this.selectedFile == null) {
                    return;
                }
                FavoriteGroupController controller = FavoriteGroupController.this;
                controller.removeFromFavorites(controller.selectedFile.neid, FavoriteGroupController.this.selectedFile.nsid);
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Called from the dialog's OK handler; on status 200 it reloads every group rather than
     * inserting one locally, so the new group's id comes from the server.
     */
    public void createFavoriteGroup(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 1341, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseRequest request = new CreateFavoriteGroupRequest();
        request.addParam(ApiParams.NAME, name);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.zalsatec.basehttp.JsonObjectCallback
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 1350, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    FavoriteGroupController.this.loadFavoriteGroups();
                    Toast.makeText(FavoriteGroupController.this.context, R.string.create_group_success, Toast.LENGTH_SHORT).show();
                    return;
                }
                // On failure the server's message field is shown, and a missing field yields an
                // empty toast.
                String message = response.optString("message");
                Toast.makeText(FavoriteGroupController.this.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void addToFavorites(long neid, String nsid, int favoriteId) {
        if (PatchProxy.proxy(new Object[]{new Long(neid), nsid, new Integer(favoriteId)}, this, changeQuickRedirect, false, 1342, new Class[]{Long.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The statistic is logged before sending, so it is recorded even when the request fails.
        StatLogger.sendLogforOnclickFileBrowser("book_mark");
        BaseRequest request = new OnlineCollectionRequest();
        request.addParam("neid", neid).addParam("nsid", nsid).addParam(ApiParams.FAVORITE_ID, favoriteId);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.zalsatec.basehttp.JsonObjectCallback
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 1351, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    if (FavoriteGroupController.this.selectedFile != null) {
                        // The id returned by the server becomes the local bookmark id; a missing
                        // id stores 0, the same value removal writes.
                        FavoriteGroupController.this.selectedFile.bookmarkId = response.optInt("id");
                        FavoriteGroupController.this.selectedFile.is_bookmark = true;
                        FavoriteGroupController.this.selectedFile.saveOrUpdate();
                    }
                    // The listener gets true on status 200 and false on any other status, with a
                    // null file if none was selected.
                    if (FavoriteGroupController.this.bookmarkListener != null) {
                        FavoriteGroupController.this.bookmarkListener.onBookmarkChanged(FavoriteGroupController.this.selectedFile, true);
                    }
                    Toast.makeText(FavoriteGroupController.this.context, R.string.add_to_favorite_group_success, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (FavoriteGroupController.this.bookmarkListener != null) {
                    FavoriteGroupController.this.bookmarkListener.onBookmarkChanged(FavoriteGroupController.this.selectedFile, false);
                }
                Toast.makeText(FavoriteGroupController.this.context, R.string.add_to_favorite_group_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On success the bookmark state cleared is selectedFile's, whatever ids were passed, so
     * callers pass that file's neid and nsid, as confirmRemoveFavorite does.
     */
    public void removeFromFavorites(long eid, String sid) {
        if (PatchProxy.proxy(new Object[]{new Long(eid), sid}, this, changeQuickRedirect, false, 1345, new Class[]{Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseRequest request = new RemoveFromFavoritesRequest();
        request.addParam("neid", eid).addParam("nsid", sid);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.zalsatec.basehttp.JsonObjectCallback
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 1354, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    if (FavoriteGroupController.this.selectedFile != null) {
                        // bookmarkId 0 together with is_bookmark false marks the file as not
                        // favorited, and saveOrUpdate persists that.
                        FavoriteGroupController.this.selectedFile.bookmarkId = 0;
                        FavoriteGroupController.this.selectedFile.is_bookmark = false;
                        FavoriteGroupController.this.selectedFile.saveOrUpdate();
                    }
                    if (FavoriteGroupController.this.removeListener != null) {
                        FavoriteGroupController.this.removeListener.onFavoriteChanged(FavoriteGroupController.this.selectedFile);
                    }
                    Toast.makeText(FavoriteGroupController.this.context, R.string.remove_from_favorite_success, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A failed removal leaves the local state and listeners untouched; only the toast
                // reports it.
                Toast.makeText(FavoriteGroupController.this.context, R.string.remove_from_favorite_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setFavoriteListener(FavoriteListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setBookmarkListener(BookmarkListener bookmarkListener) {
        this.bookmarkListener = bookmarkListener;
    }

    @Override // com.zalsatec.commonview.menu.FavoriteGroupMenu.PopupListListener
    public void onAddGroup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The menu's add entry only opens the naming dialog; creation and the reload follow from
        // its OK button.
        showCreateGroupDialog();
    }

    @Override // com.zalsatec.commonview.menu.FavoriteGroupMenu.PopupListListener
    public void onGroupClick(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1348, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FavoriteGroup group = this.adapter.getGroup(position);
        // Positions for which the adapter returns null are ignored; otherwise selectedFile must
        // already be set, since its ids are read without a check.
        if (group != null) {
            FileEntity fileEntity = this.selectedFile;
            addToFavorites(fileEntity.neid, fileEntity.nsid, group.getGroupId());
        }
    }

    /**
     * Reports the outcome of an add: true after status 200, false for any other status.
     */
    public interface BookmarkListener {
        void onBookmarkChanged(FileEntity fileEntity, boolean bookmarked);
    }

    /**
     * Receives the selected file after a successful removal and on popup dismissal, with no
     * success flag.
     */
    public interface FavoriteListener {
        void onFavoriteChanged(FileEntity fileEntity);
    }
}
