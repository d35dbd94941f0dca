/*
 * Reads and writes a build-settings element with two attributes: bld, a mode string kept verbatim,
 * and animBg, a boolean. Parsing fills the fields from the attributes and skips every child
 * element. Writing emits only the attributes that differ from the defaults in resetFields
 * ("allAtOnce" and true). Because of this, resetFields and writeContent must keep the same default
 * values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimationBuildSettings extends ElementBase {
	private String buildMode;
	private boolean animateBackground;
	/**
	 * Index 0 is bld and index 1 is animBg. The switches in readAttributes and writeContent depend
	 * on this order.
	 */
	private static final NameIndex buildTypes = new NameIndex("bld", "animBg");

	public AnimationBuildSettings() {
		super();

		init();

	}

	public AnimationBuildSettings(XmlReader xmlr) {
		super();

		parseElement(xmlr);
	}

	private void readAttributes(XmlReader r) {
		while (r.moveToNextAttribute()) {
			if ("xmlns".equals(r.getAttributeName()))
				continue;

			boolean processed = false;
			switch (buildTypes.indexOf(r.getAttributeQualifiedName())) {
			case 0:
				processed = true;
				buildMode = r.getAttributeValue();
				break;
			case 1:
				processed = true;
				animateBackground = NameValidator.parseBoolean(r.getAttributeValue());
				break;
			}

			// The fallback runs only when the qualified name matched neither entry. It then
			// retries both names through resolveName.
			if (!processed) {
				switch (buildTypes.indexOf(resolveName(r))) {
				case 0:
					buildMode = r.getAttributeValue();
					break;
				case 1:
					animateBackground = NameValidator.parseBoolean(r.getAttributeValue());
					break;
				}

			}
		}
		r.moveToElement();
	}

	@Override
	protected void resetFields() {
		buildMode = "allAtOnce";
		animateBackground = true;
	}

	@Override
	protected void parseContent(XmlReader r) {
		String originalElementName = r.getName();

		readAttributes(r);
		if (r.isEmptyElement())
			return;

		boolean start = false;
		// After skipElement sets start, the current node is re-examined without another read
		// unless isFirstChild is true.
		while (start && !r.isFirstChild() || r.read()) {
			start = false;
			if (r.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.isSameName(r.getName(), originalElementName))
				break;

			if (r.getNodeType() != XmlNodeKind.Element)
				continue;

			buildTypes.indexOf(r.getName());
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

		String def = "allAtOnce";
		// A mode equal to "allAtOnce" is left implicit on output.
		if (!(def.equals(buildMode))) {
			w.writeUriAttribute("bld", buildMode);
		}

		boolean defBool = true;
		if (animateBackground != defBool) {
			// Only false can reach this branch, so it writes "0". The "1" arm would be needed only
			// if the default changed.
			w.writeUriAttribute("animBg", animateBackground ? "1" : "0");
		}

		w.writeEndElement();

	}

	@Override
	protected void initDelegates() {

	}
}
