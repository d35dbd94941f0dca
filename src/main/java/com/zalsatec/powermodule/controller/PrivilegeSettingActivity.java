/*
 * Lets the user pick one access level for a grant described by an ImPowerInfo that arrives in the
 * launching intent, and returns the edited ImPowerInfo to the caller. onCreate reads the intent
 * extras, fills the static mask and id fields, and builds the views; initData then fills
 * privilegeItems, which PrivilegeAdapter draws as checkable combination rows, a self-defined row
 * and switch rows for inheritance. Row taps and switch toggles change the selected flags and
 * selectedItem in place, and the self-defined row opens a file or folder detail screen whose
 * answer comes back through onActivityResult. Back press copies selectedItem and the two switch
 * items into impowerInfo and finishes with result 200, while a confirmed delete finishes with 201
 * and no data. Most methods first hand the call to PatchProxy and skip their body when it reports
 * the call as handled.
 */
package com.zalsatec.powermodule.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.baselibrary.model.impower.PermissionItem;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.PrivilegeHelper;
import com.zalsatec.basemodel.impower.SelfDefinePrivilegeManager;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.powermodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * State is held per screen in the fields below, but the mask and id values are static, so every
 * instance shares them and each onCreate reassigns them.
 */
public class PrivilegeSettingActivity extends BaseActivity {

    /**
     * Read by every PatchProxy.proxy call in this class; each inner class declares its own field
     * of the same name for its own calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ListView listView;
    /**
     * Row order on screen is the order initData adds items; selectPrivilege, the click listener
     * and the adapter all work on these same objects.
     */
    private List<PermissionItem> privilegeItems = new ArrayList<PermissionItem>();
    private PrivilegeAdapter adapter;
    /**
     * Stays null when initData does not add the inherit row, and onBackPressed then reports false
     * for subteam inheritance.
     */
    private PermissionItem allowInheritItem;
    private ImageView backView, introduceView;
    private TextView deleteView;
    /**
     * Set in onCreate from an extra that defaults to false, so it is non-null before initData
     * unboxes it.
     */
    private Boolean isDir; // 是否是文件夹

    /**
     * Stays null when the subfolder row is not added, and onBackPressed then reports true for
     * subfolder inheritance.
     */
    private PermissionItem subfolderItem;
    /**
     * Overwritten in onCreate by an intent extra that may be null; only the value "ent" changes
     * which rows initData builds.
     */
    private String pathType = ""; //权限路径类型，如 ent
    private ImPowerInfo impowerInfo;
    private boolean hideDelete;
    private boolean isTeam;//是否是团队
    /**
     * When true, the inherit row is never added, and off the ent path the forbidden row is left
     * out too.
     */
    private boolean isAll ;
    /**
     * These masks stay 0 until initPrivilegeListDate assigns them, so items built before that call
     * would all carry mask 0.
     */
    public static int COMBINATION_PRIVILGE_MASK_LIST ; //文件列表
    public static int COMBINATION_PRIVILGE_MASK_PREVIEW; //预览
    public static int COMBINATION_PRIVILGE_MASK_UPLOAD; //上传
    public static int COMBINATION_PRIVILGE_MASK_UPLOADLINK; //上传链接
    public static int COMBINATION_PRIVILGE_MASK_DOWNLOAD; //下载
    public static int COMBINATION_PRIVILGE_MASK_DOWNLOADLINK; //下载链接
    public static int COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOAD; //上传下载
    public static int COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK; //上传下载和链接
    public static int COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK_ENTFILE ;//上传下载和链接权限文件
    public static int COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK_ENTFILE_NOTDELETE; //上传下载和链接不可删除权限文件
    public static int COMBINATION_PRIVILGE_MASK_EDITOR; //编辑者
    public static int COMBINATION_PRIVILGE_MASK_PREVIEWUPLOAD; //预览上传
    public static int COMBINATION_PRIVILGE_MASK_EDITORNOLINK; //同步编辑者不创建外链
    public static int COMBINATION_PRIVILGE_MASK_EDITORNODELETE; //同步编辑者不删除文件
    public static int COMBINATION_PRIVILGE_MASK_FORBIDDEN; //禁止访问

    /**
     * Ids matched against impowerInfo.privilegeId in initData to preselect a row, and written back
     * as privilegeId by onBackPressed.
     */
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_LIST ;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_PREVIEW;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_UPLOAD;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_UPLOADLINK;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_DOWNLOAD;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_DOWNLOADLINK;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_UPLOADDOWNLOAD;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_UPLOADDOWNLOADLINK;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_UPDATEDOWNLOADLINK;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_UPDATEDOWNLOADLINK_ENT ;//上传下载和链接权限文件
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_UPDATEDOWNLOADLINK_NOTDELETE;//上传下载和链接不可删除权限文件
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_EDITOR;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_PREVIEWUPLOAD;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_EDITORNOLINK;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_EDITORNODELETE;
    public static int COMBINATION_PRIVILGE_PRIVILEGEID_FORBIDDEN;

    /**
     * Builds privilegeItems from the flags read in onCreate and marks the row that matches
     * impowerInfo. The result is fixed combination rows, then optional forbidden and extra
     * self-defined rows, then the self-defined row, then optional switch rows.
     */
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PermissionItem list = new PermissionItem(R.string.privilege_list, COMBINATION_PRIVILGE_MASK_LIST,COMBINATION_PRIVILGE_PRIVILEGEID_LIST);
        PermissionItem preview = new PermissionItem(R.string.privilege_preview, COMBINATION_PRIVILGE_MASK_PREVIEW,COMBINATION_PRIVILGE_PRIVILEGEID_PREVIEW);
        PermissionItem upload = new PermissionItem(R.string.privilege_upload, COMBINATION_PRIVILGE_MASK_UPLOAD,COMBINATION_PRIVILGE_PRIVILEGEID_UPLOAD);
        PermissionItem uploadlink = new PermissionItem(R.string.privilege_upload_link,COMBINATION_PRIVILGE_MASK_UPLOADLINK,COMBINATION_PRIVILGE_PRIVILEGEID_UPLOADLINK);
        PermissionItem down = new PermissionItem(R.string.privilege_download, COMBINATION_PRIVILGE_MASK_DOWNLOAD,COMBINATION_PRIVILGE_PRIVILEGEID_DOWNLOAD);
        PermissionItem downlink = new PermissionItem(R.string.privilege_download_link,COMBINATION_PRIVILGE_MASK_DOWNLOADLINK,COMBINATION_PRIVILGE_PRIVILEGEID_DOWNLOADLINK);
        PermissionItem uploadDown = new PermissionItem(R.string.privilege_upload_download,COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOAD,COMBINATION_PRIVILGE_PRIVILEGEID_UPLOADDOWNLOAD);
        // transer is the combined upload, download and link row; transer_entIsDelete is only added
        // to the list on the ent file path, where it gets real values.
        PermissionItem transer,transer_entIsDelete;
        // Folder: mask 5695 with id 2003. File on the ent path: mask 5887 with id 2015, plus a
        // no-delete row with mask 5823 and id 2016. Other files: mask 5695 with id 2010.
        if (isDir){
            transer = new PermissionItem(R.string.privilege_upload_download_link,COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK,COMBINATION_PRIVILGE_PRIVILEGEID_UPLOADDOWNLOADLINK);
            transer_entIsDelete = new PermissionItem();
        }else {
            if (TextUtils.equals(pathType,"ent")){
                transer = new PermissionItem(R.string.privilege_update_download_link,COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK_ENTFILE,COMBINATION_PRIVILGE_PRIVILEGEID_UPDATEDOWNLOADLINK_ENT);
                transer_entIsDelete = new PermissionItem(R.string.privilege_notdelete_update_download_link,COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK_ENTFILE_NOTDELETE,COMBINATION_PRIVILGE_PRIVILEGEID_UPDATEDOWNLOADLINK_NOTDELETE);
            }else {
                transer = new PermissionItem(R.string.privilege_update_download_link,COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK,COMBINATION_PRIVILGE_PRIVILEGEID_UPDATEDOWNLOADLINK);
                transer_entIsDelete = new PermissionItem();
            }
        }
        PermissionItem editor = new PermissionItem(R.string.privilege_editor, COMBINATION_PRIVILGE_MASK_EDITOR,COMBINATION_PRIVILGE_PRIVILEGEID_EDITOR);
        PermissionItem previewUpload = new PermissionItem(R.string.privilege_preview_upload, COMBINATION_PRIVILGE_MASK_PREVIEWUPLOAD,COMBINATION_PRIVILGE_PRIVILEGEID_PREVIEWUPLOAD);
        PermissionItem editorNoLink,editorNoDelete;
        PermissionItem forbid = new PermissionItem(R.string.privilege_forbidden, COMBINATION_PRIVILGE_MASK_FORBIDDEN,COMBINATION_PRIVILGE_PRIVILEGEID_FORBIDDEN);
        // A folder gets all twelve combination rows, including the two editor variants that exist
        // only for folders.
        if (isDir) {
            editorNoLink = new PermissionItem(R.string.privilege_editor_no_link, COMBINATION_PRIVILGE_MASK_EDITORNOLINK,COMBINATION_PRIVILGE_PRIVILEGEID_EDITORNOLINK);
            editorNoDelete = new PermissionItem(R.string.privilege_editor_no_delete, COMBINATION_PRIVILGE_MASK_EDITORNODELETE,COMBINATION_PRIVILGE_PRIVILEGEID_EDITORNODELETE);
            privilegeItems.add(list);
            privilegeItems.add(preview);
            privilegeItems.add(upload);
            privilegeItems.add(uploadlink);
            privilegeItems.add(down);
            privilegeItems.add(downlink);
            privilegeItems.add(uploadDown);
            privilegeItems.add(transer);
            privilegeItems.add(editor);
            privilegeItems.add(previewUpload);
            privilegeItems.add(editorNoLink);
            privilegeItems.add(editorNoDelete);
        } else {
            privilegeItems.add(list);
            privilegeItems.add(preview);
            privilegeItems.add(down);
            privilegeItems.add(downlink);
            privilegeItems.add(transer);
            if (TextUtils.equals(pathType,"ent")){
                privilegeItems.add(transer_entIsDelete);
            }
        }

        // On the ent path the forbidden row is always added, and folders also get the rows from
        // SelfDefinePrivilegeManager appended right after it.
        if (pathType != null && pathType.equals("ent")) {
            privilegeItems.add(forbid);
            if (isDir) {
                List<PermissionItem> selfDefines = SelfDefinePrivilegeManager.getInstance().getPrivilegeList();
                privilegeItems.addAll(selfDefines);
            }
        } else {
            // impowerInfo is dereferenced here and below, so the launching intent must carry it.
            if(!"team".equals(impowerInfo.agentType) && !isAll ) {   // 禁止访问：非团队且非全部设置
                privilegeItems.add(forbid);
            }

        }

        // The self-defined row starts with mask 0 and id SELF_DEFINED_PRIVILEGE_ID + 1, and it is
        // always appended, so later lookups by its name always find it.
        PermissionItem define = new PermissionItem(R.string.privilege_self_defined, 0,ImPowerInfo.SELF_DEFINED_PRIVILEGE_ID + 1);
        // A privilegeId of -1 marks no current choice; selectedItem then stays the blank item the
        // field was created with.
        if (impowerInfo.privilegeId != -1) {
            if (!impowerInfo.isSelfDefinedPrivilege) {
                // Matches by id only; if several rows share the id, all are flagged and the last
                // one becomes selectedItem.
                for (PermissionItem item : privilegeItems) {
                    if (item.id == impowerInfo.privilegeId) {
                        selectedItem = item;
                        selectedItem.selected = true;
                    }
                }
            } else {
                // A stored self-defined choice is copied onto the self-defined row, so the adapter
                // can describe its mask and onBackPressed returns the stored id unchanged.
                define.selected = true;
                define.allowedMask = impowerInfo.allowMask;
                define.id = impowerInfo.privilegeId;
                selectedItem = define;
            }

        }
        privilegeItems.add(define);

        // Copied onto whatever selectedItem is now, including the blank item when nothing matched,
        // so a back press without any tap returns the stored denied mask.
        selectedItem.deniedMask = impowerInfo.denied_mask;

        PermissionItem allowInherit = new PermissionItem(R.string.allow_inherit, 0,0);
        if (!"user".equals(impowerInfo.agentType) && !isAll && !"org".equals(impowerInfo.agentType)) {  // 用户、机构及全部设置时不显示继承权限
            privilegeItems.add(allowInherit);
            // The switch starts from the stored subteam flag; allowInheritItem keeps a reference
            // so the switch listener and onBackPressed reach this same object.
            allowInherit.selected = impowerInfo.isSubteamInheritable;
            if (isAll)
                allowInherit.selected = false;
            allowInheritItem = allowInherit;
        }
        // The subfolder switch appears only when the stored preference allows inherited
        // authorization, the grant is not for a team, and the target is a folder.
        if(PreferenceStore.getInstance().isAuthInherited() && !isTeam && isDir) {
            PermissionItem subfolder = new PermissionItem(R.string.authorize_to_subfolders, 0,0);
            subfolder.selected = impowerInfo.isSubFolderInheritable;
            privilegeItems.add(subfolder);
            subfolderItem = subfolder;
        }
    }

    /**
     * Assigns fixed values, so running it again for a new instance leaves the static fields
     * unchanged; onCreate must call it before initData reads them.
     */
    public void initPrivilegeListDate() {
            COMBINATION_PRIVILGE_MASK_LIST=1024 ; //文件列表
            COMBINATION_PRIVILGE_MASK_PREVIEW=1025; //预览
            COMBINATION_PRIVILGE_MASK_UPLOAD=1058; //上传
            COMBINATION_PRIVILGE_MASK_UPLOADLINK=1082; //上传链接
            COMBINATION_PRIVILGE_MASK_DOWNLOAD=5637 ; //下载
            COMBINATION_PRIVILGE_MASK_DOWNLOADLINK=5661; //下载链接
            COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOAD=5671 ; //上传下载
            COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK=5695 ; //上传下载和链接
            COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK_ENTFILE=5887; //权限文件 上传下载和链接
            COMBINATION_PRIVILGE_MASK_UPLOADDOWNLOADLINK_ENTFILE_NOTDELETE=5823; //权限文件 上传下载链接 且不可删除
            COMBINATION_PRIVILGE_MASK_EDITOR=32767 ; //编辑者
            COMBINATION_PRIVILGE_MASK_PREVIEWUPLOAD=1187 ; //预览上传
            // 0x7fff is 32767, the editor mask; clearing bits 0x18 (24) leaves 32743.
            COMBINATION_PRIVILGE_MASK_EDITORNOLINK=0x7fff & ~0x18 ; //同步编辑者不创建外链
            // Clearing bits 0x140 (320) from 32767 leaves 32447.
            COMBINATION_PRIVILGE_MASK_EDITORNODELETE=0x7fff & ~0x140 ; //同步编辑者不删除文件
            // With mask 0, a tap on the forbidden row sets its denied mask to
            // PrivilegeHelper.getDeniedMask(0).
            COMBINATION_PRIVILGE_MASK_FORBIDDEN=0; //禁止访问

            COMBINATION_PRIVILGE_PRIVILEGEID_LIST=1011;
            COMBINATION_PRIVILGE_PRIVILEGEID_PREVIEW=2009;
            COMBINATION_PRIVILGE_PRIVILEGEID_UPLOAD=2008;
            COMBINATION_PRIVILGE_PRIVILEGEID_UPLOADLINK=2007;
            COMBINATION_PRIVILGE_PRIVILEGEID_DOWNLOAD=2006;
            COMBINATION_PRIVILGE_PRIVILEGEID_DOWNLOADLINK=2005;
            COMBINATION_PRIVILGE_PRIVILEGEID_UPLOADDOWNLOAD=2004;
            COMBINATION_PRIVILGE_PRIVILEGEID_UPLOADDOWNLOADLINK=2003;
            COMBINATION_PRIVILGE_PRIVILEGEID_UPDATEDOWNLOADLINK=2010;
            COMBINATION_PRIVILGE_PRIVILEGEID_UPDATEDOWNLOADLINK_ENT=2015;//上传下载和链接企业权限文件
            COMBINATION_PRIVILGE_PRIVILEGEID_UPDATEDOWNLOADLINK_NOTDELETE=2016;//上传下载和链接不可删除企业权限文件
            COMBINATION_PRIVILGE_PRIVILEGEID_EDITOR=2001;
            COMBINATION_PRIVILGE_PRIVILEGEID_PREVIEWUPLOAD=2012;
            COMBINATION_PRIVILGE_PRIVILEGEID_EDITORNOLINK=2013;
            COMBINATION_PRIVILGE_PRIVILEGEID_EDITORNODELETE=2014;
            COMBINATION_PRIVILGE_PRIVILEGEID_FORBIDDEN=1000;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6817, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_privilege_setting_power);
        statusBarTintColor(this,Color.WHITE);
        // Only isDir, isAll, hideDelete and isTeam have defaults (false); impowerInfo and pathType
        // come back null when their extras are absent.
        impowerInfo = getIntent().getParcelableExtra("box_intent_privilege_setting_impowerinfo");
        isDir = getIntent().getBooleanExtra("box_intent_privilege_setting_isDir", false);
        pathType = getIntent().getStringExtra("box_intent_define_privilege_path_type");
        isAll = getIntent().getBooleanExtra("box_intent_privilege_setting_all",false);
        hideDelete = getIntent().getBooleanExtra("box_intent_define_privilege_type",false);
        isTeam = getIntent().getBooleanExtra("box_intent_privilege_setting_is_team",false);


        // Keep this order. initData builds PermissionItems from the static mask and id fields,
        // which are 0 until initPrivilegeListDate assigns them. initViews creates the adapter,
        // which reads privilegeItems directly, so the rows initData adds afterwards show without a
        // notify call.
        initPrivilegeListDate();
        initViews();
        initData();

    }

    /**
     * Finds the title bar and list views, binds the adapter to privilegeItems while that list is
     * still empty, and wires the click handlers.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((TextView) findViewById(R.id.activity_title)).setText(R.string.title_privilege_settings);
        backView = (ImageView) findViewById(R.id.iv_back);
        backView.setVisibility(View.VISIBLE);
        introduceView = (ImageView) findViewById(R.id.im_privilege_introduce);
        introduceView.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.lv_privilege_list);
        adapter = new PrivilegeAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 6827, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The self-defined row opens the editor, the two toggle rows are left to their
                // switches, and every other row becomes the selection.
                PermissionItem item = (PermissionItem) adapter.getItem(position);
                //自定义
                if (item.name.equals(getString(R.string.privilege_self_defined))) {
                    goToDefine();
                } else if (!item.name.equals(getString(R.string.allow_inherit)) && !item.name.equals(getString(R.string.authorize_to_subfolders))) {
                    selectedItem = item;
                    // The denied mask is recomputed from the row's allowed mask, so a tap drops
                    // the denied mask copied from impowerInfo in initData.
                    selectedItem.deniedMask = PrivilegeHelper.getDeniedMask(selectedItem.allowedMask);
                    // An already selected row needs no refresh; otherwise selectPrivilege clears
                    // the other rows and redraws the list.
                    if(!item.selected) {
                        selectPrivilege(item.name);
                    }
                }
            }
        });


        backView.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6828, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            }
        });

        introduceView.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6829, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The intro screen receives the same isDir and pathType that decided which rows
                // were built here.
                Intent intent = new Intent(PrivilegeSettingActivity.this, PrivilegeIntroduceActivity.class);
                intent.putExtra("box_intent_privilege_introduce_isDir", isDir);
                intent.putExtra("box_intent_define_privilege_path_type", pathType);

                startActivity(intent);
            }
        });

        deleteView = (TextView) findViewById(R.id.ll_delete);
        // hideDelete comes from the intent extra read in onCreate; when set, the delete button is
        // removed from the layout entirely.
        if (hideDelete) {
            deleteView.setVisibility(View.GONE);
        } else {
            deleteView.setVisibility(View.VISIBLE);
        }

        deleteView.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6830, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Confirming ends the screen with result 201 and no intent, so the caller gets no
                // ImPowerInfo; cancelling does nothing.
                Dialogs.showInfoDialog(PrivilegeSettingActivity.this, R.string.delete, getString(R.string.text_delete_user_power), new Dialogs.ConfirmCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPositive() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6831, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        setResult(201);
                        finish();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
            }
        });
    }

    /**
     * Starts as a blank item so initData can write its denied mask before any row is chosen; taps
     * and onActivityResult replace it, and onBackPressed reads it.
     */
    private PermissionItem selectedItem = new PermissionItem();

    /**
     * Flags every row whose name equals privilegeName and clears the flag on all other rows except
     * the two switch rows, so their toggles survive a new selection. Returns the last matching
     * row, or null when no name matches.
     */
    private PermissionItem selectPrivilege(String privilegeName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{privilegeName}, this, changeQuickRedirect, false, 6825, new Class[]{String.class}, PermissionItem.class);
        if (proxy.isSupported) {
            return (PermissionItem) proxy.result;
        }
        PermissionItem item = null;
        for (PermissionItem privilegeItem : privilegeItems) {
            if (privilegeItem.name.equals(privilegeName)) {
                privilegeItem.selected = true;
                item = privilegeItem;
            } else {
                if (!privilegeItem.name.equals(getString(R.string.allow_inherit)) && !privilegeItem.name.equals(getString(R.string.authorize_to_subfolders))) {
                    privilegeItem.selected = false;
                }
            }
        }
        adapter.notifyDataSetChanged();
        return item;
    }

    /**
     * One holder per inflated row, stored as the view's tag so a recycled row skips the
     * findViewById lookups.
     */
    public class ViewHolder {

        public ImageView selectedView;

        public RelativeLayout combinationLayout;

        public TextView nameView, infoView, defineText;

        public LinearLayout defineLayout, extendsLayout;

        public TextView allowNameView;

        public CheckSwitchButton extendsSwitch;

        ViewHolder() {
        }
    }

    /**
     * Reads privilegeItems directly on every call, so changes to that list show after the next
     * redraw or notifyDataSetChanged.
     */
    public class PrivilegeAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        PrivilegeAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6832, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return privilegeItems.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6833, new Class[]{Integer.TYPE}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            return privilegeItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, since rows have no stable key of their own.
            return position;
        }

        /**
         * Picks one of three layouts by the item's name: a combination row with a check mark, the
         * self-defined row with its description, or a switch row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 6834, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            final PermissionItem item = (PermissionItem) getItem(position);
            ViewHolder viewHolder = null;
            // Inflated with no parent, so the row's own layout parameters are not applied from the
            // list.
            if (convertView == null) {
                convertView = View.inflate(PrivilegeSettingActivity.this, R.layout.layout_privilege_item, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = ((TextView) convertView.findViewById(R.id.tv_privilege_name));
                viewHolder.infoView = ((TextView) convertView.findViewById(R.id.tv_privilege_info));
                viewHolder.selectedView = (ImageView) convertView.findViewById(R.id.iv_privilege_selected);
                viewHolder.defineLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_define);
                viewHolder.extendsLayout = (LinearLayout) convertView.findViewById(R.id.ll_allow_extends);
                viewHolder.allowNameView = (TextView) convertView.findViewById(R.id.tv_allow_name);
                viewHolder.combinationLayout = (RelativeLayout) convertView.findViewById(R.id.rel_combination_privilege);
                viewHolder.defineText = (TextView) convertView.findViewById(R.id.tv_define);
                viewHolder.extendsSwitch = (CheckSwitchButton) convertView.findViewById(R.id.cb_allow_extends);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(item.name);
            // Reset on every bind because a recycled view may still show the forbidden row's note.
            viewHolder.infoView.setVisibility(View.GONE);
            if (!item.name.equals(getString(R.string.privilege_self_defined)) && !item.name.equals(getString(R.string.allow_inherit)) && !item.name.equals(getString(R.string.authorize_to_subfolders))) {
                if (item.name.equals(getString(R.string.privilege_forbidden))) {
                    viewHolder.infoView.setVisibility(View.VISIBLE);
                    // A stored preference chooses which of two notes explains the forbidden row.
                    if (PreferenceStore.getInstance().isForbiddenCurrentDir()) {
                        viewHolder.infoView.setText(R.string.powermodule_privilege_forbidden_info_nearby);
                    } else {
                        viewHolder.infoView.setText(R.string.powermodule_privilege_forbidden_info);
                    }

                }
                viewHolder.extendsLayout.setVisibility(View.GONE);
                viewHolder.defineLayout.setVisibility(View.GONE);
                viewHolder.combinationLayout.setVisibility(View.VISIBLE);

                if (item.selected) {
                    viewHolder.selectedView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectedView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.selectedView.setVisibility(View.GONE);
                viewHolder.combinationLayout.setVisibility(View.GONE);
                if (item.name.equals(getString(R.string.privilege_self_defined))) {
                    viewHolder.defineLayout.setVisibility(View.VISIBLE);
                    viewHolder.extendsLayout.setVisibility(View.GONE);
                    // When the self-defined row is chosen, PrivilegeHelper.getDefineWords turns
                    // its allowed mask and isDir into the text shown under it.
                    if (item.selected) {
                        viewHolder.defineText.setVisibility(View.VISIBLE);
                        viewHolder.defineText.setText(PrivilegeHelper.getDefineWords(PrivilegeSettingActivity.this, item.allowedMask, isDir));
                    } else {
                        viewHolder.defineText.setVisibility(View.GONE);
                    }
                } else if (item.name.equals(getString(R.string.authorize_to_subfolders))){
                    viewHolder.extendsLayout.setVisibility(View.VISIBLE);
                    viewHolder.allowNameView.setText(getString(R.string.authorize_to_subfolders));
                    viewHolder.defineLayout.setVisibility(View.GONE);
                    // The old listener is removed before setChecked, so binding a recycled row
                    // does not fire the listener of the item it showed before.
                    viewHolder.extendsSwitch.setOnCheckedChangeListener(null);
                    viewHolder.extendsSwitch.setChecked(item.selected);
                } else {
                    viewHolder.extendsLayout.setVisibility(View.VISIBLE);
                    viewHolder.allowNameView.setText(getString(R.string.allow_inherit));
                    viewHolder.defineLayout.setVisibility(View.GONE);
                    viewHolder.extendsSwitch.setOnCheckedChangeListener(null);
                    viewHolder.extendsSwitch.setChecked(item.selected);
                }
            }
            // Attached on every row; for combination and self-defined rows neither name matches,
            // so a toggle there changes nothing.
            viewHolder.extendsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6835, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The switch already shows the new state, so only the flag on the shared item
                    // is updated and no redraw is needed.
                    if (item.name.equals(getString(R.string.allow_inherit))) {
                        if (allowInheritItem != null) {
                            allowInheritItem.selected = isChecked;
                        }
                    } else if (item.name.equals(getString(R.string.authorize_to_subfolders))) {
                        if (subfolderItem != null) {
                            subfolderItem.selected = isChecked;
                        }
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Opens the folder or file detail screen; request code 0 is not checked when the answer
     * returns.
     */
    public void goToDefine() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Class<?> targetClass = null;
        targetClass = isDir ? PrivilegeDetailFolderActivity.class : PrivilegeDetailFileActivity.class;
        Intent intent = new Intent(this, targetClass);
        // The current mask is passed on only when the self-defined row is the selection; otherwise
        // the editor starts from 0.
        if (isDefinePrivileg(selectedItem.name)) {
            intent.putExtra("box_intent_define_privilege_mask", selectedItem.allowedMask);
        } else {
            intent.putExtra("box_intent_define_privilege_mask", 0);
        }
        intent.putExtra("box_intent_define_privilege_path_type", pathType);
        startActivityForResult(intent, 0);
    }

    /**
     * The check is by display name, so it depends on the self-defined string being unique among
     * row names.
     */
    public boolean isDefinePrivileg(String privilegeName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{privilegeName}, this, changeQuickRedirect, false, 6822, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (getString(R.string.privilege_self_defined).equals(privilegeName)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6823, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both codes are ignored; any returned intent is read, and missing extras count as 0.
        if (data != null) {
            int mask = data.getIntExtra("box_intent_define_privilege_RESULT", 0);
            int deniedMask = data.getIntExtra("box_intent_define_denied_mask_RESULT", 0);
            onActivityResult(mask, deniedMask);
        }
    }

    /**
     * Both masks 0 means nothing was defined, so the current selection is kept. Example: allow 5
     * and denied 0 select the self-defined row with those masks and id SELF_DEFINED_PRIVILEGE_ID +
     * 1, and clear the other combination rows.
     */
    public void onActivityResult(Integer allowMask, Integer deniedMask) {
        if (PatchProxy.proxy(new Object[]{allowMask, deniedMask}, this, changeQuickRedirect, false, 6824, new Class[]{Integer.class, Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (allowMask != 0 || deniedMask != 0) {
            // initData always adds the self-defined row, so selectPrivilege finds it by name here.
            PermissionItem defined = selectPrivilege(getString(R.string.privilege_self_defined));
            defined.id = ImPowerInfo.SELF_DEFINED_PRIVILEGE_ID + 1;
            defined.allowedMask = allowMask;
            defined.deniedMask = deniedMask;
            selectedItem = defined;
            // selectPrivilege has already redrawn the list once; this second redraw shows the new
            // masks in the row's description.
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Copies the chosen row and both switch states into impowerInfo and returns it as the result
     * in place of a plain back navigation.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        impowerInfo.isSelfDefinedPrivilege = isDefinePrivileg(selectedItem.name);
        impowerInfo.privilegeId = selectedItem.id;
        impowerInfo.allowMask = selectedItem.allowedMask;
        impowerInfo.privilegeName = selectedItem.name;
        impowerInfo.denied_mask = selectedItem.deniedMask;
        // No inherit row gives false; a missing subfolder row below gives true.
        impowerInfo.isSubteamInheritable = (allowInheritItem != null) ? allowInheritItem.selected : false;
        impowerInfo.isSubFolderInheritable = subfolderItem != null ? subfolderItem.selected : true;
        Intent intent = new Intent();
        intent.putExtra("box_intent_privilege_setting_result", impowerInfo);
        // Result 200 carries the edited ImPowerInfo; the delete path uses 201 instead.
        setResult(200, intent);
        finish();
    }
}
