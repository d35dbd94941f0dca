/*
 * Holds a linear gradient with units, spread, transform, names, the end points x1, y1, x2, y2 and
 * a list of stops. The reader-taking constructor parses at once: readAttributes fills the fields,
 * and the loop in parseContent turns each stop child into a GradientStop and skips every other
 * child. writeContent writes the element back and leaves out any attribute still at the default
 * that resetFields sets, so a gradient read and written again keeps only non-default values. The
 * stops are then written as svg:stop children, in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LinearGradient2 extends ElementBase {
	/**
	 * Built in initDelegates; each one carries only an identifier string.
	 */
	private GradientStop.AddStopDelegate addStopDelegate;
	private GradientStop.AppendStopDelegate appendStopDelegate;

	/**
	 * Parsed once from their attribute names so that resetFields and writeContent compare against
	 * the same codes; a value equal to the default is never written out.
	 */
	public static final int defaultUnits =
			GradientUnits.parseUnits("objectBoundingBox");

	public static final int defaultSpread =
			SpreadMethod.parseSpreadMethod("pad");

	// Index 0 is the child element name, the rest are attribute names
	private static final NameIndex attributeNames = new NameIndex
			(
					"stop",
					"svg:gradientUnits",
					"svg:gradientTransform",
					"svg:spreadMethod",
					"draw:name",
					"draw:display-name",
					"svg:x1",
					"svg:y1",
					"svg:x2",
					"svg:y2"
					);

	/**
	 * Filled in document order by parseContent and written in the same order.
	 */
	private List<GradientStop> stops;

	private int units;

	private int spread;

	private String transform;

	private String name;

	private String displayName;

	/**
	 * The end points are kept as the attribute text, for example "25%", and are not parsed into
	 * numbers.
	 */
	private String x1;

	private String y1;

	private String x2;

	private String y2;

	public LinearGradient2() {
		init();
	}

	public LinearGradient2(XmlReader reader) {

		parseElement(reader);
	}

	/**
	 * Index 0 ("stop") is a child name, so an attribute spelled that way falls to default in both
	 * switches and is ignored.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not gradient attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean accepted = true;
			switch (attributeNames.indexOf(reader.getName())) {
			case 1: units = GradientUnits.parseUnits(reader.getValue()); break;
                case 2: transform = reader.getValue(); break;
                case 3: spread = SpreadMethod.parseSpreadMethod(reader.getValue()); break;
                case 4: name = reader.getValue(); break;
                case 5: displayName = reader.getValue(); break;
                case 6: x1 = reader.getValue(); break;
                case 7: y1 = reader.getValue(); break;
                case 8: x2 = reader.getValue(); break;
                case 9: y2 = reader.getValue(); break;
			default:
                accepted = false; break;
			}

			// Unknown qualified name: retry with the resolved name
			if (!accepted) {
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 1: units = GradientUnits.parseUnits(reader
							.getValue()); break;
                    case 2: transform = reader.getValue(); break;
                    case 3: spread = SpreadMethod
                            .parseSpreadMethod(reader.getValue()); break;
                    case 4: name = reader.getValue(); break;
                    case 5: displayName = reader.getValue(); break;
                    case 6: x1 = reader.getValue(); break;
                    case 7: y1 = reader.getValue(); break;
                    case 8: x2 = reader.getValue(); break;
                    case 9: y2 = reader.getValue();
				default:
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, as the following
		// isEmptyElement check and read loop expect.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// These defaults mirror the omissions in writeContent; for example x2 keeps "100%" unless
		// an svg:x2 attribute replaces it, and then it is written again.
		units = defaultUnits;
		spread = defaultSpread;
		x1 = "0%";
		y1 = "0%";
		x2 = "100%";
		y2 = "100%";
		// A fresh list on each reset, so stops from an earlier parse are not kept.
		stops = new List<GradientStop>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Captured before the attributes are read, so the loop ends only at the end tag carrying
		// this local name.
		String name = reader.getLocalName();
		readAttributes(reader);

		// An empty element has no children and no end tag, so reading further would leave the
		// gradient.
		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node, so no read is needed
		boolean advance = false;

		while ((advance && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
						|| !Strings.areEqual(reader.getLocalName(), name))) {
			advance = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// Matched by local name, so a stop child is recognized whatever its prefix is.
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0: {
					// The stop reads itself from the reader; advance stays false, so the loop's
					// next read moves on from where the stop left off.
					GradientStop stop = new GradientStop(
							reader);
					stops.addItem(stop);
					break;
				}
			default:
				// Any other child is skipped with its subtree, which already leaves the reader on
				// the next node.
				reader.skip();
				advance = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer,
			String name) {
		writer.writeStartElement(prefix, name, null);
		int _units_loc_0 = units;
		// For example, units read from a non-default svg:gradientUnits are formatted back to text
		// here, while the default "objectBoundingBox" produces no attribute.
		if (_units_loc_0 != defaultUnits) {
			writer.writeUriAttribute("svg:gradientUnits", GradientUnits
					.formatUnits(_units_loc_0));
		}

		String _transform_loc_1 = transform;
		if (_transform_loc_1 != null) {
			writer.writeUriAttribute("svg:gradientTransform",
					_transform_loc_1);
		}

		int _spread_loc_2 = spread;
		if (_spread_loc_2 != defaultSpread) {
			writer.writeUriAttribute("svg:spreadMethod", SpreadMethod
					.formatSpreadMethod(_spread_loc_2));
		}

		// draw:name is passed on every call, even when no attribute set it.
		writer.writeUriAttribute("draw:name", this.name);
		String _displayName_loc_3 = displayName;
		if (_displayName_loc_3 != null) {
			writer.writeUriAttribute("draw:display-name",
					_displayName_loc_3);
		}

		// Each end point is written only when it differs from its reset default: "0%" for x1 and
		// y1, "100%" for x2 and y2.
		if (!"0%".equals(x1)) {
			writer.writeUriAttribute("svg:x1", x1);
		}
		if (!"0%".equals(y1)) {
			writer.writeUriAttribute("svg:y1", y1);
		}
		if (!"100%".equals(x2)) {
			writer.writeUriAttribute("svg:x2", x2);
		}
		if (!"100%".equals(y2)) {
			writer.writeUriAttribute("svg:y2", y2);
		}

		// Each stop is written under the "svg" prefix with the element name "stop".
		List.Enumerator<GradientStop> enumerator = stops.iterator();
		try {
			while (enumerator.hasNext()) {
				enumerator.next().writeContent("svg", writer, "stop");
			}
		} finally {
			// The enumerator is disposed in finally, so it is released even when writing a stop
			// throws.
			if (TypeCheck.isInstance(enumerator, IDisposable.class)) {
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
		// Each anonymous delegate overrides only getDelegateId and returns a fixed identifier
		// string.
		this.addStopDelegate = new GradientStop.AddStopDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_LinearGradientElementData.AddStopInternal()";
			}
		};
		this.appendStopDelegate = new GradientStop.AppendStopDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_LinearGradientElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_StopElementData)";
			}
		};
	}
}
