/*
 * Reads and writes an element with three enumerated attributes, w:alignment, w:relativeTo and
 * w:leader, each kept as an int code. Converter classes turn each attribute's text into its code
 * in readAttributes and back into text in writeContent. Child elements are skipped, so the
 * attributes are the only data kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PositionalTab extends ElementBase {
   /**
    * The position in this list selects the converter: 0 is alignment, 1 is relativeTo and 2 is
    * leader.
    */
   private static final NameIndex attributeNames = new NameIndex("w:alignment", "w:relativeTo", "w:leader");
   private int alignment;
   private int leader;
   private int relativeTo;

   public PositionalTab() {
      this.init();
   }

   public PositionalTab(XmlReader reader) {
      this.parseElement(reader);
   }

   private void readAttributes(XmlReader reader) {
      while(reader.moveToNextAttribute()) {
         if (!"xmlns".equals(reader.getPrefix())) {
            boolean handled = false;
            // The qualified name is tried first; if it is not in the list, handled stays false and
            // the name from resolveName is tried.
            switch(attributeNames.indexOf(reader.getName())) {
            case 0:
               this.alignment = AlignmentConverter.parse(reader.getValue());
               handled = true;
               break;
            case 1:
               this.relativeTo = RelativeToConverter.parse(reader.getValue());
               handled = true;
               break;
            case 2:
               this.leader = LeaderConverter.parse(reader.getValue());
               handled = true;
            }

            if (!handled) {
               switch(attributeNames.indexOf(this.resolveName(reader))) {
               case 0:
                  this.alignment = AlignmentConverter.parse(reader.getValue());
                  break;
               case 1:
                  this.relativeTo = RelativeToConverter.parse(reader.getValue());
                  break;
               case 2:
                  this.leader = LeaderConverter.parse(reader.getValue());
               }
            }
         }
      }

      // Leaves the reader on the element node again, so the isEmptyElement check in parseContent
      // reads the element and not the last attribute.
      reader.moveToElement();
   }

   @Override
   protected void resetFields() {
      // All three codes go back to 0, which writeContent formats like any other code.
      this.alignment = 0;
      this.relativeTo = 0;
      this.leader = 0;
   }

   @Override
   protected void onConstructed() {
   }

   @Override
   protected void parseContent(XmlReader reader) {
      String elementName = reader.getLocalName();
      this.readAttributes(reader);
      if (!reader.isEmptyElement()) {
         boolean skipped = false;

         // a skipped element leaves the reader on the next node, so no read is needed then
         while(((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
               // Every child element is skipped along with its subtree.
               attributeNames.indexOf(reader.getLocalName());
               reader.skip();
               skipped = true;
            }
         }
      }

   }

   @Override
   protected void initDelegates() {
   }

   @Override
   public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, (String)null);
      // All three attributes are written every time, with no check for 0, so an element read
      // without one of them gets it on write, formatted from code 0.
      writer.writeUriAttribute("w:alignment", AlignmentConverter.format(this.alignment));
      writer.writeUriAttribute("w:relativeTo", RelativeToConverter.format(this.relativeTo));
      writer.writeUriAttribute("w:leader", LeaderConverter.format(this.leader));
      writer.writeEndElement();
   }
}
