/*
 * Parses the 10-byte header of an Mtx font buffer: a version byte that must be 3, then three
 * 3-byte fields for totalLength, dataBlockOffset and codeBlockOffset. It requires dataBlockOffset
 * to be no greater than codeBlockOffset, and codeBlockOffset no greater than data.length;
 * totalLength is not checked.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;

public class PresetShapeBase {
   public byte version;
   public int totalLength;
   public int dataBlockOffset;
   public int codeBlockOffset;

   public PresetShapeBase(byte[] data) {
      this.version = data[0];
      if (TypeHelper.castToInt(Byte.valueOf(this.version), 6) != TypeHelper.castToInt(Byte.valueOf((byte)3), 6)) {
         throw new InvalidOperationException("Version number must be 3. Maybe data is corrupted");
      } else {
         // offsets are stored as 24-bit big-endian values
         this.totalLength = TypeHelper.castToInt(data[1], 6) << 16 | TypeHelper.castToInt(data[2], 6) << 8 | TypeHelper.castToInt(data[3], 6);
         this.dataBlockOffset = TypeHelper.castToInt(data[4], 6) << 16 | TypeHelper.castToInt(data[5], 6) << 8 | TypeHelper.castToInt(data[6], 6);
         this.codeBlockOffset = TypeHelper.castToInt(data[7], 6) << 16 | TypeHelper.castToInt(data[8], 6) << 8 | TypeHelper.castToInt(data[9], 6);
         if (this.dataBlockOffset > this.codeBlockOffset) {
            throw new InvalidOperationException("Offset of second block is more than offset of third block. Maybe data is corrupted");
         } else if (this.codeBlockOffset > data.length) {
            throw new InvalidOperationException("Offset of third block is more total file length. Maybe data is corrupted");
         }
      }
   }
}
