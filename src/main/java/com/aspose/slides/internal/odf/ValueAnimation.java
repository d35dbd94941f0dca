/*
 * Reads and writes an element whose single attribute "a" is kept as a float percentage. Parsing
 * accepts either a percent form or thousandths, so "50%" and "50000" both give 50, and all child
 * elements are skipped. writeContent always writes "a", as "50%" for a transitional writer or as
 * 50000 otherwise. The reset value is NaN, so a fresh instance needs setValue before it is
 * written.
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

public class ValueAnimation extends ElementBase {
	/**
	 * The attribute name is the single letter "a", at index 0.
	 */
	private static final NameIndex attrNames = new NameIndex("a");

	public ValueAnimation() {
		super();

		init();

	}

	public ValueAnimation(XmlReader xmlr) {
		super();

		parseElement(xmlr);
	}

	private float value;
	public final float getValue() {
		return value;
	}

	public final void setValue(float value) {
		this.value = value;
	}

	private void readAttributes(XmlReader r) {
		while (r.moveToNextAttribute()) {
			if ("xmlns".equals(r.getAttributeName()))
				continue;

			boolean processed = false;
			// The qualified name is tried first; resolveName is the fallback only when this switch
			// found no match.
			switch (attrNames.indexOf(r.getAttributeQualifiedName())) {
			case 0:
				processed = true;
				// A trailing % is stripped and the rest is read as a percentage. Any other value
				// is divided by 1000, so "12500" gives 12.5. An empty value makes charAt throw
				// StringIndexOutOfBoundsException.
				value = r.getAttributeValue().charAt(r.getAttributeValue().length() - 1) == '%'
						? (float) NameValidator.parseNumber(StringUtil.substring(r.getAttributeValue(), 0,
								r.getAttributeValue().length() - 1))
						: NameValidator.parseFloat(r.getAttributeValue()) / 1000f;
				break;
			}

			if (!processed && attrNames.indexOf(resolveName(r)) == 0) {
				value = r.getAttributeValue().charAt(r.getAttributeValue().length() - 1) == '%'
						? (float) NameValidator.parseNumber(StringUtil.substring(r.getAttributeValue(), 0,
								r.getAttributeValue().length() - 1))
						: NameValidator.parseFloat(r.getAttributeValue()) / 1000f;
			}
		}
		// Returns the reader to the element node so that isEmptyElement and child reading in
		// parseContent work on the element itself.
		r.moveToElement();
	}

	@Override
	protected void resetFields() {

		// NaN marks an unread value. Unlike the amount element, there is no default check that
		// would omit the attribute.
		value = Float.NaN;
	}

	@Override
	protected void parseContent(XmlReader r) {
		String originalElementName = r.getName();

		readAttributes(r);
		if (r.isEmptyElement())
			return;

		boolean start = false;
		// start marks a just-skipped child. The loop then re-checks the current node without
		// reading unless isFirstChild is true.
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

		// Transitional writers get the percent text, such as "12.5%". Otherwise 12.5 * 1000 is
		// rounded half-to-even to 12500 before formatting.
		w.writeUriAttribute("a",
				w.transitional ? StringUtil.concat(NameValidator.formatFloat(value), "%")
						: NameValidator.formatInt(TypeHelper.formatNumber(
								Double.valueOf(MathUtil.roundHalfEven(value * 1000f)), 14)));

		w.writeEndElement();

	}

	@Override
	protected void initDelegates() {
	}
}
