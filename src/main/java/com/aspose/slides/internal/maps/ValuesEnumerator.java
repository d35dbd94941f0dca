/*
 * Enumerator that holds no position of its own and forwards every call to the value iterator
 * stored in its ValuesCollection, so enumerators from the same collection move together.
 */
package com.aspose.slides.internal.maps;

import com.aspose.slides.Collections.IEnumerator;

public class ValuesEnumerator implements IEnumerator {
   final ValuesCollection owner;

   ValuesEnumerator(ValuesCollection owner) {
      this.owner = owner;
   }

   @Override
   public boolean hasNext() {
      return this.owner.valueIterator.hasNext();
   }

   @Override
   public Object next() {
      return this.owner.valueIterator.next();
   }

   @Override
   public void remove() {
      this.owner.valueIterator.remove();
   }

   @Override
   public void reset() {
      // Replaces the shared iterator with one that starts at the first value, which also restarts
      // every other enumerator of the collection.
      this.owner.valueIterator = this.owner.owner.map.values().iterator();
   }
}
