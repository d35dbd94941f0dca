/*
 * Holds an ordered list of category entries read from cat child elements and writes them back in
 * the same order. parseContent reads no attributes of its own. It builds a CategoryElementData2
 * for each cat child and skips any other child, up to the matching end tag. writeContent emits the
 * container with each entry as a "dgm"-prefixed cat element. resetFields creates the empty list
 * that both parsing and writing rely on.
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

public class CategoriesElementData2 extends ElementBase {
    /**
     * Matched against child element local names, not attributes; index 0 is cat.
     */
    private static final NameIndex CAT_ATTR = new NameIndex("cat");

    private CategoryElementData2.ValueSetter categoryAppender;
    private CategoryElementData2.ValueGetter categoryAdder;

    /**
     * Must be non-null before parseContent or writeContent runs; resetFields supplies an empty
     * list.
     */
    private List<CategoryElementData2> categories;

    /**
     * The container's attributes are not read, and the reader stays on the element node.
     */
    private void parseAttributes(XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        categories = new List<CategoryElementData2>();
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Saved so only this element's own end tag ends the loop.
        String parentName = reader.getLocalName();
        boolean isEmpty = false;
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        do {
            // After skip() the reader already stands on the next node.
            if (!isEmpty || reader.isEof()) {
                if (!reader.read())
                    break;
            }
            isEmpty = false;

            if (reader.getNodeType() == XmlNodeKind.EndElement) {
                if (StringUtil.areEqual(reader.getLocalName(), parentName))
                    break;
                else
                    continue;
            }

            if (reader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // A cat child becomes a new entry appended in document order. isEmpty stays false, so
            // the next pass reads on from wherever parsing the entry left the reader.
            switch (CAT_ATTR.indexOf(reader.getLocalName())) {
                case 0:
                    CategoryElementData2 item = new CategoryElementData2(reader);
                    categories.addItem(item);
                    break;
                default:
                    isEmpty = true;
                    // Unknown children are skipped as a whole, including anything nested inside
                    // them.
                    reader.skip();
                    break;
            }
        }
        while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String qName) {
        w.writeStartElement(prefix, qName, null);
        {
            // The finally block disposes the enumerator when it is IDisposable, even if writing an
            // entry throws.
            List.Enumerator<CategoryElementData2> e = categories.iterator();
            try {
                while (e.hasNext()) {
                    e.next().writeContent("dgm", w, "cat");
                }
            } finally {
                if (TypeHelper.isInstanceOf(e, IDisposable.class)) {
                    e.dispose();
                }
            }
        }

        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // These delegate objects only report string ids; they carry no other behaviour here.
        this.categoryAdder = new CategoryElementData2.ValueGetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData.AddCatInternal()";
            }
        };
        this.categoryAppender = new CategoryElementData2.ValueSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoriesElementData.AppendCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CTCategoryElementData)";
            }
        };
    }

    /**
     * Returns the entries as an array in list order; an empty list gives a zero-length array.
     */
    public final CategoryElementData2[] getCategories() {
        return categories.toArray(new CategoryElementData2[0]);
    }

    public abstract static class CategoryAdder extends Delegate {
    }

    public abstract static class CategoryAppender extends Delegate {
    }

    public CategoriesElementData2() {
        init();
    }

    public CategoriesElementData2(XmlReader reader) {
        parseElement(reader);
    }

}
