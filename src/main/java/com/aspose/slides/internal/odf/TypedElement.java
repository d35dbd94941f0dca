/*
 * Reads and writes an element with a single w:type attribute, kept as an int code that
 * TypeConverter2 parses from text and formats back. Child elements are skipped, and writeContent
 * always writes w:type, even when it still holds the 0 set by resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TypedElement extends ElementBase {
   private static final NameIndex attributeNames = new NameIndex("w:type");
   private int type;

   public TypedElement() {
      this.init();
   }

   public TypedElement(XmlReader reader) {
      this.parseElement(reader);
   }

   private void readAttributes(XmlReader reader) {
      while(reader.moveToNextAttribute()) {
         if (!"xmlns".equals(reader.getPrefix())) {
            boolean handled = false;
            // The switch has one case: a qualified name of w:type sets the code and marks the
            // attribute handled.
            switch(attributeNames.indexOf(reader.getName())) {
            case 0:
               this.type = TypeConverter2.parse(reader.getValue());
               handled = true;
            }

            // Otherwise the name from resolveName is checked against w:type, so the attribute is
            // still read when its qualified name differs.
            if (!handled && attributeNames.indexOf(this.resolveName(reader)) == 0) {
               this.type = TypeConverter2.parse(reader.getValue());
            }
         }
      }

      // Returns the reader to the element so the isEmptyElement check in parseContent sees the
      // element.
      reader.moveToElement();
   }

   @Override
   protected void resetFields() {
      this.type = 0;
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
               // No child element is kept; each one is skipped whole.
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
      // Written without a check, so an unset type is formatted from code 0.
      writer.writeUriAttribute("w:type", TypeConverter2.format(this.type));
      writer.writeEndElement();
   }
}
