/*
 * Enumerates the key/value pairs of a MapHashtable through the entry set of its wrapped map, and
 * exposes the current pair as an entry, a key and a value. The owner's version is captured at
 * construction, so hasNext can detect changes made to the table after the enumerator was created.
 */
package com.aspose.slides.internal.maps;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.Iterator;
import java.util.Map;

public class DictionaryEnumerator implements IDictionaryEnumerator {
   final MapHashtable owner;
   private Map.Entry current;
   /**
    * Snapshot of the owner's version; reset does not refresh it, so a reset after a change still
    * fails in hasNext.
    */
   private int version;
   private Iterator iterator;

   DictionaryEnumerator(MapHashtable owner) {
      this.owner = owner;
      this.current = null;
      this.version = this.owner.getVersion();
      this.iterator = this.owner.entrySet().iterator();
   }

   @Override
   public DictionaryEntry getEntry() {
      // current is null before the first next and after reset.
      if (this.current == null) {
         throw new InvalidOperationException("Enumeration has either not started or has already finished");
      } else {
         return new DictionaryEntry(this.current.getKey(), this.current.getValue());
      }
   }

   @Override
   public Object getKey() {
      if (this.current == null) {
         throw new InvalidOperationException("Enumeration has either not started or has already finished");
      } else {
         return this.current.getKey();
      }
   }

   @Override
   public Object getValue() {
      if (this.current == null) {
         throw new InvalidOperationException("Enumeration has either not started or has already finished");
      } else {
         return this.current.getValue();
      }
   }

   @Override
   public boolean hasNext() {
      // Only hasNext compares versions; calling next directly relies on the map iterator's own
      // checks.
      if (this.version != this.owner.getVersion()) {
         throw new InvalidOperationException("Collection was modified; enumeration operation may not execute");
      } else {
         return this.iterator.hasNext();
      }
   }

   @Override
   public Object next() {
      Object next = this.iterator.next();
      this.current = (Map.Entry)next;
      return next;
   }

   @Override
   public void remove() {
      // Follows the standard Iterator contract, so next must have been called before each remove.
      this.iterator.remove();
   }

   @Override
   public void reset() {
      // A fresh iterator restarts from the first entry.
      this.iterator = this.owner.entrySet().iterator();
      this.current = null;
   }
}
