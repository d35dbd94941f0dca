/*
 * Builds an empty tag object for a type signature; the caller then fills it by calling read. For
 * an unlisted signature it throws NotSupportedException, naming the type via getTagTypeName, which
 * throws its own error if it knows no name.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.StringUtil;

public class TagTypeFactory {
   public static Tag createTagType(int typeSignature) {
      switch (typeSignature) {
         case 1482250784:
            return new XyzType();
         case 1668641398:
            return new TableCurve();
         case 1832993312:
            return new Lut16Tag();
         case 1833058592:
            return new LutTagBase();
         case 1835430961:
            return new MatrixCurveTag();
         case 1835430962:
            return new ChannelTransform();
         case 1885434465:
            return new ParametricCurve();
         default:
            throw new NotSupportedException(StringUtil.format("Tag type {0} is not supported", IccUtils.getTagTypeName(typeSignature)));
      }
   }
}
