/*
 * Holds the list of external reference entries of their container element. parseContent builds an
 * ExternalReferenceElementData for each externalReference child and appends it in document order,
 * skipping any other child. writeContent writes the same entries back in that order under the ssml
 * prefix. The two delegates built in initDelegates only report fixed identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExternalReferencesElementData extends ElementBase
{
    public ExternalReferencesElementData()
    {
        this.init();
    }

    public ExternalReferencesElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    public static abstract class ExternalReferencesAdder extends Delegate
    {
    }

    /**
     * Delegate whose invoke takes a whole ExternalReferencesElementData; ExternalReferencesAdder
     * above declares no members.
     */
    public static abstract class ExternalReferencesAppender extends Delegate
    {
        public abstract void invoke(ExternalReferencesElementData elementSetter);
    }

    /**
     * Only externalReference children are recognised; index 0 is the single parsed case.
     */
    private static final NameIndex childName = new NameIndex("externalReference");

    /**
     * Entries in document order; created empty in resetFields and appended to only by
     * parseContent.
     */
    private List<ExternalReferenceElementData> references;

    private ExternalReferenceElementData.ExternalReferenceSetter appendDelegate;

    private ExternalReferenceElementData.ExternalReferenceAdder addDelegate;

    @Override
    protected void initDelegates()
    {
        // Both delegates implement only getDelegateId and never touch references.
        addDelegate = new ExternalReferenceElementData.ExternalReferenceAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExternalReferencesElementData.AddExternalReferenceInternal()";
            }
        };

        appendDelegate = new ExternalReferenceElementData.ExternalReferenceSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExternalReferencesElementData.AppendExternalReferenceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExternalReferenceElementData)";
            }
        };
    }

    /**
     * Parses only attributes of the element.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Resets properties of this class to their initial values.
     */
    @Override
    protected void resetFields()
    {
        this.references = new List<ExternalReferenceElementData>();
    }

    /**
     * Parses only the element's contents.
     */
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();

        readAttributes(reader);
        // An empty element ends parsing here and leaves references as it was.
        if (reader.isEmptyElement()) return;

        for (boolean skipReading = false; skipReading && !reader.isEof() || reader.moveNext(); )
        {
            skipReading = false;
            int qname = -1;
            switch (reader.getNodeType())
            {
                case 1: // element
                    qname = childName.indexOf(reader.getName());
                    switch (qname)
                    {
                        case 0:
                            // The child's constructor reads its own attributes and content from
                            // the reader; after it returns, skipReading stays false and the loop
                            // calls moveNext.
                            ExternalReferenceElementData reference = new ExternalReferenceElementData(reader);
                            this.references.addItem(reference);
                            break;
                        default:
                            reader.skip();
                            skipReading = true;
                            break;
                    }

                    break;
                case 15: // end element
                    if (StringUtil.equals(reader.getName(), elementName))
                    {
                        return;
                    }

                    break;
            }
        }
    }

    /**
     * Writes element's contents to the OOXML document.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ooxmlName)
    {
        writer.writeStartElement(prefix, ooxmlName, null);

        // The list is walked in insertion order, and each entry writes its own start and end tags
        // inside this element.
        List.Enumerator<ExternalReferenceElementData> enumerator = this.references.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("ssml", writer, "externalReference");
            }
        }
        finally
        {
            // Disposal sits in finally so the enumerator is released even if writing an entry
            // throws, and it happens only when the enumerator implements IDisposable.
            if (Operators.is(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }
}
