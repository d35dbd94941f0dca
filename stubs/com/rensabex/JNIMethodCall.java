/* Stand-in for the CAD SDK's bridge to its native drawing engine (com.rensabex.JNIMethodCall), not
 * served by any registry. The engine itself is native code the app does not ship: the calls below are
 * declared native, as in the SDK, and the fields are the ones the engine fills while drawing. */
package com.rensabex;

import android.content.Context;

import com.brivato.android.BrivatoCadJniLoopWrap;

public class JNIMethodCall {
    /** Pixels of the last frame the engine drew, and its size. */
    public static int[] drawbuffer;
    public int width;
    public int height;
    /** Set by the engine while it replays an undo ("back") step. */
    public static boolean isBackPerform;
    /** Set by the engine when an area needs redrawing: (x1, y1) to (x2, y2). */
    public static boolean bRedraw;
    public static int x1;
    public static int y1;
    public static int x2;
    public static int y2;

    private final Context context;
    private final BrivatoCadJniLoopWrap loop;
    private final int[] keyCode;

    public JNIMethodCall(Context context, BrivatoCadJniLoopWrap loop, int[] keyCode) {
        this.context = context;
        this.loop = loop;
        this.keyCode = keyCode;
    }

    public native int CloseDocumented(long handle);
    public native boolean Draw2Device(Object device);
    public native void FireViewSizeChanged(int cx, int cy, int cyStatusBar);
    public native void FullView();
    public native long GetBackColor();
    public native String GetFileName();
    public native int InitS1_c();
    public native int IsDrawImmediately();
    public native int JavaSaveDocument(String param, int type);
    public native int LoadOcfFile(long handle, String path, int offset, int size);
    public native void LoopCanEnd();
    public native boolean OnClickCommand(int nIndex);
    public native boolean OnClickCommandKeyWord(int nIndex);
    public native boolean OnExecuteCommand(String commondListName);
    public native int OnLayout(int param);
    public native void OnMeterCancel(long handle);
    public static native void OnTimer(int id);
    public native boolean OnTouch2Message(int x1, int y1, int x2, int y2, int actionstatus);
    public native boolean OnTouchMessage(int x, int y, int mouseType, int wHint);
    public native boolean OnTouchZoomMessage(int x0, int y0, float nZoomScale);
    public native String PreReadThumbnailPic(String sddwgpath);
    public native void SetBgColor(int color);
    public native void SetEditable(boolean editable);
    public native void SetFileName(String pszParam);
    public native void SetMagPos(int pos);
    public native void SetMagSize(int size);
    public native void SetSsCount(int count);
    public native long WillLoadDocument(Object brivatoCrossObjectsLeft, Object brivatoCrossObjectsRight, Object activity, Object callBack, Object mcFileWrap);
    public native void ZoomExtend();
    public native void exeLisp(String lisp);
    public native String getCompiledTime();
    public native long getCurrentColor();
    public native String getProgressStatus(long nReadSize);
    public static native boolean hasCommandExecutingNow();
    public native boolean is3DDwg();
    public native int isAppExist();
    public native boolean isNewDoc();
    public native boolean isUpdate();
    public native boolean onLayer(String layerName, int type, int size_x, int size_y, int screen_y);
    public native boolean onPanelInput(int charID, String charCode);
    public native boolean onSetColor(int colorId);
    public native boolean onText(String pText);
    public static native int setFontPath(String pszSdPath);
    public static native String getCurCommandName();
}
