/*
 * Represents scaling settings as up to five optional children: logBase, orientation, max, min and
 * extLst, each in its own field that is null until filled. parseContent fills the fields by
 * building each child directly from the reader. The add methods reached through the adder
 * delegates create an empty child instead, and refuse a second one. writeContent emits whichever
 * children are present in one fixed order, so the output order does not depend on the order they
 * were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Description of the Scaling settings on each axis
 * 
 */
public class ScalingElement extends ElementBase {
    /**
     * Gets the logarithmic base
     * 
     */

    private DoubleValueElementData logBase;
    /**
     * Gets the logarithmic base
     * 
     *
     */

    public final DoubleValueElementData getLogBase() {
        return logBase;
    }

    /**
     * Gets the orientation.
     * 
     */

    private MinMaxElement orientation;
    /**
     * Gets the orientation.
     * 
     *
     */

    public final MinMaxElement getOrientation() {
        return orientation;
    }

    /**
     * Gets the maximum.
     * 
     */

    private DoubleValue max;
    /**
     * Gets the maximum.
     * 
     *
     */

    public final DoubleValue getMax() {
        return max;
    }

    /**
     * Gets the minimum.
     * 
     */

    private DoubleValue min;
    /**
     * Gets the minimum.
     * 
     *
     */

    public final DoubleValue getMin() {
        return min;
    }

    /**
     * Declared as the concrete ExtensionListElement but exposed as ExtensionCollection; setExtLst
     * casts incoming values so the field keeps this type.
     */
    private ExtensionListElement extLst;
    /**
     * Gets the extlist field.
     * 
     *
     */

    public final ExtensionCollection getExtLst() {
        // Returns null until an extLst has been parsed, added or set.
        return extLst;
    }

    public ScalingElement() {
        init();
    }

    public ScalingElement(XmlReader reader) {
        parseElement(reader);
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Each adder wraps the matching add method, so a holder of only the delegate can create
        // the child and still gets the single-instance check; the setters for logBase,
        // orientation, max and min override only getDelegateId.
        logBaseAdder = new DoubleValueElementData.DoubleValueElementFactory() {
            @Override
            public DoubleValueElementData create() {
                return addLogBase();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddLogBaseInternal()";
                                                }
        };
        logBaseSetter = new DoubleValueElementData.DoubleValueSetter() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetLogBaseInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LogBaseElementData)";
                                                }
        };
        orientationAdder = new MinMaxElement.Factory() {
            @Override
            public MinMaxElement create() {
                return addOrientation();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddOrientationInternal()";
                                                }
        };
        orientationSetter = new MinMaxElement.Setter() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetOrientationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OrientationElementData)";
                                                }
        };
        maxAdder = new DoubleValue.DoubleValueFactory() {
            @Override
            public DoubleValue create() {
                return addMax();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddMaxInternal()";
                                                }
        };
        maxSetter = new DoubleValue.DoubleValueHandler() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
                                                }
        };
        minAdder = new DoubleValue.DoubleValueFactory() {
            @Override
            public DoubleValue create() {
                return addMin();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddMinInternal()";
                                                }
        };
        minSetter = new DoubleValue.DoubleValueHandler() {
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetMinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
                                                }
        };
        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.AddExtLstInternal()";
                                                }
        };
        // Forwards setExtension to setExtLst, so the given collection replaces any current extLst
        // without the duplicate check that addExtLst applies.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                setExtLst(value);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ScalingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
                                                }
        };
    }

    /**
     * Names in the order the switch in parseContent expects: positions 0 to 4 are its case labels,
     * so changing this order means changing the cases too.
     */
    private final static NameIndex scalingKeys = new NameIndex("logBase", //$NON-NLS-1$
                                                                         "orientation",  //$NON-NLS-1$
                                                                         "max", //$NON-NLS-1$
                                                                         "min", //$NON-NLS-1$
                                                                         "extLst"); //$NON-NLS-1$

    private DoubleValueElementData.DoubleValueElementFactory logBaseAdder;
    /**
     * Gets the LogBaseAdder field.
     * 
     *
     */

    public final DoubleValueElementData.DoubleValueElementFactory getLogBaseAdder() {
        return logBaseAdder;
    }

    private DoubleValueElementData.DoubleValueSetter logBaseSetter;

    private MinMaxElement.Factory orientationAdder;
    /**
     * Gets the OrientationAdder field.
     * 
     *
     */

    public final MinMaxElement.Factory getOrientationAdder() {
        return orientationAdder;
    }

    private MinMaxElement.Setter orientationSetter;

    private DoubleValue.DoubleValueFactory maxAdder;
    /**
     * Gets the MaxAdder field.
     * 
     *
     */

    public final DoubleValue.DoubleValueFactory getMaxAdder() {
        return maxAdder;
    }

    private DoubleValue.DoubleValueHandler maxSetter;

    private DoubleValue.DoubleValueFactory minAdder;
    /**
     * Gets the MinAdder field.
     * 
     *
     */

    public final DoubleValue.DoubleValueFactory getMinAdder() {
        return minAdder;
    }

    private DoubleValue.DoubleValueHandler minSetter;

    private ExtensionCollection.ExtensionFactory extLstAdder;

    private ExtensionCollection.ExtensionSetter extLstSetter;
    /**
     * Gets the ExtLstSetter field.
     * 
     *
     */

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Resets nothing; the five child fields have no initialiser, so a new instance starts with all
     * of them null.
     */
    @Override
    protected void resetFields() {
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * At most one orientation can be created this way; a second call throws rather than replacing
     * the first. The new element is stored before it is returned, so the caller fills the stored
     * instance.
     */
    private MinMaxElement addOrientation() {
        if (orientation != null) {
            throw new Exception("Only one <orientation> element can be added.");
        }
        orientation = new MinMaxElement();
        return orientation;
    }

    /**
     * Same single-instance rule for max: once set by this method or by parsing, further calls
     * throw.
     */
    private DoubleValue addMax() {
        if (max != null) {
            throw new Exception("Only one <max> element can be added.");
        }
        max = new DoubleValue();
        return max;
    }

    /**
     * Mirrors addMax for min; the two are independent, so having max does not block min.
     */
    private DoubleValue addMin() {
        if (min != null) {
            throw new Exception("Only one <min> element can be added.");
        }
        min = new DoubleValue();
        return min;
    }

    private DoubleValueElementData addLogBase() {
        if (logBase != null) {
            throw new Exception("Only one <logBase> element can be added.");
        }
        logBase = new DoubleValueElementData();
        return logBase;
    }

    /**
     * Creates the concrete ExtensionListElement because the field is typed to it.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionListElement();
        return extLst;
    }

    /**
     * A cast failure raises ClassCastException for any other ExtensionCollection type; null passes
     * the cast and clears the field.
     */
    private void setExtLst(ExtensionCollection element) {
        extLst = (ExtensionListElement) element;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved so the loop can recognise this element's own end tag.
        String nm = reader.getLocalName();

        readAttributes(reader);

        // A self-closing <scaling/> has no children and no separate end tag to stop the loop, so
        // all fields stay as they are.
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already leaves the reader on the next node, so no read() follows it
        boolean skipped = false;
        // Reads until the end tag matching nm; for example, <c:scaling><c:max val="10"/><c:min
        // val="0"/></c:scaling> stops at </c:scaling>. After skip() the reader already rests on
        // the next node, so read() runs again only at end of file.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement
                        || !StringUtil.equals(reader.getLocalName(), nm))) {
            skipped = false;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Matching uses only the local name, so a child named max in any namespace lands in
            // case 2. Duplicates are not rejected: each match assigns the field directly, so a
            // second <max> replaces the first, unlike addMax, which throws.
            switch (scalingKeys.indexOf(reader.getLocalName())) {
            case 0:
                // Each child constructor parses from the reader positioned on that child's start
                // tag.
                logBase = new DoubleValueElementData(reader);
                break;
            case 1:
                orientation = new MinMaxElement(reader);
                break;
            case 2:
                max = new DoubleValue(reader);
                break;
            case 3:
                min = new DoubleValue(reader);
                break;
            case 4:
                extLst = new ExtensionListElement(reader);
                break;
            default:
                // Names not in scalingKeys are skipped together with all their descendants, and
                // their content is dropped on rewrite.
                reader.skip();
                skipped = true;
                break;
            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String nm) {
        // The element's own namespace argument and name come from the caller; the children below
        // always use namespace argument c.
        writer.writeStartElement(ns, nm, null);

        // Children are emitted as logBase, orientation, max, min, extLst, the same order as
        // scalingKeys. Null fields are left out, so a fresh instance writes only its own start and
        // end.
        if (logBase != null) {
            logBase.writeContent("c", writer, "logBase"); //$NON-NLS-1$    //$NON-NLS-2$
        }
        if (orientation != null) {
            orientation.writeContent("c", writer, "orientation"); //$NON-NLS-1$    //$NON-NLS-2$
        }
        if (max != null) {
            max.writeContent("c", writer, "max"); //$NON-NLS-1$    //$NON-NLS-2$
        }
        if (min != null) {
            min.writeContent("c", writer, "min"); //$NON-NLS-1$    //$NON-NLS-2$
        }
        if (extLst != null) {
            extLst.writeContent("c", writer, "extLst"); //$NON-NLS-1$    //$NON-NLS-2$
        }

        // Closes the element opened above after all present children.
        writer.writeEndElement();
    }

}
