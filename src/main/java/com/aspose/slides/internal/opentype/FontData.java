/*
 * Splits an Mtx font buffer into three byte blocks after PresetShapeBase has parsed its 10-byte
 * header. codeBlock runs from the header end to dataBlockOffset, dataBlock from dataBlockOffset to
 * codeBlockOffset, and tailBlock from codeBlockOffset to the end of data. Each block is a fresh
 * array filled by copy.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.StringUtil;

public class FontData {
   public PresetShapeBase header;
   public byte[] codeBlock;
   public byte[] dataBlock;
   public byte[] tailBlock;

   public FontData(byte[] data) {
      this.header = new PresetShapeBase(data);
      if (TypeHelper.castToInt(Byte.valueOf(this.header.version), 6) != 3) {
         throw new InvalidOperationException(StringUtil.concat("Mtx font version is incorrect. Supported '3' but was ", ByteHelper.toStringValue(this.header.version)));
      } else if (this.header.codeBlockOffset <= this.header.dataBlockOffset) {
         throw new InvalidOperationException("Incorrect structure of Mtx font. CodeBlockOffset less or equal to DataBlockOffset.");
      } else {
         // the first block starts right after the 10-byte header
         this.codeBlock = new byte[this.header.dataBlockOffset - TypeHelper.castToInt((byte)10, 6)];
         // For example, 100 bytes with offsets 40 and 70 give blocks of 30, 30 and 30 bytes. A
         // dataBlockOffset below 10 makes the first length negative, and its allocation throws.
         this.dataBlock = new byte[this.header.codeBlockOffset - this.header.dataBlockOffset];
         this.tailBlock = new byte[data.length - this.header.codeBlockOffset];
         ArrayHelper.copy(ArrayBase.wrapArray(data), TypeHelper.castToInt((byte)10, 6), ArrayBase.wrapArray(this.codeBlock), 0, this.codeBlock.length);
         ArrayHelper.copy(ArrayBase.wrapArray(data), this.header.dataBlockOffset, ArrayBase.wrapArray(this.dataBlock), 0, this.dataBlock.length);
         ArrayHelper.copy(ArrayBase.wrapArray(data), this.header.codeBlockOffset, ArrayBase.wrapArray(this.tailBlock), 0, this.tailBlock.length);
      }
   }
}
