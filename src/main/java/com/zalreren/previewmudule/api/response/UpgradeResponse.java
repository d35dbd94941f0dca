/*
 * Parcelable reply with an upc_version string, a boolean support flag and a nested ServiceBean
 * holding owa and wps strings. Writing emits upc_version, then support as one byte, then the
 * ServiceBean via writeParcelable. The Parcel constructor and readFromParcel read in that same
 * order, using ServiceBean's class loader to locate its CREATOR. ServiceBean's helper methods turn
 * its strings into booleans.
 */
package com.zalreren.previewmudule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeResponse implements Parcelable {
    public UpgradeResponse() {}

    public String upc_version;

    /**
     * 服务支持信息
     * true 支持
     * false 不支持
     */
    public boolean support;

    public ServiceBean service;

    public void readFromParcel(Parcel source) {
        upc_version = source.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        support = source.readByte() != 0;
        service = source.readParcelable(ServiceBean.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "upcVersion: " + upc_version + "ServiceBean: {" +service+ "}support: " + support;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(upc_version);
        dest.writeByte(support ? (byte) 1 : (byte) 0);
        // writeParcelable records the ServiceBean class name before its data, so readParcelable
        // can find ServiceBean.CREATOR; a null service is written as null and comes back null.
        dest.writeParcelable(this.service, flags);
    }

    public UpgradeResponse(Parcel in) {
        this.upc_version = in.readString();
        this.support = in.readByte() != 0;
        this.service = in.readParcelable(ServiceBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UpgradeResponse> CREATOR = new Parcelable.Creator<UpgradeResponse>() {
        @Override
        public UpgradeResponse createFromParcel(Parcel source) {
            return new UpgradeResponse(source);
        }

        @Override
        public UpgradeResponse[] newArray(int size) {
            return new UpgradeResponse[size];
        }
    };

    public static class ServiceBean implements Parcelable {
        /**
         * 是否支持在线预览的类型，
         */
        public String owa;
        public String wps;

        public ServiceBean() {}

        /**
         * 判断是否支持owa类型的在线预览
         * @return true ，支持
         */
        public boolean isSupportOwaType() {
            // This is an exact, case-sensitive match, so "TRUE", "True" or null all give false.
            return "true".equals(owa);
        }

        /**
         * 判断是否支持wps类型的在线预览
         * @return true 支持
         */
        public boolean isSupportWpsType() {
            // Applies the same exact-match rule as isSupportOwaType, to wps.
            return "true".equals(wps);
        }

        public void readFromParcel(Parcel source) {
            owa = source.readString();
            wps = source.readString();
        }

        @Override
        public String toString() {
            return "owa : " +owa + "wps:" + wps;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // owa is written before wps; ServiceBean(Parcel) and readFromParcel must read them in
            // this order.
            dest.writeString(owa);
            dest.writeString(wps);
        }

        public ServiceBean(Parcel in) {
            owa = in.readString();
            wps = in.readString();
        }

        public static final Parcelable.Creator<ServiceBean> CREATOR = new Parcelable.Creator<ServiceBean>() {
            @Override
            public ServiceBean createFromParcel(Parcel source) {return new ServiceBean(source);
            }

            @Override
            public ServiceBean[] newArray(int size) {
                return new ServiceBean[size];
            }
        };
    }
}
