/*
 * Reads a tag holding a single XYZ triple. It checks the signature, skips the reserved word, then
 * reads x, y and z in that order.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.runtime.TypeHelper;

public class XyzType extends TagBase {
   private XyzValue xyz = new XyzValue();

   XyzType() {
   }

   @Override
   public void read(ProfileReader reader) {
      this.typeSignature = TypeHelper.toInt(reader.readUInt32(), 10);
      this.checkSignature();
      this.reserved = reader.readUInt32();
      // s15Fixed16 values
      this.xyz.x = (int) reader.readUInt32() / 65536.0F;
      this.xyz.y = (int) reader.readUInt32() / 65536.0F;
      this.xyz.z = (int) reader.readUInt32() / 65536.0F;
   }

   @Override
   protected void checkSignature() {
      if (this.typeSignature != 1482250784) {
         throw new InvalidTagException();
      }
   }

   public XyzValue getXyz() {
      return this.xyz;
   }
}
