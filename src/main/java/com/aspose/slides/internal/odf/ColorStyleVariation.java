/*
 * Holds one variation entry as an ordered list of colour transform children, each stored as a
 * named node that wraps a value object. Reading goes through parseContent, which maps each child's
 * local name to an index in modifierNames and builds the matching value type from the reader.
 * addTransform does the same with an empty value, and writeContent maps the stored name back to a
 * type for the cast. The three switches share the index order of modifierNames, so adding or
 * reordering a name means changing all three. Attributes on the element are not read, and the
 * element holds no other state.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Used as the variation child of ColorStyle, which parses it and writes it with the cs prefix; the
 * nested delegate types are declared here for ColorStyle to use.
 */
public class ColorStyleVariation extends ElementBase {
   /**
    * Every switch below depends on this index order: 0-1 tint and shade, 2-4 comp, inv and gray,
    * 5-7 alpha, 8-10 hue, 11-13 sat, 14-16 lum, 17-25 red, green and blue, 26-27 gamma and
    * invGamma.
    */
   private static final NameIndex modifierNames =
      new NameIndex(new String[] { "tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat",
         "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff",
         "blueMod", "gamma", "invGamma" });
   /**
    * Transforms in document order; writeContent walks the list as stored, so that order carries
    * into the output.
    */
   private List<AnimationChildNode> transforms;
   /**
    * Lets code outside this class append an empty transform by name through addTransform.
    */
   private AnimationChildNode.NamedValueFactory transformAdder;

   /**
    * Builds an empty instance through init instead of reading XML.
    */
   public ColorStyleVariation() { this.init(); }

   /**
    * Fills the instance from the variation element the reader is positioned on, through
    * parseElement.
    */
   public ColorStyleVariation(XmlReader reader) { this.parseElement(reader); }

   /**
    * Builds an empty value of the type fixed for the name, appends it and returns the node; for
    * example "satMod" is index 13 and gets a PercentageElement, while "hueOff" is index 9 and gets
    * a MinutesAnimation.
    */
   private AnimationChildNode addTransform(String s) {
      AnimationChildNode a;
      switch (modifierNames.indexOf(s)) {
         case 0:
            a = new AnimationChildNode("tint", new PercentageElement());
            break;
         case 1:
            a = new AnimationChildNode("shade", new PercentageElement());
            break;
         case 2:
            // comp, inv and gray each get their own value type instead of PercentageElement.
            a = new AnimationChildNode("comp", new EmptyElement4());
            break;
         case 3:
            a = new AnimationChildNode("inv", new SkippedElementAlt());
            break;
         case 4:
            a = new AnimationChildNode("gray", new IgnoredElementTwo());
            break;
         case 5:
            a = new AnimationChildNode("alpha", new PercentageElement());
            break;
         case 6:
            a = new AnimationChildNode("alphaOff", new PercentageElement());
            break;
         case 7:
            a = new AnimationChildNode("alphaMod", new PercentageElement());
            break;
         case 8:
            // hue and hueOff take a MinutesAnimation value, but hueMod at index 10 goes back to
            // PercentageElement, so the hue group is not uniform.
            a = new AnimationChildNode("hue", new MinutesAnimation());
            break;
         case 9:
            a = new AnimationChildNode("hueOff", new MinutesAnimation());
            break;
         case 10:
            a = new AnimationChildNode("hueMod", new PercentageElement());
            break;
         case 11:
            a = new AnimationChildNode("sat", new PercentageElement());
            break;
         case 12:
            a = new AnimationChildNode("satOff", new PercentageElement());
            break;
         case 13:
            a = new AnimationChildNode("satMod", new PercentageElement());
            break;
         case 14:
            a = new AnimationChildNode("lum", new PercentageElement());
            break;
         case 15:
            a = new AnimationChildNode("lumOff", new PercentageElement());
            break;
         case 16:
            a = new AnimationChildNode("lumMod", new PercentageElement());
            break;
         case 17:
            a = new AnimationChildNode("red", new PercentageElement());
            break;
         case 18:
            a = new AnimationChildNode("redOff", new PercentageElement());
            break;
         case 19:
            a = new AnimationChildNode("redMod", new PercentageElement());
            break;
         case 20:
            a = new AnimationChildNode("green", new PercentageElement());
            break;
         case 21:
            a = new AnimationChildNode("greenOff", new PercentageElement());
            break;
         case 22:
            a = new AnimationChildNode("greenMod", new PercentageElement());
            break;
         case 23:
            a = new AnimationChildNode("blue", new PercentageElement());
            break;
         case 24:
            a = new AnimationChildNode("blueOff", new PercentageElement());
            break;
         case 25:
            a = new AnimationChildNode("blueMod", new PercentageElement());
            break;
         case 26:
            // gamma and invGamma also get value types that differ from each other.
            a = new AnimationChildNode("gamma", new SkipElement());
            break;
         case 27:
            a = new AnimationChildNode("invGamma", new SkippedElement());
            break;
         default:
            // Any name outside the 28 entries throws here, while parsing just skips unknown
            // children.
            throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", s));
      }

      // The node is stored before it is returned, so the caller fills a value that transforms
      // already holds.
      this.transforms.addItem(a);
      return a;
   }

   /**
    * Empty: the element's attributes are neither read nor kept, and writeContent emits none.
    */
   private void parseAttributes(XmlReader xmlReader) {
   }

   @Override
   protected void resetFields() {
      // Only the transform list needs a default; a new empty list replaces any earlier content.
      this.transforms = new List();
   }

   @Override
   protected void parseContent(XmlReader xmlReader) {
      // Saved so the loop can stop at this element's own end tag.
      String name = xmlReader.getName();
      this.parseAttributes(xmlReader);
      // A self-closing variation has no transforms and no end tag to wait for.
      if (xmlReader.isEmptyElement()) {
         return;
      }

      outer:
      while (true) {
         // set once skip() has already moved the reader on
         boolean b = false;
         // Advances unless skip already did, and ends at end of input or at the end tag with the
         // saved name.
         while ((b || xmlReader.read())
               && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(xmlReader.getName(), name))) {
            // Any non-element node goes back to the outer loop, which resets the skip marker
            // before the next read.
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
               continue outer;
            }

            AnimationChildNode child;
            // Each case hands the reader, positioned on the child's start tag, to the reader
            // constructor of that value type.
            switch (modifierNames.indexOf(xmlReader.getLocalName())) {
               case 0:
                  child = new AnimationChildNode("tint", new PercentageElement(xmlReader));
                  break;
               case 1:
                  child = new AnimationChildNode("shade", new PercentageElement(xmlReader));
                  break;
               case 2:
                  child = new AnimationChildNode("comp", new EmptyElement4(xmlReader));
                  break;
               case 3:
                  child = new AnimationChildNode("inv", new SkippedElementAlt(xmlReader));
                  break;
               case 4:
                  child = new AnimationChildNode("gray", new IgnoredElementTwo(xmlReader));
                  break;
               case 5:
                  child = new AnimationChildNode("alpha", new PercentageElement(xmlReader));
                  break;
               case 6:
                  child = new AnimationChildNode("alphaOff", new PercentageElement(xmlReader));
                  break;
               case 7:
                  child = new AnimationChildNode("alphaMod", new PercentageElement(xmlReader));
                  break;
               case 8:
                  // hue and hueOff read MinutesAnimation values; every other numeric modifier
                  // reads a PercentageElement.
                  child = new AnimationChildNode("hue", new MinutesAnimation(xmlReader));
                  break;
               case 9:
                  child = new AnimationChildNode("hueOff", new MinutesAnimation(xmlReader));
                  break;
               case 10:
                  child = new AnimationChildNode("hueMod", new PercentageElement(xmlReader));
                  break;
               case 11:
                  child = new AnimationChildNode("sat", new PercentageElement(xmlReader));
                  break;
               case 12:
                  child = new AnimationChildNode("satOff", new PercentageElement(xmlReader));
                  break;
               case 13:
                  child = new AnimationChildNode("satMod", new PercentageElement(xmlReader));
                  break;
               case 14:
                  child = new AnimationChildNode("lum", new PercentageElement(xmlReader));
                  break;
               case 15:
                  child = new AnimationChildNode("lumOff", new PercentageElement(xmlReader));
                  break;
               case 16:
                  child = new AnimationChildNode("lumMod", new PercentageElement(xmlReader));
                  break;
               case 17:
                  child = new AnimationChildNode("red", new PercentageElement(xmlReader));
                  break;
               case 18:
                  child = new AnimationChildNode("redOff", new PercentageElement(xmlReader));
                  break;
               case 19:
                  child = new AnimationChildNode("redMod", new PercentageElement(xmlReader));
                  break;
               case 20:
                  child = new AnimationChildNode("green", new PercentageElement(xmlReader));
                  break;
               case 21:
                  child = new AnimationChildNode("greenOff", new PercentageElement(xmlReader));
                  break;
               case 22:
                  child = new AnimationChildNode("greenMod", new PercentageElement(xmlReader));
                  break;
               case 23:
                  child = new AnimationChildNode("blue", new PercentageElement(xmlReader));
                  break;
               case 24:
                  child = new AnimationChildNode("blueOff", new PercentageElement(xmlReader));
                  break;
               case 25:
                  child = new AnimationChildNode("blueMod", new PercentageElement(xmlReader));
                  break;
               case 26:
                  child = new AnimationChildNode("gamma", new SkipElement(xmlReader));
                  break;
               case 27:
                  child = new AnimationChildNode("invGamma", new SkippedElement(xmlReader));
                  break;
               default:
                  // An unrecognised child is skipped whole, which leaves the reader on the next
                  // node, so read is not called again.
                  xmlReader.skip();
                  b = true;
                  continue;
            }

            // Only the 28 known names reach this point, each appended in document order.
            this.transforms.addItem(child);
            continue outer;
         }

         // Reached when input runs out or the matching end tag is found.
         return;
      }
   }

   @Override
   public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
      // No namespace is passed, so the element uses the prefix the caller supplies; ColorStyle
      // passes cs from inside its own element, which it opens with the cs namespace.
      writer.writeStartElement(prefix, elementName, null);
      // The enumerator is released in the finally block below.
      List.Enumerator<AnimationChildNode> enumerator = this.transforms.iterator();

      try {
         while (enumerator.hasNext()) {
            AnimationChildNode child = enumerator.next();
            // The stored name chooses the cast, and each child is written with the a prefix under
            // its own name; for example a node named "lumMod" is index 16, is cast to
            // PercentageElement and is written as a:lumMod.
            switch (modifierNames.indexOf(child.getName())) {
               case 0:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 1:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 2:
                  ((EmptyElement4)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 3:
                  ((SkippedElementAlt)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 4:
                  ((IgnoredElementTwo)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 5:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 6:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 7:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 8:
                  ((MinutesAnimation)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 9:
                  ((MinutesAnimation)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 10:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 11:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 12:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 13:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 14:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 15:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 16:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 17:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 18:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 19:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 20:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 21:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 22:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 23:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 24:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 25:
                  ((PercentageElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 26:
                  ((SkipElement)child.getValue()).writeContent("a", writer, child.getName());
                  break;
               case 27:
                  ((SkippedElement)child.getValue()).writeContent("a", writer, child.getName());
            }
         }
      } finally {
         // Disposes the enumerator even when a child write throws, and only if it supports
         // disposal.
         if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
            enumerator.dispose();
         }

      }

      // Closes the element after all transforms, so an empty list still produces an empty element.
      writer.writeEndElement();
   }

   @Override
   protected void onConstructed() {
   }

   @Override
   protected void initDelegates() {
      // Pairs addTransform with a fixed identifier string that getDelegateId returns.
      this.transformAdder = new AnimationChildNode.NamedValueFactory() {
         @Override
         public AnimationChildNode create(String s) { return ColorStyleVariation.this.addTransform(s); }

         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleVariationElementData.AddColorTransformInternal(System.String)";
         }
      };
   }

   /**
    * Returns the transforms in the order they were read or added.
    */
   public final AnimationChildNode[] getTransforms() {
      return this.transforms.toArray(new AnimationChildNode[0]);
   }

   /**
    * Empty delegate type; the instance ColorStyle builds overrides only getDelegateId.
    */
   public abstract static class VariationAdder extends Delegate {
   }

   /**
    * Empty delegate type; the instance ColorStyle builds overrides only getDelegateId.
    */
   public abstract static class VariationAppender extends Delegate {
   }
}
