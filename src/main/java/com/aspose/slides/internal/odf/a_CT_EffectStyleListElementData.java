/*
 * Keeps an ordered list of EffectStyleItem children read from effectStyle elements and writes them
 * back in list order. resetFields creates the list, and parseContent appends one item per
 * effectStyle child while skipping everything else. addEffectStyle, exposed through
 * getEffectStyleFactory, appends an empty item for callers to fill in. writeContent emits each
 * item as an effectStyle element with the a prefix, and getEffectStyles returns the items as an
 * array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class a_CT_EffectStyleListElementData extends ElementBase {

    private static final NameIndex elements = new NameIndex( new String[]{
      "effectStyle"
    });

    /**
     * Created only in resetFields. addEffectStyle and parseContent both call addItem on this list,
     * so they need resetFields to have run first.
     */
    private List<EffectStyleItem> effectStyles;

    public a_CT_EffectStyleListElementData(){
        super();
        init();
    }

    public a_CT_EffectStyleListElementData(XmlReader reader){
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader){
    }

    /**
     * The item is added before it is returned, so it is written out even if the caller never sets
     * anything on it.
     */
    private EffectStyleItem addEffectStyle(){
        EffectStyleItem child = new EffectStyleItem();
        effectStyles.addItem(child);

        return child;
    }

    @Override
    protected void resetFields() {
        effectStyles = new List<EffectStyleItem>();
    }

    @Override
    protected void parseContent(XmlReader reader) {

        String tagName = reader.localName();

        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node; node types: 1 = element, 15 = end element
        boolean moveToNext = false;
        while ((moveToNext && !reader.isEof() || reader.read())
            && (reader.nodeType() != 15
                || !StringUtil.isEqual(reader.localName(), tagName)))
        {
            moveToNext = false;

            if (reader.nodeType() != 1)
            {
                continue;
            }

            // Repeats are expected: every effectStyle child adds another item, so three children
            // give a list of three items in document order.
            switch(elements.indexOf(reader.localName()))
            {
                case 0:
                {
                    EffectStyleItem child = new EffectStyleItem(reader);
                    effectStyles.addItem(child);
                    continue;
                }
                default:
                {
                    reader.skip();
                    moveToNext = true;
                    continue;
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        List.Enumerator<EffectStyleItem> enumerator = effectStyles.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Items are written in list order, so the order in which parsing or addEffectStyle
                // added them is kept in the output.
                enumerator.next().writeContent("a", writer, "effectStyle");
            }
        }
        finally
        {
            // The enumerator is disposed in finally, so it is released even if writing an item
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();

    }

    @Override
    protected void onConstructed() {

    }

    private EffectStyleItem.EffectStyleItemGetter effectStyleFactory;

    private EffectStyleItem.EffectStyleItemSetter effectStyleAppender;

    @Override
    protected void initDelegates() {
        effectStyleFactory = new EffectStyleItem.EffectStyleItemGetter(){
            public EffectStyleItem get()
            {
                return addEffectStyle();
            }
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleListElementData.AddEffectStyleInternal()"; //$NON-NLS-1$
            }
        };

        // Defines only getDelegateId, which returns a fixed identifier string.
        effectStyleAppender = new EffectStyleItem.EffectStyleItemSetter(){
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleListElementData.AppendEffectStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData)"; //$NON-NLS-1$
            }
        };
    }
    public final EffectStyleItem.EffectStyleItemGetter getEffectStyleFactory() {
        return effectStyleFactory;
    }


    public final EffectStyleItem[] getEffectStyles() {
        return effectStyles.toArray(new EffectStyleItem[0]);
    }


}
