/*
 * Builds the structure tree's parent tree as a number tree, handing out consecutive integer keys
 * from zero. Each key maps either to a plain object reference (addEntry) or to a ContentArray that
 * collects several references (addArrayEntry, then addToEntry). write emits one /Nums array of key
 * and reference pairs, then writes each ContentArray as its own node, so arrays must be filled
 * before write runs.
 */
package com.aspose.slides.internal.tagging;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdf.TagNode;
import com.aspose.slides.internal.pdf.TagWriter;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class ParentTree extends TagNode
{
	/**
	 * The key the next added entry will get; it also equals the number of entries added so far.
	 */
	private int nextKey;
	private Dictionary<Integer, ParentTreeEntry> entries;

	public ParentTree(PdfExportContext context)
	{
		super(context);
		entries = new Dictionary<Integer, ParentTreeEntry>();
		setNextKey(0);
	}

	private void setNextKey(int value)
	{
		this.nextKey = value;
	}

	/**
	 * The key must come from addArrayEntry, because entries made by addEntry hold no array.
	 */
	public final int getEntryLength(int key)
	{
		return entries.get_Item(key).getArray().getSize();
	}

	public final int addToEntry(int key, String objRef)
	{
		return entries.get_Item(key).getArray().addItem(objRef);
	}

	@Override
	public void write(TagWriter writer)
	{
		writer.beginNode(this);
		writer.beginDict();
		writer.writeToken("/Nums");
		writer.writeToken("[");

		Dictionary.Enumerator<Integer, ParentTreeEntry> tempVar = entries.iterator();
		try
		{
			while (tempVar.hasNext())
			{
				KeyValuePair<Integer, ParentTreeEntry> entry = tempVar.next();
				writer.writeInt(entry.getKey());
				writer.writeSpace();
				writer.writeToken(entry.getValue().getRef());
				writer.writeSpace();
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVar, IDisposable.class))
			{
				tempVar.dispose();
			}
		}

		writer.writeToken("]");
		writer.endDict();
		writer.endNode();

		Dictionary.ValueCollection.Enumerator<Integer, ParentTreeEntry> tempVar2 = entries.getValues().iterator();
		try
		{
			while (tempVar2.hasNext())
			{
				ParentTreeEntry entry = tempVar2.next();
				// Entries from addEntry carry a null array and appear only as references in /Nums.
				if (entry.getArray() != null)
				{
					entry.getArray().write(writer);
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(tempVar2, IDisposable.class))
			{
				tempVar2.dispose();
			}
		}
	}

	public final int getNextKey()
	{
		return nextKey;
	}

	public final int addEntry(String objRef)
	{
		entries.addItem(getNextKey(), new ParentTreeEntry(objRef, null));
		setNextKey(getNextKey() + 1);
		// Returns the key just used: on a fresh tree the first call yields 0 and leaves nextKey at
		// 1.
		return getNextKey() - 1;
	}

	public final int addArrayEntry()
	{
		ContentArray array = new ContentArray(this.getContext());
		entries.addItem(getNextKey(), new ParentTreeEntry(array.getRef(), array));
		setNextKey(getNextKey() + 1);
		return getNextKey() - 1;
	}
}
