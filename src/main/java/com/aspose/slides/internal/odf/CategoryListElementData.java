/*
 * Holds an ordered list of category entries taken from one XML element and writes them back in the
 * same order. The reader constructor hands the reader to ElementBase.parseElement, the no-argument
 * one calls init, and resetFields supplies a fresh empty list. parseContent turns each child
 * element named cat into an SDCategoryElementData, in document order, and skips every other child.
 * writeContent opens the element and then has each stored entry write itself.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CategoryListElementData extends ElementBase {

    /**
     * The only name sits at index 0, so indexOf returning 0 marks a cat child and any other result
     * sends the child to skip.
     */
    private static final NameIndex catNames = new NameIndex("cat");

    /**
     * Filled in document order by parseContent and read in that same order by writeContent and
     * getCategoryArray.
     */
    private List<SDCategoryElementData> categories;

    public CategoryListElementData(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    /**
     * No attribute is read, so any attributes on the list element itself are dropped.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public CategoryListElementData() {
        this.init();
    }

    @Override
    protected void resetFields() {
        this.categories = new List<SDCategoryElementData>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The opening element's local name is kept so the loop stops at this element's own end
        // tag.
        String oldName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading on would walk into the
        // nodes that follow the list.
        if (xmlReader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean readSibling = false;
        // Ends on the end element whose local name equals oldName, or when read() returns false at
        // end of input; text, whitespace and other non-element nodes reach the continue below and
        // are passed over.
        while ((readSibling && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement
                        || !com.aspose.slides.ms.System.Strings.areEqual(xmlReader.getLocalName(), oldName))) {
            readSibling = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;
            int reference = catNames.indexOf(xmlReader.getLocalName());
            if (reference == 0) {
                // The child's constructor parses the category from the reader's current position;
                // readSibling stays false, so the next pass calls read() to move on.
                SDCategoryElementData cat = new SDCategoryElementData(xmlReader);
                this.categories.addItem(cat);
                continue;
            }
            // An unrecognised child is skipped together with its subtree.
            xmlReader.skip();
            readSibling = true;
        }
    }

    @Override
    public void writeContent(String localName, OoxmlRelationshipWriter writer, String xmlnsNamespace) {
        writer.writeStartElement(localName, xmlnsNamespace, null);
        // Iterating the list in order means a parse followed by a write keeps the categories'
        // order.
        List.Enumerator<SDCategoryElementData> enumerator = this.categories.iterator();
        try {
            while (enumerator.hasNext())
                enumerator.next().writeContent("dgm", writer, "cat");
        } finally {
            // Disposal sits in finally, so the enumerator is released even when a child's
            // writeContent throws; it is disposed only if it implements IDisposable.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        this.addCategoryDelegate = new SDCategoryElementData.SDCategoryAddDelegate() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoriesElementData.AddCatInternal()";
            }
        };
        this.appendCategoryDelegate = new SDCategoryElementData.SDCategoryAppendDelegate() {
            @Override
            public String getDelegateId() {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SDCategoryElementData)";
            }
        };
    }

    private SDCategoryElementData.SDCategoryAppendDelegate appendCategoryDelegate;

    private SDCategoryElementData.SDCategoryAddDelegate addCategoryDelegate;

    /**
     * Returns the categories in the order they were added; a list element with no cat children
     * gives an array of length zero.
     */
    public final SDCategoryElementData[] getCategoryArray() {
        return this.categories.toArray(new SDCategoryElementData[0]);
    }

    public static abstract class CategoryAppendDelegate extends Delegate {

    }

    public static abstract class CategoryAddDelegate extends Delegate {

    }
}
