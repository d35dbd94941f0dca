/*
 * Holds one level of numeric points: a point count, an optional format code and name, and an
 * ordered list of NumericPoint children. parseContent reads the three attributes, then collects
 * each pt child through NumericPoint's reader constructor and skips every other child until it
 * reaches its own end tag. writeContent always writes ptCount, writes formatCode and name only
 * when they are non-null, then writes each point in list order under the cx prefix. The nested
 * delegate types are the ones NumericDimension builds its level delegates from.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

// CT_NumericLevel类（lvl节点）
public class NumericLevel extends ElementBase {
    // 定义子节点和属性名索引
    private static final NameIndex childNames = new NameIndex("pt", "ptCount", "formatCode", "name");

    /**
     * Held as a long so the full unsigned 32-bit range fits; writeContent writes it back with
     * formatUInt32.
     */
    private long pointCount;
    private String formatCode;
    private String name;
    // <pt>子节点
    private List<NumericPoint> pts;

    private NumericPoint.AddPointDelegate addPtDelegate;
    private NumericPoint.AppendPointDelegate appendPtDelegate;

    public NumericLevel() {
        init();
    }

    public NumericLevel(XmlReader reader) {
        parseElement(reader);
    }

    public final long getPointCount() {
        return pointCount;
    }

    public final void setPointCount(long value) {
        pointCount = value;
    }

    public final String getFormatCode() {
        return formatCode;
    }

    public final void setFormatCode(String value) {
        formatCode = value;
    }

    public final NumericPoint[] getPts() {
        return pts.toArray(new NumericPoint[0]);
    }

    /**
     * Appends a new empty point and returns it. pointCount is not updated, so the count and the
     * number of stored points can differ.
     */
    private NumericPoint addPt() {
        NumericPoint val = new NumericPoint();
        pts.addItem(val);
        return val;
    }

    @Override
    protected void resetFields() {
        // Only pts is reset here; pointCount, formatCode and name keep their Java defaults of 0
        // and null until an attribute or a setter changes them.
        pts = new List<NumericPoint>();
    }

    @Override
    protected void onConstructed() { }

    @Override
    protected void initDelegates() {
        addPtDelegate = new NumericPoint.AddPointDelegate() {
            @Override
            public NumericPoint invoke() {
                return addPt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericLevelElementData.AddPtInternal()";
            }
        };

        appendPtDelegate = new NumericPoint.AppendPointDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericLevelElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumericValueElementData)";
            }
        };
    }

    public final NumericPoint.AddPointDelegate getAddPtDelegate() {
        return addPtDelegate;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // This name is captured before the attributes are read. The loop ends only on an
        // EndElement with this same name, or when read() returns false.
        String childName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // 跳过未知元素后，仅当isEof()为真时才读取下一个节点
        boolean wasElementRead = false;
        do {
            if (!wasElementRead || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }
            wasElementRead = false;

            switch (reader.getNodeType()) {
                case 1/*Element*/: {
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0/*pt*/:
                            // Trace: for <cx:pt idx="0">5</cx:pt>, NumericPoint reads one node and
                            // stops on the text 5. The next read() here yields </cx:pt>, whose
                            // name differs from childName, so the loop goes on.
                            NumericPoint childElement = new NumericPoint(reader);
                            pts.addItem(childElement);
                            break;
                        default:
                            reader.skip();
                            wasElementRead = true;
                            break;
                    }
                    break;
                }

                case 15/*EndElement*/: {
                    if (StringUtil.areEqual(reader.getName(), childName)) {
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
        // ptCount is always written, so a level that had no such attribute and no setter call is
        // written with 0.
        writer.writeUriAttribute("ptCount", NameValidator.formatUInt32(pointCount));
        if (formatCode != null) {
            writer.writeUriAttribute("formatCode", formatCode);
        }
        if (this.name != null) {
            writer.writeUriAttribute("name", this.name);
        }
        List.Enumerator<NumericPoint> enumerator = pts.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("cx", writer, "pt");
            }
        } finally {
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
            switch (childNames.indexOf(reader.getLocalName())) {
                case 1/*ptCount*/:
                    // The mask keeps only the low 32 bits as a non-negative long. An input of
                    // 4294967295, if parsed as the int -1, becomes 4294967295 again.
                    pointCount = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 2/*formatCode*/:
                    formatCode = reader.getValue();
                    break;
                case 3/*name*/:
                    // The local variable name is not yet declared at this point, so the bare name
                    // here refers to the field.
                    name = reader.getValue();
                    break;
                default:
                    isParsed = false;
                    break;
            }

            if (isParsed) {
                continue;
            }

            String name = resolveName(reader);
            switch (childNames.indexOf(name)) {
                case 1/*ptCount*/:
                    pointCount = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 2/*formatCode*/:
                    formatCode = reader.getValue();
                    break;
                case 3/*name*/:
                    // The local name declared above shadows the field, so this.name is needed to
                    // store the attribute.
                    this.name = reader.getValue();
                    break;
            }
        }

        reader.moveToElement();
    }

    /**
     * invoke returns the level it added; NumericDimension's addLvlDelegate implements it by
     * calling addLvl.
     */
    public abstract static class AddLevelDelegate extends Delegate {
        abstract public NumericLevel invoke();
    }

    public abstract static class AppendLevelDelegate extends Delegate { }
}
