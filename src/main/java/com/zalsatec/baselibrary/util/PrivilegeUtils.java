/*
 * Turns a privilege id string into a display name. The id is parsed first. Ids above the
 * self-defined threshold are looked up in SelfDefinePrivilegeManager. The fixed ids are mapped to
 * string resources read through ContextBase. An id that fails to parse or matches nothing yields
 * an empty string.
 */
package com.zalsatec.baselibrary.util;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.baselibrary.model.impower.PermissionItem;
import com.zalsatec.basemodel.impower.SelfDefinePrivilegeManager;

/**
 * Names of privileges by the privilege id the server gives (a group member's privilegeId).
 */
public class PrivilegeUtils {

    /**
     * The fixed privileges carry the ids PrivilegeSettingActivity assigns them (1000 no access,
     * 1011 file list, 2001-2016 the combinations); ids above ImPowerInfo.SELF_DEFINED_PRIVILEGE_ID
     * are the enterprise's own privileges, named as SelfDefinePrivilegeManager loaded them. An id
     * that is none of these gives an empty name.
     */
    public static String getPrivilegeName(String privilegeId) {
        int id;
        try {
            // Trimming lets " 2009 " parse. A null id throws NullPointerException at trim and is
            // caught below along with non-numbers, so both null and "abc" return "".
            id = Integer.parseInt(privilegeId.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        // The test is strictly greater, so an id equal to SELF_DEFINED_PRIVILEGE_ID goes on to the
        // switch. A null item from the lookup gives "".
        if (id > ImPowerInfo.SELF_DEFINED_PRIVILEGE_ID) {
            PermissionItem item = SelfDefinePrivilegeManager.getInstance().findPrivilege(id);
            return item != null ? item.name : "";
        }
        int res;
        // The gaps 1001 to 1010, 2002 and 2011 have no case and reach the default; for example
        // "2002" returns "".
        switch (id) {
            case 1000:
                res = R.string.privilege_forbidden;
                break;
            case 1011:
                res = R.string.privilege_list;
                break;
            case 2001:
                res = R.string.privilege_editor;
                break;
            case 2003:
                res = R.string.privilege_upload_download_link;
                break;
            case 2004:
                res = R.string.privilege_upload_download;
                break;
            case 2005:
                res = R.string.privilege_download_link;
                break;
            case 2006:
                res = R.string.privilege_download;
                break;
            case 2007:
                res = R.string.privilege_upload_link;
                break;
            case 2008:
                res = R.string.privilege_upload;
                break;
            case 2009:
                res = R.string.privilege_preview;
                break;
            case 2010:
            // 2010 and 2015 share one label.
            case 2015:
                res = R.string.privilege_update_download_link;
                break;
            case 2012:
                res = R.string.privilege_preview_upload;
                break;
            case 2013:
                res = R.string.privilege_editor_no_link;
                break;
            case 2014:
                res = R.string.privilege_editor_no_delete;
                break;
            case 2016:
                res = R.string.privilege_notdelete_update_download_link;
                break;
            default:
                return "";
        }
        // The resource is resolved through the application context each time this runs.
        return ContextBase.getInstance().getString(res);
    }
}
