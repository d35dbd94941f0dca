/*
 * Holds one nested docPart child element, read from XML through an XmlReader and written back
 * through an OoxmlRelationshipWriter. The reader constructor hands off to the inherited
 * parseElement, and parseContent walks the children: a child named docPart becomes the ValElement2
 * field, and every other child is skipped whole. writeContent emits the start tag, then the
 * docPart child under the w prefix, then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DocPartElement extends ElementBase {
   /**
    * Holds element names, not attribute names: parseContent looks up child local names here, and
    * index 0 means docPart.
    */
   private static final NameIndex attributeNames = new NameIndex("docPart");
   private ValElement2 docPart;

   public DocPartElement() {
      this.init();
   }

   public DocPartElement(XmlReader reader) {
      this.parseElement(reader);
   }

   private void readAttributes(XmlReader reader) {
   }

   @Override
   protected void resetFields() {
   }

   @Override
   protected void onConstructed() {
      this.docPart = new ValElement2();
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
               if (attributeNames.indexOf(reader.getLocalName()) == 0) {
                  // A later docPart child replaces an earlier one, so the last one read is kept.
                  this.docPart = new ValElement2(reader);
               } else {
                  reader.skip();
                  skipped = true;
               }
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
      // docPart is used without a null check, so it must already be set, either by onConstructed
      // or by a parsed docPart child.
      this.docPart.writeContent("w", writer, "docPart");
      writer.writeEndElement();
   }
}
