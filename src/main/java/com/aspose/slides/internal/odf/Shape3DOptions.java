/*
 * Carries the 3D extrusion attributes of a shape element: parses them from an XmlReader into typed
 * fields and writes them back as attributes. readAttributes maps each attribute name to a field
 * through a position in attributeNames, and parseContent calls it and then passes over child
 * elements without keeping them. resetFields and writeContent share one convention for "not set":
 * zero for flag-like ints, null for strings, NaN for floats, and the default constants for type,
 * render and plane. writeContent omits any field still holding its unset value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * 3D extrusion options of a shape
 */
public class Shape3DOptions extends ElementBase {

	/**
	 * default 3D shape type
	 */
	public static final int defaultType = ProjectionType2.parse("parallel");

	/**
	 * default 3D rendering mode
	 */
	public static final int defaultRender = RenderMode.parse("solid");

	/**
	 * default 3D extrusion plane
	 */
	public static final int defaultPlane = ExtrusionAxes.parse("XY");

	/**
	 * The position of each of these 33 names is the case number, 0 to 32, in both switches of
	 * readAttributes. A new name needs a matching case in each switch and a matching write in
	 * writeContent.
	 */
	private static final NameIndex attributeNames = new NameIndex("v:ext", "on", "type", "render", "viewpointorigin", "viewpoint", "plane", "skewangle", "skewamt", "foredepth", "backdepth", "orientation", "orientationangle", "lockrotationcenter", "autorotationcenter", "rotationcenter", "rotationangle", "colormode", "color", "shininess", "specularity", "diffusity", "metal", "edge", "facet", "lightface", "brightness", "lightposition", "lightlevel", "lightharsh", "lightposition2", "lightlevel2", "lightharsh2");

	/**
	 * String fields keep the attribute text verbatim and are written back unchanged. Int fields
	 * hold values produced by the various parse helpers.
	 */
	private int lightHarsh;
	private String orientation;
	private int render;
	private String viewPointOrigin;
	/**
	 * NaN marks "not given" for this float and for skewAngle and shininess. That keeps a real
	 * value of 0 distinct from an absent one.
	 */
	private float orientationAngle;
	private String viewPoint;
	private int lockRotationCenter;
	private int autoRotationCenter;
	private String lightPosition2;
	private String diffusity;
	private int plane;
	private String lightLevel2;
	private String rotationCenter;
	private int lightHarsh2;
	private String rotationAngle;
	private float skewAngle;
	private int metal;
	private int extension;
	private String skewAmount;
	private String edge;
	private int on;
	private String facet;
	private int lightFace;
	private int colorMode;
	private String brightness;
	private String color;
	private String lightPosition;
	private String foreDepth;
	private float shininess;
	private String lightLevel;
	private int type;
	private String backDepth;
	private String specularity;

	public Shape3DOptions(final XmlReader reader) {
		parseElement(reader);
	}

	public Shape3DOptions() {
		init();
	}

	private void readAttributes(final XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean found = true;

			// The first lookup uses the qualified name, so "v:ext" matches case 0 only when it is
			// written with that prefix. The other names match only when they carry no prefix.
			switch (attributeNames.indexOf(reader.getName())) {
			case 0:
				this.extension = ExtConverter.parse(reader.getValue());
				break;

			case 1:
				this.on = BooleanFlag2.parse(reader.getValue());
				break;

			case 2:
				this.type = ProjectionType2.parse(reader.getValue());
				break;

			case 3:
				this.render = RenderMode.parse(reader.getValue());
				break;

			case 4:
				this.viewPointOrigin = reader.getValue();
				break;

			case 5:
				this.viewPoint = reader.getValue();
				break;

			case 6:
				this.plane = ExtrusionAxes.parse(reader.getValue());
				break;

			case 7:
				// The value is parsed as a double and narrowed to float. writeContent then writes
				// it whenever it is not NaN.
				this.skewAngle = (float) parseDouble(reader.getValue());
				break;

			case 8:
				this.skewAmount = reader.getValue();
				break;

			case 9:
				this.foreDepth = reader.getValue();
				break;

			case 10:
				this.backDepth = reader.getValue();
				break;

			case 11:
				this.orientation = reader.getValue();
				break;

			case 12:
				this.orientationAngle = (float) parseDouble(reader.getValue());
				break;

			case 13:
				this.lockRotationCenter = BooleanFlag2.parse(reader.getValue());
				break;

			case 14:
				this.autoRotationCenter = BooleanFlag2.parse(reader.getValue());
				break;

			case 15:
				this.rotationCenter = reader.getValue();
				break;

			case 16:
				this.rotationAngle = reader.getValue();
				break;

			case 17:
				this.colorMode = SizeMode.parse(reader.getValue());
				break;

			case 18:
				this.color = reader.getValue();
				break;

			case 19:
				this.shininess = (float) parseDouble(reader.getValue());
				break;

			case 20:
				this.specularity = reader.getValue();
				break;

			case 21:
				this.diffusity = reader.getValue();
				break;

			case 22:
				this.metal = BooleanFlag2.parse(reader.getValue());
				break;

			case 23:
				this.edge = reader.getValue();
				break;

			case 24:
				this.facet = reader.getValue();
				break;

			case 25:
				this.lightFace = BooleanFlag2.parse(reader.getValue());
				break;

			case 26:
				this.brightness = reader.getValue();
				break;

			case 27:
				this.lightPosition = reader.getValue();
				break;

			case 28:
				this.lightLevel = reader.getValue();
				break;

			case 29:
				this.lightHarsh = BooleanFlag2.parse(reader.getValue());
				break;

			case 30:
				this.lightPosition2 = reader.getValue();
				break;

			case 31:
				this.lightLevel2 = reader.getValue();
				break;

			case 32:
				this.lightHarsh2 = BooleanFlag2.parse(reader.getValue());
				break;

			// An unmatched name clears found, which sends the attribute to the second lookup
			// below.
			default:
				found = false;
				break;
			}

			// unknown name: retry with the name resolved by the base class
			if (!found) {
				// This switch mirrors the first one case by case, so any change to one must be
				// repeated in the other. A name unmatched both times is dropped, and a repeated
				// attribute overwrites the earlier value.
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 0:
					this.extension = ExtConverter.parse(reader.getValue());
					break;

				case 1:
					this.on = BooleanFlag2.parse(reader.getValue());
					break;

				case 2:
					this.type = ProjectionType2.parse(reader.getValue());
					break;

				case 3:
					this.render = RenderMode.parse(reader.getValue());
					break;

				case 4:
					this.viewPointOrigin = reader.getValue();
					break;

				case 5:
					this.viewPoint = reader.getValue();
					break;

				case 6:
					this.plane = ExtrusionAxes.parse(reader.getValue());
					break;

				case 7:
					this.skewAngle = (float) parseDouble(reader.getValue());
					break;

				case 8:
					this.skewAmount = reader.getValue();
					break;

				case 9:
					this.foreDepth = reader.getValue();
					break;

				case 10:
					this.backDepth = reader.getValue();
					break;

				case 11:
					this.orientation = reader.getValue();
					break;

				case 12:
					this.orientationAngle = (float) parseDouble(reader.getValue());
					break;

				case 13:
					this.lockRotationCenter = BooleanFlag2.parse(reader.getValue());
					break;

				case 14:
					this.autoRotationCenter = BooleanFlag2.parse(reader.getValue());
					break;

				case 15:
					this.rotationCenter = reader.getValue();
					break;

				case 16:
					this.rotationAngle = reader.getValue();
					break;

				case 17:
					this.colorMode = SizeMode.parse(reader.getValue());
					break;

				case 18:
					this.color = reader.getValue();
					break;

				case 19:
					this.shininess = (float) parseDouble(reader.getValue());
					break;

				case 20:
					this.specularity = reader.getValue();
					break;

				case 21:
					this.diffusity = reader.getValue();
					break;

				case 22:
					this.metal = BooleanFlag2.parse(reader.getValue());
					break;

				case 23:
					this.edge = reader.getValue();
					break;

				case 24:
					this.facet = reader.getValue();
					break;

				case 25:
					this.lightFace = BooleanFlag2.parse(reader.getValue());
					break;

				case 26:
					this.brightness = reader.getValue();
					break;

				case 27:
					this.lightPosition = reader.getValue();
					break;

				case 28:
					this.lightLevel = reader.getValue();
					break;

				case 29:
					this.lightHarsh = BooleanFlag2.parse(reader.getValue());
					break;

				case 30:
					this.lightPosition2 = reader.getValue();
					break;

				case 31:
					this.lightLevel2 = reader.getValue();
					break;

				case 32:
					this.lightHarsh2 = BooleanFlag2.parse(reader.getValue());
					break;

				default:
					break;
				}
			}
		}

		// Returns the reader from the last attribute to the element, so that isEmptyElement and
		// the child walk in parseContent see the element node.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		this.extension = 0;
		this.on = 0;
		// These three reset to the same constants writeContent compares against, so a freshly
		// reset object writes none of them.
		this.type = defaultType;
		this.render = defaultRender;
		this.plane = defaultPlane;
		this.skewAngle = Float.NaN;
		this.orientationAngle = Float.NaN;
		this.lockRotationCenter = 0;
		this.autoRotationCenter = 0;
		this.colorMode = 0;
		this.shininess = Float.NaN;
		this.metal = 0;
		this.lightFace = 0;
		this.lightHarsh = 0;
		this.lightHarsh2 = 0;
	}

	@Override
	protected void parseContent(final XmlReader reader) {
		// The element's own local name, kept so the loop can recognise its matching end element.
		final String startName = reader.getLocalName();
		boolean parsed = false;

		readAttributes(reader);

		// A self-closing element has no end element, so without this return the loop would read on
		// into whatever follows it.
		if (reader.isEmptyElement()) {
			return;
		}

		// skip child elements until the matching end element; after a skip the reader is already on the next node
		while ((parsed && !reader.isEOF()) || reader.read()) {
			switch (reader.getNodeType()) {
			// Node type 1 is an element start. Each child is skipped whole, and if the skip
			// reaches end of file the loop's read() fallback returns false.
			case 1:
				attributeNames.indexOf(reader.getLocalName());
				reader.skip();
				parsed = true;
				break;

			// Node type 15 is an end element. The match is by local name only, and the method
			// returns with the reader left on that end element.
			case 15:
				String name = reader.getLocalName();
				if (StringUtil.equals(name, startName)) {
					return;
				}
				parsed = false;
				break;

			// Text, whitespace and other node types are ignored, and clearing parsed makes the
			// next test read a new node.
			default:
				parsed = false;
				break;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String parentNamespace) {
		// All attributes must be written between this start call and writeEndElement; they are
		// emitted in the same order as attributeNames.
		writer.writeStartElement(ns, parentNamespace, null);

		if (this.extension != 0) {
			writer.writeAttributeString("v:ext", ExtConverter.format(this.extension));
		}

		if (this.on != 0) {
			writer.writeAttributeString("on", BooleanFlag2.format(this.on));
		}

		// A type equal to defaultType is omitted, so an input of "parallel", which parses to
		// defaultType, is not written back explicitly. The same holds for render and plane.
		if (this.type != defaultType) {
			writer.writeAttributeString("type", ProjectionType2.format(this.type));
		}

		if (this.render != defaultRender) {
			writer.writeAttributeString("render", RenderMode.format(this.render));
		}

		if (this.viewPointOrigin != null) {
			writer.writeAttributeString("viewpointorigin", this.viewPointOrigin);
		}

		if (this.viewPoint != null) {
			writer.writeAttributeString("viewpoint", this.viewPoint);
		}

		if (this.plane != defaultPlane) {
			writer.writeAttributeString("plane", ExtrusionAxes.format(this.plane));
		}

		// The NaN test, not a zero test, decides whether the attribute is written. For example, a
		// skewangle of 0 is written as 0, while a never-set one is left out.
		if (!SingleUtil.isNaN(this.skewAngle)) {
			writer.writeAttributeString("skewangle", NameValidator.toString(this.skewAngle));
		}

		if (this.skewAmount != null) {
			writer.writeAttributeString("skewamt", this.skewAmount);
		}

		if (this.foreDepth != null) {
			writer.writeAttributeString("foredepth", this.foreDepth);
		}

		if (this.backDepth != null) {
			writer.writeAttributeString("backdepth", this.backDepth);
		}

		if (this.orientation != null) {
			writer.writeAttributeString("orientation", this.orientation);
		}

		if (!SingleUtil.isNaN(this.orientationAngle)) {
			writer.writeAttributeString("orientationangle", NameValidator.toString(this.orientationAngle));
		}

		if (this.lockRotationCenter != 0) {
			writer.writeAttributeString("lockrotationcenter", BooleanFlag2.format(this.lockRotationCenter));
		}

		if (this.autoRotationCenter != 0) {
			writer.writeAttributeString("autorotationcenter", BooleanFlag2.format(this.autoRotationCenter));
		}

		if (this.rotationCenter != null) {
			writer.writeAttributeString("rotationcenter", this.rotationCenter);
		}

		if (this.rotationAngle != null) {
			writer.writeAttributeString("rotationangle", this.rotationAngle);
		}

		if (this.colorMode != 0) {
			writer.writeAttributeString("colormode", SizeMode.format(this.colorMode));
		}

		if (this.color != null) {
			writer.writeAttributeString("color", this.color);
		}

		if (!SingleUtil.isNaN(this.shininess)) {
			writer.writeAttributeString("shininess", NameValidator.toString(this.shininess));
		}

		if (this.specularity != null) {
			writer.writeAttributeString("specularity", this.specularity);
		}

		if (this.diffusity != null) {
			writer.writeAttributeString("diffusity", this.diffusity);
		}

		if (this.metal != 0) {
			writer.writeAttributeString("metal", BooleanFlag2.format(this.metal));
		}

		if (this.edge != null) {
			writer.writeAttributeString("edge", this.edge);
		}

		if (this.facet != null) {
			writer.writeAttributeString("facet", this.facet);
		}

		if (this.lightFace != 0) {
			writer.writeAttributeString("lightface", BooleanFlag2.format(this.lightFace));
		}

		if (this.brightness != null) {
			writer.writeAttributeString("brightness", this.brightness);
		}

		if (this.lightPosition != null) {
			writer.writeAttributeString("lightposition", this.lightPosition);
		}

		if (this.lightLevel != null) {
			writer.writeAttributeString("lightlevel", this.lightLevel);
		}

		if (this.lightHarsh != 0) {
			writer.writeAttributeString("lightharsh", BooleanFlag2.format(this.lightHarsh));
		}

		if (this.lightPosition2 != null) {
			writer.writeAttributeString("lightposition2", this.lightPosition2);
		}

		if (this.lightLevel2 != null) {
			writer.writeAttributeString("lightlevel2", this.lightLevel2);
		}

		if (this.lightHarsh2 != 0) {
			writer.writeAttributeString("lightharsh2", BooleanFlag2.format(this.lightHarsh2));
		}

		// Closes the element opened by writeStartElement above.
		writer.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}
}
