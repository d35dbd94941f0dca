/*
 * Models one spreadsheet table cell element of an OpenDocument file as a mutable object that can
 * be read from an XmlReader and written back through an OoxmlRelationshipWriter. parseContent
 * reads the attributes into typed fields first. It then walks the child elements until the cell's
 * own end tag, storing cell-range-source, annotation and detective in single fields and appending
 * every other recognised child, in order, to contentElements. writeContent reverses this. It emits
 * only the attributes whose values differ from the defaults set in resetFields, then the three
 * single children, then contentElements in stored order. The knownNames index ties all three
 * stages together, so its positions must stay in step with every switch.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds the attributes and children of one table cell; all parsing, in-memory state and writing
 * for the cell live in this one object.
 */
public class OdfTableCellParser extends ElementBase {
	// CT_TableCellElementData
	public OdfTableCellParser() {
		init();
	}
	
	/**
	 * Builds a cell straight from the reader, which must stand on the cell's start tag so that
	 * parseContent can read its attributes and children.
	 */
	public OdfTableCellParser(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Sentinel meaning "no office:date-value". resetFields copies it into dateValue, and
	 * writeContent skips the attribute while dateValue still equals it.
	 */
	public static final DateTime unsetDate = DateTime.MinValue.copy();

	/**
	 * Qualified attribute names, matched against reader.getName() in the first lookup pass and
	 * written back unchanged by writeContent.
	 */
	private static final String _table_number_columns_repeated = "table:number-columns-repeated";
	private static final String _table_style_name = "table:style-name";
	private static final String _table_content_validation_name = "table:content-validation-name";
	private static final String _table_formula = "table:formula";
	private static final String _office_value_type = "office:value-type";
	private static final String _office_value = "office:value";
	private static final String _office_currency = "office:currency";
	private static final String _office_date_value = "office:date-value";
	private static final String _office_time_value = "office:time-value";
	private static final String _office_boolean_value = "office:boolean-value";
	private static final String _office_string_value = "office:string-value";
	private static final String _table_protect = "table:protect";
	private static final String _table_number_columns_spanned = "table:number-columns-spanned";
	private static final String _table_number_rows_spanned = "table:number-rows-spanned";
	private static final String _table_number_matrix_columns_spanned = "table:number-matrix-columns-spanned";
	private static final String _table_number_matrix_rows_spanned = "table:number-matrix-rows-spanned";

	/**
	 * Literal values written for office:boolean-value and table:protect.
	 */
	private static final String _true = "true";
	private static final String _false = "false";

	/**
	 * Local names of the three children that are kept in dedicated fields rather than in
	 * contentElements.
	 */
	private static final String _cell_range_source = "cell-range-source";
	private static final String _annotation = "annotation";
	private static final String _detective = "detective";

	/**
	 * Local names of the children kept in contentElements; each one maps to a fixed element class
	 * in createContentElement, parseContent and writeContent.
	 */
	private static final String _h = "h";
	private static final String _p = "p";
	private static final String _list = "list";
	private static final String _numbered_paragraph = "numbered-paragraph";
	private static final String _table = "table";
	private static final String _a = "a";
	private static final String _section = "section";
	private static final String _soft_page_break = "soft-page-break";
	private static final String _table_of_content = "table-of-content";
	private static final String _illustration_index = "illustration-index";
	private static final String _table_index = "table-index";
	private static final String _object_index = "object-index";
	private static final String _user_index = "user-index";
	private static final String _alphabetical_index = "alphabetical-index";
	private static final String _bibliography = "bibliography";
	private static final String _rect = "rect";
	private static final String _line = "line";
	private static final String _polyline = "polyline";
	private static final String _polygon = "polygon";
	private static final String _regular_polygon = "regular-polygon";
	private static final String _path = "path";
	private static final String _circle = "circle";
	private static final String _ellipse = "ellipse";
	private static final String _g = "g";
	private static final String _page_thumbnail = "page-thumbnail";
	private static final String _frame = "frame";
	private static final String _measure = "measure";
	private static final String _caption = "caption";
	private static final String _connector = "connector";
	private static final String _control = "control";
	private static final String _scene = "scene";
	private static final String _custom_shape = "custom-shape";
	private static final String _change = "change";
	private static final String _change_start = "change-start";
	private static final String _change_end = "change-end";

	/**
	 * One lookup table serves both child element local names (indices 0 to 37) and qualified
	 * attribute names (38 to 53). Every switch in this class depends on these positions, so
	 * inserting or reordering an entry shifts all of their cases. For example, "p" resolves to 4
	 * and "table:formula" resolves to 41.
	 */
	private static final NameIndex knownNames = new NameIndex(
			new String[] {
					_cell_range_source, // 0
					_annotation, // 1
					_detective, // 2
					_h, // 3
					_p, // 4
					_list, // 5
					_numbered_paragraph, // 6
					_table, // 7
					_a, // 8
					_section, // 9
					_soft_page_break, // 10
					_table_of_content, // 11
					_illustration_index, // 12
					_table_index, // 13
					_object_index, // 14
					_user_index, // 15
					_alphabetical_index, // 16
					_bibliography, // 17
					_rect, // 18
					_line, // 19
					_polyline, // 20
					_polygon, // 21
					_regular_polygon, // 22
					_path, // 23
					_circle, // 24
					_ellipse, // 25
					_g, // 26
					_page_thumbnail, // 27
					_frame, // 28
					_measure, // 29
					_caption, // 30
					_connector, // 31
					_control, // 32
					_scene, // 33
					_custom_shape, // 34
					_change, // 35
					_change_start, // 36
					_change_end, // 37
					_table_number_columns_repeated, // 38
					_table_style_name, // 39
					_table_content_validation_name, // 40
					_table_formula, // 41
					_office_value_type, // 42
					_office_value, // 43
					_office_currency, // 44
					_office_date_value, // 45
					_office_time_value, // 46
					_office_boolean_value, // 47
					_office_string_value, // 48
					_table_protect, // 49
					_table_number_columns_spanned,    // 50
					_table_number_rows_spanned,       // 51
					_table_number_matrix_columns_spanned, // 52
					_table_number_matrix_rows_spanned // 53
			});

	/**
	 * Number of columns this cell stands for; defaults to 1 and is only written when it differs.
	 * Stored as a long so the full unsigned 32-bit range fits.
	 */
	private long columnsRepeated;
	private String styleName;
	private String contentValidationName;
	private String formula;
	/**
	 * Parsed office:value-type code; 0 means the attribute was absent, and writeContent then omits
	 * it.
	 */
	private int valueType;
	/**
	 * Numeric office:value; NaN marks it as unset, which is why writeContent tests it with isNaN
	 * rather than comparing against a number.
	 */
	private double value;
	private String currency;
	/**
	 * Owns its own instance; resetFields and readAttributes overwrite it through copyTo rather
	 * than replacing the reference.
	 */
	private DateTime dateValue = new DateTime();
	public static final TimeSpan defaultDuration = TimeSpan.Zero.copy();
	private TimeSpan timeValue = new TimeSpan();
	/**
	 * Three-state flag: -1 means unset, 1 is written as "true", and any other value is written as
	 * "false".
	 */
	private byte booleanValue;
	private String stringValue;
	private boolean protect;
	private long numberColumnsSpanned;
	private long numberRowsSpanned;
	/**
	 * The matrix spans use 0xFFFFFFFF, the largest unsigned 32-bit value, as their "not present"
	 * marker, unlike the ordinary spans, which default to 1.
	 */
	private long numberMatrixColumnsSpanned;
	private long numberMatrixRowsSpanned;

	/**
	 * Factory handed out by getAddContentElementsDelegate; it routes each named child creation to
	 * createContentElement, so that child ends up in contentElements.
	 */
	private AnimationChildNode.NamedValueFactory addContentElementsDelegate;

	/**
	 * Ordered children other than the three single ones; each entry pairs the element's local name
	 * with its parsed object, and that name later selects the cast and prefix in writeContent.
	 */
	private List<AnimationChildNode> contentElements;

	/**
	 * Single optional child; a second cell-range-source in the input replaces the first, and null
	 * means nothing is written.
	 */
	private TableSourceData cellRangeSource;
	private TableSourceData.AdderDelegate addCellRangeSourceDelegate;
	private TableSourceData.SetterDelegate setCellRangeSourceDelegate;

	/**
	 * Single optional annotation; writeContent emits it under the "office" prefix when it is not
	 * null.
	 */
	private AnnotationElement annotation;
	private AnnotationElement.ElementFactory setAnnotationDelegate;
	private AnnotationElement.ElementParser addAnnotationDelegate;

	/**
	 * Single optional detective child; writeContent emits it under the "table" prefix when it is
	 * not null.
	 */
	private Detective detective;
	private Detective.SetHandler setDetectiveDelegate;
	private Detective.AddHandler addDetectiveDelegate;

	/**
	 * Restores every default that writeContent treats as "absent", and replaces contentElements
	 * with a new empty list. If a default here and its check in writeContent drift apart, unset
	 * attributes would start being written.
	 */
	@Override
	protected void resetFields() {
		columnsRepeated = 1;
		valueType = 0;
		value = Double.NaN;
		unsetDate.copyTo(dateValue);
		defaultDuration.copyTo(timeValue);
		booleanValue = -1;
		protect = false;

		numberColumnsSpanned = 1;
		numberRowsSpanned = 1;
		numberMatrixColumnsSpanned = 0xFFFFFFFFL;
		numberMatrixRowsSpanned = 0xFFFFFFFFL;

		contentElements = new List<AnimationChildNode>();
	}

	/**
	 * Creates an empty child for a known content name, appends it to contentElements and returns
	 * it to the caller to fill. For example, "p" resolves to index 4 and adds a new
	 * ParagraphElement under the name "p".
	 */
	private AnimationChildNode createContentElement(String name)
	{
		AnimationChildNode cellElement;
		// Only indices 3 to 37 are accepted here; cell-range-source, annotation, detective and any
		// attribute name fall through to the exception below.
		switch (knownNames.indexOf(name))
		{
			case 3:
				cellElement = new AnimationChildNode(_h, new HeadingElement());
				break;
			case 4:
				cellElement = new AnimationChildNode(_p, new ParagraphElement());
				break;
			case 5:
				cellElement = new AnimationChildNode(_list, new ListElement());
				break;
			case 6:
				cellElement = new AnimationChildNode(_numbered_paragraph, new NumberedParagraphElement());
				break;
			case 7:
				cellElement = new AnimationChildNode(_table, new TableElement());
				break;
			case 8:
				cellElement = new AnimationChildNode(_a, new DrawFrameElement());
				break;
			case 9:
				cellElement = new AnimationChildNode(_section, new SectionElement());
				break;
			case 10:
				cellElement = new AnimationChildNode(_soft_page_break, new EmptyElement3());
				break;
			case 11:
				cellElement = new AnimationChildNode(_table_of_content, new TableOfContent());
				break;
			case 12:
				cellElement = new AnimationChildNode(_illustration_index, new TableOfContentsSource());
				break;
			case 13:
				cellElement = new AnimationChildNode(_table_index, new TableIndexSource());
				break;
			case 14:
				cellElement = new AnimationChildNode(_object_index, new IndexElement());
				break;
			case 15:
				cellElement = new AnimationChildNode(_user_index, new UserIndex());
				break;
			case 16:
				cellElement = new AnimationChildNode(_alphabetical_index, new AlphabeticalIndexSourceElement());
				break;
			case 17:
				cellElement = new AnimationChildNode(_bibliography, new Bibliography());
				break;
			case 18:
				cellElement = new AnimationChildNode(_rect, new RectElementData());
				break;
			case 19:
				cellElement = new AnimationChildNode(_line, new LineElement());
				break;
			case 20:
				cellElement = new AnimationChildNode(_polyline, new PolylineElement2());
				break;
			case 21:
				cellElement = new AnimationChildNode(_polygon, new PolygonElement());
				break;
			case 22:
				cellElement = new AnimationChildNode(_regular_polygon, new RegularPolygonElement());
				break;
			case 23:
				cellElement = new AnimationChildNode(_path, new DrawPathElement());
				break;
			case 24:
				cellElement = new AnimationChildNode(_circle, new CircleElement());
				break;
			case 25:
				cellElement = new AnimationChildNode(_ellipse, new OdfEllipseElementData());
				break;
			case 26:
				cellElement = new AnimationChildNode(_g, new GroupElement());
				break;
			case 27:
				cellElement = new AnimationChildNode(_page_thumbnail, new DrawShapeAttributes());
				break;
			case 28:
				cellElement = new AnimationChildNode(_frame, new OdfFrameElement2());
				break;
			case 29:
				cellElement = new AnimationChildNode(_measure, new MeasureElementData());
				break;
			case 30:
				cellElement = new AnimationChildNode(_caption, new CaptionElement());
				break;
			case 31:
				cellElement = new AnimationChildNode(_connector, new OdfConnectorElement());
				break;
			case 32:
				cellElement = new AnimationChildNode(_control, new DrawControlElement());
				break;
			case 33:
				cellElement = new AnimationChildNode(_scene, new SceneElement());
				break;
			case 34:
				cellElement = new AnimationChildNode(_custom_shape, new CustomShapeElementData());
				break;
			case 35:
				cellElement = new AnimationChildNode(_change, new ChangeIdElement());
				break;
			case 36:
				cellElement = new AnimationChildNode(_change_start, new ChangeIdElement());
				break;
			case 37:
				cellElement = new AnimationChildNode(_change_end, new ChangeIdElement());
				break;
			// Any name not in the content range, such as "annotation", which resolves to 1, stops
			// creation with an exception naming the element.
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		// The entry is added before it is returned, so the caller fills an object that
		// contentElements already holds.
		contentElements.addItem(cellElement);
		return cellElement;
	}

	/**
	 * Reads every attribute of the current element into the typed fields and leaves the reader
	 * back on the element node. A known name is matched first by its qualified name and then by
	 * the name that resolveName produces, and anything matched by neither is ignored. Numeric,
	 * date, time and boolean values are converted as they are read, so a malformed value fails
	 * while parsing.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			String attrPrefix = reader.getPrefix();
			// Namespace declarations carry no cell data, so they never reach the name lookups.
			if ("xmlns".equals(attrPrefix)) {
				// skip namespace declarations
				continue;
			}

			// Stays true only when the first switch handled the attribute; the default branch
			// clears it so the resolved-name pass below runs.
			boolean found = true;

			// try known map first
			int nameIndex = knownNames.indexOf(reader.getName());
			// First pass uses the name as written, such as "table:style-name", which matches
			// knownNames directly when the document uses the usual prefixes.
			switch (nameIndex) {
				case 38: // _table_number_columns_repeated,
					// The mask keeps only the low 32 bits as a non-negative long, so an unsigned
					// value above the signed int range, such as 4294967295, stays positive instead
					// of turning negative.
					columnsRepeated = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 39: // _table_style_name,
					styleName = reader.getValue();
					break;
				case 40: // _table_content_validation_name,
					contentValidationName = reader.getValue();
					break;
				case 41: // _table_formula,
					formula = reader.getValue();
					break;
				case 42: // _office_value_type,
					// Stores the numeric code for the value type; writeContent turns it back into
					// text with ValueTypesNoVoid.formatType.
					valueType = ValueTypesNoVoid.parseType(reader.getValue());
					break;
				case 43: // _office_value,
					value = parseDouble(reader.getValue());
					break;
				case 44: // _office_currency,
					currency = reader.getValue();
					break;
				case 45: // _office_date_value,
					// The date is parsed with the invariant culture and the style value 16, so the
					// result does not depend on the machine's locale settings.
					DateTime.parseWithStyle(
							reader.getValue(),
							CultureHelper.getInvariantCulture(),
							16).copyTo(dateValue);
					break;
				case 46: // _office_time_value,
					parseTimeSpan(
							reader.getValue()).copyTo(timeValue);
					break;
				case 47: // _office_boolean_value,
					// parseBoolean returns a byte, which keeps the -1 "unset" state distinct from
					// a parsed value.
					booleanValue = parseBoolean(reader.getValue());
					break;
				case 48: // _office_string_value,
					stringValue = reader.getValue();
					break;
				case 49: // _table_protect,
					protect = NameValidator.parseBoolean(reader.getValue());
					break;
				case 50: // _table_number_columns_spanned,
					numberColumnsSpanned = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 51: // _table_number_rows_spanned,
					numberRowsSpanned = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 52: // _table_number_matrix_columns_spanned,
					numberMatrixColumnsSpanned = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 53: // _table_number_matrix_rows_spanned,
					numberMatrixRowsSpanned = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					found = false;
					break;
			}

			// Attributes already handled skip the second lookup, so no attribute is stored twice.
			if (found)
				continue;

			// Second pass: the attribute name is resolved through resolveName and looked up again,
			// which lets a match succeed when the name as written did not match the table.
			String attrResolvedName = resolveName(reader);

			// backup known map
			nameIndex = knownNames.indexOf(attrResolvedName);
			// Same assignments as the first pass; having no default case means an attribute
			// unknown to both passes is silently dropped.
			switch (nameIndex) {
				case 38: // _table_number_columns_repeated,
					columnsRepeated = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 39: // _table_style_name,
					styleName = reader.getValue();
					break;
				case 40: // _table_content_validation_name,
					contentValidationName = reader.getValue();
					break;
				case 41: // _table_formula,
					formula = reader.getValue();
					break;
				case 42: // _office_value_type,
					valueType = ValueTypesNoVoid.parseType(reader.getValue());
					break;
				case 43: // _office_value,
					value = parseDouble(reader.getValue());
					break;
				case 44: // _office_currency,
					currency = reader.getValue();
					break;
				case 45: // _office_date_value,
					DateTime.parseWithStyle(
							reader.getValue(),
							CultureHelper.getInvariantCulture(),
							16).copyTo(dateValue);
					break;
				case 46: // _office_time_value,
					parseTimeSpan(
							reader.getValue()).copyTo(timeValue);
					break;
				case 47: // _office_boolean_value,
					booleanValue = parseBoolean(reader.getValue());
					break;
				case 48: // _office_string_value,
					stringValue = reader.getValue();
					break;
				case 49: // _table_protect,
					protect = NameValidator.parseBoolean(reader.getValue());
					break;
				case 50: // _table_number_columns_spanned,
					numberColumnsSpanned = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 51: // _table_number_rows_spanned,
					numberRowsSpanned = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 52: // _table_number_matrix_columns_spanned,
					numberMatrixColumnsSpanned = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 53: // _table_number_matrix_rows_spanned,
					numberMatrixRowsSpanned = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
			}
		}

		// Moving back to the element is required; parseContent next calls isEmptyElement and
		// read(), which would otherwise act on the last attribute instead of on the cell element.
		reader.moveToElement();
	}

	/**
	 * Reads the whole cell element, attributes and then children, leaving the reader on the cell's
	 * closing tag, or on the start tag when the element is empty.
	 */
	@Override
	protected void parseContent(XmlReader reader) {
		// The name is captured before readAttributes moves through the attributes; the loop below
		// ends at the end tag carrying this same local name.
		String parentElementName = reader.getLocalName();

		readAttributes(reader);

		// A self-closing cell has no children and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement())
			return;

		// set after an unknown element was skipped: the reader already stands on the next node
		boolean readNext = false;

		// node types: 1 = element, 15 = end element
		while ((readNext && !reader.isEof() || reader.read()) &&
				(reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), parentElementName))) {
			// Only element nodes are dispatched; text, whitespace, comments and other node kinds
			// are passed over.
			switch (reader.getNodeType()) {
				case 1: // element
					readNext = false;

					// Children are matched by local name alone, so the namespace prefix of a child
					// does not affect which class parses it.
					switch (knownNames.indexOf(reader.getLocalName())) {
						// The three single-valued children are parsed straight from the reader; a
						// repeated one overwrites the earlier value.
						case 0: // _cell_range_source,
							cellRangeSource = new TableSourceData(reader);
							break;
						case 1: // _annotation,
							annotation = new AnnotationElement(reader);
							break;
						case 2: // _detective,
							detective = new Detective(reader);
							break;

						// Each content child is parsed by its own class's reader constructor and
						// appended with its name, which keeps document order for writeContent.
						case 3: // _h,
							contentElements.addItem(new AnimationChildNode(_h, new HeadingElement(reader)));
							break;
						case 4: // _p,
							contentElements.addItem(new AnimationChildNode(_p, new ParagraphElement(reader)));
							break;
						case 5: // _list,
							contentElements.addItem(new AnimationChildNode(_list, new ListElement(reader)));
							break;
						case 6: // _numbered_paragraph,
							contentElements.addItem(new AnimationChildNode(_numbered_paragraph, new NumberedParagraphElement(reader)));
							break;
						case 7: // _table,
							contentElements.addItem(new AnimationChildNode(_table, new TableElement(reader)));
							break;
						case 8: // _a,
							contentElements.addItem(new AnimationChildNode(_a, new DrawFrameElement(reader)));
							break;
						case 9: // _section,
							contentElements.addItem(new AnimationChildNode(_section, new SectionElement(reader)));
							break;
						case 10: // _soft_page_break,
							contentElements.addItem(new AnimationChildNode(_soft_page_break, new EmptyElement3(reader)));
							break;
						case 11: // _table_of_content,
							contentElements.addItem(new AnimationChildNode(_table_of_content, new TableOfContent(reader)));
							break;
						case 12: // _illustration_index,
							contentElements.addItem(new AnimationChildNode(_illustration_index, new TableOfContentsSource(reader)));
							break;
						case 13: // _table_index,
							contentElements.addItem(new AnimationChildNode(_table_index, new TableIndexSource(reader)));
							break;
						case 14: // _object_index,
							contentElements.addItem(new AnimationChildNode(_object_index, new IndexElement(reader)));
							break;
						case 15: // _user_index,
							contentElements.addItem(new AnimationChildNode(_user_index, new UserIndex(reader)));
							break;
						case 16: // _alphabetical_index,
							contentElements.addItem(new AnimationChildNode(_alphabetical_index, new AlphabeticalIndexSourceElement(reader)));
							break;
						case 17: // _bibliography,
							contentElements.addItem(new AnimationChildNode(_bibliography, new Bibliography(reader)));
							break;
						case 18: // _rect,
							contentElements.addItem(new AnimationChildNode(_rect, new RectElementData(reader)));
							break;
						case 19: // _line,
							contentElements.addItem(new AnimationChildNode(_line, new LineElement(reader)));
							break;
						case 20: // _polyline,
							contentElements.addItem(new AnimationChildNode(_polyline, new PolylineElement2(reader)));
							break;
						case 21: // _polygon,
							contentElements.addItem(new AnimationChildNode(_polygon, new PolygonElement(reader)));
							break;
						case 22: // _regular_polygon,
							contentElements.addItem(new AnimationChildNode(_regular_polygon, new RegularPolygonElement(reader)));
							break;
						case 23: // _path,
							contentElements.addItem(new AnimationChildNode(_path, new DrawPathElement(reader)));
							break;
						case 24: // _circle,
							contentElements.addItem(new AnimationChildNode(_circle, new CircleElement(reader)));
							break;
						case 25: // _ellipse,
							contentElements.addItem(new AnimationChildNode(_ellipse, new OdfEllipseElementData(reader)));
							break;
						case 26: // _g,
							contentElements.addItem(new AnimationChildNode(_g, new GroupElement(reader)));
							break;
						case 27: // _page_thumbnail,
							contentElements.addItem(new AnimationChildNode(_page_thumbnail, new DrawShapeAttributes(reader)));
							break;
						case 28: // _frame,
							contentElements.addItem(new AnimationChildNode(_frame, new OdfFrameElement2(reader)));
							break;
						case 29: // _measure,
							contentElements.addItem(new AnimationChildNode(_measure, new MeasureElementData(reader)));
							break;
						case 30: // _caption,
							contentElements.addItem(new AnimationChildNode(_caption, new CaptionElement(reader)));
							break;
						case 31: // _connector,
							contentElements.addItem(new AnimationChildNode(_connector, new OdfConnectorElement(reader)));
							break;
						case 32: // _control,
							contentElements.addItem(new AnimationChildNode(_control, new DrawControlElement(reader)));
							break;
						case 33: // _scene,
							contentElements.addItem(new AnimationChildNode(_scene, new SceneElement(reader)));
							break;
						case 34: // _custom_shape,
							contentElements.addItem(new AnimationChildNode(_custom_shape, new CustomShapeElementData(reader)));
							break;
						case 35: // _change,
							contentElements.addItem(new AnimationChildNode(_change, new ChangeIdElement(reader)));
							break;
						case 36: // _change_start,
							contentElements.addItem(new AnimationChildNode(_change_start, new ChangeIdElement(reader)));
							break;
						case 37: // _change_end,
							contentElements.addItem(new AnimationChildNode(_change_end, new ChangeIdElement(reader)));
							break;

						// skip() already advances past the unknown element's whole subtree, so
						// readNext stops the loop condition from calling read() and losing the
						// node after it.
						default:
							reader.skip();
							readNext = true;
					}
					break;

				// Clearing readNext here means the next loop pass reads a new node.
				default:
					readNext = false;
			}
		}
	}

	/**
	 * Setting null removes table:style-name from the output, since writeContent writes it only
	 * when non-null.
	 */
	public final void setStyleName(String value) {
		styleName = value;
	}

	/**
	 * Writes the cell using nsPrefix as the prefix and currentNS as the element's local name, as
	 * the child calls passing names such as "cell-range-source" show. Attributes come first, then
	 * the three single children, then the content elements. This order is fixed regardless of
	 * where annotation or detective appeared among the paragraphs in the input.
	 */
	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String currentNS) {
		// Everything written before writeEndElement below becomes an attribute or a child of this
		// start tag.
		writer.writeStartElement(nsPrefix, currentNS, null);

		// Each test compares against the resetFields default, so only values that were read or set
		// are written. For example, columnsRepeated 3 is written as "3", while 1 produces no
		// attribute.
		if (columnsRepeated != 1)
			writer.writeUriAttribute(_table_number_columns_repeated, NameValidator.formatUInt32(columnsRepeated));
		if (styleName != null)
			writer.writeUriAttribute(_table_style_name, styleName);
		if (contentValidationName != null)
			writer.writeUriAttribute(_table_content_validation_name, contentValidationName);
		if (formula != null)
			writer.writeUriAttribute(_table_formula, formula);
		// A value type of 0 means none was read, so the attribute is left out.
		if (valueType != 0)
			writer.writeUriAttribute(_office_value_type, ValueTypesNoVoid.formatType(valueType));
		// NaN cannot be found with !=, so isNaN is the only way to detect the unset value.
		if (!DoubleUtil.isNaN(value))
			writer.writeUriAttribute(_office_value, NameValidator.formatDouble(value));
		if (currency != null)
			writer.writeUriAttribute(_office_currency, currency);
		// The date is written with seven fractional second digits and the K zone specifier
		// whenever it differs from DateTime.MinValue.
		if (DateTime.notEqual(dateValue, unsetDate)) {
			writer.writeUriAttribute(_office_date_value, NameValidator.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}
		if (TimeSpan.notEqual(timeValue, defaultDuration))
			writer.writeUriAttribute(_office_time_value, formatDuration(timeValue.copy()));
		// Maps the three-state byte back to text; the -1 state writes nothing.
		if (booleanValue != -1)
			writer.writeUriAttribute(_office_boolean_value, booleanValue == 1 ? _true : _false);
		if (stringValue != null)
			writer.writeUriAttribute(_office_string_value, stringValue);
		if (protect)
			writer.writeUriAttribute(_table_protect, protect ? _true : _false);
		if (numberColumnsSpanned != 1)
			writer.writeUriAttribute(_table_number_columns_spanned, NameValidator.formatUInt32(numberColumnsSpanned));
		if (numberRowsSpanned != 1)
			writer.writeUriAttribute(_table_number_rows_spanned, NameValidator.formatUInt32(numberRowsSpanned));
		// Compared against the 0xFFFFFFFF marker from resetFields rather than against 1, because
		// that is the matrix spans' unset value.
		if (numberMatrixColumnsSpanned != 0xFFFFFFFFL)
			writer.writeUriAttribute(_table_number_matrix_columns_spanned, NameValidator.formatUInt32(numberMatrixColumnsSpanned));
		if (numberMatrixRowsSpanned != 0xFFFFFFFFL)
			writer.writeUriAttribute(_table_number_matrix_rows_spanned, NameValidator.formatUInt32(numberMatrixRowsSpanned));

		// Each single child carries its own namespace prefix and is written under its known local
		// name.
		if (cellRangeSource != null)
			cellRangeSource.writeContent("table", writer, _cell_range_source);
		if (annotation != null)
			annotation.writeContent("office", writer, _annotation);
		if (detective != null)
			detective.writeContent("table", writer, _detective);

		// Each stored name selects both the cast and the namespace prefix: "text" for text
		// structures and change marks, "table" for nested tables, "draw" for shapes and links, and
		// "dr3d" for scene.
		List.Enumerator<AnimationChildNode> enumerator = contentElements.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode element = enumerator.next();
				// The cast in each case must match the class that parseContent or
				// createContentElement created for that name, or a ClassCastException is thrown.
				// Names outside 3 to 37 match no case and are not written.
				switch (knownNames.indexOf(element.getName())) {
					case 3: // _h,
						((HeadingElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 4: // _p,
						((ParagraphElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 5: // _list,
						((ListElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 6: // _numbered_paragraph,
						((NumberedParagraphElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 7: // _table,
						((TableElement) element.getValue()).writeContent("table", writer, element.getName());
						break;
					case 8: // _a,
						((DrawFrameElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 9: // _section,
						((SectionElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 10: // _soft_page_break,
						((EmptyElement3) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 11: // _table_of_content,
						((TableOfContent) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 12: // _illustration_index,
						((TableOfContentsSource) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 13: // _table_index,
						((TableIndexSource) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 14: // _object_index,
						((IndexElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 15: // _user_index,
						((UserIndex) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 16: // _alphabetical_index,
						((AlphabeticalIndexSourceElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 17: // _bibliography,
						((Bibliography) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 18: // _rect,
						((RectElementData) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 19: // _line,
						((LineElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 20: // _polyline,
						((PolylineElement2) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 21: // _polygon,
						((PolygonElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 22: // _regular_polygon,
						((RegularPolygonElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 23: // _path,
						((DrawPathElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 24: // _circle,
						((CircleElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 25: // _ellipse,
						((OdfEllipseElementData) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 26: // _g,
						((GroupElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 27: // _page_thumbnail,
						((DrawShapeAttributes) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 28: // _frame,
						((OdfFrameElement2) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 29: // _measure,
						((MeasureElementData) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 30: // _caption,
						((CaptionElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 31: // _connector,
						((OdfConnectorElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 32: // _control,
						((DrawControlElement) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 33: // _scene,
						((SceneElement) element.getValue()).writeContent("dr3d", writer, element.getName());
						break;
					case 34: // _custom_shape,
						((CustomShapeElementData) element.getValue()).writeContent("draw", writer, element.getName());
						break;
					case 35: // _change,
						((ChangeIdElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 36: // _change_start,
						((ChangeIdElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
					case 37: // _change_end,
						((ChangeIdElement) element.getValue()).writeContent("text", writer, element.getName());
						break;
				}
			}
		} finally {
			// The enumerator is disposed in finally only when it implements IDisposable, so a
			// failing child write does not skip the disposal.
			if (TypeUtil.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		// Closes the cell element opened at the start of this method, after all of its attributes
		// and children.
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Creates the delegate objects, each identified by the string its getDelegateId returns. Only
	 * the content-elements delegate implements creation as well. Each of the other six overrides
	 * getDelegateId alone.
	 */
	@Override
	protected void initDelegates() {
		addCellRangeSourceDelegate = new TableSourceData.AdderDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddCellRangeSourceInternal()";
			}
		};
		setCellRangeSourceDelegate =  new TableSourceData.SetterDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetCellRangeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellRangeSourceElementData)";
			}
		};
		addAnnotationDelegate = new AnnotationElement.ElementParser()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddAnnotationInternal()";
			}
		};
		setAnnotationDelegate = new AnnotationElement.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData)";
			}
		};
		addDetectiveDelegate = new Detective.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddDetectiveInternal()";
			}
		};
		setDetectiveDelegate = new Detective.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetDetectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData)";
			}
		};
		// This factory's create method calls createContentElement, so each element it makes is
		// already added to this cell's contentElements.
		addContentElementsDelegate = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createContentElement(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddContentElementsInternal(System.String)";
			}
		};
	}

	/**
	 * Returns null until initDelegates has assigned the factory.
	 */
	public final AnimationChildNode.NamedValueFactory getAddContentElementsDelegate() {
		return addContentElementsDelegate;
	}

	/**
	 * Returns null when the cell has no table:style-name.
	 */
	public final String getStyleName() {
		return styleName;
	}

	/**
	 * Returns the content elements as an array, in the order parseContent or createContentElement
	 * added them; the three single children are not included.
	 */
	public final AnimationChildNode[] getContentElements() {
		return contentElements.toArray(new AnimationChildNode[0]);
	}

}
