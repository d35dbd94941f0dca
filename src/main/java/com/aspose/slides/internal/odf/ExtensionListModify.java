/*
 * Holds an extension list together with a mod flag, reading both from XML and writing them back.
 * Parsing first takes the flag from the attributes, then appends each ext child to the shared
 * items list in document order. createExt, reached through the delegate built in initDelegates,
 * appends to the same list. writeContent emits the flag and then each collected extension under
 * the p prefix, so list order is output order. getExtensions and getExtensionFactory expose the
 * list and the factory through the ExtensionCollection contract.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/** This class provides methods to manipulate an extension list element which contains
 extension children and also a value that designates if the extensions defined
 herein have been modified.*/
public class ExtensionListModify extends ExtensionCollection {

    /** Element and attribute names for the name index.*/

    private static final NameIndex extModNames = new NameIndex("ext", "mod");

    /**
     * Factory handed out by getExtensionFactory; each call to it appends a new extension to items
     * via createExt.
     */
    private ExtensionItem.ExtensionItemFactory addExtFactory;
    /**
     * Value of the mod attribute; stays false when the attribute is absent.
     */
    private boolean modified;
    private List<Extension> items;

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        {
            boolean isModified = modified;
            // The attribute is written only when the flag is true, so a false flag comes out as an
            // absent attribute rather than mod="0".
            if (isModified) {
                writer.writeUriAttribute("mod", isModified ? "1" : "0");
            }
            // Extensions are written in the order they were added to the list, and the finally
            // block disposes the enumerator even if writing one of them throws.
            List.Enumerator<Extension> enumerator = items.iterator();
            try {
                while (enumerator.hasNext()) {
                    enumerator.next().writeContent("p", writer, "ext");
                }
            } finally {
                if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        writer.writeEndElement();
    }

    /** Parameterless constructor*/
    public ExtensionListModify() {
        init();
    }

    /** Constructor
     @param reader XmlReader-compatible reader*/
    public ExtensionListModify(XmlReader reader) {
        parseElement(reader);
    }

    /** Creates a new instance of an extension element and adds it to the list.
     @return Extension created*/
    private ExtensionItem createExt() {
        Extension extension = new Extension();
        items.addItem(extension);
        return extension;
    }

    private void readAttributes(XmlReader reader) {
        // Walks every attribute. Namespace declarations (prefix xmlns) are ignored, and any
        // attribute other than mod has no effect.
        for (; reader.moveToNextAttribute(); ) {
            String attName = reader.getPrefix();
            if (!"xmlns".equals(attName)) {
                boolean isResolved;
                // Index 1 in the name index is mod. The raw name is tried first, and only if it
                // does not match is the name passed through resolveName and tested again, so a
                // matched attribute is read once.
                isResolved = extModNames.indexOf(reader.getName()) == 1;
                if (isResolved) {
                    this.modified = NameValidator.toBoolean(reader.getValue());
                }
                if (!isResolved && extModNames.indexOf(resolveName(reader)) == 1) {
                    this.modified = NameValidator.toBoolean(reader.getValue());
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which the empty-element
        // test and the child loop that follow depend on.
        reader.moveToElement();
    }


    @Override
    protected void resetFields() {
        modified = false;
        items = new List<Extension>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        {
            readAttributes(reader);
            if (reader.isEmptyElement())
                return;
            // Reads child nodes up to the end of this element (node type 1: element, 15: end element)
            boolean skipUnknown = false;
            while ((skipUnknown && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
                skipUnknown = false;
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue;
                switch (extModNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Each ext child is parsed by its own constructor and appended, so
                        // repeated ext elements are all kept in document order.
                        Extension extension = new Extension(reader);
                        items.addItem(extension);
                        break;
                    }
                    default:
                        reader.skip();
                        skipUnknown = true;
                        break;
                }
            }
        }
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addExtFactory = new ExtensionItem.ExtensionItemFactory() {
            @Override
            public ExtensionItem create() {
                return createExt();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ExtensionListModifyElementData.AddExtInternal()";
            }
        };
    }

    /** Gets a list of the extensions existing in this extension list element.
     @return Array of ExtensionElementData item's*/
    @Override
    public ExtensionItem[] getExtensions() {
        return items.toArray(new Extension[0]);
    }

    @Override
    public ExtensionItem.ExtensionItemFactory getExtensionFactory() {
        return addExtFactory;
    }

    @Override
    protected ExtensionCollection createInstance() {
        return new ExtensionListModify();
    }
}
