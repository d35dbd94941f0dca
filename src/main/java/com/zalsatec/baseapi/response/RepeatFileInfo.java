/*
 * Plain holder for one entry of a duplicate-name check: name, path, hash and a repeat flag.
 */
package com.zalsatec.baseapi.response;

public class RepeatFileInfo {

    public String fileName;
    public String filePath;
    public String fileHash;
    public boolean isRepeat;

}
