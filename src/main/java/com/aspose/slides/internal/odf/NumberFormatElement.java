/*
 * Holds a number-format element defined by four attributes: minimum exponent digits, decimal
 * places, minimum integer digits and a grouping flag. Parsing fills these from attributes through
 * readAttributes and skips every child element up to the element's own end tag. Writing emits an
 * empty element carrying only the attributes that differ from the zero or false defaults set by
 * resetFields. Each attribute written can first declare the text namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberFormatElement extends ElementBase
{
	/**
	 * The switch cases in readAttributes follow this order: 0 min-exponent-digits, 1
	 * decimal-places, 2 min-integer-digits, 3 grouping. Inserting or reordering names shifts every
	 * case.
	 */
	private static final NameIndex attributeNames = new NameIndex("number:min-exponent-digits", "number:decimal-places",
		"number:min-integer-digits", "number:grouping");

    private int minExponentDigits;
    private int decimalPlaces;
    private int minIntegerDigits;
    private boolean grouping;

    public NumberFormatElement()
    {
        init();
    }

    public NumberFormatElement(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * Matches each non-declaration attribute by local name, then by the name from
     * resolveName(reader) if the first lookup missed. Both switches set the same fields. The three
     * counts use NameValidator.parseInt and grouping uses NameValidator.parseBoolean. Unmatched
     * attributes are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
		boolean result;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            result = false;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
				case 0: //number:min-exponent-digits
					minExponentDigits = NameValidator.parseInt(reader.readValue());
					result = true;
					break;
				case 1: //number:decimal-places
					decimalPlaces = NameValidator.parseInt(reader.readValue());
					result = true;
					break;
				case 2: //number:min-integer-digits
					minIntegerDigits = NameValidator.parseInt(reader.readValue());
					result = true;
					break;
				case 3: //number:grouping
					grouping = NameValidator.parseBoolean(reader.readValue());
					result = true;
					break;
            }

			// not matched by local name: retry with the resolved qualified name
			if (!result)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 0: //number:min-exponent-digits
					minExponentDigits = NameValidator.parseInt(reader.readValue());
					result = true;
					break;
				case 1: //number:decimal-places
					decimalPlaces = NameValidator.parseInt(reader.readValue());
					result = true;
					break;
				case 2: //number:min-integer-digits
					minIntegerDigits = NameValidator.parseInt(reader.readValue());
					result = true;
					break;
				case 3: //number:grouping
					grouping = NameValidator.parseBoolean(reader.readValue());
					result = true;
					break;
				}
			}
        }

        // Puts the reader back on the element so the empty-element test in parseContent applies to
        // it.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // These zero and false values double as "absent": writeContent omits any attribute still
        // at its default, so an explicit 0 or false is read in but not written out.
        this.minExponentDigits = 0;
        this.decimalPlaces = 0;
        this.minIntegerDigits = 0;
        this.grouping = false;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String localName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // needToRead is set only after skipCurrentNode, which already advanced the reader. The
        // next pass then handles the current node instead of reading past it, unless the reader is
        // at a node end.
        boolean needToRead = false;
        while ((needToRead && !reader.isAtNodeEnd()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), localName))
                break;

            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                needToRead = false;
                continue;
            }

            // Only the default branch exists, so each child element is skipped entirely.
            switch (attributeNames.indexOf(reader.getName()))
            {
            default:
                reader.skipCurrentNode();
                needToRead = true;
            }
        }
    }

    @Override
    public void writeContent(String writerPrefix, OoxmlRelationshipWriter ooxmlWriter, String localName)
    {
        ooxmlWriter.writeStartElement(writerPrefix, localName, null);

        // Each attribute block checks the text-namespace binding itself. The first block that
        // writes declares the odftext prefix, and later blocks find it bound. For example, with
        // decimalPlaces 2 and minIntegerDigits 1, decimal-places="2" is written after the
        // declaration, then min-integer-digits="1" without another one.
        if (minExponentDigits != 0)
        {
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:min-exponent-digits", NameValidator.formatInt(this.minExponentDigits));
        }

        if (decimalPlaces != 0)
        {
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:decimal-places", NameValidator.formatInt(this.decimalPlaces));
        }

        if (minIntegerDigits != 0)
        {
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:min-integer-digits", NameValidator.formatInt(this.minIntegerDigits));
        }

        // This block runs only when grouping is true, so the expression below yields "true". A
        // false grouping is never written.
        if (grouping)
        {
            if (ooxmlWriter.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                ooxmlWriter.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            ooxmlWriter.writeUriAttribute("number:grouping", this.grouping ? "true" : "false");
        }

        ooxmlWriter.writeEndElement();
    }
}
