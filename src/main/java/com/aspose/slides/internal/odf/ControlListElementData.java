/*
 * Keeps an ordered list of control entries, each an AlternateContent, read from child elements
 * named control and written back in the same order. resetFields creates the list that addControl,
 * parseContent, getControls and writeContent all use, so it must run before any of them. Children
 * with other names are skipped on read, and the element reads no attributes.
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
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>Class represents CT_ControlList from PresentationML Schema.</summary>
public class ControlListElementData
    extends ElementBase
{
	/**
	 * A single-entry table: index 0 matches a child whose local name is control.
	 */
	private static final NameIndex controlTable = new NameIndex("control");
    private List<AlternateContent> controls;

    public ControlListElementData()
    {
        init();
    }

    public ControlListElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * This element has no attributes, so nothing is read and the reader stays on the element.
     */
    private void parseAttributes(XmlReader reader)
    {
    }

    /**
     * Backs addControlDelegate. Each call appends a new empty AlternateContent and returns it for
     * the caller to fill, so two calls add two entries; there is no limit.
     */
    private AlternateContent addControl()
    {
        AlternateContent control = new AlternateContent();

        controls.addItem(control);

        return control;
    }

    /* CT_ControlList properties */
    /* CT_ControlList elements */
    /// <summary>Gets the enumeration that represents all the control element.</summary>
    /// <value>The control element collection.</value>

    public final AlternateContent[] getControls()
    {
        // Returns the entries in list order through toArray; an empty list gives a zero-length
        // array.
        return controls.toArray(new AlternateContent[0]);
    }

    private AlternateContent.AdderDelegate addControlDelegate;

    /// <summary>Gets the value that represents the control element add delegate.</summary>
    /// <value>The add control element delegate.</value>

    public final AlternateContent.AdderDelegate getAddControlDelegate()
    {
        return addControlDelegate;
    }

    private AlternateContent.SetterDelegate appendControlDelegate;

    @Override
    protected void onConstructed()
    {
    }

    /// <summary>Delegate of constructor for controlList element.</summary>
    public abstract static class ControlListCreator extends Delegate
    {
        /// <summary>Creates instance of ControlListElementData class.</summary>
        public abstract ControlListElementData create();
    }

    /// <summary>Delegate of assignment for controlList element.</summary>
    public abstract static class ControlAppender extends Delegate
    {
    }

    @Override
    protected void initDelegates()
    {
        addControlDelegate = new AlternateContent.AdderDelegate()
        {
            @Override
            public AlternateContent get() { return addControl(); }

            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData.AddControlInternal()"; }
        };

        appendControlDelegate = new AlternateContent.SetterDelegate()
        {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlListElementData.AppendControlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData)"; }
        };
    }

    @Override
    protected void resetFields()
    {
        // Each reset installs a new empty list, dropping any entries collected before.
        controls = new List<AlternateContent>();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is kept so the loop below can stop at this element's own end tag.
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // set after skip(), which already leaves the reader on the next node
        boolean readerExtentionFlag = false;

        // Ends at end of input or at the matching EndElement; after skip(), the reader's current
        // node is examined before any further read().
        while ((readerExtentionFlag && !reader.isEof() || reader.read()) &&
            (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equalsName(reader.getName(), elementName)))
        {
            readerExtentionFlag = false;

            switch (reader.getNodeType())
            {
                case 1: // Element

                    int elementNameIdx = controlTable.indexOf(reader.getLocalName());

                    switch (elementNameIdx)
                    {
                        case 0: // control
                            // Each control child is parsed in place and appended, so repeated
                            // controls are all kept in document order.
                            AlternateContent control = new AlternateContent(reader);
                            controls.addItem(control);
                            break;
                        default:
                            reader.skip();
                            readerExtentionFlag = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String pfx, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(pfx, elementName, null);

        // Writes each entry as a p:control child in list order. The finally block disposes the
        // enumerator when it is IDisposable, even if a child write throws.
        List.Enumerator<AlternateContent> enumerator = controls.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("p", writer, "control");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        writer.writeEndElement();
    }
}
