/*
 * Reads and writes an element whose only data is two attributes, w:id and w:displacedByCustomXml.
 * readAttributes matches each attribute by its qualified name, then by the name resolveName gives,
 * and parseContent skips every child element. writeContent always writes w:id and writes
 * w:displacedByCustomXml only when it is not 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MarkupAnchor extends ElementBase {
   /**
    * Index 0 is w:id and index 1 is w:displacedByCustomXml; both switches in readAttributes depend
    * on this order.
    */
   private static final NameIndex attributeNames = new NameIndex("w:id", "w:displacedByCustomXml");
   private String id;
   private int displacedByCustomXml;

   public MarkupAnchor() {
      this.init();
   }

   public MarkupAnchor(XmlReader reader) {
      this.parseElement(reader);
   }

   private void readAttributes(XmlReader reader) {
      while(reader.moveToNextAttribute()) {
         if (!"xmlns".equals(reader.getPrefix())) {
            // handled stays false when the qualified name is not in the list, which sends the
            // attribute to the resolveName lookup below.
            boolean handled = false;
            switch(attributeNames.indexOf(reader.getName())) {
            case 0:
               this.id = reader.getValue();
               handled = true;
               break;
            case 1:
               this.displacedByCustomXml = DisplacedConverter.parse(reader.getValue());
               handled = true;
            }

            if (!handled) {
               switch(attributeNames.indexOf(this.resolveName(reader))) {
               case 0:
                  this.id = reader.getValue();
                  break;
               case 1:
                  this.displacedByCustomXml = DisplacedConverter.parse(reader.getValue());
               }
            }
         }
      }

      // Returns the reader from the attributes to the element, which parseContent needs before it
      // tests isEmptyElement.
      reader.moveToElement();
   }

   @Override
   protected void resetFields() {
      // id is not cleared here; only the numeric field returns to 0, its value for absent.
      this.displacedByCustomXml = 0;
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
               // No child element is kept: each one is skipped along with its subtree.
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
      // id has no default, so the assertion flags an element that is written before any id was
      // read or set.
      Debug.assertTrueWithMessage(this.id != null, "Required property \"W_Id\" is uninitialized.");
      writer.writeUriAttribute("w:id", this.id);
      if (this.displacedByCustomXml != 0) {
         writer.writeUriAttribute("w:displacedByCustomXml", DisplacedConverter.format(this.displacedByCustomXml));
      }

      writer.writeEndElement();
   }
}
