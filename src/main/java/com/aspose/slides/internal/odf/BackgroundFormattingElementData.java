/*
 * Holds at most one fill choice and at most one effect choice for a background, each kept as a
 * name paired with the object that reads and writes it. One name table, EFFECT_NAMES, covers both
 * groups: indices 0 to 5 are fills and 6 and 7 are effects. Parsing, the two add methods and
 * writing all switch on those indices. Parsing assigns whichever group each recognized child
 * belongs to, while fillDelegate and effectDelegate let a caller create an empty entry by name.
 * Writing emits the fill first and the effect second, and skips either when it is absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BackgroundFormattingElementData extends ElementBase {
	/**
	 * Null until a fill child is parsed or addFillProperties runs; while null, writeContent leaves
	 * the fill out.
	 */
	private AnimationChildNode fillProperties;
	private AnimationChildNode.NamedValueFactory fillDelegate;
	/**
	 * Null until an effect child is parsed or addEffectProperties runs; while null, writeContent
	 * leaves the effect out.
	 */
	private AnimationChildNode effectProperties;
	private AnimationChildNode.NamedValueFactory effectDelegate;
	public abstract static class PropertiesDelegate extends Delegate {
		public abstract BackgroundFormattingElementData invoke();
	}

	public abstract static class SetPropertiesDelegate extends Delegate {
	}

	public BackgroundFormattingElementData() {
		init();
	}

	public BackgroundFormattingElementData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Accepts only "effectLst" or "effectDag", indices 6 and 7; a fill name such as "solidFill"
	 * maps to index 1, falls to the default and throws.
	 */
	private AnimationChildNode addEffectProperties(String elementName) {
		// Checked before the name, so a second call throws even with a valid name, keeping at most
		// one effect entry.
		if (effectProperties != null) {
			throw new Exception("EffectProperties already is initialized.");
		}

		switch (EFFECT_NAMES.indexOf(elementName)) {
			case 6: {
				effectProperties = new AnimationChildNode("effectLst", new EffectList());
				break;
			}

			case 7: {
				effectProperties = new AnimationChildNode("effectDag", new EffectDagElement());
				break;
			}

			default: {
				throw new Exception(StringUtil.concat("Wrong element: ", elementName));
			}
		}

		return effectProperties;
	}

	/**
	 * Accepts only indices 0 to 5 of the shared table; for example "blipFill" gives 3 and creates
	 * an empty BlipFillProperties entry, while "effectLst" gives 6 and throws.
	 */
	private AnimationChildNode addFillProperties(String elementName) {
		// Checked first, so once a fill exists every later call throws, whatever name is passed.
		if (fillProperties != null) {
			throw new Exception("FillProperties already is initialized.");
		}

		switch (EFFECT_NAMES.indexOf(elementName)) {
			case 0: {
				fillProperties = new AnimationChildNode("noFill", new BlipElement());
				break;
			}

			case 1: {
				fillProperties = new AnimationChildNode("solidFill", new SolidColorFillParser());
				break;
			}

			case 2: {
				fillProperties = new AnimationChildNode("gradFill", new GradientFillParser());
				break;
			}

			case 3: {
				fillProperties = new AnimationChildNode("blipFill", new BlipFillProperties());
				break;
			}

			case 4: {
				fillProperties = new AnimationChildNode("pattFill", new PatternFill3());
				break;
			}

			case 5: {
				fillProperties = new AnimationChildNode("grpFill", new IgnoredElementThree());
				break;
			}

			default: {
				throw new Exception(StringUtil.concat("Wrong element: ", elementName));
			}
		}

		return fillProperties;
	}

	private void readHeader(XmlReader reader) {
	}

	public final AnimationChildNode getEffectProperties() {
		return effectProperties;
	}

	@Override
	protected void resetFields() {
	}

	/**
	 * Fills and effects share these indices, so inserting a name shifts the case numbers after it
	 * in all four switches.
	 */
	private static final NameIndex EFFECT_NAMES = new NameIndex("noFill",
			"solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag");

	@Override
	protected void parseContent(XmlReader reader) {
		String containerTagLocalName = reader.getLocalName();

		readHeader(reader);

		if (reader.isEmptyElement()) {
			// This may happen if reader is constructed on empty element
			return;
		}

		for (boolean bMustRead = true; ((!bMustRead && !reader.isEOF()) || reader.readNext())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
				|| !StringUtil.areEqual(reader.getLocalName(), containerTagLocalName)); ) {
			bMustRead = true;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// Unlike the add methods, a repeated fill or effect child here replaces the earlier
			// one without error: a solidFill followed by a gradFill leaves fillProperties holding
			// the gradFill entry.
			switch (EFFECT_NAMES.indexOf(reader.getLocalName())) {
				case 0: {
					fillProperties = new AnimationChildNode("noFill", new BlipElement(reader));
					break;
				}

				case 1: {
					fillProperties = new AnimationChildNode("solidFill", new SolidColorFillParser(reader));
					break;
				}

				case 2: {
					fillProperties = new AnimationChildNode("gradFill", new GradientFillParser(reader));
					break;
				}

				case 3: {
					fillProperties = new AnimationChildNode("blipFill", new BlipFillProperties(reader));
					break;
				}

				case 4: {
					fillProperties = new AnimationChildNode("pattFill", new PatternFill3(reader));
					break;
				}

				case 5: {
					fillProperties = new AnimationChildNode("grpFill", new IgnoredElementThree(reader));
					break;
				}

				// Effects and fills land in separate fields, so an effect child never displaces a
				// fill and the reverse.
				case 6: {
					effectProperties = new AnimationChildNode("effectLst", new EffectList(reader));
					break;
				}

				case 7: {
					effectProperties = new AnimationChildNode("effectDag", new EffectDagElement(reader));
					break;
				}

				default: {
					reader.skipElement();
					bMustRead = false;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);

		// The fill is always written before the effect, whatever order they were parsed in.
		if (fillProperties != null) {
			// A name outside indices 0 to 5 matches no case and writes nothing for the fill.
			switch (EFFECT_NAMES.indexOf(fillProperties.getName())) {
				case 0: {
					((BlipElement) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());

					break;
				}

				case 1: {
					((SolidColorFillParser) fillProperties.getValue()).writeContent("a", writer,
							fillProperties.getName());

					break;
				}

				case 2: {
					((GradientFillParser) fillProperties.getValue()).writeContent("a", writer,
							fillProperties.getName());

					break;
				}

				case 3: {
					((BlipFillProperties) fillProperties.getValue()).writeContent("a", writer,
							fillProperties.getName());

					break;
				}

				case 4: {
					((PatternFill3) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());

					break;
				}

				case 5: {
					((IgnoredElementThree) fillProperties.getValue()).writeContent("a", writer,
							fillProperties.getName());

					break;
				}
			}
		}

		if (effectProperties != null) {
			// Only indices 6 and 7 are handled; any other name writes no effect.
			switch (EFFECT_NAMES.indexOf(effectProperties.getName())) {
				case 6: {
					((EffectList) effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());

					break;
				}

				case 7: {
					((EffectDagElement) effectProperties.getValue()).writeContent("a", writer,
							effectProperties.getName());

					break;
				}
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		fillDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return addFillProperties(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData.AddFillPropertiesInternal(System.String)";
			}
		};

		effectDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String elementName) {
				return addEffectProperties(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData.AddEffectPropertiesInternal(System.String)";
			}
		};
	}

	public final AnimationChildNode.NamedValueFactory getEffectDelegate() {
		return effectDelegate;
	}

	public final AnimationChildNode.NamedValueFactory getFillDelegate() {
		return fillDelegate;
	}

	public final AnimationChildNode getFillProperties() {
		return fillProperties;
	}
}
