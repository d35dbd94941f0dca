/*
 * Declares how a screen hands out the file browser fragment it holds.
 */
package com.zalsatec.controller;

import com.zalsatec.controller.fragment.FileBrowserFragment;

public interface FileBrowserHost {

    FileBrowserFragment getFileBrowserFragment();

}
