/*
 * Lets the user pick which space (enterprise, personal, group, shared out or shared in) a move or
 * copy goes into, then opens MoveOrCopyPositionActivity to pick the folder and passes its answer
 * back to the caller. onCreate reads the source file, the operation file and the isMove,
 * isItemMove and isItemCopy flags from the intent, fills in the space names and hides rows based
 * on role and permissions. onClick turns each row into a path type string for toMoveCopyList,
 * which starts the child screen. onActivityResult forwards the chosen destination with a result
 * code chosen from the item flags and closes this screen.
 */
package com.zalsatec.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.BaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 选择移动/复制的目标空间
 */
public class ChoseFileTypeActivity extends BaseFragmentActivity {
    /**
     * Static patch hook. At the top of each method, PatchProxy.proxy is asked whether a patch
     * takes over that method, and if it does the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent unchanged to the child screen as the move/copy source file.
     */
    private FileEntity sourceFile;
    /**
     * Read from the incoming intent and forwarded as-is in toMoveCopyList; this screen never reads
     * it otherwise.
     */
    private FileEntity operationFile;
    private View entView = null;
    private View selfView = null;
    private View shareOutView = null;
    private View shareInView = null;
    private TextView companySpaceView;
    private TextView selfSpaceView;
    private TextView groupSpaceView;
    private ImageView backButton = null;
    private TextView titleView = null;
    /**
     * These three flags stay false unless the incoming extras set them. They choose the title, the
     * child's request code and the result code sent back.
     */
    private boolean isMove = false;
    private boolean isItemMove = false;
    private boolean isItemCopy = false;
    private LinearLayout groupLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4236, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, for example when the child is closed without a result, leaves this
        // screen open and sets no result.
        if (data != null) {
            FileEntity fileEntity = (FileEntity) data.getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_DESTINATION");
            Intent intent = new Intent();
            intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_DESTINATION", fileEntity);
            // The move results and the copy results are each accepted as a pair and re-emitted by
            // this screen's own item flags, so a child answering RESULT_ITEM_MOVE still yields
            // RESULT_MOVE when isItemMove is false.
            if (ContextBase.RESULT_MOVE == resultCode || ContextBase.RESULT_ITEM_MOVE == resultCode) {
                if (!isItemMove) {
                    setResult(ContextBase.RESULT_MOVE, intent);
                } else {
                    setResult(ContextBase.RESULT_ITEM_MOVE, intent);
                }
            } else if (ContextBase.RESULT_COPY == resultCode || ContextBase.RESULT_ITEM_COPY == resultCode) {
                if (!isItemCopy) {
                    setResult(ContextBase.RESULT_COPY, intent);
                } else {
                    setResult(ContextBase.RESULT_ITEM_COPY, intent);
                }
            }
            // This also runs when the result code matches neither pair, and then it closes with no
            // result set.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4234, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every row passes the same sourceFile and isMove; only the path type differs. The group
        // row uses GroupEntity.PATH_TYPE_GROUP, while the others use literal strings.
        switch (v.getId()) {
            case R.id.group_view:
                toMoveCopyList(isMove, sourceFile, GroupEntity.PATH_TYPE_GROUP);
                break;
            case R.id.ent_view:
                toMoveCopyList(isMove, sourceFile, "ent");
                break;
            case R.id.self_view:
                toMoveCopyList(isMove, sourceFile, "self");
                break;
            case R.id.share_out_view:
                toMoveCopyList(isMove, sourceFile, "share_out");
                break;
            case R.id.share_in_view:
                toMoveCopyList(isMove, sourceFile, "share_in");
                break;
            case R.id.activity_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4233, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_file_type_layout);
        sourceFile = (FileEntity) getIntent().getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_SOURCE_FILE");
        operationFile = (FileEntity) getIntent().getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_OPERATION_FILE");
        entView = findViewById(R.id.ent_view);
        // The enterprise and shared-in rows are made visible here. The group row is only made
        // visible when cooperation is enabled.
        entView.setVisibility(View.VISIBLE);
        companySpaceView = (TextView) findViewById(R.id.company_space);
        companySpaceView.setText(PreferenceStore.getInstance().getCompanySpaceName());
        selfView = findViewById(R.id.self_view);
        selfSpaceView = (TextView) findViewById(R.id.mine_space);
        selfSpaceView.setText(PreferenceStore.getInstance().getSelfSpaceName());

        groupSpaceView = (TextView) findViewById(R.id.group_space);
        groupSpaceView.setText(mParams.getGroupSpaceName());

        shareOutView = findViewById(R.id.share_out_view);
        shareInView = findViewById(R.id.share_in_view);
        shareInView.setVisibility(View.VISIBLE);
        groupLayout = (LinearLayout) findViewById(R.id.group_view);
        backButton = (ImageView) findViewById(R.id.activity_back_btn);
        titleView = (TextView) findViewById(R.id.activity_title_text);
        String userRole = mParams.getUserRole();
        if (PreferenceStore.getInstance().isCooperation()) {
            groupLayout.setVisibility(View.VISIBLE);
        }
        // Admins lose the personal, shared-out and shared-in rows, so they are left with
        // enterprise and, when cooperation is on, group.
        if (!TextUtils.isEmpty(userRole) && "admin".equals(userRole)) {
            selfView.setVisibility(View.GONE);
            shareOutView.setVisibility(View.GONE);
            shareInView.setVisibility(View.GONE);
        }
        // This check is separate from the admin check. For example, a non-admin without personal
        // sharing loses shared-out, and also loses personal unless personal documents are allowed.
        if (!mParams.isPersonalSharing(ContextBase.userId)) {
            shareOutView.setVisibility(View.GONE);
            if (!mParams.isPersonalDocuments(ContextBase.userId)) {
                selfView.setVisibility(View.GONE);
            }
        }
        entView.setOnClickListener(this);
        selfView.setOnClickListener(this);
        shareOutView.setOnClickListener(this);
        shareInView.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The flags are read at the end of onCreate, which still comes before any click can reach
        // onClick or toMoveCopyList.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMove = bundle.getBoolean("isMove");
            isItemMove = bundle.getBoolean("isItemMove");
            isItemCopy = bundle.getBoolean("isItemCopy");
        }

        if (isMove) {
            titleView.setText(R.string.moveTo);
        } else {
            titleView.setText(R.string.copyTo);
        }
    }

    /**
     * 跳转到移动，复制位置选择页面
     */
    public void toMoveCopyList(boolean isMoveOperation, FileEntity fileEntity, String pathType) {
        // Patch hook check; the boolean is passed to the patch as a byte, 1 for move and 0 for
        // copy.
        if (PatchProxy.proxy(new Object[]{new Byte(isMoveOperation ? (byte) 1 : (byte) 0), fileEntity, pathType}, this, changeQuickRedirect, false, 4235, new Class[]{Boolean.TYPE, FileEntity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, MoveOrCopyPositionActivity.class);
        intent.putExtra("isMove", isMoveOperation);
        // The item flags are passed on so the child can answer with an item result code.
        // onActivityResult maps that code back using the same flags.
        intent.putExtra("isItemMove", isItemMove);
        intent.putExtra("isItemCopy", isItemCopy);
        intent.putExtra("com.zalsatec.intent.extra.PATH_TYPE", pathType);
        intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_SOURCE_FILE", fileEntity);
        intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_OPERATION_FILE", operationFile);
        // Request code 5 means move and 8 means copy. onActivityResult never looks at the request
        // code and relies only on the result code.
        if (isMoveOperation) {
            startActivityForResult(intent, 5);
        } else {
            startActivityForResult(intent, 8);
        }
    }
}
