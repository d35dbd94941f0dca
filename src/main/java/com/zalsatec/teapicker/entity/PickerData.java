/*
 * Holds the data and state of a cascading picker of up to four columns. getPickData sorts a flat
 * item list into per-level lists. getCurrDatas then gives the options of one column by filtering a
 * level on its parent id. The per-column texts are set with setInitSelectText, reset below a
 * changed column by clearSelectText and joined by getSelectText. The id-taking getPickData also
 * resolves one item into its ancestor ids and a slash-joined name path.
 */
package com.zalsatec.teapicker.entity;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickerData implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	public List<MetaDataItemModel> mFirstDatas; // 一级数据
	public List<MetaDataItemModel> mSecondDatas; // 二级数据
	public List<MetaDataItemModel> mThirdDatas;  // 三级数据
	/**
	 * getPickData never fills this list; it is only populated by code that writes the field
	 * directly.
	 */
	public List<MetaDataItemModel> mFourthDatas;
	private String firstText = ""; // 第一个的Item的text
	private String secondText = "";
	private String thirdText = "";
	private String fourthText = "";
	public String pickerTitleName = "";// 顶部标题的文字显示
	private int height = 0; // picker选择器中单元格的高度
	/**
	 * Slash-joined path of names from the top level down to the matched item, e.g.
	 * "Tea/Green/Longjing".
	 */
	public String choosevalue = "";
	/**
	 * -1 means no id has been resolved for that level.
	 */
	public int mFristId = -1;
	public int mSecondId = -1;
	public int mThirdId = -1;
	/**
	 * Level of the item matched by getPickData(id, ...); it stays 1 when nothing matches.
	 */
	public int level = 1;

	public PickerData() {
		mFirstDatas = new ArrayList<>();
		mSecondDatas = new ArrayList<>();
		mThirdDatas = new ArrayList<>();
		mFourthDatas = new ArrayList<>();
	}

	public void setPickerTitleName(String strName) {
		this.pickerTitleName = strName;
	}

	public String getPickerTitleName() {
		return pickerTitleName;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public String getFirstText() {
		return firstText;
	}

	public void setFirstText(String firstText) {
		this.firstText = firstText;
	}

	public String getSecondText() {
		return secondText;
	}

	public void setSecondText(String secondText) {
		this.secondText = secondText;
	}

	public String getThirdText() {
		return thirdText;
	}

	public void setThirdText(String thirdText) {
		this.thirdText = thirdText;
	}

	public String getFourthText() {
		return fourthText;
	}

	public void setFourthText(String fourthText) {
		this.fourthText = fourthText;
	}

	public void setInitSelectText(String firstText) {
		this.firstText = firstText;
	}

	public void setInitSelectText(String firstText, String secondText) {
		this.firstText = firstText;
		this.secondText = secondText;
	}

	public void setInitSelectText(String firstText, String secondText, String thirdText) {
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

	public void setInitSelectText(String firstText, String secondText, String thirdText, String fourthText) {
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
	}

	/**
	 * Level 1 ignores parentId and returns all first-level items. Levels 2 to 4 return the items
	 * whose parentId equals the given id, e.g. level 2 with parentId 5 gives the children of item
	 * 5. Any other level gives an empty list.
	 */
	public List<MetaDataItemModel> getCurrDatas(int level, int parentId) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{level, parentId}, this, changeQuickRedirect, false, 7920, new Class[]{int.class, int.class}, List.class);
		if (proxy.isSupported) {
			return (List) proxy.result;
		}
		List<MetaDataItemModel> list = new ArrayList<>();
		switch (level) {
			case 1:
				// This is the field's own list, not a copy, so changes a caller makes to the
				// result change this object.
				list = mFirstDatas;
				break;
			case 2:
				for (MetaDataItemModel com : mSecondDatas) {
					if (com.parentId == parentId) {
						list.add(com);
					}

				}
				break;
			case 3:
				for (MetaDataItemModel com : mThirdDatas) {
					if (com.parentId == parentId) {
						list.add(com);
					}
				}
				break;
			case 4:
				for (MetaDataItemModel com : mFourthDatas) {
					if (com.parentId == parentId) {

						list.add(com);
					}
				}
				break;
		}
		return list;
	}

	/**
	 * Changing column index invalidates every deeper column, so only the texts after it are
	 * cleared: index 1 clears columns 2 to 4, index 4 or an unknown index clears nothing.
	 */
	public void clearSelectText(int index) {
		if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 7921, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		Log.i("--", "index:" + index);
		switch (index) {
			case 1:
				this.secondText = "";
				this.thirdText = "";
				this.fourthText = "";
				break;
			case 2:
				this.thirdText = "";
				this.fourthText = "";
				break;
			case 3:
				this.fourthText = "";
				break;
			case 4:
				break;
		}
	}

	public String getSelectText() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7922, new Class[0], String.class);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		// Texts are joined with no separator; empty or cleared columns simply add nothing.
		return this.firstText + this.secondText + this.thirdText + this.fourthText;
	}

	/**
	 * Items of level 1 to 3 go to their list in input order; items of any other level are dropped.
	 * A null list throws NullPointerException.
	 */
	public static PickerData getPickData(List<MetaDataItemModel> mData) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mData}, null, changeQuickRedirect, true, 7923, new Class[]{List.class}, PickerData.class);
		if (proxy.isSupported) {
			return (PickerData) proxy.result;
		}
		PickerData data = new PickerData();
		for (int i = 0; i < mData.size(); i++) {
			if (mData.get(i).level == 1) {
				data.mFirstDatas.add(mData.get(i));
			} else if (mData.get(i).level == 2) {
				data.mSecondDatas.add(mData.get(i));
			} else if (mData.get(i).level == 3) {
				data.mThirdDatas.add(mData.get(i));
			}

		}
		return data;

	}

	/**
	 * The first pass sorts items and records the item whose id matches, keeping the last match if
	 * several share the id. The second pass prefixes the ancestor names. For example, id 12 at
	 * level 3 with parent 5, item 5 at level 2 with parent 1, and item 1 named Tea give mFristId
	 * 1, mSecondId 5 and choosevalue "Tea/Green/Longjing".
	 */
	public static PickerData getPickData(int id, List<MetaDataItemModel> mData) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, mData}, null, changeQuickRedirect, true, 7924, new Class[]{int.class, List.class}, PickerData.class);
		if (proxy.isSupported) {
			return (PickerData) proxy.result;
		}
		PickerData data = new PickerData();
		for (int i = 0; i < mData.size(); i++) {
			if (mData.get(i).level == 1) {
				if (id == mData.get(i).id) {
					data.level = 1;
					data.choosevalue = mData.get(i).name;
					data.mFristId = mData.get(i).id;
				}
				data.mFirstDatas.add(mData.get(i));
			} else if (mData.get(i).level == 2) {
				if (id == mData.get(i).id) {
					data.level = 2;
					data.choosevalue = mData.get(i).name;
					data.mFristId = mData.get(i).parentId;
					data.mSecondId = mData.get(i).id;
				}
				data.mSecondDatas.add(mData.get(i));
			} else if (mData.get(i).level == 3) {
				if (id == mData.get(i).id) {
					data.level = 3;
					data.choosevalue = mData.get(i).name;
					// The first-level id is unknown here; it is taken later from the second-level
					// parent.
					data.mSecondId = mData.get(i).parentId;
					data.mThirdId = mData.get(i).id;
				}
				data.mThirdDatas.add(mData.get(i));
			}

		}
		// Ancestors are looked up only after the whole list is sorted, because a parent may come
		// after its child in the input. If no parent matches, choosevalue keeps just the item's
		// own name.
		if (data.level == 2) {
			for (MetaDataItemModel t : data.mFirstDatas) {
				if (data.mFristId == t.id) {
					data.choosevalue = t.name + "/" + data.choosevalue;
				}
			}
		} else if (data.level == 3) {
			for (MetaDataItemModel t : data.mSecondDatas) {
				if (data.mSecondId == t.id) {
					data.choosevalue = t.name + "/" + data.choosevalue;
					// This sets mFristId, which the first-level loop below reads, so the two loops
					// must run in this order.
					data.mFristId = t.parentId;
				}
			}
			for (MetaDataItemModel t : data.mFirstDatas) {
				if (data.mFristId == t.id) {
					data.choosevalue = t.name + "/" + data.choosevalue;
				}
			}
		}
		return data;

	}
}
