package com.zalsatec.sdklibrary.remote.api;

import com.zalsatec.baselibrary.model.trans.internal.RequestException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public class BoxNetServer implements BoxFileService {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "BoxNetServer:ParseData";

    @Override
    public BoxHttpResponse getFileLength(String url)
            throws IOException, KeyManagementException, NoSuchAlgorithmException, RequestException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 7046, new Class[]{String.class}, BoxHttpResponse.class);
        if (proxy.isSupported) {
            return (BoxHttpResponse) proxy.result;
        }
        // Passing 0, 0 makes getDownloadData send no Range header, so the whole resource is
        // requested and its Content-Length read.
        return BoxDownloadParser.getDownloadData(url, 0, 0);
    }

    @Override
    public BoxHttpResponse downloadFile(String url, long start, long end)
            throws IOException, KeyManagementException, NoSuchAlgorithmException, RequestException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, start, end}, this, changeQuickRedirect, false, 7047, new Class[]{String.class, Long.TYPE, Long.TYPE}, BoxHttpResponse.class);
        if (proxy.isSupported) {
            return (BoxHttpResponse) proxy.result;
        }
        // A negative or reversed range gives null here, not an exception. Only 0, 0 drops the
        // Range header and fetches the whole file.
        return BoxDownloadParser.getDownloadData(url, start, end);
    }

    /**
     * Sends length bytes of body to url as one file upload, with the session cookie; the answer
     * carries the server's reply (JSON).
     */
    public BoxHttpResponse uploadFile(String url, InputStream body, long length) throws IOException {
        return new BoxHttpConnection().openUploadConnection(new BoxRequestParams(url, 0, 0), body, length, null, BoxDownloadParser.getClientInfo());
    }
}
