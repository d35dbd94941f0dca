package com.zalsatec.professionnetwork.operation.remote.fileUpload;

import java.io.Serializable;

/**
 * One file of an upload check: its target path and name, whether a file of that name already
 * exists there, and that file's id.
 */
public class RepeatFileItem implements Serializable {
    public String path;
    public String fileName;
    public boolean isExist;
    public String fileId;
}
