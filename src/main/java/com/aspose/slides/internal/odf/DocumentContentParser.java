/*
 * Reads and writes an OpenDocument content root whose children are optional scripts, font-face
 * declarations, automatic styles and a body. Parsing walks the reader once: readAttributes picks
 * up the version attribute, then parseContent builds each known child from the same reader and
 * skips anything else. writeContent emits the root in the office namespace and declares the
 * namespaces the writer does not yet bind. It then writes the version and the children in a fixed
 * order. The body is created by onConstructed and may be replaced during parsing, and automatic
 * styles can also be created through the factory delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DocumentContentParser extends ElementBase {
   /**
    * Positions matter: entries 0 to 3 are the child element local names that parseContent switches
    * on, and entry 4 is the qualified version attribute name tested in readAttributes, so
    * reordering the entries breaks both lookups.
    */
   private static final NameIndex childElementNames;
   private OdfScriptsElement.AppendDelegate setScriptsDelegate;
   private FontFaceDeclsParser.FontFaceAddDelegate addFontFaceDeclsDelegate;
   private FontFaceDeclsParser.FontFaceAppendDelegate setFontFaceDeclsDelegate;
   private String officeVersion;
   private AutomaticStylesElement.ElementFactory addAutomaticStylesDelegate;
   private FontFaceDeclsParser fontFaceDecls;
   private AutomaticStylesElement.ElementParser setAutomaticStylesDelegate;
   private OdfScriptsElement scripts;
   private AutomaticStylesElement automaticStyles;
   private OfficeBody body;
   private OdfScriptsElement.AddDelegate addScriptsDelegate;

   public DocumentContentParser() {
      this.init();
   }

   /**
    * Builds the object from the given reader by handing it to the inherited parseElement.
    */
   public DocumentContentParser(XmlReader reader) {
      this.parseElement(reader);
   }

   /**
    * Only the factory delegate calls this, and it refuses a second automatic-styles element.
    * parseContent assigns the field directly instead, so a repeated element there simply replaces
    * the earlier one.
    */
   private AutomaticStylesElement addAutomaticStyles() {
      if (this.automaticStyles != null) {
         throw new com.aspose.slides.exceptions.Exception("Only one <automatic_styles> element can be added.");
      } else {
         AutomaticStylesElement created = new AutomaticStylesElement();
         this.automaticStyles = created;
         return created;
      }
   }

   /**
    * Visits each attribute of the current element and ignores namespace declarations whose prefix
    * is xmlns. The qualified name is tried first, so an attribute literally named office:version
    * hits index 4 at once, while any other name gets a second lookup.
    */
   private void readAttributes(XmlReader reader) {
      while(reader.moveToNextAttribute()) {
         if (!"xmlns".equals(reader.getPrefix())) {
            boolean matched = true;
            switch(childElementNames.indexOf(reader.getName())) {
            case 4:
               this.officeVersion = reader.getValue();
               break;
            default:
               matched = false;
            }

            // retry the lookup with the prefixed form of the attribute name
            if (!matched && childElementNames.indexOf(this.resolveName(reader)) == 4) {
               this.officeVersion = reader.getValue();
            }
         }
      }

      // Moves the reader back from the last attribute to the element node, so that isEmptyElement
      // and read in parseContent act on the element itself.
      reader.moveToElement();
   }

   @Override
   protected void resetFields() {
   }

   @Override
   protected void parseContent(XmlReader reader) {
      // Captured before the attributes are read, so the loop can still recognise the matching end
      // tag once the reader has moved on.
      String elementName = reader.getLocalName();
      this.readAttributes(reader);
      // A self-closing root has no end tag, so reading further would consume the nodes that follow
      // it.
      if (reader.isEmptyElement()) {
         return;
      }

      // after a skip the reader already stands on the next node, so no read is needed
      boolean skipped = false;
      // node type 15 is an end element, 1 is an element
      while ((skipped && !reader.isEOF() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
         // If a skip lands on end of file, the loop condition falls through to read(), which
         // returns false and ends the loop instead of spinning on the last node.
         skipped = false;
         // Text, whitespace and other non-element nodes between the children are passed over.
         if (reader.getNodeType() != 1) {
            continue;
         }

         // Each known child's constructor consumes its own subtree from the shared reader, and a
         // repeated child overwrites the field, so the last occurrence wins. Local names never
         // contain a colon, so entry 4 cannot match here and falls to the default branch.
         switch(childElementNames.indexOf(reader.getLocalName())) {
         case 0:
            this.scripts = new OdfScriptsElement(reader);
            break;
         case 1:
            this.fontFaceDecls = new FontFaceDeclsParser(reader);
            break;
         case 2:
            this.automaticStyles = new AutomaticStylesElement(reader);
            break;
         case 3:
            this.body = new OfficeBody(reader);
            break;
         default:
            // Skipping moves past the unknown element's whole subtree and leaves the reader on the
            // next node, which is why the flag suppresses the next read.
            reader.skip();
            skipped = true;
         }
      }
   }

   /**
    * Everything written between the start element and the first child call becomes an attribute of
    * the root, so the namespace declarations and the version must come before any child is
    * written.
    */
   public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String elementName) {
      writer.writeStartElement("office", elementName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
      // These two declarations are written every time. The ones below are added only when
      // lookupPrefix finds no binding for the URI, which avoids declaring a namespace twice when
      // an enclosing scope already binds it.
      writer.writeAttributeString("xmlns", "ooo", null, "http://openoffice.org/2004/office");
      writer.writeAttributeString("xmlns", "officeooo", null, "http://openoffice.org/2009/office");
      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:script:1.0") == null) {
         writer.writeAttributeString("xmlns", "script", null, "urn:oasis:names:tc:opendocument:xmlns:script:1.0");
      }

      if (writer.lookupPrefix("http://www.w3.org/1999/xlink") == null) {
         writer.writeAttributeString("xmlns", "xlink", null, "http://www.w3.org/1999/xlink");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:presentation:1.0") == null) {
         writer.writeAttributeString("xmlns", "presentation", null, "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:style:1.0") == null) {
         writer.writeAttributeString("xmlns", "style", null, "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0") == null) {
         writer.writeAttributeString("xmlns", "svg", null, "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:chart:1.0") == null) {
         writer.writeAttributeString("xmlns", "chart", null, "urn:oasis:names:tc:opendocument:xmlns:chart:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
         writer.writeAttributeString("xmlns", "text", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:drawing:1.0") == null) {
         writer.writeAttributeString("xmlns", "draw", null, "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0") == null) {
         writer.writeAttributeString("xmlns", "fo", null, "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0") == null) {
         writer.writeAttributeString("xmlns", "dr3d", null, "urn:oasis:names:tc:opendocument:xmlns:dr3d:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:table:1.0") == null) {
         writer.writeAttributeString("xmlns", "table", null, "urn:oasis:names:tc:opendocument:xmlns:table:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0") == null) {
         writer.writeAttributeString("xmlns", "smil", null, "urn:oasis:names:tc:opendocument:xmlns:smil-compatible:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
         writer.writeAttributeString("xmlns", "number", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:form:1.0") == null) {
         writer.writeAttributeString("xmlns", "form", null, "urn:oasis:names:tc:opendocument:xmlns:form:1.0");
      }

      if (writer.lookupPrefix("http://www.w3.org/2002/xforms") == null) {
         writer.writeAttributeString("xmlns", "xforms", null, "http://www.w3.org/2002/xforms");
      }

      if (writer.lookupPrefix("http://purl.org/dc/elements/1.1/") == null) {
         writer.writeAttributeString("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:meta:1.0") == null) {
         writer.writeAttributeString("xmlns", "meta", null, "urn:oasis:names:tc:opendocument:xmlns:meta:1.0");
      }

      if (writer.lookupPrefix("http://openoffice.org/2010/draw") == null) {
         writer.writeAttributeString("xmlns", "drawooo", null, "http://openoffice.org/2010/draw");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null) {
         writer.writeAttributeString("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");
      }

      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:animation:1.0") == null) {
         writer.writeAttributeString("xmlns", "anim", null, "urn:oasis:names:tc:opendocument:xmlns:animation:1.0");
      }

      // Written only when parsing found the attribute; a freshly built object has no version and
      // leaves it out.
      if (this.officeVersion != null) {
         writer.writeUriAttribute("office:version", this.officeVersion);
      }

      // Optional children are written only when present, in the order scripts, font-face
      // declarations, automatic styles, then body.
      if (this.scripts != null) {
         this.scripts.writeContent("office", writer, "scripts");
      }

      if (this.fontFaceDecls != null) {
         this.fontFaceDecls.writeContent("office", writer, "font-face-decls");
      }

      if (this.automaticStyles != null) {
         this.automaticStyles.writeContent("office", writer, "automatic-styles");
      }

      // The body is written without a null check, so it must be set here; onConstructed supplies
      // an empty one and parsing can replace it.
      this.body.writeContent("office", writer, "body");
      writer.writeEndElement();
   }

   @Override
   protected void onConstructed() {
      // Gives a newly built document an empty body so that writeContent has one to emit.
      this.body = new OfficeBody();
   }

   @Override
   protected void initDelegates() {
      // Apart from the automatic-styles factory, these delegates only report an identifier string
      // and override nothing else.
      this.addScriptsDelegate = new OdfScriptsElement.AddDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddScriptsInternal()";
         }
      };
      this.setScriptsDelegate = new OdfScriptsElement.AppendDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetScriptsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptsElementData)";
         }
      };
      this.addFontFaceDeclsDelegate = new FontFaceDeclsParser.FontFaceAddDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddFontFaceDeclsInternal()";
         }
      };
      this.setFontFaceDeclsDelegate = new FontFaceDeclsParser.FontFaceAppendDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetFontFaceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData)";
         }
      };
      this.addAutomaticStylesDelegate = new AutomaticStylesElement.ElementFactory() {
         @Override
         public AutomaticStylesElement create() {
            // Routing through addAutomaticStyles means a second call through the factory throws
            // instead of silently replacing the existing styles.
            return DocumentContentParser.this.addAutomaticStyles();
         }

         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.AddAutomaticStylesInternal()";
         }
      };
      this.setAutomaticStylesDelegate = new AutomaticStylesElement.ElementParser() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentContentElementData.SetAutomaticStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AutomaticStylesElementData)";
         }
      };
   }

   /**
    * Callers use this factory to create the automatic styles once, and the created instance is
    * then returned by getAutomaticStyles.
    */
   public final AutomaticStylesElement.ElementFactory getAddAutomaticStylesDelegate() {
      return this.addAutomaticStylesDelegate;
   }

   public final AutomaticStylesElement getAutomaticStyles() {
      return this.automaticStyles;
   }

   public final OfficeBody getBody() {
      return this.body;
   }

   static {
      childElementNames = new NameIndex("scripts", "font-face-decls", "automatic-styles", "body", "office:version");
   }
}
