/*
 * Keeps an ink trace format: its id, a list of channel elements and at most one
 * intermittentChannels block. parseContent reads the id, then appends each channel child to the
 * list in document order; writeContent emits the id, every channel, then intermittentChannels, the
 * children under the "inkml" prefix. Callers may add channels through the list returned by
 * getChannels.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

// Element data of ink_CT_TraceFormatElementData.
/**
 * An inkml:traceFormat: its xml:id, the channels in document order and at most one
 * intermittentChannels. Children are written channels first.
 */
public class TraceFormatData extends ElementBase {
	/**
	 * Indices 0 and 1 are child names and 2 the attribute.
	 */
	private static final NameIndex names = new NameIndex("channel", "intermittentChannels", "xml:id");
	private String name;
	/**
	 * Created only by resetFields; getChannels hands out this same list.
	 */
	private List<ParentContainer> channels;
	private IntermittentChannelsData intermittentChannels;

	public TraceFormatData() {
		init();
	}

	public TraceFormatData(XmlReader reader) {
		parseElement(reader);
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	public final ParentContainer[] getChannelArray() {
		return channels.toArray(new ParentContainer[0]);
	}

	public final IntermittentChannelsData getIntermittentChannels() {
		return intermittentChannels;
	}

	public final void setIntermittentChannels(IntermittentChannelsData value) {
		intermittentChannels = value;
	}

	/** The channel list itself, so channels added to it are written. */
	public final List<ParentContainer> getChannels() {
		return channels;
	}

	@Override
	protected void resetFields() {
		// A fresh empty list, so a format with no channel children writes none.
		channels = new List<ParentContainer>();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// the name as written first, then the resolved name
			if (names.indexOf(reader.getName()) == 2 || names.indexOf(resolveName(reader)) == 2)
				name = reader.getValue();
		}
		// Moves the reader back to the element node after the attribute walk, before
		// isEmptyElement is checked.
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEof()) || reader.read()) {
			skipped = false;
			// Stops at the end tag with this element's local name; other end tags, text and
			// whitespace fall through to the next read.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), localName))
				break;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			switch (names.indexOf(reader.getLocalName())) {
				case 0:
					// Each channel is appended, so repeats are kept and written back in the order
					// read.
					channels.addItem(new ParentContainer(reader));
					break;
				case 1:
					// A second intermittentChannels replaces the first, so only the last one read
					// is kept.
					intermittentChannels = new IntermittentChannelsData(reader);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		if (name != null)
			writer.writeUriAttribute("xml:id", name);
		// Channels are always written before intermittentChannels, so an input that had them
		// interleaved comes back reordered.
		List.Enumerator<ParentContainer> enumerator = channels.iterator();
		try {
			while (enumerator.hasNext())
				enumerator.next().writeContent("inkml", writer, "channel");
		} finally {
			// Disposal runs in finally, so the enumerator is released even if writing a channel
			// throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		if (intermittentChannels != null)
			intermittentChannels.writeContent("inkml", writer, "intermittentChannels");
		writer.writeEndElement();
	}

	public static abstract class TraceFormatAdder extends Delegate {
	}

	public static abstract class TraceFormatSetter extends Delegate {
		public abstract void apply(TraceFormatData value);
	}
}
