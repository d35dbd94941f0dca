/*
 * Drives a scan loop between two threads. The constructor turns the mode bits into ZXing format
 * hints, starts a decode looper thread, starts the preview and asks for one frame. Each frame goes
 * through a one-shot camera callback to the decode thread. decode then posts success or failure
 * back to this main-thread handler. A failure asks for the next frame, while a success ends the
 * loop until restart_preview arrives. The running flag is shared by both threads and is cleared by
 * quit, after which nothing further is forwarded or delivered.
 */
package com.zalsatec.qrcodescanner.dtr.zxing.utils;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalsatec.qrcodescanner.R;
import com.zalsatec.qrcodescanner.dtr.zxing.activity.CaptureActivity;
import com.zalsatec.qrcodescanner.scan.camera.core.CameraManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the scan on the UI thread's side: starts the preview, sends preview frames to a decode
 * thread and hands a decoded result to the activity. Until a code is read it asks for one frame
 * after another.
 */
public final class CaptureActivityHandler extends Handler {
    /** Decode mode bit: QR codes (and the other 2D codes). */
    public static final int DECODE_MODE_QRCODE = 0x100;
    /** Decode mode bit: one-dimensional bar codes. */
    public static final int DECODE_MODE_BARCODE = 0x200;

    /**
     * Private message codes: DECODE goes to the decode thread with the frame's width and height in
     * arg1 and arg2, and the other two come back from it to this handler.
     */
    private static final int DECODE_SUCCEEDED = 1;
    private static final int DECODE_FAILED = 2;
    private static final int DECODE = 3;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Read in handleMessage and in the preview callback, so once quit clears it no new frame is
     * sent to the decode thread and no queued result reaches the activity.
     */
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        List<BarcodeFormat> formats = new ArrayList<>();
        // The bits combine: DECODE_MODE_QRCODE | DECODE_MODE_BARCODE (0x300) enables all thirteen
        // formats below, while a mode with neither bit leaves the format list empty.
        if ((decodeMode & DECODE_MODE_QRCODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
            formats.add(BarcodeFormat.DATA_MATRIX);
            formats.add(BarcodeFormat.PDF_417);
            formats.add(BarcodeFormat.AZTEC);
        }
        if ((decodeMode & DECODE_MODE_BARCODE) != 0) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_93);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.ITF);
            formats.add(BarcodeFormat.CODABAR);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // The hints are set once here, and decodeWithState reuses them for every frame, so the
        // format set cannot change without a new handler.
        reader.setHints(hints);

        // The per-frame rotation and decoding run on this thread, which keeps that work off the
        // main thread.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // The preview has to be running before the first request, because CameraManager ignores
        // frame requests while it is not previewing.
        cameraManager.startPreview();
        requestFrame();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) return;
        // After a success no frame is requested, so scanning stays paused until the activity sends
        // this message.
        if (message.what == R.id.restart_preview) {
            cameraManager.startPreview();
            requestFrame();
        } else if (message.what == DECODE_SUCCEEDED) {
            Result result = (Result) message.obj;
            Bundle bundle = new Bundle();
            // The format travels by its enum name, for example "QR_CODE".
            bundle.putString("format", result.getBarcodeFormat().name());
            activity.handleDecode(result, bundle);
        } else if (message.what == DECODE_FAILED) {
            // Keeps the loop going: each failed frame is followed by a request for exactly one new
            // frame.
            requestFrame();
        }
    }

    /** Stops the preview and the decode thread; no result is delivered afterwards. */
    public void quit() {
        // Cleared before anything is stopped, so a frame or result that arrives during shutdown is
        // already ignored.
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most half a second. If a decode is still running it may post later, and
            // that message is dropped by the running check.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared, so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(R.id.restart_preview);
    }

    private void requestFrame() {
        // A one-shot callback yields at most one frame per request, so frames never queue up
        // behind a decode in progress.
        cameraManager.requestPreviewFrame(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                android.graphics.Point resolution = cameraManager.getCameraResolution();
                // The resolution is null until the camera has been opened, and such frames are
                // skipped.
                if (data != null && resolution != null && running) {
                    decodeHandler.obtainMessage(DECODE, resolution.x, resolution.y, data).sendToTarget();
                }
            }
        });
    }

    /**
     * Turns the landscape NV21 frame upright (the crop rect is in portrait camera pixels), reads
     * the crop rect's part of it and reports success or failure to the UI thread.
     */
    private void decode(byte[] data, int width, int height) {
        // Copies only the width*height luminance bytes at the start of the NV21 frame, rotated a
        // quarter turn clockwise: pixel (x, y) becomes row x, column height-1-y. With width 4 and
        // height 2, pixel (0,0) goes to index 1 and (3,1) to index 6.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // After the rotation the sides are swapped: a 1280x720 frame becomes 720 wide and 1280
        // high.
        int portraitWidth = height;
        int portraitHeight = width;
        Rect crop = activity.getCropRect();
        Result result = null;
        try {
            // Without a crop rect the whole upright frame is scanned.
            PlanarYUVLuminanceSource source = crop == null
                    ? new PlanarYUVLuminanceSource(rotated, portraitWidth, portraitHeight, 0, 0, portraitWidth, portraitHeight, false)
                    : new PlanarYUVLuminanceSource(rotated, portraitWidth, portraitHeight, crop.left, crop.top, crop.width(), crop.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // No code in this frame (or the crop lies outside it): the next frame is tried.
        } finally {
            // Runs after every frame, found or not, so no reader state carries over into the next
            // frame.
            reader.reset();
        }
        if (result != null) {
            // Posted from the decode thread to this handler, so the result is handled on the main
            // thread.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }
}
