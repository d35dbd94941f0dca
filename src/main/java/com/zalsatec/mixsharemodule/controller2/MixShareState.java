package com.zalsatec.mixsharemodule.controller2;

import com.zalsatec.mixsharemodule.api.response.CheckFileRuleResponse;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.zalsatec.mixsharemodule.model.MixShareDetails;

import java.util.List;

/**
 * What the multi-file share screens hand each other between activities: the link being edited,
 * its settings on the way to and from the more-settings screen, the file rules checked for it and
 * the file list on the way to and from the sort screen. MixShareCreateLinkActivity clears them all
 * when it closes.
 */
public class MixShareState {
    /** The link opened for editing (set by the detail or search screen). */
    public static MixShareDetails details;
    /** The link's settings handed to and back from MixShareMoreSettingActivity. */
    public static MixShareDetails otherDetails;
    /** The server's rules for the link's files. */
    public static CheckFileRuleResponse fileRule;
    /** The link's files handed to and back from MixshareSortFileActivity. */
    public static List<MixShareDetailFile> files;
}
