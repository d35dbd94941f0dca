/*
 * Maps name strings to int values in an untyped Hashtable. setValue replaces an existing entry,
 * addValue goes through addItem, and getValue unboxes whatever is stored under the key.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.internal.runtime.TypeHelper;

public class NameIndexTable {
   private Hashtable table = new Hashtable();

   NameIndexTable() {
   }

   public final int getValue(String key) {
      return TypeHelper.castTo(this.table.get_Item(key), int.class).intValue();
   }

   public final void setValue(String key, int value) {
      this.table.set_Item(key, value);
   }

   public final void addValue(String key, int value) {
      this.table.addItem(key, value);
   }

   public final boolean containsKey(String key) {
      return this.table.containsKey(key);
   }
}
