/*
 * Holds the properties of a table column style: width, relative width, an optimal-width flag, and
 * the break modes before and after the column. parseContent fills the fields from the element's
 * attributes through parseAttributes and keeps every child element in anyElements. writeContent
 * writes the attributes that are set, then the kept children. Unset values are null for strings,
 * -1 for the flag and 0 for the break modes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableColumnProperties extends ElementBase
{
    private int breakAfter;
    private int breakBefore;
    private String relativeWidth;
    private byte useOptimalWidth;
    private String width;
    private List<ChildElement> anyElements;

	/**
	 * Used for the attribute lookup, with positions matching the case numbers in parseAttributes.
	 * parseContent also looks child names up here, but no child case exists.
	 */
	private static final NameIndex columnAttributeNames = new NameIndex(
		"style:column-width", "style:rel-column-width", "style:use-optimal-column-width", "fo:break-before", "fo:break-after");

	private AnyElement.AnyElementAdder anyElementAdder;
	private ChildElement.ChildVisitor anyElementAppender;

    public TableColumnProperties()
    {
        init();
    }

    public TableColumnProperties(XmlReader reader)
    {
        parseElement(reader);
    }

    private void appendAnyElement(ChildElement anyElement)
    {
    	anyElements.addItem(anyElement);
    }

    /**
     * Each attribute is tried by its written name, then by resolveName; unmatched attributes are
     * dropped. For example, style:use-optimal-column-width hits index 2 and its text goes through
     * parseBoolean.
     */
    private void parseAttributes(XmlReader reader)
    {
    	while (reader.moveToNextAttribute())
		{
            String ns = reader.getPrefix();
			// Namespace declarations are skipped before the lookup.
			if ("xmlns".equals(ns))
			{
                continue;
			}
			boolean parsed = true;
            switch (columnAttributeNames.indexOf(reader.getName()))
			{
				case 0: width = reader.getValue(); break;
				case 1: relativeWidth = reader.getValue(); break;
				case 2: useOptimalWidth = parseBoolean(reader.getValue()); break;
				// The break before and the break after use different parse types, and writeContent
				// formats each one with the same type it was parsed with.
				case 3: breakBefore = ColumnBreakMode.parse(reader.getValue()); break;
				case 4: breakAfter = BreakMode.parse(reader.getValue()); break;
				default: parsed = false; break;
            }
			if (!parsed)
			{
                // retry with the resolved attribute name
                switch (columnAttributeNames.indexOf(resolveName(reader)))
                {
                    case 0: width = reader.getValue(); break;
                    case 1: relativeWidth = reader.getValue(); break;
                    case 2: useOptimalWidth = parseBoolean(reader.getValue()); break;
                    case 3: breakBefore = ColumnBreakMode.parse(reader.getValue()); break;
                    case 4: breakAfter = BreakMode.parse(reader.getValue()); break;
                    default: break;
                }
			}
        }

        // Returns the reader to the element so the child loop in parseContent starts from the
        // right place.
        reader.moveToElement();
    }

	/**
	 * Resets only the flag, the break modes and the child list; width and relativeWidth are not
	 * reset here.
	 */
	@Override
	protected void resetFields()
	{
        useOptimalWidth = -1;
        breakBefore = 0;
        breakAfter = 0;

        anyElements = new List<ChildElement>();
	}

    @Override
    protected void parseContent(XmlReader reader)
    {
        final String localName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing element has no children or end tag, so reading must stop here.
        if (reader.isEmptyElement())
            return;

        while (reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), localName))
                break;

            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                // The switch has only a default branch, so every child element, whatever its name,
                // is kept in anyElements.
                switch (columnAttributeNames.indexOf(reader.getLocalName()))
				{
					default:
						anyElements.addItem(new ChildElement(reader));
						break;
                }
            }
        }
    }

    public final void setWidth(String value)
    {
        width = value;
    }

    @Override
    public void writeContent(final String prefix, OoxmlRelationshipWriter writer, final String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (width != null)
            writer.writeUriAttribute("style:column-width", width);
        if (relativeWidth != null)
            writer.writeUriAttribute("style:rel-column-width", relativeWidth);
        // -1 means unset; 1 is written as true and any other value as false.
        if (useOptimalWidth != -1)
            writer.writeUriAttribute("style:use-optimal-column-width", useOptimalWidth == 1 ? "true" : "false");
        if (breakBefore != 0)
            writer.writeUriAttribute("fo:break-before", ColumnBreakMode.format(breakBefore));
        if (breakAfter != 0)
            writer.writeUriAttribute("fo:break-after", BreakMode.format(breakAfter));

        // Children are written after all attributes, in the order they were read, and the
        // enumerator is disposed in finally even if writing throws.
        List.Enumerator<ChildElement> enumerator = anyElements.iterator();
        try
        {
            while (enumerator.hasNext())
                enumerator.next().writeContent("", writer, "");
        }
        finally
        {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    public final String getWidth()
    {
        return width;
    }

	/**
	 * Builds the delegates. Only anyElementAppender does work beyond returning its identifier: it
	 * adds visited children through appendAnyElement.
	 */
	@Override
	protected void initDelegates()
	{
        anyElementAdder = new AnyElement.AnyElementAdder()
		{
			@Override
			public String getDelegateId()
			{
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableColumnPropertiesContentElementData.AddAnyElementInternal()";
			}
		};
        anyElementAppender = new ChildElement.ChildVisitor()
		{
            @Override
            public void visit(ChildElement element)
			{
                appendAnyElement(element);
			}

			@Override
			public String getDelegateId()
			{
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableColumnPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}
}
