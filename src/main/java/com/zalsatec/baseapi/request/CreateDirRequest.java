/*
 * Builds a POST to fileops/create_folder/databox that makes a new folder under a given parent.
 * Both setParams overloads lead to buildCreateDirParams. It joins the parent path with the new
 * name and copies the parent's identifiers into the parameters. The two-argument form passes -100,
 * so no data center id is sent.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateDirRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FILE_EXIST = "target name exists";
    private String dirname;
    private CreateDirCallback onCreateDirResult;
    private FileEntity parentDir;

    public interface CreateDirCallback {}

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "fileops/create_folder/databox";
    }

    /**
     * Stores the parent and the name on the request, then adds the parameters built from them.
     */
    public void setParams(FileEntity parentDir, int newDcId, String dirname) {
        if (!PatchProxy.proxy(new Object[]{parentDir, new Integer(newDcId), dirname}, this, changeQuickRedirect, false, 1117, new Class[]{FileEntity.class, int.class, String.class}, void.class).isSupported) {
            this.parentDir = parentDir;
            this.dirname = dirname;
            buildCreateDirParams(parentDir, newDcId, dirname);
        }
    }

    public void setParams(FileEntity parentDir, String dirname) {
        if (!PatchProxy.proxy(new Object[]{parentDir, dirname}, this, changeQuickRedirect, false, 1118, new Class[]{FileEntity.class, String.class}, void.class).isSupported) {
            setParams(parentDir, -100, dirname);
        }
    }

    private void buildCreateDirParams(FileEntity parentDir, int newDcId, String dirname) {
        if (!PatchProxy.proxy(new Object[]{parentDir, new Integer(newDcId), dirname}, this, changeQuickRedirect, false, 1119, new Class[]{FileEntity.class, int.class, String.class}, void.class).isSupported) {
            String remotePath;
            // A root parent needs no extra slash. Parent "/" with name "new" gives "/new", while
            // "/docs" with "new" gives "/docs/new".
            if (parentDir.path.equals("/")) {
                remotePath = "";
            } else {
                remotePath = "/";
            }
            remotePath = parentDir.path + remotePath + dirname;
            if (parentDir != null) {
                addParam("path_type", parentDir.pathType);
                addParam("from", parentDir.from);
                addParam("path", remotePath);
                addParam("neid", parentDir.neid);
                addParam("prefix_neid", parentDir.prefix_neid);
                // -100 means no data center id is sent
                if (newDcId != -100) {
                    addParam("dc_id", newDcId);
                }
                addParam("nsid", parentDir.nsid);
                // pid repeats the parent's neid, so the parent id goes out under both neid and
                // pid.
                addParam("pid", parentDir.neid);
            }
        }
    }

    public void setOnCreateDirResult(CreateDirCallback onCreateDirResult) {
        this.onCreateDirResult = onCreateDirResult;
    }
}
