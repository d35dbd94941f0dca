/*
 * Models one level of string points: a ptCount attribute, an optional name attribute and a list of
 * pt children, each held as a StringValue2. readAttributes fills ptCount and name, parseContent
 * appends one StringValue2 per pt child, and writeContent writes ptCount, then name when present,
 * then the points in order. ptCount is stored on its own and is never derived from the list
 * length, so the two can differ. The points list made in resetFields is shared by parsing,
 * addPoint and getPoints.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StringLevel extends ElementBase {
    
    /**
     * Position 0 (pt) is a child element name; positions 1 (ptCount) and 2 (name) are attribute
     * names.
     */
    private static final com.aspose.slides.internal.util.NameIndex
    	attributeNames = new com.aspose.slides.internal.util.NameIndex("pt",
                                                      "ptCount", "name");
    /**
     * An unsigned 32-bit count held in a long. On a new instance it stays 0 when the attribute is
     * absent.
     */
    private long ptCount;
    private List<StringValue2> points;
    private String name;
    private StringValue2.AddValueDelegate addPtDelegate;
    private StringValue2.AppendValueDelegate appendPtDelegate;
    
    public StringLevel() {
        init();
    }
    
    public StringLevel(XmlReader reader) {
        parseElement(reader);
    }
    
    /**
     * Appends an empty point and returns it; the pt add delegate routes here.
     */
    private StringValue2 addPoint() {
        StringValue2 retVal = new StringValue2();
        points.addItem(retVal);
        return retVal;
    }
    
    private void readAttributes(XmlReader reader) {
        boolean parsed;
        for (; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            parsed = false;
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    parsed = true;
                    // Masked to the low 32 bits, so the count lies in 0..4294967295.
                    ptCount =
                      com.aspose.slides.ms.System.Xml.NameValidator.
                          parseUInt32(
                              reader.
                                  getValue())
                          &
                          4294967295L;
                    break;
                case 2:
                    parsed = true;
                    name = reader.getValue();
                    break;
                }
            // Fallback: an attribute not matched by its qualified name is tried again under the
            // name resolveName returns, with the same handling.
            if (!parsed) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 1:
                        ptCount =
                          com.aspose.slides.ms.System.Xml.NameValidator.
                              parseUInt32(
                                  reader.
                                      getValue())
                              &
                              4294967295L;
                        break;
                    case 2:
                        name = reader.getValue();
                        break;
                    }
            }
        }
        // Moves back from the last attribute to the element, which the empty-element check in
        // parseContent needs.
        reader.moveToElement();
    }
    
    @Override
    protected void resetFields() {
        // Gives each instance an empty points list, which parsing and addPoint append to.
        points = new List<StringValue2>();
    }
    
    /**
     * Sets the count that will be written, without touching the points list.
     */
    public final void setPtCount(long value) { ptCount = value; }
    
    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // Node type 1 starts an element, 15 ends one; after a skip the reader
        // already stands on the next node, so it is not read again.
        while ((skipped && !reader.isEOF() || reader.read())
               && (reader.getNodeType() != XmlNodeKind.EndElement
                   || !StringExtensions.areEqual(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            boolean parsed = false;
            // Only pt children (index 0) are parsed here. A child element named ptCount or name
            // falls through and is skipped.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    parsed = true;
                    {
                        StringValue2 item = new StringValue2(reader);
                        points.addItem(item);
                    }
                    break;
                }
            if (!parsed) {
                reader.skip();
                skipped = true;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer,
                             String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // ptCount is always written, even when it is 0, while name is written only when set.
        writer.writeUriAttribute("ptCount",
                                    com.aspose.slides.ms.System.Xml.NameValidator.
                                        formatUInt32(
                                            ptCount));
        if (name != null)
            writer.writeUriAttribute("name", name);
        for (StringValue2 item : points)
            item.writeContent("cx", writer, "pt");
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed() { }
    
    @Override
    protected void initDelegates() {
        addPtDelegate = new StringValue2.AddValueDelegate() {
                            @Override
                            public String
                              getDelegateId() {
                                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringLevelElementData.AddPtInternal()";
                            }
                            
                            @Override
                            public StringValue2 invoke() { return addPoint(); }
                        };
        appendPtDelegate = new StringValue2.AppendValueDelegate() {
                               @Override
                               public String
                                 getDelegateId() {
                                   return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringLevelElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_StringValueElementData)";
                               }
                           };
    }
    
    public final StringValue2.AddValueDelegate getAddPtDelegate() {
        return addPtDelegate;
    }
    
    public final long getPtCount() { return ptCount; }
    
    public final StringValue2[] getPoints() {
        return points.toArray(new StringValue2[0]);
    }
    
    /**
     * Callback type whose invoke creates and returns a StringLevel. StringDimension's lvl delegate
     * implements it by calling its own addLevel.
     */
    public abstract static class AddPtDelegate extends Delegate {
        
        public abstract StringLevel invoke();
        
    }
    
    public abstract static class AppendPtDelegate extends Delegate {  }
    
}
