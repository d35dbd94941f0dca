/*
 * Builds template models from JSON arrays; each model holds its list of metadata fields parsed by
 * MetaDataDetailInfoModel.fromJsonArray. fromJsonArray creates new models, while
 * mergeTemplateDetails writes the name, remark and fields onto an existing list, matching entries
 * by position.
 */
package com.example.metadatamodule.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MetaDataModel implements Serializable {
    public int templateId;

    public String templateName;

    public String templateRemark;

    public boolean editAbility;

    public int templateType;

    public List<MetaDataDetailInfoModel> metadatas;


    /**
     * Pairs array elements with documents by index, so documents needs at least as many entries as
     * the array or get(i) throws. An entry is updated only when its templateId equals the
     * element's, editAbility and templateType keep their old values, and the same list is
     * returned.
     */
    public static List<MetaDataModel> mergeTemplateDetails(List<MetaDataModel> documents, JSONArray jsonArray) {
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                MetaDataModel model = new MetaDataModel();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                if (jsonObject != null) {
                    if (documents.get(i).templateId == jsonObject.getIntValue("templateId")) {
                        documents.get(i).templateId = jsonObject.getIntValue("templateId");
                        documents.get(i).templateName = jsonObject.getString("templateName") != null ? jsonObject.getString("templateName") : "";
                        documents.get(i).templateRemark = jsonObject.getString("templateRemark") != null ? jsonObject.getString("templateRemark") : "";
                        // The fields come from the short parser, so only their id, name, value and
                        // remark are set.
                        documents.get(i).metadatas = MetaDataDetailInfoModel.fromJsonArray(jsonObject.getJSONArray("metadatas"));
                    }
                }
            }
        }
        return documents;
    }

    public static List<MetaDataModel> fromJsonArray(JSONArray jsonArray) {
        List<MetaDataModel> filesList = new ArrayList<>();
        // A null array gives an empty list. A null element still adds a model with default values,
        // keeping one entry per element.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                MetaDataModel model = new MetaDataModel();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                if (jsonObject != null) {
                    model.templateId = jsonObject.getIntValue("templateId");
                    model.templateName = jsonObject.getString("templateName") != null ? jsonObject.getString("templateName") : "";
                    model.templateRemark = jsonObject.getString("templateRemark") != null ? jsonObject.getString("templateRemark") : "";
                    model.editAbility = jsonObject.getBooleanValue("editAbility");
                    model.templateType = jsonObject.getIntValue("templateType");
                    model.metadatas = MetaDataDetailInfoModel.fromJsonArray(jsonObject.getJSONArray("metadatas"));
                }
                filesList.add(model);
            }
        }
        return filesList;
    }
}
