/*
 * Parses an sfnt table directory from a byte array with ByteReader. It reads a 32-bit version and
 * four 16-bit header fields, then one four-field record for each declared table.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class TableDirectory {
   public long sfntVersion;
   public int numTables;
   public int searchRange;
   public int entrySelector;
   public int rangeShift;
   public TableEntry[] tableEntries;

   public TableDirectory(byte[] data) {
      ByteReader reader = new ByteReader(data);
      this.sfntVersion = reader.readInt32();
      this.numTables = reader.readUInt16();
      this.searchRange = reader.readUInt16();
      this.entrySelector = reader.readUInt16();
      this.rangeShift = reader.readUInt16();
      ArrayList entries = new ArrayList(TypeHelper.castToInt(Integer.valueOf(this.numTables), 8));

      for(int i = 0; i < TypeHelper.convertToInt(this.numTables, 8); ++i) {
         TableEntry entry = new TableEntry();
         entry.tag = TagKey.read(reader.readInt32());
         entry.offset = reader.readInt32();
         entry.checksum = reader.readInt32();
         entry.length = reader.readInt32();
         // digital signature tables are dropped
         if (!StringUtil.equals(entry.tag, "DSIG")) {
            entries.addItem(entry);
         }
      }

      // numTables is overwritten with the kept count. A header listing 12 tables, one of them
      // DSIG, ends with 11 entries and numTables 11, while searchRange, entrySelector and
      // rangeShift keep the values read.
      this.numTables = TypeHelper.convertToInt(entries.size(), 9);
      this.tableEntries = TypeHelper.castArray(entries.toArray(TypeHelper.elementType(TableEntry.class)), TableEntry[].class);
   }
}
