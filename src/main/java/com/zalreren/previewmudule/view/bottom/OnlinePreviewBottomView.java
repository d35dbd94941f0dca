/*
 * Builds the bottom action bar of the online preview screen (download, bookmark, share, metadata,
 * more) and a bottom sheet of extra open actions, greying out or hiding each action based on the
 * current file's pathType and per-user preferences. Taps on the bar go through onClick to a
 * BottomClickListener; downloading is also started here, while most sheet rows navigate or call
 * helpers directly. The constructors inflate and wire the views, setData must supply the file and
 * helpers before the bar or sheet acts on it, and setFavoriteGroupMenu must run before
 * showFavoriteMenu. fetchMetadata refreshes the held file from the server and hands it to the
 * share helper. Each method first asks PatchProxy whether a redirect registered on
 * changeQuickRedirect handles the call, and returns at once if it does.
 */
package com.zalreren.previewmudule.view.bottom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.AddWarehouseRequestModel;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.controller.FavoriteGroupController;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.ShareLinkHelper;
import com.zalsatec.basecontroller.helper.WarehouseHelper;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.adapter.FavoriteGroupAdapter;
import com.zalsatec.commonview.menu.FavoriteGroupMenu;
import com.zalsatec.helper.OfficeEditChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.PreviewType;
import com.zalreren.previewmudule.controller.PreviewWay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnlinePreviewBottomView extends RelativeLayout implements View.OnClickListener {
    /**
     * Static and shared by all instances; each PatchProxy guard passes it along with that method's
     * own numeric id, for example 10390 for setData.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored by initView and used for toasts, the open sheet, resource strings and navigation.
     */
    private Context context;
    /**
     * Created by setData from the destination activity, so a permitted download tap before setData
     * has no helper to call.
     */
    private FileOperationHelperBase downloader;
    /**
     * Set by setData and replaced by a successful fetchMetadata response; read by the bar's click
     * handling, by updateButtonStates and by every row of the open sheet.
     */
    private FileEntity fileEntity;
    /**
     * Each icon shares its branch in onClick with the matching layout, so tapping the icon or the
     * area around it has the same effect.
     */
    private ImageView downloadButton, collectionButton, shareButton, moreButton;
    private View collectionLayout, shareLayout, downloadLayout, moreLayout;
    /**
     * Built in bindFavoriteMenu over the same adapter the group menu displays, so the controller
     * and the menu work on one list.
     */
    private FavoriteGroupController popupList;
    private FavoriteGroupMenu favoriteGroupMenu;
    private FavoriteGroupAdapter adapter;
    /**
     * May be null; onClick then ignores every tap on the bar, including download.
     */
    private BottomClickListener listener;
    /**
     * Holds only the most recent sheet from showOpenDialog; each call overwrites it, and
     * dismissDialog closes only this one.
     */
    private Dialog dialog;
    /**
     * Created in setData; fetchMetadata shares only when it is non-null.
     */
    private ShareLinkHelper shareHelper;
    private TextView collectionText, shareText, metadataText;
    private LinearLayout metadataLayout;
    private ImageView metadataButton;

    /**
     * All three constructors end in initView, so the child views exist and have click listeners
     * before any setter is called.
     */
    public OnlinePreviewBottomView(Context context) {
        super(context);
        initView(context);
    }

    public OnlinePreviewBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlinePreviewBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * file must be non-null because its is_bookmark flag is read immediately. Calling again builds
     * new helpers. Earlier disabled or hidden states are not restored, because updateButtonStates
     * only ever disables or hides.
     */
    public void setData(FileEntity file, BaseActivity destActivity) {
        // If PatchProxy reports the call as supported by a redirect, the method returns without
        // running its own body; every guarded method below follows this pattern.
        if (PatchProxy.proxy(new Object[]{file, destActivity}, this, changeQuickRedirect, false, 10390, new Class[]{FileEntity.class, BaseActivity.class}, Void.TYPE).isSupported)
            return;

        this.fileEntity = file;
        downloader = new FileOperationHelperBase(destActivity);
        shareHelper = new ShareLinkHelper(destActivity);
        // The bookmark icon and label follow the file's flag first; updateButtonStates may then
        // grey out the same row for some path types.
        setCollectButtonDrawable(fileEntity.is_bookmark);
        updateButtonStates();
    }


    /**
     * true selects the cancel drawable and cancel string, false the plain pair. Both come from the
     * application resources through ContextBase, not from this view's context. The favorite
     * listener also calls this after a bookmark change.
     */
    private void setCollectButtonDrawable(boolean isBookmark) {
        if (PatchProxy.proxy(new Object[]{new Byte(isBookmark ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10395, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;

        Drawable drawable;
        String text;

        if (isBookmark) {
            drawable = ContextBase.getInstance().getResources().getDrawable(R.drawable.bottom_calcel_collection_img);
            text = ContextBase.getInstance().getResources().getString(R.string.document_show_bottom_collection_cancel);
        } else {
            drawable = ContextBase.getInstance().getResources().getDrawable(R.drawable.bottom_collection_img);
            text = ContextBase.getInstance().getResources().getString(R.string.document_show_bottom_collection);
        }

        collectionButton.setBackgroundDrawable(drawable);
        collectionText.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10396, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Returning here for a null listener also prevents the download itself, not only the
        // callbacks.
        if (listener == null) {
            return;
        }

        if (v == downloadButton || v == downloadLayout) {
            // The permission check gates both the callback and the actual download; a denied tap
            // only shows a long toast and the listener hears nothing.
            if (fileEntity.canDownload()) {
                listener.onDownload();
                downloader.downloadFile(fileEntity, false, false);
            } else {
                Toast.makeText(context, R.string.no_permission_download, Toast.LENGTH_LONG).show();
            }
        } else if (v == collectionButton || v == collectionLayout) {
            // Collection, share, metadata and more are only reported; the listener must do the
            // work, for which this class offers showFavoriteMenu, openMetadata and showOpenDialog.
            listener.onCollection();
        } else if (v == shareButton|| v==shareLayout) {
            listener.onShare();
        } else if (v == metadataLayout|| v==metadataButton) {
            listener.onMetadata();
        } else if (v == moreButton || v == moreLayout) {
            listener.onMore();
        }
    }

    /**
     * Can be replaced or cleared at any time; the open sheet's open-with and preview-type rows
     * read it at tap time, not when the sheet is built.
     */
    public void setBottomClickListener(BottomClickListener listener) {
        this.listener = listener;
    }

    /**
     * onPreviewTypeChange and onOpenWith are raised only from rows of the sheet built by
     * showOpenDialog; the other five come from the bar's onClick.
     */
    public interface BottomClickListener {

        void onPreviewTypeChange();

        void onCollection();

        void onDownload();

        void onMore();

        void onShare();

        void onMetadata();

        void onOpenWith();
    }


    /**
     * Each call builds a fresh adapter and controller bound to the given menu, replacing any
     * earlier pair.
     */
    public void setFavoriteGroupMenu(FavoriteGroupMenu favoriteGroupMenu) {
        if (PatchProxy.proxy(new Object[]{favoriteGroupMenu}, this, changeQuickRedirect, false, 10403, new Class[]{FavoriteGroupMenu.class}, Void.TYPE).isSupported)
            return;
        this.favoriteGroupMenu = favoriteGroupMenu;
        bindFavoriteMenu();
    }


    /**
     * Connects menu and controller in both directions: the menu displays the shared adapter and
     * forwards its popup events to popupList, while popupList reports back through two listeners
     * that close the menu and refresh the bar's bookmark icon.
     */
    private void bindFavoriteMenu() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10402, new Class[]{}, Void.TYPE).isSupported)
            return;
        adapter = new FavoriteGroupAdapter(context);
        popupList = new FavoriteGroupController(context, adapter);
        favoriteGroupMenu.setAdapter(adapter);
        popupList.setBookmarkListener(new FavoriteGroupController.BookmarkListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBookmarkChanged(FileEntity file, boolean isBookmark) {
                if (PatchProxy.proxy(new Object[]{file, new Byte(isBookmark ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10417, new Class[]{FileEntity.class, boolean.class}, Void.TYPE).isSupported)
                    return;
                // A reported bookmark change closes the group menu.
                favoriteGroupMenu.dismiss();
            }
        });
        favoriteGroupMenu.setOnPopupListListener(popupList);
        popupList.setFavoriteListener(new FavoriteGroupController.FavoriteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFavoriteChanged(FileEntity fileEntity) {
                if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 10418, new Class[]{FileEntity.class}, Void.TYPE).isSupported)
                    return;
                // Uses the file handed over by the controller, so the icon reflects the
                // controller's result.
                setCollectButtonDrawable(fileEntity.is_bookmark);
            }
        });
    }


    /**
     * Only ever disables, greys or hides views and never re-enables them; with no file set it does
     * nothing. Several path-type rules can apply to one file.
     */
    private void updateButtonStates() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10394, new Class[]{}, Void.TYPE).isSupported)
            return;

        if (fileEntity == null) {
            return;
        }
        // Approval path types lose collection, share and metadata: icon, layout and text colour.
        // Only the collection text is also disabled.
        if (TextUtils.equals(fileEntity.pathType, "approval") ||
                TextUtils.equals(fileEntity.pathType, "approver_op")) {
            collectionButton.setEnabled(false);
            collectionText.setEnabled(false);
            shareButton.setEnabled(false);
            metadataButton.setEnabled(false);
            collectionText.setTextColor(Color.GRAY);
            shareText.setTextColor(Color.GRAY);
            metadataText.setTextColor(Color.GRAY);
            collectionLayout.setEnabled(false);
            shareLayout.setEnabled(false);
            metadataLayout.setEnabled(false);
        }

        // Group files keep share and metadata but lose the collection row.
        if (GroupEntity.PATH_TYPE_GROUP.equals(fileEntity.pathType)) {
            collectionButton.setEnabled(false);
            collectionText.setEnabled(false);
            collectionText.setTextColor(Color.GRAY);
            collectionLayout.setEnabled(false);
        }

        // The metadata row is removed from the layout entirely (GONE) instead of being greyed,
        // whenever AppUtil reports the company space as not ready for this path type.
        if (!AppUtil.isCompanySpaceReady(fileEntity.pathType)) {
            metadataLayout.setVisibility(GONE);
        }

        // && binds tighter than ||, so share is disabled for every "share_out" file regardless of
        // the preference, and for "self" files only when delivery is unsupported for the current
        // user. For example, "self" with delivery supported makes both clauses false, so share
        // stays enabled.
        if (!PreferenceStore.getInstance().isDeliverySupport(ContextBase.userId)
                && TextUtils.equals(fileEntity.pathType, "self")
                || TextUtils.equals(fileEntity.pathType, "share_out")) {
            shareButton.setEnabled(false);
            shareText.setTextColor(Color.GRAY);
            shareLayout.setEnabled(false);
        }
    }


    /**
     * Routes all ten icons and layouts to this view's onClick; findViews must already have filled
     * these fields.
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10392, new Class[]{}, Void.TYPE).isSupported)
            return;
        downloadButton.setOnClickListener(this);
        collectionButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        metadataLayout.setOnClickListener(this);
        metadataButton.setOnClickListener(this);
    }


    /**
     * Looks up children inside this view, so it only finds them after initView has inflated
     * document_show_bottom_new into it.
     */
    private void findViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10393, new Class[]{}, Void.TYPE).isSupported)
            return;
        downloadButton = findViewById(R.id.photo_file_download);
        collectionButton = findViewById(R.id.photo_file_collection);
        collectionText = findViewById(R.id.photo_file_collection_tv);
        shareText = findViewById(R.id.photo_file_share_tv);
        shareButton = findViewById(R.id.photo_file_share);
        moreButton = findViewById(R.id.document_show_bottom_more_iv);

        collectionLayout = findViewById(R.id.photo_file_collection_layout);
        shareLayout = findViewById(R.id.photo_file_share_layout);
        downloadLayout = findViewById(R.id.photo_file_download_layout);
        moreLayout = findViewById(R.id.document_show_bottom_more_layout);
        metadataLayout = (LinearLayout) findViewById(R.id.ll_metadata);
        metadataButton = (ImageView) findViewById(R.id.btn_metadata);
        metadataText = (TextView) findViewById(R.id.photo_file_metadata_tv);
    }


    /**
     * The order matters: inflating with this as root adds the layout's views as children,
     * findViews then locates them, and bindClickListeners needs those fields to be non-null.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10391, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;

        this.context = context;
        inflate(context, R.layout.document_show_bottom_new, this);
        findViews();
        bindClickListeners();
    }

    /**
     * Needs setData to have run, since nearly every row reads fileEntity. The first two flags and
     * the open type only affect the preview-type row through setupPreviewType; the rest of the
     * sheet depends on the file and user preferences.
     */
    public void showOpenDialog(String mixOpenType, PreviewWay previewWay, boolean isPreview, boolean isShowChangeType) {
        if (PatchProxy.proxy(new Object[]{mixOpenType, previewWay, new Byte(isPreview ? (byte) 1 : (byte) 0), new Byte(isShowChangeType ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10397, new Class[]{String.class, PreviewWay.class, boolean.class, boolean.class}, Void.TYPE).isSupported)
            return;

        // A new Dialog is built on every call; the field points to it so the row handlers and
        // dismissDialog close this instance.
        dialog=new Dialog(context,R.style.BottomDialog);
        View contentView= LayoutInflater.from(context).inflate(R.layout.dialog_preview_open_bottom,null);
        dialog.setContentView(contentView);


        final LinearLayout docsEditLayout = (LinearLayout) contentView.findViewById(R.id.ll_dialog_preview_bottom_Docs_edit);
        final TextView docsEdit = (TextView) contentView.findViewById(R.id.dialog_preview_bottom_Docs_edit);
        final View docsEditLine = contentView.findViewById(R.id.dialog_preview_bottom_Docs_edit_line);
        final LinearLayout openWith = (LinearLayout) contentView.findViewById(R.id.ll_preview_bottom_open);

        setupPreviewType( contentView,mixOpenType, previewWay, isPreview, isShowChangeType);

        // The flag stays false for WPS online editing and is set only for Docs editing
        boolean isDocsEdit = false;
        // When the file has folderDcType 1 and WPS online editing is enabled for the user, only
        // the WPS branch is tried. If canEditWithWps then refuses, no edit row is shown and Docs
        // editing is never checked.
        if (fileEntity.folderDcType == 1 && PreferenceStore.getInstance().isWpsOnlineEdit(ContextBase.userId)) {
            if (OfficeEditChecker.canEditWithWps(fileEntity)) {
                docsEdit.setText(getResources().getString(R.string.wps_edit));
                showViews(docsEditLayout, docsEditLine);
            }
        } else if (OfficeEditChecker.canEditWithDocs(fileEntity)) {
            // Approval path types never get the Docs edit row.
            if (!TextUtils.equals(fileEntity.pathType, "approval")
                    && !TextUtils.equals(fileEntity.pathType, "approver_op")) {
                docsEdit.setText(getResources().getString(R.string.Docs_edit));
                showViews(docsEditLayout, docsEditLine);
                isDocsEdit = true;
            }
        }

        // A final copy is needed because the anonymous listener cannot capture the reassigned
        // local.
        final boolean finalIsDocsEdit = isDocsEdit;
        docsEditLayout.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10409, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The editor receives the file and whether this was the Docs branch, which is
                // false after the WPS branch.
                bundle.putSerializable("file_docs_edit", fileEntity);
                bundle.putBoolean("is_docs_deit", finalIsDocsEdit);
                Navigator.openDocsEdit(context, bundle);
                // The sheet closes after navigating; the mix-share and warehouse rows below leave
                // it open.
                dialog.dismiss();
            }
        });

        // Only "approval" hides open-with; "approver_op" keeps it.
        if (TextUtils.equals(fileEntity.pathType, "approval")) {
            openWith.setVisibility(GONE);
        }

        openWith.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10410, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Without a listener the tap only closes the sheet.
                if (listener != null) {
                    listener.onOpenWith();
                }
                dialog.dismiss();
            }
        });
        LinearLayout ll_create_mix_share = (LinearLayout) contentView.findViewById(R.id.ll_preview_create_mixshare);
        LinearLayout ll_add_warehouse = (LinearLayout) contentView.findViewById(R.id.ll_preview_add_warehouse);
        // Mix share and warehouse rows are considered only for "ent" and "self" files; any other
        // path type hides both.
        if (!TextUtils.equals(fileEntity.pathType, "ent") && !TextUtils.equals(fileEntity.pathType, "self")) {
            ll_create_mix_share.setVisibility(View.GONE);
            ll_add_warehouse.setVisibility(View.GONE);
        } else {
            // Mix share also needs the file to allow link creation and the mix-share preference
            // for the user.
            if (fileEntity.canCreateLink() && PreferenceStore.getInstance().isMixShare(ContextBase.userId)) {
                ll_create_mix_share.setVisibility(View.VISIBLE);
            } else {
                ll_create_mix_share.setVisibility(View.GONE);
            }
            // Warehouse needs the per-user preference, a logged-in state and a session that has
            // not timed out.
            if (PreferenceStore.getInstance().isWarehouse(ContextBase.userId) && ContextBase.isLogin && !ContextBase.mIsSessionOut) {
                ll_add_warehouse.setVisibility(View.VISIBLE);
            } else {
                ll_add_warehouse.setVisibility(View.GONE);
            }
        }
        // Opens link creation for a one-element file list with operation "create" and create_from
        // 1.
        ll_create_mix_share.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10411, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                Bundle bundle = new Bundle();
                List<FileEntity> createLinkFiles = new ArrayList<>();
                createLinkFiles.add(fileEntity);
                bundle.putSerializable("from_filelist", (Serializable) createLinkFiles);
                bundle.putString("operation_type", "create");
                bundle.putInt("create_from", 1);
                Navigator.openMixShareCreateLink(context, bundle);
            }
        });
        ll_add_warehouse.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10412, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Sends a single model carrying the file's neid and nsid.
                List<AddWarehouseRequestModel> warehouseRequestModels = new ArrayList<>();
                AddWarehouseRequestModel warehouseRequestModel = new AddWarehouseRequestModel();
                warehouseRequestModel.neid = fileEntity.neid;
                warehouseRequestModel.nsid = fileEntity.nsid;
                warehouseRequestModels.add(warehouseRequestModel);
                WarehouseHelper.addFilesToWarehouse(warehouseRequestModels, new WarehouseHelper.WarehouseCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Object object) {

                        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 10413, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The outcome is only shown as a short toast; the sheet and the held file
                        // are unchanged.
                        ContextBase.getInstance().showToastShort(R.string.mix_share_add_successful);
                    }

                    @Override
                    public void onError(String message) {

                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10414, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The server's error message is shown as given.
                        ContextBase.getInstance().showToastShort(message);
                    }
                });
            }
        });

        LinearLayout comment = (LinearLayout) contentView.findViewById(R.id.ll_preview_comment);
        // Comments are offered only for "ent" and group files; openComment repeats a path-type
        // check on tap.
        if (!TextUtils.equals(fileEntity.pathType, "ent")
                && !TextUtils.equals(fileEntity.pathType, GroupEntity.PATH_TYPE_GROUP)) {
            comment.setVisibility(View.GONE);
        } else {
            comment.setVisibility(View.VISIBLE);
        }
        comment.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10415, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                openComment(fileEntity);
            }
        });

        // Relies on setContentView having given contentView layout params; setting their width to
        // the screen's pixel width makes the sheet span the display.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Gravity and animation are applied to the window before show so the sheet opens at the
        // bottom with the chosen animation.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation2);
        dialog.show();
    }

    /**
     * Uses the argument, not the held file, and passes it under "metadata_file".
     */
    public void openMetadata(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 10407, new Class[]{FileEntity.class}, Void.TYPE).isSupported)
            return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("metadata_file", fileEntity);
        Navigator.openMetaDataMain(context, bundle);
    }

    /**
     * The row is hidden unless isShowChangeType is true, but its label is still updated. A tap
     * asks the listener to switch the preview type and leaves the sheet open.
     */
    private void setupPreviewType(View v,final String mixOpenType, final PreviewWay previewWay, final boolean isPreview, boolean isShowChangeType) {
        if (PatchProxy.proxy(new Object[]{v,mixOpenType, previewWay, new Byte(isPreview ? (byte) 1 : (byte) 0), new Byte(isShowChangeType ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10398, new Class[]{View.class,String.class, PreviewWay.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayout llPreviewType = (LinearLayout) v.findViewById(R.id.ll_preview_type);
        llPreviewType.setVisibility(isShowChangeType ? VISIBLE : GONE);
        TextView exchangeTextView = (TextView) v.findViewById(R.id.dialog_preview_exchange);
        ImageView previewType = (ImageView) v.findViewById(R.id.iv_preview_type);
        updatePreviewLabel(mixOpenType, previewWay, isPreview, exchangeTextView, previewType);

        llPreviewType.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {

                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10416, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (listener != null) {
                    listener.onPreviewTypeChange();
                }
            }
        });

    }

    /**
     * Does nothing before the first showOpenDialog; after that it closes the most recent sheet.
     */
    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10399, new Class[]{}, Void.TYPE).isSupported)
            return;

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Makes a row and its divider visible together.
     */
    private void showViews(LinearLayout linearLayout, View view) {
        if (PatchProxy.proxy(new Object[]{linearLayout, view}, this, changeQuickRedirect, false, 10400, new Class[]{LinearLayout.class, View.class}, Void.TYPE).isSupported)
            return;
        linearLayout.setVisibility(VISIBLE);
        view.setVisibility(VISIBLE);
    }

    /**
     * Chooses the label from mixOpenType when isPreview is true, and otherwise from previewWay.
     * For example, isPreview true with mixOpenType equal to PreviewType.WPS.getValue() gives the
     * senior text and icon, as does isPreview false with PreviewWay.FAST. Any other non-null value
     * gives the fast pair.
     */
    private void updatePreviewLabel(String mixOpenType, PreviewWay previewWay, boolean isPreview, TextView exchangeTextView, ImageView previewType) {
        if (PatchProxy.proxy(new Object[]{mixOpenType, previewWay, new Byte(isPreview ? (byte) 1 : (byte) 0), exchangeTextView, previewType}, this, changeQuickRedirect, false, 10401, new Class[]{String.class, PreviewWay.class, boolean.class, TextView.class, ImageView.class}, Void.TYPE).isSupported)
            return;

        // A missing view or a null value for the chosen input returns early, leaving the layout's
        // own text and icon.
        if (exchangeTextView == null || previewType == null) {
            return;
        }
        if (isPreview) {
            if (mixOpenType == null) {
                return;
            } else {
                if (TextUtils.equals(mixOpenType, PreviewType.WPS.getValue())) {
                    exchangeTextView.setText(context.getString(R.string.dialog_preview_senior));
                    previewType.setImageResource(R.drawable.icon_file_list_preview_senior);
                } else {
                    exchangeTextView.setText(context.getString(R.string.dialog_preview_fast));
                    previewType.setImageResource(R.drawable.icon_file_list_preview_fast);
                }
            }
        } else {
            if (previewWay == null) {
                return;
            } else {
                if (previewWay == PreviewWay.FAST) {
                    exchangeTextView.setText(context.getString(R.string.dialog_preview_senior));
                    previewType.setImageResource(R.drawable.icon_file_list_preview_senior);
                } else {
                    exchangeTextView.setText(context.getString(R.string.dialog_preview_fast));
                    previewType.setImageResource(R.drawable.icon_file_list_preview_fast);
                }
            }
        }
    }


    /**
     * Needs setFavoriteGroupMenu to have run, because it uses popupList and favoriteGroupMenu.
     */
    public void showFavoriteMenu(FileEntity fileEntity, Activity activity) {
        if (PatchProxy.proxy(new Object[]{fileEntity, activity}, this, changeQuickRedirect, false, 10404, new Class[]{FileEntity.class, Activity.class}, Void.TYPE).isSupported)
            return;

        // A bookmarked file goes straight to the removal confirmation without showing the menu.
        if (fileEntity.is_bookmark) {
            popupList.setSelectedFile(fileEntity);
            popupList.confirmRemoveFavorite();
        } else {
            // Otherwise the menu is shown, the file is selected, and then the groups are loaded
            // into the shared adapter.
            favoriteGroupMenu.show();
            popupList.setSelectedFile(fileEntity);
            popupList.loadFavoriteGroups();
        }
    }


    public void openComment(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 10405, new Class[]{FileEntity.class}, Void.TYPE).isSupported)
            return;

        // Opens comments when the argument's pathType is "ent" or the held file's pathType is the
        // group type; otherwise it shows a short toast.
        if (!TextUtils.equals(fileEntity.pathType, "ent") && !TextUtils.equals(this.fileEntity.pathType, GroupEntity.PATH_TYPE_GROUP)) {
            Toast.makeText(context, R.string.comment_not_support_info, Toast.LENGTH_SHORT).show();
        } else {
            Navigator.openCommentActivity(context, fileEntity);
        }
    }


    /**
     * Builds the metadata request from the file's path and pathType, also sets neid and nsid for
     * group files, and adds the share-in source and prefix_neid.
     */
    public void fetchMetadata(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 10406, new Class[]{FileEntity.class}, Void.TYPE).isSupported)
            return;

        GetMetadataRequest request = new GetMetadataRequest();
        request.setParams(fileEntity.path, fileEntity.pathType);
        if (TextUtils.equals(fileEntity.pathType, GroupEntity.PATH_TYPE_GROUP)) {
            request.setParams(fileEntity.neid, fileEntity.nsid);
        }
        request.setShareInParams(fileEntity.from, fileEntity.prefix_neid);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject object) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), object}, this, changeQuickRedirect, false, 10419, new Class[]{int.class, org.json.JSONObject.class}, Void.TYPE).isSupported)
                    return;
                // Only status 200 is handled; any other status is ignored without feedback.
                if (statusCode == 200) {
                    // The parsed file is computed and saved locally before it replaces the held
                    // file.
                    FileEntity fileEntity = FileEntity.fromJson(object);
                    FileEntityHelper.compute(fileEntity);
                    fileEntity.saveOrUpdate();
                    // Later taps and sheets use the refreshed file, but the bar's button states
                    // and bookmark icon are not recomputed here.
                    OnlinePreviewBottomView.this.fileEntity = fileEntity;
                    // shareHelper is null until setData has run, in which case the fresh file is
                    // stored but not shared.
                    if(shareHelper!=null){
                        shareHelper.sharelink(OnlinePreviewBottomView.this.fileEntity);
                    }
                }
            }
        });
    }

}
