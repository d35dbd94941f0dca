/*
 * Holds at most one link record, set from a slot's record or from a target file name, which
 * callers can test, match by text, clear or hand to a visitor.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.SlotEl;
import com.aspose.slides.internal.binaryrecords.TextRecord;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class LinkHolder
{
	private TextRecord link = null;

	LinkHolder() {}

	public final void visit(LinkVisitor visitor)
	{
		TextRecord current = link;
		if (current == null) return;

		visitor.visitLink(current);
	}

	public final void setLinkFrom(SlotEl createdSlot)
	{
		// A slot without a record leaves any existing link unchanged instead of clearing it.
		if (createdSlot.getRecord() == null) return;

		link = new TextRecord(createdSlot.getRecord().getText(), createdSlot.getRecord().getFormat());
	}

	public final void setLinkTarget(String targetFile)
	{
		// The format is always 0x03 here, whereas setLinkFrom copies the slot record's format.
		link = new TextRecord(targetFile, (short)0x03);
	}

	public final boolean hasLink() 
	{ 
		return link != null;
	}

	public final void clearLink()
	{
		link = null; 
	}

	public final boolean matchesLink(String file) 
	{ 
		if (!StringUtil.isNullOrEmpty(file))
		{
			TextRecord current = link;
			if (current != null)
				return StringUtil.equals(current.getText(), file);
		}
		return false;
	}

	public static abstract class LinkVisitor extends Delegate
	{
		LinkVisitor() {}

		public abstract void visitLink(TextRecord link);
	}
}
