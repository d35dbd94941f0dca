/*
 * Reads a chart style properties element into typed fields and writes it back as XML. Its
 * attributes are in the chart, style and text namespaces. parseContent first hands every attribute
 * to parseAttributes, then walks the child elements up to the matching end tag. A symbol-image
 * child goes into symbolImage and every other child goes into anyElements. resetFields gives each
 * field a default or an unset marker: -1 for tri-state flags, NaN for doubles, and 0 or
 * 0xFFFFFFFFL for some numbers. writeContent writes an attribute only when its field differs from
 * that value, so defaults are not written back. The child list is created in resetFields, so that
 * must run before parseContent or writeContent touches it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Each of the 51 attribute fields matches one name at indexes 1 to 51 of attributeNames. The name
 * at index 0 is matched against child element names, not attributes.
 */
public class ChartStyleProperties extends ElementBase
{
	/**
	 * Defaults for the enum-valued fields, looked up by name once when the class loads.
	 * resetFields assigns them, and writeContent compares against them to skip attributes left at
	 * their default.
	 */
	public static final int DEFAULT_NONE = CurveType.fromName("none");
	public static final int DEFAULT_CUBOID = Shape3DType.fromName("cuboid");
	/**
	 * Default for labelArrangement, which is parsed and written through the same BarArrangement
	 * table.
	 */
	public static final int DEFAULT_SIDE_BY_SIDE = BarArrangement.fromName("side-by-side");
	/**
	 * Default for errorCategory.
	 */
	public static final int DEFAULT_NONE_ALT = ErrorBarType.fromName("none");
	/**
	 * Default for seriesSource.
	 */
	public static final int DEFAULT_COLUMNS = SeriesOrientation.fromName("columns");
	/**
	 * Default for regressionType.
	 */
	public static final int DEFAULT_NONE_SECOND = RegressionType.fromName("none");

	/**
	 * The order of this list is what the case numbers in parseAttributes and parseContent rely on.
	 * Inserting or moving a name shifts every case after it. Index 0 has no prefix because it is
	 * compared with an element's local name, while indexes 1 to 51 hold prefixed attribute names.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames =
		new com.aspose.slides.internal.util.NameIndex
			(
			    "symbol-image", 
				"chart:scale-text", 
				"chart:three-dimensional", 
				"chart:deep", 
				"chart:symbol-type", 
				"chart:symbol-name", 
				"chart:symbol-width", 
				"chart:symbol-height", 
				"chart:vertical", 
				"chart:connect-bars", 
				"chart:gap-width", 
				"chart:overlap", 
				"chart:japanese-candle-stick", 
				"chart:interpolation", 
				"chart:spline-order", 
				"chart:spline-resolution", 
				"chart:pie-offset", 
				"chart:lines", 
				"chart:solid-type", 
				"chart:stacked", 
				"chart:percentage", 
				"chart:link-data-style-to-source", 
				"chart:visible", 
				"chart:logarithmic", 
				"chart:maximum", 
				"chart:minimum", 
				"chart:origin", 
				"chart:interval-major", 
				"chart:interval-minor-divisor", 
				"chart:tick-marks-major-inner", 
				"chart:tick-marks-major-outer", 
				"chart:tick-marks-minor-inner", 
				"chart:tick-marks-minor-outer", 
				"chart:display-label", 
				"chart:text-overlap", 
				"text:line-break", 
				"chart:label-arrangement", 
				"style:direction", 
				"style:rotation-angle", 
				"chart:data-label-number", 
				"chart:data-label-text", 
				"chart:data-label-symbol", 
				"chart:mean-value", 
				"chart:error-category", 
				"chart:error-percentage", 
				"chart:error-margin", 
				"chart:error-lower-limit", 
				"chart:error-upper-limit", 
				"chart:error-upper-indicator", 
				"chart:error-lower-indicator", 
				"chart:series-source", 
				"chart:regression-type"
			);

	/**
	 * Handler objects built in initDelegates. Of the four, only appendAnyElementHandler overrides
	 * anything besides getDelegateId.
	 */
	private HrefElement2.ElementAdder addSymbolImageHandler;
	private HrefElement2.ElementSetter setSymbolImageHandler;
	private AnyElement.AnyElementAdder addAnyElementHandler;
	/**
	 * Visiting a child through this handler appends it to anyElements.
	 */
	private ChildElement.ChildVisitor appendAnyElementHandler;

	/**
	 * The only plain boolean that defaults to true, so writeContent writes it only when it is
	 * false.
	 */
	private boolean scaleText;
	/**
	 * Tri-state flag filled by the inherited parseBoolean: -1 means the attribute was absent, 1 is
	 * written as true, and any other value as false. Every byte field below follows the same rule.
	 */
	private byte threeDimensional;
	private byte deep;
	/**
	 * For symbolType and symbolName, 0 means unset, so a value that maps to 0 is read but not
	 * written back.
	 */
	private int symbolType;
	private int symbolName;
	/**
	 * Kept as the raw attribute text with no parsing; null means absent and nothing is written.
	 */
	private String symbolWidth;
	private String symbolHeight;
	/**
	 * Like connectBars, japaneseCandleStick, lines, stacked and percentage, this defaults to false
	 * and is written only when true. An explicit false in the input is therefore read but not
	 * written back.
	 */
	private boolean vertical;
	private boolean connectBars;
	/**
	 * For gapWidth and overlap, 0 means not written.
	 */
	private int gapWidth;
	private int overlap;
	private boolean japaneseCandleStick;
	private int interpolation;
	/**
	 * Unsigned 32-bit values held in a long. splineOrder defaults to 2 and splineResolution to 20,
	 * and each is written only when it differs from that default.
	 */
	private long splineOrder;
	private long splineResolution;
	/**
	 * Defaults to 0 and is written only when nonzero.
	 */
	private long pieOffset;
	private boolean lines;
	private int solidType;
	private boolean stacked;
	private boolean percentage;
	private byte linkDataStyleToSource;
	private byte visible;
	private byte logarithmic;
	/**
	 * NaN marks maximum, minimum, origin and intervalMajor as absent. writeContent tests them with
	 * isNaN because NaN is never equal to itself.
	 */
	private double maximum;
	private double minimum;
	private double origin;
	private double intervalMajor;
	/**
	 * 0xFFFFFFFFL is the unset marker, so a parsed value of 4294967295 is treated the same as
	 * absent when writing.
	 */
	private long intervalMinorDivisor;
	private byte tickMarksMajorInner;
	private byte tickMarksMajorOuter;
	private byte tickMarksMinorInner;
	private byte tickMarksMinorOuter;
	private byte displayLabel;
	private byte textOverlap;
	private byte lineBreak;
	/**
	 * Parsed and written through BarArrangement; its default is DEFAULT_SIDE_BY_SIDE.
	 */
	private int labelArrangement;
	/**
	 * 0 means unset; read by WritingModeType.parse and written by WritingModeType.format.
	 */
	private int direction;
	/**
	 * Uses the same all-ones unset marker as intervalMinorDivisor.
	 */
	private long rotationAngle;
	/**
	 * 0 means unset; handled by PercentageModeType.parseMode and formatMode.
	 */
	private int dataLabelNumber;
	private byte dataLabelText;
	private byte dataLabelSymbol;
	private byte meanValue;
	private int errorCategory;
	/**
	 * The four error doubles use NaN as absent, like the axis doubles above.
	 */
	private double errorPercentage;
	private double errorMargin;
	private double errorLowerLimit;
	private double errorUpperLimit;
	private byte errorUpperIndicator;
	private byte errorLowerIndicator;
	private int seriesSource;
	private int regressionType;

	/**
	 * The last symbol-image child seen while parsing; when null, nothing is written for it.
	 */
	private HrefElement2 symbolImage;
	/**
	 * All other child elements, in document order, written after symbolImage.
	 */
	private List<ChildElement> anyElements;

	/**
	 * Sets up through the inherited init, with no XML input.
	 */
	public ChartStyleProperties()
	{
		init();
	}

	/**
	 * Reads the element at the reader's current position through the inherited parseElement.
	 */
	public ChartStyleProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Called by appendAnyElementHandler.visit. It needs the list that resetFields creates.
	 */
	private void addAnyElement(ChildElement child)
	{
		this.anyElements.addItem(child);
	}

	/**
	 * Visits each attribute of the current element once and assigns the matching field. Attributes
	 * that match no name are dropped without error.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped before any lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			// Cleared only in the default branch, which triggers the second lookup.
			boolean readed = true;
			// First try, using the attribute's local name. A name that is not at index 1 to 51,
			// including symbol-image at index 0, falls to default.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 1: //chart:scale-text
					// NameValidator.parseBoolean gives a plain boolean, unlike the byte tri-states
					// set from the inherited parseBoolean.
					this.scaleText = NameValidator.parseBoolean(reader.getValue());
					break;
				case 2: //chart:three-dimensional
					// The inherited parseBoolean returns a byte, so the absent state -1 can sit
					// beside true and false.
					this.threeDimensional = parseBoolean(reader.getValue());
					break;
				case 3: //chart:deep
					this.deep = parseBoolean(reader.getValue());
					break;
				case 4: //chart:symbol-type
					// symbol-type and symbol-name are read through different lookup tables,
					// ChartSymbolTypeHolder and ChartSymbolType.
					this.symbolType = ChartSymbolTypeHolder.parse(reader.getValue());
					break;
				case 5: //chart:symbol-name
					this.symbolName = ChartSymbolType.fromName(reader.getValue());
					break;
				case 6: //chart:symbol-width
					// Stored verbatim; any unit in the text is kept as written.
					this.symbolWidth = reader.getValue();
					break;
				case 7: //chart:symbol-height
					this.symbolHeight = reader.getValue();
					break;
				case 8: //chart:vertical
					this.vertical = NameValidator.parseBoolean(reader.getValue());
					break;
				case 9: //chart:connect-bars
					this.connectBars = NameValidator.parseBoolean(reader.getValue());
					break;
				case 10: //chart:gap-width
					// Signed parse, so a value such as -50 is kept as -50.
					this.gapWidth = NameValidator.parseInt(reader.getValue());
					break;
				case 11: //chart:overlap
					this.overlap = NameValidator.parseInt(reader.getValue());
					break;
				case 12: //chart:japanese-candle-stick
					this.japaneseCandleStick = NameValidator.parseBoolean(reader.getValue());
					break;
				case 13: //chart:interpolation
					this.interpolation = CurveType.fromName(reader.getValue());
					break;
				case 14: //chart:spline-order
					// Example: "3" gives 3L, which differs from the default 2 and so is written
					// back. The mask keeps only the low 32 bits as a non-negative long, so a parse
					// result with all 32 bits set becomes 4294967295 rather than -1.
					this.splineOrder = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 15: //chart:spline-resolution
					this.splineResolution = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 16: //chart:pie-offset
					this.pieOffset = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 17: //chart:lines
					this.lines = NameValidator.parseBoolean(reader.getValue());
					break;
				case 18: //chart:solid-type
					this.solidType = Shape3DType.fromName(reader.getValue());
					break;
				case 19: //chart:stacked
					this.stacked = NameValidator.parseBoolean(reader.getValue());
					break;
				case 20: //chart:percentage
					this.percentage = NameValidator.parseBoolean(reader.getValue());
					break;
				case 21: //chart:link-data-style-to-source
					this.linkDataStyleToSource = parseBoolean(reader.getValue());
					break;
				case 22: //chart:visible
					this.visible = parseBoolean(reader.getValue());
					break;
				case 23: //chart:logarithmic
					this.logarithmic = parseBoolean(reader.getValue());
					break;
				case 24: //chart:maximum
					// Parsed by the inherited parseDouble. A value that comes out as NaN is
					// treated as absent when writing.
					this.maximum = parseDouble(reader.getValue());
					break;
				case 25: //chart:minimum
					this.minimum = parseDouble(reader.getValue());
					break;
				case 26: //chart:origin
					this.origin = parseDouble(reader.getValue());
					break;
				case 27: //chart:interval-major
					this.intervalMajor = parseDouble(reader.getValue());
					break;
				case 28: //chart:interval-minor-divisor
					// Same unsigned masking as spline-order. The result is compared with the
					// all-ones marker on write.
					this.intervalMinorDivisor = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 29: //chart:tick-marks-major-inner
					this.tickMarksMajorInner = parseBoolean(reader.getValue());
					break;
				case 30: //chart:tick-marks-major-outer
					this.tickMarksMajorOuter = parseBoolean(reader.getValue());
					break;
				case 31: //chart:tick-marks-minor-inner
					this.tickMarksMinorInner = parseBoolean(reader.getValue());
					break;
				case 32: //chart:tick-marks-minor-outer
					this.tickMarksMinorOuter = parseBoolean(reader.getValue());
					break;
				case 33: //chart:display-label
					this.displayLabel = parseBoolean(reader.getValue());
					break;
				case 34: //chart:text-overlap
					this.textOverlap = parseBoolean(reader.getValue());
					break;
				case 35: //text:line-break
					this.lineBreak = parseBoolean(reader.getValue());
					break;
				case 36: //chart:label-arrangement
					// label-arrangement reuses the BarArrangement table, matching its default.
					this.labelArrangement = BarArrangement.fromName(reader.getValue());
					break;
				case 37: //style:direction
					// direction uses parse and format rather than fromName and toName.
					this.direction = WritingModeType.parse(reader.getValue());
					break;
				case 38: //style:rotation-angle
					this.rotationAngle = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 39: //chart:data-label-number
					// Read through PercentageModeType.parseMode; 0 stays unset.
					this.dataLabelNumber = PercentageModeType.parseMode(reader.getValue());
					break;
				case 40: //chart:data-label-text
					this.dataLabelText = parseBoolean(reader.getValue());
					break;
				case 41: //chart:data-label-symbol
					this.dataLabelSymbol = parseBoolean(reader.getValue());
					break;
				case 42: //chart:mean-value
					this.meanValue = parseBoolean(reader.getValue());
					break;
				case 43: //chart:error-category
					this.errorCategory = ErrorBarType.fromName(reader.getValue());
					break;
				case 44: //chart:error-percentage
					this.errorPercentage = parseDouble(reader.getValue());
					break;
				case 45: //chart:error-margin
					this.errorMargin = parseDouble(reader.getValue());
					break;
				case 46: //chart:error-lower-limit
					this.errorLowerLimit = parseDouble(reader.getValue());
					break;
				case 47: //chart:error-upper-limit
					this.errorUpperLimit = parseDouble(reader.getValue());
					break;
				case 48: //chart:error-upper-indicator
					this.errorUpperIndicator = parseBoolean(reader.getValue());
					break;
				case 49: //chart:error-lower-indicator
					this.errorLowerIndicator = parseBoolean(reader.getValue());
					break;
				case 50: //chart:series-source
					this.seriesSource = SeriesOrientation.fromName(reader.getValue());
					break;
				case 51: //chart:regression-type
					this.regressionType = RegressionType.fromName(reader.getValue());
					break;
				// Marks the attribute as unread so the resolved-name lookup below gets a try.
				default:
					readed = false;
					break;
			}

			// Unknown local name: retry with the name resolved by the base class
			if (!readed)
			{
				// Second try, using the base-class resolveName. The cases here mirror the first
				// switch one for one, so a new attribute must be added to both. A name that still
				// matches nothing is ignored.
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 1: //chart:scale-text
						this.scaleText = NameValidator.parseBoolean(reader.getValue());
						break;
					case 2: //chart:three-dimensional
						this.threeDimensional = parseBoolean(reader.getValue());
						break;
					case 3: //chart:deep
						this.deep = parseBoolean(reader.getValue());
						break;
					case 4: //chart:symbol-type
						this.symbolType = ChartSymbolTypeHolder.parse(reader.getValue());
						break;
					case 5: //chart:symbol-name
						this.symbolName = ChartSymbolType.fromName(reader.getValue());
						break;
					case 6: //chart:symbol-width
						this.symbolWidth = reader.getValue();
						break;
					case 7: //chart:symbol-height
						this.symbolHeight = reader.getValue();
						break;
					case 8: //chart:vertical
						this.vertical = NameValidator.parseBoolean(reader.getValue());
						break;
					case 9: //chart:connect-bars
						this.connectBars = NameValidator.parseBoolean(reader.getValue());
						break;
					case 10: //chart:gap-width
						this.gapWidth = NameValidator.parseInt(reader.getValue());
						break;
					case 11: //chart:overlap
						this.overlap = NameValidator.parseInt(reader.getValue());
						break;
					case 12: //chart:japanese-candle-stick
						this.japaneseCandleStick = NameValidator.parseBoolean(reader.getValue());
						break;
					case 13: //chart:interpolation
						this.interpolation = CurveType.fromName(reader.getValue());
						break;
					case 14: //chart:spline-order
						this.splineOrder = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 15: //chart:spline-resolution
						this.splineResolution = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 16: //chart:pie-offset
						this.pieOffset = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 17: //chart:lines
						this.lines = NameValidator.parseBoolean(reader.getValue());
						break;
					case 18: //chart:solid-type
						this.solidType = Shape3DType.fromName(reader.getValue());
						break;
					case 19: //chart:stacked
						this.stacked = NameValidator.parseBoolean(reader.getValue());
						break;
					case 20: //chart:percentage
						this.percentage = NameValidator.parseBoolean(reader.getValue());
						break;
					case 21: //chart:link-data-style-to-source
						this.linkDataStyleToSource = parseBoolean(reader.getValue());
						break;
					case 22: //chart:visible
						this.visible = parseBoolean(reader.getValue());
						break;
					case 23: //chart:logarithmic
						this.logarithmic = parseBoolean(reader.getValue());
						break;
					case 24: //chart:maximum
						this.maximum = parseDouble(reader.getValue());
						break;
					case 25: //chart:minimum
						this.minimum = parseDouble(reader.getValue());
						break;
					case 26: //chart:origin
						this.origin = parseDouble(reader.getValue());
						break;
					case 27: //chart:interval-major
						this.intervalMajor = parseDouble(reader.getValue());
						break;
					case 28: //chart:interval-minor-divisor
						this.intervalMinorDivisor = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 29: //chart:tick-marks-major-inner
						this.tickMarksMajorInner = parseBoolean(reader.getValue());
						break;
					case 30: //chart:tick-marks-major-outer
						this.tickMarksMajorOuter = parseBoolean(reader.getValue());
						break;
					case 31: //chart:tick-marks-minor-inner
						this.tickMarksMinorInner = parseBoolean(reader.getValue());
						break;
					case 32: //chart:tick-marks-minor-outer
						this.tickMarksMinorOuter = parseBoolean(reader.getValue());
						break;
					case 33: //chart:display-label
						this.displayLabel = parseBoolean(reader.getValue());
						break;
					case 34: //chart:text-overlap
						this.textOverlap = parseBoolean(reader.getValue());
						break;
					case 35: //text:line-break
						this.lineBreak = parseBoolean(reader.getValue());
						break;
					case 36: //chart:label-arrangement
						this.labelArrangement = BarArrangement.fromName(reader.getValue());
						break;
					case 37: //style:direction
						this.direction = WritingModeType.parse(reader.getValue());
						break;
					case 38: //style:rotation-angle
						this.rotationAngle = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
						break;
					case 39: //chart:data-label-number
						this.dataLabelNumber = PercentageModeType.parseMode(reader.getValue());
						break;
					case 40: //chart:data-label-text
						this.dataLabelText = parseBoolean(reader.getValue());
						break;
					case 41: //chart:data-label-symbol
						this.dataLabelSymbol = parseBoolean(reader.getValue());
						break;
					case 42: //chart:mean-value
						this.meanValue = parseBoolean(reader.getValue());
						break;
					case 43: //chart:error-category
						this.errorCategory = ErrorBarType.fromName(reader.getValue());
						break;
					case 44: //chart:error-percentage
						this.errorPercentage = parseDouble(reader.getValue());
						break;
					case 45: //chart:error-margin
						this.errorMargin = parseDouble(reader.getValue());
						break;
					case 46: //chart:error-lower-limit
						this.errorLowerLimit = parseDouble(reader.getValue());
						break;
					case 47: //chart:error-upper-limit
						this.errorUpperLimit = parseDouble(reader.getValue());
						break;
					case 48: //chart:error-upper-indicator
						this.errorUpperIndicator = parseBoolean(reader.getValue());
						break;
					case 49: //chart:error-lower-indicator
						this.errorLowerIndicator = parseBoolean(reader.getValue());
						break;
					case 50: //chart:series-source
						this.seriesSource = SeriesOrientation.fromName(reader.getValue());
						break;
					case 51: //chart:regression-type
						this.regressionType = RegressionType.fromName(reader.getValue());
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node. parseContent needs
		// this before it calls isEmptyElement and reads children.
		reader.moveToElement();
	}

	/**
	 * Sets every attribute field and anyElements to its starting value. The skip tests in
	 * writeContent compare against exactly these values, so changing a default here requires
	 * changing the matching test there.
	 */
	@Override
	protected void resetFields()
	{
		// scaleText is the only boolean defaulting to true, which is why its write test is
		// inverted.
		this.scaleText = true;
		this.threeDimensional = -1;
		this.deep = -1;
		this.symbolType = 0;
		this.symbolName = 0;
		this.vertical = false;
		this.connectBars = false;
		this.gapWidth = 0;
		this.overlap = 0;
		this.japaneseCandleStick = false;
		this.interpolation = DEFAULT_NONE;
		// These defaults must match the write-side tests against 2 and 20.
		this.splineOrder = 2L;
		this.splineResolution = 20L;
		this.pieOffset = 0L;
		this.lines = false;
		this.solidType = DEFAULT_CUBOID;
		this.stacked = false;
		this.percentage = false;
		this.linkDataStyleToSource = -1;
		this.visible = -1;
		this.logarithmic = -1;
		this.maximum = java.lang.Double.NaN;
		this.minimum = java.lang.Double.NaN;
		this.origin = java.lang.Double.NaN;
		this.intervalMajor = java.lang.Double.NaN;
		// All 32 bits set is the unset marker that writeContent tests for.
		this.intervalMinorDivisor = 0xFFFFFFFFL;
		this.tickMarksMajorInner = -1;
		this.tickMarksMajorOuter = -1;
		this.tickMarksMinorInner = -1;
		this.tickMarksMinorOuter = -1;
		this.displayLabel = -1;
		this.textOverlap = -1;
		this.lineBreak = -1;
		this.labelArrangement = DEFAULT_SIDE_BY_SIDE;
		this.direction = 0;
		// Same unset marker as intervalMinorDivisor.
		this.rotationAngle = 0xFFFFFFFFL;
		this.dataLabelNumber = 0;
		this.dataLabelText = -1;
		this.dataLabelSymbol = -1;
		this.meanValue = -1;
		this.errorCategory = DEFAULT_NONE_ALT;
		this.errorPercentage = java.lang.Double.NaN;
		this.errorMargin = java.lang.Double.NaN;
		this.errorLowerLimit = java.lang.Double.NaN;
		this.errorUpperLimit = java.lang.Double.NaN;
		this.errorUpperIndicator = -1;
		this.errorLowerIndicator = -1;
		this.seriesSource = DEFAULT_COLUMNS;
		this.regressionType = DEFAULT_NONE_SECOND;
		// A new list on each reset, so children from any earlier parse are discarded.
		this.anyElements = new List<ChildElement>();
	}

	/**
	 * Reads the attributes, then the child elements up to the end tag whose full name equals the
	 * start tag's name.
	 */
	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Captured before parseAttributes moves the reader onto the attributes, so the end-tag
		// test compares against this element's own name.
		String name = reader.getName();
		parseAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would consume
		// nodes that follow it.
		if (reader.isEmptyElement())
		{
			return;
		}

		// Each read moves one node forward. Text, whitespace, comments and non-matching end tags
		// pass both tests and are skipped.
		while (reader.read())
		{
			// Compares the full prefixed name, so the prefix must match as well as the local name.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Children are looked up by local name, and only case 0 (symbol-image) is handled
				// specially. A child whose name matches any other entry also falls to default.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0: //symbol-image
						// A second symbol-image child replaces the first.
						this.symbolImage = new HrefElement2(reader);
						break;
					default:
						// Every other element is handed to a ChildElement and kept in order of
						// appearance.
						ChildElement el = new ChildElement(reader);
						this.anyElements.addItem(el);
						break;
				}
			}
		}
	}

	/**
	 * Writes the start tag, the attributes in a fixed order, symbolImage, the other children, then
	 * the end tag. Attributes must be written before any child, because an XML writer accepts
	 * attributes only right after the start tag.
	 */
	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Reached only when scaleText is false, so the conditional always writes "false".
		if (!this.scaleText) writer.writeUriAttribute("chart:scale-text", this.scaleText ? "true" : "false");
		// Tri-state: 1 writes "true", and any other value except -1 writes "false".
		if (this.threeDimensional != -1) writer.writeUriAttribute("chart:three-dimensional", this.threeDimensional == 1 ? "true" : "false");
		if (this.deep != -1) writer.writeUriAttribute("chart:deep", this.deep == 1 ? "true" : "false");
		if (this.symbolType != 0) writer.writeUriAttribute("chart:symbol-type", ChartSymbolTypeHolder.format(this.symbolType));
		if (this.symbolName != 0) writer.writeUriAttribute("chart:symbol-name", ChartSymbolType.toName(this.symbolName));
		if (this.symbolWidth != null) writer.writeUriAttribute("chart:symbol-width", this.symbolWidth);
		if (this.symbolHeight != null) writer.writeUriAttribute("chart:symbol-height", this.symbolHeight);
		// Reached only when vertical is true, as with the other false-defaulting booleans below.
		if (this.vertical) writer.writeUriAttribute("chart:vertical", this.vertical ? "true" : "false");
		if (this.connectBars) writer.writeUriAttribute("chart:connect-bars", this.connectBars ? "true" : "false");
		if (this.gapWidth != 0) writer.writeUriAttribute("chart:gap-width", NameValidator.formatInt(this.gapWidth));
		if (this.overlap != 0) writer.writeUriAttribute("chart:overlap", NameValidator.formatInt(this.overlap));
		if (this.japaneseCandleStick) writer.writeUriAttribute("chart:japanese-candle-stick", this.japaneseCandleStick ? "true" : "false");
		if (this.interpolation != DEFAULT_NONE) writer.writeUriAttribute("chart:interpolation", CurveType.toName(this.interpolation));
		// The mask repeats the read-side normalization, so the comparison with 2 works on the
		// unsigned value.
		if ((this.splineOrder & 0xFFFFFFFFL) != 2L) writer.writeUriAttribute("chart:spline-order", NameValidator.formatUnsignedInt(this.splineOrder));
		if ((this.splineResolution & 0xFFFFFFFFL) != 20L) writer.writeUriAttribute("chart:spline-resolution", NameValidator.formatUnsignedInt(this.splineResolution));
		if ((this.pieOffset & 0xFFFFFFFFL) != 0L) writer.writeUriAttribute("chart:pie-offset", NameValidator.formatUnsignedInt(this.pieOffset));
		if (this.lines) writer.writeUriAttribute("chart:lines", this.lines ? "true" : "false");
		if (this.solidType != DEFAULT_CUBOID) writer.writeUriAttribute("chart:solid-type", Shape3DType.toName(this.solidType));
		if (this.stacked) writer.writeUriAttribute("chart:stacked", this.stacked ? "true" : "false");
		if (this.percentage) writer.writeUriAttribute("chart:percentage", this.percentage ? "true" : "false");
		if (this.linkDataStyleToSource != -1) writer.writeUriAttribute("chart:link-data-style-to-source", this.linkDataStyleToSource == 1 ? "true" : "false");
		if (this.visible != -1) writer.writeUriAttribute("chart:visible", this.visible == 1 ? "true" : "false");
		if (this.logarithmic != -1) writer.writeUriAttribute("chart:logarithmic", this.logarithmic == 1 ? "true" : "false");
		// NaN means absent, so only a real number is formatted and written.
		if (!DoubleUtil.isNaN(this.maximum)) writer.writeUriAttribute("chart:maximum", NameValidator.formatDouble(this.maximum));
		if (!DoubleUtil.isNaN(this.minimum)) writer.writeUriAttribute("chart:minimum", NameValidator.formatDouble(this.minimum));
		if (!DoubleUtil.isNaN(this.origin)) writer.writeUriAttribute("chart:origin", NameValidator.formatDouble(this.origin));
		if (!DoubleUtil.isNaN(this.intervalMajor)) writer.writeUriAttribute("chart:interval-major", NameValidator.formatDouble(this.intervalMajor));
		// Written only when the value is not the all-ones unset marker.
		if ((this.intervalMinorDivisor & 0xFFFFFFFFL) != 0xFFFFFFFFL) writer.writeUriAttribute("chart:interval-minor-divisor", NameValidator.formatUnsignedInt(this.intervalMinorDivisor));
		if (this.tickMarksMajorInner != -1) writer.writeUriAttribute("chart:tick-marks-major-inner", this.tickMarksMajorInner == 1 ? "true" : "false");
		if (this.tickMarksMajorOuter != -1) writer.writeUriAttribute("chart:tick-marks-major-outer", this.tickMarksMajorOuter == 1 ? "true" : "false");
		if (this.tickMarksMinorInner != -1) writer.writeUriAttribute("chart:tick-marks-minor-inner", this.tickMarksMinorInner == 1 ? "true" : "false");
		if (this.tickMarksMinorOuter != -1) writer.writeUriAttribute("chart:tick-marks-minor-outer", this.tickMarksMinorOuter == 1 ? "true" : "false");
		if (this.displayLabel != -1) writer.writeUriAttribute("chart:display-label", this.displayLabel == 1 ? "true" : "false");
		if (this.textOverlap != -1) writer.writeUriAttribute("chart:text-overlap", this.textOverlap == 1 ? "true" : "false");
		if (this.lineBreak != -1) writer.writeUriAttribute("text:line-break", this.lineBreak == 1 ? "true" : "false");
		// Skipped when equal to the side-by-side default set in resetFields.
		if (this.labelArrangement != DEFAULT_SIDE_BY_SIDE) writer.writeUriAttribute("chart:label-arrangement", BarArrangement.toName(this.labelArrangement));
		if (this.direction != 0) writer.writeUriAttribute("style:direction", WritingModeType.format(this.direction));
		// Same marker test as interval-minor-divisor.
		if ((this.rotationAngle & 0xFFFFFFFFL) != 0xFFFFFFFFL) writer.writeUriAttribute("style:rotation-angle", NameValidator.formatUnsignedInt(this.rotationAngle));
		if (this.dataLabelNumber != 0) writer.writeUriAttribute("chart:data-label-number", PercentageModeType.formatMode(this.dataLabelNumber));
		if (this.dataLabelText != -1) writer.writeUriAttribute("chart:data-label-text", this.dataLabelText == 1 ? "true" : "false");
		if (this.dataLabelSymbol != -1) writer.writeUriAttribute("chart:data-label-symbol", this.dataLabelSymbol == 1 ? "true" : "false");
		if (this.meanValue != -1) writer.writeUriAttribute("chart:mean-value", this.meanValue == 1 ? "true" : "false");
		if (this.errorCategory != DEFAULT_NONE_ALT) writer.writeUriAttribute("chart:error-category", ErrorBarType.toName(this.errorCategory));
		if (!DoubleUtil.isNaN(this.errorPercentage)) writer.writeUriAttribute("chart:error-percentage", NameValidator.formatDouble(this.errorPercentage));
		if (!DoubleUtil.isNaN(this.errorMargin)) writer.writeUriAttribute("chart:error-margin", NameValidator.formatDouble(this.errorMargin));
		if (!DoubleUtil.isNaN(this.errorLowerLimit)) writer.writeUriAttribute("chart:error-lower-limit", NameValidator.formatDouble(this.errorLowerLimit));
		if (!DoubleUtil.isNaN(this.errorUpperLimit)) writer.writeUriAttribute("chart:error-upper-limit", NameValidator.formatDouble(this.errorUpperLimit));
		if (this.errorUpperIndicator != -1) writer.writeUriAttribute("chart:error-upper-indicator", this.errorUpperIndicator == 1 ? "true" : "false");
		if (this.errorLowerIndicator != -1) writer.writeUriAttribute("chart:error-lower-indicator", this.errorLowerIndicator == 1 ? "true" : "false");
		if (this.seriesSource != DEFAULT_COLUMNS) writer.writeUriAttribute("chart:series-source", SeriesOrientation.toName(this.seriesSource));
		if (this.regressionType != DEFAULT_NONE_SECOND) writer.writeUriAttribute("chart:regression-type", RegressionType.toName(this.regressionType));
		// Written with the fixed prefix chart, whatever prefix this element itself was given.
		if (this.symbolImage != null) this.symbolImage.writeContent("chart", writer, "symbol-image");

		// An empty prefix and name are passed to each ChildElement.
		List.Enumerator<ChildElement> enumerator0 = this.anyElements.iterator();
		try
		{
			while (enumerator0.hasNext())
			{
				ChildElement anyChild = enumerator0.next();
				anyChild.writeContent("", writer, "");
			}
		}
		finally
		{
			// Runs in finally, so the enumerator is disposed, when it implements IDisposable, even
			// if writing a child throws.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator0, IDisposable.class)) enumerator0.dispose();
		}

		// Closes the element opened by writeStartElement.
		writer.writeEndElement();
	}

	/**
	 * No post-construction work is needed for this type.
	 */
	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Builds the four handler objects. Three only report a fixed identifier string, while
	 * appendAnyElementHandler also forwards each visited child.
	 */
	@Override
	protected void initDelegates()
	{
		this.addSymbolImageHandler = new HrefElement2.ElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleChartPropertiesContentElementData.AddSymbolImageInternal()";
			}
		};

		this.setSymbolImageHandler = new HrefElement2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleChartPropertiesContentElementData.SetSymbolImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SymbolImageElementData)";
			}
		};

		this.addAnyElementHandler = new AnyElement.AnyElementAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleChartPropertiesContentElementData.AddAnyElementInternal()";
			}
		};

		this.appendAnyElementHandler = new ChildElement.ChildVisitor()
		{
			@Override
			public void visit(ChildElement element)
			{
				// Appends to anyElements, which must already have been created by resetFields.
				addAnyElement(element);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleChartPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}
}
