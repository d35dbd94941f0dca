/*
 * Holds one permission grant (the agent it applies to, the privilege, allow and deny masks and
 * inheritance flags) and carries it across Android Parcels. writeToParcel writes twelve fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. path, status, active, ineffective, freeze, isSubFolderInheritable and profileColor are
 * not written, so a copy rebuilt from a parcel holds their defaults. Most parcel methods first ask
 * the patch proxy whether a patch handles the call and return its result if so.
 */
package com.zalsatec.baselibrary.model.impower;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImPowerInfo implements Parcelable {
    /**
     * The patch proxy consults this shared hook to decide whether a patch replaces a proxied call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int SELF_DEFINED_PRIVILEGE_ID = 3000;
    /**
     * Starts at -1, as privilegeId does, and keeps that value unless it is assigned or read from a
     * parcel.
     */
    public int allowMask = -1;
    public String authName;
    public String email;
    public String path;
    public String agentName;
    public String privilegeName;
    public int agentId;
    public int privilegeId = -1;
    public String agentType;
    public int id;
    public int denied_mask;
    public boolean isSubteamInheritable;
    public boolean isSubFolderInheritable;
    public int status;
    public boolean active;
    public boolean ineffective;
    public boolean freeze;
    public boolean isSelfDefinedPrivilege;
    public String profileColor;

    /**
     * These are the same defaults the Parcel constructor sets before it reads.
     */
    public ImPowerInfo() {
        this.denied_mask = 0;
        this.isSubteamInheritable = false;
        this.isSelfDefinedPrivilege = false;
        this.profileColor = "";
    }

    public static final String AGENTTYPE_All = "all";
    public static final String AGENTTYPE_USER = "user";
    public static final String AGENTTYPE_TEAM = "team";

    /**
     * The error marker a grant's member status shows: 1 the member is no longer effective (failed),
     * 2 the member is frozen; any other status is none (0).
     */
    public static int errorStatusOf(int status) {
        // For example, status 2 gives 2 and status 5 gives 0.
        return status == 1 || status == 2 ? status : 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call, the patch has done the writing and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1240, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This order is the parcel layout and must match the reads in ImPowerInfo(Parcel) one for
        // one, or every later field is read shifted.
        dest.writeString(this.agentName);
        dest.writeInt(this.agentId);
        dest.writeString(this.privilegeName);
        dest.writeString(this.authName);
        dest.writeInt(this.privilegeId);
        dest.writeString(this.agentType);
        dest.writeInt(this.allowMask);
        dest.writeInt(this.denied_mask);
        // Booleans go out as a single byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (this.isSubteamInheritable ? 1 : 0));
        dest.writeString(this.email);
        dest.writeInt(this.id);
        dest.writeByte((byte) (this.isSelfDefinedPrivilege ? 1 : 0));

    }


    public static final Parcelable.Creator<ImPowerInfo> CREATOR = new Parcelable.Creator<ImPowerInfo>() {
        @Override
        public ImPowerInfo createFromParcel(Parcel source) {
            // Without a patch, this delegates to createFromParcelImpl, which checks its own patch
            // hook before building from the parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1243, new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return (ImPowerInfo) result.result;
            }
            return createFromParcelImpl(source);
        }


        public ImPowerInfo createFromParcelImpl(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1241, new Class[]{Parcel.class}, ImPowerInfo.class);
            if (result.isSupported) {
                return (ImPowerInfo) result.result;
            }
            return new ImPowerInfo(source);
        }

        @Override
        public ImPowerInfo[] newArray(int size) {
            // Same pattern as createFromParcel: a patched result wins, otherwise newArrayImpl
            // allocates an array of size nulls.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 1242, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (ImPowerInfo[]) result.result;
            }
            return newArrayImpl(size);
        }


        public ImPowerInfo[] newArrayImpl(int size) {
            return new ImPowerInfo[size];
        }
    };

    /**
     * The defaults are reset before reading, so profileColor stays "" and every unwritten field
     * keeps its default.
     */
    public ImPowerInfo(Parcel in) {
        this.denied_mask = 0;
        this.isSubteamInheritable = false;
        this.isSelfDefinedPrivilege = false;
        this.profileColor = "";
        this.agentName = in.readString();
        this.agentId = in.readInt();
        this.privilegeName = in.readString();
        this.authName = in.readString();
        this.privilegeId = in.readInt();
        this.agentType = in.readString();
        this.allowMask = in.readInt();
        this.denied_mask = in.readInt();
        isSubteamInheritable = in.readByte() != 0;
        this.email = in.readString();
        this.id = in.readInt();
        isSelfDefinedPrivilege = in.readByte() != 0;
    }
}
