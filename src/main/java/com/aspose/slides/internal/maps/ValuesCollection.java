/*
 * A live view of the values of a MapHashtable. Copying and counting read the wrapped map's value
 * collection directly, while every enumerator created by iterator shares the single iterator held
 * in valueIterator.
 */
package com.aspose.slides.internal.maps;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.Iterator;

public class ValuesCollection implements ICollection {
   final MapHashtable owner;
   /**
    * Shared by every ValuesEnumerator of this collection, so advancing one advances all of them,
    * and a reset replaces it for all of them.
    */
   Iterator valueIterator;

   ValuesCollection(MapHashtable owner) {
      this.owner = owner;
      this.valueIterator = this.owner.map.values().iterator();
   }

   @Override
   public void copyTo(ArrayBase array, int index) {
      // Values are written in the map's iteration order starting at index, with no bounds checks
      // here, unlike MapHashtable.copyTo.
      int index1 = index;
      for (Object value : this.owner.map.values()) {
         array.setValue(value, index1++);
      }

   }

   @Override
   public Object getSyncRoot() {
      return this;
   }

   @Override
   public boolean isSynchronized() {
      return false;
   }

   @Override
   public IEnumerator iterator() {
      return new ValuesEnumerator(this);
   }

   @Override
   public int size() {
      return this.owner.size();
   }
}
