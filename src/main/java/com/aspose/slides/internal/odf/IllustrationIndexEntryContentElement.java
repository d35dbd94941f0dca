/*
 * Reads and writes an illustration index entry content element: one style-name attribute and an
 * ordered list of entries, each a named node holding a child element object. Element names map by
 * position to value types. index-entry-page-number maps to IndexEntryTabStop, index-entry-text to
 * Span, index-entry-span to IndexEntryText and index-entry-tab-stop to TabStop2. createEntry and
 * parseContent both use this pairing. writeContent writes style-name, then each entry in list
 * order, casting the value by the node name, so a node whose value does not follow that pairing
 * fails the cast.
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
 * Element data for the illustration index entry content: a
 * {@code text:style-name} attribute and an ordered list of index entries
 * (page number, text, span and tab stop).
 */
public class IllustrationIndexEntryContentElement extends ElementBase
{
	/**
	 * Positions 0 to 3 are entry element names and 4 is the only attribute; the switches in
	 * readAttributes, createEntry, parseContent and writeContent all depend on this order.
	 */
	private static final NameIndex keyNames = new NameIndex("index-entry-page-number",
		"index-entry-text", "index-entry-span", "index-entry-tab-stop", "text:style-name");

	private String styleName;
	private AnimationChildNode.NamedValueFactory entryFactory;
	/**
	 * Kept in document order, which is also the order writeContent uses.
	 */
	private List<AnimationChildNode> entries;

    public IllustrationIndexEntryContentElement()
	{
		init();
	}

    public IllustrationIndexEntryContentElement(XmlReader reader)
	{
		parseElement(reader);
	}

    /**
     * Creates an empty entry of the mapped type and appends it before returning it; an unknown
     * name throws with "Wrong element: " followed by the name.
     */
    private AnimationChildNode createEntry(String name)
	{
		AnimationChildNode ret;
        switch (keyNames.indexOf(name))
		{
            case 0:
				ret = new AnimationChildNode("index-entry-page-number", new IndexEntryTabStop());
				break;
            case 1:
				ret = new AnimationChildNode("index-entry-text", new Span());
				break;
            case 2:
				ret = new AnimationChildNode("index-entry-span", new IndexEntryText());
				break;
            case 3:
				ret = new AnimationChildNode("index-entry-tab-stop", new TabStop2());
				break;
            default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
		entries.addItem(ret);
		return ret;
    }

    private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean done = true;
			// Only index 4 counts as an attribute here; an attribute carrying an entry name falls
			// to the retry and is then ignored.
			switch (keyNames.indexOf(reader.getName()))
			{
                case 4:
					styleName = reader.getValue();
					break;
                default:
					done = false;
					break;
            }
			// Retry with the resolved name when the plain name did not match.
			if (!done && keyNames.indexOf(resolveName(reader)) == 4)
			{
				styleName = reader.getValue();
			}
		}
		// Back to the element node, so parseContent's emptiness test and child reads start from
		// the element.
		reader.moveToElement();
    }

    @Override
    protected void resetFields()
	{
		// A fresh list on each reset; parseContent and createEntry append to it.
		entries = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader reader)
	{
        final String parentName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// After a skip the reader already stands on the next node, so it is
		// read again only when nothing was skipped.
		for (boolean cont = false;
			(cont && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), parentName));
		)
		{
			cont = false;
            // Only element nodes are handled; character data between entries is not kept.
            switch (reader.getNodeType())
			{
                case 1:
				{
					boolean done = true;
                    // Each value object is built from the reader while it stands at the child's
                    // start tag.
                    switch (keyNames.indexOf(reader.getLocalName()))
					{
						case 0:
							entries.addItem(new AnimationChildNode("index-entry-page-number",
								new IndexEntryTabStop(reader)));
							break;
						case 1:
							entries.addItem(new AnimationChildNode("index-entry-text",
								new Span(reader)));
							break;
						case 2:
							entries.addItem(new AnimationChildNode("index-entry-span",
								new IndexEntryText(reader)));
							break;
						case 3:
							entries.addItem(new AnimationChildNode("index-entry-tab-stop",
								new TabStop2(reader)));
							break;
						default:
							done = false;
							break;
                    }
					if (!done)
					{
						// skip unknown element
						reader.skip();
						// skip has already moved past the unknown subtree, so the next loop test
						// must not read again.
						cont = true;
					}
					break;
				}
            }
        }
    }

    @Override
    public void writeContent(String namespaceUri,
		OoxmlRelationshipWriter writer, String localName)
	{
        writer.writeStartElement(namespaceUri, localName, null);
        // style-name is written whatever its value.
        writer.writeUriAttribute("text:style-name", styleName);
		List.Enumerator<AnimationChildNode> enumerator = entries.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AnimationChildNode node = enumerator.next();
	            // Dispatch by stored name; each cast assumes the pairing createEntry and
	            // parseContent use.
	            switch (keyNames.indexOf(node.getName()))
				{
	                case 0:
						((IndexEntryTabStop)node.getValue()).writeContent("text",
							writer, node.getName());
						break;
	                case 1:
						((Span)node.getValue()).writeContent("text",
							writer, node.getName());
						break;
	                case 2:
						((IndexEntryText)node.getValue()).writeContent("text",
							writer, node.getName());
						break;
	                case 3:
						((TabStop2)node.getValue()).writeContent("text", writer,
							node.getName());
						break;
	            }
			}
		}
		finally
		{
			// Runs even if writing an entry throws, and disposes the enumerator only when it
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
		// Binds entryFactory to createEntry; getDelegateId returns a fixed identifier string.
		entryFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
		    public AnimationChildNode create(String parameter1)
			{
                return createEntry(parameter1);
            }

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser"
					+ ".odftext_CT_TextIllustrationIndexEntryContentElementData"
					+ ".AddIndexEntriesInternal(System.String)";
			}
		};
	}

	/**
	 * Empty Delegate subclasses that declare no members of their own.
	 */
	public abstract static class ElementSetter extends Delegate
	{
	}

	public abstract static class ElementFactory extends Delegate
	{
	}
}
