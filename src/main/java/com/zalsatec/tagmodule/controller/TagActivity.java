/*
 * Shows, edits and selects tags for one item (identified by neid and nsid) in one of two modes
 * chosen by the "from_WHERE" extra. In "from_file" mode every add or delete sends the whole tag
 * list to the server through saveTags, and the adapter then shows the list the server sends back.
 * In "from_publish" mode tags are typed or checked into the local selectedTags list, capped at
 * ten, and the success button joins them with ";" and sends them with AddPublishTagRequest.
 * onCreate must call readIntentExtras before initViews, because initViews branches on the extras,
 * and initViews must come before loadTags and applySelectedTags, which both use the adapter it
 * creates. The tags list, selectedTags and the adapter's checked map are shared by the click
 * handlers and the network callbacks.
 */
package com.zalsatec.tagmodule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.JsonKeys;
import com.zalsatec.tagmodule.R;
import com.zalsatec.tagmodule.adapter.TagAdapter;
import com.zalsatec.tagmodule.api.request.AddPublishTagRequest;
import com.zalsatec.tagmodule.api.request.TagCreateRequest;
import com.zalsatec.tagmodule.api.request.TagGetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves as the click listener for the header and bottom buttons, the delete listener for adapter
 * rows, and the item click listener for the list.
 */
public class TagActivity extends BaseActivity implements View.OnClickListener, TagAdapter.OnItemDelListener, AdapterView.OnItemClickListener {
    /**
     * When this redirect is set, the PatchProxy check at the top of each method can report the
     * call as supported, and the method then returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long approvalId;
    private List<Long> approvalFileIds;
    private String fromWhere;
    private TextView tagNoteView, selectedCountView;

    /**
     * A value of 1 adds a note to the selected-count view and opens an information dialog in
     * publish mode.
     */
    private int fileTagSelectMore;

    private TextView successView;
    private TextView titleView;

    private RelativeLayout emptyView;
    /**
     * Tags shown in file mode, and the candidate list in publish mode with approvalUserTag 2;
     * loadTags and initViews both append to it.
     */
    private List<TagEntity> tags = new ArrayList<>();
    /**
     * Tags chosen in publish mode, in display order; this is what the success button sends.
     */
    private List<TagEntity> selectedTags = new ArrayList<>();
    private TagAdapter adapter;
    private TextView selectBackView;
    private RelativeLayout headerSelectView;
    private RelativeLayout headerView;
    private TextView rightView;
    private ListView tagListView;
    private Button addButton;
    private LinearLayout bottomView;
    /**
     * Reused for every publish, so onClick resets its length before joining.
     */
    private StringBuilder tagsBuilder = new StringBuilder();
    private ImageButton backButton;
    private long neid;
    private String nsid;
    private String approvalTags;
    /**
     * Only 0 and 2 change the layout; any other value leaves the header and bottom views as the
     * layout sets them.
     */
    private int approvalUserTag;
    /**
     * Semicolon-separated names that applySelectedTags marks as already selected.
     */
    private String fileTags;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5877, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        // Must run first: initViews and the later steps read fromWhere, approvalUserTag,
        // approvalTags and fileTags.
        readIntentExtras();
        initViews();
        // loadTags only starts a request, so applySelectedTags below runs before any reply
        // arrives; in publish mode that reply is ignored anyway.
        loadTags();
        if (TextUtils.equals(fromWhere, "from_publish")) {
            applySelectedTags();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5879, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The add button branches on mode, and a tap in any other mode does nothing.
        if (v.getId() == R.id.btn_add_tg) {
            if (TextUtils.equals(fromWhere, "from_file")) {
                tags = adapter.getTags();
                // Ten is the cap: with ten or more tags already on the item, no dialog opens.
                if (tags.size() >= 10) {
                    ContextBase.getInstance().showToast(getString(R.string.tag_number_max), Toast.LENGTH_SHORT);
                    return;
                }
                // Adding to a copy leaves the displayed list untouched until the server replies;
                // saveTags then replaces the adapter contents with the tags the server
                // returns.
                final List<TagEntity> tags = new ArrayList<TagEntity>(this.tags);
                Dialogs.showCreateTagDialog(
                        this,
                        R.string.tag_title_add,
                        R.string.tag_hint_num,
                        R.string.tag_empty,
                        30,
                        new Dialogs.InputCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onInput(String value) {
                                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5891, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                TagEntity tag = new TagEntity();
                                tag.setName(value);
                                // File mode does not check for duplicate names; the full list,
                                // including the new tag, goes to the server.
                                tags.add(tag);
                                saveTags(tags);
                            }
                        }
                );
            } else if (TextUtils.equals(fromWhere, "from_publish")) {
                // The cap counts only selected tags in publish mode, not the candidate list.
                if (selectedTags.size() >= 10) {
                    ContextBase.getInstance().showToast(getString(R.string.tag_number_max), Toast.LENGTH_SHORT);
                    return;
                }
                Dialogs.showCreateTagDialog(
                        this,
                        R.string.tag_title_add,
                        R.string.tag_hint_num,
                        R.string.tag_empty,
                        30,
                        new Dialogs.InputCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onInput(String value) {
                                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5892, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                for (int i = 0; i < selectedTags.size(); i++) {
                                    TagEntity tag = selectedTags.get(i);
                                    if (TextUtils.equals(value, tag.getName())) {
                                        // 当输入标签和选择标签一致时，不去选择
                                        return;
                                    }
                                }
                                TagEntity tag = new TagEntity();
                                tag.setName(value);
                                // The new tag goes in at index 0, so the latest entry shows first,
                                // and the adapter is handed the selectedTags list itself.
                                selectedTags.add(0, tag);
                                setEmptyVisible(false);
                                // Enables publishing, since the selection now has at least one
                                // tag.
                                successView.setEnabled(true);
                                adapter.setTags(selectedTags);
                                adapter.notifyDataSetChanged();
                            }
                        });
            }
        } else if (v.getId() == R.id.tv_select_back) {
            finish();
        } else if (v.getId() == R.id.tv_success) {
            // Joins names with a trailing separator: selected "a" and "b" give "a;b;", and an
            // empty selection gives "".
            tagsBuilder.setLength(0);
            for (int i = 0; i < selectedTags.size(); i++) {
                tagsBuilder.append(selectedTags.get(i).getName()).append(";");
            }

            String tags = tagsBuilder.toString();
            // The file ids and approval id come unchanged from the intent extras; this click does
            // not check the selection size.
            publishTags(approvalFileIds, approvalId, tags);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5888, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rows respond to clicks only in mode 2, which initViews or applySelectedTags set; in
        // other modes a tap does nothing.
        if (adapter.getMode() == 2) {
            TagEntity tag = adapter.getTag(position);
            if (tag == null || selectedTags == null) {
                return;
            }

            CheckBox checkBox = view.findViewById(R.id.cb_select);
            checkBox.toggle();
            // The checked state is keyed by tag name, so rows that share a name share one checkbox
            // state.
            adapter.getCheckedMap().put(tag.getName(), checkBox.isChecked());

            if (checkBox.isChecked()) {
                selectedTags.add(tag);
            } else {
                // Removes every selected entry with this name; the i-- keeps the index on the
                // element that slid into the removed slot. For selected [x, y, x], unchecking x
                // removes index 0, then checks y at index 0, then removes the x now at index 1.
                for (int i = 0; i < selectedTags.size(); i++) {
                    TagEntity selected = selectedTags.get(i);
                    if (TextUtils.equals(tag.getName(), selected.getName())) {
                        selectedTags.remove(i);
                        i--;
                    }
                }
            }

            // One to ten selections enable the success button and zero disables it. An eleventh
            // check is undone in the branch below: the name is unchecked in the map and the tag
            // just added is taken out again, so the count goes back to ten.
            if (selectedTags.size() > 0 && selectedTags.size() <= 10) {
                successView.setEnabled(true);
            } else if (selectedTags.size() == 0) {
                successView.setEnabled(false);
            } else {
                // 选择的标签大于10个, 精确点击删除标签
                ContextBase.getInstance().showToast(getString(R.string.tag_number_max), Toast.LENGTH_SHORT);
                adapter.getCheckedMap().put(tag.getName(), false);
                adapter.notifyDataSetChanged();

                selectedTags.remove(tag);
            }
        }
    }

    @Override
    public void onItemDel(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5878, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // In file mode the row is removed from the adapter's list, and the shortened list is sent
        // to the server, whose reply then sets what is shown.
        if (TextUtils.equals(fromWhere, "from_file")) {
            List<TagEntity> tags = adapter.getTags();
            // A position past the end of the list is ignored, and no request is sent.
            if (tags == null || tags.size() <= position) return;

            tags.remove(position);

            saveTags(tags);
        } else if (TextUtils.equals(fromWhere, "from_publish")) {
            // Publish mode changes only the local selection; nothing is sent until the success
            // button is pressed.
            selectedTags.remove(position);
            adapter.setTags(selectedTags);
            adapter.notifyDataSetChanged();
            if (selectedTags.size() == 0) {
                setEmptyVisible(true);
            } else {
                setEmptyVisible(false);
            }
        }
    }

    private void loadTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TagGetRequest getTagsReq = new TagGetRequest();
        getTagsReq.setParams(neid, nsid);
        // The reply is handled in the callback; nothing on screen changes until it arrives.
        RequestManager.requestObject(getTagsReq, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject entity) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), entity}, this, changeQuickRedirect, false, 5895, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Non-200 replies are ignored here, so the screen keeps whatever it showed before.
                if (statusCode == 200 && !TextUtils.equals(fromWhere, "from_publish")) {
                    try {
                        JSONArray jsonArray = entity.getJSONArray(JsonKeys.TAGS);
                        if (jsonArray != null) {
                            // Parsed tags are appended to the field list without clearing it. The
                            // publish screen keeps its own list, so the reply is not applied there.
                            parseTags(jsonArray, tags);
                        }

                        // With no tags, the empty view keeps whatever visibility it had before.
                        if (tags.size() > 0) {
                            setEmptyVisible(false);
                            adapter.setTags(tags);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        // A reply without a tags array throws from getJSONArray and is only logged
                        // here.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView = findViewById(R.id.empty_view);
        titleView = findViewById(R.id.activity_title);
        rightView = findViewById(R.id.tv_right);
        tagListView = findViewById(R.id.lv_tag_list);
        addButton = findViewById(R.id.btn_add_tg);
        selectBackView = findViewById(R.id.tv_select_back);
        successView = findViewById(R.id.tv_success);
        bottomView = findViewById(R.id.bottom_view);
        tagNoteView = findViewById(R.id.tv_tag_note);
        selectedCountView = findViewById(R.id.count_selected);
        headerSelectView = findViewById(R.id.header_select);
        headerView = findViewById(R.id.header);

        // Stays disabled until a selection exists; onItemClick and the publish-mode add dialog
        // turn it on.
        successView.setEnabled(false);

        rightView.setOnClickListener(this);
        addButton.setOnClickListener(this);
        selectBackView.setOnClickListener(this);
        successView.setOnClickListener(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5894, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        // The adapter must exist before the mode branches below, and before loadTags and
        // applySelectedTags, which all call it.
        adapter = new TagAdapter(this);
        tagListView.setAdapter(adapter);
        adapter.setListener(this);

        tagListView.setOnItemClickListener(this);

        if (TextUtils.equals(fromWhere, "from_file")) {

            titleView.setText(R.string.tag_title_file);

        } else if (TextUtils.equals(fromWhere, "from_publish")) {

            // Both dialog callbacks are empty, so the dialog only shows its message and changes no
            // state.
            if (fileTagSelectMore == 1) {
                selectedCountView.setText(getString(R.string.tag_more_file_add));
                Dialogs.showConfirm(
                        this,
                        R.string.info,
                        R.string.text_emptyview_publish_tag,
                        new Dialogs.ConfirmCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onPositive() {

                            }

                            @Override
                            public void onNegative() {

                            }
                        }
                );
            }
            // Mode 0 shows the selection header and the bottom view, and the list keeps the
            // adapter's default mode.
            if (approvalUserTag == 0) {
                headerView.setVisibility(View.INVISIBLE);
                headerSelectView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
            } else if (approvalUserTag == 2) {
                //选择标签
                tagNoteView.setVisibility(View.VISIBLE);

                headerView.setVisibility(View.INVISIBLE);
                headerSelectView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.GONE);

                // String.split drops trailing empty strings, so "a;b;" gives the candidates "a"
                // and "b", while "a;;b" also yields a tag with an empty name.
                for (String s : approvalTags.split(";")) {
                    TagEntity tag = new TagEntity();
                    tag.setName(s);
                    tags.add(tag);
                }
                setEmptyVisible(false);

                // Mode 2 turns on checkbox selection in onItemClick.
                adapter.setMode(2);
                adapter.setTags(tags);

                adapter.notifyDataSetChanged();
            }
        }
    }

    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Numeric extras default to 0 when absent, and string and serializable extras come back
        // null.
        neid = getIntent().getLongExtra("neid", 0);
        nsid = getIntent().getStringExtra("nsid");
        fromWhere = getIntent().getStringExtra("from_WHERE");
        approvalId = getIntent().getLongExtra("approval_id", 0);
        approvalFileIds = (List<Long>) getIntent().getSerializableExtra("approval_file_id");
        approvalUserTag = getIntent().getIntExtra("approval_user_tag", 0);
        approvalTags = getIntent().getStringExtra("approval_tags");

        fileTagSelectMore = getIntent().getIntExtra("file_tag_select_more", 0);
        fileTags = getIntent().getStringExtra("file_tags");
    }

    /**
     * Sends the complete list, not a difference, so callers pass the full intended list. On a 200
     * reply a fresh list parsed from the response replaces the adapter contents, while the tags
     * field stays as it was.
     */
    public void saveTags(final List<TagEntity> res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 5886, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        TagCreateRequest req = new TagCreateRequest();
        req.setParams(neid, nsid, res);
        RequestManager.requestObject(req, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject entity) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), entity}, this, changeQuickRedirect, false, 5896, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    if (statusCode == 200) {
                        // getJSONArray throws when the key is missing, and the catch below only
                        // logs it, leaving the screen unchanged.
                        JSONArray jsonArray = entity.getJSONArray(JsonKeys.TAGS);

                        List<TagEntity> tags = new ArrayList<TagEntity>();
                        parseTags(jsonArray, tags);

                        adapter.setTags(tags);
                        adapter.notifyDataSetChanged();

                        if (tags.size() == 0) {
                            setEmptyVisible(true);
                        } else {
                            setEmptyVisible(false);
                        }
                    } else {
                        // A failed save shows the server's message only when it is non-empty;
                        // otherwise it fails silently.
                        String msg = entity.optString(JsonKeys.MESSAGE);
                        if (StringUtils.isEmpty(msg)) {
                            return;
                        }
                        ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Marks the tags named in fileTags as selected in publish mode; onCreate calls it after
     * initViews, so the adapter already exists.
     */
    private void applySelectedTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Checks are cleared even when fileTags is null or empty, and in that case the selection
        // is left as it was.
        adapter.clearChecked();

        if (fileTags == null) return;

        if (!fileTags.isEmpty()) {
            setEmptyVisible(false);

            selectedTags.clear();

            // For "x;y" this gives selectedTags [x, y] and the checked map {x: true, y: true}, so
            // the selection starts from the names passed in.
            for (String s : fileTags.split(";")) {
                TagEntity tag = new TagEntity();
                tag.setName(s);
                selectedTags.add(tag);

                adapter.getCheckedMap().put(tag.getName(), true);
            }

            // Mode 0 lists the selected tags themselves. Mode 2 keeps the candidate list initViews
            // built and only refreshes it, so the pre-checked names show as ticked.
            if (approvalUserTag == 0) {
                adapter.setTags(selectedTags);
                adapter.notifyDataSetChanged();
            } else if (approvalUserTag == 2) {
                adapter.setMode(2);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Parameters shadow the fields of the same name; onClick passes the field values.
     */
    private void publishTags(List<Long> approvalFileIds, long approvalId, String tags) {
        if (PatchProxy.proxy(new Object[]{approvalFileIds, new Long(approvalId), tags}, this, changeQuickRedirect, false, 5880, new Class[]{List.class, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AddPublishTagRequest req = new AddPublishTagRequest();
        req.setParams(approvalFileIds, approvalId, tags);
        RequestManager.requestObject(req, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject entity) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), entity}, this, changeQuickRedirect, false, 5893, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On success the selection is cleared and the screen closes; on failure the screen
                // stays open with the selection intact.
                if (statusCode == 200) {
                    selectedTags.clear();
                    finish();
                } else {
                    String msg = entity.optString(JsonKeys.MESSAGE);
                    if (StringUtils.isEmpty(msg)) {
                        return;
                    }
                    ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Appends to the given list without clearing it, so callers that pass the tags field add to it
     * rather than replace it. A null array adds nothing, and an element that is not an object
     * makes getJSONObject throw.
     */
    private void parseTags(JSONArray jsonArray, List<TagEntity> tags) throws JSONException {
        if (PatchProxy.proxy(new Object[]{jsonArray, tags}, this, changeQuickRedirect, false, 5885, new Class[]{JSONArray.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (jsonArray == null) return;

        for (int i = 0; i < jsonArray.length(); i++) {
            tags.add(TagEntity.from(jsonArray.getJSONObject(i)));
        }
    }

    /**
     * Exactly one of the empty view and the list is visible after each call.
     */
    private void setEmptyVisible(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 5887, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isVisible) {
            emptyView.setVisibility(View.VISIBLE);
            tagListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            tagListView.setVisibility(View.VISIBLE);
        }
    }
}
