/*
 * Holds one string value that callers replace through setValue.
 */
package com.aspose.slides.internal.opentype;

public class StringHolder {
   private String value;

   StringHolder() {
   }

   public final void setValue(String value) {
      this.value = value;
   }
}
