/*
 * Models connector properties with four optional children: shape locks, start and end connection
 * references, and an extension list. Parsing matches each child by local name, builds the matching
 * object from the reader and stores it, and skips any other child. Writing emits the container
 * with the caller's prefix, then each child that is set, in a fixed order and always with prefix
 * a. The private add methods create a child once and throw on a second call. The creator delegates
 * built in initDelegates wrap these methods so that callers outside the class can fill a slot.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NonVisualConnectorProperties extends ElementBase {
    /**
     * The key order fixes the parse cases: 0 is cxnSpLocks, 1 stCxn, 2 endCxn and 3 extLst.
     * Writing uses the same order.
     */
    private static final com.aspose.slides.internal.util.NameIndex connectorKeys = new com.aspose.slides.internal.util.NameIndex("cxnSpLocks", "stCxn", "endCxn", "extLst");
    /**
     * The delegate fields stay null until initDelegates assigns them, so their public getters
     * return null before that.
     */
    private IdReference.CreateIdDelegate stCxnAdder;
    private IdReference.AppendIdDelegate stCxnSetter;
    private IdReference.CreateIdDelegate endCxnAdder;
    private ConnectorLocking cxnLocks;
    private IdReference.AppendIdDelegate endCxnSetter;
    private IdReference endCxn;
    private ExtensionCollection.ExtensionFactory extLstAdder;
    private IdReference stCxn;
    /**
     * Stored as ExtensionList2, the concrete list that both parsing and addExtLst create, although
     * the getter exposes it as ExtensionCollection.
     */
    private ExtensionList2 extLst;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private ConnectorLocking.ExtLstFactory cxnLocksAdder;
    private ConnectorLocking.ExtLstSetter cxnLocksSetter;

    public NonVisualConnectorProperties() {
        init();
    }

    public NonVisualConnectorProperties(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Each add method allows at most one child of its kind. The first call creates and stores an
     * empty object; a later call throws and leaves the stored object untouched.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        } else {
            extLst = new ExtensionList2();
            return extLst;

        }
    }

    private void setExtLst(ExtensionCollection value) {
        // The cast throws ClassCastException for an ExtensionCollection of any other class, and a
        // null value clears the list.
        extLst = (ExtensionList2) (value);
    }

    // The element has no attributes to read.
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    private ConnectorLocking addCxnSpLocks() {
        if (cxnLocks != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <cxnSpLocks> element can be added.");
        } else {
            cxnLocks = new ConnectorLocking();
            return cxnLocks;
        }
    }

    private IdReference addStCxn() {
        if (stCxn != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <stCxn> element can be added.");
        } else {
            stCxn = new IdReference();
            return stCxn;
        }
    }

    private IdReference addEndCxn() {
        if (endCxn != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <endCxn> element can be added.");
        } else {
            endCxn = new IdReference();
            return endCxn;

        }
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final ConnectorLocking getCxnLocks() {
        return cxnLocks;
    }

    public final IdReference getStCxn() {
        return stCxn;
    }

    /**
     * Resets no fields, so the four child slots keep whatever they hold.
     */
    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After a skipped child the reader already stands on the next node.
        boolean skipped = false;
        // When a skip ended at end of input, read is still called and returns false, which stops
        // the loop.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName)) {
                return;
            }
            switch (reader.getNodeType()) {
                case 1: {
                    switch (connectorKeys.indexOf(reader.getLocalName())) {
                        // A repeated child replaces the earlier object here, rather than throwing
                        // as the add methods do.
                        case 0:
                            cxnLocks = new ConnectorLocking(reader);
                            break;

                        case 1:
                            stCxn = new IdReference(reader);
                            break;

                        case 2:
                            endCxn = new IdReference(reader);
                            break;

                        case 3:
                            extLst = new ExtensionList2(reader);
                            break;

                        // Unknown children are skipped whole. The flag stops the next pass from
                        // reading past the node that skip already moved to.
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        // Children are written in key order regardless of their input order, and each only when it
        // is not null, so an element with no children writes just an empty container.
        writer.writeStartElement(prefix, localName, null);
        if (cxnLocks != null) {
            // Children use prefix a even when the container was written with another prefix.
            cxnLocks.writeContent("a", writer, "cxnSpLocks");
        }

        if (stCxn != null) {
            stCxn.writeContent("a", writer, "stCxn");
        }

        if (endCxn != null) {
            endCxn.writeContent("a", writer, "endCxn");
        }

        if (extLst != null) {
            extLst.writeContent("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final IdReference getEndCxn() {
        return endCxn;
    }

    @Override
    protected void onConstructed() {

    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    @Override
    protected void initDelegates() {
        // Each creator calls its add method and returns the field that call just set, so a second
        // create throws from the add method.
        cxnLocksAdder = new ConnectorLocking.ExtLstFactory() {
            @Override
            public ConnectorLocking create() {
                addCxnSpLocks();
                return cxnLocks;
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddCxnSpLocksInternal()";
            }
        };
        // Only the extension setter below implements a set method; the other setters just return
        // an identifier string.
        cxnLocksSetter = new ConnectorLocking.ExtLstSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetCxnSpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectorLockingElementData)";
            }
        };
        stCxnAdder = new IdReference.CreateIdDelegate() {
            @Override
            public IdReference create() {
                addStCxn();
                return stCxn;

            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddStCxnInternal()";
            }
        };
        stCxnSetter = new IdReference.AppendIdDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetStCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionElementData)";
            }
        };
        endCxnAdder = new IdReference.CreateIdDelegate() {
            @Override
            public IdReference create() {
                addEndCxn();
                return endCxn;
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddEndCxnInternal()";
            }
        };
        endCxnSetter = new IdReference.AppendIdDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetEndCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionElementData)";
            }
        };
        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                addExtLst();
                return extLst;
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualConnectorPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Calling create on one of these delegates after its child was parsed also throws, because
     * parsing fills the same field the add method checks.
     */
    public final ConnectorLocking.ExtLstFactory getCxnLocksAdder() {
        return cxnLocksAdder;
    }

    public final IdReference.CreateIdDelegate getStCxnAdder() {
        return stCxnAdder;
    }

    public final IdReference.CreateIdDelegate getEndCxnAdder() {
        return endCxnAdder;
    }
}
