/*
 * Holds at most one DrawingML fill choice (noFill, solidFill, gradFill, blipFill, pattFill or
 * grpFill) inside a wrapping element. A fill arrives either from XML, where parseContent builds
 * the matching parser from the reader, or from code through fillFactory, which calls createFill
 * with an element name. Either way the choice is stored as an AnimationChildNode that pairs the
 * element name with its parser object. writeContent uses that name to pick the cast and writes the
 * child with the a prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FillEffectElement extends ElementBase {
    /**
     * These positions tie createFill, parseContent and writeContent together. Each switch uses the
     * same index for the same fill, so the order here must stay aligned with every case label.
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

    public FillEffectElement(){
        super();
        init();
    }

    public FillEffectElement(XmlReader reader){
        parseElement(reader);
    }

    private AnimationChildNode createFill(String name)
    {
        // Only one fill may be created through the factory; a second call throws instead of
        // replacing the first.
        if(fill != null)
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized."); //$NON-NLS-1$

        // For example, createFill("pattFill") gives index 4 and returns a node named pattFill that
        // holds a PatternFill3. A name not in the table reaches default and throws "Wrong element:
        // " followed by that name.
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

            // Each recognized child replaces fill, so with several fill children the last one is
            // kept; this path does not apply the single-fill check in createFill. moveToNext stays
            // false, so the next iteration calls read() from the position where the child's parser
            // stopped.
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
                    // Unrecognized children are skipped along with their whole subtree. moveToNext
                    // then suppresses the next read(), so the node that skip() landed on is not
                    // lost.
                    reader.skip();
                    moveToNext = true;
                    continue;
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        // With no fill, the element is written empty. Otherwise the name stored in the node picks
        // the case, and because the node was built from that same name, each cast matches the
        // object actually stored.
        if (fill != null)
        {
            switch  (fillNames.indexOf(fill.getName()))
            {
                case 0: {
                    ((BlipElement)fill.getValue()).writeContent("a", writer,  fill.getName());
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
        // Wraps createFill as a NamedValueFactory so that a fill can be requested by element name;
        // getDelegateId returns a fixed identifier string for the delegate.
        fillFactory = new AnimationChildNode.NamedValueFactory(){

            public AnimationChildNode create(String p0)
            {
                return createFill(p0);
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillEffectElementData.AddFillPropertiesInternal(System.String)"; //$NON-NLS-1$
            }
        };
    }

}
