/*
 * Adapts any java.util.Map to the Hashtable API by forwarding lookups, updates and views to the
 * wrapped map. A private counter supplies the version number that enumerators use to detect
 * changes, unless the wrapped map is itself a Hashtable, in which case that table's version is
 * reported. Keys, values and entries are exposed through KeysCollection, ValuesCollection and
 * DictionaryEnumerator, which all read the map field directly.
 */
package com.aspose.slides.internal.maps;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.serialization.SerializationInfo;
import com.aspose.slides.internal.serialization.StreamingContext;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class MapHashtable extends Hashtable {
   /**
    * Package-visible so the collection and enumerator classes can reach the wrapped map.
    */
   Map map;
   /**
    * Counts changes made through this wrapper; getVersion reports it only when the wrapped map is
    * not a Hashtable.
    */
   private int modCount;

   public MapHashtable(Map map) {
      this.map = map;
      if (map instanceof Hashtable) {
         this.modCount = ((Hashtable)map).getVersion();
      }

   }

   @Override
   public void addItem(Object key, Object val) {
      this.map.put(key, val);
      // Every call advances the counter, even one that stores a value under an existing key.
      ++this.modCount;
   }

   @Override
   public void clear() {
      this.map.clear();
      ++this.modCount;
   }

   @Override
   public boolean contains(Object key) {
      // Like containsKey, this tests keys, not values.
      return this.map.containsKey(key);
   }

   @Override
   public boolean containsKey(Object key) {
      return this.map.containsKey(key);
   }

   @Override
   public boolean containsValue(Object value) {
      return this.map.containsValue(value);
   }

   @Override
   public void copyTo(ArrayBase array, int index) {
      // Checks run in this order: null array, rank, negative index, then room. For example, 3
      // entries copied at index 2 need a total length of at least 5.
      if (array == null) {
         throw new ArgumentNullException("array", "Array cannot be null");
      } else if (array.getRank() != 1) {
         throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
      } else {
         int index1 = index;
         if (index < 0) {
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
         } else if (array.getTotalLength() - index1 < this.size()) {
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length");
         } else {
            for (Object key : this.map.keySet()) {
               // Each slot gets a clone of a new DictionaryEntry pairing the key with its value,
               // in key-set order.
               array.setValue((new DictionaryEntry(key, this.map.get(key))).clone(), index1++);
            }

         }
      }
   }

   @Override
   public Object deepClone() {
      // Returns a plain java.util.Hashtable holding the same key and value objects, not a
      // MapHashtable; a null key or value makes its put throw NullPointerException.
      Map map = new java.util.Hashtable<>(this.map.size());
      for (Object key : this.map.keySet()) {
         map.put(key, this.map.get(key));
      }

      return map;
   }

   @Override
   public Set entrySet() {
      return this.map.entrySet();
   }

   @Override
   public Object get(Object key) {
      return this.map.get(key);
   }

   @Override
   protected IGenericEqualityComparer getEqualityComparer() {
      return null;
   }

   @Override
   protected int getHash(Object key) {
      return this.map.hashCode();
   }

   @Override
   public ICollection getKeys() {
      return new KeysCollection(this);
   }

   @Override
   public void getObjectData(SerializationInfo info, StreamingContext context) {
   }

   @Override
   public Object getSyncRoot() {
      return this;
   }

   @Override
   public ICollection getValues() {
      return new ValuesCollection(this);
   }

   @Override
   public int getVersion() {
      // Enumerators compare this value to detect changes; for a wrapped Hashtable, its own version
      // is used, so changes made directly to that table are also seen.
      return this.map instanceof Hashtable ? ((Hashtable)this.map).getVersion() : this.modCount;
   }

   @Override
   public Object get_Item(Object key) {
      return this.map.get(key);
   }

   @Override
   public boolean isEmpty() {
      return this.map.size() == 0;
   }

   @Override
   public boolean isFixedSize() {
      return false;
   }

   @Override
   public boolean isReadOnly() {
      return false;
   }

   @Override
   public boolean isSynchronized() {
      return false;
   }

   @Override
   public IDictionaryEnumerator iterator() {
      // Each call creates a new enumerator that captures the current version.
      return new DictionaryEnumerator(this);
   }

   @Override
   protected boolean keyEquals(Object lhs, Object rhs) {
      // A null left-hand key equals nothing, not even another null.
      return lhs != null && lhs.equals(rhs);
   }

   @Override
   public Set keySet() {
      return this.map.keySet();
   }

   @Override
   public void onDeserialization(Object sender) {
   }

   @Override
   public Object put(Object key, Object value) {
      // The counter is advanced before the put is forwarded.
      ++this.modCount;
      return this.map.put(key, value);
   }

   @Override
   public void putAll(Map m) {
      this.map.putAll(m);
      ++this.modCount;
   }

   @Override
   public Object remove(Object key) {
      ++this.modCount;
      return this.map.remove(key);
   }

   @Override
   public void removeItem(Object key) {
      this.map.remove(key);
   }

   @Override
   public void set_Item(Object key, Object value) {
      this.map.put(key, value);
      ++this.modCount;
   }

   @Override
   public int size() {
      return this.map.size();
   }

   @Override
   public Collection values() {
      return this.map.values();
   }
}
