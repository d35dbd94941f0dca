/*
 * Holds settings with no validation: an enabled flag, a byte array, and an offset size that stays
 * 4 until setOffsetSize changes it.
 */
package com.aspose.slides.internal.opentype;

public class TableContext {
   private boolean enabled;
   private byte[] data;
   private int offsetSize = 4;

   TableContext() {
   }

   public final void setOffsetSize(int offsetSize) {
      this.offsetSize = offsetSize;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final void setData(byte[] data) {
      this.data = data;
   }

   public final byte[] getData() {
      return this.data;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final int getOffsetSize() {
      return this.offsetSize;
   }
}
