/*
 * Reads and writes an element whose children form an ordered list of cut-off entries. Each entry
 * is an "insertion-cut-off" or a "movement-cut-off" paired with a position element. parseContent
 * walks the children of the current reader element, parses one TableIdPositionElement or
 * TablePositionElement for each recognised child and appends the pair to cutOffs; it skips any
 * other child. addCutOff builds the same pairs from a bare name and is reached through the factory
 * set up in initDelegates. writeContent replays cutOffs in list order and picks the cast from each
 * stored name, so names and value types must stay paired.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CutOffsParser extends ElementBase {
    /**
     * Index 0 means insertion cut-off and index 1 means movement cut-off. Every switch in this
     * class depends on that order, so reordering the names would swap which position type each
     * name gets.
     */
    private static final com.aspose.slides.internal.util.NameIndex cutOffNames;

    static {
        cutOffNames = new com.aspose.slides.internal.util.NameIndex("insertion-cut-off", "movement-cut-off");
    }

    public CutOffsParser() {
        init();
    }

    /**
     * Builds the instance from the element the reader is on by handing it to parseElement, rather
     * than calling init as the default constructor does.
     */
    public CutOffsParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Maps a name to a new, empty position element of the matching type, appends the pair and
     * returns it. Example: "movement-cut-off" gives index 1 and a TablePositionElement. Any name
     * outside the table gives the default branch and throws, so nothing is appended for it.
     */
    private AnimationChildNode addCutOff(String name) {
        int index = cutOffNames.indexOf(name);
        AnimationChildNode namedValue;
        switch (index) {
            case 0:
                namedValue = new AnimationChildNode("insertion-cut-off", new TableIdPositionElement());
                break;
            case 1:
                namedValue = new AnimationChildNode("movement-cut-off", new TablePositionElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        cutOffs.addItem(namedValue);
        return namedValue;
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // cutOffs starts empty here. addCutOff, parseContent and writeContent all use it without a
        // null check.
        cutOffs = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children, so the list stays as reset.
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so it is not read again
        for (boolean skipElementStart = false; (skipElementStart && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)); ) {
            skipElementStart = false;
            // Text, whitespace and other non-element nodes between children are passed over.
            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            int index = cutOffNames.indexOf(reader.getLocalName());
            switch (index) {
                case 0: {
                    // The child element is parsed by the position element's own reader constructor
                    // before it is paired with its name.
                    TableIdPositionElement positionElement = new TableIdPositionElement(reader);
                    cutOffs.addItem(new AnimationChildNode("insertion-cut-off", positionElement));
                    break;
                }
                case 1: {
                    TablePositionElement positionElement = new TablePositionElement(reader);
                    cutOffs.addItem(new AnimationChildNode("movement-cut-off", positionElement));
                    break;
                }
                default: {
                    // Unrecognised children are dropped whole, with their nested content, so they
                    // never reach the output.
                    reader.skip();
                    skipElementStart = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        List.Enumerator<AnimationChildNode> enumerator = cutOffs.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode namedValue = enumerator.next();
                // The cast below is chosen from the entry's name, so each name must hold the
                // matching value type. An entry whose name is outside the table matches no case
                // and is silently not written.
                int index = cutOffNames.indexOf(namedValue.getName());
                switch (index) {
                    case 0:
                        ((TableIdPositionElement) namedValue.getValue()).writeContent("table", writer, namedValue.getName());
                        break;

                    case 1:
                        ((TablePositionElement) namedValue.getValue()).writeContent("table", writer, namedValue.getName());
                        break;

                }
            }
        } finally {
            // The enumerator is disposed even if writing an entry throws.
            if (com.aspose.slides.internal.runtime.TypeCheck.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    private List<AnimationChildNode> cutOffs;

    @Override
    protected void initDelegates() {
        // Routes each create(name) call to addCutOff, so a name outside the table throws through
        // the factory too.
        addCutOffDelegate = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return addCutOff(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CutOffsElementData.AddCutOffInternal(System.String)";
            }
        };
    }


    private AnimationChildNode.NamedValueFactory addCutOffDelegate;

    public static abstract class SetCutOffDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class AddCutOffDelegate extends com.aspose.slides.ms.System.Delegate {
    }

}
