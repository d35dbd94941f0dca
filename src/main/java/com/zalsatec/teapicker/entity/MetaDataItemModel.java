/*
 * Turns a JSON array of metadata entries into a flat list of items. Each item links to its parent
 * through parentId and records its level, so callers can rebuild a category tree from the list.
 * When a Robust patch is installed through changeQuickRedirect, the patch's result replaces the
 * parsing.
 */
package com.zalsatec.teapicker.entity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统元数据的item
 */
public class MetaDataItemModel implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
/**
 * id
 */
	public int id;

/**
 * 元数据项描述信息
 */
	public String info;
/**
 * 父级id
 */
	public int parentId;
/**
 * 分类级别 1：一级分类
 * 2：二级分类
 * 3：三级分类
 */
	public int level;
/**
 * 分类级别名称排序
 */
	public int sortNumber;
/**
 * 名称
 */
	public String name;
	/**
	 * Selection flag; fromJsonArray never sets it, so parsed items start with false.
	 */
	public boolean isChoose;

	public static List<MetaDataItemModel> fromJsonArray(JSONArray jsonArray) {
		// When a patch handles this call, its list is returned and the parsing below is skipped.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonArray}, null, changeQuickRedirect, true, 7919, new Class[]{JSONArray.class}, List.class);
		if (proxy.isSupported) {
			return (List) proxy.result;
		}
		JSONObject jsonObject;
		List<MetaDataItemModel> list = new ArrayList<>();
		// A null array yields an empty list rather than null.
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.size(); i++) {
				MetaDataItemModel item = new MetaDataItemModel();
				// Each element is cast to JSONObject; a null element still adds an item with
				// default fields (id 0, name null).
				jsonObject = (JSONObject) jsonArray.get(i);
				if (jsonObject != null) {

					// getIntValue gives 0 for a missing key, so an entry without parentId reads as
					// a child of 0.
					item.id = jsonObject.getIntValue("id");
					// A missing name becomes "", so a later concatenation of names never shows
					// "null".
					item.name = jsonObject.getString("name") != null ? jsonObject.getString("name") : "";
					item.level = jsonObject.getIntValue("level");
					item.parentId = jsonObject.getIntValue("parentId");
					item.sortNumber = jsonObject.getIntValue("sortNumber");
				}
				list.add(item);
			}
		}

		return list;
	}
}
