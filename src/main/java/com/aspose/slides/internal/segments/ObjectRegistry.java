/*
 * Hands out integer ids for objects while holding them only through weak references, so
 * registration alone does not keep an object alive. One lock guards all access to the shared map.
 * Ids come from a wrapping counter, and entries whose objects were collected are dropped lazily,
 * either when resolved or in a periodic sweep during registration.
 */
package com.aspose.slides.internal.segments;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ObjectRegistry {
   private static final HashMap<Integer, WeakReference<Object>> entries = new HashMap<>();
   private static final Object lock = new Object();
   /**
    * Last id issued; ids start at 1 and, after Integer.MAX_VALUE, wrap to 0.
    */
   private static int nextId = 0;
   /**
    * Grows by one on every successful registration and is not lowered by unregister.
    */
   private static BigInteger totalRegistered;
   private static long lastCleanupTime;

   public static int register(Object data) {
      if (data == null) {
         throw new ArgumentNullException("data");
      } else {
         return allocate(new WeakReference<>(data));
      }
   }

   private static Integer allocate(WeakReference<Object> data) {
      synchronized(lock) {
         // A sweep runs only when there are more than 100 entries and more than 100 ms have passed
         // since the last sweep, which limits how often the full scan happens.
         if (needsCleanup()) {
            purgeCollected();
         }

         Integer id;
         do {
            // Skips ids still present, which can only happen once the counter has wrapped.
            id = generateId();
         } while(entries.containsKey(id));

         entries.put(id, data);
         totalRegistered = totalRegistered.add(BigInteger.ONE);
         return id;
      }
   }

   public static Object resolve(int id) {
      synchronized(lock) {
         WeakReference<Object> reference = entries.get(id);
         // An unknown or unregistered id gives null.
         if (reference == null) {
            return null;
         }

         Object data = reference.get();
         if (data == null) {
            // The object was collected, so its stale entry is removed now rather than at the next
            // sweep.
            entries.remove(id);
         }

         return data;
      }
   }

   public static void unregister(Integer id) {
      synchronized(lock) {
         entries.remove(id);
      }
   }

   private static boolean needsCleanup() {
      return entries.size() > 100 && System.currentTimeMillis() - lastCleanupTime > 100L;
   }

   private static int generateId() {
      int tmp = nextId == Integer.MAX_VALUE ? 0 : nextId + 1;
      nextId = tmp;
      return nextId;
   }

   private static void purgeCollected() {
      // Keys are gathered first and removed afterwards, because removing entries while iterating
      // the entry set would throw ConcurrentModificationException.
      ArrayList<Integer> collectedKeys = new ArrayList<>();
      for (Map.Entry<Integer, WeakReference<Object>> entry : entries.entrySet()) {
         if (entry.getValue().get() == null) {
            collectedKeys.add(entry.getKey());
         }
      }

      for (Integer key : collectedKeys) {
         entries.remove(key);
      }

      lastCleanupTime = System.currentTimeMillis();
   }

   static {
      totalRegistered = BigInteger.ZERO;
      lastCleanupTime = 0L;
   }
}
