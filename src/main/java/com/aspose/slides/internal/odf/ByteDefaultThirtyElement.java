package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.at;
import com.aspose.slides.ms.System.Xml.cd;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;

/**
 * Holds one byte stored in the val attribute, with default 0x1e (30). val is left out on write
 * only when it equals that default.
 */
public class ByteDefaultThirtyElement extends ElementBase {
	private static final NameIndex valueKey = new NameIndex("val");


	private byte value;

	public ByteDefaultThirtyElement() {
		init();
	}

	public ByteDefaultThirtyElement(cd reader) {
		parseElement(reader);
	}

	private void readAttributes(cd reader) {
		while (reader.aB_()) {
			if ("xmlns".equals(reader.void__2())) {
				continue;
			}

			// goto__2 is tried first and resolveName only on a miss. The last val wins; other
			// attributes are ignored.
			boolean matched = false;
			switch (valueKey.indexOf(reader.goto__2())) {
				case 0:
					matched = true;
					value = at.catch__2(reader.catch__2());
					break;

				default:
					break;
			}

			if (!matched) {
				switch (valueKey.indexOf(resolveName(reader))) {
					case 0:
						value = at.catch__2(reader.catch__2());
						break;

					default:
						break;
				}
			}

		}

		reader.aC_();
	}

	@Override
	protected void resetFields() {
		value = 0x1e;
	}

	public final void setValue(byte value) {
		this.value = value;
	}

	@Override
	protected void parseContent(cd reader) {
		String elementName = reader.long__2();

		readAttributes(reader);

		if (reader.float__2()) {
			return;
		}

		boolean skipped = false;
		// After a skip, aD_ is called only when while__2 returns true, so the node import__2
		// stopped on is handled next.
		while ((skipped && !reader.while__2()) || reader.aD_()) {
			skipped = false;
			// Node type 15 is an end element, 1 an element.
			if (reader.else__2() == 15) {
				if (p.new__5(reader.long__2(), elementName)) {
					return;
				}
			}
			else if (reader.else__2() == 1) {
				switch (valueKey.indexOf(reader.long__2())) {
					default:
						reader.import__2();
						skipped = true;
						break;
				}
			}
		}
	}

	public static abstract class Factory extends c_2 {
		public abstract ByteDefaultThirtyElement create();
	}

	public static abstract class Handler2 extends c_2 {
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);


		// The mask reads the byte as 0..255, so (byte)-1 becomes 255. 30 is the same either way,
		// so only exactly 30 is omitted.
		if ((value & 0xFF) != 0x1e) {
			writer.writeUriAttribute("val", at.if__13(value));
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final byte getValue() {
		return value;
	}


}
