/*
 * Reads and writes an element that carries a border style, a width and a shadow setting, each
 * stored as an int in which 0 means unset. parseContent first reads the attributes through
 * parseAttributes and then steps over every child element without keeping anything from it.
 * writeContent emits only the attributes whose int is nonzero. It turns each one back into text
 * through the same helper class that parsed it. resetFields puts all three values back to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;

public class BorderElement extends ElementBase
{
    /**
     * Holds the code from BorderStyles.parseBorderStyle. A value of 0 stands both for an unknown
     * style name and for a missing attribute, and in either case writeContent leaves the type
     * attribute out.
     */
    private int borderStyle;
    /**
     * Set from NameValidator.parseInt. Because output depends on a nonzero value, a width of 0
     * that was read in is not written back.
     */
    private int width;
	private int shadow;

	/**
	 * The position of each name (type 0, width 1, shadow 2) is the case number that both switches
	 * in parseAttributes use.
	 */
	private static final NameIndex attributeNames = new NameIndex("type", "width", "shadow");

    public BorderElement()
    {
        init();
    }

    /**
     * Unlike the no-argument constructor, which calls init() for an empty element, this one builds
     * its state from the element that baseReader is on.
     */
    public BorderElement(XmlReader baseReader)
    {
        parseElement(baseReader);
    }

    /**
     * Steps through every attribute of the current element and stores the ones it recognises. A
     * name that neither switch matches is ignored, and the field keeps its previous value.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes whose getPrefix() is "xmlns" are skipped before any name matching.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Records whether the local-name switch took the attribute, so the second switch runs
            // only for attributes still unclaimed.
            boolean handled = false;

            // Names are matched first by getLocalName(), then by getAttributeName(reader) for any
            // attribute the first pass did not claim. Both switches must list the same cases.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    {
                        borderStyle = BorderStyles.parseBorderStyle(reader.getValue());
                        handled = true;
                        break;
                    }
                case 1:
                    {
                        width = NameValidator.parseInt(reader.getValue());
                        handled = true;
                        break;
                    }
				case 2:
					{
						shadow = AnimationStyles.parseAnimationShadow(reader.getValue());
						handled = true;
						break;
					}

            }
            if (!handled)
            {
                // The name from resolveName(reader) is tried only for attributes the first switch
                // missed, so no value is parsed and stored twice.
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 0:
                        {
                            borderStyle = BorderStyles.parseBorderStyle(reader.getValue());
                            break;
                        }
                    case 1:
                        {
                            width = NameValidator.parseInt(reader.getValue());
                            break;
                        }
					case 2:
						{
							shadow = AnimationStyles.parseAnimationShadow(reader.getValue());
							break;
						}

                }
            }
        }
        // Moves the reader from the last attribute back to the element itself, which
        // isEmptyElement() and read() in parseContent depend on.
        reader.moveToElement();
    }

    @Override
	protected void resetFields()
    {
        borderStyle = 0;
        width = 0;
		shadow = 0;
	}

    @Override
	protected void parseContent(XmlReader reader)
    {
        // Saves the element's own name before any read(). The loop ends on an EndElement with this
        // same name.
        String baseUri = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so returning here keeps the loop
        // from reading on into the parent's content.
        if (reader.isEmptyElement())
            return;
        
        boolean go = false;
        do 
        {
            // After a skipped child (go is true), a false isEof() keeps the loop going without
            // calling read(). Otherwise the loop stops when read() returns false.
            if (!(go && !reader.isEof() || reader.read())) break;
            go = false;
            
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), baseUri))
                return;
            
            // Text, whitespace and other non-element nodes are passed over, and the next pass
            // reads on.
            if (reader.getNodeType() != XmlNodeKind.Element)
                continue;
            
            attributeNames.indexOf(reader.getName());
            // skip() consumes the child together with all its descendants and leaves the reader on
            // the node after it. Setting go stops the next pass from calling read() and stepping
            // over that node.
            reader.skip();
            go = true;
        }
        while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // For example, a type attribute with a name that is not in the table parses to 0, so the
        // written element carries no type attribute.
        if (borderStyle != 0)
            writer.writeUriAttribute("type", BorderStyles.formatBorderStyle(borderStyle));
        // A width of 0, whether it was read in or set by resetFields, produces no width attribute.
        if (width != 0)
            writer.writeUriAttribute("width", NameValidator.formatInt(width));
		if (shadow != 0)
			writer.writeUriAttribute("shadow", AnimationStyles.formatAnimationShadow(shadow));

		writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
