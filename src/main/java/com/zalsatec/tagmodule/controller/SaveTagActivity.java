/*
 * Shows a list of tag entries passed in the intent and opens a detail screen for the one the user
 * taps. onCreate reads the list, wires it to a ListView through TagAdapter, sets up a title bar
 * whose back icon closes the screen, and on a row click starts SaveTagDetailActivity with that
 * row's entry. The adapter shows each entry's name, reusing row views through a holder.
 */
package com.zalsatec.tagmodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.tagmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表，点击查看详情
 */
public class SaveTagActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleBar titleBar;
    private ListView tagListView;
    private List<SaveTagEntity> tags = new ArrayList<>();
    private TagAdapter tagAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7873, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_save_tag);

        // The same list object is handed to the adapter, so a clicked position indexes the entry
        // shown in that row.
        tags = (List) getIntent().getSerializableExtra("box_intent_savetags");
        tagListView = (ListView) findViewById(R.id.tag_list);
        tagAdapter = new TagAdapter(tags);
        tagListView.setAdapter(tagAdapter);

        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle(getString(R.string.file_more_save_tag));
        titleBar.setLeftIcon(R.drawable.icon_check_back);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7874, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        tagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7875, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                Intent intent = new Intent(SaveTagActivity.this, SaveTagDetailActivity.class);
                // The whole entry goes along as a Serializable extra, and the detail screen reads
                // it back under the same "savetag" key.
                intent.putExtra("savetag", (Serializable) tags.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Backs the list with the entries given to its constructor. Its own tags field hides the
     * activity's field but refers to the same list, and it inflates rows with the enclosing
     * activity as context.
     */
    public class TagAdapter extends BaseAdapter {
        private List<SaveTagEntity> tags = new ArrayList<>();

        public TagAdapter(List<SaveTagEntity> tags) {
            this.tags = tags;
        }

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7876, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            return tags.size();
        }

        @Override
        public Object getItem(int i) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7877, new Class[]{Integer.TYPE}, Object.class);
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            return tags.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id, since entries carry no id used here.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 7878, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }

            SaveTagEntity tagEntity = tags.get(position);
            TagViewHolder tagViewHolder;
            View tagView;
            // A new row is inflated and its name view cached in a holder only when there is no
            // view to reuse; a recycled row gets its holder back from the view tag.
            if (convertView == null) {
                tagViewHolder = new TagViewHolder();
                tagView = View.inflate(SaveTagActivity.this, R.layout.item_save_tag, null);
                tagViewHolder.tagNameView = (TextView) tagView.findViewById(R.id.tv_tag_name);
                tagView.setTag(tagViewHolder);
            } else {
                tagViewHolder = (TagViewHolder) convertView.getTag();
                tagView = convertView;
            }

            tagViewHolder.tagNameView.setText(tagEntity.getName());

            return tagView;
        }

        /**
         * Caches the name view of a row so that rebinding does not look it up again.
         */
        public class TagViewHolder {
            public TextView tagNameView;

            TagViewHolder() {
            }
        }
    }
}
