/*
 * Holds three pieces of a properties element: the boolean isComment attribute, an optional cpLocks
 * child kept as ContentPartLocking, and an optional extLst child kept as ExtensionList2.
 * readAttributes picks up isComment, then parseContent builds the known children from the reader
 * and skips the rest. writeContent emits the start tag, then isComment only when it is false, then
 * cpLocks and extLst under prefix "a14" in that order. initDelegates creates four hooks: the
 * extLst ones route to addExtLst and setExtLst, while the cpLocks ones override only
 * getDelegateId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// a14_CT_NonVisualInkContentPartPropertiesElementData
public class NonVisualInkProperties extends ElementBase
{
    public abstract static class ExtLstFactoryDelegate extends Delegate
    {
    }

    public abstract static class CpLocksSetterDelegate extends Delegate
    {
    }

    /**
     * One index serves both children and the attribute: 0 and 1 are the child tag names, and 2 is
     * the isComment attribute name.
     */
    private static final NameIndex childNames = new NameIndex("cpLocks", "extLst", "isComment");

    private ContentPartLocking cpLocks;

    /**
     * Set to true in resetFields; writeContent writes it only when it is false.
     */
    private boolean comment;

    private ExtensionList2 extLst;

	public NonVisualInkProperties()
    {
        init();
    }

    public NonVisualInkProperties(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Accepts any ExtensionCollection but casts it to ExtensionList2, so any other subtype makes
     * the cast throw ClassCastException.
     */
    private void setExtLst(ExtensionCollection value)
    {
        extLst = (ExtensionList2) value;
    }

    /**
     * Creates the extension list on demand. If one already exists, whether parsed or added, a call
     * throws instead of replacing it.
     */
    private ExtensionCollection addExtLst()
    {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        return extLst = new ExtensionList2();
    }

    private void readAttributes(XmlReader xmlReader)
    {
        // Visits each attribute in turn; afterwards moveToElement puts the reader back on the
        // element, so parseContent can test isEmptyElement and read on.
        for (; xmlReader.moveToNextAttribute();)
        {
            // Only an attribute named exactly "xmlns" is skipped here; other namespace
            // declarations go through the lookup like any attribute.
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;

            boolean nameFound = false;
            // Tried on the local name first. Indexes 0 and 1 are child names and match no case
            // here, so such an attribute falls through to the resolveName lookup.
            switch (childNames.indexOf(xmlReader.getAttributeLocalName()))
            {
                case 2:
                    {
                        nameFound = true;
                        // NameValidator.parseBoolean turns the value into a boolean; if isComment
                        // appears again, the later value overwrites the earlier one.
                        comment = NameValidator.parseBoolean(xmlReader.getAttributeValue());
                        break;
                    }
            }

            if (!nameFound)
            {
                // Second attempt using the name resolveName returns for the attribute; an
                // attribute matched by neither lookup is ignored.
                switch (childNames.indexOf(resolveName(xmlReader)))
                {
                    case 2:
                        {
                            comment = NameValidator.parseBoolean(xmlReader.getAttributeValue());
                            break;
                        }
                }
            }
        }

        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        comment = true;
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String thisName = xmlReader.getName();

        readAttributes(xmlReader);

        // A self-closing element keeps whatever readAttributes set and has no children.
        if (xmlReader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node. lookingForChild stops read()
        // from stepping over that node unless the input has ended (isAtEndElement() is the
        // end-of-input test). The loop ends at the end tag named thisName.
        boolean lookingForChild = false;
        while (((lookingForChild && !xmlReader.isAtEndElement()) || xmlReader.read())
            && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(xmlReader.getName(), thisName)))
        {
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                lookingForChild = false;
                continue;
            }

            // Children are matched by local name. A repeated cpLocks or extLst replaces the
            // earlier one, because extLst is assigned directly here and addExtLst's single-list
            // check does not run.
            switch (childNames.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    {
                        // The child constructor parses its own subtree; the loop then calls read()
                        // to move on from where it stopped.
                        cpLocks = new ContentPartLocking(xmlReader);
                        break;
                    }
                case 1:
                    {
                        extLst = new ExtensionList2(xmlReader);
                        break;
                    }
                default:
                    {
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

        // comment stays true unless input or code changes it, so the attribute appears only for
        // false, and the conditional then always yields "0".
        if (!comment)
        {
            rsWriter.writeUriAttribute("isComment", (comment ? "1" : "0"));
        }

        // Children are written as cpLocks, then extLst, whatever their order was in the input.
        if (cpLocks != null)
        {
            cpLocks.writeContent("a14", rsWriter, "cpLocks");
        }

        if (extLst != null)
        {
            extLst.writeContent("a14", rsWriter, "extLst");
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
        // Both cpLocks hooks override only getDelegateId; nothing in this class routes them to a
        // method that changes cpLocks.
        cpLocksFactory = new ContentPartLocking.Getter()
                {
                    @Override public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.AddCpLocksInternal()";
                    }
                };
        cpLocksSetter = new ContentPartLocking.Setter()
                {
                    @Override public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.SetCpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_ContentPartLockingElementData)";
                    }
                };
        // Lets outside code create the extension list through addExtLst, so the one-list limit
        // applies.
        extLstFactory = new ExtensionCollection.ExtensionFactory()
                {
                    @Override public ExtensionCollection create()
                    {
                        return addExtLst();
                    }
                    @Override public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.AddExtLstInternal()";
                    }
                };
        // Lets outside code replace the extension list through setExtLst, which does not check for
        // an existing list.
        extLstSetter = new ExtensionCollection.ExtensionSetter()
                {
                    @Override public void setExtension(ExtensionCollection value)
                    {
                        setExtLst(value);
                    }
                    @Override public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
                    }
                };
    }

    private ContentPartLocking.Getter cpLocksFactory;

    private ContentPartLocking.Setter cpLocksSetter;

    private ExtensionCollection.ExtensionFactory extLstFactory;

    private ExtensionCollection.ExtensionSetter extLstSetter;

	/**
	 * The owner's hook for this element (Factory).
	 */
	public abstract static class Factory extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * The owner's hook for this element (Setter).
	 */
	public abstract static class Setter extends com.aspose.slides.ms.System.Delegate
	{
	}
}
