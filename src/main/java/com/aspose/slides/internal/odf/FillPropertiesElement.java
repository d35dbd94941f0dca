/*
 * Wraps a single DrawingML fill choice and writes it in the DrawingML main namespace. parseContent
 * turns each recognized child into the matching parser object, held in an AnimationChildNode. Code
 * can instead create a fill through getFillFactory, which calls createFill and refuses a second
 * fill. writeContent dispatches on the stored node's name to write the fill under the a prefix.
 * getFill exposes the node itself, so callers can read both the element name and the parser.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillPropertiesElement extends ElementBase {
    /**
     * Indexes shared by createFill, parseContent and writeContent. Each switch assumes the same
     * position means the same fill; for example, 1 is always solidFill with SolidColorFillParser.
     */
    private static final NameIndex fillNames = new NameIndex( new String[]{
      "noFill",
      "solidFill",
      "gradFill",
      "blipFill",
      "pattFill",
      "grpFill"
    });

    private AnimationChildNode fill;
    private AnimationChildNode.NamedValueFactory fillFactory;

    public FillPropertiesElement(){
        super();
        init();
    }

    public FillPropertiesElement(XmlReader reader){
        parseElement(reader);
    }

    private AnimationChildNode createFill(String name)
    {
        // A second factory call throws, which keeps the one-fill rule for fills built in code.
        if(fill != null)
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized."); //$NON-NLS-1$

        switch(fillNames.indexOf(name))
        {
            case 0: {
                fill = new AnimationChildNode("noFill", new BlipElement());
                return fill;
            }
            case 1: {
                fill = new AnimationChildNode("solidFill", new SolidColorFillParser());
                return fill;
            }
            case 2: {
                fill = new AnimationChildNode("gradFill", new GradientFillParser());
                return fill;
            }
            case 3: {
                fill = new AnimationChildNode("blipFill", new BlipFillProperties());
                return fill;
            }
            case 4: {
                fill = new AnimationChildNode("pattFill", new PatternFill3());
                return fill;
            }
            case 5: {
                fill = new AnimationChildNode("grpFill", new IgnoredElementThree());
                return fill;
            }
            default:
                // Names outside the six fill names end here; for example, createFill("effectLst")
                // throws "Wrong element: effectLst".
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ",  name)); //$NON-NLS-1$
        }
    }

    private void readAttributes(XmlReader reader){
    }

    @Override
    protected void resetFields() {

    }

    @Override
    protected void parseContent(XmlReader reader) {

        String tagName = reader.localName();

        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node; node types: 1 = element, 15 = end element
        boolean moveToNext = false;
        while ((moveToNext && !reader.isEof() || reader.read())
            && (reader.nodeType() != 15
                || !StringUtil.isEqual(reader.localName(), tagName)))
        {
            moveToNext = false;

            if (reader.nodeType() != 1)
            {
                continue;
            }

            // Unlike createFill, this path overwrites any earlier fill, so the last fill child in
            // the document is kept. After a child parser returns, moveToNext is false and the next
            // iteration reads onward from where the child left the reader.
            switch(fillNames.indexOf(reader.localName()))
            {
                case 0: {
                    fill = new AnimationChildNode("noFill", new BlipElement(reader));

                    continue;
                }
                case 1: {
                    fill = new AnimationChildNode("solidFill", new SolidColorFillParser(reader));

                    continue;
                }
                case 2: {
                    fill = new AnimationChildNode("gradFill", new GradientFillParser(reader));

                    continue;
                }
                case 3: {
                    fill = new AnimationChildNode("blipFill", new BlipFillProperties(reader));

                    continue;
                }
                case 4: {
                    fill = new AnimationChildNode("pattFill", new PatternFill3(reader));

                    continue;
                }
                case 5: {
                    fill = new AnimationChildNode("grpFill", new IgnoredElementThree(reader));

                    continue;
                }
                default:
                {
                    // Any other child is skipped whole. Setting moveToNext avoids an extra read()
                    // that would step over the node skip() landed on.
                    reader.skip();
                    moveToNext = true;
                    continue;
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        // Passes the namespace URI only when the writer does not already map it to "a". If
        // lookupPrefix returns "a", the URI argument is null; if it returns null or another
        // prefix, the URI is passed to writeStartElement.
        writer.writeStartElement(prefix, tagName,
                "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null
                : "http://schemas.openxmlformats.org/drawingml/2006/main");

        // With fill unset, the element is written with no content. Otherwise the stored name picks
        // both the cast and the tag name passed to the child.
        if (fill != null)
        {
            switch  (fillNames.indexOf(fill.getName()))
            {
                case 0: {
                    ((BlipElement)fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 1: {
                    ((SolidColorFillParser)fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 2: {
                    ((GradientFillParser)fill.getValue()).writeContent("a", writer,  fill.getName());
                    break;
                }
                case 3: {
                    ((BlipFillProperties)fill.getValue()).writeContent("a", writer,  fill.getName());
                    break;
                }
                case 4: {
                    ((PatternFill3)fill.getValue()).writeContent("a", writer,  fill.getName());
                    break;
                }
                case 5: {
                    ((IgnoredElementThree)fill.getValue()).writeContent("a", writer,  fill.getName());

                    break;
                }
            }

        }
        writer.writeEndElement();

    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Adapts createFill to the NamedValueFactory returned by getFillFactory; getDelegateId
        // reports a fixed identifier string.
        fillFactory = new AnimationChildNode.NamedValueFactory(){
            public AnimationChildNode create(String p0)
            {
                return createFill(p0);
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillPropertiesElementData.AddFillPropertiesInternal(System.String)"; //$NON-NLS-1$
            }
        };

    }

    public final AnimationChildNode.NamedValueFactory getFillFactory() {
        return fillFactory;
    }

    /**
     * Returns the stored node, or null when neither parsing nor the factory produced a fill.
     */
    public final AnimationChildNode getFill() {
        return fill;
    }

}
