/*
 * Fetches extra metadata for a batch of files (comment count, bookmark, virus flag and tags) and
 * merges it into the local FileEntity store. setParams sends the ids as a comma-separated list
 * along with a JSON form. parseResponse walks the content array and sorts each item's tags into
 * three kinds by type. It then loads or creates the matching FileEntity for the given nsid, copies
 * the fields onto it, recomputes and saves it, and returns the updated entities in response order.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.tag.ClassificationTagEntity;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取标签
 */

public class GetExtraMetadataRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getPath() {
        return "extra_meta";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    public void setParams(List<Long> neidList, String neidJson) {
        if (PatchProxy.proxy(new Object[]{neidList, neidJson}, this, changeQuickRedirect, false, 1139, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Joins the ids with a trailing comma, then trims the last character; e.g. [5, 9] gives
        // "5,9," and is trimmed to "5,9". An empty list stays empty, so the trim is skipped.
        StringBuilder neidListString = new StringBuilder();
        for (Long neid : neidList) {
            neidListString.append(neid).append(",");
        }
        if (!neidListString.toString().equals("")) {
            neidListString = new StringBuilder(neidListString.substring(0, neidListString.length() - 1));
        }
        addParam(ApiParams.NEID_LIST, neidListString.toString());
        // Both params are added unconditionally, even when the list is empty or neidJson is null.
        addParam(ApiParams.NEID_JSON, neidJson);
    }

    public List<FileEntity> parseResponse(JSONObject response, String nsid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response, nsid}, this, changeQuickRedirect, false, 1140, new Class[]{JSONObject.class, String.class}, List.class);
        if (proxy.isSupported) {
            return (List<FileEntity>) proxy.result;
        }
        // A null response or a missing content array yields an empty list, not null.
        List<FileEntity> fileEntityList = new ArrayList<>();
        if (response != null) {

            JSONArray array = response.optJSONArray("content");
            if (array != null) {
                int count = array.length();
                long neid;
                int commentNum;
                int	bookmarkId;
                boolean isVirus;
                ArrayList<TagEntity> tagsList;
                List<SaveTagEntity> saveTagsList;
                ClassificationTagEntity classificationTag;

                for (int index = 0; index < count; index++) {
                    JSONObject item = array.optJSONObject(index);
                    // An empty or missing neid becomes 0; a non-numeric one makes Long.parseLong
                    // throw NumberFormatException, which is not caught here.
                    neid = StringUtils.isEmpty(item.optString("neid")) ? 0 : Long
                            .parseLong(item.optString("neid"));

                    // optInt and optBoolean fall back to 0 and false when a key is absent, so an
                    // item without bookmark_id counts as not bookmarked.
                    commentNum = item.optInt("comment_num");
                    bookmarkId = item.optInt("bookmark_id");
                    isVirus = item.optBoolean("isvirus");
                    // Fresh lists and a null classification tag for each item, so tags never carry
                    // over from one file to the next.
                    tagsList = new ArrayList<>();
                    saveTagsList = new ArrayList<>();
                    classificationTag = null;

                    if (item.optJSONArray("tags") != null) {
                        JSONArray tags = item.optJSONArray("tags");
                        for (int i = 0; i < tags.length(); i++) {
                            try {
                                JSONObject tag = tags.getJSONObject(i);
                                int id = tag.optInt("id");
                                String name = tag.optString("name");
                                String originName = tag.optString("originName");
                                int type = tag.optInt("type");

                                // Type 2 becomes a SaveTagEntity whose behavior flags default to
                                // -1 when absent. Type 4 becomes the classification tag, and if
                                // several appear the last one wins. Any other type goes to the
                                // plain tag list.
                                if (type == 2) {
                                    SaveTagEntity saveTagEntity = new SaveTagEntity();
                                    saveTagEntity.setName(name);
                                    saveTagEntity.setDescribe(tag.optString("description"));
                                    saveTagEntity.setDeleteBehavior(tag.optInt("deleteBehavior", -1));
                                    saveTagEntity.setDownloadBehavior(tag.optInt("downloadBehavior", -1));
                                    saveTagEntity.setCreateLinkBehavior(tag.optInt("createLinkBehavior", -1));
                                    saveTagsList.add(saveTagEntity);
                                } else if (type == 4) {
                                    classificationTag = new ClassificationTagEntity();
                                    classificationTag.setId(id);
                                    classificationTag.setName(name);
                                    classificationTag.setOriginName(originName);
                                    classificationTag.setType(type);
                                    classificationTag.setColor(tag.optString("color"));
                                    classificationTag.setWeight(tag.optInt("weight"));
                                } else {
                                    TagEntity tagEntity = new TagEntity();
                                    tagEntity.setId(id);
                                    tagEntity.setName(name);
                                    tagEntity.setOriginName(originName);
                                    tagEntity.setType(type);
                                    tagsList.add(tagEntity);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Reuses the stored entity for this nsid and neid so its other fields survive;
                    // otherwise a new entity carries only the neid.
                    FileEntity extraItem = FileEntity.select(nsid, neid);
                    if (extraItem == null) {
                        extraItem = new FileEntity();
                        extraItem.neid = neid;
                    }
                    if (extraItem != null) {
                        extraItem.commentNum = commentNum;
                        // Bookmark state is derived from the id: bookmark_id 0 or missing gives
                        // false, while 17 gives true.
                        extraItem.is_bookmark = bookmarkId != 0;
                        extraItem.bookmarkId = bookmarkId;
                        extraItem.isVirus =isVirus;
                        extraItem.tagsList = tagsList;
                        extraItem.saveTagsList = saveTagsList;
                        // A missing classification tag keeps whatever the stored entity already
                        // had, while tagsList and saveTagsList are always replaced, even by empty
                        // lists.
                        if (classificationTag != null) {
                            extraItem.classificationTag = classificationTag;
                        }
                        // compute runs after every field is set and before saveOrUpdate, so
                        // whatever it derives is based on the merged values that get saved.
                        extraItem.compute();
                        extraItem.saveOrUpdate();
                        fileEntityList.add(extraItem);
                    }
                }
            }
        }
        return fileEntityList;
    }
}
