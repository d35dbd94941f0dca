/*
 * A mutable triple of x, y and z floats, with copying, equality and text formatting.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.runtime.TypeHelper;

public class XyzValue extends AnyElementData {
   public float x;
   public float z;
   public float y;

   public static boolean isEqual(XyzValue left, XyzValue right) {
      // Exact float comparison: any NaN component makes values unequal, while 0.0 and -0.0 compare
      // equal.
      return left.x == right.x && left.y == right.y && left.z == right.z;
   }

   public static boolean isNotEqual(XyzValue left, XyzValue right) {
      return !isEqual(left, right);
   }

   @Override
   public Object Clone() {
      return this.copy();
   }

   @Override
   public void CloneTo(Object target) {
      // Throws ClassCastException if target is not an XyzValue.
      this.copyTo((XyzValue) target);
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   /**
    * Returns a new, separate instance; both clone methods use it.
    */
   public XyzValue copy() {
      XyzValue result = new XyzValue();
      this.copyTo(result);
      return result;
   }

   public void copyTo(XyzValue destination) {
      destination.x = this.x;
      destination.y = this.y;
      destination.z = this.z;
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      // Any object that is not an XyzValue gives false.
      if (TypeHelper.canCast(obj, XyzValue.class)) {
         result = isEqual(TypeHelper.forceCast(obj, XyzValue.class), this);
      }

      return result;
   }

   @Override
   public int hashCode() {
      return super.hashCode();
   }

   @Override
   public String toString() {
      TextBuilder sb = new TextBuilder();
      // Each component is shown with four decimals, e.g. "[X=0.9642; Y=1.0000; Z=0.8249]".
      sb.appendFormat("[X={0:F4};", TypeHelper.box(this.x));
      sb.appendFormat(" Y={0:F4};", TypeHelper.box(this.y));
      sb.appendFormat(" Z={0:F4}]", TypeHelper.box(this.z));
      return sb.toString();
   }
}
