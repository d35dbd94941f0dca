/*
 * A Parcelable tab entry holding a picture id, tab text and a numeric id. writeToParcel and the
 * Parcel constructor move the fields as int, string, int, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.zalsatec.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TabPlusInfo implements Parcelable{

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Unless PatchProxy supplies the object, createFromParcel delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<TabPlusInfo> CREATOR = new Creator<TabPlusInfo>() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public TabPlusInfo createFromParcel(Parcel source) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6643, new Class[]{Parcel.class}, TabPlusInfo.class);
			if(result.isSupported) {
				return (TabPlusInfo) result.result;
			}
			return new TabPlusInfo(source);
		}

		@Override
		public TabPlusInfo[] newArray(int size) {
			return new TabPlusInfo[size];
		}

	};

	public int picId;
	public String tabText;
	public int id;

	//读  Parcel
	public TabPlusInfo(Parcel in) {
		// This must mirror writeToParcel's order exactly; Parcel keeps no field names, so any
		// mismatch misreads every later value.
		picId = in.readInt();
		tabText = in.readString();
		id = in.readInt();
	}

	public TabPlusInfo(int pic, String text, int id) {
		picId = pic;
		tabText = text;
		this.id = id;
	}

	public TabPlusInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A supported PatchProxy result skips writing entirely.
		if(PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6642, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		dest.writeInt(picId);
		dest.writeString(tabText);
		dest.writeInt(id);
	}

}
