/*
 * One group for PowerGroupAdapter: a type code that picks its heading, and the ImPowerInfo entries
 * listed beneath it.
 */
package com.zalsatec.powermodule.newpower.adapter;

import com.zalsatec.baselibrary.model.impower.ImPowerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllModel implements Serializable {

    public int type;
    public List<ImPowerInfo> ImPowerList = new ArrayList<>();

}
