/*
 * Shared screen for editing a list of tags. onCreate loads the layout, lets the subclass read its
 * intent through onQueryParams, binds the views and adapter, and then asks the subclass to load
 * tags with initTagData. The tags field is the editable model: adding and deleting change it, then
 * push it into TagAdapter with setTags and notifyDataSetChanged. Subclasses supply the title, the
 * loading, the change check used when going back, and the action behind the save button. Leaving
 * with unsaved changes goes through a confirm dialog.
 */
package com.zalsatec.tagmodule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.tagmodule.R;
import com.zalsatec.tagmodule.R;
import com.zalsatec.tagmodule.R;
import com.zalsatec.tagmodule.adapter.TagAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTagActivity extends BaseActivity implements View.OnClickListener, TagAdapter.OnItemDelListener, AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Button saveButton;
    /**
     * The editable model. The adapter keeps its own copy, so every change here must be followed by
     * setTags before it shows on screen. Subclasses may replace this list object entirely.
     */
    protected List<TagEntity> tags = new ArrayList();
    protected TagAdapter tagAdapter;
    private RelativeLayout emptyView;
    private ListView tagList;
    private ImageButton backButton;
    protected TextView addButton;
    protected TextView noteView;
    protected TextView titleView;

    /**
     * Must run after setContentView, because it looks up views. It calls initTitleView last, so
     * the subclass can use titleView there.
     */
    private void onBindView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7851, new Class[0], Void.TYPE).isSupported) {
            this.emptyView = (RelativeLayout) findViewById(R.id.empty_view);
            this.tagList = (ListView) findViewById(R.id.lv_tag_list);
            this.saveButton = (Button) findViewById(R.id.btn_save);
            this.backButton = (ImageButton) findViewById(R.id.back);
            this.addButton = (TextView) findViewById(R.id.tv_add);
            this.noteView = (TextView) findViewById(R.id.tv_tag_note);
            this.titleView = (TextView) findViewById(R.id.tv_title);
            this.saveButton.setOnClickListener(this);
            this.backButton.setOnClickListener(this);
            this.addButton.setOnClickListener(this);
            this.tagAdapter = new TagAdapter(this);
            this.tagList.setAdapter(this.tagAdapter);
            this.tagAdapter.setListener(this);
            this.tagList.setOnItemClickListener(this);
            initTitleView();
        }
    }

    /**
     * Switches between the empty placeholder and the list so that exactly one of them is visible.
     */
    public void isShowEmptyView(boolean isShow) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7852, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (isShow) {
                this.emptyView.setVisibility(View.VISIBLE);
                this.tagList.setVisibility(View.GONE);
                return;
            }
            this.emptyView.setVisibility(View.GONE);
            this.tagList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7850, new Class[0], Void.TYPE).isSupported) {
            // Finishes at once when the subclass reports no changes. Otherwise the screen closes
            // only on the dialog's positive button; the negative button leaves it open.
            if (!isTagBeChanged()) {
                finish();
            } else {
                Dialogs.showConfirm(this, R.string.info, R.string.tag_close_tip, new Dialogs.ConfirmCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPositive() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7854, new Class[0], Void.TYPE).isSupported) {
                            BaseTagActivity.this.finish();
                        }
                    }

                    @Override
                    public void onNegative() {
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7849, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Dispatches by view id. Save calls the subclass submit, back goes through the same
            // unsaved-changes check as the system back key, and add opens the new-tag dialog.
            if (v.getId() == R.id.btn_save) {
                onItemSubmit();
            } else if (v.getId() == R.id.back) {
                onBackPressed();
            } else if (v.getId() == R.id.tv_add) {
                onItemAdd();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7846, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // Order matters: onQueryParams runs first so initTagData can use the values it reads,
            // and the layout must exist before onBindView looks up views.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_tag);
            onQueryParams();
            onBindView();
            initTagData();
        }
    }

    public abstract void initTagData();

    public abstract void initTitleView();

    public abstract boolean isTagBeChanged();

    public abstract void onItemSubmit();

    public abstract void onQueryParams();

    public void onItemAdd() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7848, new Class[0], Void.TYPE).isSupported) {
            // Only common tags count toward the cap of 99; other tags never block adding.
            int commonTagsCount = 0;
            for (int i = 0; i < this.tags.size(); i++) {
                if (this.tags.get(i).isCommonTag()) {
                    commonTagsCount++;
                }
            }
            if (commonTagsCount >= 99) {
                ContextBase.getInstance().showToast(String.format(getString(R.string.tag_number_max), new Object[]{99}), Toast.LENGTH_SHORT);
                return;
            }
            Dialogs.showCreateTagDialog(this, R.string.tag_title_add, R.string.tag_hint_num, R.string.tag_empty, 30, new Dialogs.InputCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onInput(String input) {
                    if (!PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 7853, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // Compares the input exactly, with TextUtils.equals, against every
                        // existing name, so a name differing only in case is not treated as a
                        // duplicate.
                        for (int i = 0; i < BaseTagActivity.this.tags.size(); i++) {
                            if (TextUtils.equals(input, BaseTagActivity.this.tags.get(i).getName())) {
                                ContextBase.getInstance().showToast(BaseTagActivity.this.getString(R.string.tag_not_allow_repeatedly), Toast.LENGTH_SHORT);
                                return;
                            }
                        }
                        TagEntity tagEntity = new TagEntity();
                        tagEntity.setName(input);
                        if (BaseTagActivity.this.tags.isEmpty()) {
                            BaseTagActivity.this.tags.add(0, tagEntity);
                        } else {
                            // Inserts the new tag just before the first common tag, or appends it
                            // when there is none. For example, with [A, B, C] where only C is
                            // common, the result is [A, B, new, C].
                            int index = 0;
                            while (true) {
                                if (index >= BaseTagActivity.this.tags.size()) {
                                    break;
                                } else if (BaseTagActivity.this.tags.get(index).isCommonTag()) {
                                    BaseTagActivity.this.tags.add(index, tagEntity);
                                    break;
                                } else if (index == BaseTagActivity.this.tags.size() - 1) {
                                    BaseTagActivity.this.tags.add(tagEntity);
                                    break;
                                } else {
                                    index++;
                                }
                            }
                        }
                        // A successful add always leaves at least one tag, so the list is shown
                        // and the adapter is refreshed from the model.
                        BaseTagActivity.this.isShowEmptyView(false);
                        BaseTagActivity.this.tagAdapter.setTags(BaseTagActivity.this.tags);
                        BaseTagActivity.this.tagAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Row taps do nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onItemDel(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7847, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The position comes from the adapter row, which matches this list's index because the
            // adapter holds the same entries in the same order.
            this.tags.remove(position);
            this.tagAdapter.setTags(this.tags);
            this.tagAdapter.notifyDataSetChanged();
            // Removing the last tag switches to the empty placeholder.
            if (this.tags.size() == 0) {
                isShowEmptyView(true);
            } else {
                isShowEmptyView(false);
            }
        }
    }
}
