/*
 * Reads one XML element into strings. The type and encoding attributes get their own fields, each
 * other attribute except namespace declarations is kept as a name/value pair, and the single node
 * read after the start tag becomes content. writeContent rebuilds the element from the same
 * fields: type, encoding, the extra attributes, then the content text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Represents a data element.
 * Stores type, encoding, further attributes and raw text content.
 */
public class CustomDataParser extends ElementBase
{
	public abstract static class DataFactory extends Delegate
	{
	
	}
	
	public abstract static class DataSetter extends Delegate
	{
		public abstract void apply(CustomDataParser e);
	}
	
	/**
	 * Index 0 is type and index 1 is encoding, and readAttributes switches on these positions, so
	 * reordering the names swaps which field gets which value.
	 */
	private static final NameIndex DATA_ATTRIBUTES = new NameIndex("type", "encoding");
	
	private String type;
	private List<AnimationChildNode> extraAttributes;
	private String encoding;
	private String content;
	
	public CustomDataParser()
	{
		init();
	}
	
	public CustomDataParser(XmlReader reader)
	{
		parseElement(reader);
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;
			
			switch (DATA_ATTRIBUTES.indexOf(resolveName(reader)))
			{
				case 0:
					this.type = reader.getValue();
					break;
				case 1:
					this.encoding = reader.getValue();
					break;
				default:
					// Only the local name is kept, so any prefix on such an attribute is not
					// stored.
					this.extraAttributes.addItem(new AnimationChildNode(reader.getAttributeLocalName(), reader.getValue()));
					break;
			}
		}
		// Moves the reader back from the attributes to the element node, so parseContent's
		// isEmptyElement check tests the element itself.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// readAttributes adds to this list without a null check, so the list must exist before any
		// attribute is read.
		this.extraAttributes = new List<AnimationChildNode>();
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		reader.getLocalName();
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		// The body runs exactly once: one read moves to the first node inside the element, and
		// that node's value becomes content, e.g. "abc" for <x>abc</x>.
		do
		{
			reader.read();
			this.content = reader.getValue();
		} while (false);
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String parsingName)
	{
		writer.writeStartElement(prefix, parsingName, null);
		
		if (this.type != null)
			writer.writeUriAttribute("type", this.type);
		
		if (this.encoding != null)
			writer.writeUriAttribute("encoding", this.encoding);
		
		List.Enumerator<AnimationChildNode> enumerator2 = this.extraAttributes.iterator();
		try
		{
			while (enumerator2.hasNext())
			{
				AnimationChildNode i = enumerator2.next();
				writer.writeUriAttribute(i.getName(), (String) i.getValue());
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator2, IDisposable.class))
				enumerator2.dispose();
		}
		
		writer.writeString(this.content);
		
		
		writer.writeEndElement();
	}
	
	@Override
	protected void onConstructed()
	{
	}
	
	@Override
	protected void initDelegates()
	{
	}
}
