/*
 * A Parcelable record of eight string fields describing a file template, with plain getters and
 * setters. writeToParcel writes the fields in one fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR rebuilds instances through that constructor, so the write
 * list and the read list must change together.
 */
package com.zalsatec.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FileTemplate  implements Parcelable {

	public static ChangeQuickRedirect changeQuickRedirect;

	private String id;
	private String name;
	private String userId;
	private String accountId;
	private String hash;
	private String bytes;
	private String isall;
	private String ispublish;
	
	/**
	 * Android uses CREATOR to rebuild instances from a Parcel; unless PatchProxy supplies the
	 * object, createFromParcel delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<FileTemplate> CREATOR = new Creator<FileTemplate>() {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public FileTemplate createFromParcel(Parcel source) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6637, new Class[]{Parcel.class}, FileTemplate.class);
			if(result.isSupported) {
				return (FileTemplate) result.result;
			}
			return new FileTemplate(source);
		}

		@Override
		public FileTemplate[] newArray(int size) {
			return new FileTemplate[size];
		}
	};

	/**
	 * Leaves every field null until the setters are called.
	 */
	public FileTemplate() {

	}

	/**
	 * Reads accountId, hash, id, isall, ispublish, name, bytes, userId, which is the writeToParcel
	 * order rather than the declaration order; swapping any two lines would silently put one
	 * field's value in another.
	 */
	public FileTemplate(Parcel in) {
        this.accountId = in.readString();
        this.hash = in.readString();
        this.id = in.readString();
        this.isall = in.readString();
        this.ispublish = in.readString();
        this.name = in.readString();
        this.bytes = in.readString();
        this.userId = in.readString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// When PatchProxy reports the call as supported, nothing is written.
		if(PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6636, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
        // Null fields are written as null strings and come back null from readString.
        dest.writeString(accountId);
        dest.writeString(hash);
        dest.writeString(id);
        dest.writeString(isall);
        dest.writeString(ispublish);
        dest.writeString(name);
        dest.writeString(bytes);
        dest.writeString(userId);
	}
	
	public String getAccountId() {
		return accountId;
	}
	public String getBytes() {
		return bytes;
	}
	public String getHash() {
		return hash;
	}
	public String getId() {
		return id;
	}
	public String getIsall() {
		return isall;
	}
	public String getIspublish() {
		return ispublish;
	}
	public String getName() {
		return name;
	}
	public String getUserId() {
		return userId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public void setBytes(String bytes) {
		this.bytes = bytes;
	}
	public void setHash(String hash) {
		this.hash = hash;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsall(String isall) {
		this.isall = isall;
	}
	public void setIspublish(String ispublish) {
		this.ispublish = ispublish;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
