/*
 * Holds at most one math child, either "oMathPara" or "oMath", wrapped in an AnimationChildNode
 * together with its tag name. parseContent builds that child from the reader and skips other
 * children. addMathContent, reached through the factory from initDelegates, creates an empty child
 * by name. writeContent emits the start tag, then the child under prefix "m" if one is set, then
 * the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// a14_CT_TextMathElementData
public class TextMathElement extends ElementBase
{
    /**
     * Index 0 is "oMathPara" and index 1 is "oMath"; the case numbers in addMathContent,
     * parseContent and writeContent follow this order.
     */
    private static final NameIndex mathKeys = new NameIndex("oMathPara", "oMath");

    /**
     * Null until a math child is parsed or added; the node's name picks the cast used when
     * writing.
     */
    private AnimationChildNode mathContent;

	public TextMathElement()
    {
        init();
    }

    public TextMathElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Throws if content already exists, whether parsed or added, instead of replacing it. For
     * "oMath" it stores and returns a node wrapping a new OMathElement, and any name other than
     * the two keys throws.
     */
    private AnimationChildNode addMathContent(String name)
    {
        if (mathContent != null)
            throw new Exception("MathContent already is initialized.");

        switch (mathKeys.indexOf(name))
        {
            case 0:
                return mathContent = new AnimationChildNode("oMathPara", new OMathParaElement());
            case 1:
                return mathContent = new AnimationChildNode("oMath", new OMathElement());
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String thisName = xmlReader.getName();

        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        boolean lookingForChild = false;
        while (((lookingForChild && !xmlReader.isAtEndElement()) || xmlReader.read())
            && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(xmlReader.getName(), thisName)))
        {
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                lookingForChild = false;
                continue;
            }

            // Selected by local name. If several math children appear, each replaces the one
            // before, so only the last is kept; the check in addMathContent does not run here.
            switch (mathKeys.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    {
                        // The child constructor consumes the child's subtree before the loop reads
                        // on.
                        mathContent = new AnimationChildNode("oMathPara", new OMathParaElement(xmlReader));
                        break;
                    }
                case 1:
                    {
                        mathContent = new AnimationChildNode("oMath", new OMathElement(xmlReader));
                        break;
                    }
                default:
                    {
                        // Unrecognised children are skipped with their content and not kept.
                        xmlReader.skip();
                        lookingForChild = true;
                        continue;
                    }
            }
            lookingForChild = false;
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void writeContent(String varName, OoxmlRelationshipWriter rsWriter, String localName)
    {
        rsWriter.writeStartElement(varName, localName, null);

        // Without math content the element is written empty.
        if (mathContent != null)
        {
            // A name outside the two keys would match no case and write nothing inside the
            // element.
            switch (mathKeys.indexOf(mathContent.getName()))
            {
                case 0:
                    {
                        ((OMathParaElement) mathContent.getValue())
                            .writeContent("m", rsWriter, mathContent.getName());
                        break;
                    }
                case 1:
                    {
                        ((OMathElement) mathContent.getValue())
                            .writeContent("m", rsWriter, mathContent.getName());
                        break;
                    }
            }
        }

        rsWriter.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Exposes addMathContent by tag name, so a caller gets the stored node back and the
        // one-child limit applies.
        mathContentFactory = new AnimationChildNode.NamedValueFactory()
                {
                    @Override public AnimationChildNode create(String name)
                    {
                        return addMathContent(name);
                    }
                    @Override public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_TextMathElementData.AddMathContentInternal(System.String)";
                    }
                };
    }

    private AnimationChildNode.NamedValueFactory mathContentFactory;

    public final AnimationChildNode.NamedValueFactory getMathContentFactory()
    {
        return mathContentFactory;
    }

    public final AnimationChildNode getMathContent()
    {
        return mathContent;
    }

}
