/*
 * A SurfaceView that shows a CAD drawing rendered natively through BrivatoSDK and JNIMethodCall,
 * and turns touch gestures into touch messages for that renderer. Surface callbacks set up and
 * tear down an EGL display, context and window surface bound to the view's holder. onDraw either
 * copies JNIMethodCall.drawbuffer into a cached bitmap stretched over a pending redraw rectangle,
 * or hands the canvas to Draw2Device. onTouchEvent keeps gesture state across events (mode,
 * control, hh, isTwos, isfirstDown, isReturnFromMove) and, when single-finger panning is allowed,
 * sorts a one-finger drag into a plain touch or a simulated two-pointer pan by its speed. Drawing,
 * resizing and touch handling return early while isLoadOk is false or JNIMethodCall.isBackPerform
 * is set.
 */
package com.rensabex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.debugTools.debugTool;
import com.enumcmd.cn.OCS_MSG;
import com.brivato.android.BrivatoCadFilesActivity;
import com.brivato.android.BrivatoSDK;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class MyCADView extends SurfaceView implements SurfaceHolder.Callback {	
	private static String TAG="GcadMc.View";
	/**
	 * Set on a second pointer going down or on any move, and cleared on ACTION_UP; still false at
	 * lift means the gesture was a tap.
	 */
	private boolean isPointSelected;
    /**
     * When true, drags skip the pan classification and go out as plain single-point messages.
     */
    private boolean isDowmPoint;
    /**
     * True while a one-finger drag is being forwarded as a simulated two-pointer pan; cleared on
     * the slow path and on ACTION_UP.
     */
    private boolean hh = false;
    private Context mContext;
    /**
     * Set when a second pointer lands; the next DRAG move after a pointer lifts uses it to close
     * the two-pointer gesture once, then clears it.
     */
    private boolean isTwos = false;

	
	/**
	 * Filled by initEGL and nulled by destroyEGL.
	 */
	private EGL10    egl = null;
	private EGLDisplay eglDisplay = null;
	private EGLContext eglContext  = null;
	private EGLSurface eglSurface = null;
	
	/**
	 * Gets the default display, initialises it, picks a config, then creates a context and a
	 * window surface; each failed step calls destroyEGL and returns false.
	 */
	private boolean initEGL() {
		debugTool.i(TAG, "initEGL");
		egl = (EGL10)EGLContext.getEGL();		  
		  eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		  if(EGL10.EGL_NO_DISPLAY == eglDisplay)
		  {	debugTool.i(TAG, "eglGetDisplay() failed");
		  	destroyEGL();
		    return false;
		  }
		   
		  int version[] = new int[2];
		  if(!egl.eglInitialize(eglDisplay, version))
		  {
			  debugTool.i(TAG, "eglInitialize() failed");
			  destroyEGL();
			  return false;
		  }
		  debugTool.i(TAG, "EGL version = " + version[0] + "." + version[1]);
		  // Requests a window-capable config with 8-bit red, green and blue and a 16-bit depth
		  // buffer, ended by EGL_NONE.
		  int configAttribs[] =
		  {
		    EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
		    EGL10.EGL_RED_SIZE, 8,
		    EGL10.EGL_GREEN_SIZE, 8,
		    EGL10.EGL_BLUE_SIZE, 8, 
		    EGL10.EGL_DEPTH_SIZE, 16,
		    EGL10.EGL_NONE
		  };		   
		  EGLConfig eglConfigs[] = new EGLConfig[1];
		  int[] numConfigs = new int[1];
		  // Asks for at most one config; numConfigs[0] of zero means nothing matched even when the
		  // call succeeds.
		  if(!egl.eglChooseConfig(eglDisplay, configAttribs, eglConfigs, 1, numConfigs)|| numConfigs[0] <= 0)
		  {
			  	debugTool.i(TAG, "eglChooseConfig() failed");
			  	destroyEGL();
			    return false;
		  }
		   
		  eglContext = egl.eglCreateContext(eglDisplay, eglConfigs[0], EGL10.EGL_NO_CONTEXT, null);
		  if(EGL10.EGL_NO_CONTEXT == eglContext)
		  {
			    debugTool.i(TAG, "eglCreateContext() failed");
			    destroyEGL();
			    return false;		    
		  }
		  // Binds to this view's SurfaceHolder, so this only works once the surface exists, which
		  // is why surfaceCreated calls it.
		  eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfigs[0], getHolder(), null);
		  if(EGL10.EGL_NO_SURFACE == eglSurface)
		  {
			    debugTool.i(TAG, "eglCreateWindowSurface() failed");
			    destroyEGL();
			    return false;		    
		  } 
		  debugTool.i(TAG, "initEGL2");
		  return true;
	}

	/**
	 * Unbinds the current context before destroying it and the surface; the eglSurface check makes
	 * a second call a no-op.
	 */
	private void destroyEGL()
	{
		debugTool.i(TAG, "destroyEGL");
		  if(null != eglSurface)
		  {			   
			  egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			  egl.eglDestroyContext(eglDisplay, eglContext);
			  egl.eglDestroySurface(eglDisplay, eglSurface);
			  eglDisplay = null;
			  eglSurface = null;
			  eglContext = null;
			  egl        = null;
		  }
		  debugTool.i(TAG, "destroyEGL1");
	}

	/**
	 * control counts classifications done in the current drag; it is reset to NONE on ACTION_UP so
	 * each gesture is classified once.
	 */
	private static final int NONE = 0; 
    private int control;
    private static final int DRAG = 1; 
    private static final int ZOOM = 2; 
    
    /**
     * Timestamp of the last down, pointer lift or close of a two-pointer gesture; the drag timing
     * in ACTION_MOVE measures from it.
     */
    private Long currentTime = 0l;
   
    public Matrix m_Matrix;
    private int startX;    
    private int starY;
    /**
     * Position of the pointer that stays down after a two-pointer lift.
     */
    private int dFirstx;    
    private int dFirsty;
    
    public Bitmap m_Bitmap;
    boolean bNeedUiRedraw = false;
    public boolean use3dView = false;

    public MyCADView(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Only this constructor registers the surface callback and creates m_Matrix, so EGL setup and
     * mReady only happen for views built this way.
     */
    public  MyCADView(BrivatoCadFilesActivity context){
        super(context);
        this.mContext = (Context)context;
        use3dView = false;

        m_Matrix = new Matrix();
        SurfaceHolder holder = getHolder(); 
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGBA_8888);
        mReady = false;
    }
   
    public MyCADView(Context context,  AttributeSet attrs) 
    {
        super(context, attrs);
        this.mContext = context;
    }

    private int mode = NONE;
    private boolean isSingleMove = false;

    /**
     * Checked in order: a 3D view never pans by one finger, full screen always does, an active
     * command other than CMD_PAN or CMD_ZOOM blocks it, and otherwise isSingleMove decides.
     * Example: "CMD_PAN" with isSingleMove true gives true.
     */
    public boolean IsCanSingleMove()
    {
 	
		debugTool.i(TAG, "IsCanSingleMove");
    	if(use3dView) return false;
    	
    	if(bFullScreen) return true;
    	
    	String curCmd = JNIMethodCall.getCurCommandName ();

    	if(!curCmd.isEmpty() && !curCmd.equals("CMD_PAN") && !curCmd.equals("CMD_ZOOM"))
    	{
    		 return false;
    	}
    	
    	if(isSingleMove) 
    	{
    		return true;
    	}
    	else
		{
			debugTool.i(TAG, "IsCanSingleMove1");
			return false;			
		}
    }
    
    @Override
	public void destroyDrawingCache() 
    {
		super.destroyDrawingCache();
		debugTool.i(TAG, "destroyDrawingCache");
	}

    public boolean isCommandExecuting(){
         if(BrivatoSDK.getInstance(mContext).getJNIInstance().hasCommandExecutingNow()){
        	 return true;
         }
        return false;
    }

    public boolean mReady=false;  
    
    @Override
    public void onDraw(Canvas canvas) {
    	debugTool.i(TAG, "onDraw1");
    	if(JNIMethodCall.isBackPerform) return;
        if(!isLoadOk()) return;
    	
        // Filled in place by immediatelyRedraw when a region is pending.
        RedrawRect rectRedraw=new RedrawRect(false,0,0,0,0);
        boolean bNeedRedraw = immediatelyRedraw(rectRedraw);
        if(bNeedRedraw)
        {
            try {
                int left = rectRedraw.pntLeftTop.x;
                int top = rectRedraw.pntLeftTop.y;
                int right = rectRedraw.pntRightBottom.x;
                int bottom = rectRedraw.pntRightBottom.y;
                // The bitmap matches the native render size, not the view size; drawBitmap
                // stretches it into the redraw rectangle.
                int renderW = BrivatoSDK.getInstance(mContext).getJNIInstance().width;
                int renderH = BrivatoSDK.getInstance(mContext).getJNIInstance().height;

                // The bitmap is rebuilt when missing or the render size changes, and refilled from
                // drawbuffer on every draw. On any exception it is recycled, so the next draw rebuilds it.
                if(this.m_Bitmap == null || this.m_Bitmap.isRecycled() == true
                        || this.m_Bitmap.getWidth() != renderW || this.m_Bitmap.getHeight() != renderH)
                {
                    if(this.m_Bitmap != null && !this.m_Bitmap.isRecycled())
                    {
                        this.m_Bitmap.recycle();
                    }
                    debugTool.i(TAG, "createBitmap start");
					this.m_Bitmap = Bitmap.createBitmap(renderW, renderH, Bitmap.Config.ARGB_8888);
					debugTool.i(TAG, "createBitmap stop");
					if(this.m_Bitmap == null){
						debugTool.i(TAG, "createBitmap failed");
					}
                }
                // Stride is renderW, so drawbuffer needs at least renderW*renderH ints; a short or
                // null buffer throws and lands in the catch below.
                this.m_Bitmap.setPixels(JNIMethodCall.drawbuffer, 0, renderW, 0, 0, renderW, renderH);
                Rect bitmapRect= new Rect(left,top,right,bottom);
                Rect myRect= new Rect(0,0,renderW, renderH);
				// Full bitmap into the redraw rectangle: an 800x600 render drawn to (0,0,400,300)
				// is halved in each direction.
				canvas.drawBitmap(this.m_Bitmap, myRect, bitmapRect, null);
            
            } catch (Exception e) {
            	e.printStackTrace();
            	if(this.m_Bitmap != null && !this.m_Bitmap.isRecycled())
            	{
            		this.m_Bitmap.recycle();
            		this.m_Bitmap = null;
                }
            }
            
        }else
        {
            // With no pending region the cached bitmap is dropped and the native side paints the
            // canvas directly; both use3dView branches make the same call.
            if(this.m_Bitmap != null && !this.m_Bitmap.isRecycled())
    		{
    			this.m_Bitmap.recycle();
    			this.m_Bitmap = null;
            }
            
            if(use3dView)
            {

            	BrivatoSDK.getInstance(mContext).getJNIMethodCall().Draw2Device(canvas);
            }
            else
            {
            	BrivatoSDK.getInstance(mContext).getJNIMethodCall().Draw2Device(canvas);
            }
        }
        debugTool.i(TAG, "onDraw2");
    }


    
    /**
     * True only when IsDrawImmediately returns 1 and JNIMethodCall.bRedraw is set; copies
     * x1,y1,x2,y2 into the rectangle and clears the flag so each region is drawn once.
     */
    private boolean immediatelyRedraw(RedrawRect rect)
    {
        debugTool.i(TAG, "ACTION_MOVE");
        if( JNIMethodCall.isBackPerform)
        {
            return false;
        }
        if(!isLoadOk()) return false;
    	
        if(BrivatoSDK.getInstance(mContext).getJNIMethodCall().IsDrawImmediately() == 1)
        {
            if(JNIMethodCall.bRedraw)
            {
                rect.pntLeftTop.x = JNIMethodCall.x1;
                rect.pntLeftTop.y = JNIMethodCall.y1;
                rect.pntRightBottom.x = JNIMethodCall.x2;
                rect.pntRightBottom.y = JNIMethodCall.y2;
                JNIMethodCall.bRedraw = false;
                debugTool.i(TAG, "ACTION_MOVE1");
                return true;
            }
        }
        
        debugTool.i(TAG, "ACTION_MOVE2");
        return false;
    }

    /*布局的样式改变时，会触发此函数*/
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        debugTool.i(TAG, "onSizeChanged");
        
        if(!isLoadOk()) return;
    	
        // Notifies the native view on a real size change or on the first call; mbCallInit is set
        // only after notifying, so a call skipped during isBackPerform is retried next time.
        if(w!= oldw || h!=oldh || !mbCallInit)
        {
        	if(JNIMethodCall.isBackPerform) return;
        	
            BrivatoSDK.getInstance(mContext).getJNIMethodCall().FireViewSizeChanged(0,w,h);
            
            mbCallInit = true;
        }
        
        debugTool.i(TAG, "onSizeChanged1");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        debugTool.i(TAG, "onTouchEvent");//过程点击事件最先执行的方法 
        
        // Consumes events during isBackPerform but returns false when not loaded, and a false on
        // ACTION_DOWN stops Android delivering the rest of that gesture.
        if(JNIMethodCall.isBackPerform) return true;
        if(!isLoadOk()) return false;

   	    if(TextUtils.isEmpty(BrivatoCadFilesActivity.instance.getTipsMessageValue())){
       	isDowmPoint = false;
        }
        
     
	      if(event.getAction() == MotionEvent.ACTION_DOWN)
	      {
	    	BrivatoCadFilesActivity.instance.hideToolbar(null);
           }
        switch (event.getAction() & MotionEvent.ACTION_MASK) { 
        case MotionEvent.ACTION_DOWN://手指根部摁上屏幕时出发此函数
        	debugTool.i(TAG, "ACTION_DOWN");
	        this.startX =(int) event.getX(); 
            this.starY =(int) event.getY(); 
	        currentTime = System.currentTimeMillis();
	        
	        mode = DRAG;

		    // A down goes out at once only when single-finger panning is off; otherwise it is
		    // deferred to move classification or ACTION_UP, and isfirstDown stays true to mark
		    // that.
		    if(isDowmPoint || !IsCanSingleMove())
		    {
		    	isfirstDown = false;
		    	int cmd1=OCS_MSG.OM_TOUCH_DOWN.toInt();
		    	BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouchMessage(cmd1,(int)event.getX(),(int)event.getY(), 1);
		    }
		    
		    debugTool.i(TAG, "ACTION_DOWN1");
          	break;
		 case MotionEvent.ACTION_POINTER_DOWN :
			 // Two pointers switch to ZOOM and start a two-pointer gesture from both positions.
			 if(event.getPointerCount() > 1 ){
				debugTool.i(TAG, "ACTION_POINTER_DOWN");
			 	isPointSelected = true;
		        isTwos = true;     		    	
		    	mode = ZOOM;
		    	
		    	int cmd2=OCS_MSG.OM_TOUCH2DOWN.toInt();
		    	BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouch2Message(cmd2, (int)event.getX(0), (int)event.getY(0), (int)event.getX(1), (int)event.getY(1));
		    	debugTool.i(TAG, "ACTION_POINTER_DOWN1");
			 }	
		 	break;
		 case MotionEvent.ACTION_MOVE:
	         debugTool.i(TAG, "ACTION_MOVE");
        
        	isPointSelected = true;

            if(!isDowmPoint)
            {
               // First DRAG move after a pointer lift: closes the two-pointer gesture from the
               // kept pointer to the current one, then moves the single touch to the kept pointer.
               if(IsCanSingleMove() && isTwos && mode ==DRAG){
                  this.startX =(int) event.getX(0); 
                  this.starY =(int) event.getY(0);
                  int cmd1 = OCS_MSG.OM_TOUCH_MOVE.toInt();           
                  BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouch2Message(OCS_MSG.OM_TOUCH2UP.toInt(), dFirstx, dFirsty, startX, starY);
  
                  BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouchMessage(cmd1, dFirstx, dFirsty, 1);
                  isTwos = false;
                  currentTime = System.currentTimeMillis();
               }
            }
            
            if(mode ==DRAG) {
            	  // Moves at or beyond the render width or height are consumed without forwarding.
            	  if((int)event.getX() >= BrivatoSDK.getInstance(mContext).getJNIInstance().width )
            	  {
            			return true;
            	  }
                  if((int)event.getY() >= BrivatoSDK.getInstance(mContext).getJNIInstance().height )
                  {
                        return true;
                  }       	  
                  if(!isDowmPoint){
                     if(IsCanSingleMove())
                     {
                        // Time is milliseconds since currentTime, so v is pixels per millisecond.
                        long Time =   System.currentTimeMillis() - currentTime; 
                        if(control == NONE){
                        double distance = Math.sqrt(Math.pow(event.getX(0) - startX,2) + Math.pow(event.getY(0) - starY,2));
                        double v =  distance / Time;
                        // Early jitter under 2 px within 200 ms is swallowed and control stays
                        // NONE, so the next move is classified again. Example: 1.5 px after 120 ms
                        // returns here.
                        if( distance < 2 && Time < 200){
                            debugTool.i(TAG, "ACTION_MOVE1");
                            isReturnFromMove=true;
                            return true;
                        }else if(Time > 200 && v < 0.03683671024828522 && !bFullScreen){
                            // slow drag acts as a single-point touch, otherwise pan with a simulated second pointer
                            int cmd1 = OCS_MSG.OM_TOUCH_DOWN.toInt();  
                            BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouchMessage(cmd1, startX, starY, 1);
                            hh=false;
                        }else{
                            int cmd1 = OCS_MSG.OM_TOUCH2DOWN.toInt();
    	                    // The simulated second pointer sits 10 px up and left of the start, so
    	                    // the pan keeps a fixed spacing between the pair.
    	                    BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouch2Message(cmd1, startX - 10,starY - 10,startX , starY);	
    	             
                             hh=true;	
                        }
                        isReturnFromMove=false;
                        control++;
                    }
                    }
                }  
                // While panning, every move shifts both simulated pointers together; otherwise a
                // single TOUCH_MOVE goes to the current point.
                if(hh && !isDowmPoint){
                	int cmd11 = OCS_MSG.OM_TOUCH2MOVE.toInt();
	                BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouch2Message(cmd11, (int)event.getX(0) - 10,(int)event.getY(0) - 10,(int)event.getX(0) , (int)event.getY(0));
                }else{
                	int cmd1 = OCS_MSG.OM_TOUCH_MOVE.toInt();
        		    BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouchMessage(cmd1,(int)event.getX(),(int)event.getY(),1);
                }
  		    
            } 
           else if (mode == ZOOM)
            {
                int cmd1=OCS_MSG.OM_TOUCH2MOVE.toInt();
                // In ZOOM both real pointers are forwarded on every move.
                BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouch2Message(cmd1, (int)event.getX(0) ,(int)event.getY(0) ,(int)event.getX(1) , (int)event.getY(1));
            }
            // Repaint is requested only in immediate-draw mode, where onDraw consumes the pending
            // region.
            if(BrivatoSDK.getInstance(mContext).getJNIMethodCall().IsDrawImmediately() == 1) {
                invalidate();	
            }
  		            break;
		 case MotionEvent.ACTION_POINTER_UP :
			 // Stores the lifted pointer as the new drag start and the remaining pointer as
			 // dFirstx/dFirsty, for the first move after the lift. The single move is sent before TOUCH2UP.
			 if(event.getPointerCount() > 1){    		    	
		         debugTool.i(TAG, "ACTION_POINTER_UP");
				 int upIndex = event.getActionIndex();
				 // The kept pointer is index 1 when pointer 0 lifts and index 0 otherwise.
				 int keepIndex = (upIndex == 0) ? 1 : 0;
				 currentTime = System.currentTimeMillis(); 
				 startX =(int) event.getX(upIndex); 
				 this.starY =(int) event.getY(upIndex); 
				 dFirstx =(int) event.getX(keepIndex);
				 dFirsty =(int) event.getY(keepIndex);
				 mode =DRAG;     
				    
				 int cmd1 = OCS_MSG.OM_TOUCH_MOVE.toInt();
				 BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouchMessage(cmd1, (int)event.getX(keepIndex), (int)event.getY(keepIndex),1);
				 int cmd2 = OCS_MSG.OM_TOUCH2UP.toInt();
				 // The closing two-pointer message carries pointers 0 and 1 as they stand at the
				 // lift.
				 BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouch2Message(cmd2, (int)event.getX(0), (int)event.getY(0),(int)event.getX(1), (int)event.getY(1));
				    
				 debugTool.i(TAG, "ACTION_POINTER_UP1");
			}
			 break;    	    
		case MotionEvent.ACTION_UP:
    		debugTool.i(TAG, "ACTION_UP");

                float x,y;
                isTwos = false;
    		// Resetting control lets the next gesture be classified afresh.
    		control = NONE;
    		// A tap with no move and no earlier down sends the deferred TOUCH_DOWN here, before
    		// the TOUCH_UP below.
    		if(IsCanSingleMove() && !isPointSelected && !isDowmPoint && isfirstDown == true) {
    			isPointSelected = false;

  		        int cmd1=OCS_MSG.OM_TOUCH_DOWN.toInt();
		        BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouchMessage(cmd1, (int)event.getX(), (int)event.getY(), 1);
    		}
    		// Ends a simulated pan with the same 10 px offset pair, then moves the single touch to
    		// the lift point.
    		if(hh && !isDowmPoint && IsCanSingleMove()){
    			 hh=false;   
                                   x = event.getX(0) - 10;
                                   y = event.getY(0) - 10;

                      int cmd11=OCS_MSG.OM_TOUCH_MOVE.toInt(); 
                 BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouch2Message(OCS_MSG.OM_TOUCH2UP.toInt(), (int)x, (int)y, (int)event.getX(0), (int)event.getY(0));
		      BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouchMessage(cmd11, (int)event.getX(0), (int)event.getY(0), 1);
 		    }else{

                        // A drag whose first move was swallowed as jitter never sent a down, so
                        // one is sent before the up.
                        if(isReturnFromMove){
                         int cmd1=OCS_MSG.OM_TOUCH_DOWN.toInt();			    
 		       BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouchMessage(cmd1, (int)event.getX(), (int)event.getY(), 1);
		    	
                         }
 		    	int cmd1=OCS_MSG.OM_TOUCH_UP.toInt();			    
 		        BrivatoSDK.getInstance(mContext).getJNIMethodCall().OnTouchMessage(cmd1, (int)event.getX(), (int)event.getY(), 1);
		    }
		    
    		isPointSelected = false;

    		// Restores the defaults ACTION_DOWN and the jitter check rely on for the next gesture.
    		isfirstDown = true;
    		isReturnFromMove = false;
    		debugTool.i(TAG, "ACTION_UP1");
    		          break;
        
        default:
            break;  
        }
        debugTool.i(TAG, "ACTION_MOVE2");
        return true;
    }
    

    /*布局的可见性改变时，会触发此函数*/
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        debugTool.i(TAG, "onWindowVisibilityChanged");
        
    }

    /* 资源释放 */
    public void releaseAll() {

        debugTool.i(TAG, "releaseAll");
    	
    	// drawbuffer is static, so nulling it affects every view; until it is refilled onDraw's
    	// setPixels throws and is caught there.
    	JNIMethodCall.drawbuffer = null;
    	m_Matrix = null;

         if(this.m_Bitmap != null && !this.m_Bitmap.isRecycled())
         {
             debugTool.i(TAG, "itmap Recycled start");
            this.m_Bitmap.recycle();
             this.m_Bitmap = null;
             debugTool.i(TAG, "Bitmap Recycled stop");
         }

	    debugTool.i(TAG, "releaseAll1");
    }
    
    /**
     * Stays false until the native view has been told its size once.
     */
    private boolean mbCallInit = false;

    /**
     * Enables one-finger panning when no other command blocks it; see IsCanSingleMove.
     */
    public void setSingleMove(boolean Move) {
        isSingleMove=Move;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        debugTool.i(TAG, "surfaceCreated");
        try
        {
         	// Exceptions from EGL setup are swallowed, and mReady becomes true whatever initEGL
         	// returned.
         	initEGL();
        }
        catch(Exception ex)
        {
        	
        }

        debugTool.i(TAG, "initEGL : " + true);
        mReady = true;
    }

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		debugTool.i(TAG, "surfaceDestroyed");
        // Releases the EGL objects before the holder's surface goes away.
        destroyEGL();
        debugTool.i(TAG, "surfaceDestroyed1");
        
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) 
	{
		debugTool.i(TAG, "surfaceChanged");
	}

	/**
	 * The view's context is cast to BrivatoCadFilesActivity. Any other context type throws
	 * ClassCastException here.
	 */
	private boolean isLoadOk() {
		debugTool.i(TAG, "isLoadOk");
    	if(MyCADView.this.getContext() == null) return false;
        BrivatoCadFilesActivity obj = (BrivatoCadFilesActivity)(MyCADView.this.getContext());
        if(obj != null)
        {
        	debugTool.i(TAG, "isLoadOk2");
        	// Drawing and touch handling stay idle until the activity's isloadOk is true.
        	return obj.isloadOk;
        }
        else
        {
        	debugTool.i(TAG, "isLoadOk3");
            return false;    	
        }
	}
	
	/**
	 * True when no touch down has been sent for the current gesture yet; ACTION_DOWN clears it and
	 * ACTION_UP sets it back.
	 */
	private boolean isfirstDown = true;

	/**
	 * Makes IsCanSingleMove true regardless of command and keeps slow drags out of the
	 * single-touch path.
	 */
	public boolean bFullScreen = false;

	/**
	 * Marks a gesture whose first move was swallowed, so ACTION_UP sends the missing down.
	 */
	private boolean isReturnFromMove = false;

	public void setDowmPoint(boolean b) {
	}
}
