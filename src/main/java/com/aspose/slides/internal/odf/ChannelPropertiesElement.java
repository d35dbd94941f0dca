/*
 * Collects channelProperty children into one list. parseContent builds a ChannelPropertyElement
 * from the reader at each child with that local name and skips every other child element.
 * writeContent writes the collected entries back inside one start and end element pair. The list
 * is created by resetFields. Both the parser and the append delegate handed out by
 * getAppendDelegate add to that same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChannelPropertiesElement extends ElementBase {
	/**
	 * Index 0, the only entry, is the child element name this container keeps, so parseContent
	 * tests the lookup result against 0 rather than comparing strings.
	 */
	private static final NameIndex channelPropertyAttributes = new NameIndex("channelProperty");
	/**
	 * Must exist before parseContent or the append delegate runs, because both add to it without a
	 * null check.
	 */
	private List<ChannelPropertyElement> channelProperties;
	private ChannelPropertyElement.SetChannelPropertyDelegate appendChannelPropertyDelegate;
	private ChannelPropertyElement.AddChannelPropertyDelegate addChannelPropertyDelegate;

	public ChannelPropertiesElement() {
		init();
	}

	public ChannelPropertiesElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void addChannelProperty(ChannelPropertyElement channelPropertiesItem) {
		channelProperties.addItem(channelPropertiesItem);
	}

	// no attributes are read for this element
	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void resetFields() {
		channelProperties = new List<ChannelPropertyElement>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader reads again only when needsRead() asks for it
		boolean afterSkip = false;
		// Loops until input ends or the reader reaches the end tag whose local name equals this
		// element's own; text and other non-element nodes are passed over by the check below.
		while (((afterSkip && !reader.needsRead()) || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
						|| !StringUtil.areEqual(reader.getLocalName(), elementName))) {
			afterSkip = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			int nodeId = channelPropertyAttributes.indexOf(reader.getLocalName());
			// A channelProperty child becomes a ChannelPropertyElement built from the reader at
			// that child; any other element is skipped.
			if (nodeId == 0) {
				ChannelPropertyElement property = new ChannelPropertyElement(reader);
				channelProperties.addItem(property);
			} else {
				reader.skip();
				afterSkip = true;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(ns, elementName, null);

		List.Enumerator<ChannelPropertyElement> enumerator = channelProperties.iterator();
		// Disposal is in finally so the enumerator is released even when writing a child throws;
		// each child is written with the inkml prefix and the channelProperty name, whatever ns
		// was passed in.
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("inkml", writer, "channelProperty");
			}
		} finally {
			if (Operators.is(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		addChannelPropertyDelegate = new ChannelPropertyElement.AddChannelPropertyDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelPropertiesElementData.AddChannelPropertyInternal()";
			}
		};
		appendChannelPropertyDelegate = new ChannelPropertyElement.SetChannelPropertyDelegate() {
			@Override
			public void apply(ChannelPropertyElement channelPropertyElement) {
				// Appends to the list that parseContent fills, so properties added through
				// getAppendDelegate are written by writeContent alongside parsed ones.
				addChannelProperty(channelPropertyElement);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelPropertiesElementData.AppendChannelPropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelPropertyElementData)";
			}
		};
	}

	public final ChannelPropertyElement.SetChannelPropertyDelegate getAppendDelegate() {
		return appendChannelPropertyDelegate;
	}

	public final ChannelPropertyElement[] getChannelProperties() {
		return channelProperties.toArray(new ChannelPropertyElement[0]);
	}

	public static abstract class AppendChannelPropertyDelegate extends com.aspose.slides.ms.System.Delegate {
		public abstract void apply(ChannelPropertiesElement element);
	}

	public static abstract class AddChannelPropertiesDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
