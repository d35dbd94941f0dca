/*
 * A live view of the keys of a MapHashtable. Copying and counting read the wrapped map's key set
 * directly, while every enumerator created by iterator shares the single iterator held in
 * keyIterator.
 */
package com.aspose.slides.internal.maps;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.Iterator;

public class KeysCollection implements ICollection {
   final MapHashtable owner;
   /**
    * Shared by every KeysEnumerator of this collection, so advancing one advances all of them, and
    * a reset replaces it for all of them.
    */
   Iterator keyIterator;

   KeysCollection(MapHashtable owner) {
      this.owner = owner;
      this.keyIterator = this.owner.map.keySet().iterator();
   }

   @Override
   public void copyTo(ArrayBase array, int index) {
      // Keys are written in key-set order starting at index, with no bounds checks here, unlike
      // MapHashtable.copyTo.
      int index1 = index;
      for (Object key : this.owner.map.keySet()) {
         array.setValue(key, index1++);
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
      return new KeysEnumerator(this);
   }

   @Override
   public int size() {
      return this.owner.size();
   }
}
