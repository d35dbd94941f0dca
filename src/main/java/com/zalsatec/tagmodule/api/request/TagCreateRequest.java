/*
 * Builds a POST to tag/create. It sends an item's neid and nsid plus the full tag list as a JSON
 * array, with one object per TagEntity holding its name, id, origin name and type.
 */
package com.zalsatec.tagmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagCreateRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(long neid, String nsid, List<TagEntity> tagList) {
        if (!PatchProxy.proxy(new Object[]{new Long(neid), nsid, tagList}, this, changeQuickRedirect, false, 7844, new Class[]{Long.TYPE, String.class, List.class}, Void.TYPE).isSupported) {
            addParam("neid", neid);
            addParam("nsid", nsid);
            JSONArray tagArray = new JSONArray();
            // Each tag gets its own object. If any put throws, the stack trace is printed and only
            // that tag is left out of the array; the rest are still sent.
            for (TagEntity tagEntity : tagList) {
                JSONObject tagObj = new JSONObject();
                try {
                    tagObj.put(ParamKeys.nameKey, tagEntity.getName());
                    tagObj.put(ParamKeys.idKey, tagEntity.getId());
                    tagObj.put(ParamKeys.originNameKey, tagEntity.getOriginName());
                    tagObj.put(ParamKeys.typeKey, tagEntity.getType());
                    tagArray.put(tagObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The array is added as a single parameter after the loop, so an empty tagList sends
            // an empty array.
            addParam(ResultKeys.tagsKey2, tagArray);
        }
    }

    @Override
    public String getPath() {
        return "tag/create";
    }
}
