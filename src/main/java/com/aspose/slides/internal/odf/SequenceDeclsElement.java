/*
 * Reads and writes a container whose content is a list of sequence-decl children, each held as a
 * ChapterSourceElement. The element has no attributes of its own, since readAttributes reads
 * nothing. parseContent collects the sequence-decl children in document order and skips any other
 * element. writeContent writes the start tag, each child in list order under prefix text, then the
 * end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element data holding a list of {@code sequence-decl} child elements.
 */
public class SequenceDeclsElement extends ElementBase
{
	/**
	 * A single name, so indexOf returns 0 only for sequence-decl.
	 */
	private static final NameIndex declNames = new NameIndex("sequence-decl");

	/**
	 * Document order of the sequence-decl children, which writeContent keeps when writing.
	 */
	private List<ChapterSourceElement> sequenceDecls;
	private ChapterSourceElement.AppendDelegate declAppender;
	private ChapterSourceElement.AddDelegate declFactory;

    public SequenceDeclsElement()
	{
		init();
	}

    public SequenceDeclsElement(XmlReader reader)
	{
		parseElement(reader);
	}

    /**
     * Reads no attributes and leaves the reader where it is, so parseContent's emptiness test sees
     * the element node unchanged.
     */
    private void readAttributes(XmlReader reader)
	{
    }

    @Override
    protected void resetFields()
	{
		// A fresh list on each reset, which parseContent then appends to.
		sequenceDecls = new List<ChapterSourceElement>();
    }

    @Override
    protected void parseContent(XmlReader reader)
	{
        final String parentName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		{
			// After a skip the reader already stands on the next node, so it is
			// read again only when nothing was skipped.
			for (boolean flag = false;
				(flag && !reader.isEof() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), parentName));
			)
			{
				flag = false;
                // Only elements are examined; text is passed over, and any element other than
                // sequence-decl is skipped with its subtree.
                switch (reader.getNodeType())
				{
                    case 1:
                        if (declNames.indexOf(reader.getLocalName()) == 0)
						{
							sequenceDecls.addItem(new ChapterSourceElement(reader));
							break;
						}
						// Skip unknown element.
						reader.skip();
						// skip has already moved the reader to the next node, so the next loop
						// test reuses it instead of reading.
						flag = true;
						break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix,
		OoxmlRelationshipWriter writer, String elementName)
	{
        writer.writeStartElement(prefix, elementName, null);
        List.Enumerator<ChapterSourceElement> enumerator = sequenceDecls.iterator();
        try
        {
			while (enumerator.hasNext())
			{
                // Each child is written under the fixed name sequence-decl with prefix text.
                enumerator.next().writeContent("text", writer, "sequence-decl");
			}
        }
        finally
        {
			// Runs even if a child fails to write, and disposes the enumerator only when it
			// implements IDisposable.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
	{
	}

    @Override
    protected void initDelegates()
	{
		// Both delegates only return fixed identifier strings from getDelegateId.
		declFactory = new ChapterSourceElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
					+ ".odftext_CT_SequenceDeclsElementData"
					+ ".AddSequenceDeclInternal()";
			}
		};

		declAppender = new ChapterSourceElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
					+ ".odftext_CT_SequenceDeclsElementData"
					+ ".AppendSequenceDeclInternal(Aspose.Slides.PptxSerialization"
					+ ".PartParser.XmlParser"
					+ ".odftext_CT_SequenceDeclElementData)";
			}
		};
	}

	/**
	 * Empty Delegate subclasses with no members, like the two declared after them.
	 */
	public abstract static class SequenceDeclsAppender extends Delegate
	{
	}

	public abstract static class SequenceDeclsFactory extends Delegate
	{
	}

	/**
	 * The owner's hook for this element (SequenceDeclsAdder).
	 */
	public abstract static class SequenceDeclsAdder extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * The owner's hook for this element (SequenceDeclsSetter).
	 */
	public abstract static class SequenceDeclsSetter extends com.aspose.slides.ms.System.Delegate
	{
	}
}
