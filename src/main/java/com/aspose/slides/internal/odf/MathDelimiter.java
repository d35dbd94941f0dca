/*
 * Models a delimiter construct in an Office Math tree: an optional dPr properties child followed
 * by any number of e arguments kept in a list. parseContent reads dPr into a MathDPr and appends a
 * MathArgument for each e in document order. writeContent emits dPr first and then one e per list
 * entry in the same order. The handlers built in initDelegates let a caller set dPr, create a new
 * argument or append an existing one, all through the private members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathDelimiter extends ElementBase {
    private static final NameIndex tagNames = new NameIndex("dPr", "e");

    public MathDelimiter() {
        init();
    }

    public MathDelimiter(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Builds an empty argument, appends it to the end of the list and returns it, so the caller
     * fills in the argument that is already in place.
     */
    private MathArgument createElement() {
        MathArgument el = new MathArgument();
        elements.addItem(el);
        return el;
    }

    /**
     * Appends a caller-built argument, and it is written after every argument already in the list.
     */
    private void addElement(MathArgument el) {
        elements.addItem(el);
    }

    private void setDPr(MathDPr dpr) {
        this.dPr = dpr;
    }

    private void readAttributes(XmlReader reader) {
    }

    public final MathArgument[] getElements() {
        // Returns the arguments in list order, and an empty list gives a zero-length array.
        return this.elements.toArray(new MathArgument[0]);
    }

    @Override
    protected void resetFields() {
        // The elements list is created only here, so parseContent, createElement, addElement and
        // writeContent all require this override to have run first.
        elements = new List<MathArgument>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String wrapperTag = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After skip() the reader already stands on the next node.
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), wrapperTag))) {
            skipped = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            // Index 0 is handled as dPr and index 1 as e.
            int index = tagNames.indexOf(reader.getLocalName());
            if (index == 0) {
                // A repeated dPr overwrites the earlier one, so only the last is kept.
                dPr = new MathDPr(reader);
            } else if (index == 1) {
                // Unlike dPr, every e is kept. For example, a dPr followed by two e tags yields a
                // list of size 2, and writeContent writes back both e tags after dPr.
                MathArgument el = new MathArgument(reader);
                elements.addItem(el);
            } else {
                // Unknown children are skipped with their subtrees, and the flag stops the loop
                // from reading past the next node.
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        // Only the wrapper uses the caller's prefix, and children are always written with m.
        writer.writeStartElement(prefix, tagName, null);

        if (dPr != null)
            dPr.writeContent("m", writer, "dPr");
        // The finally block disposes the enumerator even when writing an argument throws.
        List.Enumerator<MathArgument> enumerator = elements.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().writeContent("m", writer, "e");
        } finally {
            if (TypeCheck.isInstance(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    private MathDPr dPr;
    private List<MathArgument> elements;

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addDPrHandler = new MathDPr.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DElementData.AddDPrInternal()";
            }
        };

        setDPrHandler = new MathDPr.Setter() {
            @Override
            public void invoke(MathDPr obj) {
                setDPr(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DElementData.SetDPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DPrElementData)";
            }
        };

        // create() goes through createElement, so the returned argument is already in the list.
        addEHandler = new MathArgument.Adder() {
            @Override
            public MathArgument create() {
                return createElement();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DElementData.AddEInternal()";
            }
        };

        // append() adds the given argument to the end of the list through addElement.
        appendEHandler = new MathArgument.MathArgAppender() {
            @Override
            public void append(MathArgument obj) {
                addElement(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_DElementData.AppendEInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OMathArgElementData)";
            }
        };

    }

    public final MathDPr.Setter getSetDPrHandler() {
        return setDPrHandler;
    }

    private MathDPr.Setter setDPrHandler;

    public final MathArgument.MathArgAppender getAppendEHandler() {
        return appendEHandler;
    }

    private MathArgument.Adder addEHandler;
    private MathDPr.Adder addDPrHandler;
    private MathArgument.MathArgAppender appendEHandler;


    public final MathDPr getDPr() {
        return dPr;
    }

}
