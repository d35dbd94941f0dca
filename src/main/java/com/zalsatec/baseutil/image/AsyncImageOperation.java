package com.zalsatec.baseutil.image;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.ServerConfig;

/**
 * Addresses of server files' images.
 */
public class AsyncImageOperation {

    /**
     * The address a server file's image is fetched from: its dl_router download (the fields TaskInfo
     * sends). The size class is the caller's (0 list rows, 2 share cards): the address carries none,
     * the whole image comes back and the loaders scale it.
     */
    public static String buildThumbUrl(FileEntity file, int sizeClass) {
        return ServerConfig.getInstance().getMasterURIForVersion() + "/dl_router/databox?path_type="
                + file.pathType + "&rev=" + file.rev + "&from=" + file.from + "&neid=" + file.neid + "&nsid=" + file.nsid
                + "&prefix_neid=" + file.prefix_neid + "&confirm=yes";
    }
}
