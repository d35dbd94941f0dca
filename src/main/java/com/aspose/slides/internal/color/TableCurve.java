/*
 * Reads and evaluates a curve stored as a table of 16-bit entries. After the input is clamped to
 * 0..1, an empty table gives the identity and a single entry gives a gamma curve. Longer tables
 * are sampled by linear interpolation between neighbouring entries.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class TableCurve extends Curve {
   public TableCurve() {
   }

   @Override
   public float evaluate(float t) {
      if ((double)t < 0.0D) {
         t = 0.0F;
      }

      if ((double)t > 1.0D) {
         t = 1.0F;
      }

      if (this.values.length == 0) {
         return t;
      } else {
         if (this.values.length == 1) {
            // a single entry is a gamma value in u8Fixed8 form
            return (float)MathUtil.pow((double)t, (double)((float)((double)this.values[0] * 65535.0D / 256.0D)));
         } else {
            // Example: 5 entries and t = 0.3 give position 1.2, so the result is entry 1 plus 0.2
            // of the step to entry 2.
            float i = t * (float)(this.values.length - 1);
            int ti = TypeHelper.toInt(i, 13);
            float v;
            // At t = 1 the position is the last index, which has no next entry, so that entry is
            // returned directly.
            if (ti == this.values.length - 1) {
               return this.values[ti];
            } else {
               float d = i - (float)ti;
               v = this.values[ti] + (this.values[ti + 1] - this.values[ti]) * d;
            }

            // Interpolated values are capped at 1; there is no lower bound here.
            return v > 1.0F ? 1.0F : v;
         }
      }
   }

   @Override
   public void read(ProfileReader reader) {
      this.typeSignature = TypeHelper.toInt(reader.readUInt32(), 10);
      this.checkSignature();
      this.reserved = reader.readUInt32();
      long count = reader.readUInt32();
      // The entry count is a 32-bit unsigned value from the stream.
      this.values = reader.readNormalizedUInt16Array(TypeHelper.toInt(count, 10));
   }

   @Override
   public boolean isIdentity() {
      if (this.getValues().length == 0) {
         return true;
      } else if (this.getValues().length == 1) {
         // A lone entry is scaled by 65535/256, as in evaluate, before the test against one.
         return IccUtils.isOne(this.values[0] * 65535.0F / 256.0F);
      } else {
         int len = this.values.length - 1;

         // The table is the identity only if every entry is within 1e-7 of i/(n-1).
         for(int i = 0; i < this.values.length; ++i) {
            float v1 = this.values[i];
            float v2 = (float)i / (float)len;
            if (MathUtil.abs(v1 - v2) > 1.0E-7F) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   protected void checkSignature() {
      if (this.typeSignature != 1668641398) {
         throw new InvalidTagException();
      }
   }
}
