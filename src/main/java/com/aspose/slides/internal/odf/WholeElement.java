package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Formatting of a whole diagram (dgm:whole, CT_WholeE2oFormatting): an optional line and an
 * optional effect (effectLst or effectDag, kept as a NamedValue keyed by its element name).
 */
public class WholeElement extends ElementBase {
	public abstract static class AddWholeDelegate extends Delegate {
		public abstract WholeElement create();
	}

	public abstract static class SetWholeDelegate extends Delegate {
	}

	/**
	 * 0 ln, 1 effectLst, 2 effectDag: the case numbers below depend on this order.
	 */
	private static final NameIndex childNames = new NameIndex("ln", "effectLst", "effectDag");

	private LineProperties ln;
	private AnimationChildNode effectProperties;

	public WholeElement() {
		init();
	}

	public WholeElement(XmlReader reader) {
		parseElement(reader);
	}

	public final LineProperties getLine() {
		return ln;
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
			return;
		// after skip() the reader already stands on the next node; 15 is an end element, 1 an element
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			// A repeated child replaces the earlier one.
			switch (childNames.indexOf(reader.getLocalName())) {
				case 0:
					ln = new LineProperties(reader);
					break;
				case 1:
					effectProperties = new AnimationChildNode("effectLst", new EffectList(reader));
					break;
				case 2:
					effectProperties = new AnimationChildNode("effectDag", new EffectDagElement(reader));
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	/**
	 * The line before the effect, as the schema orders them.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		if (ln != null)
			ln.writeContent("a", writer, "ln");
		if (effectProperties != null) {
			switch (childNames.indexOf(effectProperties.getName())) {
				case 1:
					((EffectList) effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());
					break;
				case 2:
					((EffectDagElement) effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
