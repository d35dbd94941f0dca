/*
 * Holds a list of defined-name children read from an XML element and writes them back in order.
 * parseContent walks the child nodes up to its own end tag. It builds a DefinedName from each
 * definedName element and skips any other element. writeContent emits the start tag, then each
 * stored name under the ssml prefix with local name definedName, then the end tag. getDefinedNames
 * exposes the list as an array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DefinedNames extends ElementBase {
    public abstract static class AddDelegate extends Delegate {
        public abstract void visit(DefinedNames value);
    }

    public abstract static class AppendDelegate extends Delegate {
    }

    /**
     * Used here for child element names, not attributes: it picks out definedName children in
     * parseContent, and the element itself has no attributes to read.
     */
    private static final NameIndex attributeNames = new NameIndex("definedName");

    private List<DefinedName> definedNames;
    private DefinedName.AppendDelegate appendDelegate;
    private DefinedName.AddDelegate addDelegate;

    public DefinedNames() {
        init();
    }

    public DefinedNames(final XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(final XmlReader xmlReader) {
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Each delegate only reports a fixed identifier string through getDelegateId.
     */
    @Override
    protected void initDelegates() {
        addDelegate = new DefinedName.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".sml_CT_DefinedNamesElementData.AddDefinedNameInternal()";
            }
        };
        appendDelegate = new DefinedName.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".sml_CT_DefinedNamesElementData.AppendDefinedNameInternal" +
                        "(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".sml_CT_DefinedNameElementData)";
            }
        };
    }

    @Override
    protected void resetFields() {
        // Replaces the list with an empty one, dropping any names held before.
        definedNames = new List<DefinedName>();
    }

    @Override
    protected void parseContent(final XmlReader xmlReader) {
        final String str = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) return;

        // after a skip the reader already stands on the next node
        boolean skipRead = false;
        while ((skipRead && !xmlReader.isEof()) || xmlReader.read()) {
            skipRead = false;
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.isEqual(xmlReader.getLocalName(), str)) {
                    break;
                }
            }

            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // The DefinedName constructor reads this child from the same reader. skipRead
                    // stays false, so the loop calls read next.
                    final DefinedName definedName = new DefinedName(xmlReader);
                    definedNames.addItem(definedName);
                    break;
                default:
                    // An unknown child is skipped with its subtree, and the read at the loop head
                    // is bypassed once because the reader already stands on the next node.
                    xmlReader.skip();
                    skipRead = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        final List.Enumerator<DefinedName> enumerator = definedNames.iterator();
        try {
            while (enumerator.hasNext()) {
                enumerator.next().writeContent("ssml", writer, "definedName");
            }
        } finally {
            // The finally block disposes the enumerator when it is IDisposable, even if a write
            // throws partway through the list.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        writer.writeEndElement();
    }

    public final DefinedName[] getDefinedNames() {
        // Returns the names in list order, that is, the order in which they were added.
        return definedNames.toArray(new DefinedName[0]);
    }
}
