/*
 * Shows the details of one mix share link and lets the user manage it. onCreate reads a
 * MixShareItem from the intent, starts loading its MixShareDetails through MixShareRequests, and
 * sets up the file list and click handlers. When the load succeeds, bindDetails fills the header
 * views and the adapter receives the file list. A title-bar menu activity sends back a menu type
 * through onActivityResult, which then copies the link, stops or restarts it, deletes it, or opens
 * the edit screen; coming back from editing with data reloads the details. The shareItem and
 * details fields are shared by every handler, and a slide-in panel shows per-file detail text
 * until it is closed or back is pressed.
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.AvailabilityGate;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.helper.ClickableTextHelper;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.databinding.MixShareDetailBinding;
import com.zalsatec.mixsharemodule.controller2.MixShareState;
import com.zalsatec.mixsharemodule.adapter.MixShareFileAdapter;
import com.zalsatec.mixsharemodule.controller.MixShareRequests;
import com.zalsatec.mixsharemodule.controller.MixShareUtils;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.zalsatec.mixsharemodule.model.MixShareDetails;
import com.zalsatec.mixsharemodule.model.MixShareItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's FileItemListener so that file rows report detail and preview taps back
 * to this activity.
 */
public class MixShareDetailActivity extends BaseActivity implements MixShareFileAdapter.FileItemListener {

    /**
     * Every PatchProxy.proxy call in this class and in its anonymous listeners checks a
     * changeQuickRedirect field; when the result reports the call as supported, the method returns
     * without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private MixShareDetailBinding binding;
    private MixShareFileAdapter adapter;

    /**
     * Comes from the intent and is replaced after a successful status change; its deliveryId is
     * the key for the load, status and delete requests.
     */
    private MixShareItem shareItem;
    /**
     * Starts as an empty object and is replaced by each successful load, so handlers that fire
     * earlier read empty values rather than null.
     */
    private MixShareDetails details;
    /**
     * Blocks the edit menu entry; only checkApprovalFiles sets it.
     */
    private boolean hasApprovalFile = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6364, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mixshare_detail);
        BaseActivity.statusBarTintColor(this, -1);
        details = new MixShareDetails();
        // The extra is required, because loadDetails reads its deliveryId straight away.
        shareItem = getIntent().getParcelableExtra("mixshare_delivery");
        // The success callback of loadDetails uses adapter, which initFileList creates only
        // afterwards, so the result must not arrive before onCreate returns. setListeners also
        // registers this activity on adapter, so initFileList must stay ahead of it.
        loadDetails();
        initFileList();
        setListeners();
    }

    /**
     * Fills the header views from details. It runs only from the load success callback, after
     * details has been replaced with the loaded object.
     */
    private void bindDetails() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.titleBar.setRightIcon(R.drawable.icon_item_more);
        binding.titleBar.resetRightIcon();
        binding.titleBar.setTitle(getString(R.string.text_mixshare_detail));
        Logger.debug("MixShareDetailActivity", details.name);
        binding.nameText.setText(details.name);
        // Only status 1 and 0 change the status view here; any other value leaves it as it was.
        if (details.status == 1) {
            binding.statusView.updateStatus(getDrawable(R.drawable.bg_mixshare_status_exit), ContextCompat.getColor(this, R.color.caribbean_green), getString(R.string.text_status_exit));
        } else if (details.status == 0) {
            binding.statusView.updateStatus(getDrawable(R.drawable.bg_mixshare_status_stop), ContextCompat.getColor(this, R.color.radical_red), getString(R.string.mixshare_link_status_stop));
        }
        if (!TextUtils.isEmpty(details.password)) {
            binding.passwordText.setText(getString(R.string.text_mixshare_code, details.password) + " ");
            // needPassword is derived here from a non-empty password, not read from the loaded
            // data.
            details.needPassword = true;
        } else {
            binding.passwordText.setText(getString(R.string.text_mixshare_no_password) + " ");
        }
        // Runs on every bind, so the edit gate is checked against the file list that has just been
        // loaded.
        checkApprovalFiles();
        // Both "-1" and "3651" produce the same label built from text_link_expiration_all; any
        // other value goes through LinkExpireUtil.
        if (TextUtils.equals(details.expiration, "-1") || TextUtils.equals(details.expiration, "3651")) {
            binding.expirationText.setText("| " + getString(R.string.share_link_menu_expiration, getString(R.string.text_link_expiration_all)));
        } else {
            // A day value of -1 gives 0 and marks the link expired, while 0 gives 1 and does not.
            // This check runs after the status branch above, so it overrides the active or stopped
            // status. The text is still set below even though the view has been hidden.
            if (LinkExpireUtil.getDayInLong(details.expiration) + 1L <= 0L) {
                binding.statusView.updateStatus(getDrawable(R.drawable.bg_mixshare_status_expire), ContextCompat.getColor(this, R.color.regent_gray), getString(R.string.text_toast_expire));
                binding.expirationText.setVisibility(View.GONE);
            }
            binding.expirationText.setText("| " + LinkExpireUtil.getExpireTextWithFlag(details.expiration, this, true));
        }
        // The summary joins labels with "/". For example, keepMirror false, onlyStaff 0 and
        // downloadWater true give the onlyversion, visitmode_all and downloadwater labels in that
        // order, separated by slashes.
        StringBuilder sb = new StringBuilder();
        if (!details.keepMirror) {
            sb.append(getString(R.string.text_mixshare_onlyversion));
        }
        // The slash goes in only when a label is already there, so a leading separator never
        // appears.
        if (!TextUtils.isEmpty(sb)) {
            sb.append("/");
        }
        if (details.onlyStaff == 0) {
            sb.append(getString(R.string.text_visitmode_all));
            binding.visitModeTip.setVisibility(View.GONE);
        } else if (details.onlyStaff == 2) {
            sb.append(getString(R.string.text_visitmode_login));
            // 8 and 0 are View.GONE and View.VISIBLE, so the tip is shown for this mode only when
            // AvailabilityGate.isAvailable() returns false.
            binding.visitModeTip.setVisibility(AvailabilityGate.isAvailable() ? 8 : 0);
        } else if (details.onlyStaff == 1) {
            sb.append(getString(R.string.text_visitmode_internallogin));
            binding.visitModeTip.setVisibility(View.GONE);
        } else if (details.onlyStaff == 3) {
            sb.append(getString(R.string.tv_visit_mode_destine));
            binding.visitModeTip.setVisibility(AvailabilityGate.isAvailable() ? 8 : 0);
        }
        if (details.downloadWater) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append("/");
            }
            sb.append(getString(R.string.text_mixshare_downloadwater));
        }
        // When no setting added a label, the summary falls back to the "no setting info" text.
        if (TextUtils.isEmpty(sb)) {
            sb.append(getString(R.string.text_mixshare_no_settinginfo));
        }
        if (TextUtils.isEmpty(details.description)) {
            binding.descriptionLayout.setVisibility(View.GONE);
        } else {
            binding.descriptionLayout.setVisibility(View.VISIBLE);
        }
        binding.settingInfoText.setText(sb.toString());
        binding.descriptionText.setText(details.description);
        // The file count is the size of the loaded files list, not a separate total.
        binding.fileCountText.setText(getString(R.string.text_mixshare_file_total_size, Integer.valueOf(details.files.size())) + " ");
        binding.downloadCountText.setText(getString(R.string.text_mixshare_file_download_size, Integer.valueOf(details.counterDownload)));
    }

    /**
     * Request code 1 is the menu opened from the title bar, and code 2 is the edit screen. Both
     * branches act only when a result intent came back.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 6369, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i == 1 && intent != null) {
            // A missing extra yields -1, which matches no branch, so nothing happens.
            int menuType = intent.getIntExtra("box_intent_pull_down_menu_type", -1);
            // 400290 copies the link, 400310 stops it (status 0), 400320 restarts it (status 1),
            // 400330 deletes it, and 400300 opens the edit screen.
            if (menuType == 400290) {
                MixShareUtils.copyLinkInfo(this, details.url, details.password, false);
            } else if (menuType == 400310) {
                changeStatus(shareItem.deliveryId, 0);
            } else if (menuType == 400320) {
                changeStatus(shareItem.deliveryId, 1);
            } else if (menuType == 400330) {
                deleteShare();
            } else if (menuType == 400300) {
                // A share that contains a file under approval cannot be edited
                if (hasApprovalFile) {
                    Dialogs.showKnownDialog(this, getString(R.string.text_cannot_edit_reason), new Dialogs.KnownCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onKnown() {
                        }
                    });
                    return;
                }
                Intent editIntent = new Intent(this, MixShareCreateLinkActivity.class);
                Bundle bundle = new Bundle();
                // The edit screen receives the full details through the static
                // MixShareState.details field rather than through the bundle; only the operation
                // type and name go in the extras.
                MixShareState.details = details;
                bundle.putString("operation_type", "edit");
                bundle.putString("linkname", details.name);
                editIntent.putExtras(bundle);
                startActivityForResult(editIntent, 2);
            }
        } else if (i == 2 && intent != null) {
            // Reloading after an edit rebinds the header and the file list from the updated data.
            loadDetails();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back first closes an open detail panel and consumes the press; only a second press
        // finishes the activity.
        if (this.binding.detailPanel.getVisibility() == View.VISIBLE) {
            this.binding.detailPanel.setVisibility(View.GONE);
            this.binding.detailPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_out));
            return;
        }
        finish();
    }

    @Override
    public void onItemDetailClick(int i, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 6372, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the shared detail panel with the text of the tapped file. The close button and
        // back both hide it again.
        this.binding.detailPanel.setVisibility(View.VISIBLE);
        this.binding.detailPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_in));
        this.binding.detailText.setText(str);
    }

    @Override
    public void onItemPreviewClick(MixShareDetailFile mixShareDetailFile) {
        if (PatchProxy.proxy(new Object[]{mixShareDetailFile}, this, changeQuickRedirect, false, 6373, new Class[]{MixShareDetailFile.class}, Void.TYPE).isSupported) {
            return;
        }
        // The row's model is converted to a file entity before it is handed to the preview helper.
        FilePreviewHelper.previewFile(MixShareDetailFile.toFileEntity(mixShareDetailFile), this);
    }

    @Override
    public void onItemSettingClick(int i) {
    }

    /**
     * Stops at the first file with approval 1, since one such file is enough to block editing. It
     * never clears the flag.
     */
    private void checkApprovalFiles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (MixShareDetailFile file : this.details.files) {
            if (file.approval == 1) {
                this.hasApprovalFile = true;
                break;
            }
        }
    }

    private void initFileList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is created in "edit" mode with an empty list; loadDetails fills it later.
        this.adapter = new MixShareFileAdapter(this, "edit");
        this.binding.fileRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.fileRecyclerView.setAdapter(this.adapter);
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the menu activity with the current shareItem under request code 1; its choice
        // comes back through onActivityResult.
        this.binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6377, new Class[]{View.class}, Void.TYPE).isSupported) {
                    Intent intent = new Intent(MixShareDetailActivity.this, MixShareListMenuActivity.class);
                    intent.putExtra("box_intent_pull_down_menu_data", MixShareDetailActivity.this.shareItem);
                    MixShareDetailActivity.this.startActivityForResult(intent, 1);
                    // A transition of 0, 0 turns off the enter and exit animations.
                    MixShareDetailActivity.this.overridePendingTransition(0, 0);
                }
            }
        });
        // Requires adapter to exist already, which initFileList guarantees when the onCreate order
        // is kept.
        this.adapter.setFileItemListener(this);
        this.binding.shareButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6378, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Values are read from details at click time, so a tap before the load
                    // finishes sends the empty object's fields.
                    Bundle bundle = new Bundle();
                    bundle.putString("share_url", MixShareDetailActivity.this.details.url);
                    bundle.putString("share_name", MixShareDetailActivity.this.details.name);
                    bundle.putString("share_password", MixShareDetailActivity.this.details.password);
                    bundle.putInt("share_size", MixShareDetailActivity.this.details.files.size());
                    bundle.putInt("share_onlystaff", MixShareDetailActivity.this.details.onlyStaff);
                    bundle.putString("share_code", MixShareDetailActivity.this.details.mixshareCode);
                    Navigator.openShareLink(MixShareDetailActivity.this, bundle);
                    MixShareDetailActivity.this.overridePendingTransition(0, 0);
                }
            }
        });
        this.binding.detailCloseButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6379, new Class[]{View.class}, Void.TYPE).isSupported) {
                    MixShareDetailActivity.this.binding.detailPanel.setVisibility(View.GONE);
                    MixShareDetailActivity.this.binding.detailPanel.setAnimation(AnimationUtils.loadAnimation(MixShareDetailActivity.this, R.anim.anim_out));
                }
            }
        });
        this.binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6380, new Class[]{View.class}, Void.TYPE).isSupported) {
                    MixShareDetailActivity.this.finish();
                }
            }
        });
        String policyText = getResources().getString(R.string.text_privacy_policy);
        // The privacy policy string and the notice string go to the helper; this listener handles
        // clicks on the clickable span and sets its colour.
        ClickableTextHelper.setClickableText(this.binding.noticeText, policyText, getString(R.string.text_foce_notice), new ClickableTextHelper.SpanClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextClick() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6381, new Class[0], Void.TYPE).isSupported) {
                    Bundle bundle = new Bundle();
                    // Agreement type 2 is passed to Navigator.openUserAgreement.
                    bundle.putInt("box_intent_agreement_type", 2);
                    Navigator.openUserAgreement(MixShareDetailActivity.this, bundle);
                }
            }

            @Override
            public void onDrawState(TextPaint textPaint) {
                if (!PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 6382, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    // Called when the span is drawn, so the link colour is applied on every draw.
                    textPaint.setColor(MixShareDetailActivity.this.getResources().getColor(R.color.transport_upload_to_color));
                }
            }
        });
    }

    /**
     * Deletes only this share, wrapped in a single-element list because the request takes a list
     * of delivery ids.
     */
    private void deleteShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<Long> deliveryIds = new ArrayList<>();
        deliveryIds.add(Long.valueOf(this.shareItem.deliveryId));
        MixShareRequests.deleteManageItems(this, deliveryIds, new MixShareRequests.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(String str) {
                if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6389, new Class[]{String.class}, Void.TYPE).isSupported) {
                    ContextBase.getInstance().showToastShort(str);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6388, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    // The activity finishes before the toast, and the toast goes through
                    // ContextBase, so it does not depend on this activity staying alive.
                    MixShareDetailActivity.this.finish();
                    ContextBase.getInstance().showToastShort(R.string.mixshare_toast_delete_successfully);
                }
            }
        });
    }

    /**
     * Requests the details for shareItem.deliveryId. It runs from onCreate and again after an edit
     * result.
     */
    private void loadDetails() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MixShareRequests.getDetail(Long.valueOf(this.shareItem.deliveryId), new MixShareRequests.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A failed load shows the error message. The screen keeps whatever details it already
            // had.
            @Override
            public void onError(String msg) {
                ContextBase.getInstance().showToastShort(msg);
            }

            @Override
            public void onSuccess(Object obj) {
                if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6384, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    onDetailsLoaded((MixShareDetails) obj);
                }
            }

            public void onDetailsLoaded(MixShareDetails mixShareDetails) {
                if (!PatchProxy.proxy(new Object[]{mixShareDetails}, this, changeQuickRedirect, false, 6383, new Class[]{MixShareDetails.class}, Void.TYPE).isSupported) {
                    // Replaces details before binding, so bindDetails and checkApprovalFiles see
                    // the new data.
                    MixShareDetailActivity.this.details = mixShareDetails;
                    // Fills an empty shareItem name from the loaded details, so the menu activity,
                    // which receives shareItem, has a name to show.
                    if (TextUtils.isEmpty(MixShareDetailActivity.this.shareItem.name)) {
                        MixShareDetailActivity.this.shareItem.name = mixShareDetails.name;
                    }
                    MixShareDetailActivity.this.bindDetails();
                    // The adapter gets the same files list that bindDetails counted, then is asked
                    // to refresh and update its views.
                    MixShareDetailActivity.this.adapter.setFiles(MixShareDetailActivity.this.details.files);
                    MixShareDetailActivity.this.adapter.refreshList();
                    MixShareDetailActivity.this.adapter.updateViews();
                }
            }
        });
    }

    /**
     * The i argument is the target status: 1 restarts the link and 0 stops it. The request is made
     * through updateStatusWithConfirm.
     */
    private void changeStatus(long j, int i) {
        if (!PatchProxy.proxy(new Object[]{new Long(j), new Integer(i)}, this, changeQuickRedirect, false, 6374, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            MixShareRequests.updateStatusWithConfirm(this, j, i, new MixShareRequests.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(String str) {
                    if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6386, new Class[]{String.class}, Void.TYPE).isSupported) {
                        ContextBase.getInstance().showToastShort(str);
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6387, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        onStatusChanged((MixShareItem) obj);
                    }
                }

                public void onStatusChanged(MixShareItem mixShareItem) {
                    if (!PatchProxy.proxy(new Object[]{mixShareItem}, this, changeQuickRedirect, false, 6385, new Class[]{MixShareItem.class}, Void.TYPE).isSupported) {
                        // Success updates the status view with the same drawables and colours that
                        // bindDetails uses for status 1 and 0. details.status itself is left
                        // unchanged.
                        if (i == 1) {
                            ContextBase.getInstance().showToastShort(R.string.mixshare_toast_restart_successfully);
                            MixShareDetailActivity.this.binding.statusView.updateStatus(MixShareDetailActivity.this.getDrawable(R.drawable.bg_mixshare_status_exit), ContextCompat.getColor(MixShareDetailActivity.this, R.color.caribbean_green), MixShareDetailActivity.this.getString(R.string.text_status_exit));
                        } else {
                            ContextBase.getInstance().showToastShort(R.string.mixshare_toast_stop_successfully);
                            MixShareDetailActivity.this.binding.statusView.updateStatus(MixShareDetailActivity.this.getDrawable(R.drawable.bg_mixshare_status_stop), ContextCompat.getColor(MixShareDetailActivity.this, R.color.radical_red), MixShareDetailActivity.this.getString(R.string.mixshare_link_status_stop));
                        }
                        // The returned item replaces shareItem, so later menu, status and delete
                        // actions use it.
                        MixShareDetailActivity.this.shareItem = mixShareItem;
                    }
                }
            });
        }
    }
}
