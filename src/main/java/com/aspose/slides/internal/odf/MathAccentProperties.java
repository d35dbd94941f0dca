/*
 * Models the accent-properties element of an Office Math tree, which holds an optional chr child
 * and an optional ctrlPr child. parseContent walks the children of the current XML element and
 * builds a CharValueElement or a CtrlPropertiesElement for each one it recognises. writeContent
 * emits those children back in a fixed order. initDelegates builds handler objects that route to
 * the private setChr and createCtrlPr members, and two of those handlers are exposed by getters.
 * The nested Setter and Adder delegate types follow the same pattern that MathBar uses with
 * MathBarProperties.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MathAccentProperties extends ElementBase {
    /**
     * parseContent handles index 0 as chr and index 1 as ctrlPr, so the order of these names must
     * match those branches.
     */
    private static final NameIndex tagNames = new NameIndex("chr", "ctrlPr");

    public MathAccentProperties() {
        init();
    }

    public MathAccentProperties(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates the single ctrlPr child on demand and throws if one already exists. parseContent
     * assigns the field directly and bypasses this guard, so a repeated ctrlPr in the input keeps
     * the last one read.
     */
    private CtrlPropertiesElement createCtrlPr() {
        if (ctrlPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        ctrlPr = new CtrlPropertiesElement();
        return ctrlPr;
    }

    private void setChr(CharValueElement v) {
        chr = v;
    }

    private void readAttributes(XmlReader reader) {
    }

    public final CtrlPropertiesElement getCtrlPr() {
        return ctrlPr;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved so the loop can tell the end tag that closes this element from the end tag of a
        // nested child.
        String wrapperTag = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no matching end tag, so reading further would
        // consume nodes that belong to the parent.
        if (reader.isEmptyElement())
            return;
        // After skip() the reader already stands on the next node.
        boolean skipped = false;
        // After a skip(), read() is not called again, because that would step past the node skip()
        // landed on. Otherwise read() advances, and the loop ends when read() returns false or the
        // wrapper's end tag is reached.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.areEqual(reader.getLocalName(), wrapperTag))) {
            skipped = false;
            // Text, whitespace and end tags of nested content are passed over here.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            int index = tagNames.indexOf(reader.getLocalName());
            if (index == 0) {
                // A later chr replaces an earlier one, so only the last chr read is kept.
                chr = new CharValueElement(reader);
            } else if (index == 1) {
                ctrlPr = new CtrlPropertiesElement(reader);
            } else {
                // Unrecognised children are skipped together with their whole subtree.
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        // Only the wrapper uses the caller's prefix, and children are always written with m.
        // Absent children are omitted, so an instance with neither child writes just the start and
        // end tag.
        writer.writeStartElement(prefix, tagName, null);

        if (chr != null)
            chr.writeContent("m", writer, "chr");
        if (ctrlPr != null)
            ctrlPr.writeContent("m", writer, "ctrlPr");
        writer.writeEndElement();
    }

    private CharValueElement chr;
    private CtrlPropertiesElement ctrlPr;

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addChrHandler = new CharValueElement.ValueFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.AddChrInternal()";
            }
        };

        setChrHandler = new CharValueElement.ValueSetter() {
            @Override
            public void apply(CharValueElement obj) {
                setChr(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.SetChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)";
            }
        };

        // Routes to createCtrlPr, so a second get() on the same instance throws instead of
        // replacing the existing ctrlPr.
        addCtrlPrHandler = new CtrlPropertiesElement.RunPropertiesGetter() {
            @Override
            public CtrlPropertiesElement get() {
                return createCtrlPr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.AddCtrlPrInternal()";
            }
        };

        setCtrlPrHandler = new CtrlPropertiesElement.RunPropertiesSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };

    }

    public final CharValueElement.ValueSetter getSetChrHandler() {
        return setChrHandler;
    }

    private CharValueElement.ValueSetter setChrHandler;

    public final CtrlPropertiesElement.RunPropertiesGetter getAddCtrlPrHandler() {
        return addCtrlPrHandler;
    }

    private CtrlPropertiesElement.RunPropertiesSetterBase setCtrlPrHandler;

    private CtrlPropertiesElement.RunPropertiesGetter addCtrlPrHandler;
    private CharValueElement.ValueFactory addChrHandler;

    public final CharValueElement getChr() {
        return chr;
    }

    /**
     * Callback shape that takes a MathAccentProperties instance, mirroring
     * MathBarProperties.Setter, whose invoke MathBar implements to store its child.
     */
    public static abstract class Setter extends Delegate {
        public abstract void invoke(MathAccentProperties obj);
    }

    public static abstract class Adder extends Delegate {
    }
}
