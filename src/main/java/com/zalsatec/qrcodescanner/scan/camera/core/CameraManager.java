package com.zalsatec.qrcodescanner.scan.camera.core;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for the scanner, shows its preview on the given surface and hands
 * single preview frames to the decoder.
 */
public class CameraManager {
    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera, turns its preview by the given degrees, picks the preview size closest to
     * the screen and shows the preview on the holder's surface.
     */
    public synchronized void openCamera(int orientation, SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera could be opened");
            }
        }
        camera.setDisplayOrientation(orientation);
        Camera.Parameters parameters = camera.getParameters();
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The preview sizes are given landscape, so the screen's long side is matched to width.
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort)
                        < Math.abs(best.width - screenLong) + Math.abs(best.height - screenShort)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        cameraResolution = new Point(previewSize.width, previewSize.height);
        camera.setPreviewDisplay(holder);
    }

    public synchronized void closeCamera() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Preview size in camera pixels: x is the long (landscape) side. */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Asks for the next preview frame; the callback gets its NV21 bytes once. */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(callback);
        }
    }
}
