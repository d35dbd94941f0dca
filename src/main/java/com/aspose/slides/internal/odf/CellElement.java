/*
 * Maps a cell element's r, deleted, undone, val and numFmtId attributes to fields and writes them
 * back. Reading walks the attributes, stores the known ones and skips every child element. Writing
 * emits one empty element. Its optional attributes appear only when they differ from the defaults
 * set in resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellElement extends ElementBase
{
	private String cellRef;
	private boolean undone;
	private boolean deleted;
	private String value;
	private long numFmtId;

	public CellElement()
	{
		init();
	}

	public CellElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseElement(r);
	}

	/**
	 * Each attribute is matched first by local name against attributeKeys, and only if that fails
	 * by the name resolveName returns. Namespace declarations with the xmlns prefix are passed
	 * over, and unknown attributes are ignored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getPrefix()))
				continue;
			boolean proc = false;
			switch (attributeKeys.indexOf(r.getLocalName()))
			{
				case 0:
					this.cellRef = r.getValue();
					proc = true;
					break;
				case 1:
					this.deleted = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(r.getValue());
					proc = true;
					break;
				case 2:
					this.undone = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(r.getValue());
					proc = true;
					break;
				case 3:
					this.value = r.getValue();
					proc = true;
					break;
				case 4:
					// Masking with 0xFFFFFFFF keeps the id in the unsigned 32-bit range. So "7"
					// gives 7, and "4294967295" gives the sentinel that writeContent treats as
					// unset.
					this.numFmtId = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(r.getValue()) & 0xFFFFFFFFl;
					proc = true;
					break;
			}

			if (!proc)
			{
				switch (attributeKeys.indexOf(resolveName(r)))
				{
					case 0:
						this.cellRef = r.getValue();
						break;
					case 1:
						this.deleted = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(r.getValue());
						break;
					case 2:
						this.undone = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(r.getValue());
						break;
					case 3:
						this.value = r.getValue();
						break;
					case 4:
						this.numFmtId = com.aspose.slides.ms.System.Xml.NameValidator.parseUnsignedInt(r.getValue()) & 0xFFFFFFFFl;
						break;
				}

			}
		}

		// Moves the reader from the last attribute back to the element node, which the
		// isEmptyElement check and child loop in parseContent depend on.
		r.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		this.deleted = false;
		this.undone = false;
		// 0xFFFFFFFF marks numFmtId as absent, and writeContent leaves out the attribute for this
		// value.
		this.numFmtId = 0xFFFFFFFFl;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String elName = r.getName();

		readAttributes(r);

		if (r.isEmptyElement())
			return;

		boolean rdr = false;
		// After skip the reader already stands on the next node, so rdr suppresses one
		// moveToNextNode call. The loop ends at the end tag with the opening element's name, or at
		// end of input.
		while ((rdr && !r.isEOF() || r.moveToNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(r.getName(), elName)))
		{
			rdr = false;
			if (r.getNodeType() != XmlNodeKind.Element)
				continue;

			// Only the default branch exists, so every child element is skipped whole.
			switch (attributeKeys.indexOf(r.getName()))
			{
				default:
					r.skip();
					rdr = true;
			}
		}
	}

	@Override
	public void writeContent(String ownerNs, com.aspose.slides.internal.markup.OoxmlRelationshipWriter part, String elemName)
	{
		part.writeStartElement(ownerNs, elemName, null);

		part.writeUriAttribute("r", this.cellRef);
		// deleted and undone are written, as "1", only when true; a false value is expressed by
		// leaving the attribute out.
		if (this.deleted)
			part.writeUriAttribute("deleted", this.deleted ? "1" : "0");
		if (this.undone)
			part.writeUriAttribute("undone", this.undone ? "1" : "0");

		part.writeUriAttribute("val", this.value);

		if ((this.numFmtId & 0xFFFFFFFFl) != 0xFFFFFFFFl)
			part.writeUriAttribute("numFmtId", com.aspose.slides.ms.System.Xml.NameValidator.formatUnsignedInt(this.numFmtId));

		part.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	/**
	 * Positions in this index are the case numbers used in readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeKeys = new com.aspose.slides.internal.util.NameIndex(
			"r",	// 0
			"deleted",	// 1
			"undone",	// 2
			"val",	// 3
			"numFmtId"	// 4
	);

	public static abstract class ValueSetter extends com.aspose.slides.ms.System.Delegate {
	}

	public static abstract class ValueAddDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
