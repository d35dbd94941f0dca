/*
 * Reads and writes an element carrying one boolean, fullCalcOnLoad. Parsing stores that attribute
 * and skips any child elements. Writing emits an empty element with the attribute only when the
 * flag is true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FullCalcElement extends ElementBase
{
	private boolean fullCalcOnLoad;

	public FullCalcElement()
	{
		init();
	}

	public FullCalcElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseElement(r);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getPrefix()))
				continue;

			boolean proc = false;

			// Matched by local name first, then by the result of resolveName, so a name that only
			// resolves through the base class is still recognised.
			switch (fullCalcKey.indexOf(r.getLocalName()))
			{
				case 0:
					this.fullCalcOnLoad = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(r.getValue());
					proc = true;
					break;
			}

			if (!proc)
			{
				switch (fullCalcKey.indexOf(resolveName(r)))
				{
					case 0:
						this.fullCalcOnLoad = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(r.getValue());
						break;
				}

			}
		}

		// Returns the reader to the element node so parseContent can test isEmptyElement and walk
		// the children.
		r.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// false is the default, and writeContent omits the attribute for it.
		this.fullCalcOnLoad = false;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String elName = r.getName();

		readAttributes(r);

		if (r.isEmptyElement())
			return;

		boolean rdr = false;
		// rdr prevents a second advance after skip has already moved the reader. The loop stops at
		// the matching end tag or end of input.
		while ((rdr && !r.isEOF() || r.moveToNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(r.getName(), elName)))
		{
			rdr = false;
			if (r.getNodeType() != XmlNodeKind.Element)
				continue;

			switch (fullCalcKey.indexOf(r.getName()))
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

		// The attribute appears only as "1"; a false flag yields a bare element.
		if (this.fullCalcOnLoad)
			part.writeUriAttribute("fullCalcOnLoad", this.fullCalcOnLoad ? "1" : "0");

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

	private static final com.aspose.slides.internal.util.NameIndex fullCalcKey = new com.aspose.slides.internal.util.NameIndex(
			"fullCalcOnLoad"	// 0
	);

	/**
	 * Subclasses supply apply to act on a given FullCalcElement.
	 */
	public static abstract class FullCalcSetter extends com.aspose.slides.ms.System.Delegate {
		public abstract void apply(com.aspose.slides.internal.odf.FullCalcElement container);
	}

	public static abstract class FullCalcAddDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
