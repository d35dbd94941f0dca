/*
 * Tests single bytes for digits, signs and decimal points, and parses number text with the
 * invariant culture. A byte counts as a digit when its text under the default encoding parses as a
 * double.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class NumberParsing {
   public static String normalizeDecimal(String value) {
      // Both dot and comma become the invariant separator, so 1,5 and 1.5 parse alike, and a
      // grouped 1,000 likewise turns into 1.000.
      value = StringUtil.replace(value, ".", CultureHelper.getInvariant().getNumberFormat().getDecimalSeparator());
      value = StringUtil.replace(value, ",", CultureHelper.getInvariant().getNumberFormat().getDecimalSeparator());
      return value;
   }

   private static boolean isDigitByte(byte value) {
      String text = Encoding.getDefault().getString(new byte[]{value});
      double[] parsed = new double[]{0.0};
      boolean success = DoubleUtil.tryParse(text, parsed);
      double number = parsed[0];
      return success;
   }

   public static boolean startsWithDigit(byte[] data, int offset) {
      byte value;
      // A leading minus is skipped, so -7 counts as starting with a digit, while a minus as the
      // last byte returns false. offset must lie within data.
      if (TypeHelper.castToChar(Byte.valueOf(data[offset]), 6) == '-') {
         ++offset;
         if (offset > data.length - 1) {
            return false;
         }

         value = data[offset];
      } else {
         value = data[offset];
      }

      return isDigitByte(value);
   }

   public static double parseNumber(String text) {
      // The result starts at the lowest finite double and the parse outcome is ignored, so that
      // value comes back whenever tryParseStyled leaves the slot unchanged.
      double[] result = new double[]{-1.7976931348623157E308};
      DoubleUtil.tryParseStyled(normalizeDecimal(text.toString()), 167, CultureHelper.getInvariant(), result);
      return result[0];
   }

   /**
    * A byte that can be part of a number: a digit, a sign or a decimal point.
    */
   public static boolean isNumberChar(byte[] data, int offset) {
      byte value = data[offset];
      return isDigitByte(value) || value == '-' || value == '+' || value == '.';
   }
}
