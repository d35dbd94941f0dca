/*
 * Writes an OpenType font program to a ByteSink and does nothing when the program is not an
 * OpenTypeFont. It first makes sure the table list holds the cmap key. It then reads the first
 * table's data, copying the bytes before the cmap subtable and the cmap range into a memory
 * stream, and merges a table node read from it into a new TableBuilder. Finally the whole stream
 * of that first table is read and written to the sink.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeHelper;

public class OpenTypeSerializer extends FontSerializer {
   @Override
   public void save() {
      OpenTypeFont font = TypeHelper.tryCast(this.program, OpenTypeFont.class);
      if (font != null) {
         ByteSink sink = new ByteSink(this.fontClass, false);

         // The sink, the reader, the memory stream and the binary reader each sit in their own
         // finally block, so each is disposed even when a read throws.
         try {
            OpenTypeFont openTypeFont = (OpenTypeFont)this.program;
            GlyphSource glyphSource = (GlyphSource)font.getGlyphSource();
            if (!openTypeFont.getTables().contains(CmapTable.getTableKey())) {
               openTypeFont.getTables().add(CmapTable.getTableKey());
            }

            MemoryStream stream = new MemoryStream();

            try {
               FontStreamReader reader = new FontStreamReader(this.program.getFontData().getTables()[0].getData(), 0L);

               try {
                  TableBuilder builder = new TableBuilder();
                  byte[] head = reader.readBytes(glyphSource.getCmapTable().getSubtable().getOffset());
                  stream.write(head, 0, head.length);
                  // The range counts both ends, so start 100 and end 199 read 100 bytes.
                  byte[] body = reader.readBytes((int)(glyphSource.getCmapTable().getRange().getEnd() - glyphSource.getCmapTable().getRange().getStart() + 1L));
                  stream.write(body, 0, body.length);
                  TableReader tableReader = new TableReader(reader);
                  TableNode node = new TableNode();
                  tableReader.read(node);
                  TableMerger merger = new TableMerger();
                  merger.merge(builder, node);
               } finally {
                  reader.dispose();
               }
            } finally {
               stream.dispose();
            }

            BinaryReader binaryReader = new BinaryReader(this.program.getFontData().getTables()[0].getData().getStream());

            byte[] data;
            try {
               data = binaryReader.readBytes((int)this.program.getFontData().getTables()[0].getData().getStream().getLength());
            } finally {
               binaryReader.dispose();
            }

            sink.write(data);
         } finally {
            sink.dispose();
         }
      }

   }
}
