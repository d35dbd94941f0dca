/*
 * Static helpers for colour profile code: clamping values, testing a value against one, grouping
 * colour-space signatures, counting components, inverting a 3x3 matrix, and turning tag-type and
 * profile-class signatures into names for messages. The helpers keep no state. The lookups that
 * cannot match a signature throw NotSupportedException instead of returning a default.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class IccUtils {
   /**
    * Only the first three entries are clamped, so the array needs at least three.
    */
   public static void clampAll(float[] components) {
      for(int i = 0; i < 3; ++i) {
         components[i] = clamp01(components[i]);
      }

   }

   /**
    * Passes values within 1e-7 of 1 on either side, but not the bounds themselves.
    */
   public static boolean isOne(float value) {
      return value > 0.9999999F && value < 1.0000001F;
   }

   /**
    * Only the two listed signatures count; every other value gives false.
    */
   public static boolean isThreeComponentSpace(int colorSpace) {
      boolean result = false;
      switch (colorSpace) {
         case 1281450528:
         case 1482250784:
            result = true;
            break;
         default:
            result = false;
      }

      return result;
   }

   /**
    * Two spaces match when they are equal, when both are in the three-component group, or when
    * both are in the gray group.
    */
   public static boolean isCompatibleSpace(int colorSpace1, int colorSpace2) {
      boolean result = false;
      if (colorSpace1 == colorSpace2) {
         result = true;
      } else if (isThreeComponentSpace(colorSpace1) && isThreeComponentSpace(colorSpace2)) {
         result = true;
      } else if (isGraySpace(colorSpace1) && isGraySpace(colorSpace2)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Any signature not listed throws, and the message shows the value as unsigned.
    */
   public static byte getComponentCount(int colorSpace) {
      byte result = 0;
      switch (colorSpace) {
         case 1196573017:
            result = 1;
            break;
         case 1281450528:
         case 1380401696:
         case 1482250784:
            result = 3;
            break;
         case 1129142603:
            result = 4;
            break;
         default:
            throw new NotSupportedException(StringUtil.format("Not supported ColorSpace: {0}", TypeHelper.boxUnsigned(colorSpace)));
      }

      return result;
   }

   /**
    * NaN fails both comparisons, so it is returned unchanged.
    */
   public static float clamp01(float value) {
      if (value < 0.0F) {
         return 0.0F;
      } else {
         return value > 1.0F ? 1.0F : value;
      }
   }

   public static float clampNonNegative(float value) {
      return value < 0.0F ? 0.0F : value;
   }

   public static boolean isGraySpace(int colorSpace) {
      boolean result = false;
      switch (colorSpace) {
         case 876825682:
         case 1129142603:
            result = true;
            break;
         default:
            result = false;
      }

      return result;
   }

   // Inverts a row-major 3x3 matrix in place; returns false if it is singular.
   public static boolean invert3x3(float[] matrix) {
      // Expands along the first row. Only an exact zero counts as singular, so a near-singular
      // matrix gives very large entries, and on false the matrix is left untouched.
      float determinant = matrix[0] * (matrix[4] * matrix[8] - matrix[7] * matrix[5]) - matrix[1] * (matrix[3] * matrix[8] - matrix[6] * matrix[5]) + matrix[2] * (matrix[3] * matrix[7] - matrix[6] * matrix[4]);
      if ((double)determinant == 0.0D) {
         return false;
      } else {
         // The array holds the cofactors in row-major order. They are written back transposed and
         // divided by the determinant. Example: diag(2,4,5) has determinant 40 and cofactors
         // diag(20,10,8), giving diag(0.5,0.25,0.2).
         float[] adjugate = new float[]{matrix[4] * matrix[8] - matrix[7] * matrix[5], -(matrix[3] * matrix[8] - matrix[6] * matrix[5]), matrix[3] * matrix[7] - matrix[6] * matrix[4], -(matrix[1] * matrix[8] - matrix[7] * matrix[2]), matrix[0] * matrix[8] - matrix[6] * matrix[2], -(matrix[0] * matrix[7] - matrix[6] * matrix[1]), matrix[1] * matrix[5] - matrix[4] * matrix[2], -(matrix[0] * matrix[5] - matrix[3] * matrix[2]), matrix[0] * matrix[4] - matrix[3] * matrix[1]};
         matrix[0] = adjugate[0] / determinant;
         matrix[1] = adjugate[3] / determinant;
         matrix[2] = adjugate[6] / determinant;
         matrix[3] = adjugate[1] / determinant;
         matrix[4] = adjugate[4] / determinant;
         matrix[5] = adjugate[7] / determinant;
         matrix[6] = adjugate[2] / determinant;
         matrix[7] = adjugate[5] / determinant;
         matrix[8] = adjugate[8] / determinant;
         return true;
      }
   }

   /**
    * Gives a readable name for messages. An unknown signature throws here, so a caller building
    * its own message gets this exception instead.
    */
   public static String getTagTypeName(int typeSignature) {
      String result = null;
      switch (typeSignature) {
         case 1482250784:
            result = "XyzType (XyzArrayType)";
            break;
         case 1650877472:
            result = "UcrBgType";
            break;
         case 1667789421:
            result = "ChromaticityType";
            break;
         case 1668051567:
            result = "ColorantOrderType";
            break;
         case 1668051572:
            result = "ColorantTableType";
            break;
         case 1668441193:
            result = "CrdInfoType";
            break;
         case 1668641398:
            result = "CurveType";
            break;
         case 1684108385:
            result = "DataType";
            break;
         case 1684370275:
            result = "TextDescriptionType";
            break;
         case 1684371059:
            result = "DeviceSettingsType";
            break;
         case 1684628340:
            result = "DictType";
            break;
         case 1685350765:
            result = "DateTimeType";
            break;
         case 1832993312:
            result = "LutAtoBType";
            break;
         case 1833058592:
            result = "LutBtoAType";
            break;
         case 1835360627:
            result = "MeasurementType";
            break;
         case 1835430961:
            result = "Lut8Type";
            break;
         case 1835430962:
            result = "Lut16Type";
            break;
         case 1835824483:
            result = "MultiLocalizedUnicodeType";
            break;
         case 1836082548:
            result = "MultiProcessElementType";
            break;
         case 1852009522:
            result = "NamedColor2Type";
            break;
         case 1885434465:
            result = "ParametricCurveType";
            break;
         case 1886610801:
            result = "ProfileSequenceDescType";
            break;
         case 1886611812:
            result = "ProfileSequceIdType";
            break;
         case 1919120178:
            result = "ResponseCurveSet16Type";
            break;
         case 1935897198:
            result = "ScreeningType";
            break;
         case 1936077618:
            result = "S15Fixed16ArrayType";
            break;
         case 1936287520:
            result = "SignatureType";
            break;
         case 1952807028:
            result = "TextType";
            break;
         case 1969632050:
            result = "U16Fixed16ArrayType";
            break;
         case 1969827896:
            result = "UInt8ArrayType";
            break;
         case 1969828150:
            result = "UInt16ArrayType";
            break;
         case 1969828658:
            result = "UInt32ArrayType";
            break;
         case 1969829428:
            result = "UInt64ArrayType";
            break;
         case 1986618743:
            result = "ViewingConditionsType";
            break;
         default:
            throw new NotSupportedException("Invalid TagTypeSignature");
      }

      return result;
   }

   /**
    * Same pattern as getTagTypeName, over profile-class signatures.
    */
   public static String getProfileClassName(int profileClass) {
      String result = null;
      switch (profileClass) {
         case 1633842036:
            result = "AbstractClass";
            break;
         case 1818848875:
            result = "LinkClass";
            break;
         case 1835955314:
            result = "DisplayClass";
            break;
         case 1852662636:
            result = "NamedColorClass";
            break;
         case 1886549106:
            result = "OutputClass";
            break;
         case 1935896178:
            result = "InputClass";
            break;
         case 1936744803:
            result = "ColorSpaceClass";
            break;
         default:
            throw new NotSupportedException("Invalid ProfileClassSignature");
      }

      return result;
   }
}
