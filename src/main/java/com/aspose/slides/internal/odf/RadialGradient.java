/*
 * Holds a radial gradient with units, spread, transform, names, center cx and cy, radius r, focus
 * fx and fy, and a list of stops. The reader-taking constructor parses at once: readAttributes
 * fills the fields, and the loop in parseContent builds a GradientStop for each stop child and
 * skips every other child. writeContent writes the element back. It leaves out attributes that
 * still hold their resetFields defaults, and it leaves out the focus when that is null. The stops
 * are then written as svg:stop children, in list order.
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

public class RadialGradient extends ElementBase {
	/**
	 * Built in initDelegates; each one carries only an identifier string.
	 */
	private GradientStop.AddStopDelegate addStopDelegate;
	private GradientStop.AppendStopDelegate appendStopDelegate;

	/**
	 * Parsed once from their attribute names so that resetFields and writeContent compare against
	 * the same codes; a value equal to the default is not written.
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
					"svg:cx",
					"svg:cy",
					"svg:r",
					"svg:fx",
					"svg:fy"
					);

	/**
	 * Filled in document order by parseContent and written back in the same order.
	 */
	private List<GradientStop> stops;

	private int units;

	private int spread;

	private String transform;

	private String name;

	private String displayName;

	/**
	 * Center, radius and focus are kept as the attribute text, for example "30%", and are not
	 * parsed into numbers.
	 */
	private String cx;

	private String cy;

	private String r;

	/**
	 * The focus has no reset default: it stays null unless svg:fx or svg:fy is read, and
	 * writeContent writes it only when it is set.
	 */
	private String fx;

	private String fy;

	public RadialGradient() {
		init();
	}

	public RadialGradient(XmlReader reader) {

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
                case 6: cx = reader.getValue(); break;
                case 7: cy = reader.getValue(); break;
                case 8: r = reader.getValue(); break;
                case 9: fx = reader.getValue(); break;
                case 10: fy = reader.getValue(); break;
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
                    case 6: cx = reader.getValue(); break;
                    case 7: cy = reader.getValue(); break;
                    case 8: r = reader.getValue(); break;
                    case 9: fx = reader.getValue(); break;
                    case 10: fy = reader.getValue();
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
		// These defaults mirror the omissions in writeContent; for example an input with
		// svg:r="40%" sets r to "40%", which is then written, while the "50%" default is not.
		units = defaultUnits;
		spread = defaultSpread;
		cx = "50%";
		cy = "50%";
		r = "50%";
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
					GradientStop stop = new GradientStop(reader);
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
		// Units and spread are formatted back to text only when they differ from the defaults
		// "objectBoundingBox" and "pad".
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

		// Center and radius are each compared with "50%", their reset default, and written only
		// when they differ.
		if (!"50%".equals(cx)) {
			writer.writeUriAttribute("svg:cx", cx);
		}
		if (!"50%".equals(cy)) {
			writer.writeUriAttribute("svg:cy", cy);
		}
		if (!"50%".equals(r)) {
			writer.writeUriAttribute("svg:r", r);
		}

		// The focus coordinates are written only when an attribute supplied them, since no default
		// is set for them.
		String _fx_loc_4 = fx;
		if (_fx_loc_4 != null) {
			writer.writeUriAttribute("svg:fx", _fx_loc_4);
		}

		String _fy_loc_5 = fy;
		if (_fy_loc_5 != null) {
			writer.writeUriAttribute("svg:fy", _fy_loc_5);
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_RadialGradientElementData.AddStopInternal()";
			}
		};
		this.appendStopDelegate = new GradientStop.AppendStopDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_RadialGradientElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_StopElementData)";
			}
		};
	}
}
