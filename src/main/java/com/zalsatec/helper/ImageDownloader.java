/*
 * Fetches images over HTTP with one shared OkHttpClient on a single background thread, so
 * downloads run one at a time in the order requested. fetch streams the body into a .tmp file
 * beside the target and renames it only after the whole body is written. download turns the
 * outcome into onDownloaded or onFailed, both called on that background thread.
 */
package com.zalsatec.helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image in the background into a folder as "<name>.png" (the splash ad reads
 * <cacheDir>/adCaches/<adName>.png). The file appears only once it is complete.
 */
public class ImageDownloader {

    public interface DownloadListener {
        void onDownloaded(File file);

        void onFailed(Exception e);
    }

    private static volatile ImageDownloader instance;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ImageDownloader() {
    }

    /**
     * Double-checked locking on the volatile field creates a single instance even when it is first
     * called from several threads.
     */
    public static ImageDownloader getInstance() {
        if (instance == null) {
            synchronized (ImageDownloader.class) {
                if (instance == null) {
                    instance = new ImageDownloader();
                }
            }
        }
        return instance;
    }

    public void download(final String url, final String dirPath, final String name, final DownloadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = fetch(url, new File(dirPath), name + ".png");
                    if (listener != null) {
                        listener.onDownloaded(file);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailed(e);
                    }
                }
            }
        });
    }

    private File fetch(String url, File dir, String fileName) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, fileName);
        // Example: name spring in adCaches is written as adCaches/spring.png.tmp and then renamed
        // to adCaches/spring.png.
        File part = new File(dir, fileName + ".tmp");
        // A blocking call, which is acceptable here because it runs on the executor thread.
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            InputStream in = response.body().byteStream();
            FileOutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        // Any older copy is deleted first so the rename lands on a free name.
        if (target.exists()) {
            target.delete();
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        return target;
    }
}
