/*
 * Stores one position on an audio CD: a track number held as a byte and a time held as an unsigned
 * 32-bit value in a long. readAttributes sets the two fields from the track and time attributes,
 * and parseContent skips every child element. writeContent always writes track, but writes time
 * only when it is nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AudioCdTrack extends ElementBase {
	/**
	 * Index 0 is track and 1 is time; these names serve only as attribute names, since no child
	 * element is recognized.
	 */
	private static final NameIndex names = new NameIndex(new String[] { "track", "time" });
	private byte track;
	private long time;

	public AudioCdTrack() {
		init();
	}

	public AudioCdTrack(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declaration attributes carry no data for this element and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean handled = false;

			switch (names.indexOf(reader.getName())) {
				case 0: /*track*/
					track = NameValidator.toByte(reader.getValue());
					handled = true;
					break;
				case 1: /*time*/
					// The mask keeps only the low 32 bits as a non-negative long; if the parser
					// returns an int such as -1, the stored time becomes 4294967295.
					time = NameValidator.toUInt(reader.getValue()) & 0xFFFFFFFFL;
					handled = true;
					break;
				default:
					break;
			}

			// Not matched by its own name: try the resolved attribute name.
			if (!handled) {
				// Second try with the resolved attribute name, for an attribute whose name as
				// written did not match the index.
				String name = resolveName(reader);
				switch (names.indexOf(name)) {
					case 0: /*track*/
						track = NameValidator.toByte(reader.getValue());
						break;
					case 1: /*time*/
						time = NameValidator.toUInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					default:
						break;
				}
			}
		}
		// Moves the reader back from the last attribute onto the element, so that the
		// isEmptyElement check and child reading in parseContent start from the right node.
		reader.moveToElement();
	}


	@Override
	protected void resetFields() {
		// Only time is cleared here; track keeps whatever value it already had.
		time = 0;
	}

	public final void setTrack(byte value) {
		track = value;
	}

	public final void setTime(long value) {
		time = value;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		int nextHash;
		String tagName = reader.getLocalName();
		int nodeType;

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;

		// After a skip the reader already stands on the next node, so it is not read again.
		while ((skip && !reader.isEof()) || reader.read()) {
			skip = false;

			nodeType = reader.getNodeType();
			if ((nodeType == 15 /*EndElement*/) && StringUtil.areEqual(reader.getLocalName(), tagName)) {
				break;
			}

			switch (nodeType) {
				case 1: /*Element*/
					nextHash = names.indexOf(reader.getLocalName());
					// This switch has only a default branch, so every child element is skipped
					// whatever its name.
					switch (nextHash) {
						default:
							reader.skip();
							skip = true;
							break;
					}
				default:
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
		writer.writeStartElement(prefix, tagName, null);

		// Track is written even when it is 0, while the time check below leaves out a zero time,
		// the same value the field has when no time attribute was read.
		writer.writeUriAttribute("track", NameValidator.formatByte(track));
		if ((0xFFFFFFFFL & time) != 0) {
			writer.writeUriAttribute("time", NameValidator.formatUInt(time));
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final byte getTrack() {
		return track;
	}

	public final long getTime() {
		return time;
	}
}
