/*
 * Holds the three optional parts of a run-level structured document tag: its properties,
 * end-character properties and content. parseContent fills each part from the matching child
 * element and skips anything else. writeContent writes the parts back in the fixed order sdtPr,
 * sdtEndPr, sdtContent, each under the w prefix and omitted when null. The delegate fields built
 * in initDelegates carry only identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SdtRunElement extends ElementBase {

    /**
     * Structured Document Tag Properties
     */
    private SdtPrElement sdtPr;

    /**
     * Structured Document Tag Properties - End Character
     */
    private SdtEndPrData sdtEndPr;

    /**
     * Structured Document Tag Content
     */
    private PContentParser sdtContent;
    /**
     * Delegate instances created in initDelegates; each implements only getDelegateId.
     */
    private SdtPrElement.SdtPrSetter sdtPrSetter;
    private SdtPrElement.PropertyAdder sdtPrAdder;

    private SdtEndPrData.EndPrSetter sdtEndPrSetter;
    private SdtEndPrData.EndPrAdder sdtEndPrAdder;

    private PContentParser.ElementDelegate sdtContentSetter;
    private PContentParser.ChildElementDelegate sdtContentAdder;

    /**
     * Index 0 is sdtPr, 1 is sdtEndPr and 2 is sdtContent, matching the cases in parseContent.
     */
    private static final NameIndex childNames = new NameIndex("sdtPr", "sdtEndPr", "sdtContent");

    public SdtRunElement() {
        init();
    }

    public SdtRunElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Reads no attributes, so the reader stays on the element node.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Nothing is reset here: a new instance starts with all three parts null, and a later parse
     * replaces only the parts it finds.
     */
    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader reader) {

        final String elementName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // flag becomes 1 only after an unknown child is skipped, when the reader already rests on
        // the next node, so that node is examined without readNext.
        int flag = 0;

        while ((flag != 0 && !reader.isEndElement()) || reader.readNext()) {

            if (reader.getNodeType() == XmlNodeKind.EndElement &&
                    StringUtil.equals(reader.getName(), elementName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element) {
                flag = 0;
            } else {
                flag = 0;

                // Known children are parsed by their own classes from the reader. If a part occurs
                // twice, the later one replaces the earlier, so only one of each is kept.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        sdtPr = new SdtPrElement(reader);
                        break;
                    case 1:
                        sdtEndPr = new SdtEndPrData(reader);
                        break;
                    case 2:
                        sdtContent = new PContentParser(reader);
                        break;
                    // Any other child is skipped and not kept.
                    default:
                        reader.skip();
                        flag = 1;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {

        // The outer element uses the prefix and name passed in, while the parts always use w and
        // their fixed names.
        writer.writeStartElement(prefix, name, null);

        // Output order is fixed here and need not match the order the parts were read in; for
        // input sdtContent then sdtPr, sdtPr is still written first.
        if (sdtPr != null) {
            sdtPr.writeContent("w", writer, "sdtPr");
        }

        if (sdtEndPr != null) {
            sdtEndPr.writeContent("w", writer, "sdtEndPr");
        }

        if (sdtContent != null) {
            sdtContent.writeContent("w", writer, "sdtContent");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {

        /**
         * CT_SdtRunElementData.AddSdtPrInternal()
         */
        sdtPrAdder = new SdtPrElement.PropertyAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.AddSdtPrInternal()";
            }
        };

        /**
         * CT_SdtRunElementData.SetSdtPrInternal()
         */
        sdtPrSetter = new SdtPrElement.SdtPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.SetSdtPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtPrElementData)";
            }
        };

        /**
         * CT_SdtRunElementData.AddSdtEndPrInternal()
         */
        sdtEndPrAdder = new SdtEndPrData.EndPrAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.AddSdtEndPrInternal()";
            }
        };

        /**
         * CT_SdtRunElementData.SetSdtEndPrInternal()
         */
        sdtEndPrSetter = new SdtEndPrData.EndPrSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.SetSdtEndPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtEndPrElementData)";
            }
        };

        /**
         * CT_SdtRunElementData.AddSdtContentInternal()
         */
        sdtContentAdder = new PContentParser.ChildElementDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.AddSdtContentInternal()";
            }
        };

        /**
         * CT_SdtRunElementData.SetSdtContentInternal()
         */
        sdtContentSetter = new PContentParser.ElementDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.SetSdtContentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtContentRunElementData)";
            }
        };
    }
}
