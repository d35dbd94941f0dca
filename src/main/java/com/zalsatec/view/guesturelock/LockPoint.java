/*
 * Stores one gesture point: its hit rectangle, the center derived from it, its sequence number, a
 * selected flag and the ImageView whose background shows its state. setSelected stores the flag
 * and swaps between the pressed and unpressed drawables, while showError only swaps in the error
 * drawable. equals and hashCode compare the rectangle and the image only, ignoring index and
 * selection.
 */
package com.zalsatec.view.guesturelock;

import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalsatec.R;

public class LockPoint {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView background;
    private int bottomY;
    private int centerX;
    private int centerY;
    /**
     * Number this point contributes to the gesture string.
     */
    private int index;
    private int leftX;
    /**
     * Read by DrawLine to refuse a second visit to the same point.
     */
    private boolean selected;
    private int rightX;
    private int topY;

    public LockPoint(int leftX, int rightX, int topY, int bottomY, ImageView background, int index) {
        this.leftX = leftX;
        this.rightX = rightX;
        this.topY = topY;
        this.bottomY = bottomY;
        this.background = background;
        // Integer division: left 82 and right 248 give center 165.
        this.centerX = (leftX + rightX) / 2;
        this.centerY = (topY + bottomY) / 2;
        this.index = index;
    }

    public int getBottomY() {
        return this.bottomY;
    }

    public int getCenterX() {
        return this.centerX;
    }

    public int getCenterY() {
        return this.centerY;
    }

    public int getLeftX() {
        return this.leftX;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9400, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance never equals a LockPoint.
        if (LockPoint.class != obj.getClass()) {
            return false;
        }
        LockPoint other = (LockPoint) obj;
        if (this.bottomY != other.bottomY) {
            return false;
        }
        // Compares the images null-tolerantly before the remaining edges.
        if (this.background == null) {
            if (other.background != null) {
                return false;
            }
        } else if (!this.background.equals(other.background)) {
            return false;
        }
        if (this.leftX != other.leftX || this.rightX != other.rightX || this.topY != other.topY) {
            return false;
        }
        return true;
    }

    public int getRightX() {
        return this.rightX;
    }

    public int getTopY() {
        return this.topY;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9399, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds the same five fields as equals with multiplier 31, keeping equal objects on equal
        // hashes.
        return (((((((this.bottomY + 31) * 31) + (this.background == null ? 0 : this.background.hashCode())) * 31) + this.leftX) * 31) + this.rightX) * 31 + this.topY;
    }

    public void showError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9398, new Class[0], Void.TYPE).isSupported) {
            // Leaves the selected flag unchanged; a later setSelected call replaces the error
            // image.
            this.background.setBackgroundResource(R.drawable.icon_lock_point_error);
        }
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9401, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Shows only the rectangle, not the index or selection.
        return "LockPoint [leftX=" + this.leftX + ", rightX=" + this.rightX + ", topY=" + this.topY + ", bottomY=" + this.bottomY + "]";
    }

    public void setSelected(boolean selected) {
        // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
        if (!PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9397, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.selected = selected;
            if (selected) {
                this.background.setBackgroundResource(R.drawable.icon_lock_point_pressed);
            } else {
                this.background.setBackgroundResource(R.drawable.icon_lock_point_unpressed);
            }
        }
    }
}
