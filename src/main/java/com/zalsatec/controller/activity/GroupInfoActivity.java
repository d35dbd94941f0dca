/*
 * Shows the details of the group whose id arrives in the "groupId" intent extra. onCreate sets the
 * layout, reads the id, binds the views in initViews and then calls loadGroupInfo, which sends a
 * GroupInfoGetRequest. On a "200" status its callback writes name, region, used and maximum space,
 * last time, last user and remark from the returned JSON into the views. getUsedCapacityProgress
 * turns the two sizes into the bar position. Any other status with a body is shown as a toast, and
 * the screen closes.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GroupInfoGetRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.commonview.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.NumberFormat;

public class GroupInfoActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView capacityText;
    private ProgressBar capacityBar;
    private TextView nameText;
    private TextView lastTimeText;
    /**
     * Replaced in onCreate by the "groupId" extra. getStringExtra returns null when the extra is
     * absent, and that null is then passed on to the request.
     */
    private String groupId = "";
    private TextView regionText;
    private TextView remarkText;
    private TextView lastUserText;
    private TitleBar titleBar;

    /**
     * Turns used and maximum sizes into a whole percentage for capacityBar. It divides in float,
     * rounds any fraction up, then holds a not-quite-full result at 99 so the bar reads 100 only
     * when usage reaches the maximum. Example: 1 of 3 gives 33.33, which rounds up to 34. Usage
     * above the maximum gives more than 100; for example, 3 of 2 gives 150.
     */
    public int getUsedCapacityProgress(long j, long j2) {
        float percent;
        Object[] objArr = {new Long(j), new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Long.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 4346, new Class[]{cls, cls}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        NumberFormat instance = NumberFormat.getInstance();
        instance.setMaximumFractionDigits(2);
        percent = (((float) j) / ((float) j2)) * 100.0f;
        int progress = (int) percent;
        // round any fractional percentage up
        if (progress < percent) {
            progress++;
        }
        // Example: 999 of 1000 gives 99.9, which rounds up to 100 but is returned as 99. Exactly
        // 1000 of 1000 gives 100.0 and keeps 100.
        if (progress == 100) {
            if (percent < 100.0f) {
                return 99;
            }
        }
        return progress;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4343, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout must be set before initViews looks up views. The views must exist
        // before loadGroupInfo, because its callback writes into them.
        super.onCreate(bundle);
        setContentView(R.layout.group_info);
        this.groupId = getIntent().getStringExtra("groupId");
        initViews();
        loadGroupInfo();
    }

    private void loadGroupInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GroupInfoGetRequest groupInfoGetRequest = new GroupInfoGetRequest();
        // The group id set here is what the server looks up; the response arrives in the callback
        // below.
        groupInfoGetRequest.setParams(this.groupId);
        RequestManager.requestObject(groupInfoGetRequest, new BaseCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<JSONObject> httpResult) {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 4348, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a "200" status fills the views; TextUtils.equals also tolerates a null
                // status code.
                if (TextUtils.equals(httpResult.statusCode, "200")) {
                    JSONObject info = httpResult.data;
                    String name = info.getString("name");
                    // Each field is applied only when present and non-empty, so a missing field
                    // leaves whatever the layout already shows in that view.
                    if (!TextUtils.isEmpty(name)) {
                        GroupInfoActivity.this.nameText.setText(name);
                    }
                    String regionName = info.getString("regionName");
                    if (!TextUtils.isEmpty(regionName)) {
                        GroupInfoActivity.this.regionText.setText(regionName);
                    }
                    Long maxSpaceSize = info.getLong("maxSpaceSize");
                    Long spaceSize = info.getLong("spaceSize");
                    // Both sizes are needed, since the text shows used/maximum and the bar
                    // percentage divides one by the other. If either is missing, neither the text
                    // nor the bar is touched.
                    if (!(maxSpaceSize == null || spaceSize == null)) {
                        GroupInfoActivity.this.capacityText.setText(FileSizeUtil.formatSize(spaceSize.longValue()) + "/" + FileSizeUtil.formatSize(maxSpaceSize.longValue()));
                        GroupInfoActivity.this.capacityBar.setProgress(GroupInfoActivity.this.getUsedCapacityProgress(spaceSize.longValue(), maxSpaceSize.longValue()));
                    }
                    Long lastTime = info.getLong("lastTime");
                    if (lastTime != null) {
                        GroupInfoActivity.this.lastTimeText.setText(DateUtil.formatWithPattern(lastTime.longValue(), "yyyy/MM/dd HH:mm"));
                    }
                    String lastUserName = info.getString("lastUserName");
                    if (!TextUtils.isEmpty(lastUserName)) {
                        GroupInfoActivity.this.lastUserText.setText(lastUserName);
                    }
                    String remark = info.getString("remark");
                    if (!TextUtils.isEmpty(remark)) {
                        GroupInfoActivity.this.remarkText.setText(remark);
                    } else {
                        // Unlike the other fields, an empty or missing remark is shown as "-"
                        // rather than left as it was.
                        GroupInfoActivity.this.remarkText.setText("-");
                    }
                } else if (!TextUtils.isEmpty(httpResult.body)) {
                    ContextBase.getInstance().showToastShort(httpResult.body);
                    GroupInfoActivity.this.finish();
                }
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each view is looked up once here and kept in a field, because the response callback
        // writes into these fields later.
        this.titleBar = (TitleBar) findViewById(R.id.slide_layout_title);
        this.nameText = (TextView) findViewById(R.id.name_content);
        this.regionText = (TextView) findViewById(R.id.region_content);
        this.capacityText = (TextView) findViewById(R.id.capacity_text);
        this.capacityBar = (ProgressBar) findViewById(R.id.capacity_bar);
        this.lastTimeText = (TextView) findViewById(R.id.last_time_content);
        this.lastUserText = (TextView) findViewById(R.id.last_user_content);
        this.remarkText = (TextView) findViewById(R.id.remark_content);
        this.titleBar.setTitle(getString(R.string.group_info));
        this.titleBar.setLeftIcon(R.drawable.common_back_button);
        this.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4347, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                GroupInfoActivity.this.finish();
            }
        });
    }
}
