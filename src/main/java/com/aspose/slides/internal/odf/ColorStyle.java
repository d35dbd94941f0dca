/*
 * Models a colour-style element as three ordered child groups (colour choices, variation entries
 * and at most one extension list) plus a method code and a 32-bit id. The reader constructor fills
 * these through parseContent, which reads the attributes first. It then sends each child, by local
 * name and through the shared names table, into colors, variations or extLst. writeContent walks
 * the same three groups in that fixed order and writes them back, so the index cases in parsing,
 * addColor and writing must stay aligned with the order of names. The private adders reach outside
 * code only through the delegate objects built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Parsed state lives in the fields that resetFields sets; the getters expose it, and writeContent
 * writes it out without changing it.
 */
public class ColorStyle extends ElementBase {
   // indices 0-5: colours, 6: variation, 7: extLst, 8-9: attributes
   private static final NameIndex names =
      new NameIndex(new String[] { "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "variation", "extLst", "meth",
         "id" });
   private ColorStyleVariation.VariationAdder variationAdder;
   private ColorStyleVariation.VariationAppender variationAppender;
   private ExtensionCollection.ExtensionFactory extLstAdder;
   /**
    * Method code as returned by MethodConverter.parse; it stays 0 until a meth attribute is read
    * and is always written back as the meth attribute.
    */
   private int method;
   private ExtensionCollection.ExtensionSetter extLstSetter;
   /**
    * Colour children in document order, each tagged with the element name that later selects its
    * cast in writeContent.
    */
   private List<AnimationChildNode> colors;
   /**
    * Held as a long so the full unsigned 32-bit range fits; 4294967295 (0xFFFFFFFF) means "no id"
    * and suppresses the id attribute on write.
    */
   private long uniqueId;
   /**
    * Variation children, kept apart from colours and always written after them.
    */
   private List<ColorStyleVariation> variations;
   /**
    * Null unless an extLst child was read or added; addExtLst refuses to add a second one.
    */
   private ExtensionList2 extLst;
   /**
    * Wraps addColor so code outside this class can append a colour by element name.
    */
   private AnimationChildNode.NamedValueFactory colorAdder;

   /**
    * Builds an empty instance through init instead of reading XML.
    */
   public ColorStyle() { this.init(); }

   /**
    * Fills the instance from the element the reader is positioned on, through parseElement.
    */
   public ColorStyle(XmlReader reader) { this.parseElement(reader); }

   /**
    * Creates and stores the extension list but throws if one already exists, so this path never
    * gives an element two lists.
    */
   private ExtensionCollection addExtLst() {
      if (this.extLst != null) {
         throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
      } else {
         this.extLst = new ExtensionList2();
         return this.extLst;
      }
   }

   /**
    * Creates an empty colour wrapper for one of the six colour names (indices 0-5), appends it to
    * colors and returns it for the caller to fill; for example "hslClr" is index 2 and gets an
    * HslColor.
    */
   private AnimationChildNode addColor(String s) {
      AnimationChildNode a;
      switch (names.indexOf(s)) {
         case 0:
            a = new AnimationChildNode("scrgbClr", new ScRgbColor());
            break;
         case 1:
            a = new AnimationChildNode("srgbClr", new RgbColor2());
            break;
         case 2:
            a = new AnimationChildNode("hslClr", new HslColor());
            break;
         case 3:
            a = new AnimationChildNode("sysClr", new SysColorData());
            break;
         case 4:
            a = new AnimationChildNode("schemeClr", new SchemeColor());
            break;
         case 5:
            a = new AnimationChildNode("prstClr", new ColorTransforms());
            break;
         default:
            // Names outside 0-5, including "variation" and "extLst", are rejected here because
            // they belong to the other lists.
            throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", s));
      }

      this.colors.addItem(a);
      return a;
   }

   /**
    * The cast expects an ExtensionList2; any other ExtensionCollection fails with a
    * ClassCastException.
    */
   private void setExtLst(ExtensionCollection a) { this.extLst = (ExtensionList2)a; }

   /**
    * Walks every attribute, matching first on the plain local name and then on the name returned
    * by resolveName; only meth and id are stored and every other attribute is ignored.
    */
   private void parseAttributes(XmlReader xmlReader) {
      while (true) {
         if (xmlReader.moveToNextAttribute()) {
            // An attribute named exactly xmlns is a namespace declaration, not data, so it is
            // passed over.
            if ("xmlns".equals(xmlReader.getAttributeName())) {
               continue;
            }

            boolean b = true;
            switch (names.indexOf(xmlReader.getLocalName())) {
               case 8:
                  this.method = MethodConverter.parse(xmlReader.getValue());
                  break;
               case 9:
                  // The mask keeps only the low 32 bits as a non-negative long; for instance an
                  // int result of -1 becomes 4294967295, the same value as the no-id sentinel.
                  this.uniqueId = NameValidator.parseUnsignedInt(xmlReader.getValue()) & 0xffffffffL;
                  break;
               default:
                  b = false;
                  break;
            }

            if (b) {
               continue;
            }

            // Second attempt for attributes whose local name did not match; a name that still does
            // not match moves on to the next attribute.
            switch (names.indexOf(this.resolveName(xmlReader))) {
               case 8:
                  this.method = MethodConverter.parse(xmlReader.getValue());
                  break;
               case 9:
                  this.uniqueId = NameValidator.parseUnsignedInt(xmlReader.getValue()) & 0xffffffffL;
                  break;
               default:
                  continue;
            }

            continue;
         }

         // Moves the reader from the attribute list back to the element itself so parseContent can
         // test isEmptyElement and read the children.
         xmlReader.moveToElement();
         break;
      }

   }

   /**
    * Restores the defaults: method 0, the no-id sentinel and two new empty lists.
    */
   @Override
   protected void resetFields() {
      this.method = 0;
      this.uniqueId = 4294967295L;
      this.colors = new List();
      this.variations = new List();
   }

   @Override
   protected void parseContent(XmlReader xmlReader) {
      // The element's qualified name is kept so the loop can recognise its own closing tag.
      String name = xmlReader.getName();
      this.parseAttributes(xmlReader);
      // A self-closing element has no children and no end tag, so reading further would consume
      // nodes that belong to the parent.
      if (xmlReader.isEmptyElement()) {
         return;
      }

      outer:
      while (true) {
         // set once skip() has already moved the reader on
         boolean b = false;
         // Reads the next node unless skip has already advanced the reader, and stops at end of
         // input or at the end tag whose name equals the one saved above.
         while ((b || xmlReader.read())
               && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(xmlReader.getName(), name))) {
            // Text, whitespace, comments and end tags with other names go back to the outer loop,
            // which clears the skip marker and reads again.
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
               continue outer;
            }

            AnimationChildNode child;
            switch (names.indexOf(xmlReader.getLocalName())) {
               case 0:
                  child = new AnimationChildNode("scrgbClr", new ScRgbColor(xmlReader));
                  break;
               case 1:
                  child = new AnimationChildNode("srgbClr", new RgbColor2(xmlReader));
                  break;
               case 2:
                  child = new AnimationChildNode("hslClr", new HslColor(xmlReader));
                  break;
               case 3:
                  child = new AnimationChildNode("sysClr", new SysColorData(xmlReader));
                  break;
               case 4:
                  child = new AnimationChildNode("schemeClr", new SchemeColor(xmlReader));
                  break;
               case 5:
                  child = new AnimationChildNode("prstClr", new ColorTransforms(xmlReader));
                  break;
               case 6:
                  // Each variation child is parsed by its own reader constructor and appended in
                  // document order.
                  ColorStyleVariation variation = new ColorStyleVariation(xmlReader);
                  this.variations.addItem(variation);
                  continue outer;
               case 7:
                  // The extension list is built straight from the reader and stored in extLst.
                  this.extLst = new ExtensionList2(xmlReader);
                  continue outer;
               default:
                  // An unknown child is skipped whole, which leaves the reader on the node after
                  // it; that is why the inner loop goes on without calling read.
                  xmlReader.skip();
                  b = true;
                  continue;
            }

            // Only the colour cases get this far, because the variation and extLst cases return to
            // the outer loop before it.
            this.colors.addItem(child);
            continue outer;
         }

         return;
      }
   }

   @Override
   public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
      // The element always opens with the cs prefix and its namespace, whatever prefix is passed
      // in.
      writer.writeStartElement("cs", elementName, "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
      // Declares the a prefix here only when the writer has no prefix for that namespace, so the
      // colour children below can be written as a: elements.
      if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null) {
         writer.writeQualifiedAttribute("xmlns", "a", (String)null, "http://schemas.openxmlformats.org/drawingml/2006/main");
      }

      writer.writeUriAttribute("meth", MethodConverter.format(this.method));
      long id = this.uniqueId;
      // Compares the low 32 bits with the sentinel, so an element fresh from resetFields writes no
      // id attribute.
      if ((id & 0xffffffffL) != 4294967295L) {
         writer.writeUriAttribute("id", NameValidator.formatUnsignedInt(id));
      }

      List.Enumerator<AnimationChildNode> enumerator = this.colors.iterator();

      try {
         while (enumerator.hasNext()) {
            AnimationChildNode child = enumerator.next();
            // The stored name picks the concrete type for the cast; a name outside indices 0-5
            // matches no case and writes nothing.
            switch (names.indexOf(child.getName())) {
               case 0:
                  ((ScRgbColor)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 1:
                  ((RgbColor2)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 2:
                  ((HslColor)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 3:
                  ((SysColorData)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 4:
                  ((SchemeColor)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 5:
                  ((ColorTransforms)child.getValue()).writeContent("a", writer, child.getName());
            }
         }
      } finally {
         // Runs even when a child write throws, and disposes the enumerator only if it supports
         // disposal.
         if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
            enumerator.dispose();
         }

      }

      // Variations follow all colours and come before extLst, whatever order they had in the
      // input.
      List.Enumerator<ColorStyleVariation> variationEnumerator = this.variations.iterator();

      try {
         while (variationEnumerator.hasNext()) {
            ColorStyleVariation a = variationEnumerator.next();
            a.writeContent("cs", writer, "variation");
         }
      } finally {
         if (TypeHelper.isInstance(variationEnumerator, IDisposable.class)) {
            variationEnumerator.dispose();
         }

      }

      // The extension list is optional and written last, only when present.
      if (this.extLst != null) {
         this.extLst.writeContent("cs", writer, "extLst");
      }

      writer.writeEndElement();
   }

   @Override
   protected void onConstructed() {
   }

   @Override
   protected void initDelegates() {
      // Each delegate pairs a call into this instance with a fixed identifier string that
      // getDelegateId returns.
      this.colorAdder = new AnimationChildNode.NamedValueFactory() {
         @Override
         public AnimationChildNode create(String s) { return ColorStyle.this.addColor(s); }

         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddColorInternal(System.String)";
         }
      };
      // The two variation delegates carry only an identifier and call nothing in this class.
      this.variationAdder = new ColorStyleVariation.VariationAdder() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddVariationInternal()";
         }
      };
      this.variationAppender = new ColorStyleVariation.VariationAppender() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AppendVariationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleVariationElementData)";
         }
      };
      this.extLstAdder = new ExtensionCollection.ExtensionFactory() {
         @Override
         public ExtensionCollection create() { return ColorStyle.this.addExtLst(); }

         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddExtLstInternal()";
         }
      };
      this.extLstSetter = new ExtensionCollection.ExtensionSetter() {
         @Override
         public void setExtension(ExtensionCollection a) { ColorStyle.this.setExtLst(a); }

         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
         }
      };
   }

   /**
    * Returns the code stored from the meth attribute, or 0 when none was read.
    */
   public final int getMethod() { return this.method; }

   /**
    * Returns the colour children in the order they were read or added.
    */
   public final AnimationChildNode[] getColors() { return this.colors.toArray(new AnimationChildNode[0]); }

   public final ColorStyleVariation[] getVariations() {
      return this.variations.toArray(new ColorStyleVariation[0]);
   }
}
