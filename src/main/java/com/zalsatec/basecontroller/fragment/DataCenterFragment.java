/*
 * Lists data centres fetched for ContextBase's account and user, ticks one and passes taps to a
 * listener. onCreateView reads the starting id, sets up the adapter and tap handler, then starts
 * the load. The reply refills dataCenters, and the adapter draws each row from that list and from
 * selectedId, which taps change.
 */
package com.zalsatec.basecontroller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.zalsatec.baseapi.request.GetDataCenterListRequest;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonArrayCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.DataCenterInfo;
import com.zalsatec.constants.ResponseKeys;

import java.util.ArrayList;
import java.util.List;
import android.widget.Toast;

/**
 * The data centres a new folder can be placed in, loaded for the signed-in account; the one whose
 * id came in "box_intent_data_center_id" is ticked, and a tap ticks another and reports it.
 */
public class DataCenterFragment extends Fragment {
    /**
     * Only a status-200 reply fills this list. The adapter and the tap handler both index into it,
     * so a position is valid only against its current contents.
     */
    private final List<DataCenterInfo> dataCenters = new ArrayList<>();
    private final DataCenterAdapter adapter = new DataCenterAdapter();
    /**
     * May stay null; a tap then only moves the tick.
     */
    private DataCenterSelectListener dataCenterSelectListener;
    /**
     * The id whose row shows a tick; -1 when no argument gave one.
     */
    private int selectedId = -1;

    public interface DataCenterSelectListener {
        void onDataCenterSelected(DataCenterInfo dataCenterInfo);
    }

    public void setDataCenterSelectListener(DataCenterSelectListener listener) {
        this.dataCenterSelectListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs on every view creation, so a recreated view goes back to the argument's id and
        // drops an earlier tap.
        if (getArguments() != null) {
            selectedId = getArguments().getInt("box_intent_data_center_id", -1);
        }
        // The layout's root must be a ListView, or this cast throws.
        ListView listView = (ListView) inflater.inflate(R.layout.layout_fragment_data_center, container, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header row is added, so position equals the index in dataCenters.
                DataCenterInfo dataCenter = dataCenters.get(position);
                selectedId = dataCenter.id;
                // Redraws the rows so the tick leaves the old row before the listener hears of the
                // new choice.
                adapter.notifyDataSetChanged();
                if (dataCenterSelectListener != null) {
                    dataCenterSelectListener.onDataCenterSelected(dataCenter);
                }
            }
        });
        // The load starts after setAdapter, so the reply's notifyDataSetChanged reaches this list.
        loadDataCenters();
        return listView;
    }

    private void loadDataCenters() {
        BaseRequest request = new GetDataCenterListRequest(requireContext());
        request.addParam("accountId", ContextBase.accountId).addParam("uid", ContextBase.userId);
        RequestManager.requestArray(request, new JsonArrayCallback<JSONArray>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                // A 200 reply replaces the whole list. Any other reply leaves the rows already
                // shown and only shows the server's message when there is one.
                if (statusCode == 200) {
                    dataCenters.clear();
                    dataCenters.addAll(DataCenterInfo.fromJson(response.optJSONArray(ResponseKeys.RESULT)));
                    adapter.notifyDataSetChanged();
                    return;
                }
                String msg = response.optString(ResponseKeys.MESSAGE);
                if (!TextUtils.isEmpty(msg)) {
                    ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private class DataCenterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataCenters.size();
        }

        @Override
        public Object getItem(int position) {
            return dataCenters.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids change when a reload reorders the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is safe to reuse because every view it shows is set again below.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_data_center, parent, false);
            DataCenterInfo dataCenter = dataCenters.get(position);
            ((TextView) row.findViewById(R.id.tv_data_center_name)).setText(dataCenter.alias);
            // With selectedId 7 and rows with ids 3 and 7, only the second row's tick is visible.
            row.findViewById(R.id.iv_select).setVisibility(dataCenter.id == selectedId ? View.VISIBLE : View.GONE);
            // The marker shows only on an exact "master_datacenter" match; a null regionName hides
            // it.
            row.findViewById(R.id.iv_center_main).setVisibility(
                    TextUtils.equals(dataCenter.regionName, "master_datacenter") ? View.VISIBLE : View.GONE);
            return row;
        }
    }
}
