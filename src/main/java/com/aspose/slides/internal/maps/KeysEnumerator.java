/*
 * Enumerator that holds no position of its own and forwards every call to the key iterator stored
 * in its KeysCollection, so enumerators from the same collection move together.
 */
package com.aspose.slides.internal.maps;

import com.aspose.slides.Collections.IEnumerator;

public class KeysEnumerator implements IEnumerator {
   final KeysCollection owner;

   KeysEnumerator(KeysCollection owner) {
      this.owner = owner;
   }

   @Override
   public boolean hasNext() {
      return this.owner.keyIterator.hasNext();
   }

   @Override
   public Object next() {
      return this.owner.keyIterator.next();
   }

   @Override
   public void remove() {
      this.owner.keyIterator.remove();
   }

   @Override
   public void reset() {
      // Replaces the shared iterator with one that starts at the first key, which also restarts
      // every other enumerator of the collection.
      this.owner.keyIterator = this.owner.owner.map.keySet().iterator();
   }
}
