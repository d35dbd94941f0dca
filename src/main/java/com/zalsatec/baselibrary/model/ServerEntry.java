package com.zalsatec.baselibrary.model;

/**
 * An entry of the server's own settings list that a file menu's older listener
 * (listener.OnFileItemButtonOnclickListener) names in its create, rename and delete callbacks; the
 * file menus of this app offer none of those actions, so no member is read.
 */
public class ServerEntry {
}
