/*
 * Models one activity entry read from a JSON feed and derives its display icon.
 * fromJson(JSONArray) maps each element through fromJson(JSONObject). That method fills the scalar
 * fields and, when present, the link, an Operand, and either a jumpFlag or a FileEntity from
 * meta_data. icon() then picks a drawable from the action string, consulting DynamicActionMaps,
 * the operand's file name or the file entity. formatCTime is a separate helper that rewrites a
 * timestamp string into a readable form.
 */
package com.zalsatec.baselibrary.model.dynamic;

import android.text.TextUtils;

import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.Operand;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.FileIcons;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 4297625790083355262L;
    /**
     * Matches a year of 2 to 4 digits, month and day, a T, the time, and a four-digit offset with
     * no colon such as +0800. The offset must start with +.
     */
    public static final Pattern sTimePattern = Pattern.compile("(\\d{2,4}\\-\\d{2}\\-\\d{2})T(\\d{2}:\\d{2}:\\d{2})\\+\\d{4}");
    /**
     * Same as sTimePattern, but the offset has a colon, as in +08:00.
     */
    public static final Pattern sTimePattern1 = Pattern.compile("(\\d{2,4}\\-\\d{2}\\-\\d{2})T(\\d{2}:\\d{2}:\\d{2})\\+\\d{2}:\\d{2}");

    public int id;
    public int user_id;
    public String user_name;
    public String action;
    public long ctime;
    /**
     * 文件或文件夹消息时为FileEntity对象，其他情况下为 null
     */
    public FileEntity file;
    /**
     * Operand对象
     */
    public Operand operand;

    public int jumpFlag = JUMPFLAG_TYPE_WATEFORME;//0申请待我审批，1申请我审批
    public static final int JUMPFLAG_TYPE_WATEFORME = 0;//申请待我审批
    public static final int JUMPFLAG_TYPE_MINEAPPLYFOR = 1;//申请我审批
    /**
     * Space entries: 0 the team (enterprise) space, 1 the personal space.
     */
    public int spaceType;
    /**
     * Link entries: the page the entry points to (a path on the server), else null.
     */
    public Link link;

    public static class Link implements Serializable {
        public String url;
    }

    public static String formatCTime(String time) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 1851, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null or empty input gives an empty string. The no-colon form is tried first, then the
        // colon form, and text matching neither comes back unchanged.
        if (!TextUtils.isEmpty(time)) {
            Matcher matcher = sTimePattern.matcher(time);
            if (!matcher.matches()) {
                Matcher colonOffsetMatcher = sTimePattern1.matcher(time);
                if (!colonOffsetMatcher.matches()) {
                    return time;
                }
                return colonOffsetMatcher.group(1) + " " + colonOffsetMatcher.group(2);
            }
            // Joins date and time with a space and drops the offset without shifting the clock, so
            // a time part 10:00:00 with offset +0800 stays 10:00:00.
            return matcher.group(1) + " " + matcher.group(2);
        }
        return "";
    }

    public static DynamicInfo fromJson(JSONObject rawObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rawObject}, null, changeQuickRedirect, true, 1849, new Class[]{JSONObject.class}, DynamicInfo.class);
        if (proxy.isSupported) {
            return (DynamicInfo) proxy.result;
        }
        DynamicInfo tlist = new DynamicInfo();
        tlist.id = rawObject.optInt("id");
        tlist.user_id = rawObject.optInt("user_id");
        tlist.user_name = rawObject.optString("user_name");
        tlist.action = rawObject.optString("action");
        // The opt readers give 0 or an empty string for missing keys, so an absent space_type
        // reads as 0, the team space.
        tlist.ctime = rawObject.optLong("ctime");
        tlist.spaceType = rawObject.optInt("space_type");
        JSONObject link = rawObject.optJSONObject("link");
        if (link != null) {
            tlist.link = new Link();
            tlist.link.url = link.optString("url");
        }
        JSONObject operand = rawObject.optJSONObject("operand");
        if (operand != null) {
            tlist.operand = Operand.fromJson(operand);
        }
        JSONObject meta_data = rawObject.optJSONObject("meta_data");
        if (meta_data != null) {
            // meta_data holding a jumpFlag key sets only jumpFlag and leaves file null. Any other
            // meta_data is parsed as a FileEntity, and jumpFlag keeps its default of 0.
            if (meta_data.has("jumpFlag")) {
                tlist.jumpFlag = meta_data.optInt("jumpFlag");
            } else {
                tlist.file = FileEntity.fromJson(meta_data);
            }
        }
        return tlist;
    }

    public int icon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1852, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Order matters: the administrator image wins first, then hit_tag_policy_upload, then
        // group_delete, then the file's own icon. action must be non-null, as fromJson ensures
        // through optString, since equals is called on it.
        if (DynamicActionMaps.userSettingActions.containsKey(this.action) || DynamicActionMaps.approveActions.containsKey(this.action) || DynamicActionMaps.deliveryActions.containsKey(this.action) || this.action.equals("smart_tag_error")) {
            return R.drawable.img_administrator;
        }
        if (this.action.equals("hit_tag_policy_upload")) {
            // Needs a non-null operand. The icon follows the extension of operand.fileName.
            return FileIcons.getIconForExtension(FileTypeUtils.getFileExtension(this.operand.fileName));
        }
        if (this.action.equals("group_delete")) {
            return R.drawable.img_group_folder;
        }
        FileEntity fileEntity = this.file;
        // A missing file or an empty path falls back to the unknown-file image instead of asking
        // FileEntityHelper.
        return (fileEntity == null || StringUtils.isEmpty(fileEntity.path)) ? R.drawable.icon_file_unknow : FileEntityHelper.icon(this.file);
    }

    public static List<DynamicInfo> fromJson(JSONArray rawArray) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rawArray}, null, changeQuickRedirect, true, 1850, new Class[]{JSONArray.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<DynamicInfo> list = new ArrayList<>();
        // Every element must be a JSON object, because optJSONObject gives null otherwise and
        // fromJson reads fields from its argument directly. The list keeps the array order.
        for (int index = 0; index < rawArray.length(); ++index) {
            list.add(fromJson(rawArray.optJSONObject(index)));
        }
        return list;
    }
}
