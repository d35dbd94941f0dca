/*
 * Reads and writes a list element holding at most one notesMasterId child, kept as a
 * NotesMasterIdEntry. parseContent builds the entry from the reader when it meets a child of that
 * local name and skips any other child. writeContent writes the entry, if any, with the "p" prefix
 * inside the list element. initDelegates exposes addNotesMasterId through a creator delegate,
 * which refuses a second entry.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NotesMasterIdList extends ElementBase
{
	public static abstract class NotesMasterIdCreator extends com.aspose.slides.ms.System.Delegate
	{
        public abstract NotesMasterIdList createNotesMasterId();
    }

    public static abstract class NotesMasterIdSetter extends com.aspose.slides.ms.System.Delegate { }

    /**
     * One name only, so index 0 means the child is a notesMasterId element.
     */
    private static final com.aspose.slides.internal.util.NameIndex NOTES_MASTER_ID_ATTR = new com.aspose.slides.internal.util.NameIndex("notesMasterId");

    public NotesMasterIdList()
    {
        init();
    }

    public NotesMasterIdList(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseElement(reader);
    }

	/**
	 * The list element carries no attributes that are stored.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

	/**
	 * Creates the entry on first call and throws if one already exists, so the list holds at most
	 * one through this path.
	 */
	private NotesMasterIdEntry addNotesMasterId()
	{
		if (this.notesMasterId != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <notesMasterId> element can be added.");
		}
		this.notesMasterId = new NotesMasterIdEntry();
		return notesMasterId;
    }

	private NotesMasterIdEntry.ExtLstAdder notesMasterIdCreator;

    private NotesMasterIdEntry.ExtLstSetter notesMasterIdSetter;

    private NotesMasterIdEntry notesMasterId;

    @Override
    protected void resetFields()
	{
	}

	@Override
	protected void parseContent(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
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
				// Matches on the local name, so a prefix on the child tag does not matter.
				if (NOTES_MASTER_ID_ATTR.indexOf(reader.getLocalName()) == 0)
				{
					// Assigned directly; a second notesMasterId child replaces the first rather
					// than throwing.
					this.notesMasterId = new NotesMasterIdEntry(reader);
				}
				else
				{
					reader.skip();
					isFinished = true;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, final com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, final String tagName)
	{
		writer.writeStartElement(prefix, tagName, null);
		// With no entry the list is written as an empty element.
		NotesMasterIdEntry tempCast = this.notesMasterId;
		if (tempCast != null)
		{
			tempCast.writeContent("p", writer, "notesMasterId");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
	    // The creator calls addNotesMasterId; the setter supplies only its identifier.
	    notesMasterIdCreator = new NotesMasterIdEntry.ExtLstAdder()
	    {
	        @Override
	        public NotesMasterIdEntry create()
	        {
	            return addNotesMasterId();
	        }

	        @Override
	        public String getDelegateId()
	        {
	            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListElementData.AddNotesMasterIdInternal()";
	        }
	    };
	    notesMasterIdSetter = new NotesMasterIdEntry.ExtLstSetter()
	    {
	        @Override
	        public String getDelegateId()
	        {
	            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListElementData.SetNotesMasterIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListEntryElementData)";
	        }
	    };
	}

	/**
	 * Gives callers the creator delegate so they can add the single entry through
	 * addNotesMasterId.
	 */
	public final NotesMasterIdEntry.ExtLstAdder getNotesMasterIdCreator()
	{
		return notesMasterIdCreator;
    }

	public final NotesMasterIdEntry getNotesMasterId()
	{
		return notesMasterId;
    }
}
