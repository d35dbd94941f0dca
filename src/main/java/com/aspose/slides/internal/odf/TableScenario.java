/*
 * Holds the attributes of a table scenario element, reads them from an XmlReader and writes them
 * back. resetFields sets four flags to true and marks protectedState as unset with -1.
 * readAttributes then overwrites whichever attributes are present, and parseContent skips every
 * child element. writeContent always writes the ranges and is-active, and writes the other
 * attributes only when they differ from those defaults or are non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableScenario extends ElementBase
{
    /**
     * Positions 0 to 8 are the case labels in both switches of readAttributes, in this order, so
     * the names and the cases must change together.
     */
    private static final NameIndex scenarioAttributeNames = new NameIndex("table:scenario-ranges", "table:is-active", "table:display-border", "table:border-color", "table:copy-back", "table:copy-styles", "table:copy-formulas", "table:comment", "table:protected");
    private boolean copyFormulas;
    private String comment;
    /**
     * Three-state flag: -1 means the attribute was absent, 1 is written as true, and any other
     * value is written as false.
     */
    private byte protectedState;
    private String scenarioRanges;
    private boolean displayBorder;
    private boolean isActive;
    private String borderColor;
    private boolean copyBack;
    private boolean copyStyles;
    public TableScenario()
    {
        init();
    }
    public TableScenario(XmlReader reader)
    {
        parseElement(reader);
    }
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean processed = true;
            // Boolean attributes go through NameValidator.toBoolean, except table:protected, which
            // parseBoolean turns into the byte kept in protectedState; processed turns false only
            // when the local name matches none of the nine slots.
            switch(scenarioAttributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    scenarioRanges = reader.getAttributeValue();
                    break;
                }
    
                case 1:
                {
                    isActive = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 2:
                {
                    displayBorder = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 3:
                {
                    borderColor = reader.getAttributeValue();
                    break;
                }
    
                case 4:
                {
                    copyBack = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 5:
                {
                    copyStyles = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 6:
                {
                    copyFormulas = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 7:
                {
                    comment = reader.getAttributeValue();
                    break;
                }
    
                case 8:
                {
                    protectedState = parseBoolean(reader.getAttributeValue());
                    break;
                }
    
                default:
                {
                    processed = false;
                    break;
                }
            }
    
            if (processed)
                continue;
    
            // Second chance, with the same nine cases keyed on the name from resolveName; it is
            // reached only when the local name found no slot, and a name unmatched here is
            // ignored.
            switch(scenarioAttributeNames.indexOf(resolveName(reader)))
            {
                case 0:
                {
                    scenarioRanges = reader.getAttributeValue();
                    break;
                }
    
                case 1:
                {
                    isActive = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 2:
                {
                    displayBorder = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 3:
                {
                    borderColor = reader.getAttributeValue();
                    break;
                }
    
                case 4:
                {
                    copyBack = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 5:
                {
                    copyStyles = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 6:
                {
                    copyFormulas = NameValidator.toBoolean(reader.getAttributeValue());
                    break;
                }
    
                case 7:
                {
                    comment = reader.getAttributeValue();
                    break;
                }
    
                case 8:
                {
                    protectedState = parseBoolean(reader.getAttributeValue());
                    break;
                }
    
            }
        }
        // Puts the reader back on the element, so parseContent can check isEmptyElement and
        // continue reading.
        reader.moveToElement();
    }
    @Override
    protected  void resetFields()
    {
        // These four flags default to true, which writeContent treats as the value to omit;
        // isActive keeps Java's false and the strings stay null.
        displayBorder = true;
        copyBack = true;
        copyStyles = true;
        copyFormulas = true;
        // -1 marks table:protected as absent, so writeContent leaves it out.
        protectedState = (byte)-1;
    }
    @Override
    protected  void parseContent(XmlReader reader)
    {
        // Saved before the attributes are read, so the loop can find the matching end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing scenario has no children and no end tag to consume.
        if (reader.isEmptyElement())
            return;
        boolean skipped;
        outer:
        while (true)
        {
            skipped = false;
            // Runs until the end tag named like the saved element, or until input runs out;
            // skipped lets the loop test the node that skip left the reader on rather than calling
            // read first.
            while (((skipped && !reader.isAtElementStart()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName)))
            {
                // Non-element nodes restart the outer loop, which resets skipped so the next pass
                // reads.
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                scenarioAttributeNames.indexOf(reader.getName());
                // Child elements carry nothing this class keeps; each is skipped with its subtree.
                reader.skip();
                skipped = true;
            }
            return;
        }
    }
    @Override
    public  void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // Ranges and is-active are written on every call; an isActive of false is written as
        // "false".
        writer.writeUriAttribute("table:scenario-ranges", scenarioRanges);
        writer.writeUriAttribute("table:is-active", isActive ? "true" : "false");
        // Inside each of these branches the flag is false, so the attribute is written as "false";
        // a true flag matches the reset default and is left out. For example, a copy-back that
        // toBoolean reads as false writes table:copy-back="false", while an omitted copy-back
        // stays true and writes nothing.
        if (!displayBorder)
        {
            writer.writeUriAttribute("table:display-border", displayBorder ? "true" : "false");
        }
        if (borderColor != null)
        {
            writer.writeUriAttribute("table:border-color", borderColor);
        }
        if (!copyBack)
        {
            writer.writeUriAttribute("table:copy-back", copyBack ? "true" : "false");
        }
        if (!copyStyles)
        {
            writer.writeUriAttribute("table:copy-styles", copyStyles ? "true" : "false");
        }
        if (!copyFormulas)
        {
            writer.writeUriAttribute("table:copy-formulas", copyFormulas ? "true" : "false");
        }
        if (comment != null)
        {
            writer.writeUriAttribute("table:comment", comment);
        }
        // With protectedState at -1 nothing is written, a 1 writes "true", and a 0 writes "false".
        if (protectedState != (byte)-1)
        {
            writer.writeUriAttribute("table:protected", protectedState == (byte)1 ? "true" : "false");
        }
        writer.writeEndElement();
    }
    @Override
    protected  void onConstructed()
    {
    }
    @Override
    protected  void initDelegates()
    {
    }
    public abstract static class ChildElements extends Delegate
    {
    }
    public abstract static class ChildAttributes extends Delegate
    {
    }
}
