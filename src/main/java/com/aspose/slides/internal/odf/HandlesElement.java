/*
 * Reads and writes a container element whose "h" children each become a HandleElement, kept in
 * document order in hElements. parseContent goes through the element's subtree. It builds a
 * HandleElement for each child whose local name is "h" and skips the whole subtree of any other
 * child element. writeContent writes the children back in list order. The adder delegate wraps
 * createElement, so outside code can append a new empty HandleElement to the same list. hElements
 * is created in resetFields, and both parsing and createElement need it to exist.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HandlesElement extends ElementBase
{
	/**
	 * Only "h" is recognised, at index 0, which is the single case in parseContent; any other
	 * local name falls through to skip().
	 */
	private static final NameIndex elementKeys = new NameIndex(new String[] {
		"h"
	});
	/**
	 * Holds children in the order they were read or created; writeContent emits them in this
	 * order.
	 */
	private List<HandleElement> hElements;
	private HandleElement.HandleAppender appender;
	/**
	 * Returned by getAdder; each create() call appends a new element to this instance's hElements.
	 */
	private HandleElement.HandleFactory adder;
	
	public HandlesElement()
	{
		init();
	}
	
	public HandlesElement(XmlReader reader)
	{
		parseElement(reader);
	}
	
	/**
	 * Reads nothing, so any attributes on this element are ignored and are not written back.
	 */
	private void readAttributes(XmlReader reader)
	{
	}
	
	/**
	 * The element is added before it is returned, so later changes by the caller show up when
	 * writing.
	 */
	private HandleElement createElement()
	{
		HandleElement handleElement = new HandleElement();
		hElements.addItem(handleElement);
		return handleElement;
	}
	
	@Override
	protected void resetFields()
	{
		// A new list, so children from an earlier parse of this instance are dropped.
		hElements = new List<HandleElement>();
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		// Captured before attributes are read, so the loop can recognise this element's own end
		// tag.
		String handlesElementName = reader.getName();
		readAttributes(reader);
		
		// A self-closing element has no children and no end tag, so reading on would run into the
		// nodes that follow it.
		if (reader.isEmptyElement())
			return;
		
		// after skip() the reader already stands on the following node, so it only reads again at the end of input
		boolean skipped = false;
		// Runs until input ends or this element's end tag is reached. For
		// <x:handles><x:h/><y/></x:handles>: read lands on x:h, which is parsed. The next read
		// lands on y, which is skipped and leaves the reader on the end tag, and the loop stops
		// there without another read.
		while ((skipped && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.stringEquals(reader.getName(), handlesElementName)))
		{
			skipped = false;
			
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			
			switch (elementKeys.indexOf(reader.getLocalName()))
			{
				case 0:
					// The constructor consumes the child. continue jumps past skip(), so the next
					// iteration reads on from there.
					HandleElement element = new HandleElement(reader);
					hElements.addItem(element);
					continue;
			}
			reader.skip();
			skipped = true;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The enumerator is disposed in finally when it is disposable, even if writing a child
		// throws.
		List.Enumerator<HandleElement> enumerator = hElements.iterator();
		try
		{
			while (enumerator.hasNext())
				enumerator.next().writeContent("v", writer, "h");
		}
		finally
		{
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
		adder = new HandleElement.HandleFactory()
		{
			@Override
			public HandleElement create()
			{
				return createElement();
			}

			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_HandlesElementData.AddHInternal()";
			}
		};

		appender = new HandleElement.HandleAppender()
		{
			@Override
			public java.lang.String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_HandlesElementData.AppendHInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_HElementData)";
			}
		};
	}
	
	public final HandleElement.HandleFactory getAdder()
	{
		return adder;
	}
}
