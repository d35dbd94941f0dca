/*
 * Shows a read-only list of privilege names, each with its explanation, chosen by whether the
 * target is a directory and by its path type. onCreate reads both values from the intent,
 * initViews sets up the title, the back button and the list with its adapter, and initData fills
 * privilegeItems and notifies the adapter. Names and texts come from resource arrays. For a
 * directory whose path type is "ent", the custom privileges held by SelfDefinePrivilegeManager are
 * appended, each described by buildPrivilegeText from its allowed mask. IntroduceAdapter reads
 * privilegeItems directly, so its row count and contents follow that list.
 */
package com.zalsatec.powermodule.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.impower.LabelPair;
import com.zalsatec.baselibrary.model.impower.PermissionItem;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.basemodel.impower.SelfDefinePrivilegeManager;
import com.zalsatec.powermodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
* @ClassName: PrivilegeIntroduceActivity
* @Description: 权限说明页面
*/
public class PrivilegeIntroduceActivity extends BaseActivity {

    /**
     * Patch hook for the PatchProxy.proxy checks in this class's methods; a check that reports
     * isSupported ends the method early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String[] typeNames; //权限类型名称
    private String[] introduceTexts; //权限说明
    /**
     * Rows shown by the adapter; filled once in initData and never cleared.
     */
    private List<LabelPair> privilegeItems = new ArrayList<LabelPair>();
    private ListView introduceList;
    private IntroduceAdapter adapter;
    private TextView titleView;
    private ImageView backView;
    /**
     * Boxed, but set from getBooleanExtra in onCreate before initData unboxes it; false when the
     * extra is missing.
     */
    private Boolean isDir;
    /**
     * Null when the extra is missing; TextUtils.equals then treats it as not "ent", so files fall
     * back to the plain file arrays.
     */
    private String pathType;

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6810, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView = (TextView) findViewById(R.id.activity_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.title_privilege_introduce);

        backView = (ImageView) findViewById(R.id.iv_back);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6812, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }

        });
        introduceList = (ListView) findViewById(R.id.lv_privilege_introduce);
        // The list starts empty and fills when initData adds rows and calls notifyDataSetChanged.
        adapter = new IntroduceAdapter();
        introduceList.setAdapter(adapter);
    }

    /**
    * @Title: initData
    * @Description: 初始化数据
    */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Three array pairs: directory, "ent" file and other file. The directory pair is used
        // whatever the path type.
        if (isDir) {
            typeNames = getResources().getStringArray(R.array.privilege_type_dir);
            introduceTexts = getResources().getStringArray(R.array.privilege_introduce_dir);
        } else {
            if (TextUtils.equals(pathType, "ent")) {
                typeNames = getResources().getStringArray(R.array.privilege_type_ent_file);
                introduceTexts = getResources().getStringArray(R.array.privilege_introduce_ent_file);
            } else {
                typeNames = getResources().getStringArray(R.array.privilege_type_file);
                introduceTexts = getResources().getStringArray(R.array.privilege_introduce_file);
            }
        }

        // Names and texts are paired by index over typeNames, so introduceTexts needs at least as
        // many entries or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < typeNames.length; i++) {
            LabelPair item = new LabelPair();
            item.label = typeNames[i];
            item.detail = introduceTexts[i];
            privilegeItems.add(item);
        }

        // Custom privileges are added only for "ent" directories, after the resource rows and in
        // the order the manager's list gives.
        if (TextUtils.equals(pathType, "ent") && isDir) {
            List<PermissionItem> privilegeList = SelfDefinePrivilegeManager.getInstance().getPrivilegeList();
            for (PermissionItem tempItem : privilegeList) {
                LabelPair item = new LabelPair();
                item.label = tempItem.name;
                item.detail = buildPrivilegeText(tempItem.allowedMask);
                privilegeItems.add(item);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6808, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_privilege_introduce);
        statusBarTintColor(this, Color.WHITE);
        isDir = getIntent().getBooleanExtra("box_intent_privilege_introduce_isDir", false);
        pathType = getIntent().getStringExtra("box_intent_define_privilege_path_type");
        // The adapter created in initViews must exist before initData notifies it.
        initViews();
        initData();
    }

    /**
     * Joins the labels for the bits set in mask with "、", in a fixed order: list, preview, upload,
     * download, edit, link, new, delete, rename, move, copy, print. The edit bit uses the
     * upload-link label and the link bit uses the download-link label. Each label is followed by a
     * separator, and the final substring cuts the last character, which is that separator.
     * Example: a mask with list and delete builds "<list>、<delete>、" and returns
     * "<list>、<delete>". A zero mask returns an empty string at once.
     */
    private String buildPrivilegeText(int mask) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(mask)}, this, changeQuickRedirect, false, 6811, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mask == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (PermissionFlags.hasList(mask)) {
            builder.append(getString(R.string.define_privilege_list));
            builder.append("、");
        }
        if (PermissionFlags.hasPreview(mask)) {
            builder.append(getString(R.string.define_privilege_preview));
            builder.append("、");
        }
        if (PermissionFlags.hasUpload(mask)) {
            builder.append(getString(R.string.define_privilege_upload));
            builder.append("、");
        }
        if (PermissionFlags.hasDownload(mask)) {
            builder.append(getString(R.string.define_privilege_download));
            builder.append("、");
        }
        if (PermissionFlags.hasEdit(mask)) {
            builder.append(getString(R.string.define_privilege_upload_link));
            builder.append("、");
        }
        if (PermissionFlags.hasLink(mask)) {
            builder.append(getString(R.string.define_privilege_download_link));
            builder.append("、");
        }
        if (PermissionFlags.hasNew(mask)) {
            builder.append(getString(R.string.define_privilege_new));
            builder.append("、");
        }
        if (PermissionFlags.hasDelete(mask)) {
            builder.append(getString(R.string.define_privilege_delete));
            builder.append("、");
        }
        if (PermissionFlags.hasRename(mask)) {
            builder.append(getString(R.string.define_privilege_rename));
            builder.append("、");
        }
        if (PermissionFlags.hasMove(mask)) {
            builder.append(getString(R.string.define_privilege_move));
            builder.append("、");
        }
        if (PermissionFlags.hasCopy(mask)) {
            builder.append(getString(R.string.define_privilege_copy));
            builder.append("、");
        }
        if (PermissionFlags.hasPrint(mask)) {
            builder.append(getString(R.string.define_privilege_print));
            builder.append("、");
        }
        return builder.substring(0, builder.length() - 1);
    }

    /**
     * Keeps a row's two text views in the row's tag, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView nameView;
        TextView introduceView;

        ViewHolder() {
        }
    }

    /**
     * Serves privilegeItems to the ListView. The position is used directly as the list index and
     * as the item id.
     */
    public class IntroduceAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        IntroduceAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6813, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return privilegeItems.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6816, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return getItemData(position);
        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 6815, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            LabelPair item = getItemData(position);

            ViewHolder holder = null;
            // A new row is inflated only when the list offers no recycled view. Otherwise the
            // holder saved in its tag is reused, and only the two texts are replaced.
            if (convertView == null) {
                convertView = View.inflate(PrivilegeIntroduceActivity.this, R.layout.layout_privilege_introduce_item, null);
                holder = new ViewHolder();
                holder.nameView = ((TextView) convertView.findViewById(R.id.tv_privilege_name));
                holder.introduceView = ((TextView) convertView.findViewById(R.id.tv_privilege_introduce));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(item.label);
            holder.introduceView.setText(item.detail);
            return convertView;
        }

        /**
         * Typed accessor shared by getItem and getView. The position must lie in 0 to
         * getCount()-1, or List.get throws.
         */
        public LabelPair getItemData(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6814, new Class[]{Integer.TYPE}, LabelPair.class);
            if (result.isSupported) {
                return (LabelPair) result.result;
            }
            return privilegeItems.get(position);

        }
    }
}
