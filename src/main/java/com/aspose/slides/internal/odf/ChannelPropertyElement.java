/*
 * Holds one channelProperty element as four strings: channel, name, value and units.
 * readAttributes fills them from the reader's attributes, and parseContent skips any child
 * elements. writeContent emits the four values as attributes of a single element. The setters let
 * a caller build or change an instance before writing it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChannelPropertyElement extends ElementBase {
	/**
	 * Positions 0 to 3 pick which field an attribute fills in readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex channelAttributes = new com.aspose.slides.internal.util.NameIndex(
			"channel", "name", "value", "units");
	private String channel;
	private String value;
	private String name, units;

	public ChannelPropertyElement() {
		init();
	}

	public ChannelPropertyElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry no property data and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean isProcessed = false;
			switch (channelAttributes.indexOf(reader.getName())) {
			case 0:
				channel = reader.getValue();
				isProcessed = true;
				break;
			case 1:
				name = reader.getValue();
				isProcessed = true;
				break;
			case 2:
				value = reader.getValue();
				isProcessed = true;
				break;
			case 3:
				units = reader.getValue();
				isProcessed = true;
				break;

			default:
				break;
			}
			if (isProcessed) {
				continue;
			}
			// Reached only when the name as read matched none of the four; the lookup is retried
			// with the name from resolveName, and a name matching neither leaves every field
			// unchanged.
			switch (channelAttributes.indexOf(resolveName(reader))) {
			case 0:
				channel = reader.getValue();
				isProcessed = true;
				break;
			case 1:
				name = reader.getValue();
				isProcessed = true;
				break;
			case 2:
				value = reader.getValue();
				isProcessed = true;
				break;
			case 3:
				units = reader.getValue();
				isProcessed = true;
				break;

			default:
				break;
			}
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check in parseContent applies to this element.
		reader.moveToElement();
	}

	public final String getUnits() {
		return units;
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader reads again only when needsRead() asks for it
		boolean afterSkip = false;
		while (((afterSkip && !reader.needsRead()) || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
						|| !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))) {
			afterSkip = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			channelAttributes.indexOf(reader.getLocalName());
			// Every child element is skipped, since this element keeps nothing from its content.
			reader.skip();
			afterSkip = true;
		}
	}

	public final void setChannel(String val) {
		channel = val;
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(ns, elementName, null);
		// channel, name and value are written every time, even when never set, while units appears
		// only when it is non-null.
		writer.writeUriAttribute("channel", channel);
		writer.writeUriAttribute("name", name);
		writer.writeUriAttribute("value", value);
		if (units != null) {
			writer.writeUriAttribute("units", units);
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	public final void setValue(String val) {
		value = val;
	}

	@Override
	protected void initDelegates() {
	}

	public final void setName(String val) {
		name = val;
	}

	public final String getChannel() {
		return channel;
	}

	public final void setUnits(String val) {
		units = val;
	}

	public final String getName() {
		return name;
	}

	public final String getValue() {
		return value;
	}

	/**
	 * Callback taking one property; ChannelPropertiesElement implements it to append to its list.
	 */
	public static abstract class SetChannelPropertyDelegate extends com.aspose.slides.ms.System.Delegate {
		public abstract void apply(ChannelPropertyElement element);
	}

	public static abstract class AddChannelPropertyDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
