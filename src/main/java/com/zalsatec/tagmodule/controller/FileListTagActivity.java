/*
 * Tag editor for one item, identified by the neid and nsid intent extras. On start it fetches the
 * current tags with TagGetRequest, keeps them as the editable list, and keeps a separate snapshot
 * for change detection. Submitting sends the adapter's list with TagCreateRequest and closes the
 * screen on a 200 reply. Any other status shows the server's message if there is one.
 */
package com.zalsatec.tagmodule.controller;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.tagmodule.R;
import com.zalsatec.tagmodule.api.request.TagCreateRequest;
import com.zalsatec.tagmodule.api.request.TagGetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FileListTagActivity extends BaseTagActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private long neid;

    private String nsid;

    /**
     * Snapshot of the last loaded list, compared against tags by isTagBeChanged; it stays empty
     * until a fetch succeeds.
     */
    private ArrayList<TagEntity> originalTags = new ArrayList<>();

    @Override
    public void onQueryParams() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7857, new Class[0], Void.TYPE).isSupported) {
            // neid defaults to 0 and nsid to null when the extra is absent; both are sent to the
            // server as they are.
            this.neid = getIntent().getLongExtra("neid", 0);
            this.nsid = getIntent().getStringExtra("nsid");
        }
    }

    @Override
    public void initTagData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7859, new Class[0], Void.TYPE).isSupported) {
            TagGetRequest request = new TagGetRequest();
            request.setParams(this.neid, this.nsid);
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, org.json.JSONObject response) {
                    // Replies with any status other than 200 are ignored, leaving the list and the
                    // empty view unchanged.
                    if (!PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 7863, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported && statusCode == 200) {
                        try {
                            // org.json's getJSONArray throws when the key is missing or not an
                            // array; that lands in the catch block and skips the update.
                            JSONArray tagArray = response.getJSONArray(ResultKeys.tagsKey2);
                            if (tagArray != null) {
                                // Replaces the inherited list object. The snapshot is a new list
                                // holding the same entities, so later adds and removals on tags do
                                // not affect it.
                                FileListTagActivity.this.tags = FileListTagActivity.this.parseTags(tagArray);
                                FileListTagActivity.this.originalTags = new ArrayList<>(FileListTagActivity.this.tags);
                            }
                            // With zero tags nothing is redrawn, so the screen keeps whatever
                            // state the layout started with.
                            if (FileListTagActivity.this.tags.size() > 0) {
                                FileListTagActivity.this.isShowEmptyView(false);
                                FileListTagActivity.this.tagAdapter.setTags(FileListTagActivity.this.tags);
                                FileListTagActivity.this.tagAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean isTagBeChanged() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7856, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Detects changes by size first, then by names in order. Originals [a, b] against current
        // [b, a] count as changed, but an edit to a tag's other fields under the same name does
        // not.
        if (this.tags.size() != this.originalTags.size()) {
            return true;
        }
        for (int i = 0; i < this.tags.size(); i++) {
            if (!TextUtils.equals(this.tags.get(i).getName(), this.originalTags.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initTitleView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7858, new Class[0], Void.TYPE).isSupported) {
            this.titleView.setText(getString(R.string.tag));
        }
    }

    @Override
    public void onItemSubmit() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7855, new Class[0], Void.TYPE).isSupported) {
            // Saves from the adapter's copy, which matches tags after each setTags call.
            saveTags(this.tagAdapter.getTags());
        }
    }

    private void saveTags(List<TagEntity> tags) {
        if (!PatchProxy.proxy(new Object[]{tags}, this, changeQuickRedirect, false, 7860, new Class[]{List.class}, Void.TYPE).isSupported) {
            TagCreateRequest request = new TagCreateRequest();
            request.setParams(this.neid, this.nsid, tags);
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, org.json.JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 7864, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        if (statusCode == 200) {
                            ContextBase.getInstance().showToast(FileListTagActivity.this.getString(R.string.save_success), Toast.LENGTH_SHORT);
                            FileListTagActivity.this.finish();
                            return;
                        }
                        // optString returns an empty string when the key is absent, so a toast
                        // appears only when the server sent a non-empty message.
                        String message = response.optString(ResultKeys.messageKey);
                        if (!StringUtils.isEmpty(message)) {
                            ContextBase.getInstance().showToast(message, Toast.LENGTH_SHORT);
                        }
                    }
                }
            });
        }
    }

    /**
     * Converts each array element into a TagEntity with TagEntity.from. A null array yields an
     * empty list, and an element that is not an object throws JSONException to the caller.
     */
    private ArrayList parseTags(JSONArray tagsJSON) throws JSONException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tagsJSON}, this, changeQuickRedirect, false, 7861, new Class[]{JSONArray.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<TagEntity> tags = new ArrayList<>();
        if (tagsJSON != null) {
            for (int i = 0; i < tagsJSON.length(); i++) {
                tags.add(TagEntity.from(tagsJSON.getJSONObject(i)));
            }
        }
        return tags;
    }
}
