/*
 * Same layout as the end-position element, but a middle position can only be a number or a percent
 * child, with extremeValue not accepted. The parsed child is stored as an AnimationChildNode keyed
 * by element name, and a later child overwrites an earlier one. createPosition, wrapped by the
 * factory from initDelegates, builds an empty value instead and refuses to run twice. writeContent
 * writes the single child with the cx prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueColorMiddlePositionData extends ElementBase
{
    /**
     * Here number is 0 and percent is 1, unlike the end-position table, so these case numbers must
     * not be copied from there.
     */
    private static final NameIndex typeNames = new NameIndex(
        "number",
        "percent"
    );

    private AnimationChildNode position;

    // <summary>
    // Creates the position for the given element name.
    // </summary>
    private AnimationChildNode.NamedValueFactory positionDelegate;

    /**
     * An extremeValue name is rejected here with "Wrong element", just like any unknown name. A
     * second call throws once a position is set, even when its name is valid.
     */
    private AnimationChildNode createPosition(String name)
    {
        if (position != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Position already is initialized.");
        }

        AnimationChildNode result;

        switch (typeNames.getIndex(name))
        {
            case 0:
                result = new AnimationChildNode("number", new DoubleValElement2());
                break;
            case 1:
                result = new AnimationChildNode("percent", new DoubleValueElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        position = result;
        return position;
    }

    private void readAttributes(XmlReader r)
    {
    }

    public ValueColorMiddlePositionData()
    {
        init();
    }

    public ValueColorMiddlePositionData(XmlReader r)
    {
        parseElement(r);
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader r)
    {
        String name = r.getLocalName();
        readAttributes(r);

        if (r.isEmptyElement())
        {
            return;
        }

        // After a skipped child the reader already stands on the next node.
        boolean advance = false;

        while ((advance && !r.isEof()) || r.read())
        {
            if (r.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(r.getLocalName(), name))
            {
                return;
            }

            if (r.getNodeType() != XmlNodeKind.Element)
            {
                advance = false;
                continue;
            }

            // An extremeValue child gets no match in this table, so it falls to the default branch
            // and is skipped rather than stored.
            int id = typeNames.getIndex(r.getLocalName());

            AnimationChildNode value;
            // A matched child is parsed by its value constructor, and advance stays false so the
            // next pass reads on from where that parser stopped.
            switch (id)
            {
                case 0:
                    value = new AnimationChildNode("number", new DoubleValElement2(r));
                    break;
                case 1:
                    value = new AnimationChildNode("percent", new DoubleValueElement(r));
                    break;
                default:
                    r.skip();
                    advance = true;
                    continue;
            }

            // The last number or percent child wins, since this assignment skips the check that
            // createPosition makes.
            position = value;
            advance = false;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String name)
    {
        w.writeStartElement(prefix, name, null);

        if (position != null)
        {
            // The stored name selects the cast, and the child is written with the prefix cx
            // whatever prefix the caller passes.
            switch (typeNames.getIndex(position.getName()))
            {
                case 0:
                    ((DoubleValElement2) position.getValue()).writeContent("cx", w, position.getName());
                    break;
                case 1:
                    ((DoubleValueElement) position.getValue()).writeContent("cx", w, position.getName());
                    break;
                default:
                    break;
            }
        }

        w.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // getDelegateId returns a fixed identifier, and create forwards to createPosition with the
        // same exceptions.
        positionDelegate = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String s)
            {
                return createPosition(s);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorMiddlePositionElementData.AddPositionInternal(System.String)";
            }
        };
    }

    /**
     * Empty marker delegate types, used as field types for the mid stop in
     * ValueColorPositionsData.
     */
    public abstract static class SetPositionDelegate extends Delegate
    {
    }

    public abstract static class AddPositionDelegate extends Delegate
    {
    }
}
