/*
 * A GET request to config/get whose parseResponse reads a "content" array of entries, each with a
 * name and a values array. For each known name, it takes the first value as text and writes it to
 * the ServerConfig singleton, except lebox_domain, which goes to PreferenceStore. The smart-share,
 * security-link and virus-download flags are forced to false when their entry is missing. The
 * other settings keep their earlier values when missing.
 */
package com.zalsatec.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigInfoRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "config/get";
    }

    public void parseResponse(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 119, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) {
            return;
        }
        ServerConfig config = ServerConfig.getInstance();
        // Without a "content" key nothing is written, and all earlier settings stay as they were.
        if (object.has("content")) {
            JSONArray array = object.optJSONArray("content");
            // Each flag becomes 1 when its entry is seen, and the resets after the loop check it.
            int smartShareFound = 0;
            int securityFound = 0;
            int virusFound = 0;
            for (int index = 0; index < array.length(); index++) {
                JSONObject item = array.optJSONObject(index);
                String name = item.optString("name");
                if (!StringUtils.isEmpty(name) && name.equals("console_virus_file_download")) {
                    // Boolean.parseBoolean gives true only for "true" in any case; any other text,
                    // such as "1", gives false.
                    config.setIsVirusFileDownload(Boolean.parseBoolean(item.optJSONArray("values").opt(0)
                            .toString()));
                    virusFound = 1;
                }
                if (!StringUtils.isEmpty(name) && name.equals("lebox_domain")) {
                    String domain = item.optJSONArray("values").opt(0).toString();
                    // The domain is stored in PreferenceStore rather than ServerConfig.
                    PreferenceStore.getInstance().setPreinstallDomain(domain);
                }
                if (!StringUtils.isEmpty(name) && name.equals("delivery_max_valid")) {
                    // A value that is not an integer makes Integer.parseInt throw
                    // NumberFormatException out of parseResponse; the same holds for the two
                    // numeric entries below.
                    config.setLinkMaxExpiration(Integer.parseInt(item.optJSONArray("values").opt(0).toString()));
                }
                if (!StringUtils.isEmpty(name) && name.equals("security_delivery")) {
                    int securityMode = Integer.parseInt(item.optJSONArray("values").opt(0).toString());
                    // Both 1 and 2 turn security links on; for example, "2" gives true and "0" or
                    // "3" gives false.
                    config.setIsOpenSecurityLink(securityMode == 2 || securityMode == 1);
                    securityFound = 1;
                }
                if (!StringUtils.isEmpty(name) && name.equals("smartshare_delivery")) {
                    // Only exactly 1 turns smart-share links on; "2" gives false.
                    config.setIsOpenSmartShareLink(Integer.parseInt(item.optJSONArray("values").opt(0).toString())
                            == 1);
                    smartShareFound = 1;
                }
                if (!StringUtils.isEmpty(name) && name.equals("is_forbidden_current_dir")) {
                    config.setForbiddenCurrentDir(Boolean.parseBoolean(item.optJSONArray("values").opt(0)
                            .toString()));
                }
            }
            // Options absent from the response are treated as disabled
            if (smartShareFound == 0) {
                config.setIsOpenSmartShareLink(false);
            }
            if (securityFound == 0) {
                config.setIsOpenSecurityLink(false);
            }
            // The link expiration, forbidden-directory and domain settings have no such reset.
            if (virusFound == 0) {
                config.setIsVirusFileDownload(false);
            }
        }
    }
}
