/*
 * Parses and writes one run-properties element whose children are formatting flags and values such
 * as bold, italic, colour, size, underline and language. The child names sit in a fixed table, and
 * each name has its own list that keeps every child of that name in the order it was read.
 * parseContent dispatches each child by its local name to a typed element constructor and appends
 * the result to the matching list. Unknown children are skipped. writeContent emits the lists in
 * table order, each child with the prefix "w". initDelegates fills one add and one append delegate
 * per child name, each carrying a fixed identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds one list per known child name rather than a single field, so repeated children survive a
 * read and write cycle. resetFields must have run before parseContent or writeContent touches the
 * lists, because every list field starts out null.
 */
public class RunPropertiesOriginalElementData extends ElementBase
{
	/**
	 * Position in this table is the number parseContent switches on, so index 0 is "rStyle" and
	 * index 38 is "oMath". The same 39 names appear in the same order in writeContent. Inserting a
	 * name anywhere but the end shifts every later case number in the switch.
	 */
	private static final NameIndex rPrElementNames = new NameIndex(
		"rStyle", "rFonts", "b", "bCs", "i", "iCs", "caps", "smallCaps", "strike", "dstrike", "outline",
		"shadow", "emboss", "imprint", "noProof", "snapToGrid", "vanish", "webHidden", "color", "spacing", "w",
		"kern", "position", "sz", "szCs", "highlight", "u", "effect", "bdr", "shd", "fitText", "vertAlign",
		"rtl", "cs", "em", "lang", "eastAsianLayout", "specVanish", "oMath");

	/**
	 * Each of these 39 lists holds every child of one name in document order, created empty by
	 * resetFields and appended to only in parseContent. A document with two rStyle children leaves
	 * two entries here.
	 */
	private List<ValElement2> rStyleElements;
	private List<RunFonts> rFontsElements;
	/**
	 * Twenty of the names share EnumValueElement: b, bCs, i, iCs, caps, smallCaps, strike,
	 * dstrike, outline, shadow, emboss, imprint, noProof, snapToGrid, vanish, webHidden, rtl, cs,
	 * specVanish and oMath. Only the list an element lands in records which name it came from.
	 */
	private List<EnumValueElement> bElements;
	private List<EnumValueElement> bCsElements;
	private List<EnumValueElement> iElements;
	private List<EnumValueElement> iCsElements;
	private List<EnumValueElement> capsElements;
	private List<EnumValueElement> smallCapsElements;
	private List<EnumValueElement> strikeElements;
	private List<EnumValueElement> dstrikeElements;
	private List<EnumValueElement> outlineElements;
	private List<EnumValueElement> shadowElements;
	private List<EnumValueElement> embossElements;
	private List<EnumValueElement> imprintElements;
	private List<EnumValueElement> noProofElements;
	private List<EnumValueElement> snapToGridElements;
	private List<EnumValueElement> vanishElements;
	private List<EnumValueElement> webHiddenElements;
	private List<ThemeColorElement> colorElements;
	private List<WordValueElementAlt> spacingElements;
	/**
	 * Holds the children whose local name is "w", which writeContent writes back as "w:w" because
	 * the prefix is also "w".
	 */
	private List<TextScaleElementData> wElements;
	private List<LongValueElement> kernElements;
	private List<WordValueElement> positionElements;
	/**
	 * kern, sz and szCs all use LongValueElement. As with the flag lists, the element name is
	 * carried only by which of the three lists the object sits in.
	 */
	private List<LongValueElement> szElements;
	private List<LongValueElement> szCsElements;
	private List<ValueElement3> highlightElements;
	private List<UnderlineElementData> uElements;
	private List<TextEffectElementData> effectElements;
	private List<BorderElement2> bdrElements;
	/**
	 * shd children are parsed as ColorElement, and their delegate pair below uses ColorAdder and
	 * ColorSetter instead of the add and append names the other types use.
	 */
	private List<ColorElement> shdElements;
	private List<LongIdValueElement> fitTextElements;
	private List<VerticalAlignRunElementData> vertAlignElements;
	private List<EnumValueElement> rtlElements;
	private List<EnumValueElement> csElements;
	private List<ValueElement2> emElements;
	private List<LanguageElement> langElements;
	private List<EastAsianLayoutElement> eastAsianLayoutElements;
	private List<EnumValueElement> specVanishElements;
	private List<EnumValueElement> oMathElements;

	/**
	 * Delegates come in pairs, one add and one append for each of the 39 child names, typed by
	 * that child's element class. All of them are assigned in initDelegates, where each anonymous
	 * instance only supplies a fixed identifier string.
	 */
	private ValElement2.AddDelegate addRStyleDelegate;
	private ValElement2.AppendDelegate appendRStyleDelegate;
	private RunFonts.AddDelegate addRFontsDelegate;
	private RunFonts.AppendDelegate appendRFontsDelegate;
	private EnumValueElement.AddHandler addBDelegate;
	private EnumValueElement.SetHandler appendBDelegate;
	private EnumValueElement.AddHandler addBCsDelegate;
	private EnumValueElement.SetHandler appendBCsDelegate;
	private EnumValueElement.AddHandler addIDelegate;
	private EnumValueElement.SetHandler appendIDelegate;
	private EnumValueElement.AddHandler addICsDelegate;
	private EnumValueElement.SetHandler appendICsDelegate;
	private EnumValueElement.AddHandler addCapsDelegate;
	private EnumValueElement.SetHandler appendCapsDelegate;
	private EnumValueElement.AddHandler addSmallCapsDelegate;
	private EnumValueElement.SetHandler appendSmallCapsDelegate;
	private EnumValueElement.AddHandler addStrikeDelegate;
	private EnumValueElement.SetHandler appendStrikeDelegate;
	private EnumValueElement.AddHandler addDstrikeDelegate;
	private EnumValueElement.SetHandler appendDstrikeDelegate;
	private EnumValueElement.AddHandler addOutlineDelegate;
	private EnumValueElement.SetHandler appendOutlineDelegate;
	private EnumValueElement.AddHandler addShadowDelegate;
	private EnumValueElement.SetHandler appendShadowDelegate;
	private EnumValueElement.AddHandler addEmbossDelegate;
	private EnumValueElement.SetHandler appendEmbossDelegate;
	private EnumValueElement.AddHandler addImprintDelegate;
	private EnumValueElement.SetHandler appendImprintDelegate;
	private EnumValueElement.AddHandler addNoProofDelegate;
	private EnumValueElement.SetHandler appendNoProofDelegate;
	private EnumValueElement.AddHandler addSnapToGridDelegate;
	private EnumValueElement.SetHandler appendSnapToGridDelegate;
	private EnumValueElement.AddHandler addVanishDelegate;
	private EnumValueElement.SetHandler appendVanishDelegate;
	private EnumValueElement.AddHandler addWebHiddenDelegate;
	private EnumValueElement.SetHandler appendWebHiddenDelegate;
	private ThemeColorElement.AddDelegate addColorDelegate;
	private ThemeColorElement.AppendDelegate appendColorDelegate;
	private WordValueElementAlt.AddDelegate addSpacingDelegate;
	private WordValueElementAlt.AppendDelegate appendSpacingDelegate;
	private TextScaleElementData.AddDelegate addWDelegate;
	private TextScaleElementData.AppendDelegate appendWDelegate;
	private LongValueElement.AddDelegate addKernDelegate;
	private LongValueElement.AppendDelegate appendKernDelegate;
	private WordValueElement.AddDelegate addPositionDelegate;
	private WordValueElement.AppendDelegate appendPositionDelegate;
	private LongValueElement.AddDelegate addSzDelegate;
	private LongValueElement.AppendDelegate appendSzDelegate;
	private LongValueElement.AddDelegate addSzCsDelegate;
	private LongValueElement.AppendDelegate appendSzCsDelegate;
	private ValueElement3.AddDelegate addHighlightDelegate;
	private ValueElement3.AppendDelegate appendHighlightDelegate;
	private UnderlineElementData.AddDelegate addUDelegate;
	private UnderlineElementData.AppendDelegate appendUDelegate;
	private TextEffectElementData.AddDelegate addEffectDelegate;
	private TextEffectElementData.AppendDelegate appendEffectDelegate;
	private BorderElement2.AddDelegate addBdrDelegate;
	private BorderElement2.AppendDelegate appendBdrDelegate;
	/**
	 * The two shd delegates use the ColorAdder and ColorSetter nested types of ColorElement,
	 * matching the shd list's element type.
	 */
	private ColorElement.ColorAdder addShdDelegate;
	private ColorElement.ColorSetter appendShdDelegate;
	private LongIdValueElement.AddDelegate addFitTextDelegate;
	private LongIdValueElement.AppendDelegate appendFitTextDelegate;
	private VerticalAlignRunElementData.AddDelegate addVertAlignDelegate;
	private VerticalAlignRunElementData.AppendDelegate appendVertAlignDelegate;
	private EnumValueElement.AddHandler addRtlDelegate;
	private EnumValueElement.SetHandler appendRtlDelegate;
	private EnumValueElement.AddHandler addCsDelegate;
	private EnumValueElement.SetHandler appendCsDelegate;
	private ValueElement2.AddDelegate addEmDelegate;
	private ValueElement2.AppendDelegate appendEmDelegate;
	private LanguageElement.AddHandler addLangDelegate;
	private LanguageElement.SetHandler appendLangDelegate;
	private EastAsianLayoutElement.AddElement addEastAsianLayoutDelegate;
	private EastAsianLayoutElement.SetElement appendEastAsianLayoutDelegate;
	private EnumValueElement.AddHandler addSpecVanishDelegate;
	private EnumValueElement.SetHandler appendSpecVanishDelegate;
	private EnumValueElement.AddHandler addOMathDelegate;
	private EnumValueElement.SetHandler appendOMathDelegate;

	/**
	 * Builds an instance with no source XML. The lists exist only if the inherited init ends up
	 * calling resetFields, which the list access in writeContent depends on.
	 */
	public RunPropertiesOriginalElementData()
	{
		init();
	}

	/**
	 * Builds an instance from the element the reader stands on. The reader is handed to the
	 * inherited parseElement, and parseContent below is this class's override for reading the
	 * children.
	 */
	public RunPropertiesOriginalElementData(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Replaces all 39 lists with new empty ones, so anything read earlier is dropped. parseContent
	 * appends to these lists and writeContent iterates them. A list left null here would fail on
	 * the first matching child or on writing.
	 */
	@Override
	protected void resetFields()
	{
		// One assignment per list, in the same order as the name table. A new child name needs a
		// line here, or its list stays null.
		rStyleElements = new List<ValElement2>();
		rFontsElements = new List<RunFonts>();
		bElements = new List<EnumValueElement>();
		bCsElements = new List<EnumValueElement>();
		iElements = new List<EnumValueElement>();
		iCsElements = new List<EnumValueElement>();
		capsElements = new List<EnumValueElement>();
		smallCapsElements = new List<EnumValueElement>();
		strikeElements = new List<EnumValueElement>();
		dstrikeElements = new List<EnumValueElement>();
		outlineElements = new List<EnumValueElement>();
		shadowElements = new List<EnumValueElement>();
		embossElements = new List<EnumValueElement>();
		imprintElements = new List<EnumValueElement>();
		noProofElements = new List<EnumValueElement>();
		snapToGridElements = new List<EnumValueElement>();
		vanishElements = new List<EnumValueElement>();
		webHiddenElements = new List<EnumValueElement>();
		colorElements = new List<ThemeColorElement>();
		spacingElements = new List<WordValueElementAlt>();
		wElements = new List<TextScaleElementData>();
		kernElements = new List<LongValueElement>();
		positionElements = new List<WordValueElement>();
		szElements = new List<LongValueElement>();
		szCsElements = new List<LongValueElement>();
		highlightElements = new List<ValueElement3>();
		uElements = new List<UnderlineElementData>();
		effectElements = new List<TextEffectElementData>();
		bdrElements = new List<BorderElement2>();
		shdElements = new List<ColorElement>();
		fitTextElements = new List<LongIdValueElement>();
		vertAlignElements = new List<VerticalAlignRunElementData>();
		rtlElements = new List<EnumValueElement>();
		csElements = new List<EnumValueElement>();
		emElements = new List<ValueElement2>();
		langElements = new List<LanguageElement>();
		eastAsianLayoutElements = new List<EastAsianLayoutElement>();
		specVanishElements = new List<EnumValueElement>();
		oMathElements = new List<EnumValueElement>();
	}

	/**
	 * No work runs after construction.
	 */
	@Override
	protected void onConstructed()
	{
		// Nothing to do here
	}

	/**
	 * The body is empty, so attributes on the opening tag are not stored, and writeContent writes
	 * the start element with none.
	 */
	private void readHeaderAttributes(XmlReader reader)
	{

	}

	/**
	 * Reads direct children up to the matching end tag. For example, given w:rPr containing w:b,
	 * an unknown w:foo with text, then w:sz, the reader lands on w:b (index 2, bElements). w:foo
	 * misses the table and is skipped, which leaves the reader on w:sz (index 23, szElements). The
	 * next read reaches the w:rPr end tag, whose name matches and ends the loop.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		// The qualified name is kept so the loop can recognise its own closing tag. The test
		// compares getName, the qualified name with its prefix, while dispatch below uses
		// getLocalName.
		String startElementName = reader.getName();
		// Runs before the empty-element check, so attributes would be seen even on a self-closing
		// tag.
		readHeaderAttributes(reader);

		// A self-closing tag has no children and no end tag. Reading on would walk into the
		// parent's content, so every list stays as resetFields left it.
		if (reader.isEmptyElement())
			return;

		// Each pass of this outer loop starts with skipped false, so the inner condition calls
		// reader.read() to move forward. The inner loop repeats without a read only after a skip.
		outer:
		while (true)
		{
			// After a skip the reader already stands on the next node, so it is not read again
			boolean skipped = false;
			// The left operand moves the reader. After a skip that is not at end of input it
			// reuses the current node; otherwise it calls read, and false there (no more input)
			// ends parsing. The right operand stops at an end element whose qualified name equals
			// the start name. Nested content never reaches this test, because known children are
			// consumed by their constructors and unknown ones by skip.
			while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.areEqual(reader.getName(), startElementName)))
			{
				// Text, whitespace, comments and end elements of other names are passed over.
				// Jumping to the outer loop resets skipped, so the next node is read.
				if (reader.getNodeType() != XmlNodeKind.Element)
					continue outer;

				// Both variables are left unassigned here. Every numbered case assigns both and
				// the default case leaves the iteration, which keeps them definitely assigned at
				// the addItem call. A new case must assign both.
				ElementBase childElement;
				// Raw type, so the compiler does not check that the constructed element type
				// matches the list's element type. Only the pairing written in each case keeps
				// them consistent.
				List targetList;
				// Matching uses the local name only, so a child with any prefix, for example x:b,
				// lands in bElements and is written back as w:b.
				switch (rPrElementNames.indexOf(reader.getLocalName()))
				{
					// Each constructor is given the reader while it stands on the child's start
					// tag. The read that follows the next pass assumes the constructor leaves the
					// reader on the child's last node; otherwise a node would be consumed unseen.
					case 0:
						childElement = new ValElement2(reader);
						targetList = rStyleElements;
						break;
					case 1:
						childElement = new RunFonts(reader);
						targetList = rFontsElements;
						break;
					// Cases 2 to 17 and 32, 33, 37 and 38 all build an EnumValueElement, so a new
					// flag name needs its own case only to choose the target list.
					case 2:
						childElement = new EnumValueElement(reader);
						targetList = bElements;
						break;
					case 3:
						childElement = new EnumValueElement(reader);
						targetList = bCsElements;
						break;
					case 4:
						childElement = new EnumValueElement(reader);
						targetList = iElements;
						break;
					case 5:
						childElement = new EnumValueElement(reader);
						targetList = iCsElements;
						break;
					case 6:
						childElement = new EnumValueElement(reader);
						targetList = capsElements;
						break;
					case 7:
						childElement = new EnumValueElement(reader);
						targetList = smallCapsElements;
						break;
					case 8:
						childElement = new EnumValueElement(reader);
						targetList = strikeElements;
						break;
					case 9:
						childElement = new EnumValueElement(reader);
						targetList = dstrikeElements;
						break;
					case 10:
						childElement = new EnumValueElement(reader);
						targetList = outlineElements;
						break;
					case 11:
						childElement = new EnumValueElement(reader);
						targetList = shadowElements;
						break;
					case 12:
						childElement = new EnumValueElement(reader);
						targetList = embossElements;
						break;
					case 13:
						childElement = new EnumValueElement(reader);
						targetList = imprintElements;
						break;
					case 14:
						childElement = new EnumValueElement(reader);
						targetList = noProofElements;
						break;
					case 15:
						childElement = new EnumValueElement(reader);
						targetList = snapToGridElements;
						break;
					case 16:
						childElement = new EnumValueElement(reader);
						targetList = vanishElements;
						break;
					case 17:
						childElement = new EnumValueElement(reader);
						targetList = webHiddenElements;
						break;
					// Index 18, "color", is the first case whose type is not shared with any other
					// name.
					case 18:
						childElement = new ThemeColorElement(reader);
						targetList = colorElements;
						break;
					case 19:
						childElement = new WordValueElementAlt(reader);
						targetList = spacingElements;
						break;
					case 20:
						childElement = new TextScaleElementData(reader);
						targetList = wElements;
						break;
					case 21:
						childElement = new LongValueElement(reader);
						targetList = kernElements;
						break;
					case 22:
						childElement = new WordValueElement(reader);
						targetList = positionElements;
						break;
					case 23:
						childElement = new LongValueElement(reader);
						targetList = szElements;
						break;
					case 24:
						childElement = new LongValueElement(reader);
						targetList = szCsElements;
						break;
					case 25:
						childElement = new ValueElement3(reader);
						targetList = highlightElements;
						break;
					case 26:
						childElement = new UnderlineElementData(reader);
						targetList = uElements;
						break;
					case 27:
						childElement = new TextEffectElementData(reader);
						targetList = effectElements;
						break;
					case 28:
						childElement = new BorderElement2(reader);
						targetList = bdrElements;
						break;
					// Index 29, "shd", is parsed as ColorElement, the type the shd list declares.
					case 29:
						childElement = new ColorElement(reader);
						targetList = shdElements;
						break;
					case 30:
						childElement = new LongIdValueElement(reader);
						targetList = fitTextElements;
						break;
					case 31:
						childElement = new VerticalAlignRunElementData(reader);
						targetList = vertAlignElements;
						break;
					case 32:
						childElement = new EnumValueElement(reader);
						targetList = rtlElements;
						break;
					case 33:
						childElement = new EnumValueElement(reader);
						targetList = csElements;
						break;
					case 34:
						childElement = new ValueElement2(reader);
						targetList = emElements;
						break;
					case 35:
						childElement = new LanguageElement(reader);
						targetList = langElements;
						break;
					case 36:
						childElement = new EastAsianLayoutElement(reader);
						targetList = eastAsianLayoutElements;
						break;
					case 37:
						childElement = new EnumValueElement(reader);
						targetList = specVanishElements;
						break;
					case 38:
						childElement = new EnumValueElement(reader);
						targetList = oMathElements;
						break;
					// Reached for any index outside 0 to 38, which includes whatever indexOf gives
					// for a name missing from the table.
					default:
						// Skip consumes the unknown child together with its whole subtree, so no
						// nested node of it can be mistaken for a direct child or for the closing
						// tag.
						reader.skip();
						// Tells the loop condition the reader has already advanced, so it must not
						// call read and lose the node skip landed on.
						skipped = true;
						// Continues the inner loop, not the switch, so the condition is evaluated
						// again with skipped still true.
						continue;
				}
				// Appends, so repeated children of one name keep their relative order. The order
				// between different names is not stored: w:sz then w:b is written back as w:b then
				// w:sz.
				targetList.addItem(childElement);
				// Restarting the outer loop clears skipped, so the next condition check reads past
				// the child just built.
				continue outer;
			}
			// Reached when the reader reports no more input or stands on the matching end tag. The
			// reader is left on that end tag for the caller.
			return;
		}
	}

	/**
	 * Writes one element named by the caller's prefix and local name. Its children follow in table
	 * order, each with prefix "w" and the same name string used for parsing. With every list empty
	 * only the start and end tags are written.
	 */
	@Override
	public void writeContent(String outerPrefix, OoxmlRelationshipWriter writer, String localName)
	{
		// One enumerator per list. Each is obtained and disposed in its own try block below rather
		// than all at once.
		List.Enumerator<ValElement2> rStyleEnumerator;
		List.Enumerator<RunFonts> rFontsEnumerator;
		List.Enumerator<EnumValueElement> bEnumerator;
		List.Enumerator<EnumValueElement> bCsEnumerator;
		List.Enumerator<EnumValueElement> iEnumerator;
		List.Enumerator<EnumValueElement> iCsEnumerator;
		List.Enumerator<EnumValueElement> capsEnumerator;
		List.Enumerator<EnumValueElement> smallCapsEnumerator;
		List.Enumerator<EnumValueElement> strikeEnumerator;
		List.Enumerator<EnumValueElement> dstrikeEnumerator;
		List.Enumerator<EnumValueElement> outlineEnumerator;
		List.Enumerator<EnumValueElement> shadowEnumerator;
		List.Enumerator<EnumValueElement> embossEnumerator;
		List.Enumerator<EnumValueElement> imprintEnumerator;
		List.Enumerator<EnumValueElement> noProofEnumerator;
		List.Enumerator<EnumValueElement> snapToGridEnumerator;
		List.Enumerator<EnumValueElement> vanishEnumerator;
		List.Enumerator<EnumValueElement> webHiddenEnumerator;
		List.Enumerator<ThemeColorElement> colorEnumerator;
		List.Enumerator<WordValueElementAlt> spacingEnumerator;
		List.Enumerator<TextScaleElementData> wEnumerator;
		List.Enumerator<LongValueElement> kernEnumerator;
		List.Enumerator<WordValueElement> positionEnumerator;
		List.Enumerator<LongValueElement> szEnumerator;
		List.Enumerator<LongValueElement> szCsEnumerator;
		List.Enumerator<ValueElement3> highlightEnumerator;
		List.Enumerator<UnderlineElementData> uEnumerator;
		List.Enumerator<TextEffectElementData> effectEnumerator;
		List.Enumerator<BorderElement2> bdrEnumerator;
		List.Enumerator<ColorElement> shdEnumerator;
		List.Enumerator<LongIdValueElement> fitTextEnumerator;
		List.Enumerator<VerticalAlignRunElementData> vertAlignEnumerator;
		List.Enumerator<EnumValueElement> rtlEnumerator;
		List.Enumerator<EnumValueElement> csEnumerator;
		List.Enumerator<ValueElement2> emEnumerator;
		List.Enumerator<LanguageElement> langEnumerator;
		List.Enumerator<EastAsianLayoutElement> eastAsianLayoutEnumerator;
		List.Enumerator<EnumValueElement> specVanishEnumerator;
		List.Enumerator<EnumValueElement> oMathEnumerator;
		// The null third argument passes no namespace, and no attributes follow, because none are
		// kept from parsing.
		writer.writeStartElement(outerPrefix, localName, null);

		// Each block below has the same shape: iterate one list, let each element write itself
		// under the fixed name, then dispose the enumerator in finally.
		rStyleEnumerator = rStyleElements.iterator();
		// If a child's write throws, the finally still disposes this enumerator before the
		// exception leaves. Later groups and writeEndElement are then not written.
		try
		{
			// An empty list writes nothing for this name. Two entries write two sibling rStyle
			// elements, in the order they were parsed.
			while (rStyleEnumerator.hasNext())
				rStyleEnumerator.next().writeContent("w", writer, "rStyle");
		}
		finally
		{
			// Disposal is guarded by a runtime IDisposable check on the enumerator, so the call
			// only happens when the enumerator implements that interface.
			if (TypeHelper.isInstanceOf(rStyleEnumerator, IDisposable.class))
			{
				rStyleEnumerator.dispose();
			}
		}
		// rFonts follows rStyle, matching table indices 0 and 1, so written order follows the
		// table regardless of input order.
		rFontsEnumerator = rFontsElements.iterator();
		try
		{
			while (rFontsEnumerator.hasNext())
				rFontsEnumerator.next().writeContent("w", writer, "rFonts");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(rFontsEnumerator, IDisposable.class))
			{
				rFontsEnumerator.dispose();
			}
		}
		// b (index 2) is the first of the EnumValueElement groups. Each group passes its own name,
		// because the element object does not carry which name it was read from.
		bEnumerator = bElements.iterator();
		try
		{
			while (bEnumerator.hasNext())
				bEnumerator.next().writeContent("w", writer, "b");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(bEnumerator, IDisposable.class))
			{
				bEnumerator.dispose();
			}
		}
		bCsEnumerator = bCsElements.iterator();
		try
		{
			while (bCsEnumerator.hasNext())
				bCsEnumerator.next().writeContent("w", writer, "bCs");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(bCsEnumerator, IDisposable.class))
			{
				bCsEnumerator.dispose();
			}
		}
		iEnumerator = iElements.iterator();
		try
		{
			while (iEnumerator.hasNext())
				iEnumerator.next().writeContent("w", writer, "i");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iEnumerator, IDisposable.class))
			{
				iEnumerator.dispose();
			}
		}
		iCsEnumerator = iCsElements.iterator();
		try
		{
			while (iCsEnumerator.hasNext())
				iCsEnumerator.next().writeContent("w", writer, "iCs");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iCsEnumerator, IDisposable.class))
			{
				iCsEnumerator.dispose();
			}
		}
		capsEnumerator = capsElements.iterator();
		try
		{
			while (capsEnumerator.hasNext())
				capsEnumerator.next().writeContent("w", writer, "caps");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(capsEnumerator, IDisposable.class))
			{
				capsEnumerator.dispose();
			}
		}
		smallCapsEnumerator = smallCapsElements.iterator();
		try
		{
			while (smallCapsEnumerator.hasNext())
				smallCapsEnumerator.next().writeContent("w", writer, "smallCaps");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(smallCapsEnumerator, IDisposable.class))
			{
				smallCapsEnumerator.dispose();
			}
		}
		strikeEnumerator = strikeElements.iterator();
		try
		{
			while (strikeEnumerator.hasNext())
				strikeEnumerator.next().writeContent("w", writer, "strike");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(strikeEnumerator, IDisposable.class))
			{
				strikeEnumerator.dispose();
			}
		}
		dstrikeEnumerator = dstrikeElements.iterator();
		try
		{
			while (dstrikeEnumerator.hasNext())
				dstrikeEnumerator.next().writeContent("w", writer, "dstrike");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(dstrikeEnumerator, IDisposable.class))
			{
				dstrikeEnumerator.dispose();
			}
		}
		outlineEnumerator = outlineElements.iterator();
		try
		{
			while (outlineEnumerator.hasNext())
				outlineEnumerator.next().writeContent("w", writer, "outline");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(outlineEnumerator, IDisposable.class))
			{
				outlineEnumerator.dispose();
			}
		}
		shadowEnumerator = shadowElements.iterator();
		try
		{
			while (shadowEnumerator.hasNext())
				shadowEnumerator.next().writeContent("w", writer, "shadow");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(shadowEnumerator, IDisposable.class))
			{
				shadowEnumerator.dispose();
			}
		}
		embossEnumerator = embossElements.iterator();
		try
		{
			while (embossEnumerator.hasNext())
				embossEnumerator.next().writeContent("w", writer, "emboss");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(embossEnumerator, IDisposable.class))
			{
				embossEnumerator.dispose();
			}
		}
		imprintEnumerator = imprintElements.iterator();
		try
		{
			while (imprintEnumerator.hasNext())
				imprintEnumerator.next().writeContent("w", writer, "imprint");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(imprintEnumerator, IDisposable.class))
			{
				imprintEnumerator.dispose();
			}
		}
		noProofEnumerator = noProofElements.iterator();
		try
		{
			while (noProofEnumerator.hasNext())
				noProofEnumerator.next().writeContent("w", writer, "noProof");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(noProofEnumerator, IDisposable.class))
			{
				noProofEnumerator.dispose();
			}
		}
		snapToGridEnumerator = snapToGridElements.iterator();
		try
		{
			while (snapToGridEnumerator.hasNext())
				snapToGridEnumerator.next().writeContent("w", writer, "snapToGrid");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(snapToGridEnumerator, IDisposable.class))
			{
				snapToGridEnumerator.dispose();
			}
		}
		vanishEnumerator = vanishElements.iterator();
		try
		{
			while (vanishEnumerator.hasNext())
				vanishEnumerator.next().writeContent("w", writer, "vanish");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(vanishEnumerator, IDisposable.class))
			{
				vanishEnumerator.dispose();
			}
		}
		webHiddenEnumerator = webHiddenElements.iterator();
		try
		{
			while (webHiddenEnumerator.hasNext())
				webHiddenEnumerator.next().writeContent("w", writer, "webHidden");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(webHiddenEnumerator, IDisposable.class))
			{
				webHiddenEnumerator.dispose();
			}
		}
		colorEnumerator = colorElements.iterator();
		try
		{
			while (colorEnumerator.hasNext())
				colorEnumerator.next().writeContent("w", writer, "color");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(colorEnumerator, IDisposable.class))
			{
				colorEnumerator.dispose();
			}
		}
		spacingEnumerator = spacingElements.iterator();
		try
		{
			while (spacingEnumerator.hasNext())
				spacingEnumerator.next().writeContent("w", writer, "spacing");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(spacingEnumerator, IDisposable.class))
			{
				spacingEnumerator.dispose();
			}
		}
		// The element name "w" equals the prefix, so these children come out as w:w.
		wEnumerator = wElements.iterator();
		try
		{
			while (wEnumerator.hasNext())
				wEnumerator.next().writeContent("w", writer, "w");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(wEnumerator, IDisposable.class))
			{
				wEnumerator.dispose();
			}
		}
		kernEnumerator = kernElements.iterator();
		try
		{
			while (kernEnumerator.hasNext())
				kernEnumerator.next().writeContent("w", writer, "kern");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(kernEnumerator, IDisposable.class))
			{
				kernEnumerator.dispose();
			}
		}
		positionEnumerator = positionElements.iterator();
		try
		{
			while (positionEnumerator.hasNext())
				positionEnumerator.next().writeContent("w", writer, "position");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(positionEnumerator, IDisposable.class))
			{
				positionEnumerator.dispose();
			}
		}
		// sz is written after kern and position and before szCs, following indices 21 to 24. All
		// three size-like lists share one element type but are written under their own names.
		szEnumerator = szElements.iterator();
		try
		{
			while (szEnumerator.hasNext())
				szEnumerator.next().writeContent("w", writer, "sz");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(szEnumerator, IDisposable.class))
			{
				szEnumerator.dispose();
			}
		}
		szCsEnumerator = szCsElements.iterator();
		try
		{
			while (szCsEnumerator.hasNext())
				szCsEnumerator.next().writeContent("w", writer, "szCs");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(szCsEnumerator, IDisposable.class))
			{
				szCsEnumerator.dispose();
			}
		}
		highlightEnumerator = highlightElements.iterator();
		try
		{
			while (highlightEnumerator.hasNext())
				highlightEnumerator.next().writeContent("w", writer, "highlight");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(highlightEnumerator, IDisposable.class))
			{
				highlightEnumerator.dispose();
			}
		}
		uEnumerator = uElements.iterator();
		try
		{
			while (uEnumerator.hasNext())
				uEnumerator.next().writeContent("w", writer, "u");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(uEnumerator, IDisposable.class))
			{
				uEnumerator.dispose();
			}
		}
		effectEnumerator = effectElements.iterator();
		try
		{
			while (effectEnumerator.hasNext())
				effectEnumerator.next().writeContent("w", writer, "effect");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(effectEnumerator, IDisposable.class))
			{
				effectEnumerator.dispose();
			}
		}
		bdrEnumerator = bdrElements.iterator();
		try
		{
			while (bdrEnumerator.hasNext())
				bdrEnumerator.next().writeContent("w", writer, "bdr");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(bdrEnumerator, IDisposable.class))
			{
				bdrEnumerator.dispose();
			}
		}
		// shd children are ColorElement instances, written under "shd" like every other group,
		// with prefix "w".
		shdEnumerator = shdElements.iterator();
		try
		{
			while (shdEnumerator.hasNext())
				shdEnumerator.next().writeContent("w", writer, "shd");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(shdEnumerator, IDisposable.class))
			{
				shdEnumerator.dispose();
			}
		}
		fitTextEnumerator = fitTextElements.iterator();
		try
		{
			while (fitTextEnumerator.hasNext())
				fitTextEnumerator.next().writeContent("w", writer, "fitText");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(fitTextEnumerator, IDisposable.class))
			{
				fitTextEnumerator.dispose();
			}
		}
		vertAlignEnumerator = vertAlignElements.iterator();
		try
		{
			while (vertAlignEnumerator.hasNext())
				vertAlignEnumerator.next().writeContent("w", writer, "vertAlign");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(vertAlignEnumerator, IDisposable.class))
			{
				vertAlignEnumerator.dispose();
			}
		}
		rtlEnumerator = rtlElements.iterator();
		try
		{
			while (rtlEnumerator.hasNext())
				rtlEnumerator.next().writeContent("w", writer, "rtl");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(rtlEnumerator, IDisposable.class))
			{
				rtlEnumerator.dispose();
			}
		}
		csEnumerator = csElements.iterator();
		try
		{
			while (csEnumerator.hasNext())
				csEnumerator.next().writeContent("w", writer, "cs");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(csEnumerator, IDisposable.class))
			{
				csEnumerator.dispose();
			}
		}
		emEnumerator = emElements.iterator();
		try
		{
			while (emEnumerator.hasNext())
				emEnumerator.next().writeContent("w", writer, "em");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(emEnumerator, IDisposable.class))
			{
				emEnumerator.dispose();
			}
		}
		langEnumerator = langElements.iterator();
		try
		{
			while (langEnumerator.hasNext())
				langEnumerator.next().writeContent("w", writer, "lang");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(langEnumerator, IDisposable.class))
			{
				langEnumerator.dispose();
			}
		}
		eastAsianLayoutEnumerator = eastAsianLayoutElements.iterator();
		try
		{
			while (eastAsianLayoutEnumerator.hasNext())
				eastAsianLayoutEnumerator.next().writeContent("w", writer, "eastAsianLayout");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(eastAsianLayoutEnumerator, IDisposable.class))
			{
				eastAsianLayoutEnumerator.dispose();
			}
		}
		specVanishEnumerator = specVanishElements.iterator();
		try
		{
			while (specVanishEnumerator.hasNext())
				specVanishEnumerator.next().writeContent("w", writer, "specVanish");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(specVanishEnumerator, IDisposable.class))
			{
				specVanishEnumerator.dispose();
			}
		}
		// oMath, index 38, is the last group. Any name appended to the table also needs a block
		// here, or its parsed children are silently dropped on write.
		oMathEnumerator = oMathElements.iterator();
		try
		{
			while (oMathEnumerator.hasNext())
				oMathEnumerator.next().writeContent("w", writer, "oMath");
		}
		finally
		{
			if (TypeHelper.isInstanceOf(oMathEnumerator, IDisposable.class))
			{
				oMathEnumerator.dispose();
			}
		}
		// Closes the element opened with the caller's prefix and name. It is reached only if every
		// group wrote without throwing.
		writer.writeEndElement();
	}

	/**
	 * Assigns all 78 delegate fields, one add and one append for each of the 39 child names, in
	 * table order. Each is an anonymous instance of the nested delegate type of the child's
	 * element class. Its only overridden method returns a fixed identifier string.
	 */
	@Override
	protected void initDelegates()
	{
		// The add delegate's identifier names a parameterless AddRStyleInternal method. All other
		// add identifiers follow the same pattern with their own child name.
		addRStyleDelegate = new ValElement2.AddDelegate()
		{
			// getDelegateId is the only member overridden, so the returned string is all that
			// tells one delegate of a given type from another.
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddRStyleInternal()";
			}
		};
		// The append delegate's identifier names AppendRStyleInternal taking one element-data
		// type. Each append identifier names the element-data type of that child in the same way.
		appendRStyleDelegate = new ValElement2.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendRStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
			}
		};
		addRFontsDelegate = new RunFonts.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddRFontsInternal()";
			}
		};
		appendRFontsDelegate = new RunFonts.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendRFontsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FontsElementData)";
			}
		};
		// The b delegates use the AddHandler and SetHandler types of EnumValueElement, as do the
		// other nineteen EnumValueElement names. So the field types alone do not tell these 20
		// pairs apart; only their identifier strings do.
		addBDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddBInternal()";
			}
		};
		// For every on/off flag name, the append identifier names the same on/off element-data
		// type as its parameter, and only the method name changes.
		appendBDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendBInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addBCsDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddBCsInternal()";
			}
		};
		appendBCsDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendBCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addIDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddIInternal()";
			}
		};
		appendIDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendIInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addICsDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddICsInternal()";
			}
		};
		appendICsDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendICsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addCapsDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddCapsInternal()";
			}
		};
		appendCapsDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendCapsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addSmallCapsDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSmallCapsInternal()";
			}
		};
		appendSmallCapsDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSmallCapsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addStrikeDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddStrikeInternal()";
			}
		};
		appendStrikeDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendStrikeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addDstrikeDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddDstrikeInternal()";
			}
		};
		appendDstrikeDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendDstrikeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addOutlineDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddOutlineInternal()";
			}
		};
		appendOutlineDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendOutlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addShadowDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddShadowInternal()";
			}
		};
		appendShadowDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendShadowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addEmbossDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddEmbossInternal()";
			}
		};
		appendEmbossDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendEmbossInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addImprintDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddImprintInternal()";
			}
		};
		appendImprintDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendImprintInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addNoProofDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddNoProofInternal()";
			}
		};
		appendNoProofDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendNoProofInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addSnapToGridDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSnapToGridInternal()";
			}
		};
		appendSnapToGridDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSnapToGridInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addVanishDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddVanishInternal()";
			}
		};
		appendVanishDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendVanishInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addWebHiddenDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddWebHiddenInternal()";
			}
		};
		appendWebHiddenDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendWebHiddenInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		// From color onward the delegate types differ per child: ThemeColorElement here, then
		// WordValueElementAlt, TextScaleElementData, LongValueElement and others, each matching
		// its list's element type.
		addColorDelegate = new ThemeColorElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddColorInternal()";
			}
		};
		appendColorDelegate = new ThemeColorElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ColorElementData)";
			}
		};
		addSpacingDelegate = new WordValueElementAlt.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSpacingInternal()";
			}
		};
		appendSpacingDelegate = new WordValueElementAlt.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSpacingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SignedTwipsMeasureElementData)";
			}
		};
		addWDelegate = new TextScaleElementData.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddWInternal()";
			}
		};
		appendWDelegate = new TextScaleElementData.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendWInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_TextScaleElementData)";
			}
		};
		// kern, sz and szCs share the LongValueElement delegate types, and all three append
		// identifiers name the same measure element-data type.
		addKernDelegate = new LongValueElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddKernInternal()";
			}
		};
		appendKernDelegate = new LongValueElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendKernInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HpsMeasureElementData)";
			}
		};
		addPositionDelegate = new WordValueElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddPositionInternal()";
			}
		};
		appendPositionDelegate = new WordValueElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendPositionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SignedHpsMeasureElementData)";
			}
		};
		addSzDelegate = new LongValueElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSzInternal()";
			}
		};
		appendSzDelegate = new LongValueElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSzInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HpsMeasureElementData)";
			}
		};
		addSzCsDelegate = new LongValueElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSzCsInternal()";
			}
		};
		appendSzCsDelegate = new LongValueElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSzCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HpsMeasureElementData)";
			}
		};
		addHighlightDelegate = new ValueElement3.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddHighlightInternal()";
			}
		};
		appendHighlightDelegate = new ValueElement3.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendHighlightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_HighlightElementData)";
			}
		};
		addUDelegate = new UnderlineElementData.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddUInternal()";
			}
		};
		appendUDelegate = new UnderlineElementData.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendUInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_UnderlineElementData)";
			}
		};
		addEffectDelegate = new TextEffectElementData.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddEffectInternal()";
			}
		};
		appendEffectDelegate = new TextEffectElementData.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendEffectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_TextEffectElementData)";
			}
		};
		addBdrDelegate = new BorderElement2.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddBdrInternal()";
			}
		};
		appendBdrDelegate = new BorderElement2.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendBdrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_BorderElementData)";
			}
		};
		// shd uses ColorAdder and ColorSetter in place of the add and append type names, and its
		// append identifier names a shading element-data type.
		addShdDelegate = new ColorElement.ColorAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddShdInternal()";
			}
		};
		appendShdDelegate = new ColorElement.ColorSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendShdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_ShdElementData)";
			}
		};
		addFitTextDelegate = new LongIdValueElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddFitTextInternal()";
			}
		};
		appendFitTextDelegate = new LongIdValueElement.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendFitTextInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FitTextElementData)";
			}
		};
		addVertAlignDelegate = new VerticalAlignRunElementData.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddVertAlignInternal()";
			}
		};
		appendVertAlignDelegate = new VerticalAlignRunElementData.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendVertAlignInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_VerticalAlignRunElementData)";
			}
		};
		addRtlDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddRtlInternal()";
			}
		};
		appendRtlDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendRtlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addCsDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddCsInternal()";
			}
		};
		appendCsDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendCsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addEmDelegate = new ValueElement2.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddEmInternal()";
			}
		};
		appendEmDelegate = new ValueElement2.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendEmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_EmElementData)";
			}
		};
		addLangDelegate = new LanguageElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddLangInternal()";
			}
		};
		appendLangDelegate = new LanguageElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendLangInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_LanguageElementData)";
			}
		};
		// eastAsianLayout uses the AddElement and SetElement nested types of
		// EastAsianLayoutElement.
		addEastAsianLayoutDelegate = new EastAsianLayoutElement.AddElement()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddEastAsianLayoutInternal()";
			}
		};
		appendEastAsianLayoutDelegate = new EastAsianLayoutElement.SetElement()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendEastAsianLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_EastAsianLayoutElementData)";
			}
		};
		addSpecVanishDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddSpecVanishInternal()";
			}
		};
		appendSpecVanishDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendSpecVanishInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
		addOMathDelegate = new EnumValueElement.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AddOMathInternal()";
			}
		};
		// The last pair, for oMath, completes the 39 pairs. A new child name needs a pair here
		// along with its table entry, list, resetFields line, switch case and write block.
		appendOMathDelegate = new EnumValueElement.SetHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrOriginalElementData.AppendOMathInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};
	}
}
