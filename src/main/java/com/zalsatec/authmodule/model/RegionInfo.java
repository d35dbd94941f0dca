/*
 * A serializable region entry holding a sort key, a name and a code, with plain getters and
 * setters.
 */
package com.zalsatec.authmodule.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RegionInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -2662142690351772499L;

    public static ChangeQuickRedirect changeQuickRedirect;

    private String NameSort;
    private String CityName;
    private String RegionCode;

    public String getNameSort() {
        return NameSort;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    /**
     * The region name is stored in the CityName field, so getRegionName and setRegionName read and
     * write CityName.
     */
    public String getRegionName() {
        return CityName;
    }

    public void setNameSort(String nameSort) {
        NameSort = nameSort;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        CityName = regionName;
    }
}
