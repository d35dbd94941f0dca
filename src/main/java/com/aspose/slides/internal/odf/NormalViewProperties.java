/*
 * Reads and writes an element holding normal-view settings: five attributes (outline icons,
 * splitter snapping, two bar states, single-view preference) and up to three children,
 * restoredLeft, restoredTop and an optional extension list. parseContent reads the attributes,
 * then builds ScaleSettings or ExtensionList objects straight from the reader for known children
 * and skips others. onConstructed gives a fresh instance empty ScaleSettings for both restored
 * children, and writeContent emits attributes only when they differ from the defaults set in
 * resetFields. initDelegates wraps the extension-list add and set methods in delegate objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NormalViewProperties extends ElementBase
{
	/**
	 * Delegate type whose createExtLst returns a NormalViewProperties.
	 */
	public static abstract class NormalViewExtLstCreator extends com.aspose.slides.ms.System.Delegate
	{
		public abstract NormalViewProperties createExtLst();
    }

	public static abstract class NormalViewExtLstSetter extends com.aspose.slides.ms.System.Delegate { }

	/**
	 * Indexes 0 to 2 are child element names matched in parseContent; indexes 3 to 7 are attribute
	 * names matched in readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.NameIndex("restoredLeft", "restoredTop", "extLst", "showOutlineIcons", "snapVertSplitter", "vertBarState", "horzBarState", "preferSingleView");

    public NormalViewProperties()
	{
		init();
    }

	public NormalViewProperties(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
    }

	/**
	 * The value must be an ExtensionList; any other ExtensionCollection type makes the cast throw
	 * ClassCastException.
	 */
	private void setExtLst(ExtensionCollection value)
	{
		extLst = (ExtensionList)value;
	}

	/**
	 * Creates the extension list on first call and throws on any later call, so at most one list
	 * is added this way.
	 */
	private ExtensionCollection addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList();
        return extLst;
    }

	private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getName()))
			{
				boolean wasFound = true;
				// Only cases 3 to 7 are handled, so an attribute that carries one of the child
				// names is ignored.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 3:
					{
						this.showOutlineIcons = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
						break;
					}
					case 4:
					{
						this.snapVertSplitter = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
						break;
					}
					case 5:
					{
						this.vertBarState = com.aspose.slides.internal.odf.ViewStates.parse(reader.getValue());
						break;
					}
					case 6:
					{
						this.horzBarState = com.aspose.slides.internal.odf.ViewStates.parse(reader.getValue());
						break;
					}
					case 7:
					{
						this.preferSingleView = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
						break;
					}
					default:
					{
						wasFound = false;
						break;
					}
				}
				if (!wasFound)
				{
					switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
					{
						case 3:
						{
							this.showOutlineIcons = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
							break;
						}
						case 4:
						{
							this.snapVertSplitter = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
							break;
						}
						case 5:
						{
							this.vertBarState = com.aspose.slides.internal.odf.ViewStates.parse(reader.getValue());
							break;
						}
						case 6:
						{
							this.horzBarState = com.aspose.slides.internal.odf.ViewStates.parse(reader.getValue());
							break;
						}
						case 7:
						{
							this.preferSingleView = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
							break;
						}
					}
				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * Both defaults are the parsed form of "restored"; writeContent compares against them to
	 * decide whether to write a bar state.
	 */
	public static final int DEFAULT_VERT_BAR_STATE = ViewStates.parse("restored");
    public static final int DEFAULT_HORZ_BAR_STATE = ViewStates.parse("restored");

    private ScaleSettings restoredLeft;
    private ScaleSettings restoredTop;
    /**
     * Built in initDelegates; they call addExtLst and setExtLst on this instance.
     */
    private ExtensionCollection.ExtensionFactory extLstCreator;
    private ExtensionCollection.ExtensionSetter extLstSetter;
    private ExtensionList extLst;
    private boolean showOutlineIcons;
    private boolean snapVertSplitter;
    private int vertBarState;
    private int horzBarState;
    private boolean preferSingleView;

    public final int getHorzBarState()
	{
		return horzBarState;
    }

	public final boolean isPreferSingleView()
	{
		return preferSingleView;
	}

	public final ScaleSettings getRestoredLeft()
	{
		return restoredLeft;
    }

	@Override
	protected void resetFields()
	{
		// These values are the ones writeContent treats as defaults and leaves out, so changing
		// one here needs the matching check there changed too.
		this.showOutlineIcons = true;
		this.snapVertSplitter = false;
		this.vertBarState = DEFAULT_VERT_BAR_STATE;
		this.horzBarState = DEFAULT_HORZ_BAR_STATE;
		this.preferSingleView = false;
	}

	public final void setVertBarState(int value)
	{
		vertBarState = value;
    }

	public final void setShowOutlineIcons(boolean value)
	{
		showOutlineIcons = value;
	}

	@Override
	protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Taken before attributes are read, to recognise this element's end tag later.
		String endElementName = reader.getElementName();
		boolean isFinished = false;
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		for (;;)
		{
			// After skip() the reader already stands on the next node, so it is not advanced again.
			if ((!isFinished || reader.hasTrailingContent()) && !reader.readNext())
			{
				break;
			}
			if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.equals(reader.getElementName(), endElementName))
			{
				break;
			}

			isFinished = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Child matching uses getElementName, while readAttributes matches on the local
				// name first.
				int elementIndex = ATTRIBUTE_NAMES.indexOf(reader.getElementName());
				switch (elementIndex)
				{
					case 0:
					{
						// The constructor parses the whole child from the reader; a second
						// restoredLeft replaces the first.
						restoredLeft = new ScaleSettings(reader);
						break;
					}
					case 1:
					{
						restoredTop = new ScaleSettings(reader);
						break;
					}
					case 2:
					{
						// Assigned directly, so this path does not go through the one-list check
						// in addExtLst.
						extLst = new ExtensionList(reader);
						break;
					}
					default:
					{
						reader.skip();
						isFinished = true;
						break;
					}
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, final com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, final String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		// Default is true, so the attribute is written only as "0".
		boolean boolValue = this.showOutlineIcons;
		if (!boolValue)
		{
			writer.writeUriAttribute("showOutlineIcons", boolValue ? "1" : "0");
		}
		boolValue = this.snapVertSplitter;
		// Default is false, so these flags are written only as "1".
		if (boolValue)
		{
			writer.writeUriAttribute("snapVertSplitter", boolValue ? "1" : "0");
		}
		int intValue = this.vertBarState;
		// A bar state equal to "restored" is left out; any other state is written through
		// ViewStates.format.
		if (intValue != DEFAULT_VERT_BAR_STATE)
		{
			writer.writeUriAttribute("vertBarState", com.aspose.slides.internal.odf.ViewStates.format(intValue));
		}
		intValue = this.horzBarState;
		if (intValue != DEFAULT_HORZ_BAR_STATE)
		{
			writer.writeUriAttribute("horzBarState", com.aspose.slides.internal.odf.ViewStates.format(intValue));
		}
		boolValue = this.preferSingleView;
		if (boolValue)
		{
			writer.writeUriAttribute("preferSingleView", boolValue ? "1" : "0");
		}
		// The two scale children are always written with the "p" prefix, then the extension list
		// only when one exists.
		this.restoredLeft.writeContent("p", writer, "restoredLeft");
		this.restoredTop.writeContent("p", writer, "restoredTop");
		ExtensionList extLstValue = extLst;
		if (extLstValue != null)
		{
			extLstValue.writeContent("p", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final ScaleSettings getRestoredTop()
	{
		return restoredTop;
    }

	@Override
	protected void onConstructed()
	{
		// Gives a newly constructed instance empty scale children, which writeContent then writes.
		restoredLeft = new ScaleSettings();
		restoredTop = new ScaleSettings();
	}

	public final void setPreferSingleView(boolean value)
	{
		preferSingleView = value;
    }

	@Override
	protected void initDelegates()
	{
		// The creator hands back the list made by addExtLst, so a second creation throws; the
		// setter passes any collection to setExtLst.
		extLstCreator = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NormalViewPropertiesElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection extLst)
			{
				setExtLst(extLst);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NormalViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final void setHorzBarState(int value)
	{
		horzBarState = value;
    }

	public final void setSnapVertSplitter(boolean value)
	{
		snapVertSplitter = value;
    }

	public final boolean isShowOutlineIcons()
	{
		return showOutlineIcons;
    }

	public final boolean isSnapVertSplitter()
	{
		return snapVertSplitter;
	}

	public final int getVertBarState()
	{
		return vertBarState;
    }
}
