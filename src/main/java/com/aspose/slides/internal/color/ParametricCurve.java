/*
 * Reads and evaluates a parametric curve tag. read() checks the type signature, reads the function
 * type and takes 1, 3, 4, 5 or 7 fixed-point parameters into values for types 0 to 4. evaluate
 * clamps the input to 0..1 and applies the formula for that type. An unknown function type reads
 * no parameters and acts as the identity.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class ParametricCurve extends Curve {
   private int reserved2;
   private int functionType;

   ParametricCurve() {
   }

   @Override
   public float evaluate(float t) {
      if ((double)t < 0.0D) {
         t = 0.0F;
      }

      if ((double)t > 1.0D) {
         t = 1.0F;
      }

      switch (this.functionType) {
         case 0:
            // Example with exponent 2.2: t = 0.5 gives about 0.2176.
            return (float)MathUtil.pow((double)t, (double)this.values[0]);
         case 1:
            // -values[2] / values[1] is where the base values[1]*t + values[2] reaches zero; below
            // it the curve is 0.
            if ((double)t >= (double)(-this.values[2] / this.values[1])) {
               return (float)MathUtil.pow((double)(this.values[1] * t + this.values[2]), (double)this.values[0]);
            }

            return 0.0F;
         case 2:
            if (t >= -this.values[2] / this.values[1]) {
               return (float)MathUtil.pow((double)this.values[1] * t + this.values[2], (double)this.values[0]) + this.values[3];
            }

            return this.values[3];
         case 3:
            // values[4] is the break point; below it the curve is linear with slope values[3].
            if (t >= this.values[4]) {
               return (float)MathUtil.pow((double)this.values[1] * t + this.values[2], (double)this.values[0]);
            }

            return this.values[3] * t;
         case 4:
            if (t >= this.values[4]) {
               return (float)MathUtil.pow((double)this.values[1] * t + this.values[2], (double)this.values[0]) + this.values[5];
            }

            // values[6] offsets the linear part and values[5] offsets the power part.
            return this.values[3] * t + this.values[6];
         default:
            return t;
      }
   }

   @Override
   public void read(ProfileReader reader) {
      this.typeSignature = TypeHelper.toInt(reader.readUInt32(), 10);
      this.checkSignature();
      this.reserved = reader.readUInt32();
      this.functionType = reader.readUInt16();
      this.reserved2 = reader.readUInt16();
      int parametersCount = 0;
      switch (this.functionType) {
         case 0:
            parametersCount = 1;
            break;
         case 1:
            parametersCount = 3;
            break;
         case 2:
            parametersCount = 4;
            break;
         case 3:
            parametersCount = 5;
            break;
         case 4:
            parametersCount = 7;
      }

      // A count of zero, from an unknown function type, leaves values as it was.
      if (TypeHelper.toLong(Integer.valueOf(parametersCount), 8) != 0) {
         this.values = reader.readS15Fixed16Array(TypeHelper.toInt(parametersCount, 8));
      }

   }

   @Override
   public boolean isIdentity() {
      // Only type 0 can be the identity, when its exponent is within 1e-7 of 1. Types 1 to 4
      // report false whatever their parameters. Unknown types report true, matching evaluate
      // returning t.
      switch (this.functionType) {
         case 0:
            return IccUtils.isOne(this.values[0]);
         case 1:
         case 2:
         case 3:
         case 4:
            return false;
         default:
            return true;
      }
   }

   @Override
   protected void checkSignature() {
      if (this.typeSignature != 1885434465) {
         throw new InvalidTagException();
      }
   }
}
