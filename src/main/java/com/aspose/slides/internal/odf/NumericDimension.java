/*
 * Holds one numeric data dimension of a chart: an integer type code, an optional f and nf child,
 * and an ordered list of NumericLevel children. parseContent reads the attributes through
 * readAttributes, then walks the child nodes and hands each known child to its own reader
 * constructor until it reaches its own end tag. writeContent goes the other way, writing type,
 * then f, nf and each level in list order under the cx prefix. Outside callers reach the private
 * add and set methods only through the delegate objects built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

// CT_NumericDimension类
public class NumericDimension extends ElementBase {
    // 定义子节点和属性名索引
    private static final NameIndex childNames = new NameIndex("f", "nf", "lvl", "type");

    /**
     * Integer code that is read and written through ChartDataField's parse and format methods;
     * resetFields sets it to 0.
     */
    private int type;
    // <f>子节点
    private BarDirectionElement f;
    // <nf>子节点
    private BarDirectionElement nf;
    // <lvl>子节点
    private List<NumericLevel> lvls;

    /**
     * Delegate objects created in initDelegates. Each invoke forwards to the matching private add
     * or set method of this instance, so callers on the parser side never touch the fields
     * directly.
     */
    private BarDirectionElement.BarDirectionGetter addFDelegate;
    private BarDirectionElement.BarDirectionSetter setFDelegate;
    private BarDirectionElement.BarDirectionGetter addNfDelegate;
    private BarDirectionElement.BarDirectionSetter setNfDelegate;
    private NumericLevel.AddLevelDelegate addLvlDelegate;
    private NumericLevel.AppendLevelDelegate appendLvlDelegate;

    public NumericDimension() {
        init();
    }

    public NumericDimension(XmlReader reader) {
        parseElement(reader);
    }

    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value;
    }

    private void setF(BarDirectionElement value) {
        f = value;
    }

    public final BarDirectionElement getF() {
        return f;
    }

    /**
     * Creates f only when it is absent; a second call throws instead of replacing it, unlike setF,
     * which overwrites whatever is there. parseContent assigns f directly, so when the input has
     * repeated <f> elements the last one is kept and no error is raised.
     */
    private BarDirectionElement addF() {
        if (f != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <f> element can be added.");
        }

        return f = new BarDirectionElement();
    }

    private void setNf(BarDirectionElement value) {
        nf = value;
    }

    private BarDirectionElement addNf() {
        if (nf != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <nf> element can be added.");
        }

        return nf = new BarDirectionElement();
    }

    /**
     * Builds an array from lvls in list order, which is also the order in which writeContent
     * writes the levels.
     */
    public final NumericLevel[] getLvls() {
        return lvls.toArray(new NumericLevel[0]);
    }

    @Override
    protected void resetFields() {
        // lvls gets a fresh empty list here. addLvl and parseContent both append to it, so it has
        // to exist before either of them runs.
        type = 0;
        lvls = new List<NumericLevel>();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates() {
        // Each invoke runs against this instance's fields, so the delegate stays bound to the
        // object that built it.
        addFDelegate = new BarDirectionElement.BarDirectionGetter() {
            @Override
            public BarDirectionElement invoke() {
                return addF();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AddFInternal()";
            }
        };

        setFDelegate = new BarDirectionElement.BarDirectionSetter() {
            @Override
            public void invoke(BarDirectionElement value) {
                setF(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
            }
        };

        addNfDelegate = new BarDirectionElement.BarDirectionGetter() {
            @Override
            public BarDirectionElement invoke() {
                return addNf();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AddNfInternal()";
            }
        };

        setNfDelegate = new BarDirectionElement.BarDirectionSetter() {
            @Override
            public void invoke(BarDirectionElement value) {
                setNf(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.SetNfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
            }
        };

        addLvlDelegate = new NumericLevel.AddLevelDelegate() {
            @Override
            public NumericLevel invoke() {
                return addLvl();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AddLvlInternal()";
            }
        };

        appendLvlDelegate = new NumericLevel.AppendLevelDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericDimensionElementData.AppendLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericLevelElementData)";
            }
        };
    }

    public final BarDirectionElement.BarDirectionGetter getAddFDelegate() {
        return addFDelegate;
    }

    public final BarDirectionElement.BarDirectionSetter getSetFDelegate() {
        return setFDelegate;
    }

    public final NumericLevel.AddLevelDelegate getAddLvlDelegate() {
        return addLvlDelegate;
    }

    /**
     * Appends a new empty level and returns it so the caller can fill it in. Unlike addF, there is
     * no limit on how many levels can be added.
     */
    private NumericLevel addLvl() {
        NumericLevel val = new NumericLevel();
        lvls.addItem(val);
        return val;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The qualified name is kept, so the loop below stops only on an end tag whose prefix and
        // local name both match, for example cx:numDim.
        String startDepth = reader.getName();

        readAttributes(reader);
        // When isEmptyElement() is true the method returns right after the attributes, leaving f, nf and
        // lvls untouched.
        if (reader.isEmptyElement()) {
            return;
        }

        // 跳过未知元素后，仅当isEof()为真时才读取下一个节点
        boolean wasElementRead = false;
        do {
            if (!wasElementRead || reader.isEof()) {
                // When read() returns false the loop also ends, so input that runs out early
                // returns with only the children read so far.
                if (!reader.read()) {
                    break;
                }
            }
            wasElementRead = false;

            switch (reader.getNodeType()) {
                case 1/*Element*/: {
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0/*f*/:
                            // Known children are parsed by their own reader constructors.
                            // wasElementRead stays false, so the next pass always calls read().
                            f = new BarDirectionElement(reader);
                            break;
                        case 1/*nf*/:
                            nf = new BarDirectionElement(reader);
                            break;
                        case 2/*lvl*/:
                            // Example: for <cx:lvl ptCount="2">…</cx:lvl>, NumericLevel's parser
                            // returns with the reader on </cx:lvl>. The next read() then lands on
                            // the next sibling or on this element's own end tag.
                            lvls.addItem(new NumericLevel(reader));
                            break;
                        default:
                            // skip() already moves past the unknown element's end tag, so calling
                            // read() again on the next pass would drop the node that follows it,
                            // such as a following <lvl>.
                            reader.skip();
                            wasElementRead = true;
                            break;
                    }
                    break;
                }

                case 15/*EndElement*/: {
                    // Any other end tag only breaks out of the switch, and the loop reads on.
                    if (StringUtil.areEqual(reader.getName(), startDepth)) {
                        return;
                    }
                    break;
                }
            }
        } while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // type is written on every call, even when it is still 0 from resetFields; f and nf are
        // written only when present.
        writer.writeUriAttribute("type", ChartDataField.formatChartDataField(type));
        if (f != null) {
            // Children always get the cx prefix here, whatever prefix this element itself was
            // given.
            f.writeContent("cx", writer, "f");
        }
        if (nf != null) {
            nf.writeContent("cx", writer, "nf");
        }
        List.Enumerator<NumericLevel> enumerator = lvls.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("cx", writer, "lvl");
            }
        } finally {
            // The enumerator is disposed in finally, so it is released even if a child's
            // writeContent throws.
            if (TypeUtil.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            boolean isDefaultNamespace = "xmlns".equals(prefix);

            if (isDefaultNamespace) {
                continue; // skip namespace declaration
            }

            boolean isParsed = true;
            // The name from getLocalName() is tried first, and the name from resolveName only when that
            // matches nothing. Only type is read as an attribute; the child names f, nf and lvl
            // share the index and are ignored here.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 3/*type*/:
                    type = ChartDataField.parseChartDataField(reader.getValue());
                    break;
                default:
                    isParsed = false;
                    break;
            }

            if (isParsed) {
                continue;
            }

            // Reached only when the local name did not match type. A name that still matches
            // nothing is ignored, so unknown attributes never raise an error.
            String name = resolveName(reader);
            switch (childNames.indexOf(name)) {
                case 3/*type*/:
                    type = ChartDataField.parseChartDataField(reader.getValue());
                    break;
            }
        }

        // Called once after the last attribute, before parseContent checks isEmptyElement() and walks
        // the children.
        reader.moveToElement();
    }
}
