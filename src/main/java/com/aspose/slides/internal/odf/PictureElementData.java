/*
 * Reads and writes an element with up to three children: a movie reference, a control reference
 * and one element of any other name. parseContent sends each child to the constructor of its type,
 * which parses it from the shared reader, and writeContent writes back whichever children are set.
 * initDelegates builds six delegate objects, each of which reports a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PictureElementData extends ElementBase {
   /**
    * Index 0 is movie and index 1 is control; any other local name reaches the default branch of
    * the switch in parseContent.
    */
   private static final NameIndex movieControlNames = new NameIndex("movie", "control");
   private RelationshipIdData.SetRelIdDelegate setMovieDelegate;
   private PictureReference.AddControlDelegate addControlDelegate;
   private PictureReference.SetControlDelegate setControlDelegate;
   /**
    * Holds a child whose name is neither movie nor control.
    */
   private ChildElement anyElement;
   private PictureReference control;
   private RelationshipIdData movie;
   private AnyElement.AnyElementAdder addAnyElementDelegate;
   private ChildElement.ChildNode setAnyElementDelegate;
   private RelationshipIdData.AddRelIdDelegate addMovieDelegate;

   public PictureElementData() {
      this.init();
   }

   public PictureElementData(XmlReader reader) {
      this.parseElement(reader);
   }

   /**
    * The element has no attributes to read, so the reader stays on the element node.
    */
   private void readAttributes(XmlReader reader) {
   }

   @Override
   protected void resetFields() {
   }

   @Override
   protected void onConstructed() {
   }

   @Override
   protected void parseContent(XmlReader reader) {
      String elementName = reader.getLocalName();
      this.readAttributes(reader);
      if (!reader.isEmptyElement()) {
         // This loop keeps no skip flag because no child is skipped: each is handed to a
         // constructor that parses it from the same reader, and read is called again before the
         // next node is checked.
         while(reader.read() && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
            if (reader.getNodeType() == XmlNodeKind.Element) {
               switch(movieControlNames.indexOf(reader.getLocalName())) {
               // When a child name repeats, the later child replaces the earlier one, so at most
               // one movie, one control and one other child are kept.
               case 0:
                  this.movie = new RelationshipIdData(reader);
                  break;
               case 1:
                  this.control = new PictureReference(reader);
                  break;
               default:
                  this.anyElement = new ChildElement(reader);
               }
            }
         }
      }

   }

   @Override
   protected void initDelegates() {
      // Each delegate only overrides getDelegateId to return its identifier; nothing else is set
      // on it in this method.
      this.addAnyElementDelegate = new AnyElement.AnyElementAdder() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.AddAnyElementInternal()";
         }
      };
      this.setAnyElementDelegate = new ChildElement.ChildNode() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.SetAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
         }
      };
      this.addMovieDelegate = new RelationshipIdData.AddRelIdDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.AddMovieInternal()";
         }
      };
      this.setMovieDelegate = new RelationshipIdData.SetRelIdDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.SetMovieInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RelElementData)";
         }
      };
      this.addControlDelegate = new PictureReference.AddControlDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.AddControlInternal()";
         }
      };
      this.setControlDelegate = new PictureReference.SetControlDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_PictureElementData.SetControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ControlElementData)";
         }
      };
   }

   @Override
   public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, (String)null);
      // Children are written in a fixed order, whatever their order in the input: the other child
      // first, then movie, then control. The other child is passed an empty prefix and an empty
      // name.
      if (this.anyElement != null) {
         this.anyElement.writeContent("", writer, "");
      }

      if (this.movie != null) {
         this.movie.writeContent("w", writer, "movie");
      }

      if (this.control != null) {
         this.control.writeContent("w", writer, "control");
      }

      writer.writeEndElement();
   }
}
