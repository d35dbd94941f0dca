/*
 * Passes three string fields between Android components as a Parcelable. writeToParcel, the Parcel
 * constructor and readFromParcel all use the same order: stat_url, then upc_version, then support.
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package com.zalreren.previewmudule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PreviewArouterResponse implements Parcelable {
    public PreviewArouterResponse() {}

    /** 落地页支持信息
     * true 支持
     * false 不支持
     */
    public String support;

    /**
     * 落地页信息 统计信息，需要传给文件预览
     */

    public String stat_url;

    public String upc_version;

    public void readFromParcel(Parcel source) {
        stat_url = source.readString();
        upc_version = source.readString();
        support = source.readString();
    }

    @Override
    public String toString() {
        return "statUrl: " + stat_url + "support: " + support + "upcVersion: " + upc_version;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stat_url);
        dest.writeString(upc_version);
        dest.writeString(support);
    }

    public static final Parcelable.Creator<PreviewArouterResponse> CREATOR = new Parcelable.Creator<PreviewArouterResponse>() {
        @Override
        public PreviewArouterResponse createFromParcel(Parcel in) {
            return new PreviewArouterResponse(in);
        }

        @Override
        public PreviewArouterResponse[] newArray(int size) {
            return new PreviewArouterResponse[size];
        }
    };


    public PreviewArouterResponse(Parcel in) {
        stat_url = in.readString();
        upc_version = in.readString();
        support = in.readString();
    }
}
