/*
 * Draws a slide switch from bitmaps and keeps its own checked state instead of CheckBox's. A touch
 * counts either as a tap, which toggles, or as a drag, which moves the thumb and on release snaps
 * to the nearer end. Both paths go through animateTo, whose AnimationRunnable steps the thumb each
 * frame until it reaches an end and then applies the new state through setCheckedDelayed and
 * setChecked. setChecked moves the thumb at once and notifies both listeners. All geometry comes
 * from the mask and thumb bitmap sizes, and onDraw composites the sliding background through the
 * mask, then draws the frame and thumb on top.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckSwitchButton extends CheckBox {
    /**
     * Methods that start with a PatchProxy.proxy call pass this field. When the result reports
     * isSupported, the method returns at once, with the proxied result where it returns a value,
     * and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the user's choice from the dialog built in showConfirmDialog: onConfirm for the
     * positive button, onCancel for the negative one.
     */
    public interface ConfirmCallback {
        void onCancel();
        void onConfirm();
    }

    private Bitmap pressedBitmap;
    private Bitmap normalBitmap;
    private Bitmap bottomBitmap;
    private Bitmap frameBitmap;
    private Bitmap maskBitmap;
    /**
     * Thumb image drawn by onDraw; set to pressedBitmap on touch down and back to normalBitmap on
     * release.
     */
    private Bitmap currentBitmap;
    private PorterDuffXfermode xfermode;
    /**
     * Left edge of the thumb in pixels, always derived from thumbPosition through thumbOffsetFor.
     */
    private float thumbX;
    /**
     * Layer opacity used by onDraw: 255 when enabled and 127 when disabled, so a disabled switch
     * draws at about half opacity.
     */
    private int alpha = 255;

    private int tapTimeout;
    private int touchSlop;
    /**
     * The switch state. isChecked, setChecked and toggle use this field and never call super, so
     * CheckBox's own checked state plays no part.
     */
    private boolean checked = false;
    /**
     * Recomputed on each move event and read on release to pick the end the thumb snaps to.
     */
    private boolean dragPastMiddle;
    /**
     * Cleared by endAnimation; AnimationRunnable stops reposting itself once it sees false.
     */
    private boolean animating;

    private float viewWidth;
    private float viewHeight;
    private float offsetY;
    /**
     * Centre of the thumb in pixels along the track, kept between maxPosition and minPosition.
     */
    private float thumbPosition;
    /**
     * Thumb centre when the press began, so a drag moves the thumb by the finger's x distance from
     * downX.
     */
    private float pressStartPosition;
    private float downY;
    private float downX;
    private float thumbWidth;
    /**
     * maxPosition is the left end (half the thumb width) and means checked; minPosition is the
     * right end and means unchecked, so maxPosition is the smaller value.
     */
    private float maxPosition;
    private float minPosition;
    /**
     * Animation speed in pixels per second, derived from 350 dp in initView.
     */
    private float animationDistance;
    private float animVelocity;
    private float animPosition;

    /**
     * Guards setChecked against reentry: a listener that calls setChecked still changes the state,
     * but that nested call notifies nobody.
     */
    private boolean notifying;
    /**
     * When true, a change to unchecked that comes from the animation also shows the confirm
     * dialog.
     */
    private boolean confirmRequired;

    private String confirmTitle = "";
    private String confirmMessage = "";

    private RectF bounds;

    private Paint paint;

    private ClickRunnable clickRunnable;

    private ViewParent parentView;

    /**
     * Stored here instead of being passed to CompoundButton, so only setChecked in this class
     * notifies it.
     */
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Second listener, notified after checkedChangeListener; its setter is package-private.
     */
    private OnCheckedChangeListener widgetCheckedListener;

    private Context context;

    private ConfirmCallback confirmCallback;

    public CheckSwitchButton(Context context) {
        this(context, null);
    }

    public CheckSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public CheckSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All sizes come from the decoded bitmaps: the mask gives the view size and the pressed thumb
     * gives the thumb width. With a 100 px mask and a 40 px thumb, maxPosition is 20 and
     * minPosition is 80. The thumb starts at minPosition because checked is still false here.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3812, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        Resources res = context.getResources();
        this.context = context;

        // A tap must end within this many milliseconds of its down event.
        tapTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        bottomBitmap = BitmapFactory.decodeResource(res, R.drawable.checkswitch_bottom);
        pressedBitmap = BitmapFactory.decodeResource(res, R.drawable.checkswitch_btn_pressed);
        normalBitmap = BitmapFactory.decodeResource(res, R.drawable.checkswitch_btn_pressed);
        frameBitmap = BitmapFactory.decodeResource(res, R.drawable.checkswitch_frame);
        maskBitmap = BitmapFactory.decodeResource(res, R.drawable.checkswitch_mask);
        currentBitmap = normalBitmap;

        thumbWidth = (float) pressedBitmap.getWidth();
        viewWidth = (float) maskBitmap.getWidth();
        viewHeight = (float) maskBitmap.getHeight();
        maxPosition = thumbWidth / 2.0F;
        minPosition = viewWidth - thumbWidth / 2.0F;

        thumbPosition = checked ? maxPosition : minPosition;
        thumbX = thumbOffsetFor(thumbPosition);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // dp convert to px
        int powerDips = 350;
        int uy = 15;
        // 350 dp and 15 dp are rounded to pixels: at density 2, animationDistance is 700 px per
        // second and offsetY is 30 px.
        animationDistance = (int) (((float) powerDips) * metrics.density + 0.5f);// 为了4舍5入
        offsetY = ((int) (((float) uy) * metrics.density + 0.5f));// 为了4舍5入

        // The layer in onDraw covers only the mask's area, shifted down by offsetY like every
        // bitmap drawn.
        bounds = new RectF(0, offsetY, maskBitmap.getWidth(), maskBitmap.getHeight() + offsetY);
        // SRC_IN keeps source pixels only where the destination already has alpha, which confines
        // the sliding background to the mask's shape.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Order matters here: the mask must be in the layer before the SRC_IN draw, and the mode must
     * be cleared before the frame and thumb are drawn, or they would be clipped to the mask too.
     * restore composites the layer using alpha.
     */
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 3820, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        canvas.saveLayerAlpha(bounds, alpha, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        canvas.drawBitmap(maskBitmap, 0.0F, offsetY, paint);

        paint.setXfermode(xfermode);
        // The background moves with the thumb, so the mask shows a different part of it at each
        // position.
        canvas.drawBitmap(bottomBitmap, thumbX, offsetY, paint);
        paint.setXfermode(null);
        canvas.drawBitmap(frameBitmap, 0.0F, offsetY, paint);

        canvas.drawBitmap(currentBitmap, thumbX, offsetY, paint);

        canvas.restore();
    }

    /**
     * Ignores the parent's measure specs. Width is the mask width, and height adds offsetY above
     * and below, so at density 2 a 40 px tall mask gets 100 px.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 3821, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setMeasuredDimension((int) viewWidth, (int) (viewHeight + 2 * offsetY));
    }

    /**
     * Returns isEnabled(), so when the view is disabled the down event is not consumed and the
     * framework sends no further events of that gesture; only the DOWN branch then runs. dx and dy
     * are measured from the last down point and matter only in the UP branch.
     */
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3817, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        float dx = Math.abs(x - downX);
        float dy = Math.abs(y - downY);
        float time;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.disallowParentIntercept();
                this.downX = x;
                this.downY = y;
                this.currentBitmap = this.pressedBitmap;
                // A drag starts from the resting end for the current state, not from
                // thumbPosition.
                this.pressStartPosition = this.checked ? this.maxPosition : this.minPosition;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves the thumb by the finger's x distance, then clamps it to the track.
                thumbPosition = pressStartPosition + event.getX() - downX;
                if (thumbPosition <= maxPosition) {
                    thumbPosition = maxPosition;
                }

                if (thumbPosition >= minPosition) {
                    thumbPosition = minPosition;
                }
                // Decides where a released drag settles: true means the unchecked side. The split is
                // the midpoint between the two ends.
                dragPastMiddle = thumbPosition > (maxPosition - minPosition) / 2.0F + minPosition;
                thumbX = thumbOffsetFor(thumbPosition);
                break;
            case MotionEvent.ACTION_UP:
                this.currentBitmap = this.normalBitmap;
                // Press duration in ms; a press held for at least tapTimeout counts as a drag even
                // without movement.
                time = (float) (event.getEventTime() - event.getDownTime());
                // A tap needs movement under touchSlop on both axes and a short press; anything
                // else is handled as a drag release.
                if (dy < touchSlop && dx < touchSlop && time < tapTimeout) {
                    if (clickRunnable == null) {
                        clickRunnable = new ClickRunnable();
                    }
                    // post returns false when the click cannot be queued, so performClick then
                    // runs directly.
                    if (!post(clickRunnable)) {
                        performClick();
                    }
                } else {
                    animateTo(!dragPastMiddle);
                }
                break;
        }

        // Redraws after every event to show the swapped thumb bitmap or the moved thumb.
        invalidate();
        return this.isEnabled();
    }

    /**
     * A click does not change the state itself: it animates to the opposite end, and the state is
     * set when the animation gets there.
     */
    public boolean performClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3818, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        this.animateTo(!this.checked);
        return true;
    }

    public void setChecked(boolean checked) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3816, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same value: no redraw and no notification.
        if (this.checked == checked)
            return;
        this.checked = checked;
        // Jumps the thumb without animation, so the end position shows at once.
        thumbPosition = checked ? maxPosition : minPosition;
        thumbX = this.thumbOffsetFor(thumbPosition);
        invalidate();
        if (notifying)
            return;
        notifying = true;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, this.checked);
        }

        if (widgetCheckedListener != null) {
            widgetCheckedListener.onCheckedChanged(this, this.checked);
        }

        notifying = false;
    }


    public void setEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3813, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.alpha = enabled ? 255 : 127;
        super.setEnabled(enabled);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        this.widgetCheckedListener = listener;
    }

    /**
     * Changes the state immediately through setChecked, without the animation that taps use.
     */
    public void toggle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3814, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        this.setChecked(!this.checked);
    }

    /**
     * Each step moves the thumb by animVelocity times 16 ms; at 700 px per second that is 11.2 px.
     * Once the position passes an end, it is clamped there and the matching state is scheduled,
     * and the clamped position is still drawn in this step.
     */
    private void advanceAnimation() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3823, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 按每帧16毫秒推进位置
        animPosition += animVelocity * 16.0F / 1000.0F;
        if (animPosition >= minPosition) {
            endAnimation();
            animPosition = minPosition;
            setCheckedDelayed(false);
        } else if (animPosition <= maxPosition) {
            endAnimation();
            animPosition = maxPosition;
            setCheckedDelayed(true);
        }

        setThumbPosition(animPosition);
    }

    /**
     * Applies the state 10 ms later through the view's queue. The state is set right after the
     * dialog is shown, whatever the user picks; the choice reaches only confirmCallback.
     */
    private void setCheckedDelayed(final boolean targetChecked) {
        if (PatchProxy.proxy(new Object[]{new Byte(targetChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3815, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3828, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (confirmRequired && !targetChecked) {
                    showConfirmDialog(confirmTitle, confirmMessage, confirmCallback);
                }
                setChecked(targetChecked);
            }
        }, 10L);
    }

    private void endAnimation() {
        animating = false;
    }

    /**
     * Used by each animation step; keeps thumbX in step with thumbPosition and redraws.
     */
    private void setThumbPosition(float value) {
        if (PatchProxy.proxy(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 3824, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        thumbPosition = value;
        thumbX = this.thumbOffsetFor(thumbPosition);
        invalidate();
    }

    /**
     * Called on touch down so that a scrolling parent does not take over the horizontal drag.
     */
    private void disallowParentIntercept() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3819, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        parentView = getParent();
        if (parentView != null) {
            parentView.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Positions are thumb centres, and this returns the left edge. With a 40 px thumb, position 20
     * gives 0 and position 80 gives 60.
     */
    private float thumbOffsetFor(float value) {
        return value - thumbWidth / 2.0F;
    }

    private void animateTo(boolean value) {
        // Negative velocity heads to maxPosition (checked), positive to minPosition. The animation
        // starts where the thumb is, so a released drag continues from there. The first step runs
        // synchronously.
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3822, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: a drag released at maxPosition heading for checked passes maxPosition on the
        // first step, so the animation ends at once and the later setChecked(true) returns early
        // if the switch is already checked.
        animating = true;
        animVelocity = value ? -animationDistance : animationDistance;
        animPosition = thumbPosition;
        new AnimationRunnable().run();
    }

    /**
     * Each run does one step and reposts itself through MainThreadPoster. After an end is reached,
     * the next run sees animating is false and stops.
     */
    public final class AnimationRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private AnimationRunnable() {
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3832, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (!animating) {
                return;
            }
            advanceAnimation();
            MainThreadPoster.postToMainThread(this);
        }
    }

    /**
     * Queued by onTouchEvent on a tap; one instance is created on first use and reused.
     */
    public final class ClickRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ClickRunnable() {
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3831, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            performClick();
        }
    }

    /**
     * 显示确认提示框，由用户选择确认或取消
     */
    private void showConfirmDialog(String title, String message, final ConfirmCallback callback) {
        // Each button calls the matching method on callback with no null check, so callback must
        // be set before a button is pressed.
        if (PatchProxy.proxy(new Object[]{title, message, callback}, this, changeQuickRedirect, false, 3825, new Class[]{String.class, String.class, ConfirmCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3829, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                callback.onConfirm();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3830, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                callback.onCancel();

            }
        });
        builder.create().show();
    }
}
