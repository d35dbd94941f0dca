/*
 * Lists the account's data centers, lets the user tick one and reports the choice when the screen
 * closes. onCreate reads the preselected id, the setting-page flag and the folder from the intent,
 * builds the views and adapter, then loads the list with GetDataCenterListRequest. The adapter
 * draws each DataCenterInfo, ticks the one whose id equals selectedId and records it as
 * selectedDataCenter while drawing. On back, the choice is either returned to the caller in an
 * intent or, from the setting page with a folder, sent to the server with SetDataCenterRequest.
 */
package com.zalsatec.basecontroller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GetDataCenterListRequest;
import com.zalsatec.baseapi.request.SetDataCenterRequest;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonArrayCallback;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.DataCenterInfo;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.constants.ResponseKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import android.widget.Toast;

public class DataCenterActivity extends BaseActivity {

    /**
     * Consulted by each PatchProxy guard in the activity; a call the proxy reports as supported
     * skips the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DataCenterAdapter adapter;
    private ImageView linkImage;
    private TextView fileNameText;
    private ListView listView;
    /**
     * Id of the ticked row: the intent extra at first (-1 if absent), then whatever row was last
     * clicked.
     */
    private int selectedId;
    /**
     * Assigned only in getView when a drawn row's id equals selectedId, so it stays null until
     * such a row has been drawn.
     */
    private DataCenterInfo selectedDataCenter;
    private TextView titleText;
    private LinearLayout settingInfoLayout;
    /**
     * Starts empty, so the adapter reports zero rows until the list request succeeds; the callback
     * then replaces the whole list instead of filling this one.
     */
    private List<DataCenterInfo> dataCenters = new ArrayList<>();
    /**
     * True when opened with goto_datacenter_setting; it switches both the header shown in
     * initViews and what onBackPressed does with the choice.
     */
    private boolean fromSettingPage = false;
    private FileEntity fileEntity;

    public class DataCenterAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        DataCenterAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1311, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            return dataCenters.size();
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1314, new Class[]{Integer.TYPE}, Object.class);
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            return getDataCenterItem(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id; the click listener looks rows up by
            // position, not by this id.
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1313, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            DataCenterInfo dataCenter = dataCenters.get(position);
            // A new row view is inflated and its child views cached in a ViewHolder tag once;
            // recycled views reuse the cached holder instead of calling findViewById again.
            if (convertView == null) {
                convertView = View.inflate(DataCenterActivity.this, R.layout.layout_item_data_center, null);
                viewHolder = new ViewHolder();
                viewHolder.nameText = convertView.findViewById(R.id.tv_data_center_name);
                viewHolder.selectView = convertView.findViewById(R.id.iv_select);
                viewHolder.descriptionText = convertView.findViewById(R.id.tv_description);
                viewHolder.mainView = convertView.findViewById(R.id.iv_center_main);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameText.setText(dataCenter.alias);
            // Drawing the ticked row also stores it as the selection that onBackPressed reports.
            if (dataCenter.id == selectedId) {
                viewHolder.selectView.setVisibility(View.VISIBLE);
                selectedDataCenter = dataCenter;
            } else {
                viewHolder.selectView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataCenter.description)) {
                viewHolder.descriptionText.setVisibility(View.GONE);
                viewHolder.descriptionText.setText(dataCenter.description);
            } else {
                viewHolder.descriptionText.setVisibility(View.GONE);
            }
            // Rows whose regionName is master_datacenter show the main-center marker; all others
            // hide it.
            if (TextUtils.equals(dataCenter.regionName, "master_datacenter")) {
                viewHolder.mainView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mainView.setVisibility(View.GONE);
            }
            return convertView;
        }

        public DataCenterInfo getDataCenterItem(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1312, new Class[]{Integer.TYPE}, DataCenterInfo.class);
            if (proxyResult.isSupported) {
                return (DataCenterInfo) proxyResult.result;
            }
            return dataCenters.get(position);
        }
    }

    public class ViewHolder {
        public TextView descriptionText;
        public ImageView mainView;
        public TextView nameText;
        public ImageView selectView;

        ViewHolder() {
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without both the setting-page flag and a folder, the current selection, possibly null,
        // goes back with result code 0; CreateDirActivity reads the extra without checking that
        // code.
        if (!fromSettingPage || fileEntity == null) {
            Intent intent = new Intent();
            intent.putExtra("box_intent_select_data_center", selectedDataCenter);
            setResult(0, intent);
        } else if (selectedDataCenter != null) {
            SetDataCenterRequest request = new SetDataCenterRequest();
            request.setParam(fileEntity.neid, fileEntity.nsid, selectedDataCenter.id);
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, org.json.JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 1310, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ContextBase.getInstance().showToastShort(getString(R.string.datacenter_setting_success));
                }
            });
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1303, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_data_center);
        // -1 when the caller gave no id; it ticks a row only if some data center has that id.
        // CreateDirActivity's cloud default also uses -1.
        selectedId = getIntent().getIntExtra("box_intent_data_center_id", -1);
        fromSettingPage = getIntent().getBooleanExtra("goto_datacenter_setting", false);
        // When goto_datacenter_setting is true, this extra must be present, because
        // initViews reads its name and icon.
        fileEntity = (FileEntity) getIntent().getSerializableExtra("goto_datacenter_folder");
        // Creates the adapter, so it must run before loadDataCenters, whose callback refreshes it.
        initViews();
        loadDataCenters();
    }

    /**
     * Loads the data center list for the current account.
     */
    private void loadDataCenters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseRequest request = new GetDataCenterListRequest(this);
        // The list is scoped by the static account and user ids held in ContextBase.
        request.addParam("accountId", ContextBase.accountId).addParam("uid", ContextBase.userId);
        RequestManager.requestArray(request, new JsonArrayCallback<JSONArray>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 1307, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On 200 the result array replaces the list and the adapter redraws, which ticks
                // the row matching selectedId again and sets selectedDataCenter.
                if (statusCode == 200) {
                    dataCenters = DataCenterInfo.fromJson(response.optJSONArray(ResponseKeys.RESULT));
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Any other status shows the server message if present and closes the screen
                // without setting a result.
                String msg = response.optString(ResponseKeys.MESSAGE);
                if (!StringUtils.isEmpty(msg)) {
                    ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                }
                finish();
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageView backView = findViewById(R.id.iv_back);
        listView = findViewById(R.id.lv_data_center_listview);
        settingInfoLayout = findViewById(R.id.ll_setting_info);
        linkImage = findViewById(R.id.link_img);
        fileNameText = findViewById(R.id.tv_filename);
        titleText = findViewById(R.id.tv_title);
        backView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1308, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            }
        });
        adapter = new DataCenterAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1309, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A click only moves selectedId and triggers a redraw; getView then stores the
                // clicked row as selectedDataCenter. For example, clicking a row with id 7 ticks
                // it, and the previous row loses its tick on the same redraw.
                DataCenterInfo dataCenter = dataCenters.get(position);
                selectedId = dataCenter.id;
                adapter.notifyDataSetChanged();
            }
        });
        // Setting-page mode shows a header with the folder's icon and name and uses the privilege
        // title; the early return skips the line that hides that header.
        if (fromSettingPage) {
            settingInfoLayout.setVisibility(View.VISIBLE);
            linkImage.setImageResource(FileEntityHelper.icon(fileEntity));
            fileNameText.setText(fileEntity.name);
            titleText.setText(R.string.define_privilege_datacenter);
            return;
        }
        settingInfoLayout.setVisibility(View.GONE);
    }
}
