/*
 * Holds a ratio read from the n and d attributes of an element and written back as the same two
 * attributes. parseContent reads both values as longs, then skips every child element until the
 * element's own end tag. writeContent always writes both values, numerator first. The setters let
 * callers fill in a ratio before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ScaleRatioData extends ElementBase
{
    public ScaleRatioData()
    {
        init();
    }

    /**
     * Position 0 is n and position 1 is d, matching SCALERATIO_N_INDEX and SCALERATIO_D_INDEX.
     */
    private static final NameIndex ratioNames = new NameIndex("n", "d");

    public ScaleRatioData(XmlReader reader)
    {
        parseElement(reader);
    }
    /**
     * Matches the raw attribute name first and retries with resolveName(reader) when it does not
     * match. Each value is parsed as a long, so n="3" d="4" stores 3 and 4; attributes other than
     * n and d are ignored.
     */
    private void readAttributes(final XmlReader reader)
    {
        boolean known;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            known = true;

            switch (ratioNames.indexOf(reader.getName()))
            {
                case SCALERATIO_N_INDEX:
                {
                    this.numerator = NameValidator.parseLong(reader.getValue());
                    break;
                }
                case SCALERATIO_D_INDEX:
                {
                    this.denominator = NameValidator.parseLong(reader.getValue());
                    break;
                }
                default:
                {
                    known = false;
                }

                break;
            }

            if (!known)
            {
                switch (ratioNames.indexOf(resolveName(reader)))
                {
                    case SCALERATIO_N_INDEX:
                        this.numerator =
                            NameValidator.parseLong(reader.getValue());
                        break;
                    case SCALERATIO_D_INDEX:
                        this.denominator =
                            NameValidator.parseLong(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }

    /**
     * Leaves both values alone, so they keep whatever was set or parsed.
     */
    @Override
    protected void resetFields()
    {
    }

    public final void setNumerator(long value)
    {
        this.numerator = value;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String lastElementName = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read is needed then
        boolean isNextRead = false;
        // The isEOF test ends the loop when a skip() ran to the end of input.
        while ((isNextRead && !reader.isEOF()) || reader.read())
        {
            isNextRead = false;
            switch (reader.getNodeType())
            {
                case 1: // element start
                {
                    // Only the default case exists, so every child element is skipped whole and
                    // the loop just runs on to the matching end tag.
                    switch (ratioNames.indexOf(reader.getLocalName()))
                    {
                        default:
                            isNextRead = true;
                            reader.skip();
                            break;
                    }

                    break;
                }
                case 15: // element end
                {
                    if (StringUtil.areEqual(reader.getLocalName(), lastElementName))
                        return;
                    break;
                }
            }
        }
    }

    /**
     * Both attributes are written every time, even when a value was never parsed or set; the
     * earlier example writes back n="3" d="4".
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter relationshipWriter, String localName)
    {
        relationshipWriter.writeStartElement(prefix, localName, null);

        relationshipWriter.writeUriAttribute("n", NameValidator.formatLong(this.numerator));
        relationshipWriter.writeUriAttribute("d", NameValidator.formatLong(this.denominator));

        relationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {

    }

    private static final int SCALERATIO_N_INDEX = 0;
    private static final int SCALERATIO_D_INDEX = 1;

    public final void setDenominator(long value)
    {
        this.denominator = value;
    }

    public final long getNumerator()
    {
        return this.numerator;
    }

    /**
     * Both values come only from parsing or from the setters.
     */
    private long numerator;
    private long denominator;
}
