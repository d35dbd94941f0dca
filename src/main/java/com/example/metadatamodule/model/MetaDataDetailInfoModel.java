/*
 * Turns arrays of metadata-field JSON objects into MetaDataDetailInfoModel values, which travel
 * between screens as Serializable. fromJsonArray reads only the id, name, value and remark.
 * fromJsonArrayFrom also reads the type, sort number, extend object and options, then derives the
 * shown value from metadataValue according to the type: radio, checkbox, cascade, date, or the raw
 * string otherwise. For radio and checkbox fields it also sets isChoose on the matching options,
 * and the selection activities read that flag to pre-check their rows.
 */
package com.example.metadatamodule.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.teapicker.entity.MetaDataItemModel;
import com.zalsatec.teapicker.entity.PickerData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MetaDataDetailInfoModel implements Serializable {
    public String metadataName;

    public String metadataType;

    public String metadataValue;

    /**
     * Holds an Integer for radio and cascade fields and a List<Integer> for checkbox fields; it
     * stays null for other types.
     */
    public Object chooseMetadataId;

    public String metadataRemark;

    public int metadataId;

    public int sortNumber;

    public JSONObject extend;

    public List<MetaDataItemModel> metadataOptions;

    /**
     * These hold the date part and the hour-minute part of a date field's value. Both stay empty
     * unless a nonzero date value is parsed.
     */
    public String dataInfo = "";
    public String minInfo = "";
    public PickerData data = new PickerData();

    public MetaDataDetailInfoModel() {
    }

    public static List<MetaDataDetailInfoModel> fromJsonArray(JSONArray jsonArray) {
        List<MetaDataDetailInfoModel> filesList = new ArrayList<>();
        // A null array yields an empty list. A null element still adds a model with default field
        // values, so the result has one entry per array element.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                MetaDataDetailInfoModel model = new MetaDataDetailInfoModel();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                if (jsonObject != null) {
                    model.metadataId = jsonObject.getIntValue("metadataId");
                    // Missing strings become empty strings, so readers of these fields get ""
                    // instead of null.
                    model.metadataName = jsonObject.getString("metadataName") != null ? jsonObject.getString("metadataName") : "";
                    model.metadataValue = jsonObject.getString("metadataValue") != null ? jsonObject.getString("metadataValue") : "";
                    model.metadataRemark = jsonObject.getString("metadataRemark") != null ? jsonObject.getString("metadataRemark") : "";

                }
                filesList.add(model);
            }
        }
        return filesList;
    }

    public static List<MetaDataDetailInfoModel> fromJsonArrayFrom(JSONArray jsonArray) {
        List<MetaDataDetailInfoModel> filesList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                MetaDataDetailInfoModel model = new MetaDataDetailInfoModel();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                if (jsonObject != null) {
                    model.metadataId = jsonObject.getIntValue("metadataId");
                    model.metadataName = jsonObject.getString("metadataName") != null ? jsonObject.getString("metadataName") : "";
                    model.metadataType = jsonObject.getString("metadataType") != null ? jsonObject.getString("metadataType") : "";
                    model.metadataRemark = jsonObject.getString("metadataRemark") != null ? jsonObject.getString("metadataRemark") : "";

                    model.sortNumber = jsonObject.getIntValue("sortNumber");
                    model.extend = jsonObject.getJSONObject("extend");
                    model.metadataOptions = MetaDataItemModel.fromJsonArray(jsonObject.getJSONArray("metadataOptions"));

                    // Takes the first option whose id equals the integer metadataValue, flags it
                    // and shows its name. With no match the shown value is empty, but
                    // chooseMetadataId still keeps the raw id.
                    if (TextUtils.equals(model.metadataType, "radio")) {
                        String valueName = "";
                        for (MetaDataItemModel item : model.metadataOptions) {
                            if (jsonObject.getIntValue("metadataValue") == item.id) {
                                valueName = item.name;
                                item.isChoose = true;
                                break;
                            }
                        }
                        model.chooseMetadataId = jsonObject.getIntValue("metadataValue");
                        model.metadataValue = valueName;
                    } else if (TextUtils.equals(model.metadataType, "checkbox")) {
                        StringBuilder valueName = new StringBuilder("");
                        List<Integer> choosevalues = new ArrayList();
                        if (jsonObject.getJSONArray("metadataValue") != null)
                            for (int j = 0; j < jsonObject.getJSONArray("metadataValue").size(); j++) {
                                // Each element of the value array is cast straight to Integer and
                                // looked up among the options; ids with no matching option are
                                // still kept in choosevalues.
                                int metadataValue = (Integer) jsonObject.getJSONArray("metadataValue").get(j);
                                choosevalues.add(metadataValue);
                                for (MetaDataItemModel item : model.metadataOptions) {
                                    if (metadataValue == item.id) {
                                        valueName.append(item.name + "、 ");
                                        item.isChoose = true;
                                        break;
                                    }
                                }

                            }
                        // Each name is followed by a two-character separator, so cutting two
                        // characters removes only the last one. For example, ids [3, 5] naming A
                        // and B build "A、 B、 " and end as "A、 B"; with no match the value is "".
                        model.metadataValue = valueName.length() >= 2 ? valueName.substring(0, valueName.length() - 2) : "";
                        model.chooseMetadataId = choosevalues;

                    } else if (TextUtils.equals(model.metadataType, "cascade")) {
                        model.chooseMetadataId = jsonObject.getIntValue("metadataValue");
                        // A zero value, which is also what getIntValue returns for a missing key,
                        // selects the PickerData overload that takes only the options; otherwise
                        // the stored value is passed along with them.
                        if (jsonObject.getIntValue("metadataValue") == 0)
                            model.data = PickerData.getPickData(model.metadataOptions);
                        else
                            model.data = PickerData.getPickData(jsonObject.getIntValue("metadataValue"), model.metadataOptions);
                        model.data.pickerTitleName = model.metadataName;
                        model.metadataValue = model.data.choosevalue;
                    } else if (TextUtils.equals(model.metadataType, "date")
                            && jsonObject.getLongValue("metadataValue") != 0) {
                        // A date field whose value is zero or missing skips this branch and falls
                        // through to the raw-string branch below.
                        String dateEx = "";
                        if (model.extend != null && model.extend.getString("format") != null)
                            dateEx = model.extend.getString("format");
                        // The substrings below follow this pattern's layout: characters 0 to 9
                        // hold the yyyy/MM/dd date and characters 11 to 15 hold the HH:mm time.
                        String dates = DateUtil.formatWithPattern(jsonObject.getLongValue("metadataValue"), "yyyy/MM/dd HH:mm:ss");
                        model.dataInfo = dates.substring(0, 10);
                        // Only an extend format of exactly "YYYY/MM/DD HH:mm" fills minInfo. Any
                        // other format, or none, leaves it empty, while this branch always sets
                        // dataInfo.
                        if (TextUtils.equals(dateEx, "YYYY/MM/DD HH:mm"))
                            model.minInfo = dates.substring(11, 16);
                        model.metadataValue = dates;
                    } else {
                        // Covers types not named above and date fields with no value.
                        model.metadataValue = jsonObject.getString("metadataValue") != null ? jsonObject.getString("metadataValue") : "";
                    }


                }
                filesList.add(model);
            }
        }
        return filesList;
    }

}
