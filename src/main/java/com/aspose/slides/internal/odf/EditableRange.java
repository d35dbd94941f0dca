/*
 * Reads and writes an element that carries only attributes: an edit group, an editor string, first
 * and last column numbers, an id and a displaced-by-custom-XML value. readAttributes fills the
 * fields from the element's attributes, parseContent then skips every child element, and
 * writeContent writes the attributes back. Numeric fields use 0 as the unset value, both in
 * resetFields and when writing, and id is the only attribute written without a check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EditableRange extends ElementBase {
   /**
    * Order matters: readAttributes switches on the index into this list, so index 0 is w:edGrp and
    * index 5 is w:displacedByCustomXml.
    */
   private static final NameIndex attributeNames = new NameIndex("w:edGrp", "w:ed", "w:colFirst", "w:colLast", "w:id", "w:displacedByCustomXml");
   private int colFirst;
   private int colLast;
   private String ed;
   private int edGroup;
   private String id;
   private int displacedByCustomXml;

   public EditableRange() {
      this.init();
   }

   public EditableRange(XmlReader reader) {
      this.parseElement(reader);
   }

   private void readAttributes(XmlReader reader) {
      // Walks every attribute of the current element; attributes with the xmlns prefix are
      // namespace declarations and are passed over.
      while(reader.moveToNextAttribute()) {
         if (!"xmlns".equals(reader.getPrefix())) {
            boolean handled = false;
            switch(attributeNames.indexOf(reader.getName())) {
            case 0:
               this.edGroup = EdGroupConverter.parse(reader.getValue());
               handled = true;
               break;
            case 1:
               this.ed = reader.getValue();
               handled = true;
               break;
            case 2:
               this.colFirst = NameValidator.parseInt(reader.getValue());
               handled = true;
               break;
            case 3:
               this.colLast = NameValidator.parseInt(reader.getValue());
               handled = true;
               break;
            case 4:
               this.id = reader.getValue();
               handled = true;
               break;
            case 5:
               this.displacedByCustomXml = DisplacedConverter.parse(reader.getValue());
               handled = true;
            }

            // When the qualified name matched nothing, the same lookup is tried on the name that
            // resolveName returns for this attribute; a name found by neither lookup is ignored.
            if (!handled) {
               switch(attributeNames.indexOf(this.resolveName(reader))) {
               case 0:
                  this.edGroup = EdGroupConverter.parse(reader.getValue());
                  break;
               case 1:
                  this.ed = reader.getValue();
                  break;
               case 2:
                  this.colFirst = NameValidator.parseInt(reader.getValue());
                  break;
               case 3:
                  this.colLast = NameValidator.parseInt(reader.getValue());
                  break;
               case 4:
                  this.id = reader.getValue();
                  break;
               case 5:
                  this.displacedByCustomXml = DisplacedConverter.parse(reader.getValue());
               }
            }
         }
      }

      // Moves the reader back from the last attribute to the element node, so the isEmptyElement
      // and read calls in parseContent act on the element itself.
      reader.moveToElement();
   }

   @Override
   protected void resetFields() {
      // Only the int fields are reset; 0 here is also the value that writeContent takes as absent.
      this.edGroup = 0;
      this.colFirst = 0;
      this.colLast = 0;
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
               // Every child element is skipped whole, so only the attributes are kept.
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
      // Each optional attribute is written only when set: a numeric value of 0 or a null ed is
      // left out, so a colFirst that parsed to 0 is not written back.
      if (this.edGroup != 0) {
         writer.writeUriAttribute("w:edGrp", EdGroupConverter.format(this.edGroup));
      }

      if (this.ed != null) {
         writer.writeUriAttribute("w:ed", this.ed);
      }

      if (this.colFirst != 0) {
         writer.writeUriAttribute("w:colFirst", NameValidator.formatInt(this.colFirst));
      }

      if (this.colLast != 0) {
         writer.writeUriAttribute("w:colLast", NameValidator.formatInt(this.colLast));
      }

      // id is required; the assertion flags it when it is still null just before it is written.
      Debug.assertTrueWithMessage(this.id != null, "Required property \"W_Id\" is uninitialized.");
      writer.writeUriAttribute("w:id", this.id);
      if (this.displacedByCustomXml != 0) {
         writer.writeUriAttribute("w:displacedByCustomXml", DisplacedConverter.format(this.displacedByCustomXml));
      }

      writer.writeEndElement();
   }
}
