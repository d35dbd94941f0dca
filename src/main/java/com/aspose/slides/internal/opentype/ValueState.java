/*
 * Collects output glyphs, each with an index and a 32-bit value, driven by a LookupTable's
 * per-glyph flags. addGlyph, setDeviceAdvance and setPlacement park glyphs in named slots. The
 * flush methods then emit each occupied slot in whatever order the caller invokes them, and a slot
 * whose glyph char is 0 counts as empty. emit appends to a text builder and writes into two
 * parallel lists at the current position. reset empties the slots but keeps the text, the lists
 * and the position.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class ValueState {
   private final TextBuilder builder = new TextBuilder();
   private final List<Long> values = new List();
   private final List<Integer> indices = new List();
   private PositionSink sink;
   private int position;
   private char fourthGlyph;
   private int fourthIndex;
   private char thirdGlyph;
   private int thirdIndex;
   private char secondGlyph;
   private int secondIndex;
   private char firstGlyph;
   private int firstIndex;
   private char pendingGlyph;
   private int pendingIndex;
   private long pendingValue;
   /**
    * Stays -1 until flushFourth emits, and applyLast does nothing while it is negative.
    */
   private int lastIndex;
   private char deviceFirstGlyph;
   private char deviceSecondGlyph;
   private int deviceIndex;
   private long deviceValue;
   private int placementIndex;
   private long placementValue;
   private char placementGlyph;
   private char placementDeviceGlyph;

   /**
    * count pre-fills indices with -1 and values with 0, so positions below count read as unset
    * before any emit.
    */
   public ValueState(PositionSink sink, int count) {
      this.sink = sink;
      this.position = 0;
      this.fourthGlyph = 0;
      this.fourthIndex = 0;
      this.thirdGlyph = 0;
      this.thirdIndex = 0;
      this.secondGlyph = 0;
      this.secondIndex = 0;
      this.firstGlyph = 0;
      this.firstIndex = 0;
      this.pendingGlyph = 0;
      this.pendingIndex = 0;
      this.pendingValue = 0L;
      this.lastIndex = -1;
      this.placementIndex = 0;
      this.placementValue = 0L;
      this.deviceFirstGlyph = 0;
      this.deviceSecondGlyph = 0;
      this.deviceIndex = 0;
      this.deviceValue = 0L;
      int i = 0;

      while(i < count) {
         this.indices.addItem(-1);
         this.values.addItem(TypeHelper.boxValue(0, 9));
         ++i;
      }

   }

   private void setIndex(int index, int value) {
      if (index < 0) {
         throw new ArgumentOutOfRangeException(StringUtil.format("parameter outIndexParam = {0} must be greater than 0", index));
      } else {
         // Pads with -1 up to the requested slot: with size 3 and index 5, three entries are added
         // before index 5 is set.
         if (index > this.indices.size() - 1) {
            int missing = index + 1 - this.indices.size();

            for(int i = 0; i < missing; ++i) {
               this.indices.addItem(-1);
            }
         }

         this.indices.set_Item(index, value);
      }
   }

   private void setValue(int index, long value) {
      if (index < 0) {
         throw new ArgumentOutOfRangeException(StringUtil.format("parameter outIndexParam = {0} must be greater than 0", index));
      } else {
         // Pads with zeros, the same way setIndex pads with -1.
         if (index > this.values.size() - 1) {
            int missing = index + 1 - this.values.size();

            for(int i = 0; i < missing; ++i) {
               this.values.addItem(TypeHelper.boxValue(0, 9));
            }
         }

         this.values.set_Item(index, TypeHelper.boxValue(value, 10));
      }
   }

   private void store(char glyph, int index, long flags) {
      // Direct glyphs go to the single pending slot. Any other glyph overwrites one of four slots,
      // so a later store to the same slot replaces the earlier glyph.
      if (LookupTable.isDirect(flags)) {
         this.pendingGlyph = glyph;
         this.pendingIndex = index;
      } else {
         // bits 20-21 of the flags select the slot
         switch((int)(3145728L & flags & 4294967295L)) {
         case 0:
            this.firstGlyph = glyph;
            this.firstIndex = index;
            break;
         case 1048576:
            this.secondGlyph = glyph;
            this.secondIndex = index;
            break;
         // Flags with only bit 21 of those two set give 2097152 and fill the third slot.
         case 2097152:
            this.thirdGlyph = glyph;
            this.thirdIndex = index;
            break;
         case 3145728:
            this.fourthGlyph = glyph;
            this.fourthIndex = index;
         }
      }

   }

   public final void flushPending() {
      if (this.pendingGlyph != 0) {
         this.emit(this.pendingGlyph, this.pendingIndex, this.pendingValue);
      }

   }

   public final void flushPlacementDevice() {
      if (this.placementDeviceGlyph != 0) {
         this.emit(this.placementDeviceGlyph, this.placementIndex, this.placementValue);
      }

   }

   public final void flushPlacement() {
      if (this.placementGlyph != 0) {
         this.emit(this.placementGlyph, this.placementIndex, this.placementValue);
      }

   }

   public final void reset() {
      this.pendingGlyph = 0;
      this.firstGlyph = 0;
      this.secondGlyph = 0;
      this.thirdGlyph = 0;
      this.fourthGlyph = 0;
      this.lastIndex = -1;
      this.placementGlyph = 0;
      this.placementDeviceGlyph = 0;
      this.deviceSecondGlyph = 0;
      this.deviceFirstGlyph = 0;
   }

   /**
    * Writes at position and then advances it, so consecutive emits fill consecutive list slots in
    * step with the builder text; only the low 32 bits of value are kept.
    */
   public final void emit(char glyph, int index, long value) {
      this.builder.append(glyph);
      this.setIndex(this.position, index);
      this.setValue(this.position, value & 4294967295L);
      ++this.position;
   }

   public final boolean addGlyph(LookupTable table, char glyph, int index, long value) {
      long flags = table.getFlags(glyph);
      // Recorded for every glyph, context or not, so flushFirst through flushFourth and
      // flushPending emit with this latest value rather than with one saved per slot.
      this.pendingValue = value;
      boolean isContext = LookupTable.isContext(flags);
      if (isContext) {
         if (LookupTable.isChain(flags)) {
            long[] components = table.getComponents(flags);
            // At most three components are stored, stopping at the first zero. Each one is placed
            // by its own flags, but all share the caller's index.
            for(int i = 0; i < 3 && (components[i] & 4294967295L) != 0L; ++i) {
               char component = (char)(int)components[i];
               long componentFlags = table.getFlags(component);
               this.store(component, index, componentFlags);
            }
         } else {
            this.store(glyph, index, flags);
         }

         // Returns true only when the glyph's flags mark it as context.
         return true;
      } else {
         return false;
      }
   }

   public final void flushDeviceFirst() {
      if (this.deviceFirstGlyph != 0) {
         this.emit(this.deviceFirstGlyph, this.deviceIndex, this.deviceValue);
      }

   }

   public final void flushFourth() {
      if (this.fourthGlyph != 0) {
         // Recording position before emit makes lastIndex point at the fourth glyph's own slot.
         this.lastIndex = this.position;
         this.emit(this.fourthGlyph, this.fourthIndex, this.pendingValue);
      }

   }

   public final void setDeviceAdvance(LookupTable table, char glyph, int index, long value) {
      long flags = table.getFlags(glyph);
      // Index and value are kept even for a non-device glyph. The two device glyphs share them, so
      // the values from the latest call are the ones emitted.
      this.deviceIndex = index;
      this.deviceValue = value;
      if (LookupTable.isDevice(flags)) {
         // Only the slot values 1048576 and 2097152 are handled; 0 and 3145728 leave both device
         // glyphs unchanged.
         switch((int)(3145728L & flags & 4294967295L)) {
         case 1048576:
            this.deviceFirstGlyph = glyph;
            break;
         case 2097152:
            this.deviceSecondGlyph = glyph;
         }
      }

   }

   public final void flushDeviceSecond() {
      if (this.deviceSecondGlyph != 0) {
         this.emit(this.deviceSecondGlyph, this.deviceIndex, this.deviceValue);
      }

   }

   public final void applyLast() {
      if (this.sink != null && this.lastIndex >= 0) {
         // Passes the current position, which equals the number of emits so far, together with the
         // fourth glyph's slot.
         this.sink.set(this.position, this.lastIndex);
      }

   }

   public final void setPlacement(LookupTable table, char glyph, int index, long value) {
      long flags = table.getFlags(glyph);
      // placementGlyph and placementDeviceGlyph share this index and value, as the device pair
      // does.
      this.placementIndex = index;
      this.placementValue = value;
      if (LookupTable.isPlacement(flags)) {
         switch((int)(3145728L & flags & 4294967295L)) {
         case 0:
            this.placementGlyph = glyph;
            break;
         case 1048576:
            this.placementDeviceGlyph = glyph;
         }
      }

   }

   public final void flushThird() {
      if (this.thirdGlyph != 0) {
         this.emit(this.thirdGlyph, this.thirdIndex, this.pendingValue);
      }

   }

   /**
    * Returns the live list rather than a copy, so caller changes affect this state; getIndices
    * does the same.
    */
   public final List<Long> getValues() {
      return this.values;
   }

   public final void flushSecond() {
      if (this.secondGlyph != 0) {
         this.emit(this.secondGlyph, this.secondIndex, this.pendingValue);
      }

   }

   public final List<Integer> getIndices() {
      return this.indices;
   }

   public final void flushFirst() {
      if (this.firstGlyph != 0) {
         this.emit(this.firstGlyph, this.firstIndex, this.pendingValue);
      }

   }

   /**
    * Returns the text of every glyph emitted so far, in emit order, which reset does not clear.
    */
   public final String describe() {
      return this.builder.toString();
   }
}
