/*
 * Models a container with up to four optional children: gapWidth, upBars, downBars and extLst.
 * parseContent reads them in any order through the key table, building each with the child type's
 * reader constructor, and skips unknown children; writeContent emits the present ones in that
 * fixed order under the c prefix. For building in code, initDelegates wraps each private add
 * method in a factory whose create refuses a second instance of the same child, and getters expose
 * the children and the factories. The gapWidth, upBars and downBars setter delegates override only
 * getDelegateId, while extLstSetter stores what it is given.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class UpDownBars extends ElementBase {
    /**
     * The index of each name is the case number in parseContent, so reordering this list means
     * renumbering those cases.
     */
    private static final NameIndex upDownBarsKeys =
        new NameIndex("gapWidth", "upBars", "downBars", "extLst");
    /**
     * Each child has an adder (a factory delegate) and a setter delegate, both assigned only in
     * initDelegates.
     */
    private ShortValue150Element.ValueFactory gapWidthAdder;

    private ShortValue150Element.ValueBase gapWidthSetter;

    private UpDownBarElement.Factory upBarsAdder;

    private UpDownBarElement.Setter upBarsSetter;

    private UpDownBarElement.Factory downBarsAdder;

    private UpDownBarElement.Setter downBarsSetter;

    private ExtensionCollection.ExtensionFactory extLstAdder;

    private ExtensionCollection.ExtensionSetter extLstSetter;

    /**
     * Each child stays null until parsed, added or set, and a null child is left out when writing.
     */
    private ShortValue150Element gapWidth;
    private UpDownBarElement upBars;
    private UpDownBarElement downBars;
    private ExtensionListElement extLst;

    public UpDownBars() {
        init();
    }

    public UpDownBars(XmlReader r) {
        parseElement(r);
    }

    /**
     * Like the other add methods, this creates an empty child, stores it and returns it, throwing
     * if one is already held.
     */
    private ExtensionCollection addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        }

        return extLst = new ExtensionListElement();
    }

    /**
     * The cast means only an ExtensionListElement or null can be stored; any other
     * ExtensionCollection throws ClassCastException, and null clears extLst.
     */
    private void setExtLst(ExtensionCollection value) {
        extLst = (ExtensionListElement) value;
    }

    private void readAttributes(XmlReader reader) {
        // no attributes are read for this element
    }

    private ShortValue150Element addGapWidth() {
        if (gapWidth != null) {
            throw new Exception("Only one <gapWidth> element can be added.");
        }

        return gapWidth = new ShortValue150Element();
    }

    /**
     * Both bar children share UpDownBarElement; only the field and the message differ between
     * addUpBars and addDownBars.
     */
    private UpDownBarElement addUpBars() {
        if (upBars != null) {
            throw new Exception("Only one <upBars> element can be added.");
        }

        return upBars = new UpDownBarElement();
    }

    private UpDownBarElement addDownBars() {
        if (downBars != null) {
            throw new Exception("Only one <downBars> element can be added.");
        }

        return downBars = new UpDownBarElement();
    }

    public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    public final ShortValue150Element getGapWidth() {
        return gapWidth;
    }

    public final UpDownBarElement getUpBars() {
        return upBars;
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader r) {
        boolean hasUnprocessedElement = false;
        String closingElement = r.getElementName();
        readAttributes(r);

        // An empty tag ends parsing at once, with no child read.
        if (r.isEmptyElement()) {
            return;
        }

        do {
            // a skipped element leaves the reader on the next node, so read only when needed
            if (!(hasUnprocessedElement && !r.isAtEndElement() || r.moveNext())
                    || r.getNodeType() == XmlNodeKind.EndElement
                    && StringUtil.equals(r.getElementName(), closingElement)) {
                return;
            }

            hasUnprocessedElement = false;

            if (r.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            String elementName = r.getElementName();
            // A known child is built from the reader and continue bypasses skip(); a repeated
            // child simply replaces the earlier one, since the add methods and their checks are
            // not used here, so <gapWidth/><gapWidth/> leaves the second one stored.
            switch (upDownBarsKeys.indexOf(elementName)) {
            case 0: {
                gapWidth = new ShortValue150Element(r);
                continue;
            }
            case 1: {
                upBars = new UpDownBarElement(r);
                continue;
            }
            case 2: {
                downBars = new UpDownBarElement(r);
                continue;
            }
            case 3: {
                extLst = new ExtensionListElement(r);
                continue;
            }
            // ignore unsupported elements
            default: {
                break;
            }
            }

            hasUnprocessedElement = true;
            // skip() passes over the unknown element with all its content, and the flag records
            // that the reader has already moved.
            r.skip();
        } while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w,
            String name) {
        // The start tag is written even when every child is null, producing an empty element.
        w.writeStartElement(prefix, name, null);

        // Children go out in key-table order whatever order they were read in; for example input
        // downBars, gapWidth is written back as gapWidth, downBars.
        if (gapWidth != null) {
            gapWidth.writeContent("c", w, "gapWidth");
        }

        if (upBars != null) {
            upBars.writeContent("c", w, "upBars");
        }

        if (downBars != null) {
            downBars.writeContent("c", w, "downBars");
        }

        if (extLst != null) {
            extLst.writeContent("c", w, "extLst");
        }

        w.writeEndElement();
    }

    public final UpDownBarElement getDownBars() {
        return downBars;
    }

    @Override
    protected void onConstructed() {
    }

    public final ExtensionCollection getExtLst() {
        return extLst;
    }

    @Override
    protected void initDelegates() {
        // Each factory's create calls the matching add method, so a second create for the same
        // child throws; getDelegateId returns a fixed string.
        gapWidthAdder = new ShortValue150Element.ValueFactory() {
            @Override
            public ShortValue150Element create() {
                return UpDownBars.this.addGapWidth();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddGapWidthInternal()";
            }
        };

        // Overrides only getDelegateId and does not assign gapWidth itself.
        gapWidthSetter = new ShortValue150Element.ValueBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetGapWidthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
            }
        };

        upBarsAdder = new UpDownBarElement.Factory() {
            @Override
            public UpDownBarElement create() {
                return UpDownBars.this.addUpBars();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddUpBarsInternal()";
            }
        };

        upBarsSetter = new UpDownBarElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetUpBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData)";
            }
        };

        downBarsAdder = new UpDownBarElement.Factory() {
            @Override
            public UpDownBarElement create() {
                return UpDownBars.this.addDownBars();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddDownBarsInternal()";
            }
        };

        downBarsSetter = new UpDownBarElement.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetDownBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData)";
            }
        };

        extLstAdder = new ExtensionCollection.ExtensionFactory() {
            @Override
            public ExtensionCollection create() {
                return UpDownBars.this.addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.AddExtLstInternal()";
            }
        };

        // The only setter here that assigns a field, passing the value through setExtLst and its
        // cast.
        extLstSetter = new ExtensionCollection.ExtensionSetter() {
            @Override
            public void setExtension(ExtensionCollection value) {
                UpDownBars.this.setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

    }

    public final ShortValue150Element.ValueFactory getGapWidthAdder() {
        return gapWidthAdder;
    }

    public final UpDownBarElement.Factory getUpBarsAdder() {
        return upBarsAdder;
    }

    public final UpDownBarElement.Factory getDownBarsAdder() {
        return downBarsAdder;
    }

    public static abstract class Setter extends Delegate {
    }

    public static abstract class Factory extends Delegate {
        public abstract UpDownBars create();
    }
}
