/*
 * Keeps an ordered list of fill entries, each pairing an element name such as "solidFill" with the
 * object that parses and writes that fill. parseContent appends one entry per recognized child in
 * document order. addFillProperties, reached through fillDelegate, appends an empty entry for a
 * given name. writeContent walks the list in the same order and casts each value back to the type
 * chosen for its name. FILL_NAMES is the one table whose indices tie these three paths together,
 * so its order must match every switch.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BackgroundFillStyleListElementData extends ElementBase {
	/**
	 * Entries are written in the order they were added, and repeats of the same fill name are kept
	 * as separate entries.
	 */
	private List<AnimationChildNode> fillList;
	private AnimationChildNode.NamedValueFactory fillDelegate;

	public BackgroundFillStyleListElementData() {
		init();
	}

	public BackgroundFillStyleListElementData(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Maps the name through FILL_NAMES and appends a fresh, unparsed value; for example "gradFill"
	 * gives index 2, so a GradientFillParser entry is appended and returned for the caller to fill
	 * in.
	 */
	private AnimationChildNode addFillProperties(String elementName) {
		AnimationChildNode fillProperties;
		switch (FILL_NAMES.indexOf(elementName)) {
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

			// Any name outside the six fill names throws here, before anything is appended.
			default: {
				throw new Exception(StringUtil.concat("Wrong element: ", elementName));
			}
		}

		fillList.addItem(fillProperties);
		return fillProperties;
	}

	private void readHeader(XmlReader reader) {
	}

	@Override
	protected void resetFields() {
		// The list is created here rather than at its declaration, so parseContent and
		// addFillProperties rely on resetFields having run first.
		fillList = new List<>();
	}

	private static final NameIndex FILL_NAMES = new NameIndex("noFill",
			"solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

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

			// Each recognized child becomes a new entry even when its name repeats, so nothing
			// parsed earlier is overwritten.
			switch (FILL_NAMES.indexOf(reader.getLocalName())) {
				case 0: {
					fillList.addItem(new AnimationChildNode("noFill", new BlipElement(reader)));
					break;
				}

				case 1: {
					fillList.addItem(new AnimationChildNode("solidFill", new SolidColorFillParser(reader)));
					break;
				}

				case 2: {
					fillList.addItem(new AnimationChildNode("gradFill", new GradientFillParser(reader)));
					break;
				}

				case 3: {
					fillList.addItem(new AnimationChildNode("blipFill", new BlipFillProperties(reader)));
					break;
				}

				case 4: {
					fillList.addItem(new AnimationChildNode("pattFill", new PatternFill3(reader)));
					break;
				}

				case 5: {
					fillList.addItem(new AnimationChildNode("grpFill", new IgnoredElementThree(reader)));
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

		// The enumerator is disposed in finally so it is released even if a child's writeContent
		// throws.
		List.Enumerator<AnimationChildNode> enumerator = fillList.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode fill = enumerator.next();
				// The switch has no default, so an entry whose name is not in FILL_NAMES writes
				// nothing; within a case, the cast fails if the value's type does not match its
				// name.
				switch (FILL_NAMES.indexOf(fill.getName())) {
					case 0: {
						((BlipElement) fill.getValue()).writeContent("a", writer, fill.getName());

						break;
					}

					case 1: {
						((SolidColorFillParser) fill.getValue()).writeContent("a", writer, fill.getName());

						break;
					}

					case 2: {
						((GradientFillParser) fill.getValue()).writeContent("a", writer, fill.getName());

						break;
					}

					case 3: {
						((BlipFillProperties) fill.getValue()).writeContent("a", writer, fill.getName());

						break;
					}

					case 4: {
						((PatternFill3) fill.getValue()).writeContent("a", writer, fill.getName());

						break;
					}

					case 5: {
						((IgnoredElementThree) fill.getValue()).writeContent("a", writer, fill.getName());

						break;
					}
				}
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFillStyleListElementData.AddFillPropertiesInternal(System.String)";
			}
		};
	}

	/**
	 * Returns the entries as an array in list order; an empty list gives a zero-length array.
	 */
	public final AnimationChildNode[] getFills() {
		return fillList.toArray(new AnimationChildNode[0]);
	}

	public final AnimationChildNode.NamedValueFactory getFillDelegate() {
		return fillDelegate;
	}
}
