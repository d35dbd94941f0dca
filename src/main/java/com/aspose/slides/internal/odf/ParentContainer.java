/*
 * Holds an element with xml:id, name, type, default, min, max, orientation, respectTo and units
 * attributes, plus an optional mapping child kept as a TraceMapping. resetFields sets type to
 * decimalType, default to "0", min and max to NaN, and orientation to defaultOrientation.
 * writeContent writes each of those only when it differs from that starting value, so unchanged
 * fields produce no attribute. parseContent reads the attributes, builds a TraceMapping from a
 * mapping child and skips other children. The set-mapping delegate gives callers a second route to
 * the same mapping field.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ParentContainer extends ElementBase {
	/**
	 * Type code that writeContent omits, obtained once by passing the string decimal to
	 * DataType.parse.
	 */
	public static final int decimalType = DataType.parse("decimal");
	public static final int defaultOrientation = MathVertKind.parse("p_ve");
	/**
	 * One table serves two lookups: parseContent matches child names against index 0, and
	 * readAttributes uses indexes 1 to 9 for attribute names.
	 */
	private static final NameIndex mappingAttributes = new NameIndex("mapping", "xml:id", "name", "type",
			"default", "min", "max", "orientation", "respectTo", "units");
	/**
	 * NaN stands for no bound given; writeContent writes min and max only when they are not NaN.
	 */
	private float minValue;
	private float maxValue;
	private int orientation;
	private String respectTo;
	private String xmlId;
	private String units;
	private String name;
	private TraceMapping mapping;
	private int type;
	private TraceMapping.TraceMappingAdder addMappingDelegate;
	private String defaultValue;
	private TraceMapping.TraceMappingSetter setMappingDelegate;

	public ParentContainer() {
		init();
	}

	public ParentContainer(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	private void setMapping(TraceMapping val) {
		this.mapping = val;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean matched = true;
			// index 0 is the child element "mapping", attributes start at 1
			switch (mappingAttributes.indexOf(reader.getName())) {
				case 1:
					this.xmlId = reader.getValue();
					break;
				case 2:
					this.name = reader.getValue();
					break;
				case 3:
					this.type = DataType.parse(reader.getValue());
					break;
				case 4:
					this.defaultValue = reader.getValue();
					break;
				case 5:
					// The text goes through parseDouble and is narrowed to float, so min="0.1"
					// stores the nearest float to 0.1 and is later written back through
					// formatFloat rather than as the source text.
					this.minValue = (float) parseDouble(reader.getValue());
					break;
				case 6:
					this.maxValue = (float) parseDouble(reader.getValue());
					break;
				case 7:
					this.orientation = MathVertKind.parse(reader.getValue());
					break;
				case 8:
					this.respectTo = reader.getValue();
					break;
				case 9:
					this.units = reader.getValue();
					break;
				default: {
					matched = false;
					break;
				}
			}

			// Only names that matched no case above get a second lookup with the result of
			// resolveName; a name that still matches nothing, or matches mapping at index 0, is
			// ignored.
			if (!matched) {
				switch (mappingAttributes.indexOf(resolveName(reader))) {
					case 1:
						this.xmlId = reader.getValue();
						break;
					case 2:
						this.name = reader.getValue();
						break;
					case 3:
						this.type = DataType.parse(reader.getValue());
						break;
					case 4:
						this.defaultValue = reader.getValue();
						break;
					case 5:
						this.minValue = (float) parseDouble(reader.getValue());
						break;
					case 6:
						this.maxValue = (float) parseDouble(reader.getValue());
						break;
					case 7:
						this.orientation = MathVertKind.parse(reader.getValue());
						break;
					case 8:
						this.respectTo = reader.getValue();
						break;
					case 9:
						this.units = reader.getValue();
						break;
					default:
						break;
				}
			}
		}

		// Moves the reader from the attributes back to the element, so the isEmptyElement check in
		// parseContent applies to this element.
		reader.moveToElement();
	}

	public final int getType() {
		return type;
	}

	public final String getDefaultValue() {
		return defaultValue;
	}

	public final float getMin() {
		return minValue;
	}

	@Override
	protected void resetFields() {
		this.type = decimalType;
		this.defaultValue = "0";
		this.minValue = Float.NaN;
		this.maxValue = Float.NaN;
		this.orientation = defaultOrientation;
	}

	public final void setMin(float val) {
		minValue = val;
	}

	public final void setType(int val) {
		type = val;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader reads again only when needsRead() asks for it
		boolean afterSkip = false;
		// Ends at end of input or at the end tag with this element's local name; non-element nodes
		// are passed over below.
		while (((afterSkip && !reader.needsRead()) || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
						|| !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))) {
			afterSkip = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			int nodeId = mappingAttributes.indexOf(reader.getLocalName());
			// A later mapping child replaces an earlier one, since only one TraceMapping is kept.
			if (nodeId == 0) {
				TraceMapping mappingElement = new TraceMapping(reader);
				mapping = mappingElement;
			} else {
				reader.skip();
				afterSkip = true;
			}
		}
	}

	public final void setXmlId(String val) {
		xmlId = val;
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(ns, elementName, null);

		if (xmlId != null) {
			writer.writeUriAttribute("xml:id", xmlId);
		}

		// name is written unconditionally, even when it was never set.
		writer.writeUriAttribute("name", name);

		if (type != decimalType) {
			writer.writeUriAttribute("type", DataType.format(type));
		}

		// The test compares strings, so a default of "0.0" or null is still passed to the writer
		// while "0" is not.
		if (!"0".equals(defaultValue)) {
			writer.writeUriAttribute("default", defaultValue);
		}

		if (!com.aspose.slides.ms.System.SingleUtil.isNaN(minValue)) {
			writer.writeUriAttribute("min", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(minValue));
		}

		if (!com.aspose.slides.ms.System.SingleUtil.isNaN(maxValue)) {
			writer.writeUriAttribute("max", com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(maxValue));
		}

		if (orientation != defaultOrientation) {
			writer.writeUriAttribute("orientation", MathVertKind.format(orientation));
		}

		if (respectTo != null) {
			writer.writeUriAttribute("respectTo", respectTo);
		}

		if (units != null) {
			writer.writeUriAttribute("units", units);
		}

		if (mapping != null) {
			// The mapping child always uses the inkml prefix and the mapping name, and it comes
			// after all attributes because an XML writer cannot add attributes once child content
			// has started.
			mapping.writeContent("inkml", writer, "mapping");
		}

		writer.writeEndElement();
	}

	public final float getMax() {
		return maxValue;
	}

	@Override
	protected void onConstructed() {
	}

	public final void setDefaultValue(String val) {
		defaultValue = val;
	}

	public final int getOrientation() {
		return orientation;
	}

	@Override
	protected void initDelegates() {
		addMappingDelegate = new TraceMapping.TraceMappingAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelElementData.AddMappingInternal()";
			}
		};
		setMappingDelegate = new TraceMapping.TraceMappingSetter() {
			@Override
			public void apply(TraceMapping value) {
				// Stores the value straight into mapping, replacing any parsed one; callers reach
				// it through getSetMappingDelegate.
				setMapping(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ChannelElementData.SetMappingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_MappingElementData)";
			}
		};
	}

	public final void setMax(float val) {
		maxValue = val;
	}

	public final void setOrientation(int val) {
		orientation = val;
	}

	public final void setName(String val) {
		name = val;
	}

	public final TraceMapping.TraceMappingSetter getSetMappingDelegate() {
		return setMappingDelegate;
	}

	public final void setRespectTo(String val) {
		respectTo = val;
	}

	public final String getRespectTo() {
		return respectTo;
	}

	public final String getXmlId() {
		return xmlId;
	}

	public final void setUnits(String val) {
		units = val;
	}

	public final String getUnits() {
		return units;
	}

	public final String getName() {
		return name;
	}

	public final TraceMapping getMapping() {
		return mapping;
	}

	public static abstract class SetMappingDelegate extends com.aspose.slides.ms.System.Delegate {
		public abstract void apply(ParentContainer element);
	}

	public static abstract class AddMappingDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
