/*
 * Shows one row per privilege, lets the user mark each row as allowed or denied, and returns the
 * choices to the caller as two integer masks. onCreate reads the starting allowed mask, denied
 * mask and directory flag from the launching Intent, wires the title bar buttons, and then builds
 * the rows from those masks for a PrivilegeDefineAdapter. Each tap on a row's allow or deny
 * control goes through the adapter listener, which sets that row, carries the change to related
 * rows in privilegeItems and redraws the list. OK folds the checked rows back into the two masks
 * and finishes with them, and cancel finishes without a result.
 */
package com.zalsatec.powermodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.powermodule.R;
import com.zalsatec.powermodule.model.SelectionItem;
import com.zalsatec.powermodule.view.adapter.PrivilegeDefineAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

public class PrivilegeDefinePrivateActivity extends BaseActivity {
    /**
     * Static hook passed to every PatchProxy.proxy guard in this class; each guarded body runs
     * only when the returned result's isSupported is false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView okView;
    private TextView cancelView;
    private ListView listView;
    private PrivilegeDefineAdapter adapter;
    /**
     * Rows in display order, filled by initPrivilegeItems; the cascade handlers and returnMasks
     * all walk this list, so a privilege missing from it can be neither changed nor returned.
     */
    private ArrayList<SelectionItem> privilegeItems = new ArrayList();
    /**
     * Starting allowed mask from the Intent, 0 when the extra is absent.
     */
    private int privilegeMask;
    /**
     * Picks the row set and the upload row's label; false when the extra is absent, which gives
     * the shorter file row set.
     */
    private boolean isDirectory;
    /**
     * Starting denied mask from the Intent, 0 when the extra is absent.
     */
    private int deniedMask;

    /**
     * Builds every row and seeds its checked and allowed state from the two masks, keeps the rows
     * that isDirectory calls for, and attaches the adapter whose listener drives the cascades. A
     * flag found in neither mask leaves its row as the SelectionItem constructor made it.
     */
    private void initPrivilegeItems() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6778, new Class[0], Void.TYPE).isSupported) {
            // A denied flag overrides an allowed one for the same privilege
            SelectionItem previewItem = new SelectionItem(this.getString(R.string.define_privilege_preview), PermissionFlags.PREVIEW);
            // Every privilege below uses the same two tests, first against privilegeMask and then
            // against deniedMask; the order of the two tests is what makes the later one win.
            if (PermissionFlags.hasPreview(this.privilegeMask)) {
                previewItem.checked = true;
                previewItem.allowed = true;
            }

            // Example: with preview present in both masks, the first test sets checked=true,
            // allowed=true and this one then leaves checked=true, allowed=false.
            if (PermissionFlags.hasPreview(this.deniedMask)) {
                previewItem.checked = true;
                previewItem.allowed = false;
            }

            SelectionItem downloadItem = new SelectionItem(this.getString(R.string.define_privilege_download), PermissionFlags.DOWNLOAD);
            if (PermissionFlags.hasDownload(this.privilegeMask)) {
                downloadItem.checked = true;
                downloadItem.allowed = true;
            }

            if (PermissionFlags.hasDownload(this.deniedMask)) {
                downloadItem.checked = true;
                downloadItem.allowed = false;
            }

            SelectionItem uploadItem;
            // There is one upload row in both cases, with the same UPLOAD flag; only its label
            // changes, the upload string for a directory and the update string for a file.
            if (this.isDirectory) {
                uploadItem = new SelectionItem(this.getString(R.string.define_privilege_upload), PermissionFlags.UPLOAD);
            } else {
                uploadItem = new SelectionItem(this.getString(R.string.define_privilege_update), PermissionFlags.UPLOAD);
            }

            if (PermissionFlags.hasUpload(this.privilegeMask)) {
                uploadItem.checked = true;
                uploadItem.allowed = true;
            }

            if (PermissionFlags.hasUpload(this.deniedMask)) {
                uploadItem.checked = true;
                uploadItem.allowed = false;
            }

            SelectionItem createItem = new SelectionItem(this.getString(R.string.text_privilege_define_create), PermissionFlags.CREATE);
            if (PermissionFlags.hasCreate(this.privilegeMask)) {
                createItem.checked = true;
                createItem.allowed = true;
            }

            if (PermissionFlags.hasCreate(this.deniedMask)) {
                createItem.checked = true;
                createItem.allowed = false;
            }

            // This row carries the literal privilege 24 and not a PermissionFlags constant; both
            // cascade handlers match it by the same literal, so a change to this value must be
            // made in all three places.
            SelectionItem linkItem = new SelectionItem(this.getString(R.string.define_privilege_link), 24);
            if (PermissionFlags.hasLink(this.privilegeMask)) {
                linkItem.checked = true;
                linkItem.allowed = true;
            }

            if (PermissionFlags.hasLink(this.deniedMask)) {
                linkItem.checked = true;
                linkItem.allowed = false;
            }

            SelectionItem deleteItem = new SelectionItem(this.getString(R.string.define_privilege_delete), PermissionFlags.DELETE);
            if (PermissionFlags.hasDelete(this.privilegeMask)) {
                deleteItem.checked = true;
                deleteItem.allowed = true;
            }

            if (PermissionFlags.hasDelete(this.deniedMask)) {
                deleteItem.checked = true;
                deleteItem.allowed = false;
            }

            SelectionItem renameItem = new SelectionItem(this.getString(R.string.define_privilege_rename), PermissionFlags.RENAME);
            if (PermissionFlags.hasRename(this.privilegeMask)) {
                renameItem.checked = true;
                renameItem.allowed = true;
            }

            if (PermissionFlags.hasRename(this.deniedMask)) {
                renameItem.checked = true;
                renameItem.allowed = false;
            }

            SelectionItem copyItem = new SelectionItem(this.getString(R.string.define_privilege_copy), PermissionFlags.COPY);
            if (PermissionFlags.hasCopy(this.privilegeMask)) {
                copyItem.checked = true;
                copyItem.allowed = true;
            }

            if (PermissionFlags.hasCopy(this.deniedMask)) {
                copyItem.checked = true;
                copyItem.allowed = false;
            }

            SelectionItem moveItem = new SelectionItem(this.getString(R.string.define_privilege_move), PermissionFlags.MOVE);
            if (PermissionFlags.hasMove(this.privilegeMask)) {
                moveItem.checked = true;
                moveItem.allowed = true;
            }

            if (PermissionFlags.hasMove(this.deniedMask)) {
                moveItem.checked = true;
                moveItem.allowed = false;
            }

            SelectionItem commentItem = new SelectionItem(this.getString(R.string.define_privilege_comment), PermissionFlags.COMMENT);
            if (PermissionFlags.hasComment(this.privilegeMask)) {
                commentItem.checked = true;
                commentItem.allowed = true;
            }

            if (PermissionFlags.hasComment(this.deniedMask)) {
                commentItem.checked = true;
                commentItem.allowed = false;
            }

            SelectionItem listItem = new SelectionItem(this.getString(R.string.define_privilege_list), PermissionFlags.LIST);
            if (PermissionFlags.hasList(this.privilegeMask)) {
                listItem.checked = true;
                listItem.allowed = true;
            }

            if (PermissionFlags.hasList(this.deniedMask)) {
                listItem.checked = true;
                listItem.allowed = false;
            }

            // A directory shows all 11 rows, while a file shows 7 and leaves out create, delete,
            // rename and move. Rows that are left out are built but never listed, so the cascades
            // cannot reach them and returnMasks drops their flags from a file's result masks.
            if (this.isDirectory) {
                this.privilegeItems.add(previewItem);
                this.privilegeItems.add(downloadItem);
                this.privilegeItems.add(uploadItem);
                this.privilegeItems.add(createItem);
                this.privilegeItems.add(linkItem);
                this.privilegeItems.add(deleteItem);
                this.privilegeItems.add(renameItem);
                this.privilegeItems.add(copyItem);
                this.privilegeItems.add(moveItem);
                this.privilegeItems.add(commentItem);
                this.privilegeItems.add(listItem);
            } else {
                this.privilegeItems.add(previewItem);
                this.privilegeItems.add(downloadItem);
                this.privilegeItems.add(uploadItem);
                this.privilegeItems.add(linkItem);
                this.privilegeItems.add(copyItem);
                this.privilegeItems.add(commentItem);
                this.privilegeItems.add(listItem);
            }

            // The listener runs on each allow or deny tap. It edits the tapped item, runs the
            // cascade over privilegeItems and then calls notifyDataSetChanged, so rows changed by
            // the cascade are redrawn along with the tapped one.
            this.adapter = new PrivilegeDefineAdapter(this, new PrivilegeDefineAdapter.PrivilegeActionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAllowClick(SelectionItem item) {
                    if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6784, new Class[]{SelectionItem.class}, Void.TYPE).isSupported) {
                        // The tapped row is set (checked), as returnMasks skips unchecked rows.
                        item.checked = true;
                        item.allowed = true;
                        PrivilegeDefinePrivateActivity.this.handlePrivilegeAllow(item);
                        PrivilegeDefinePrivateActivity.this.adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onDenyClick(SelectionItem item) {
                    // Same shape as the allow path: the tapped row becomes checked and denied
                    // before handlePrivilegeRefuse pushes the denial onto the rows that depend on
                    // it.
                    if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6785, new Class[]{SelectionItem.class}, Void.TYPE).isSupported) {
                        item.checked = true;
                        item.allowed = false;
                        PrivilegeDefinePrivateActivity.this.handlePrivilegeRefuse(item);
                        PrivilegeDefinePrivateActivity.this.adapter.notifyDataSetChanged();
                    }
                }
            });
            // The adapter is given the privilegeItems reference, the same list the cascade
            // handlers edit.
            this.adapter.setItems(this.privilegeItems);
            this.listView.setAdapter(this.adapter);
        }
    }

    /**
     * Looks up views in the layout that onCreate sets, so it has to run after setContentView,
     * because findViewById finds nothing before that. It also assigns listView, which
     * initPrivilegeItems needs.
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6774, new Class[0], Void.TYPE).isSupported) {
            ((TextView)this.findViewById(R.id.activity_title)).setText(R.string.title_privilege_define);
            this.listView = (ListView)this.findViewById(R.id.asel_listview);
            this.cancelView = (TextView)this.findViewById(R.id.tv_cancel);
            this.cancelView.setVisibility(View.VISIBLE);
            this.cancelView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6782, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Finishes without calling setResult, so the caller gets
                        // Activity.RESULT_CANCELED and no masks.
                        PrivilegeDefinePrivateActivity.this.finish();
                    }
                }
            });
            this.okView = (TextView)this.findViewById(R.id.tv_OK);
            this.okView.setVisibility(View.VISIBLE);
            this.okView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6783, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // OK does not always close the screen: returnMasks shows a toast and stays
                        // open when neither result mask has any bit set.
                        PrivilegeDefinePrivateActivity.this.returnMasks();
                    }
                }
            });
        }
    }

    /**
     * Marks the item checked and allowed only when its privilege equals the given value. This is
     * an equality test and not a bit test, and it does not cascade any further. Callers run it
     * over every row, so only the matching rows change.
     */
    public void checkItemIsAllow(SelectionItem item, int privilege) {
        if (item.privilege == privilege) {
            item.checked = true;
            item.allowed = true;
        }

    }

    /**
     * Denying counterpart of checkItemIsAllow, with the same exact-equality match and no further
     * cascade.
     */
    public void checkItemIsRefuse(SelectionItem item, int privilege) {
        if (item.privilege == privilege) {
            item.checked = true;
            item.allowed = false;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6773, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.layout_activity_privilege_define_private);
            // The three extras are read under fixed key strings that the launching code must use;
            // missing extras give 0 for both masks and false for isDirectory.
            this.privilegeMask = this.getIntent().getIntExtra("box_intent_define_privilege_mask", 0);
            this.deniedMask = this.getIntent().getIntExtra("box_intent_define_denied_mask", 0);
            this.isDirectory = this.getIntent().getBooleanExtra("box_intent_define_privilege_is_dir", false);
            // initViews must run first, because initPrivilegeItems hands the adapter to listView,
            // which is only assigned there.
            this.initViews();
            this.initPrivilegeItems();
        }
    }

    // Allowing a privilege also allows the privileges it depends on
    private void handlePrivilegeAllow(SelectionItem selected) {
        // Cascades go one level deep: each listed dependency is set directly through
        // checkItemIsAllow, and its own dependencies are not expanded. Example: allowing move sets
        // preview, download, delete, copy and list to checked and allowed, even where some of them
        // were denied before. Allowing preview, upload, create or list changes only the tapped
        // row.
        if (!PatchProxy.proxy(new Object[]{selected}, this, changeQuickRedirect, false, 6775, new Class[]{SelectionItem.class}, Void.TYPE).isSupported) {
            Iterator<SelectionItem> iterator;
            SelectionItem item;
            if (selected.privilege == PermissionFlags.DOWNLOAD) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsAllow(item, PermissionFlags.PREVIEW);
                    this.checkItemIsAllow(item, PermissionFlags.LIST);
                }
            }

            // Allowing the row with privilege 24 allows preview, download, upload and list.
            if (selected.privilege == 24) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsAllow(item, PermissionFlags.PREVIEW);
                    this.checkItemIsAllow(item, PermissionFlags.DOWNLOAD);
                    this.checkItemIsAllow(item, PermissionFlags.UPLOAD);
                    this.checkItemIsAllow(item, PermissionFlags.LIST);
                }
            }

            if (selected.privilege == PermissionFlags.DELETE) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsAllow(item, PermissionFlags.LIST);
                }
            }

            if (selected.privilege == PermissionFlags.RENAME) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsAllow(item, PermissionFlags.LIST);
                }
            }

            // Copy pulls in preview, download and list, all three of which are present in both the
            // file and directory row sets.
            if (selected.privilege == PermissionFlags.COPY) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsAllow(item, PermissionFlags.PREVIEW);
                    this.checkItemIsAllow(item, PermissionFlags.DOWNLOAD);
                    this.checkItemIsAllow(item, PermissionFlags.LIST);
                }
            }

            if (selected.privilege == PermissionFlags.MOVE) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsAllow(item, PermissionFlags.PREVIEW);
                    this.checkItemIsAllow(item, PermissionFlags.DOWNLOAD);
                    this.checkItemIsAllow(item, PermissionFlags.DELETE);
                    this.checkItemIsAllow(item, PermissionFlags.COPY);
                    this.checkItemIsAllow(item, PermissionFlags.LIST);
                }
            }

            if (selected.privilege == PermissionFlags.COMMENT) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsAllow(item, PermissionFlags.PREVIEW);
                    this.checkItemIsAllow(item, PermissionFlags.LIST);
                }
            }

        }
    }

    // Refusing a privilege also refuses the privileges that depend on it
    private void handlePrivilegeRefuse(SelectionItem selected) {
        // As on the allow side, each block sets the listed rows directly without expanding them
        // further, and more than one block can match the same tap. Refusing upload, create, the
        // row with privilege 24, rename, move or comment changes only the tapped row.
        if (!PatchProxy.proxy(new Object[]{selected}, this, changeQuickRedirect, false, 6776, new Class[]{SelectionItem.class}, Void.TYPE).isSupported) {
            Iterator<SelectionItem> iterator;
            SelectionItem item;
            if (selected.privilege == PermissionFlags.PREVIEW) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsRefuse(item, PermissionFlags.DOWNLOAD);
                    this.checkItemIsRefuse(item, PermissionFlags.COPY);
                    this.checkItemIsRefuse(item, PermissionFlags.MOVE);
                    this.checkItemIsRefuse(item, PermissionFlags.COMMENT);
                }
            }

            // Example: refusing download after allowing move turns copy and move to checked and
            // denied, while preview and list keep their state.
            if (selected.privilege == PermissionFlags.DOWNLOAD) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsRefuse(item, PermissionFlags.COPY);
                    this.checkItemIsRefuse(item, PermissionFlags.MOVE);
                }
            }

            if (selected.privilege == PermissionFlags.DELETE) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsRefuse(item, PermissionFlags.MOVE);
                }
            }

            if (selected.privilege == PermissionFlags.COPY) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsRefuse(item, PermissionFlags.MOVE);
                }
            }

            // Refusing preview refuses comment, which depends on it (not the reverse).
            if (selected.privilege == PermissionFlags.PREVIEW) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsRefuse(item, PermissionFlags.COMMENT);
                }
            }

            // Refusing list denies every other privilege named here, 24 included, so no row is
            // left allowed. In a file, rows that are not shown are simply not found.
            if (selected.privilege == PermissionFlags.LIST) {
                iterator = this.privilegeItems.iterator();

                while(iterator.hasNext()) {
                    item = iterator.next();
                    this.checkItemIsRefuse(item, PermissionFlags.PREVIEW);
                    this.checkItemIsRefuse(item, PermissionFlags.DOWNLOAD);
                    this.checkItemIsRefuse(item, PermissionFlags.UPLOAD);
                    this.checkItemIsRefuse(item, PermissionFlags.CREATE);
                    this.checkItemIsRefuse(item, 24);
                    this.checkItemIsRefuse(item, PermissionFlags.DELETE);
                    this.checkItemIsRefuse(item, PermissionFlags.RENAME);
                    this.checkItemIsRefuse(item, PermissionFlags.COPY);
                    this.checkItemIsRefuse(item, PermissionFlags.MOVE);
                    this.checkItemIsRefuse(item, PermissionFlags.COMMENT);
                }
            }

        }
    }

    /**
     * Sends each checked row's privilege into the allowed result or the denied result with OR, and
     * unchecked rows add to neither. Example: with only the row with privilege 24 checked and
     * allowed, the allowed result is 24 and the denied result is 0.
     */
    private void returnMasks() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6777, new Class[0], Void.TYPE).isSupported) {
            int privilegeAllowResultMask = 0;
            int privilegeDeniedResultMask = 0;

            for(int i = 0; i < this.privilegeItems.size(); ++i) {
                SelectionItem item = this.privilegeItems.get(i);
                if (item.checked) {
                    if (item.allowed) {
                        privilegeAllowResultMask |= item.privilege;
                    } else {
                        privilegeDeniedResultMask |= item.privilege;
                    }
                }
            }

            // Both results at 0 means nothing was chosen; the toast asks for at least one
            // privilege and the activity stays open so the user can pick.
            if (privilegeAllowResultMask == 0 && privilegeDeniedResultMask == 0) {
                Toast.makeText(this, R.string.message_least_one_privilege, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                // Results go under keys that are different from the input extras, one key for the
                // allowed mask and one for the denied mask.
                intent.putExtra("box_intent_define_privilege_RESULT", privilegeAllowResultMask);
                intent.putExtra("box_intent_define_denied_mask_RESULT", privilegeDeniedResultMask);
                // The result code is the literal 200, and the launching code has to compare
                // against that value to pick up the masks.
                this.setResult(200, intent);
                this.finish();
            }
        }
    }
}
