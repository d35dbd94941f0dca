// Stand-in for the Robust hot-fix runtime (com.meituan.robust): a patch file's description.
package com.meituan.robust;

/**
 * Robust's Patch also keeps local paths and the patch-info class name.
 */
public class Patch {
    private String name;
    private String url;
    private String md5;
    private String appHash;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getAppHash() {
        return appHash;
    }

    public void setAppHash(String appHash) {
        this.appHash = appHash;
    }
}
