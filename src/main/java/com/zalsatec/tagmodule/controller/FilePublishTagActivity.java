/*
 * Lets the user view, pick or edit the tags of one or more approval files and send the result to
 * the server. onQueryParams reads the approval id, file ids, tag mode and ';'-separated tag
 * strings from the launching intent, and initTitleView and initTagData then use them, so it has to
 * run first. initTagData builds both the displayed list and the selection from those strings and
 * keeps a snapshot of the starting selection. Row clicks update selectedTags and the adapter's
 * checked map together. isTagBeChanged compares the current selection against the snapshot, and
 * onItemSubmit joins the chosen names and posts them through publishTags.
 */
package com.zalsatec.tagmodule.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.tagmodule.R;
import com.zalsatec.tagmodule.api.request.AddPublishTagRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FilePublishTagActivity extends BaseTagActivity {
    /**
     * Each method first passes its arguments to PatchProxy.proxy with this redirect; when the
     * result reports isSupported, the method returns straight away (with the proxy's result where
     * it has a return value) and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 需要打的公示标签文件的信息
     */
    private long approvalId;
    /**
     * Ids of every file the tags are sent for; the list is passed unchanged to the publish
     * request.
     */
    private List<Long> approvalFileIds;
    /**
     * 0 lets the user add and save tags freely, 2 lets them pick from the approval's tag list and
     * save, and 1 only shows the approval's tags with no add or save button.
     */
    protected int userTagMode;
    protected String approvalTags;
    /**
     * ';'-separated names of the tags already on the file; these form the initial selection.
     */
    private String fileTags;
    /**
     * 1 when tagging several files at once, which changes the title and shows an extra notice
     * dialog.
     */
    protected int fileTagSelectMore;

    /**
     * Copy of the selection as first loaded; isTagBeChanged compares against it position by
     * position.
     */
    private ArrayList<TagEntity> originalTags = new ArrayList<>();
    /**
     * Tags currently chosen; in mode 2 it is kept in step with the adapter's checked map by
     * onItemClick.
     */
    private List<TagEntity> selectedTags = new ArrayList<>();

    @Override
    public void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Missing extras fall back to 0 or null, so a missing mode extra gives the free-edit mode
        // 0.
        approvalId = getIntent().getLongExtra("approval_id", 0);
        approvalFileIds = (List) getIntent().getSerializableExtra("approval_file_id");
        userTagMode = getIntent().getIntExtra("approval_user_tag", 0);
        approvalTags = getIntent().getStringExtra("approval_tags");
        fileTagSelectMore = getIntent().getIntExtra("file_tag_select_more", 0);
        fileTags = getIntent().getStringExtra("file_tags");
    }

    @Override
    public void initTitleView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7865, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        //设置标题
        if (fileTagSelectMore == 1) {
            titleView.setText(getString(R.string.tag_more_file_add));

            // Both callbacks are empty, so the dialog only informs and its answer changes nothing
            // here.
            Dialogs.showConfirm(FilePublishTagActivity.this, R.string.info, R.string.text_emptyview_publish_tag, new Dialogs.ConfirmCallback() {

                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {

                }

            });

        } else {
            titleView.setText(getString(R.string.tag));
        }

        // Buttons and note depend on the mode; a mode other than 0, 1 or 2 leaves all of them as
        // the base layout set them.
        if (userTagMode == 0) {
            addButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
        } else if (userTagMode == 2) {
            noteView.setVisibility(View.VISIBLE);
            noteView.setText(getText(R.string.tag_select_text));

            addButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            isShowEmptyView(false);

        } else if (userTagMode == 1) {
            // Mode 1 hides both buttons, so the user can look at the tags but has nothing here to
            // add or save with.
            noteView.setVisibility(View.VISIBLE);
            noteView.setText(getString(R.string.tag_force_text));
            addButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void initTagData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7866, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Everything is reset first so that calling this again does not duplicate tags or keep
        // stale checks.
        tagAdapter.clearChecked();//每次重新刷新数据 先清空状态
        selectedTags.clear();
        tags.clear();

        if (fileTags != null && !fileTags.isEmpty()) {
            // For example, "red;blue" gives two tags, both marked checked by name; String.split
            // drops trailing empty pieces, so "red;blue;" gives the same two.
            String[] tagNames = fileTags.split(";");
            for (String name : tagNames) {
                TagEntity tag = new TagEntity();
                tag.setName(name);
                selectedTags.add(tag);
                tagAdapter.getCheckedMap().put(tag.getName(), true);
            }
        }
        // The snapshot is taken before the mode branches add anything, so it holds only the file's
        // own tags.
        originalTags = new ArrayList<>(selectedTags);

        if (userTagMode == 2 || userTagMode == 1) {
            // In modes 1 and 2 the choices come from the approval's list, and rows whose names are
            // in the checked map show as already selected. The empty view is hidden only when that
            // list has entries.
            String[] tagNames = approvalTags.split(";");
            for (String name : tagNames) {
                TagEntity tag = new TagEntity();
                tag.setName(name);
                tags.add(tag);
            }
            if (!tags.isEmpty()) {
                isShowEmptyView(false);
                tagAdapter.setMode(userTagMode);
                tagAdapter.setTags(tags);
                tagAdapter.notifyDataSetChanged();
            }
        } else if (userTagMode == 0 && !selectedTags.isEmpty()) {
            // In mode 0 the list shown is the file's own tags; with none, the empty view and
            // adapter are left as they were.
            isShowEmptyView(false);
            tagAdapter.setMode(userTagMode);
            tags.addAll(selectedTags);
            tagAdapter.setTags(tags);
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7867, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Mode 2 sends the clicked selection, and mode 0 sends whatever the adapter now holds.
        // Mode 1 adds nothing, so an empty string is sent.
        ArrayList<TagEntity> tagEntities = new ArrayList<>();
        if (userTagMode == 2) {
            tagEntities.addAll(selectedTags);
        } else if (userTagMode == 0) {
            tagEntities.addAll(tagAdapter.getTags());
        }
        StringBuilder tagsBuilder = new StringBuilder();
        // Every name is followed by ';', so tags "red" and "blue" become "red;blue;".
        for (int i = 0; i < tagEntities.size(); i++) {
            tagsBuilder.append(tagEntities.get(i).getName());
            tagsBuilder.append(";");
        }

        publishTags(approvalFileIds, approvalId, tagsBuilder.toString());
    }

    @Override
    public boolean isTagBeChanged() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7868, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        if (userTagMode == 0) {
            // In mode 0 the adapter's list is the selection, so a copy of it replaces selectedTags
            // before comparing.
            selectedTags = new ArrayList<>(tagAdapter.getTags());
        }
        // The check depends on order: the same names in a different order count as a change.
        if (selectedTags.size() != originalTags.size()) {
            return true;
        }

        for (int i = 0; i < selectedTags.size(); i++) {
            TagEntity currentTag = selectedTags.get(i);
            TagEntity originalTag = originalTags.get(i);
            if (!TextUtils.equals(currentTag.getName(), originalTag.getName())) {
                return true;
            }
        }
        return false;
    }

    // 点击列表
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7871, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only the adapter's mode 2 toggles selection; in other modes a click does nothing.
        int tagSelectMode = tagAdapter.getMode();
        if (tagSelectMode == 2) {
            TagEntity entity = tagAdapter.getTag(position);
            if (entity != null && selectedTags != null) {
                CheckBox selectCb = (CheckBox) view.findViewById(R.id.cb_select);
                selectCb.toggle();
                // The checked map is keyed by tag name, so two entries with the same name share
                // one check state.
                tagAdapter.getCheckedMap().put(entity.getName(), selectCb.isChecked());

                if (selectCb.isChecked()) {
                    selectedTags.add(entity);
                } else {
                    // Unchecking removes every entry with that name; i-- makes the loop re-check
                    // the index that the next element shifts into.
                    for (int i = 0; i < selectedTags.size(); i++) {
                        TagEntity tagEntity = selectedTags.get(i);
                        if (TextUtils.equals(entity.getName(), tagEntity.getName())) {
                            selectedTags.remove(i);
                            i--;
                        }
                    }
                }

                // 超过数量限制
                if (selectedTags.size() - 1 >= 99) {
                    // The size minus one is at least 99 only once 100 tags are selected. So
                    // clicking a 100th tag shows the limit toast, unchecks it in the map and
                    // removes it again, which keeps the selection at 99.
                    ContextBase.getInstance().showToast(String.format(getString(R.string.tag_number_max), 99), Toast.LENGTH_SHORT);
                    tagAdapter.getCheckedMap().put(entity.getName(), false);
                    tagAdapter.notifyDataSetChanged();
                    selectedTags.remove(entity);
                }
            }
        }
    }

    // 发布公示标签
    private void publishTags(List<Long> fileIds, long approvalId, String tags) {
        if (PatchProxy.proxy(new Object[]{fileIds, new Long(approvalId), tags}, this, changeQuickRedirect, false, 7870, new Class[]{List.class, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The file ids, approval id and joined tag string all go into one request.
        AddPublishTagRequest addPublishTagRequest = new AddPublishTagRequest();
        addPublishTagRequest.setParams(fileIds, approvalId, tags);

        RequestManager.requestObject(addPublishTagRequest, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int code, org.json.JSONObject object) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), object}, this, changeQuickRedirect, false, 7872, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On 200 a success toast is shown and the screen closes. Otherwise the server's
                // message is shown if present, and the user stays here to try again.
                if (code == 200) {
                    ContextBase.getInstance().showToast(getString(R.string.save_success), Toast.LENGTH_SHORT);
                    finish();
                } else if (!StringUtils.isEmpty(object.optString(ResultKeys.messageKey))) {
                    ContextBase.getInstance().showToast(object.optString(ResultKeys.messageKey), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
