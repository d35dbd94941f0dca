/*
 * Reads and writes an equation element that carries two string attributes, a name and a formula.
 * Parsing goes through parseContent, which fills both fields via readAttributes and then skips
 * over any child elements without keeping them, stopping at the element's own end tag.
 * writeContent emits the start tag, then each attribute only when its field is non-null, then the
 * end tag. The two nested abstract Delegate types hold no state; EquationBuilder only declares a
 * build method returning a DrawEquation.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DrawEquation extends ElementBase
{
    /**
     * Position decides the field: index 0 feeds name and index 1 feeds formula in both switches of
     * readAttributes, so reordering these names swaps where the values land.
     */
    private static final NameIndex nameIndex = new NameIndex("draw:name",
        "draw:formula");

    @Override
    protected void resetFields()
    {

    }


    public DrawEquation()
    {
        init();
    }


    public DrawEquation(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // Taken before readAttributes moves the reader, so the loop can find this element's end
        // tag; a nested child with the same name is consumed whole by skip and never reaches the
        // end-tag test.
        String endName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // read() is bypassed right after a skip, because skip already advanced the reader. For
        // example, with <draw:equation><a/>x</draw:equation>, read lands on a, skip moves to the
        // text x, the next pass does not read, the text resets the flag, and read then reaches the
        // end tag and the loop stops.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), endName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                skipped = false;
                continue;
            }
            nameIndex.indexOf(reader.getName());

            // Consumes the child and its whole subtree, so no child content is kept on this
            // object.
            reader.skip();
            skipped = true;
        }

    }

    /**
     * Matches each attribute by its qualified name first and, on a miss, by the name resolveName
     * returns; attributes matching neither are dropped. A repeated match overwrites, so the last
     * value read wins.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            int attr = nameIndex.indexOf(reader.getQualifiedName());
            boolean handled = true;
            switch (attr)
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    formula = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }
            attr = nameIndex.indexOf(resolveName(reader));
            switch (attr)
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    formula = reader.getValue();
                    break;
                default:
                    continue;
            }
        }

        // Returns the reader from its last attribute to the element itself, which the
        // isEmptyElement check in parseContent relies on.
        reader.moveToElement();
    }


    @Override
    protected void onConstructed()
    {
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setFormula(String value)
    {
        formula = value;
    }

    public final String getFormula()
    {
        return formula;
    }


    private String name;
    private String formula;


    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter w, String localName)
    {
        String attributeValue;
        w.writeStartElement(ns, localName, null);

        // A null field produces no attribute at all, rather than an empty one.
        attributeValue = this.name;
        if (attributeValue != null)
            w.writeUriAttribute("draw:name", attributeValue);
        attributeValue = this.formula;
        if (attributeValue != null)
            w.writeUriAttribute("draw:formula", attributeValue);

        w.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {

    }

    public abstract static class EquationBuilder extends Delegate {
        public abstract DrawEquation build();
    }

    public abstract static class EquationContainer extends Delegate
    {

    }
}
