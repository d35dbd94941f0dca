/*
 * Draws a bar from the left edge, full height and progress/max of a track width wide, with a
 * semi-transparent paint. onSizeChanged records the size and calls updateGradient, which sets the
 * shader and derives trackWidth, so the bar has zero width until the first size change. The show
 * methods make the view visible and rebuild the shader with their color, while setMax and
 * setProgress store values and request a redraw.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BackgroundProgressView
  extends View
{
  /**
   * When PatchProxy.proxy reports isSupported, the call was handled through this redirect and the
   * method returns without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  int height;
  boolean isGradient = true;
  float max = 100.0F;
  Paint paint;
  float progress;
  RectF rect;
  int trackWidth;
  int width;
  /**
   * Never assigned in this class, so it stays 0 unless set from this package; updateGradient
   * shortens the track by 1.2 times this value.
   */
  float offset;
  int gradientColor = -1;
  
  public BackgroundProgressView(Context context)
  {
    super(context);
    initPaint(context);
  }
  
  public BackgroundProgressView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initPaint(context);
  }
  
  public BackgroundProgressView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initPaint(context);
  }
  
  private void initPaint(Context paramContext)
  {
    if (PatchProxy.proxy(new Object[] { paramContext }, this, changeQuickRedirect, false, 3099, new Class[] { Context.class }, Void.TYPE).isSupported) {
      return;
    }
    this.rect = new RectF();
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.paint.setColor(Color.GREEN);
  }
  
  private void updateGradient()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3103, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    if (this.isGradient)
    {
      // Both stops use gradientColor, so the fill is a single color; with isGradient false the
      // shader is left as it was.
      LinearGradient gradient = new LinearGradient(0.0F, this.height, this.width, this.height, this.gradientColor, this.gradientColor, Shader.TileMode.CLAMP);
      this.paint.setShader(gradient);
    }
    this.paint.setAlpha(100);
    // Example: width 500 and offset 50 give 500 - (int)60.0 = 440 pixels of bar when progress
    // equals max.
    this.trackWidth = (this.width - (int)(this.offset * 1.2D));
  }
  
  public void hide()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3111, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    setVisibility(View.GONE);
  }
  
  public void hideView()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3110, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    setVisibility(View.GONE);
  }
  
  public void onDraw(Canvas paramCanvas)
  {
    if (PatchProxy.proxy(new Object[] { paramCanvas }, this, changeQuickRedirect, false, 3101, new Class[] { Canvas.class }, Void.TYPE).isSupported) {
      return;
    }
    super.onDraw(paramCanvas);
    // Example: progress 30, max 100 and trackWidth 440 give a fraction of 0.3 and a bar 132 pixels
    // wide. A max of 0 makes the fraction infinite or NaN.
    float fraction = this.progress / this.max;
    this.rect.set(0.0F, 0.0F, this.trackWidth * fraction, this.height);
    paramCanvas.drawRect(this.rect, this.paint);
  }
  
  public void onMeasure(int paramInt1, int paramInt2)
  {
    if (PatchProxy.proxy(new Object[] { new Integer(paramInt1), new Integer(paramInt2) }, this, changeQuickRedirect, false, 3100, new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    super.onMeasure(paramInt1, paramInt2);
    // resolveSize yields 100 for UNSPECIFIED, min(100, size) for AT_MOST and the spec size for
    // EXACTLY.
    paramInt1 = View.resolveSize(100, paramInt1);
    setMeasuredDimension(paramInt1, View.resolveSize(100, paramInt2));
  }
  
  public void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    if (PatchProxy.proxy(new Object[] { new Integer(paramInt1), new Integer(paramInt2), new Integer(paramInt3), new Integer(paramInt4) }, this, changeQuickRedirect, false, 3102, new Class[] { Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
    this.width = paramInt1;
    this.height = paramInt2;
    updateGradient();
  }
  
  public void setGradient(boolean gradient)
  {
    // Only stores the flag; it applies at the next updateGradient call, which comes from a size
    // change or a show method.
    this.isGradient = gradient;
  }
  
  public void setMax(float paramFloat)
  {
    if (PatchProxy.proxy(new Object[] { new Float(paramFloat) }, this, changeQuickRedirect, false, 3104, new Class[] { Float.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    this.max = paramFloat;
    invalidate();
  }
  
  public void setProgress(float paramFloat)
  {
    if (PatchProxy.proxy(new Object[] { new Float(paramFloat) }, this, changeQuickRedirect, false, 3105, new Class[] { Float.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    this.progress = paramFloat;
    // The value is kept even when it passes max, but no redraw is requested in that case.
    if (paramFloat / this.max > 1.0F) {
      return;
    }
    invalidate();
  }
  
  public void show()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3109, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    setVisibility(View.VISIBLE);
    // Uses the same color as showWithColor; showAlternate uses a different one.
    this.gradientColor = -1512465;
    updateGradient();
  }
  
  public void showAlternate()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3108, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    setVisibility(View.VISIBLE);
    this.gradientColor = -2496513;
    updateGradient();
  }
  
  public void showWithColor()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3107, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    setVisibility(View.VISIBLE);
    this.gradientColor = -1512465;
    updateGradient();
  }
}
