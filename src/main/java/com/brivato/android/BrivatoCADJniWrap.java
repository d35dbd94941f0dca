/*
 * Gives app code one method per native CAD entry point while keeping every native call on the
 * thread behind m_LoopThread. Each forwarding method's handler unpacks its arguments, calls
 * JNIMethodCall, and for value-returning methods writes the result into one of four shared fields.
 * The caller returns that field after jnisendMessage returns. The four fields and mMap are shared
 * by all forwarding methods, so a value left by one call stays until a later call overwrites it.
 * m_LoopThread must already have a looper, because every forwarding method asks it for one before
 * sending anything.
 */
package com.brivato.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.debugTools.debugTool;
import com.rensabex.JNIMethodCall;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards each call to the native layer on the thread behind m_LoopThread. Every method builds a
 * fresh BrivatoJniHandleWrap bound to that thread's looper and sends it one message. Ints travel in
 * arg1/arg2, strings and mixed values in a Bundle, and arbitrary objects in mMap.
 */
public class BrivatoCADJniWrap {
	/**
	 * Tag for every debugTool.i trace here. Most methods log a "1" entry before building their
	 * handler and a "2" entry after sending.
	 */
	private static String TAG = "BrivatoCADJniWrap";

	private Context mContext;
	/**
	 * Result slot shared by all int-returning methods. The handler writes it on the loop thread.
	 * The calling method returns whatever it holds once jnisendMessage returns, which may be a
	 * value written by an earlier int call.
	 */
	private int jni_int_return;
	/**
	 * Boolean result slot shared by every boolean-returning method. It starts at false.
	 */
	private boolean jni_bool_return;
	/**
	 * String result slot for GetCompiledTime, GetFileName, PreReadThumbnailPic and
	 * getProgressStatus. The constructor never sets it, so it stays null until a handler writes a
	 * string.
	 */
	private String jni_string_return;
	/**
	 * Long result slot shared by GetBackColor, WillLoadDocument and getCurrentColor. It starts at
	 * 0.
	 */
	private long jni_long_return;
	/**
	 * Holds object arguments that a Bundle cannot carry. Senders clear it and fill keys "1" to
	 * "5", and the handler reads the same keys when it runs, so it sees whatever the map holds at
	 * that moment rather than a snapshot taken at send time.
	 */
	private Map<String, Object> mMap = null;
	/**
	 * Instance used by most handlers. OnTimer, SetMcFontPath and hasCommandExecutingNow instead
	 * call static methods on the JNIMethodCall class itself, so they don't depend on this field.
	 */
	public JNIMethodCall m_JNIMethodCall = null;
	/**
	 * Provides the looper that every handler is bound to. FireViewSizeChanged also calls
	 * resize_surface on it from inside its handler.
	 */
	protected BrivatoCadJniLoopWrap m_LoopThread = null;
	private int jnilock;

	/**
	 * Only stores collaborators and resets the int, boolean and long slots. Nothing is posted
	 * here, so constructing the wrapper doesn't touch the looper.
	 */
	public BrivatoCADJniWrap(Context context, BrivatoCadJniLoopWrap loopThread, JNIMethodCall JNIMethodCall){
		debugTool.i(TAG,"CADJniWrap1");
		jni_int_return = 0;
		jni_bool_return = false;
		jni_long_return = 0;
		mContext = context;
		m_LoopThread = loopThread;
		jnilock = 0;
		m_JNIMethodCall = JNIMethodCall;
		mMap = new HashMap<String,Object>();
		debugTool.i(TAG,"CADJniWrap2");
	}
	
	/**
	 * Runs any Runnable on the loop thread by parking it in mMap under key "1" instead of in the
	 * message. A null runnable is still sent, and the handler then skips it. The try covers only
	 * building and sending here; an exception is printed and the call returns normally.
	 */
	public void packageCall(Runnable runnable) {
		try {
			debugTool.i(TAG,"packageCall1");
			BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
				@Override
				public void handleMessageWrap(Message msg) {
					Runnable runnable = (Runnable)mMap.get("1");
					if( runnable != null )
					{
						runnable.run();
					}
				}
			};
			Message msg = brivatoJniHandleWrap.obtainMessage();
			// Clearing before the put removes objects left under key "1" by Draw2Device or
			// WillLoadDocument, so the handler can only find this runnable there.
			mMap.clear();
			mMap.put("1", runnable);
			brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
			debugTool.i(TAG,"packageCall2");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
  
  /**
   * The handler body is empty, so the only effect is one empty message passing through the loop
   * thread's queue.
   */
  public void InitAndoidApplication() {
	  debugTool.i(TAG,"InitAndoidApplication1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"InitAndoidApplication2");
  }
  
  /**
   * The id travels in arg1, and the handler calls the static JNIMethodCall.OnTimer rather than the
   * m_JNIMethodCall instance.
   */
  public void OnTimer(final int  id) {
	  debugTool.i(TAG,"OnTimer1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  JNIMethodCall.OnTimer(msg.arg1);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = id;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"OnTimer2");
  }
      
  /**
   * Takes no arguments, so the message carries nothing. The return is whatever string
   * jni_string_return holds after the send.
   */
  public String GetCompiledTime() {
	  debugTool.i(TAG,"GetCompiledTime1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_string_return = m_JNIMethodCall.getCompiledTime();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"GetCompiledTime2");
	  return  jni_string_return;
  }
  
  /**
   * Sends the path in a Bundle under key "1" to the static JNIMethodCall.setFontPath and returns
   * its int through jni_int_return. A null path is stored in the Bundle as null and arrives in the
   * handler as null.
   */
  public int SetMcFontPath(String pszSdPath) {
	  debugTool.i(TAG,"SetFontPath1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_int_return = JNIMethodCall.setFontPath(msg.getData().getString("1"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putString("1", pszSdPath);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"SetFontPath2");
	  return jni_int_return;
  }
  
  /**
   * Returns the shared int slot, which the handler fills from the instance's InitS1_c.
   */
  public int InitS1_c() {
	  debugTool.i(TAG,"InitS1_c1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_int_return = m_JNIMethodCall.InitS1_c();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"InitS1_c2");
	  return jni_int_return;
  }
  
  /**
   * Sends the name under Bundle key "1". Nothing is returned, so the caller gets no result from
   * the native side.
   */
  public void SetFileName(String pszParam) {
	  debugTool.i(TAG,"SetFileName1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.SetFileName(msg.getData().getString("1"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putString("1", pszParam);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"SetFileName2");
  }
  
  /**
   * String result read back through the slot shared with GetCompiledTime and the other string
   * methods.
   */
  public String GetFileName() {
	  debugTool.i(TAG,"GetFileName1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_string_return = m_JNIMethodCall.GetFileName();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"GetFileName2");
	  return jni_string_return;
  }
  
  /**
   * Negative colour values pass through unchanged, because arg1 is a plain int with no range
   * check.
   */
  public void SetBgColor(final int color) {
	  debugTool.i(TAG,"SetBgColor1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.SetBgColor(msg.arg1);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = color;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"SetBgColor2");
  }
  
  public void SetEditable(final boolean editable) {
	  debugTool.i(TAG,"SetEditable1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.SetEditable(msg.arg1 != 0);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  // Message has no boolean field, so true is sent as 1 and false as 0, then decoded in the
	  // handler with arg1 != 0.
	  msg.arg1 = editable ? 1 : 0;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"SetEditable2");
  }
  
  /**
   * The native long comes back through jni_long_return, the same slot WillLoadDocument and
   * getCurrentColor use.
   */
  public long GetBackColor() {
	  debugTool.i(TAG,"GetBackColor1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_long_return = m_JNIMethodCall.GetBackColor();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"GetBackColor2");
	  return jni_long_return;
  }
  
  /**
   * The size rides in arg1 with no range check.
   */
  public void SetMagSize(final int size) {
	  debugTool.i(TAG,"SetMagSize1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.SetMagSize(msg.arg1);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = size;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"SetMagSize2");
  }
  
  /**
   * Same arg1 pattern as SetMagSize.
   */
  public void SetMagPos(final int pos) {
	  debugTool.i(TAG,"SetMagPos1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.SetMagPos(msg.arg1);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = pos;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"SetMagPos2");
  }
  
  /**
   * This and the next two methods share jni_bool_return with every other boolean call.
   */
  public boolean is3DDwg() {
	  debugTool.i(TAG,"is3DDwg1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.is3DDwg();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"is3DDwg2");
	  return jni_bool_return;
  }
  
  public boolean isNewDoc() {
	  debugTool.i(TAG,"isNewDoc1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.isNewDoc();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"isNewDoc2");
	  return jni_bool_return;
  }
  
  public boolean isUpdate() {
	  debugTool.i(TAG,"isUpdate1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.isUpdate();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"isUpdate2");
	  return jni_bool_return;
  }
  
  // 是否支持drawbuffer方式绘图
  public int IsDrawImmediately() {
	  // Returns the native int as-is, with no conversion to boolean, so callers decide how to read
	  // it.
	  debugTool.i(TAG,"IsDrawImmediately1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_int_return = m_JNIMethodCall.IsDrawImmediately();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"IsDrawImmediately2");
	  return jni_int_return;
  }
  
  /**
   * The count rides in arg1 with no range check.
   */
  public void SetSsCount(final int count) {
	  debugTool.i(TAG,"SetSsCount1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.SetSsCount(msg.arg1);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = count;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"SetSsCount2");
  }
  
  /**
   * Int result shared through jni_int_return.
   */
  public int isAppExist() {
	  debugTool.i(TAG,"isAppExist1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_int_return = m_JNIMethodCall.isAppExist();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"isAppExist2");
	  return jni_int_return;
  }
  
  	// 判断是否有命令在执行中
  public boolean hasCommandExecutingNow() {
	  // Calls the static JNIMethodCall.hasCommandExecutingNow, not the m_JNIMethodCall instance.
	  debugTool.i(TAG,"hasCommandExecutingNow1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = JNIMethodCall.hasCommandExecutingNow();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"hasCommandExecutingNow2");
	  return jni_bool_return;
  }
   
  /**
   * Sends one int in arg1 and returns the native int from the shared slot.
   */
  public int OnLayout(final int param) {
	  debugTool.i(TAG,"OnLayout1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_int_return = m_JNIMethodCall.OnLayout(msg.arg1);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = param;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"OnLayout2");
	  return jni_int_return;
  }
  
  // 全屏显示
  public void FullView( ) {
	  // Takes no arguments and returns nothing, so the message is only a trigger for the native
	  // call.
	  debugTool.i(TAG,"FullView1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.FullView();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"FullView2");
  }
  
  /**
   * Same empty-message pattern as FullView.
   */
  public void ZoomExtend( ) {
	  debugTool.i(TAG,"ZoomExtend1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.ZoomExtend();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"ZoomExtend2");
  }
      
  /**
   * Packs three ints into the message: cx in arg1, cy in arg2 and cyStatusBar in the Bundle. For
   * example, a 1080x1920 view with a 72-pixel status bar gives arg1 = 1080, arg2 = 1920 and "cy" =
   * 72. The handler then calls resize_surface(1920, 72) followed by FireViewSizeChanged(1080,
   * 1920, 72).
   */
  public void FireViewSizeChanged(final int cx,final int cy, final int cyStatusBar) {
	  debugTool.i(TAG,"FireViewSizeChanged1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  // The surface resize and the native size notification run in the same handler pass,
			  // resize first, so no other queued message can run between them.
			  m_LoopThread.resize_surface(msg.arg2,
					  msg.getData().getInt("cy"));
			  m_JNIMethodCall.FireViewSizeChanged(msg.arg1,msg.arg2,
					  msg.getData().getInt("cy"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = cx;
	  msg.arg2 = cy;
	  Bundle bundle = new Bundle();
	  // Despite its name, Bundle key "cy" carries the status-bar height; cy itself travels in
	  // arg2.
	  bundle.putInt("cy", cyStatusBar);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"FireViewSizeChanged2");
  }
  
  /**
   * Sends the path under "1" and the type under "2". The int result comes back through the shared
   * slot.
   */
  public int JavaSaveDocument(String param, int type) {
	  debugTool.i(TAG,"JavaSaveDocument1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_int_return = m_JNIMethodCall.JavaSaveDocument(msg.getData().getString("1"),
					  msg.getData().getInt("2"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putString("1", param);
	  bundle.putInt("2", type);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"JavaSaveDocument2");
	  return jni_int_return;
  }
  
  /**
   * Message has no long field, so the 64-bit handle is rebuilt in the handler from arg1 and arg2.
   */
  public int CloseDocumented(final long handle) {
	  debugTool.i(TAG,"CloseDocumented1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  long handle = 0;
			  handle = msg.arg1;
			  // The 0xFFFFFFFFL mask stops a negative low half from sign-extending into the high
			  // bits. For handle 0x180000000, arg1 = 1 and arg2 = 0x80000000 (negative as an int).
			  // 1 << 32 OR 0x80000000 gives back 0x180000000, whereas without the mask arg2 would
			  // widen to 0xFFFFFFFF80000000 and fill the high bits with ones. The high half may
			  // sign-extend freely, since shifting by 32 discards those bits.
			  handle = (handle << 32) | (msg.arg2 & 0xFFFFFFFFL);
			  jni_int_return = m_JNIMethodCall.CloseDocumented(handle);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  // the 64-bit handle is passed as high and low int halves
	  msg.arg1 = (int) (handle >> 32);
	  // The int cast keeps only the low 32 bits. For 0x500000007, arg1 = 5 and arg2 = 7.
	  msg.arg2 = (int) (handle & 0XFFFFFFFF);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"CloseDocumented2");
	  return jni_int_return;
  }
  
  /**
   * The device is an arbitrary Object that a Bundle cannot hold, so it goes through mMap under key
   * "1".
   */
  public boolean Draw2Device(final Object device) {
	  debugTool.i(TAG,"Draw2Device1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  // Reads mMap when the message is handled. The handler therefore passes whatever is
			  // under "1" at that moment, which may be null if the map was cleared after this
			  // send.
			  jni_bool_return = m_JNIMethodCall.Draw2Device(mMap.get("1"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  mMap.clear();
	  mMap.put("1", device);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"Draw2Device2");
	  return jni_bool_return;
  }
  
  /**
   * Places the five objects under keys "1" to "5" in parameter order. The handler passes them back
   * in that same order, so the keys must stay aligned with the native method's parameter order.
   */
  public long WillLoadDocument(final Object brivatoCrossObjectsLeft,final Object brivatoCrossObjectsRight,final Object activity,
		  final Object callBack, final Object mcFileWrap) {
	  debugTool.i(TAG,"WillLoadDocument1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  // Each key is read separately from the shared map. A missing key yields null for
			  // that argument rather than an exception.
			  jni_long_return = m_JNIMethodCall.WillLoadDocument(mMap.get("1"),
					  mMap.get("2"),mMap.get("3"),mMap.get("4"),mMap.get("5"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  mMap.clear();
	  mMap.put("1", brivatoCrossObjectsLeft);
	  mMap.put("2", brivatoCrossObjectsRight);
	  mMap.put("3", activity);
	  mMap.put("4", callBack);
	  mMap.put("5", mcFileWrap);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"WillLoadDocument2");
	  return jni_long_return;
  }
  
  /**
   * Here the long handle goes whole into the Bundle with putLong, unlike CloseDocumented, which
   * splits it across arg1 and arg2.
   */
  public int LoadOcfFile(final long handle, final String path, int offset, int size) {
	  debugTool.i(TAG,"LoadOcfFile1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_int_return = m_JNIMethodCall.LoadOcfFile(msg.getData().getLong("1"), 
					  msg.getData().getString("2"), msg.getData().getInt("3"), msg.getData().getInt("4"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putLong("1", handle);
	  bundle.putString("2", path);
	  bundle.putInt("3", offset);
	  bundle.putInt("4", size);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"LoadOcfFile2");
	  return jni_int_return;
  }
  
  // 打开文件时, 是否可结束循环
  public void LoopCanEnd() {
	  // Empty-message trigger for the native LoopCanEnd, with no result returned.
	  debugTool.i(TAG,"LoopCanEnd1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.LoopCanEnd();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"LoopCanEnd2");
  }
  
  // 处理按钮点击的事件
  public boolean OnClickCommand(final int nIndex) {
	  // The button index rides in arg1, and the boolean result comes back through the shared slot.
	  debugTool.i(TAG,"OnClickCommand1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.OnClickCommand(msg.arg1);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = nIndex;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"OnClickCommand2");
	  return jni_bool_return;
  }
  
  // 处理命令的通用方法
  public boolean OnClickCommandKeyWord(final int nIndex) {
	  // Same arg1-and-boolean path as OnClickCommand, but with no trace logging.
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.OnClickCommandKeyWord(msg.arg1);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = nIndex;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  return jni_bool_return;
  }

  /**
   * Splits the long handle into arg1 and arg2 just as CloseDocumented does, but returns nothing.
   */
  public void OnMeterCancel( long handle ) {
	  debugTool.i(TAG,"OnMeterCancel1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  long handle = 0;
			  handle = msg.arg1;
			  // Rebuilds the handle the same way as CloseDocumented; the mask keeps a negative
			  // arg2 out of the high 32 bits.
			  handle = (handle << 32) | (msg.arg2 & 0xFFFFFFFFL);
			  m_JNIMethodCall.OnMeterCancel(handle);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = (int) (handle >> 32);
	  msg.arg2 = (int) (handle & 0XFFFFFFFF);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"OnMeterCancel2");
  }
  
  /**
   * The float scale has no slot in Message, so all three values go into the Bundle under keys "1"
   * to "3".
   */
  public boolean OnTouchZoomMessage(final int x0, final int y0, final float nZoomScale) {
	  debugTool.i(TAG,"OnTouchZoomMessage1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.OnTouchZoomMessage(msg.getData().getInt("1"),
					  msg.getData().getInt("2"),msg.getData().getFloat("3"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putInt("1", x0);
	  bundle.putInt("2", y0);
	  bundle.putFloat("3", nZoomScale);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"OnTouchZoomMessage2");
	  return jni_bool_return;
  }

  /**
   * Five ints exceed the two arg slots, so they travel in the Bundle under keys "1" to "5" in
   * parameter order.
   */
  public boolean OnTouch2Message(final int x1, final int y1, final int x2, final int y2, final int actionstatus ) {
	  debugTool.i(TAG,"OnTouch2Message1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.OnTouch2Message(
					  msg.getData().getInt("1"), msg.getData().getInt("2"),
					  msg.getData().getInt("3"), msg.getData().getInt("4"),
					  msg.getData().getInt("5"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putInt("1", x1);
	  bundle.putInt("2", y1);
	  bundle.putInt("3", x2);
	  bundle.putInt("4", y2);
	  bundle.putInt("5", actionstatus);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"OnTouch2Message2");
	return jni_bool_return;
  }
  
  /**
   * Four ints go in the Bundle under keys "1" to "4"; the handler reads them back in the same
   * order.
   */
  public boolean OnTouchMessage(final int x, final int y, final int mouseType, final int wHint) {
	  debugTool.i(TAG,"OnTouchMessage1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.OnTouchMessage(msg.getData().getInt("1"),
					  msg.getData().getInt("2"),msg.getData().getInt("3"),msg.getData().getInt("4"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putInt("1", x);
	  bundle.putInt("2", y);
	  bundle.putInt("3", mouseType);
	  bundle.putInt("4", wHint);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"OnTouchMessage2");
	  return jni_bool_return;
  }
  
  /**
   * The text goes under Bundle key "1"; a null string arrives in the handler as null.
   */
  public boolean onText(final String pText) {
	  debugTool.i(TAG,"onText1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.onText(msg.getData().getString("1"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putString("1", pText);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"onText2");
	  return jni_bool_return;
  }
  
  //charID 按钮概要Id,  所点击的按钮 
  public boolean onPanelInput(final int charID, final String  charCode) {
	  // The int goes under key "1" and the string under key "2", matching the argument order of
	  // the native onPanelInput.
	  debugTool.i(TAG,"onPanelInput1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.onPanelInput(msg.getData().getInt("1"),
					  msg.getData().getString("2"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putInt("1", charID);
	  bundle.putString("2", charCode);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"onPanelInput2");
	  return jni_bool_return;
  }
  
  /**
   * The colour id rides in arg1, and the boolean result comes through the shared slot.
   */
  public boolean onSetColor(final int colorId) {
	  debugTool.i(TAG,"onSetColor1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.onSetColor(msg.arg1);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = colorId;
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"onSetColor2");
	  return jni_bool_return;
  }
  
  /**
   * The path goes under Bundle key "1", and the string result shares jni_string_return with the
   * other string methods.
   */
  public String PreReadThumbnailPic(final String sddwgpath) {
	  debugTool.i(TAG,"PreReadThumbnailPic1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_string_return = m_JNIMethodCall.PreReadThumbnailPic(
					  msg.getData().getString("1"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putString("1", sddwgpath);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"PreReadThumbnailPic2");
	  return jni_string_return;
  }
  
  //for test
  public int JavaTest(int a ,int b, int c)
  {
  	// Returns 0 for any arguments and never posts to the loop thread.
  	return 0;
  }
  
  /**
   * Long result returned through jni_long_return.
   */
  public long getCurrentColor() {
	  debugTool.i(TAG,"getCurrentColor1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_long_return = m_JNIMethodCall.getCurrentColor();
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  brivatoJniHandleWrap.jnisendMessage(brivatoJniHandleWrap.obtainMessage());
	  debugTool.i(TAG,"getCurrentColor2");
	  return jni_long_return;
  }
  
  /**
   * The string goes under "1" and the four ints under "2" to "5", read back by the handler in
   * parameter order.
   */
  public boolean onLayer(final String layerName, final int type, final int size_x, final int size_y, final int screen_y) {
	  debugTool.i(TAG,"onLayer1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.onLayer(msg.getData().getString("1"),
					  msg.getData().getInt("2"),msg.getData().getInt("3"),
					  msg.getData().getInt("4"),msg.getData().getInt("5"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putString("1", layerName);
	  bundle.putInt("2", type);
	  bundle.putInt("3", size_x);
	  bundle.putInt("4", size_y);
	  bundle.putInt("5", screen_y);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"onLayer2");
	  return jni_bool_return;
  }

  public boolean OnExecuteCommand(final String commondListName) {
	  debugTool.i(TAG,"OnExecuteCommand1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  jni_bool_return = m_JNIMethodCall.OnExecuteCommand(
					  msg.getData().getString("1"));
			  // Logs the command string and the native result on the loop thread, after the call
			  // and before the handler returns.
			  debugTool.i(TAG,"LAI LE:"+ msg.getData().getString("1")+","+jni_bool_return);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putString("1", commondListName);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"OnExecuteCommand2");
	  return jni_bool_return;
  }
  
  /**
   * Sends the string under Bundle key "1"; no result is kept.
   */
  public void exeLisp(final String lisp) {
	  debugTool.i(TAG,"exeLisp1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  m_JNIMethodCall.exeLisp(msg.getData().getString("1"));
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  Bundle bundle = new Bundle();
	  bundle.putString("1", lisp);
	  msg.setData(bundle);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"exeLisp2");
  }
  
  //打开文件进度条显示
  public String getProgressStatus(final long nReadSize) {
	  // Splits nReadSize across arg1 and arg2 just as the handles are split. For 5,000,000,000,
	  // arg1 = 1 and arg2 = 705032704, and the handler rebuilds 1 << 32 + 705032704 =
	  // 5,000,000,000 before calling getProgressStatus.
	  debugTool.i(TAG,"getProgressStatus1");
	  BrivatoJniHandleWrap brivatoJniHandleWrap = new BrivatoJniHandleWrap(m_LoopThread.getLooper()) {
		  @Override
		  public void handleMessageWrap(Message msg) {
			  long handle = 0;
			  handle = msg.arg1;
			  handle = (handle << 32) | (msg.arg2 & 0xFFFFFFFFL);
			  jni_string_return = m_JNIMethodCall.getProgressStatus(handle);
		  }
	  };
	  Message msg = brivatoJniHandleWrap.obtainMessage();
	  msg.arg1 = (int) (nReadSize >> 32);
	  msg.arg2 = (int) (nReadSize & 0XFFFFFFFF);
	  brivatoJniHandleWrap.jnisendMessage(msg);
	  debugTool.i(TAG,"getProgressStatus2");
	  // Returns the progress string from the shared string slot.
	  return jni_string_return;
  }
}
