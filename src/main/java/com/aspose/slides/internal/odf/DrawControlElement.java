/*
 * Reads and writes an ODF draw control element as XML, keeping its attributes as raw strings or
 * numbers plus its title, description and glue points. Reading starts in parseContent, which first
 * copies attributes through parseAttributes and then walks the child elements until the matching
 * end tag. resetFields sets the unset markers that writeContent later checks, so an attribute that
 * was never read is also never written. Writing emits the attributes in a fixed order and then the
 * title, description and glue-point children, all through the same relationship writer.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;


/**
 * All fields are set either by parsing a reader or through the base class's reset step; null
 * strings and the sentinel numbers mean the attribute was absent.
 */
public class DrawControlElement extends ElementBase {
  private String controlRef;
  private String x;
  private String y;
  private String width;
  private String height;
  /**
   * Holds an unsigned 32-bit value in a long, and 4294967295 marks it as unset.
   */
  private long zIndex;
  private String id;
  private String layer;
  private String drawStyleName;
  private String classNames;
  private String presentationStyleName;
  private String presentationClassNames;
  private String transform;
  private String name;
  private String endCellAddress;
  private String endX;
  private String endY;
  /**
   * Tri-state flag: -1 is unset, 1 is written as true, and any other value is written as false.
   */
  private byte tableBackground;
  private int anchorType;
  private long anchorPageNumber;
  private String textStyleName;
  private String captionId;
  private String title;
  private String desc;
  private List<GluePoint> gluePoints;
  /**
   * Entries 0 to 2 are child element local names used by parseContent, and entries 3 to 24 are
   * attribute names matched by parseAttributes, so the switch case numbers depend on this exact
   * order.
   */
  private final static NameIndex attributeNames = new NameIndex(new String[] {"title", "desc", "glue-point", "draw:control", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id"});

  public DrawControlElement() {
    // The no-argument path initializes through the inherited init, while the reader constructor
    // fills the fields by parsing.
    init();
  }

  public DrawControlElement(XmlReader reader) {
    parseElement(reader);
  }

  /**
   * Each attribute is matched by local name first; a prefixed entry such as draw:control does not
   * equal the local name "control", so such attributes reach the second switch, which looks up the
   * resolved name.
   */
  private void parseAttributes(XmlReader reader) {          
    while (reader.moveToNextAttribute()) {
      // Namespace declarations are skipped so that they are never matched against the table.
      if ("xmlns".equals(reader.getName())) {
        continue;
      }
      
      boolean handled = true;
      // Indexes 0 to 2 and unknown names fall into default, because title, desc and glue-point are
      // children, not attributes.
      switch (attributeNames.indexOf(reader.getLocalName())) {
        case 3:
          controlRef = reader.getValue();
          break;
        case 4:
          x = reader.getValue();
          break;
        case 5:
          y = reader.getValue();
          break;
        case 6:
          width = reader.getValue();
          break;
        case 7:
          height = reader.getValue();
          break;
        case 8:
          // Masking turns the parsed 32-bit result into its unsigned value; for example an int of
          // -1 becomes 4294967295, which equals the unset marker, so that z-index is not written
          // back.
          zIndex = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
          break;
        case 9:
          id = reader.getValue();
          break;
        case 10:
          layer = reader.getValue();
          break;
        case 11:
          drawStyleName = reader.getValue();
          break;
        case 12:
          classNames = reader.getValue();
          break;
        case 13:
          presentationStyleName = reader.getValue();
          break;
        case 14:
          presentationClassNames = reader.getValue();
          break;
        case 15:
          transform = reader.getValue();
          break;
        case 16:
          name = reader.getValue();
          break;
        case 17:
          endCellAddress = reader.getValue();
          break;
        case 18:
          endX = reader.getValue();
          break;
        case 19:
          endY = reader.getValue();
          break;
        case 20:
          tableBackground = parseBoolean(reader.getValue());
          break;
        case 21:
          anchorType = AnchorType2.parse(reader.getValue());
          break;
        case 22:
          anchorPageNumber = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
          break;
        case 23:
          textStyleName = reader.getValue();
          break;
        case 24:
          captionId = reader.getValue();
          break;
        default:
          handled = false;
          break;
      }
      // Fall back to the resolved (prefixed) attribute name
      if (!handled) {
        // Names that still do not match are ignored without error, because this switch has no
        // default.
        switch (attributeNames.indexOf(resolveName(reader))) {
          case 3:
            controlRef = reader.getValue();
            break;
          case 4:
            x = reader.getValue();
            break;
          case 5:
            y = reader.getValue();
            break;
          case 6:
            width = reader.getValue();
            break;
          case 7:
            height = reader.getValue();
            break;
          case 8:
            zIndex = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
            break;
          case 9:
            id = reader.getValue();
            break;
          case 10:
            layer = reader.getValue();
            break;
          case 11:
            drawStyleName = reader.getValue();
            break;
          case 12:
            classNames = reader.getValue();
            break;
          case 13:
            presentationStyleName = reader.getValue();
            break;
          case 14:
            presentationClassNames = reader.getValue();
            break;
          case 15:
            transform = reader.getValue();
            break;
          case 16:
            name = reader.getValue();
            break;
          case 17:
            endCellAddress = reader.getValue();
            break;
          case 18:
            endX = reader.getValue();
            break;
          case 19:
            endY = reader.getValue();
            break;
          case 20:
            tableBackground = parseBoolean(reader.getValue());
            break;
          case 21:
            anchorType = AnchorType2.parse(reader.getValue());
            break;
          case 22:
            anchorPageNumber = XmlConvert.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
            break;
          case 23:
            textStyleName = reader.getValue();
            break;
          case 24:
            captionId = reader.getValue();
            break;
        }
      }
    }
   
    // Returns the reader from the last attribute to the element itself, so that parseContent's
    // isEmptyElement check and its later advance start from the element node.
    reader.moveToElement();
  }

  @Override
  protected void resetFields() {
    // These sentinels match the checks in writeContent: 4294967295 for the two unsigned numbers,
    // -1 for the flag and 0 for the anchor type.
    zIndex = 4294967295L;
    tableBackground = -1;
    anchorType = 0;
    anchorPageNumber = 4294967295L;
    // A fresh list is created on each reset so that glue points from an earlier parse are not
    // carried over.
    gluePoints = new List<GluePoint>();
  }

  @Override
  protected void parseContent(XmlReader reader) {
    // The full name is captured before attributes are read, and the loop uses it to stop only at
    // this element's own end tag.
    String elementName = reader.getFullName();
    parseAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }
            
    // After skipping an unknown element the reader already stands on the next node
    boolean skipFirstAdvance = false;
    // When skipFirstAdvance is set, the reader is not advanced again, so the node that skipNode
    // left it on is examined rather than passed over; otherwise advance must succeed for the loop
    // to continue.
    while ((skipFirstAdvance && !reader.isEof() || reader.advance()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getFullName(), elementName))) {
      skipFirstAdvance = false;
      // Text, whitespace and the end tags of children are passed over; only start elements are
      // dispatched.
      if (reader.getNodeType() != XmlNodeKind.Element) {
        continue;
      }
                
      switch (attributeNames.indexOf(reader.getLocalName())) {
        case 0:
          // readText gives the first text run, and a non-empty title may hold several runs, so the
          // loop concatenates each further run until an end element is reached.
          title = reader.readText();
          if (reader.isEmptyElement()) {
            break;
          }
          while (reader.getNodeType() != XmlNodeKind.EndElement) {
            reader.advance();
            title = StringUtil.concat(title, reader.readText());
          }
          break;
        case 1:
          desc = reader.readText();
          if (reader.isEmptyElement()) {
            break;
          }
          while (reader.getNodeType() != XmlNodeKind.EndElement) {
            reader.advance();
            desc = StringUtil.concat(desc, reader.readText());
          }
          break;
        case 2:
          // The glue point reads its own subtree from the reader, and the points are kept in
          // document order for writing.
          GluePoint glue_point = new GluePoint(reader);
          gluePoints.addItem(glue_point);
          break;
        default:
          // Unknown children are skipped whole, which leaves the reader already past them, hence
          // the flag.
          reader.skipNode();
          skipFirstAdvance = true;
          break;
      }
    }
  }

  @Override
  public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
    // Attributes must all be written before any child node, so the title, desc and glue points
    // come last.
    writer.writeStartElement(prefix, name, null);
    
    // This attribute is written without a null check, unlike every attribute after it.
    writer.writeUriAttribute("draw:control", controlRef);
    
    if (x != null) {
      writer.writeUriAttribute("svg:x", x);
    }
    
    if (y != null) {
      writer.writeUriAttribute("svg:y", y);
    }
    
    if (width != null) {
      writer.writeUriAttribute("svg:width", width);
    }
    
    if (height != null) {
      writer.writeUriAttribute("svg:height", height);
    }
    
    // The mask mirrors the one used when parsing, and the value is written only when it differs
    // from the unset marker.
    if ((zIndex & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
      writer.writeUriAttribute("draw:z-index", XmlConvert.formatUnsigned(zIndex));
    }
    
    if (id != null) {
      writer.writeUriAttribute("draw:id", id);
    }
    
    if (layer != null) {
      writer.writeUriAttribute("draw:layer", layer);
    }
    
    if (drawStyleName != null) {
      writer.writeUriAttribute("draw:style-name", drawStyleName);
    }
    
    if (classNames != null) {
      writer.writeUriAttribute("draw:class-names", classNames);
    }
    
    if (presentationStyleName != null) {
      writer.writeUriAttribute("presentation:style-name", presentationStyleName);
    }
    
    if (presentationClassNames != null) {
      writer.writeUriAttribute("presentation:class-names", presentationClassNames);
    }
    
    if (transform != null) {
      writer.writeUriAttribute("draw:transform", transform);
    }
    
    if (this.name != null) {
      writer.writeUriAttribute("draw:name", this.name);
    }
    
    if (endCellAddress != null) {
      writer.writeUriAttribute("table:end-cell-address", endCellAddress);
    }
    
    if (endX != null) {
      writer.writeUriAttribute("table:end-x", endX);
    }
    
    if (endY != null) {
      writer.writeUriAttribute("table:end-y", endY);
    }
    
    if (tableBackground != -1) {
      writer.writeUriAttribute("table:table-background", (tableBackground == 1 ? "true" : "false"));
    }
    
    // An anchor type of 0, the reset value, means the attribute is left out.
    if (anchorType != 0) {
      writer.writeUriAttribute("text:anchor-type", AnchorType2.format(anchorType));
    }
    
    if ((anchorPageNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL) {
      writer.writeUriAttribute("text:anchor-page-number", XmlConvert.formatUnsigned(anchorPageNumber));
    }
    
    if (textStyleName != null) {
      writer.writeUriAttribute("draw:text-style-name", textStyleName);
    }
    
    if (captionId != null) {
      writer.writeUriAttribute("draw:caption-id", captionId);
    }
    
    if (title != null) {
      // Title and description are written as svg-prefixed text children, whatever prefix they were
      // read with.
      writeTextNode("svg", writer, "title", title, false);
    }
    
    if (desc != null) {
      writeTextNode("svg", writer, "desc", desc, false);
    }
    
    // The enumerator is disposed in finally when it is disposable, so it is released even if
    // writing a glue point throws.
    List.Enumerator<GluePoint> enumerator = gluePoints.iterator();
    try {
      while (enumerator.hasNext()) {
        GluePoint item = enumerator.next();
        item.writeContent("draw", writer, "glue-point");
      }
    } finally {
      if (TypeHelper.instanceOf(enumerator, IDisposable.class)) {
        enumerator.dispose();
      }
    }
    writer.writeEndElement();
  }

  @Override
  protected void onConstructed() {
  }

  private GluePoint.AddGluePointDelegate addGluePointDelegate;
  private GluePoint.AppendGluePointDelegate appendGluePointDelegate;
  @Override
  protected void initDelegates() {
    // Each delegate only supplies a fixed identifier string through getDelegateId; both are stored
    // in fields and are not called anywhere in this class.
    this.addGluePointDelegate = new GluePoint.AddGluePointDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ControlElementData.AddGluePointInternal()";
      }
    }
    ;
     
    this.appendGluePointDelegate = new GluePoint.AppendGluePointDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ControlElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
      }
    }
    ;
  }
  
  
}
