/*
 * Holds a list of channel child elements, read from XML and written back in the same order under
 * the element name the caller gives. parseContent appends one ParentContainer for each channel
 * element and skips all other children; the element reads no attributes. The channel setter
 * delegate appends rather than replaces, so each call adds one more channel.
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

// Element data of ink_CT_IntermittentChannelsElementData.
public class IntermittentChannelsData extends ElementBase {
	/**
	 * Holds the single child name channel at position 0, the only case that parseContent handles.
	 */
	private static final NameIndex channelAttributes;
	public static abstract class IntermittentChannelsAdder extends Delegate {	}
	public static abstract class IntermittentChannelsSetter extends Delegate {
		public abstract void apply(IntermittentChannelsData value);
	}

	static {
        channelAttributes = new NameIndex("channel");
    }
	
	/**
	 * Created in resetFields. Both parsing and appendChannel add to it, so channels from a
	 * document and from the setter delegate sit in the order they arrived.
	 */
	private com.aspose.slides.Collections.Generic.List<ParentContainer> channels;

	private ParentContainer.SetMappingDelegate channelSetter;
	private ParentContainer.AddMappingDelegate channelAdder;

	public IntermittentChannelsData() {
		init();
	}
	
	public IntermittentChannelsData(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String localName = reader.getName();
		boolean isEmpty = false;
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		while ((isEmpty && !reader.isAtEnd()) || (reader.read())) {
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringUtil.equals(reader.getName(), localName))) {
				break;
			}
			isEmpty = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {
				// Matched by local name, so both channel and inkml:channel reach case 0.
				int attr = channelAttributes.get(reader.getLocalName());
				switch (attr) {
				case 0:
					ParentContainer data = new ParentContainer(reader);
					channels.addItem(data);
					break;
				// Any other child is skipped with its subtree, and isEmpty stops the next read.
				default:
					reader.skip();
					isEmpty = true;
					break;
				}
			}
		}
	}
	
	// no attributes are read for this element
	private void parseAttributes(XmlReader reader) {
	}
	
	@Override
	protected void resetFields() {
		channels = new com.aspose.slides.Collections.Generic.List<ParentContainer>();
	}

	@Override
	protected void initDelegates() {
		channelAdder = new ParentContainer.AddMappingDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_IntermittentChannelsElementData.AddChannelInternal()";
			}
		};
		channelSetter = new ParentContainer.SetMappingDelegate() {
			@Override
			public void apply(ParentContainer channel) {
				appendChannel(channel);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_IntermittentChannelsElementData.AppendChannelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelElementData)";
			}
		};
	}

	@Override
	protected void onConstructed() {
	}
	
	private void appendChannel(ParentContainer channel) {
		channels.addItem(channel);
	}

	public final ParentContainer.SetMappingDelegate getChannelSetter() {
		return channelSetter;
	}

	/**
	 * The channels as an array in insertion order; an element without channels returns an empty
	 * array.
	 */
	public final ParentContainer[] getChannels(){
		return channels.toArray(new ParentContainer[0]);
	}
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String localName)
	{
		writer.writeStartElement(namespace, localName, null);
		// Each channel is written as a channel element with the inkml argument, in list order.
		// With an empty list nothing is written between the start and end tags.
		List.Enumerator<ParentContainer> enumerator = channels.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("inkml", writer, "channel");
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}
}
