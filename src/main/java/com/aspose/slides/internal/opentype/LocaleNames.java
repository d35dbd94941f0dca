/*
 * Collects one item's names under locale ids so that a single preferred name can be picked and any
 * stored name can be matched. names acts as a set of all distinct names, and lcidNames keeps the
 * first name added for each id. The one-argument constructor files its name under 1033, the US
 * English LCID.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringUtil;

public class LocaleNames {
   private Dictionary<Integer, String> lcidNames = new Dictionary();
   private Dictionary<String, String> names = new Dictionary();

   public LocaleNames() {
   }

   public LocaleNames(String name) {
      this.add(name, 1033);
   }

   // prefers an English name, otherwise the first one found
   public final String getName() {
      String result = StringUtil.EMPTY;
      Dictionary.KeyCollection.Enumerator<Integer, String> enumerator = this.lcidNames.getKeys().iterator();

      try {
         while(enumerator.hasNext()) {
            int lcid = TypeHelper.castTo(enumerator.next(), int.class).intValue();
            if (StringUtil.isNullOrEmpty(result)) {
               result = this.lcidNames.get_Item(lcid);
            }

            // Checked after the fallback is set. If a first entry under 1049 is named A and a
            // later one under 2057 is named B, the result is B; with none of these ids, the first
            // non-empty name is kept.
            if (lcid == 1033 || lcid == 3081 || lcid == 2057 || lcid == 4105 || lcid == 5129) {
               return this.lcidNames.get_Item(lcid);
            }
         }

         return result;
      } finally {
         if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
            enumerator.dispose();
         }

      }
   }

   public final void add(String name, int lcid) {
      // Repeated names and ids are ignored rather than overwritten, so the first add for an id
      // wins.
      if (!this.names.containsKey(name)) {
         this.names.addItem(name, name);
      }

      if (!this.lcidNames.containsKey(lcid)) {
         this.lcidNames.addItem(lcid, name);
      }

   }

   public final boolean containsName(String name) {
      return this.names.containsKey(name);
   }

   @Override
   public boolean equals(Object other) {
      String name = TypeHelper.tryCast(other, String.class);
      // A string argument compares by membership, so a LocaleNames equals any one of its names;
      // any other argument needs reference identity.
      return name != null ? this.containsName(name) : ObjectHelper.referenceEquals(this, other);
   }
}
