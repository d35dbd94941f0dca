/*
 * Keeps an ordered list of extra color schemes and reads and writes them as repeated
 * extraClrScheme children. Parsing builds one ColorScheme per matching child in document order and
 * skips every other child; writing emits them in the same order under the "a" prefix. Both parsing
 * and addExtraColorScheme append to the list that resetFields creates. The add delegate built in
 * initDelegates exposes addExtraColorScheme to outside code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ColorSchemeList extends ElementBase {
    /**
     * Single-name index: "extraClrScheme" maps to 0 and every other name falls to the skip branch.
     */
    private static final NameIndex extraClrSchemeName = new NameIndex("extraClrScheme");
    private List<ColorScheme> extraColorSchemes;

    public ColorSchemeList() {
        init();
    }

    public ColorSchemeList(com.aspose.slides.ms.System.Xml.XmlReader localName) {
        parseElement(localName);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader alpha) {
    }

    /**
     * Appends a new, empty scheme and returns that same instance, so the caller fills it in place
     * while it already sits at the end of the list.
     */
    private ColorScheme addExtraColorScheme() {
        ColorScheme colorScheme = new ColorScheme();
        extraColorSchemes.addItem(colorScheme);

        return colorScheme;
    }

    @Override
    protected void resetFields() {
        // Each reset starts from a new empty list.
        extraColorSchemes = new List<ColorScheme>();
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader loadOptions) {
        boolean unkownContextFound = false;
        String name = loadOptions.getLocalName();
        this.readAttributes(loadOptions);

        // A self-closing element adds no schemes and leaves the list as it was.
        if (loadOptions.isEmptyElement()) {
            return;
        }

        // after a skipped element the reader already stands on the next node
        while ((unkownContextFound && !loadOptions.isEof()) || loadOptions.read()) {
            // Only the closing tag of this element stops the loop; nested closing tags with other
            // names do not end it.
            if (loadOptions.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(loadOptions.getLocalName(), name)) {
                break;
            }

            unkownContextFound = false;

            if (loadOptions.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // Each extraClrScheme child is parsed by the ColorScheme reader constructor and
            // appended, so repeated schemes are all kept in document order.
            switch (extraClrSchemeName.indexOf(loadOptions.getLocalName())) {
                case 0:
                    ColorScheme colorScheme = new ColorScheme(loadOptions);

                    extraColorSchemes.addItem(colorScheme);
                    break;
                default:
                    loadOptions.skip();
                    unkownContextFound = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String namespaceUri) {
        writer.writeStartElement(prefix, namespaceUri, null);

        // The finally block disposes the enumerator when it is IDisposable, even if writing a
        // scheme throws.
        List.Enumerator<ColorScheme> enumerator = extraColorSchemes.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("a", writer, "extraClrScheme");
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    private ColorScheme.AddColorSchemeFactory addDelegate;
    private ColorScheme.AppendExtraColorSchemeDelegate appendDelegate;

    @Override
    protected void initDelegates() {
        // Exposes addExtraColorScheme through a delegate object with a fixed identifier, so
        // outside code can add schemes without access to the private method.
        addDelegate = new ColorScheme.AddColorSchemeFactory() {
            @Override
            public ColorScheme create() {
                return addExtraColorScheme();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeListElementData.AddExtraClrSchemeInternal()";
            }
        };

        appendDelegate = new ColorScheme.AppendExtraColorSchemeDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeListElementData.AppendExtraClrSchemeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeAndMappingElementData)";
            }
        };
    }

    public final ColorScheme.AddColorSchemeFactory getAddDelegate() {
        return addDelegate;
    }

    /**
     * Returns the schemes as an array in list order; an empty list yields an empty array.
     */
    public final ColorScheme[] getExtraColorSchemeArray() {
        return extraColorSchemes.toArray(new ColorScheme[0]);
    }

    public static abstract class AddColorSchemeDelegate extends Delegate {
        public abstract ColorSchemeList create();
    }

    public static abstract class AppendColorSchemeDelegate extends Delegate {
    }

}
