/*
 * Holds one gradient stop, with its offset, color and opacity read from an element's svg
 * attributes and written back as an element carrying the same attributes. The reader-taking
 * constructor parses at once through the inherited parseElement. parseContent reads the attributes
 * first, then skips any child elements until it meets the end tag with the element's own local
 * name. The linear and radial gradient classes in this package create one stop for each stop child
 * and call writeContent on each one when they serialize.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GradientStop extends ElementBase {
	/**
	 * Positions match the switch cases in readAttributes: 0 is the offset, 1 the stop color and 2
	 * the opacity, and any other index reaches default.
	 */
	private static final NameIndex attributeNames = new NameIndex
			(
					"svg:offset",
					"svg:stop-color",
					"svg:stop-opacity"
					);

	private String offset;

	private String stopColor;

	/**
	 * Parsed as a double; NaN marks it as absent, so writeContent leaves out svg:stop-opacity.
	 */
	private double opacity;

	public GradientStop() {
		init();
	}

	public GradientStop(XmlReader reader) {

		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean accepted = true;
			// Matches the name exactly as written with its prefix, for example "svg:offset".
			switch (attributeNames.indexOf(reader.getName())) {
			case 0: offset = reader.getValue(); break;
			case 1: stopColor = reader.getValue(); break;
			case 2: opacity = parseDouble( reader.getValue()); break;
			default:
				accepted = false; break;
			}

			// Unknown qualified name: retry with the resolved name
			if (!accepted) {
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 0: offset = reader.getValue(); break;
				case 1: stopColor = reader.getValue(); break;
				case 2: opacity = parseDouble(reader
							.getValue());
				default:
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, which the
		// isEmptyElement check and read loop in parseContent expect.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Only opacity needs a sentinel here; offset and stopColor stay null until an attribute
		// sets them.
		opacity = Double.NaN;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Captured before the attributes are read, so the loop below stops only at the end tag
		// carrying this same local name.
		String name = reader.getLocalName();
		readAttributes(reader);

		// An empty element has no end tag, so reading on would run past it into the following
		// nodes.
		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node, so no read is needed
		boolean advance = false;

		// Node type 1 is an element, 15 an end element; child elements are skipped
		while ((advance && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
						|| !Strings.areEqual(reader.getLocalName(), name))) {
			advance = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			attributeNames.indexOf(reader.getLocalName());
			// A child element is skipped whole, together with its subtree.
			reader.skip();
			advance = true;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer,
			String name) {
		writer.writeStartElement(prefix, name, null);
		// Offset is written on every call, while stop color and opacity are left out when they are
		// null or NaN.
		writer.writeUriAttribute("svg:offset", offset);

		String _stopColor_loc_0 = stopColor;
		if (_stopColor_loc_0 != null) {
			writer.writeUriAttribute("svg:stop-color",
					_stopColor_loc_0);
		}
		if (!DoubleUtil.isNaN(opacity)) {
			writer.writeUriAttribute("svg:stop-opacity", NameValidator.formatDouble( opacity));
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	/**
	 * Both delegate types are subclassed anonymously by the gradient classes, and each subclass
	 * supplies only a delegate id string.
	 */
	public abstract static class AppendStopDelegate extends Delegate {
	}

	public abstract static class AddStopDelegate extends Delegate {
	}
}
