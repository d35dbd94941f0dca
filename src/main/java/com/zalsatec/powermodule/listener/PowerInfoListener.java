package com.zalsatec.powermodule.listener;

import com.zalsatec.baselibrary.model.impower.ImPowerInfo;

import java.util.List;

/**
 * What a member list of the grant picker tells its screen: a team or department opened, and the
 * members picked so far.
 */
public interface PowerInfoListener {
    void ItemClick(ImPowerInfo powerInfo);

    void receiveList(List<ImPowerInfo> mListObj);
}
