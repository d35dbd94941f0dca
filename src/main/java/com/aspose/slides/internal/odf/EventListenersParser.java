/*
 * Reads and writes a container of event-listener children of two kinds, told apart by their
 * qualified names script:event-listener and presentation:event-listener. Every child is stored in
 * the single listeners list as an AnimationChildNode that pairs that qualified name with the
 * parsed element, which keeps document order across both kinds. writeContent and addListener look
 * the stored name up in listenerTypeNames to pick the element type again.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EventListenersParser extends ElementBase
{
	/**
	 * Index 0 is the script kind and 1 the presentation kind in parseContent, addListener and
	 * writeContent; lookups use full qualified names, prefix included.
	 */
	private static final NameIndex listenerTypeNames = new NameIndex("script:event-listener", "presentation:event-listener");

	public EventListenersParser(XmlReader xmlReader)
	{
		parseElement(xmlReader);
	}

	public EventListenersParser()
	{
		init();
	}

	/**
	 * Creates an empty listener of the named kind, appends it and returns it; for example
	 * "presentation:event-listener" maps to 1 and gets an EventListenerElement. Any other name
	 * throws before anything is added.
	 */
	private AnimationChildNode addListener(String name)
	{
		AnimationChildNode animationChildNode;
		switch (listenerTypeNames.indexOf(name))
		{
			case 0:
				animationChildNode = new AnimationChildNode(StringUtil.concat("script:", "event-listener"), new ScriptEventElement());
				break;
			case 1:
				animationChildNode = new AnimationChildNode(StringUtil.concat("presentation:", "event-listener"), new EventListenerElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		listeners.addItem(animationChildNode);
		return animationChildNode;
	}

	private void readAttributes(XmlReader xmlReader)
	{
	}

	@Override
	protected void resetFields()
	{
		// Replaces the list with a new empty one, discarding any listeners held before.
		listeners = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		AnimationChildNode animationChildNode;
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// set after skip(), which already moved the reader to the next node
		boolean flag = false;
		do
		{
			if (flag && !xmlReader.isEndOfData())
			{
				flag = false;
			}
			else if (xmlReader.read())
			{
				flag = false;
			}
			else
			{
				break;
			}
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getName(), name))
			{
				break;
			}
			if (xmlReader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// This match uses getName(), so a listener whose prefix differs from the two listed
			// names falls to default and is skipped.
			switch (listenerTypeNames.indexOf(xmlReader.getName()))
			{
				case 0:
					ScriptEventElement scriptEventElement = new ScriptEventElement(xmlReader);
					// The node name is built to equal listenerTypeNames entry 0, which lets
					// writeContent pick the matching cast later.
					animationChildNode = new AnimationChildNode(StringUtil.concat("script:", "event-listener"), scriptEventElement);
					listeners.addItem(animationChildNode);
					break;
				case 1:
					EventListenerElement eventListenerElement = new EventListenerElement(xmlReader);
					animationChildNode = new AnimationChildNode(StringUtil.concat("presentation:", "event-listener"), eventListenerElement);
					listeners.addItem(animationChildNode);
					break;
				default:
					xmlReader.skip();
					flag = true;
					break;
			}
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter oxWriter, String name)
	{
		oxWriter.writeStartElement(prefix, name, null);
		List.Enumerator<AnimationChildNode> iterator = listeners.iterator();
		try
		{
			while (iterator.hasNext())
			{
				AnimationChildNode current = iterator.next();
				// The stored name decides the cast, so a node's value must be of the type its name
				// selects or the cast throws; a node whose name matches neither entry writes
				// nothing.
				switch (listenerTypeNames.indexOf(current.getName()))
				{
					case 0:
						((ScriptEventElement)current.getValue()).writeContent("script", oxWriter, "event-listener");
						break;
					case 1:
						((EventListenerElement)current.getValue()).writeContent("presentation", oxWriter, "event-listener");
						break;
				}
			}
		}
		finally
		{
			// Disposal sits in finally so the iterator is released even if a listener write
			// throws.
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
			{
				iterator.dispose();
			}
		}
		oxWriter.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	private List<AnimationChildNode> listeners;
	private AnimationChildNode.NamedValueFactory addListenerDelegate;

	@Override
	protected void initDelegates()
	{
		// create(name) forwards to addListener, so it throws on the same unknown names.
		addListenerDelegate = new AnimationChildNode.NamedValueFactory() { @Override public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData.AddListenersInternal(System.String)"; }@Override public AnimationChildNode create(String name){ return addListener(name);}};
	}

	public abstract static class ListenerAppendDelegate extends Delegate
	{
	}

	public abstract static class ListenerAddDelegate extends Delegate
	{
	}
}
