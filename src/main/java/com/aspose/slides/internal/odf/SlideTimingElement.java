/*
 * Models a slide timing element that holds at most one time node list (tnLst), one build list
 * (bldLst) and one extension list (extLst) at a time. A reader-based constructor parses the
 * element, and parseContent walks its children, hands each known child to that child type's own
 * reader constructor, and skips unknown ones. writeContent emits a wrapper element and then each
 * child that is present, in a fixed order, always with prefix "p". The delegate objects built in
 * initDelegates expose the private add and set methods to callers: the add path refuses a second
 * instance, while the set path simply overwrites.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Slide Timing.
/// </summary>
public class SlideTimingElement extends ElementBase {

    /**
     * The position of each name fixes the index that parseContent tests: 0 is tnLst, 1 is bldLst
     * and 2 is extLst. Reordering the names would parse elements into the wrong child classes.
     */
    private static final NameIndex childNames = new NameIndex("tnLst", "bldLst", "extLst");
    /// <summary>
    /// Time List.
    /// </summary>
    private TimeNodeList timeNodeList;
    /// <summary>
    /// Build List.
    /// </summary>
    private BuildList buildList;

    /**
     * Held as ExtensionListModify. setExtLst casts any ExtensionCollection to this type, so
     * passing a collection of another type throws ClassCastException.
     */
    private ExtensionListModify extLst;




    /// <summary>
    /// Initializes a new instance of the SlideTimingElement class.
    /// </summary>
    public SlideTimingElement() {
        init();
    }

    /// <summary>
    /// Initializes a new instance of the SlideTimingElement class.
    /// </summary>
    /// <param name="reader">XML reader.</param>
    public SlideTimingElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Unlike the add methods, the set methods replace an existing child without any check.
     */
    private void setBuildList(BuildList value) {
        this.buildList = value;
    }

    private void setTimeNodeList(TimeNodeList value) {
        this.timeNodeList = value;
    }

    private void setExtLst(ExtensionCollection value) {
        this.extLst = (ExtensionListModify) value;
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Creates the time node list on first use. A second call throws instead of discarding the
     * existing list, which keeps at most one tnLst through this path. addBuildList and addExtLst
     * follow the same rule.
     */
    private TimeNodeList addTimeNodeList() {
        if (null != this.timeNodeList) {
            throw (new com.aspose.slides.exceptions.Exception("Only one <tnLst> element can be added."));
        } else
            return (this.timeNodeList = new TimeNodeList());
    }

    private BuildList addBuildList() {
        if (null != this.buildList) {
            throw (new com.aspose.slides.exceptions.Exception("Only one <bldLst> element can be added."));
        } else
            return (this.buildList = new BuildList());
    }

    private ExtensionCollection addExtLst() {
        if (null != this.extLst) {
            throw (new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added."));
        } else
            return (this.extLst = new ExtensionListModify());
    }

    /**
     * Returns the setter delegate for the bldLst element.
     */
    public final BuildList.BuildListSetter getBuildListSetter() {
        return buildListSetter;
    }

    ;

    /**
     * Returns the setter delegate for the extLst element.
     */
    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    ;

    /**
     * Returns Time NodeList.
     */
    public final TimeNodeList getTimeNodeList() {
        return this.timeNodeList;
    }


    /**
     * Resets fields to initial state.
     */
    @Override
    protected void resetFields() {
    }


    /**
     * Parse element content.
     *
     * @param reader XML reader to parse.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        // The name is captured first so the loop can recognise this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no end tag, so returning here stops the loop from reading on into
        // the parent's or siblings' content.
        if (reader.isEmptyElement())
            return;

        boolean unknownEnded = false;

        // After a skip the reader already stands on the next node, so it reads on only at end of file.
        while ((unknownEnded && !reader.isEOF()) || reader.read()) {
            // This matching end tag is the normal exit. If read returns false at end of input, the
            // loop also ends.
            if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.areEqual(reader.getLocalName(), elementName))
                return;

            unknownEnded = false;

            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;

            // Any name other than these three gives an index other than 0, 1 or 2. A repeated
            // known child is assigned directly rather than through an add method, so it silently
            // replaces the earlier one instead of throwing.
            int childIndex = childNames.indexOf(reader.getLocalName());
            if (childIndex != 0) {
                if (childIndex != 1) {
                    if (childIndex != 2) {
                        // skip moves past the whole unknown subtree, including any nested content,
                        // and leaves the reader on the following node. Setting unknownEnded makes
                        // the next loop test examine that node instead of calling read, which
                        // would pass over it, for example a tnLst that directly follows an unknown
                        // element.
                        reader.skip();
                        unknownEnded = true;
                        continue;
                    }
                    this.extLst = new ExtensionListModify(reader);
                    continue;
                }
                this.buildList = new BuildList(reader);
                continue;
            }
            this.timeNodeList = new TimeNodeList(reader);
        }
    }

    /**
     * Writes element content to stream.
     *
     * @param prefix         XML prefix.
     * @param writer         The XML writer to write content to.
     * @param wrappingPrefix Local name of the element.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String wrappingPrefix) {
        writer.writeStartElement(prefix, wrappingPrefix, null);

        // Children are written in the order tnLst, bldLst, extLst whatever order they were parsed
        // in. Absent children are omitted, so an element with none produces just an empty wrapper.
        if (null != this.timeNodeList)
            this.timeNodeList.writeContent("p", writer, "tnLst");

        if (null != this.buildList)
            this.buildList.writeContent("p", writer, "bldLst");

        if (null != this.extLst)
            this.extLst.writeContent("p", writer, "extLst");

        writer.writeEndElement();
    }


    /**
     * Performs extra steps after element parse.
     */
    @Override
    protected void onConstructed() {
    }


    /**
     * Initializes the delegate fields.
     */
    @Override
    protected void initDelegates() {
        // Each factory and setter pair wraps one of the private add or set methods. Every
        // getDelegateId returns a fixed identifying string. Factories enforce the single-instance
        // rule through the add methods, while setters overwrite without checking.
        timeNodeListFactory = new TimeNodeList.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.AddTnLstInternal()";
            }

            @Override
            public TimeNodeList create() {
                return addTimeNodeList();
            }
        };

        timeNodeListSetter = new TimeNodeList.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.SetTnLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData)";
            }

            @Override
            public void attach(TimeNodeList element) {
                setTimeNodeList(element);
            }
        };

        buildListFactory = new BuildList.BuildListFactory() {

            @Override
            public BuildList create() {
                return addBuildList();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.AddBldLstInternal()";
            }
        };
        buildListSetter = new BuildList.BuildListSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.SetBldLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BuildListElementData)";
            }

            @Override
            public void set(BuildList element) {
                setBuildList(element);
            }
        };

        extLstFactory = new ExtensionCollection.ExtensionFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.AddExtLstInternal()";
            }

            ;

            @Override
            public ExtensionCollection create() {
                return addExtLst();
            }
        };

        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void setExtension(ExtensionCollection value) {
                setExtLst(value);
            }
        };
    }

    /**
     * Get data container for tnLst element.
     */
    public final TimeNodeList.Factory getTimeNodeListFactory() {
        return timeNodeListFactory;
    }

    /**
     * Set data container for tnLst element.
     */
    public final TimeNodeList.Setter getTimeNodeListSetter() {
        return timeNodeListSetter;
    }

    /**
     * Returns Build List.
     */
    public final BuildList getBuildList() {
        return this.buildList;
    }

    /**
     * Returns Extension List.
     */
    public final ExtensionCollection getExtLst() {
        return this.extLst;
    }

    public final BuildList.BuildListFactory getBuildListFactory() {
        return buildListFactory;
    }

    ;

    /**
     * These fields stay null until initDelegates assigns them, and the public getters return
     * whatever is stored here.
     */
    private TimeNodeList.Factory timeNodeListFactory;
    private TimeNodeList.Setter timeNodeListSetter;
    private BuildList.BuildListFactory buildListFactory;
    private BuildList.BuildListSetter buildListSetter;
    private ExtensionCollection.ExtensionFactory extLstFactory;
    private ExtensionCollection.ExtensionSetter extLstSetter;


    /**
     * A delegate type whose createTimingElement yields a SlideTimingElement. BuildListSetterBase,
     * below, declares no members beyond those of Delegate.
     */
    public static abstract class TimingElementFactory extends Delegate {
        public abstract SlideTimingElement createTimingElement();
    }


    public static abstract class BuildListSetterBase extends Delegate {
    }

}
