/*
 * Models a trace group element with three optional string attributes (xml:id, contextRef,
 * brushRef) and five lists of children: annotation XML, annotations, trace views, nested trace
 * groups and traces. parseContent reads the attributes, then walks the child elements and builds
 * one object per known child, so nested groups are parsed recursively. writeContent emits the
 * attributes that are set and then each list in a fixed order. The adder delegates made in
 * initDelegates append to the same lists that resetFields creates, so those lists must exist
 * before any parse or add.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.odf.AnnotationXmlElementData.AnnotationXmlAdderBase;
import com.aspose.slides.internal.odf.AnnotationXmlElementData.AnnotationXmlSetterBase;
import com.aspose.slides.internal.odf.CustomDataParser.DataFactory;
import com.aspose.slides.internal.odf.CustomDataParser.DataSetter;
import com.aspose.slides.internal.odf.Trace.TraceAdder;
import com.aspose.slides.internal.odf.Trace.TraceCreator;
import com.aspose.slides.internal.odf.TraceView.TraceViewAdder;
import com.aspose.slides.internal.odf.TraceView.TraceViewCreator;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TraceGroup extends ElementBase {
    /**
     * One table serves both jobs: indexes 0 to 4 are child element names matched by parseContent,
     * and 5 to 7 are attribute names matched by readAttributes. An attribute whose name equals a
     * child element name, such as trace, gets an index below 5 and is ignored. A child element
     * named contextRef is skipped like any unknown one.
     */
    private static final NameIndex childNames = new NameIndex(new String[]{"annotationXML", "annotation", "traceView", "traceGroup", "trace", "xml:id", "contextRef", "brushRef"});
    /**
     * Creator delegates only report an id; each adder delegate appends its argument to the
     * matching list below.
     */
    private TraceGroupCreator traceGroupCreator;
    private List<TraceGroup> traceGroups;
    private List<Trace> traces;
    private TraceGroupAdder traceGroupAdder;
    private AnnotationXmlAdderBase annotationXmlCreator;
    private TraceCreator traceCreator;
    private TraceAdder traceAdder;

    /**
     * Represents the xml:id attribute if it is present, otherwise its initialized to null.
     */
    private String xmlId;
    private AnnotationXmlSetterBase annotationXmlAdder;

    /**
     * Represents the brushRef attribute if it is present, otherwise its initialized to null.
     */
    private String brushRef;
    private DataFactory annotationCreator;

    /**
     * Represents the contextRef attribute if it is present, otherwise its initialized to null.
     */
    private String contextRef;
    private List<AnnotationXmlElementData> annotationXmls;
    private DataSetter annotationAdder;
    private List<CustomDataParser> annotations;
    private TraceViewCreator traceViewCreator;
    private List<TraceView> traceViews;
    private TraceViewAdder traceViewAdder;

    /**
     * Initializes a new instance of the <see cref="TraceGroup"/> class.
     */
    public TraceGroup() {
        // Builds an empty group, to be filled through the setters and adder delegates.
        init();
    }

    /**
     * Initializes a new instance of the <see cref="TraceGroup"/> class.
     */
    public TraceGroup(XmlReader xmlReader) {
        // Reads the group, its attributes and all nested children from the element at the reader.
        parseElement(xmlReader);
    }

    /**
     * These private add methods back the adder delegates. They append in call order with no check
     * for duplicates or null.
     */
    private void addAnnotationXml(AnnotationXmlElementData value) {
        this.annotationXmls.addItem(value);
    }

    private void addAnnotation(CustomDataParser value) {
        this.annotations.addItem(value);
    }

    private void addTrace(Trace value) {
        this.traces.addItem(value);
    }

    private void addTraceGroup(TraceGroup value) {
        this.traceGroups.addItem(value);
    }

    private void addTraceView(TraceView value) {
        this.traceViews.addItem(value);
    }

    /**
     * Reads element's attributes.
     *
     * @param xmlReader Xml reader.
     */
    private void readAttributes(XmlReader xmlReader) {
        // Each attribute is matched first by its raw name, so xml:id written with that prefix hits
        // index 5 directly. Only if that finds none of indexes 5 to 7 is the name from resolveName
        // tried. Namespace declarations are skipped, and an attribute matched by neither lookup is
        // dropped.
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean parsed = true;
            switch (childNames.indexOf(xmlReader.getName())) {
                case 5: {
                    this.xmlId = xmlReader.getValue();
                    break;
                }
                case 6: {
                    this.contextRef = xmlReader.getValue();
                    break;
                }
                case 7: {
                    this.brushRef = xmlReader.getValue();
                    break;
                }
                default:
                    parsed = false;
                    break;
            }
            if (parsed) {
                continue;
            }
            switch (childNames.indexOf(resolveName(xmlReader))) {
                case 5: {
                    this.xmlId = xmlReader.getValue();
                    break;
                }
                case 6: {
                    this.contextRef = xmlReader.getValue();
                    break;
                }
                case 7: {
                    this.brushRef = xmlReader.getValue();
                    break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element itself, so the caller's
        // isEmptyElement check and the reads that follow start from the element node.
        xmlReader.moveToElement();
    }

    /**
     * Gets a <see cref="TraceGroup"/> children.
     */
    public final TraceGroup[] getTraceGroups() {
        // Each children getter returns the list contents as an array in insertion order; for a
        // parsed group this is document order within that kind.
        return this.traceGroups.toArray(new TraceGroup[0]);
    }

    /**
     * Gets a <see cref="TraceGroup"/> adder.
     */
    public final TraceGroupAdder getTraceGroupAdder() {
        return this.traceGroupAdder;
    }

    /**
     * Gets a <see cref="Trace"/> adder.
     */
    public final TraceAdder getTraceAdder() {
        return this.traceAdder;
    }

    /**
     * Gets a <see cref="Trace"/> children.
     */
    public final Trace[] getTraces() {
        return this.traces.toArray(new Trace[0]);
    }

    /**
     * Gets a xmlId value.
     */
    public final String getXmlId() {
        return this.xmlId;
    }

    @Override
    protected void resetFields() {
        // Fresh empty lists replace any earlier children. The add methods, parseContent and
        // writeContent all use these lists without null checks.
        this.annotationXmls = new List<AnnotationXmlElementData>();
        this.annotations = new List<CustomDataParser>();
        this.traceViews = new List<TraceView>();
        this.traceGroups = new List<TraceGroup>();
        this.traces = new List<Trace>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Records that skip has already moved the reader to the next node, so the loop must look
        // at that node before reading again.
        boolean skippedOnCurrent = false;
        // The start element's local name is kept so its matching end tag can be recognised, which
        // ends the loop.
        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing group has no children to read, so only its attributes are taken and the
        // child lists are left untouched.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // When the last pass skipped and the reader is not at end of file, the reader is not
        // advanced; otherwise read moves it on, and a false result ends the loop. For example,
        // with children foo then trace, foo is unknown and is skipped, which leaves the reader on
        // trace. The next pass tests trace without reading and adds a Trace. The end test compares
        // local names only, so a nested traceGroup must be read through its own end tag by its
        // constructor, or that tag would stop this loop.
        while ((skippedOnCurrent && !xmlReader.isEof() || xmlReader.read()) &&
                (xmlReader.getNodeType() != XmlNodeKind.EndElement ||
                        !StringUtil.equals(xmlReader.getLocalName(), name))) {
            // Only the pass right after a skip keeps the reader where it is.
            skippedOnCurrent = false;
            // Text, comments, whitespace and child end tags are passed over; only start elements
            // are dispatched.
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            // Each known child is parsed by its own constructor from the reader and appended to
            // its list, so children of one kind keep their document order.
            switch (childNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    this.annotationXmls.addItem(new AnnotationXmlElementData(xmlReader));
                    break;
                }
                case 1: {
                    this.annotations.addItem(new CustomDataParser(xmlReader));
                    break;
                }
                case 2: {
                    this.traceViews.addItem(new TraceView(xmlReader));
                    break;
                }
                case 3: {
                    this.traceGroups.addItem(new TraceGroup(xmlReader));
                    break;
                }
                case 4: {
                    this.traces.addItem(new Trace(xmlReader));
                    break;
                }
                // Unknown elements are skipped whole, content included, and dropped, so they are
                // not written back out.
                default: {
                    xmlReader.skip();
                    skippedOnCurrent = true;
                    break;
                }
            }
        }
    }

    /**
     * Sets a xmlId value.
     *
     * @param value Property value.
     */
    public final void setXmlId(String value) {
        // A null value leaves xml:id out of the written element.
        this.xmlId = value;
    }

    /**
     * Writes the content.
     *
     * @param prefix         The namespace prefix.
     * @param xmlWriter      An <see cref="OoxmlRelationshipWriter"/> to hold this element's XML content.
     * @param qualifiedName Qualified name.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter xmlWriter, String qualifiedName) {
        // The group itself uses the caller's prefix and name, while every child below is written
        // with the inkml prefix and a fixed element name.
        xmlWriter.writeStartElement(prefix, qualifiedName, null);
        // Attributes that are null, whether never read or set to null, are left out entirely.
        if (this.xmlId != null) {
            xmlWriter.writeUriAttribute("xml:id", this.xmlId);
        }
        if (this.contextRef != null) {
            xmlWriter.writeUriAttribute("contextRef", this.contextRef);
        }
        if (this.brushRef != null) {
            xmlWriter.writeUriAttribute("brushRef", this.brushRef);
        }
        // Children go out grouped by kind in the order annotationXML, annotation, traceView,
        // traceGroup, trace, so a parsed group whose children were interleaved is written back
        // with them regrouped. Each enumerator is disposed in a finally block when it is
        // IDisposable, even if a child write throws.
        List.Enumerator<AnnotationXmlElementData> annotationXmlEnumerator = this.annotationXmls.iterator();
        try {
            while (annotationXmlEnumerator.hasNext()) {
                annotationXmlEnumerator.next().writeContent("inkml", xmlWriter, "annotationXML");
            }
        } finally {
            if (TypeHelper.isInstanceOf(annotationXmlEnumerator, IDisposable.class)) {
                annotationXmlEnumerator.dispose();
            }
        }
        List.Enumerator<CustomDataParser> annotationEnumerator = this.annotations.iterator();
        try {
            while (annotationEnumerator.hasNext()) {
                annotationEnumerator.next().writeContent("inkml", xmlWriter, "annotation");
            }
        } finally {
            if (TypeHelper.isInstanceOf(annotationEnumerator, IDisposable.class)) {
                annotationEnumerator.dispose();
            }
        }
        List.Enumerator<TraceView> traceViewEnumerator = this.traceViews.iterator();
        try {
            while (traceViewEnumerator.hasNext()) {
                traceViewEnumerator.next().writeContent("inkml", xmlWriter, "traceView");
            }
        } finally {
            if (TypeHelper.isInstanceOf(traceViewEnumerator, IDisposable.class)) {
                traceViewEnumerator.dispose();
            }
        }
        List.Enumerator<TraceGroup> traceGroupEnumerator = this.traceGroups.iterator();
        try {
            while (traceGroupEnumerator.hasNext()) {
                // Nested groups recurse through this same method, so the output depth follows the
                // depth of the group tree.
                traceGroupEnumerator.next().writeContent("inkml", xmlWriter, "traceGroup");
            }
        } finally {
            if (TypeHelper.isInstanceOf(traceGroupEnumerator, IDisposable.class)) {
                traceGroupEnumerator.dispose();
            }
        }
        List.Enumerator<Trace> traceEnumerator = this.traces.iterator();
        try {
            while (traceEnumerator.hasNext()) {
                traceEnumerator.next().writeContent("inkml", xmlWriter, "trace");
            }
        } finally {
            if (TypeHelper.isInstanceOf(traceEnumerator, IDisposable.class)) {
                traceEnumerator.dispose();
            }
        }
        // Closes the element opened at the start, after every child list has been written.
        xmlWriter.writeEndElement();
    }

    /**
     * Gets a contextRef value.
     */
    public final String getContextRef() {
        return this.contextRef;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Sets a brushRef value.
     *
     * @param value Property value.
     */
    public final void setBrushRef(String value) {
        this.brushRef = value;
    }

    /**
     * Gets a brushRef value.
     */
    public final String getBrushRef() {
        return this.brushRef;
    }

    @Override
    protected void initDelegates() {
        // Creators carry only a delegate id. The adders call the private add methods, so anything
        // passed to them is appended after the children already held and is written in that
        // position within its kind.
        annotationXmlCreator = new AnnotationXmlAdderBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddAnnotationXMLInternal()";
            }
        };
        annotationXmlAdder = new AnnotationXmlSetterBase() {
            @Override
            public void apply(AnnotationXmlElementData value) {
                addAnnotationXml(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendAnnotationXMLInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationXMLElementData)";
            }
        };
        annotationCreator = new DataFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddAnnotationInternal()";
            }
        };
        annotationAdder = new DataSetter() {
            @Override
            public void apply(CustomDataParser value) {
                addAnnotation(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationElementData)";
            }
        };
        traceViewCreator = new TraceViewCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddTraceViewInternal()";
            }
        };
        this.traceViewAdder = new TraceViewAdder() {
            @Override
            public void accept(TraceView value) {
                addTraceView(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendTraceViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceViewElementData)";
            }
        };
        this.traceGroupCreator = new TraceGroupCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddTraceGroupInternal()";
            }
        };
        this.traceGroupAdder = new TraceGroupAdder() {
            @Override
            public void accept(TraceGroup item) {
                addTraceGroup(item);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendTraceGroupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData)";
            }
        };
        this.traceCreator = new TraceCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AddTraceInternal()";
            }
        };
        traceAdder = new TraceAdder() {
            @Override
            public void apply(Trace value) {
                addTrace(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceGroupElementData.AppendTraceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceElementData)";
            }
        };
    }

    /**
     * Sets a contextRef value.
     *
     * @param value Property value.
     */
    public final void setContextRef(String value) {
        this.contextRef = value;
    }

    /**
     * Gets a <see cref="AnnotationXmlElementData"/> adder.
     */
    public final AnnotationXmlSetterBase getAnnotationXmlAdder() {
        return this.annotationXmlAdder;
    }

    /**
     * Gets a <see cref="AnnotationXmlElementData"/> children.
     */
    public final AnnotationXmlElementData[] getAnnotationXmls() {
        return this.annotationXmls.toArray(new AnnotationXmlElementData[0]);
    }

    /**
     * Gets a <see cref="CustomDataParser"/> adder.
     */
    public final DataSetter getAnnotationAdder() {
        return this.annotationAdder;
    }

    /**
     * Gets a <see cref="CustomDataParser"/> children.
     */
    public final CustomDataParser[] getAnnotations() {
        return this.annotations.toArray(new CustomDataParser[0]);
    }

    /**
     * Gets a <see cref="TraceView"/> adder.
     */
    public final TraceViewAdder getTraceViewAdder() {
        return this.traceViewAdder;
    }

    /**
     * Gets a <see cref="TraceView"/> children.
     */
    public final TraceView[] getTraceViews() {
        return this.traceViews.toArray(new TraceView[0]);
    }

    /**
     * Delegate type for creating trace groups; it declares nothing beyond what Delegate provides.
     */
    abstract public static class TraceGroupCreator extends Delegate {
    }

    /**
     * Receives a trace group to append; the instance from getTraceGroupAdder appends it to this
     * group's traceGroups list.
     */
    abstract public static class TraceGroupAdder extends Delegate {
        abstract public void accept(TraceGroup traceGroup);
    }
}
