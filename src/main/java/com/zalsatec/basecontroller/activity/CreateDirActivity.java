/*
 * Lets the user name a new folder under a parent FileEntity from the intent, checks the name
 * locally and sends a CreateDirRequest. onCreate reads the parent, wires the views in initViews,
 * picks a starting DataCenterInfo and shows it through DataCenterFragment. selectedDataCenter is
 * shared state: the fragment's listener, the reply from DataCenterActivity and the confirm button
 * all read or replace it. On a 200 response the new folder is handed back to the caller and the
 * screen finishes; any other status leaves the screen open.
 */
package com.zalsatec.basecontroller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.CreateDirRequest;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.fragment.DataCenterFragment;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.DataCenterInfo;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import android.widget.Toast;

/**
 * 功能：新建目录.
 */
public class CreateDirActivity extends BaseActivity {

    /**
     * Read by every PatchProxy.proxy guard in this class; when the proxy reports a call as
     * supported, the guarded method returns at once, or returns the proxy's result, instead of
     * running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView cancelView;

    private Button sureView;

    private EditText folderNameEdit;

    private ImageView cleanView;

    private LinearLayout dataCenterLayout;

    /**
     * Folder the new directory goes into, from the box_intent_fileentity extra; it may be null and
     * is then passed as null to CreateDirRequest.setParams.
     */
    private FileEntity parentEntity;

    /**
     * Data center the folder is created in; its id is sent both through setParams and as dc_id,
     * and a blank alias blocks creation.
     */
    private DataCenterInfo selectedDataCenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Replies arrive here whatever the requestCode or resultCode; only a non-null intent
        // carrying a DataCenterInfo extra replaces the selection, otherwise the current one is
        // kept.
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1295, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            DataCenterInfo dataCenterInfo = (DataCenterInfo) data.getSerializableExtra("box_intent_select_data_center");
            if (dataCenterInfo == null) {
                return;
            }

            selectedDataCenter = dataCenterInfo;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1291, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_create_dir);
        // Must be read before initViews, which uses it to decide whether the data center row
        // is shown.
        parentEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        initViews();

        // Two starting selections: an accessible parent gets a DataCenterInfo with only its
        // constructor defaults and no alias set, anything else gets id -1 with the cloud label as
        // alias. A blank alias later makes the confirm button ask the user to choose a data center
        // first.
        if (parentEntity != null && AppUtil.isFileAccessible(parentEntity)) {
            selectedDataCenter = new DataCenterInfo();
        } else {
            selectedDataCenter = new DataCenterInfo();
            selectedDataCenter.id = -1;
            selectedDataCenter.alias = getResources().getString(R.string.text_data_center_lenovo_cloud);
        }
        // Runs after selectedDataCenter is set, because the fragment is built from its id.
        showDataCenterPicker();
    }

    /**
     * Shows the data center picker fragment for the current selection.
     */
    private void showDataCenterPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null selection shows no fragment at all.
        if (selectedDataCenter == null)
            return;
        DataCenterFragment fragment = new DataCenterFragment();
        // Choices made inside the fragment replace the shared field directly; a null choice is
        // ignored and the old one stays.
        fragment.setDataCenterSelectListener(new DataCenterFragment.DataCenterSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataCenterSelected(DataCenterInfo dataCenterInfo) {
                if (PatchProxy.proxy(new Object[]{dataCenterInfo}, this, changeQuickRedirect, false, 1296, new Class[]{DataCenterInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (dataCenterInfo == null)
                    return;
                selectedDataCenter = dataCenterInfo;
            }
        });
        Bundle args = new Bundle();
        // The fragment gets only the id, e.g. -1 for the cloud default, under the same key
        // DataCenterActivity reads.
        args.putInt("box_intent_data_center_id", selectedDataCenter.id);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so a repeated call swaps the fragment in fragment_container
        // instead of stacking a second one.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelView = findViewById(R.id.tv_cancel);
        sureView = findViewById(R.id.tv_sure);
        folderNameEdit = findViewById(R.id.et_floder_name);
        cleanView = findViewById(R.id.iv_clean);
        dataCenterLayout = findViewById(R.id.rl_data_center);
        // Shown only when PreferenceStore reports a private data center and the parent is an
        // enterprise root folder or has folderDcType FOLDER_DC_TYPE_RONGHE; hidden for any other
        // parent and when there is no parent.
        if (parentEntity != null) {
            if (PreferenceStore.getInstance().isPrivateDc() && (parentEntity.isEntRootFloder() || parentEntity.folderDcType == FileEntity.FOLDER_DC_TYPE_RONGHE)) {
                dataCenterLayout.setVisibility(View.VISIBLE);
            } else {
                dataCenterLayout.setVisibility(View.GONE);
            }
        } else {
            dataCenterLayout.setVisibility(View.GONE);
        }
        // Runs after the checks above, so a parent that AppUtil.isFileAccessible accepts shows the
        // row even where it was just set to GONE.
        if (AppUtil.isFileAccessible(parentEntity)) {
            dataCenterLayout.setVisibility(View.VISIBLE);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1297, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1298, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Whitespace around the name is trimmed before validation, so "  a  " is created
                // as "a" and an all-blank entry fails the empty check.
                String folderName = folderNameEdit.getText().toString().trim();
                if (!checkfolderNameRegular(folderName))
                    return;
                // Catches the alias-less selection made in onCreate for accessible parents; the -1
                // cloud default carries an alias and passes.
                if (TextUtils.isEmpty(selectedDataCenter.alias)) {
                    ContextBase.getInstance().showToastShort(R.string.text_choose_datacenter);
                    return;
                }
                final CreateDirRequest request = new CreateDirRequest();
                request.setParams(parentEntity, selectedDataCenter.id, folderName);
                request.addParam("dc_id", selectedDataCenter.id);
                RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int statusCode, org.json.JSONObject response) {
                        if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 1299, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only 200 closes the screen, returning the new folder as RESULT_OK
                        // under the same key the parent arrived with. Other codes show the server
                        // message, if any, and leave the name editable for another try.
                        if (statusCode == 200) {
                            FileEntity dirEntity = FileEntity.fromJson(response);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("box_intent_fileentity", dirEntity);
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        } else {
                            // A null body or a blank message gives no feedback, and the typed name
                            // stays so the user can retry.
                            if (response != null) {
                                String msg = response.optString("message");
                                if (!StringUtils.isEmpty(msg)) {
                                    ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                                }
                            }
                        }
                    }
                });
            }
        });
        cleanView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1300, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing the text also fires the TextWatcher below, which then hides this
                // button.
                folderNameEdit.setText("");
            }
        });

        dataCenterLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1301, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (selectedDataCenter == null)
                    return;
                // Opens the list with the current id so that row is ticked; its reply comes back
                // through onActivityResult with request code 0.
                Intent intent = new Intent(CreateDirActivity.this, DataCenterActivity.class);
                intent.putExtra("box_intent_data_center_id", selectedDataCenter.id);
                startActivityForResult(intent, 0);
            }
        });

        folderNameEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 1302, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The clean button is shown only while the field holds text: typing one character
                // shows it, deleting that character hides it again.
                if (TextUtils.isEmpty(charSequence)) {
                    cleanView.setVisibility(View.GONE);
                } else {
                    cleanView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Returns true only for a name that is non-empty, is neither "." nor "..", and contains none
     * of the listed characters; each failure shows its own toast and returns false. For example
     * "..." passes the dot check, because only the exact strings are rejected, while "a:b" reaches
     * the loop and stops at ':' at index 1.
     */
    public boolean checkfolderNameRegular(String folderName) {
        // When the proxy call is supported, its boolean result replaces every check below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{folderName}, this, changeQuickRedirect, false, 1294, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (StringUtils.isEmpty(folderName)) {
            ContextBase.getInstance().showToast(R.string.edit_dir_null, Toast.LENGTH_SHORT);
            return false;
        } else if (folderName.equals(".") || folderName.equals("..")) {
            ContextBase.getInstance().showToast(R.string.edit_file_dir_is_point, Toast.LENGTH_SHORT);
            return false;
        } else {
            char[] folderChar = folderName.toCharArray();
            // Full-width and ASCII characters not allowed in folder names
            String errorStr = "＜＞？＂／：＼＊｜/\\:*?\"<>|";
            int arrLen = folderChar.length;
            for (int i = 0; i < arrLen; i++) {
                // Each character is wrapped in a one-character string for contains; the first
                // match ends the scan, so only one toast is shown.
                if (errorStr.contains(folderChar[i] + "")) {
                    ContextBase.getInstance().showToast(R.string.edit_file_dir_error, Toast.LENGTH_SHORT);
                    return false;
                }
            }
        }
        return true;
    }
}
