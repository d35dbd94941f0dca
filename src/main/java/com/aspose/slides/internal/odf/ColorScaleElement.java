/*
 * Collects the children of a color-scale element into two lists, one of cfvo entries parsed by
 * CfvoElement and one of color entries parsed by ColorElement2, and writes them back. Each child
 * is parsed by handing the same reader to the child's constructor, which reads up to that child's
 * closing node before the loop here continues. On output every cfvo is written before every color,
 * so an interleaved input order is not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorScaleElement extends ElementBase {
    private static final NameIndex attrNames = new NameIndex("cfvo", "color");

    public abstract static class CfvoSetterBase extends Delegate {
    }
    public abstract static class CfvoAdderBase extends Delegate {
    }

    public ColorScaleElement() {
        init();
    }

    public ColorScaleElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * resetFields creates both lists and parseContent appends to them, so they must exist before
     * parsing starts.
     */
    private List<CfvoElement> cfvos;
    private List<ColorElement2> colors;
    /**
     * initDelegates fills these four delegate fields with objects that only report an identifier
     * string.
     */
    private CfvoElement.CfvoAddCallback addCfvoCallback;
    private CfvoElement.CfvoSetCallback appendCfvoCallback;
    private ColorElement2.ColorAddCallback addColorCallback;
    private ColorElement2.ColorSetCallback appendColorCallback;

    /**
     * Reads nothing, so any attributes present on this element are not kept and are absent on
     * output.
     */
    private void parseAttributes(XmlReader reader) {
    }

    @Override protected void resetFields() {
        cfvos = new List<CfvoElement>();
        colors = new List<ColorElement2>();
    }

    @Override protected void parseContent(XmlReader reader) {
        String elemQualName = reader.getName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read()) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 15: {
                    if (StringUtil.areEqual(reader.getName(), elemQualName))
                        return;
                } break;

                case 1: {
                    // Children are matched by local name, so a cfvo or color child is accepted
                    // with any namespace prefix.
                    String elemName = reader.getLocalName();
                    switch (attrNames.indexOf(elemName)) {
                        case 0: {
                            // Lists fill in document order; for example, cfvo, cfvo, color, color
                            // gives two entries in each list.
                            CfvoElement cfvosObj = new CfvoElement(reader);
                            cfvos.addItem(cfvosObj);
                        } break;

                        case 1: {
                            ColorElement2 colorsObj = new ColorElement2(reader);
                            colors.addItem(colorsObj);
                        } break;

                        // Any child other than cfvo and color is skipped along with its subtree.
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                } break;
            }
        }
    }

    @Override public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elemName) {
        writer.writeStartElement(nsPrefix, elemName, null);
        {
            // Children are written with the fixed ssml prefix and the names cfvo and color,
            // independent of nsPrefix.
            List.Enumerator<CfvoElement> enumerator = cfvos.iterator();
            try {
                while (enumerator.hasNext())
                    enumerator.next().writeContent("ssml", writer, "cfvo");
            } finally {
                // The enumerator is disposed in finally, and only when it implements IDisposable,
                // so an exception from a child's writeContent still releases it.
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }
        {
            // Colors follow all cfvos, so an input of cfvo, color, cfvo is written as cfvo, cfvo,
            // color.
            List.Enumerator<ColorElement2> enumerator = colors.iterator();
            try {
                while (enumerator.hasNext())
                    enumerator.next().writeContent("ssml", writer, "color");
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override protected void onConstructed() {
    }

    @Override protected void initDelegates() {
        addCfvoCallback = new CfvoElement.CfvoAddCallback() {
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AddCfvoInternal()";
            }
        };

        appendCfvoCallback = new CfvoElement.CfvoSetCallback() {
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AppendCfvoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData)";
            }
        };

        addColorCallback = new ColorElement2.ColorAddCallback() {
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AddColorInternal()";
            }
        };

        appendColorCallback = new ColorElement2.ColorSetCallback() {
            @Override public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AppendColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
    }



}
