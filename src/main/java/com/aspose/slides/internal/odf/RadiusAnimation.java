/*
 * Reads and writes an element whose rad attribute is a number stored after division by 12700.
 * Parsing fills the radius from the attribute and skips every child element. writeContent
 * multiplies by 12700, rounds half-to-even and writes rad only when the radius is not the zero
 * default from resetFields. For example, "25400" reads as 2.0 and writes back as 25400.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RadiusAnimation extends ElementBase {
	private static final NameIndex attrNames = new NameIndex("rad");

	public RadiusAnimation() {
		super();

		init();

	}

	public RadiusAnimation(XmlReader xmlr) {
		super();

		parseElement(xmlr);
	}

	/**
	 * Held as a double, unlike the float fields of the sibling animation elements. No accessor is
	 * present, so only parsing and resetFields change it.
	 */
	private double radius;

	private void readAttributes(XmlReader r) {
		while (r.moveToNextAttribute()) {
			if ("xmlns".equals(r.getAttributeName()))
				continue;

			boolean processed = false;
			if (attrNames.indexOf(r.getAttributeQualifiedName()) == 0) {
				processed = true;
				// Uses parseNumber rather than parseInteger, so a fractional rad is accepted. For
				// example, "6350" gives 0.5.
				radius = NameValidator.parseNumber(r.getAttributeValue()) / 12700d;
			}

			if (!processed && attrNames.indexOf(resolveName(r)) == 0) {
				radius = NameValidator.parseNumber(r.getAttributeValue()) / 12700d;
			}
		}
		r.moveToElement();
	}

	@Override
	protected void resetFields() {

		radius = 0d;
	}

	@Override
	protected void parseContent(XmlReader r) {
		String originalElementName = r.getName();

		readAttributes(r);
		if (r.isEmptyElement())
			return;

		boolean start = false;
		// After a skipped child, the current node is re-examined unless isFirstChild is true.
		while (start && !r.isFirstChild() || r.read()) {
			start = false;
			if (r.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.isSameName(r.getName(), originalElementName))
				break;

			if (r.getNodeType() != XmlNodeKind.Element)
				continue;

			attrNames.indexOf(r.getName());
			r.skipElement();
			start = true;
		}
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(prefix, ns, null);

		double def = 0d;

		// Must agree with the zero set in resetFields, so a zero radius leaves rad out.
		if (radius != def) {
			w.writeUriAttribute("rad", NameValidator.formatDecimal(
					TypeHelper.formatDouble(MathUtil.roundHalfEven(radius * 12700d), 14)));
		}

		w.writeEndElement();

	}

	@Override
	protected void initDelegates() {
	}
}
