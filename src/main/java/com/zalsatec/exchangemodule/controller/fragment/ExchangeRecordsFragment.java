package com.zalsatec.exchangemodule.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.exchange.ExchangeRecord;
import com.zalsatec.baselibrary.model.exchange.fastJsonResponseEntry.ExchangeRecordsResponseEntry;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.adapter.ExchangeRecordAdapter;
import com.zalsatec.exchangemodule.api.request.ExchangeTasksGetRequest;
import com.zalsatec.exchangemodule.controller.ExchangeSpaceActivity;

import org.json.JSONObject;

/**
 * One page of the exchange space: the user's sent (record type 0) or received (record type 1)
 * exchange records, from exchange/tasks/list with the same parameters ExchangeSearchActivity sends
 * (sender or receiver is the user's slug). In edit mode rows can be checked and the screen's
 * header is hidden; back leaves edit mode first.
 */
public class ExchangeRecordsFragment extends Fragment {
    private static final int PAGE_SIZE = 50;

    private int recordType;
    private boolean editMode;
    private ListView listView;
    private ExchangeRecordAdapter recordAdapter;

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        recordAdapter = new ExchangeRecordAdapter(inflater.getContext());
        listView.setAdapter(recordAdapter);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (editMode) return false;
            setEditMode(true);
            listView.setItemChecked(position, true);
            return true;
        });
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshList();
    }

    /** Reloads the first page of records of this page's type. */
    public void refreshList() {
        if (recordAdapter == null) return;
        ExchangeTasksGetRequest req = new ExchangeTasksGetRequest();
        req.addParam("type", recordType);
        String slug = PreferenceStore.getInstance().getUserSlug();
        if (recordType == 0) req.addParam("sender", slug);
        else req.addParam("receiver", slug);
        req.addParam("page", 1);
        req.addParam("page_size", PAGE_SIZE);
        req.addParam("account_id", ContextBase.accountId);
        req.addParam("uid", ContextBase.userId);
        RequestManager.requestObject(req, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject data) {
                if (code != 200 || data == null) {
                    String message = data != null ? data.optString("message", "") : "";
                    if (!TextUtils.isEmpty(message)) ContextBase.getInstance().showToastShort(message);
                    else ContextBase.getInstance().showToastShort(R.string.error);
                    return;
                }
                ExchangeRecordsResponseEntry rRecs = JSON.parseObject(data.toString(), ExchangeRecordsResponseEntry.class);
                recordAdapter.clear();
                if (rRecs != null && rRecs.getList() != null) {
                    recordAdapter.addRecords(rRecs.getList());
                }
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    /** Edit mode lets rows be checked and hides the screen's header; leaving it clears the checks. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (listView != null) {
            listView.clearChoices();
            listView.setChoiceMode(editMode ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
            recordAdapter.notifyDataSetChanged();
        }
        if (getActivity() instanceof ExchangeSpaceActivity) {
            ExchangeSpaceActivity space = (ExchangeSpaceActivity) getActivity();
            if (editMode) space.hiddenHeaderView();
            else space.showHeaderView();
        }
    }

    /** Back leaves edit mode first; otherwise it closes the screen. */
    public void onBackPressed() {
        if (editMode) {
            setEditMode(false);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** A screen opened from a record that reports a change reloads the list. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }
}
