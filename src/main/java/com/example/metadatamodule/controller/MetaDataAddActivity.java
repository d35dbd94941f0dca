/*
 * Lets the user fill in or edit the metadata values of one template attached to one file, then
 * sends them to the server. onCreate reads the template model, the file and an edit flag from the
 * intent. In edit mode it loads the file's current values; otherwise it loads the empty template
 * form. Both paths replace detailInfoList and hand it to the adapter. The adapter reports taps and
 * text edits back through the listener methods, which open a child activity, a date or time dialog
 * or a cascade picker and write each result into the chosen row before refreshing. The title bar's
 * save button turns the filled rows into save models and posts either an update or a new save,
 * finishing with RESULT_OK on success.
 */
package com.example.metadatamodule.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.metadatamodule.R;
import com.example.metadatamodule.adapter.MetaDataDetailAdapter;
import com.example.metadatamodule.model.MetaDataDetailInfoModel;
import com.example.metadatamodule.model.MetaDataModel;
import com.zalsatec.baseapi.request.metadata.MetadataSaveRequest;
import com.zalsatec.baseapi.request.metadata.MetadataTemplateDelateRequest;
import com.zalsatec.baseapi.request.metadata.MetadataTemplateFormGetRequest;
import com.zalsatec.baseapi.request.metadata.MetadataTemplateValueGetRequest;
import com.zalsatec.baseapi.request.metadata.MetadataUpdateRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.basemodel.MetaDataSaveModel;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.commonview.dialog.DialogBuilder;
import com.zalsatec.picker.PickerBuilder;
import com.zalsatec.picker.listener.OnPickerClickListener;
import com.zalsatec.teapicker.entity.MetaDataItemModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts both as the adapter's row listener and as the cascade picker's click listener, so every
 * user action comes back here to change detailInfoList.
 */
public class MetaDataAddActivity extends BaseActivity implements MetaDataDetailAdapter.DetailActionListener, OnPickerClickListener {
  private TitleBar titleBar;
  private RecyclerView recyclerView;
  private TextView nameView;
  private TextView remarkView;
  /**
   * Template passed in the intent; only its templateId is read, and it keys every request made
   * here.
   */
  private MetaDataModel metaDataModel;
  /**
   * File the metadata belongs to; its neid and nsid go with the value-load, update, save and
   * delete requests, but not with the empty-form load.
   */
  private FileEntity fileEntity;
  /**
   * One entry per template field in adapter order; positions from adapter callbacks are used
   * directly as indexes into it, and each load callback replaces the whole list.
   */
  private List<MetaDataDetailInfoModel> detailInfoList = new ArrayList<>();
  /**
   * Rebuilt on every save click; it holds only rows whose value is non-empty.
   */
  private List<MetaDataSaveModel> saveList = new ArrayList<>();
  private LinearLayout contentLayout;
  private MetaDataDetailAdapter adapter;
  /**
   * Row last tapped through onclick; the picker, child-activity and date-dialog results all write
   * to this row, so it must still point at the same row when they arrive.
   */
  private int selectedIndex;
  /**
   * Chooses between loading stored values and updating them, or loading the empty form and saving
   * new values; it also picks the title.
   */
  private boolean editMode = false;

  @Override
  public void OnPickerClick(String name, int id) {
    detailInfoList.get(selectedIndex).metadataValue = name;
    detailInfoList.get(selectedIndex).chooseMetadataId = id;
    adapter.refresh();
  }

  @Override
  protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Without an intent there is no result to read, so the row stays unchanged whatever the result
    // code.
    if (data == null) {
      return;
    }
    if (requestCode == 3001) {
      if (resultCode == Activity.RESULT_OK) {
        MetaDataItemModel model = (MetaDataItemModel) data.getSerializableExtra("single_result");
        detailInfoList.get(selectedIndex).metadataValue = model.name;
        detailInfoList.get(selectedIndex).chooseMetadataId = model.id;
        // Marks only the returned option as chosen, matching by id, so the option list carried to
        // the next selection screen reflects the pick.
        for (MetaDataItemModel itemModel : detailInfoList.get(selectedIndex).metadataOptions) {
          if (model.id == itemModel.id) {
            itemModel.isChoose = true;
          } else {
            itemModel.isChoose = false;
          }
        }
        adapter.refresh();
      }
    } else if (requestCode == 3002) {
      if (resultCode == Activity.RESULT_OK) {
        List<MetaDataItemModel> models = (List<MetaDataItemModel>)data.getSerializableExtra("multiple_result");
        List<Integer> ids = new ArrayList<>();
        int index = 0;
        String metadataValue = "";
        // Clears every flag first, so options left out of the new selection end up unchosen.
        for (MetaDataItemModel itemModel :detailInfoList.get(selectedIndex).metadataOptions) {
          itemModel.isChoose = false;
        }
        // Joins names with the '、 ' separator and omits it after the last name. For names A, B and
        // C, the counter reaches 3 on C, giving 'A、 B、 C'. Ids are collected in the same order.
        for (MetaDataItemModel metaDataItemModel : models) {
          index++;
          if (index == models.size()) {
            metadataValue = metadataValue + metaDataItemModel.name;
          } else {
            metadataValue = metadataValue + metaDataItemModel.name + "、 ";
          }
          ids.add(metaDataItemModel.id);
          // Each returned item marks the first option with the same id; the break stops after that
          // match.
          for (MetaDataItemModel itemModel :detailInfoList.get(selectedIndex).metadataOptions) {
            if (metaDataItemModel.id == itemModel.id) {
              itemModel.isChoose = true;
              break;
            }
          }
        }
        detailInfoList.get(selectedIndex).metadataValue = metadataValue;
        // Checkbox rows save a list of ids, while radio rows save a single id.
        detailInfoList.get(selectedIndex).chooseMetadataId = ids;
        adapter.refresh();
      }
    }
  }

  @Override
  public void onBackPressed() {
    CustomDialog.Builder builder = new CustomDialog.Builder(this);
    builder.setTitle(getString(R.string.text_metadata_back));
    builder.setMessage(getString(R.string.text_back_content));
    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        MetaDataAddActivity.this.finish();
      }
    });
    // Cancel does nothing here, leaving the screen and its edits as they are.
    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
      }
    });
    builder.create().show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_metadata);
    BaseActivity.statusBarTintColor(this, Color.WHITE);
    // metaDataModel must be present because both load paths read its templateId right away;
    // fileEntity is needed for the value load, save, update and delete.
    metaDataModel = (MetaDataModel) getIntent().getSerializableExtra("metadata_model");
    fileEntity = (FileEntity)getIntent().getSerializableExtra("metadata_file");
    editMode = getIntent().getBooleanExtra("metadata_edit", false);
    // The order matters. initViews needs editMode and must find recyclerView before initAdapter
    // attaches the adapter. The adapter must exist before the load callbacks call setData.
    initViews();
    initAdapter();
    if (editMode) {
      loadTemplateValues();
    } else {
      loadTemplateForm();
    }
    bindTitleBarClicks();
  }

  @Override
  public void onDataSelect(int position) {
    String min = "", max = "";
    if (detailInfoList.get(position).extend.getString("min") != null && detailInfoList.get(position).extend.getString("min").length() > 10) {
      min = detailInfoList.get(position).extend.getString("min");
    }
    if (detailInfoList.get(position).extend.getString("max") != null && detailInfoList.get(position).extend.getString("max").length() > 10) {
      max = detailInfoList.get(position).extend.getString("max");
    }
    // A time can be picked only after the date; while dataInfo is empty, a toast asks for the date
    // instead.
    if (!TextUtils.isEmpty(detailInfoList.get(position).dataInfo)) {
      showTimePickerDialog(detailInfoList.get(position).minInfo, min, max, position);
    } else {
      ContextBase.getInstance().showToastShort(getString(R.string.text_please_select_date));
    }
  }

  @Override
  public void onDelete(final int position) {
    CustomDialog.Builder builder = new CustomDialog.Builder(this);
    builder.setTitle(R.string.info);
    builder.setMessage(getString(R.string.text_remove_metadata));
    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        MetadataTemplateDelateRequest request = new MetadataTemplateDelateRequest();
        List<Integer> ids = new ArrayList<>();
        ids.add(metaDataModel.templateId);
        request.setParam(fileEntity.neid, fileEntity.nsid, ids);
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
          @Override
          public void onResponse(HttpResult<JSONObject> result) {
            if (result.isSuccess() && result.data != null) {
              setResult(Activity.RESULT_OK);
              ContextBase.getInstance().showToastShort(getString(R.string.remove_success));
              finish();
            }
          }
        });
      }
    });
    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
      }
    });
    builder.create().show();
  }

  @Override
  public void onTextChange(String string, int position) {
      detailInfoList.get(position).metadataValue = string;
  }

  @Override
  public void onclick(String type, View view, int position) {
    selectedIndex = position;
    final MetaDataDetailInfoModel model = detailInfoList.get(position);
    if (TextUtils.equals(type, "text")) {

    } else if (TextUtils.equals(type, "radio")) {
      // The whole row model, options included, goes to the single-choice screen. Request code 3001
      // tells onActivityResult how to read the answer, and the zero animations switch off the
      // transition.
      Intent intent = new Intent(MetaDataAddActivity.this, MetaSingleMeunActivity.class);
      intent.putExtra("metadata_item_info", model);
      startActivityForResult(intent, 3001);
      overridePendingTransition(0, 0);
    } else if (TextUtils.equals(type, "checkbox")) {
      // Same as radio but for the multiple-choice screen; 3002 makes onActivityResult read a list
      // of items.
      Intent intent = new Intent(MetaDataAddActivity.this, MetaMultipleMeunActivity.class);
      intent.putExtra("metadata_item_info", model);
      startActivityForResult(intent, 3002);
      overridePendingTransition(0, 0);
    } else if (TextUtils.equals(type, "cascade")) {
      showCascadePicker(view);
    } else if (TextUtils.equals(type, "date")) {
      // Bounds stored as a date plus a time are cut to their first 10 characters, so the date
      // dialog gets only the 'year/month/day' part. Shorter or missing bounds stay empty, which
      // means no limit.
      String min1 = "", max1 = "";
      if (model.extend != null && model.extend.getString("min") != null && model.extend.getString("min").length() >= 10) {
        min1 = model.extend.getString("min").substring(0, 10);
      }
      if (model.extend != null && model.extend.getString("max") != null && model.extend.getString("max").length() >= 10) {
        max1 = model.extend.getString("max").substring(0, 10);
      }
      showDatePickerDialog(min1, max1, model.dataInfo);
    } else if (TextUtils.equals(type, "number")) {

    }
  }

  private void initAdapter() {
    // Creates the adapter empty; rows arrive later through setData in the load callbacks.
    // Registering this activity as listener routes taps and edits back here.
    adapter = new MetaDataDetailAdapter(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    adapter.setListener(this);
  }

  private void bindTitleBarClicks() {
    // Save button: builds saveList from the rows, then sends it.
    titleBar.setRightOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Cleared first, so a repeated tap, for example after a failed request, does not send rows
        // twice.
        saveList.clear();
        for (MetaDataDetailInfoModel model:detailInfoList) {
          MetaDataSaveModel saveModel ;
          // A number value starting with '.' is blanked in the model itself and so left out of the
          // save: '.5' is dropped, '0.5' kept.
          if (TextUtils.equals(model.metadataType, "number") && !TextUtils.isEmpty(model.metadataValue) && model.metadataValue.startsWith(".")) {
            model.metadataValue = "";
          }
          // Rows with an empty value are skipped, so only filled fields are sent.
          if (!TextUtils.isEmpty(model.metadataValue)) {
            saveModel = new MetaDataSaveModel();
            saveModel.metadataId = model.metadataId;

            // Choice rows send their chosen id or id list rather than the displayed text.
            if (TextUtils.equals(model.metadataType, "radio") || TextUtils.equals(model.metadataType, "checkbox")
                    || TextUtils.equals(model.metadataType, "cascade")) {
              saveModel.metadataValue = model.chooseMetadataId;
            } else if (TextUtils.equals(model.metadataType, "date")) {
              if (!TextUtils.isEmpty(model.minInfo)) {
                saveModel.metadataValue = model.dataInfo + " " + model.minInfo;
              } else {
                saveModel.metadataValue = model.dataInfo;
              }
            } else {
              saveModel.metadataValue = model.metadataValue;
            }

            saveList.add(saveModel);
          }

        }
        // Both branches send the same file, template and value list and differ only in request
        // type. Each callback dismisses the progress shown here.
        showProgress();
        if (editMode) {
          MetadataUpdateRequest request = new MetadataUpdateRequest();
          request.setParam(fileEntity.neid, fileEntity.nsid, metaDataModel.templateId, saveList);
          RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
              dismissProgress();
              if (result.isSuccess() && result.data != null) {
                MetaDataAddActivity.this.setResult(Activity.RESULT_OK);
                finish();
              } else if (!TextUtils.isEmpty(result.body)) {
                ContextBase.getInstance().showToastShort(result.body);
              }
            }
          });
        } else {
          MetadataSaveRequest request = new MetadataSaveRequest();
          request.setParam(fileEntity.neid, fileEntity.nsid, metaDataModel.templateId, saveList);
          RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
              dismissProgress();
              if (result.isSuccess() && result.data != null) {
                MetaDataAddActivity.this.setResult(Activity.RESULT_OK);
                finish();
              } else if (!TextUtils.isEmpty(result.body)) {
                ContextBase.getInstance().showToastShort(result.body);
              }
            }
          });
        }
      }
    });
    // Routes the back arrow through the same confirmation as the system back key.
    titleBar.setLeftOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }

  private void loadTemplateForm() {
    // Add mode: fetches the empty template by templateId alone, fills the header, then replaces
    // detailInfoList with rows parsed from 'metadatas'. On failure, only a toast with the response
    // body appears and the list stays empty.
    showProgress();
    MetadataTemplateFormGetRequest request = new MetadataTemplateFormGetRequest();
    request.setParam(metaDataModel.templateId);
    RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
      @Override
      public void onResponse(HttpResult<JSONObject> result) {
        dismissProgress();
        if (result.isSuccess() && result.data != null) {
          String mName = "";
          String mRemark = "";
          // A missing name or remark falls back to an empty string; an empty remark hides its view
          // instead of leaving a blank line.
          if (result.data.getString("templateName") != null) {
            mName = result.data.getString("templateName");
          }
          if (result.data.getString("templateRemark") != null) {
            mRemark = result.data.getString("templateRemark");
          }
          nameView.setText(mName);
          if (!TextUtils.isEmpty(mRemark)) {
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(mRemark);
          } else {
            remarkView.setVisibility(View.GONE);
          }
          JSONArray jsonArray = result.data.getJSONArray("metadatas");
          // The list is replaced, not filled in place, so setData has to be called again with the
          // new instance.
          detailInfoList = MetaDataDetailInfoModel.fromJsonArrayFrom(jsonArray);
          adapter.setData(detailInfoList);
          adapter.refresh();
        } else if (!TextUtils.isEmpty(result.body)) {
          ContextBase.getInstance().showToastShort(result.body);
        }
      }
    });
  }

  private void initViews() {
    // Looks up the views. The right-hand title text becomes the save button that
    // bindTitleBarClicks wires, and contentLayout is where the cascade picker is shown.
    titleBar = (TitleBar) findViewById(R.id.title_bar);
    if (editMode) {
      titleBar.setTitle(getString(R.string.text_edit_metadata));
    } else {
      titleBar.setTitle(getString(R.string.text_add_metadata));
    }
    titleBar.setLeftIcon(R.drawable.icon_check_back);
    titleBar.setRightText(getString(R.string.save_document));
    titleBar.setRightTextColor("#0A64FA");
    recyclerView = (RecyclerView) findViewById(R.id.rcl_addlist);
    nameView = (TextView) findViewById(R.id.tv_name);
    remarkView = (TextView) findViewById(R.id.tv_info);
    contentLayout = (LinearLayout) findViewById(R.id.content);
  }

  private void loadTemplateValues() {
    // Edit mode: like loadTemplateForm, but the request also names the file, so the template's
    // values for that file are fetched.
    showProgress();
    MetadataTemplateValueGetRequest request = new MetadataTemplateValueGetRequest();
    request.setParam(fileEntity.neid, fileEntity.nsid, metaDataModel.templateId);
    RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
      @Override
      public void onResponse(HttpResult<JSONObject> result) {
        dismissProgress();
        if (result.isSuccess() && result.data != null) {
          String mName = "";
          String mRemark = "";
          if (result.data.getString("templateName") != null) {
            mName = result.data.getString("templateName");
          }
          if (result.data.getString("templateRemark") != null) {
            mRemark = result.data.getString("templateRemark");
          }
          nameView.setText(mName);
          if (!TextUtils.isEmpty(mRemark)) {
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(mRemark);
          } else {
            remarkView.setVisibility(View.GONE);
          }
          JSONArray jsonArray = result.data.getJSONArray("metadatas");
          detailInfoList = MetaDataDetailInfoModel.fromJsonArrayFrom(jsonArray);
          // A row typed 'delete' is appended after all field rows, so field positions from the
          // adapter still match the parsed rows.
          if (editMode) {
            MetaDataDetailInfoModel deleteModel = new MetaDataDetailInfoModel();
            deleteModel.metadataType = "delete";
            detailInfoList.add(deleteModel);
          }
          adapter.setData(detailInfoList);
          adapter.refresh();
        } else if (!TextUtils.isEmpty(result.body)) {
          ContextBase.getInstance().showToastShort(result.body);
        }
      }
    });
  }

  private void showDatePickerDialog(final String min, final String max, final String initDate) {
    // Shows a date picker for the row at selectedIndex, limited by optional 'year/month/day'
    // bounds and preset from initDate. Confirming writes the zero-padded date into both dataInfo
    // and metadataValue.
    View content = View.inflate(this, R.layout.date_time_dialog_day, null);
    final DatePicker datePicker = (DatePicker) content.findViewById(R.id.date_picker);
    // A bound applies only when it splits into exactly three parts. Months are 1-based in the text
    // and 0-based in Calendar, hence the -1. The Calendar keeps the current time of day, and 5000
    // ms are subtracted before the limit is set.
    if (!TextUtils.isEmpty(min) && min.split("/").length == 3) {
      Calendar calendar = Calendar.getInstance();
      String[] dates = min.split("/");
      calendar.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1])-1, Integer.parseInt(dates[2]));
      datePicker.setMinDate(calendar.getTimeInMillis() - 5000);
    }
    if (!TextUtils.isEmpty(max) && max.split("/").length == 3) {
      Calendar calendar = Calendar.getInstance();
      String[] dates = max.split("/");
      calendar.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1])-1, Integer.parseInt(dates[2]));
      datePicker.setMaxDate(calendar.getTimeInMillis() - 5000);
    }
    // Presets the picker only for a value of at least 10 characters, cutting off any time part
    // before splitting; otherwise the picker opens on its default date.
    if (!TextUtils.isEmpty(initDate) && initDate.length() >= 10 && initDate.split("/").length == 3) {
      String[] dates = initDate.substring(0, 10).split("/");
      datePicker.init(Integer.parseInt(dates[0]), Integer.parseInt(dates[1])-1, Integer.parseInt(dates[2]), new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        }
      });
    }
    DialogBuilder builder = new DialogBuilder(this);
    builder.setTitle(MetaDataAddActivity.this.detailInfoList.get(selectedIndex).metadataName);
    builder.setContentView(content);
    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        StringBuilder builder = new StringBuilder();
        // The picker's month is 0-based, so 1 is added, and %02d pads: month index 2 with day 5
        // gives '/03/05' after the year.
        String date = String.format("%d/%02d/%02d", datePicker.getYear(), datePicker.getMonth()+1, datePicker.getDayOfMonth());
        builder.append(date);
        MetaDataAddActivity.this.detailInfoList.get(selectedIndex).dataInfo = builder.toString();
        MetaDataAddActivity.this.detailInfoList.get(selectedIndex).metadataValue = builder.toString();
        MetaDataAddActivity.this.adapter.refresh();
        LinkExpireUtil.stringDateFormatting(builder.toString());
        dialog.dismiss();
      }
    });
    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    CustomDialog dialog = builder.create();
    dialog.setOwnerActivity(MetaDataAddActivity.this);
    dialog.show();
  }

  private void showTimePickerDialog(final String initDate, final String min, final String max, final int position) {
    // Shows a 24-hour time picker for the row at position, preset from an 'HH:mm' initDate.
    // Confirming checks the time against a bound on the row's chosen date, then stores 'HH:mm' in
    // minInfo and metadataValue.
    View content = View.inflate(this, R.layout.date_time_dialog_min, null);
    final TimePicker timePicker = (TimePicker)content.findViewById(R.id.time_picker);
    timePicker.setIs24HourView(true);
    // setHour and setMinute exist only from API 23, so on older versions the picker opens at its
    // default time.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !TextUtils.isEmpty(initDate)) {
      String[] times = initDate.split(":");
      if (times.length == 2) {
        timePicker.setHour(Integer.parseInt(times[0]));
        timePicker.setMinute(Integer.parseInt(times[1]));
      }
    }
    DialogBuilder dialogBuilder = new DialogBuilder(this);
    dialogBuilder.setTitle(detailInfoList.get(position).metadataName);
    dialogBuilder.setContentView(content);
    dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        StringBuilder builder = new StringBuilder();
        // Pads single digits, so hour 7 and minute 5 become '07:05'.
        String hourText = (timePicker.getCurrentHour() < 10) ? ("0" + timePicker.getCurrentHour()) : (String.valueOf(timePicker.getCurrentHour()));
        String minuteText = (timePicker.getCurrentMinute() < 10) ? ("0" + timePicker.getCurrentMinute()) : (String.valueOf(timePicker.getCurrentMinute()));
        String pickedTime = hourText + ":" + minuteText;
        // A bound is checked only when its first 10 characters equal the row's date, and its time
        // starts at index 11. Because of the else-if, at most one bound is checked, min first.
        // Example: a min on the chosen date ending '09:30' refuses 09:15 with a toast naming both
        // bounds and stores nothing, while 09:30 passes.
        if (min.length() > 10 && TextUtils.equals(detailInfoList.get(position).dataInfo, min.substring(0, 10))) {
          String[] boundParts = min.substring(11).split(":");
          int hour = Integer.parseInt(boundParts[0]);
          int minute = Integer.parseInt(boundParts[1]);
          if (timePicker.getCurrentHour() < hour) {
            ContextBase.getInstance().showToastShort(getString(R.string.text_metadata_choose_time, min + " - " + max));
            return;
          } else if (timePicker.getCurrentHour() == hour) {
            if (timePicker.getCurrentMinute() < minute) {
              ContextBase.getInstance().showToastShort(getString(R.string.text_metadata_choose_time, min + " - " + max));
              return;
            }
          }
        } else if (max.length() > 10 && TextUtils.equals(detailInfoList.get(position).dataInfo, max.substring(0, 10))) {
          String[] boundParts = max.substring(11).split(":");
          int hour = Integer.parseInt(boundParts[0]);
          int minute = Integer.parseInt(boundParts[1]);
          if (timePicker.getCurrentHour() > hour) {
            ContextBase.getInstance().showToastShort(getString(R.string.text_metadata_choose_time, min + " - " + max));
            return;
          }  else if (timePicker.getCurrentHour() == hour) {
            if (timePicker.getCurrentMinute() > minute) {
              ContextBase.getInstance().showToastShort(getString(R.string.text_metadata_choose_time, min + " - " + max));
              return;
            }
          }
        }
        builder.append(pickedTime);
        MetaDataAddActivity.this.detailInfoList.get(position).minInfo = builder.toString();
        MetaDataAddActivity.this.detailInfoList.get(position).metadataValue = builder.toString();
        MetaDataAddActivity.this.adapter.refresh();
        dialog.dismiss();
      }
    });
    dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    CustomDialog dialog= dialogBuilder.create();
    dialog.setOwnerActivity(this);
    dialog.show();
  }

  private void showCascadePicker(View view) {
    // Opens the cascade picker over contentLayout for the row at selectedIndex, preset from the
    // current value. The picked name and id come back through OnPickerClick.
    final MetaDataDetailInfoModel model = detailInfoList.get(selectedIndex);
    if (!TextUtils.isEmpty(model.metadataValue)) {
      // The '/'-separated value sets that many initial levels: 'A/B/C' presets all three, 'A/B'
      // presets two and leaves the third empty, and any other value is taken whole as the first
      // level.
      String[] values = model.metadataValue.split("/");
      if (values.length == 2) {
        model.data.level = 2;
        model.data.setInitSelectText(values[0], values[1], "");
      } else if (values.length == 3) {
        model.data.setInitSelectText(values[0], values[1], values[2]);
        model.data.level = 3;
      } else {
        model.data.setInitSelectText(model.metadataValue, "", "");
        model.data.level = 1;
      }
    } else {
      // With no value yet, the first level shows the 'please select' text and only one level is
      // preset.
      model.data.setInitSelectText(getString(R.string.please_select), "", "");
      model.data.level = 1;
    }
    final PickerBuilder builder = new PickerBuilder(this, model.data);
    builder.setOnPickerClickListener(this);
    PickerBuilder configured = builder.setLevel(2);
    configured.setCancelable(true);
    configured.setTextSize(25);
    configured.setOutsideCancelable(true);
    configured.build();
    builder.show(contentLayout);
  }
}
