/*
 * Holds the list of content validations inside a table content-validations element. parseContent
 * turns each content-validation child into a ContentValidationElement built from the reader and
 * skips other children. writeContent writes the list back in the same order, each entry as
 * table:content-validation. The list is created in resetFields and must exist before parseContent
 * appends to it.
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

public class ContentValidationsElement extends ElementBase
{
    public abstract static class AppendDelegate extends Delegate
    {
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    /**
     * Single entry: index 0 is the local name of the only child this element keeps.
     */
    private static final NameIndex attributeNames = new NameIndex("content-validation");
    private List<ContentValidationElement> validations;
    private ContentValidationElement.AppendDelegate appendValidationHandler;
    private ContentValidationElement.AddDelegate addValidationHandler;

    public ContentValidationsElement()
    {
        this.init();
    }

    public ContentValidationsElement(XmlReader xmlReader)
    {
        this.parseElement(xmlReader);
    }

    @Override
    protected void onConstructed()
    {
    }

    /**
     * Reads no attributes, so the reader never leaves the element and no moveToElement is needed.
     */
    private void readAttributes(XmlReader xmlReader)
    {
    }

    @Override
    protected void resetFields()
    {
        // Starts with an empty list; with no children, writeContent emits just the start and end
        // element.
        validations = new List<ContentValidationElement>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String thisTag = xmlReader.getLocalName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // skipped stops a second read() after skip() has already moved past an unknown subtree;
        // the loop ends at the end tag named like this element or when read() returns false.
        while ((skipped && !xmlReader.isEof() || xmlReader.read())
            && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getLocalName(), thisTag)))
        {
            skipped = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // Matched by local name, so any prefix is accepted; each child is parsed from the
            // current position and appended in document order.
            if (attributeNames.indexOf(xmlReader.getLocalName()) == 0)
            {
                ContentValidationElement validation = new ContentValidationElement(xmlReader);
                validations.addItem(validation);
                continue;
            }

            xmlReader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Disposed in finally only when the enumerator implements IDisposable, so an exception
        // thrown by a child's writeContent still releases it.
        List.Enumerator<ContentValidationElement> enumerator = validations.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("table", writer, "content-validation");
            }
        }
        finally
        {
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {
		// Both handlers only report identifier strings through getDelegateId and add no behaviour.
		addValidationHandler = new ContentValidationElement.AddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData.AddContentValidationInternal()";
			}
		};
		appendValidationHandler = new ContentValidationElement.AppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationsElementData.AppendContentValidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ContentValidationElementData)";
			}
		};
    }

}
