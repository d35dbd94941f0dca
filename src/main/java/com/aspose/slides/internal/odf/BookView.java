/*
 * Holds one workbook window view: its visibility, minimized state, scroll bar and sheet tab flags,
 * window position and size, tab ratio, first and active sheet indexes, date grouping flag and an
 * optional extension list. parseContent reads the attributes through readAttributes, then reads
 * child elements until the element's own end tag. writeContent emits a start element, then every
 * attribute whose value differs from the default that resetFields assigns, then the extension list
 * under the ssml prefix, then the end tag. The shared attributeNames table drives both the
 * attribute switches and the child switch, so its order fixes every case number.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BookView extends ElementBase
{
	public BookView()
	{
		init();
	}
	
	/**
	 * Expects the reader to stand on the element itself, since parseContent records that element's
	 * name as the end tag to stop at.
	 */
	public BookView(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Visibility.
	 */
	private int visibility;

	/**
	 * Minimized window.
	 */
	private boolean minimized;

	/**
	 * Show horizontal scroll bar.
	 */
	private boolean showHorizontalScroll;

	/**
	 * Show vertical scroll bar.
	 */
	private boolean showVerticalScroll;

	/**
	 * Show sheet tabs.
	 */
	private boolean showSheetTabs;

	/**
	 * Window X position.
	 */
	private int xWindow;

	/**
	 * Window Y position.
	 */
	private int yWindow;

	/**
	 * Window width.
	 */
	private long windowWidth;

	/**
	 * Window height.
	 */
	private long windowHeight;

	/**
	 * Tab ratio.
	 */
	private long tabRatio;

	/**
	 * Index of the first sheet.
	 */
	private long firstSheet;

	/**
	 * Active sheet index.
	 */
	private long activeTab;

	/**
	 * Auto filter dates grouping.
	 */
	private boolean autoFilterDateGrouping;

	/**
	 * Extension list.
	 */
	private ExtensionListElementData extLst;

	/**
	 * Assigns the extension list; setExtLstDelegate forwards its argument here.
	 */
	private void setExtLst(ExtensionListElementData value)
	{
		extLst = value;
	}

	/**
	 * Gets default value of visibility.
	 */
	public static final int visibleDefault = VisibilityConverter.parse("visible");

	/**
	 * Walks every attribute of the current element and stores those found in attributeNames at
	 * indexes 1 to 13; unknown names are ignored, and a repeated attribute overwrites the earlier
	 * value.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly xmlns carry no view data and are skipped.
			if ("xmlns".equals(reader.getName()))
			{
				continue;
			}

			boolean handled = true;
			// Matches on the local name first; index 0 of the table is the extLst child, so no
			// attribute case uses it.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
			case 1:
				visibility = VisibilityConverter.parse(reader.getValue());
				break;
			case 2:
				minimized = NameValidator.parseBoolean(reader.getValue());
				break;
			case 3:
				showHorizontalScroll = NameValidator.parseBoolean(reader.getValue());
				break;
			case 4:
				showVerticalScroll = NameValidator.parseBoolean(reader.getValue());
				break;
			case 5:
				showSheetTabs = NameValidator.parseBoolean(reader.getValue());
				break;
			case 6:
				xWindow = NameValidator.parseInt(reader.getValue());
				break;
			case 7:
				yWindow = NameValidator.parseInt(reader.getValue());
				break;
			case 8:
				// Masking keeps the low 32 bits as a non-negative long, so a parse result of -1
				// becomes 4294967295 rather than staying negative.
				windowWidth = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 9:
				windowHeight = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 10:
				tabRatio = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 11:
				firstSheet = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 12:
				activeTab = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
				break;
			case 13:
				autoFilterDateGrouping = NameValidator.parseBoolean(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}
			// When the local name matches nothing, the name from resolveName is tried against the
			// same table, with the same assignments.
			if (!handled)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
				case 1:
					visibility = VisibilityConverter.parse(reader.getValue());
					break;
				case 2:
					minimized = NameValidator.parseBoolean(reader.getValue());
					break;
				case 3:
					showHorizontalScroll = NameValidator.parseBoolean(reader.getValue());
					break;
				case 4:
					showVerticalScroll = NameValidator.parseBoolean(reader.getValue());
					break;
				case 5:
					showSheetTabs = NameValidator.parseBoolean(reader.getValue());
					break;
				case 6:
					xWindow = NameValidator.parseInt(reader.getValue());
					break;
				case 7:
					yWindow = NameValidator.parseInt(reader.getValue());
					break;
				case 8:
					windowWidth = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 9:
					windowHeight = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 10:
					tabRatio = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 11:
					firstSheet = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 12:
					activeTab = NameValidator.parseUnsignedInt(reader.getValue()) & 0xFFFFFFFFL;
					break;
				case 13:
					autoFilterDateGrouping = NameValidator.parseBoolean(reader.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element, so the isEmptyElement
		// check and the reads in parseContent start from the element.
		reader.moveToElement();
	}

	/**
	 * Sets the defaults that writeContent compares against, so a freshly reset view writes no
	 * attributes. The defaults are: visible, not minimized, bars and tabs shown, window at 0,0,
	 * width and height 0xFFFFFFFF, tab ratio 600, first and active sheet 0, and date grouping on.
	 */
	@Override
	protected void resetFields()
	{
		visibility = visibleDefault;
		minimized = false;
		showHorizontalScroll = true;
		showVerticalScroll = true;
		showSheetTabs = true;
		xWindow = 0;
		yWindow = 0;
		// writeContent treats 0xFFFFFFFF as the default size and omits the attribute while this
		// value stays.
		windowWidth = 0xFFFFFFFFL;
		windowHeight = 0xFFFFFFFFL;
		tabRatio = 600;
		firstSheet = 0;
		activeTab = 0;
		autoFilterDateGrouping = true;
	}

	/**
	 * Reads the attributes, then the children, until it reaches the end tag whose name equals the
	 * start element's name or the input runs out. An empty element ends right after its
	 * attributes.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getElementName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean readChild = false;
		do
		{
			// After a skip the reader already stands on the next node
			if (!readChild)
			{
				// Returning here on end of input keeps whatever was parsed so far.
				if (!reader.read())
				{
					return;
				}
			}
			readChild = false;
			// An end tag with another name does not stop the loop; only the element's own closing
			// tag does.
			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				if (StringUtil.isEqual(reader.getElementName(), elementName))
				{
					return;
				}
			}

			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 0:
					// A second extLst element replaces the first.
					extLst = new ExtensionListElementData(reader);
					break;
				default:
					// Unknown children are skipped whole, including ones whose local names match
					// attribute entries in the table.
					reader.skip();
					readChild = true;
					break;
				}
			}
		} while (true);
	}

	/**
	 * Writes each attribute only when it differs from its resetFields default. For example,
	 * tabRatio 600 is omitted while 750 is written as "750", and minimized is written as "1" only
	 * when true.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (visibility != visibleDefault)
		{
			writer.writeUriAttribute("visibility", VisibilityConverter.format(this.visibility));
		}
		if (minimized)
		{
			writer.writeUriAttribute("minimized", minimized ? "1" : "0");
		}
		if (!showHorizontalScroll)
		{
			writer.writeUriAttribute("showHorizontalScroll", showHorizontalScroll ? "1" : "0");
		}
		if (!showVerticalScroll)
		{
			writer.writeUriAttribute("showVerticalScroll", showVerticalScroll ? "1" : "0");
		}
		if (!showSheetTabs)
		{
			writer.writeUriAttribute("showSheetTabs", showSheetTabs ? "1" : "0");
		}
		if (xWindow != 0)
		{
			writer.writeUriAttribute("xWindow", NameValidator.formatInt(xWindow));
		}
		if (yWindow != 0)
		{
			writer.writeUriAttribute("yWindow", NameValidator.formatInt(yWindow));
		}
		// The mask compares only the low 32 bits, so the default 0xFFFFFFFF is recognised however
		// the long was set.
		if ((windowWidth & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("windowWidth", NameValidator.formatUnsignedInt(windowWidth));
		}
		if ((windowHeight & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("windowHeight", NameValidator.formatUnsignedInt(windowHeight));
		}
		if ((tabRatio & 0xFFFFFFFFL) != 600)
		{
			writer.writeUriAttribute("tabRatio", NameValidator.formatUnsignedInt(tabRatio));
		}
		if ((firstSheet & 0xFFFFFFFFL) != 0)
		{
			writer.writeUriAttribute("firstSheet", NameValidator.formatUnsignedInt(firstSheet));
		}
		if ((activeTab & 0xFFFFFFFFL) != 0)
		{
			writer.writeUriAttribute("activeTab", NameValidator.formatUnsignedInt(activeTab));
		}
		if (!autoFilterDateGrouping)
		{
			writer.writeUriAttribute("autoFilterDateGrouping", autoFilterDateGrouping ? "1" : "0");
		}
		// The extension list follows every attribute, as child content of the open element.
		if (extLst != null)
		{
			extLst.writeContent("ssml", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Order matters: index 0 is the extLst child element and indexes 1 to 13 are the attributes,
	 * matching the case numbers in readAttributes and parseContent.
	 */
	private static final NameIndex attributeNames = new NameIndex("extLst", "visibility", "minimized",
		"showHorizontalScroll", "showVerticalScroll", "showSheetTabs", "xWindow", "yWindow", "windowWidth",
		"windowHeight", "tabRatio", "firstSheet", "activeTab", "autoFilterDateGrouping");

	private ExtensionListElementData.ExtensionListAdder addExtLstDelegate;
	private ExtensionListElementData.ExtensionListSetter setExtLstDelegate;

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Creates callback objects that carry identifier strings; only setExtLstDelegate does work,
	 * passing its argument to setExtLst.
	 */
	@Override
	protected void initDelegates()
	{
		addExtLstDelegate = new ExtensionListElementData.ExtensionListAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionListElementData.ExtensionListSetter()
		{
			@Override
			public void invoke(ExtensionListElementData args)
			{
				setExtLst(args);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};
	}

	public static abstract class AddExtLstDelegate extends Delegate
	{
	}
	public static abstract class SetExtLstDelegate extends Delegate
	{
	}
}
