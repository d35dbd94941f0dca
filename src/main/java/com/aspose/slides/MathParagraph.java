package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.IDisposable;

import java.io.OutputStream;

/**
 * <p>Represents a mathematics paragraph.</p>
*/
public class MathParagraph implements IMathParagraph, IHasParent
{
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathParagraph" /> class.</p>
	*/
	public  MathParagraph()
	{	
		// A new paragraph has no blocks and justification value 4. reset restores the same value.
		blocks = new List<IMathBlock>();
		setJustification(4);
	}
	
	/**
	 * <p>Initializes a new instance of the <see cref="T:Aspose.Slides.Math.MathParagraph" /> class.</p>
	 * @param block The mathematics block.
	*/
	public  MathParagraph(IMathBlock block)
	{
		// Null is rejected before the block is attached to this paragraph.
		if (block == null)
			throw new ArgumentNullException(com.aspose.slides.ms.System.StringUtil.format("'{0}' value cannot be null", "mathBlock"));

		((MathBlock)block).setParagraph(this);

		blocks = new List<IMathBlock>();
		blocks.addItem(block);

		setJustification(4);
	}
	
	/**
	 * <p>Adds a {@link IMathBlock} element to the end of the paragraph.</p>
	 * @param mathBlock The math block.
	*/
	@Override
	public final void add(IMathBlock mathBlock)
	{
		((MathBlock)mathBlock).setParagraph(this);
		// setParagraph runs first, so a block that is not a MathBlock fails the cast before the
		// list changes.
		blocks.addItem(mathBlock);

		// Every change to the block list is reported to the owning portion, so the containing text
		// frame can be marked dirty.
		notifyParentPortion();
	}
	
	/**
	 * <p>Clears the paragraph.</p>
	*/
	@Override
	public final void clear()
	{
		// Each block is detached before the list is emptied, so no removed block still points at
		// this paragraph.
		List.Enumerator<IMathBlock> enumerator = blocks.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				((MathBlock)enumerator.next()).detachParagraph();
			}
		}
		finally
		{
			if (com.aspose.slides.internal.util.TypeCast.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		blocks.clear();

		notifyParentPortion();
	}
	
	/**
	 * <p>Determines whether the paragraph contains a specific block.</p>
	 * @param mathBlock The math block to locate.
	 * @return true if item is found in the paragraph; otherwise, false.
	*/
	@Override
	public final boolean contains(IMathBlock mathBlock)
	{
		return blocks.containsItem(mathBlock);
	}
	
	final void setParentPortion(MathPortion parentPortion)
	{
		this.parentPortion = parentPortion;
	}
	
	void writeTo(ByteSource stream)
	{
		new MathParagraphWriter().write(this, stream);
	}
	
	/**
	 * Returns true for an empty paragraph, and false as soon as one block is not ready.
	 */
	final boolean areAllBlocksReady()
	{
		List.Enumerator<IMathBlock> enumerator = blocks.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				if (!((MathBlock)enumerator.next()).isReady())
					return false;
			}
		}
		finally
		{
			if (com.aspose.slides.internal.util.TypeCast.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		return true;
	}
		
	final void notifyParentPortion()
	{
		// Does nothing when the parent is missing or is not a MathPortion.
		MathPortion tmpPortion = com.aspose.slides.internal.util.TypeCast.tryCastTo(getParent_Immediate(), MathPortion.class);
		if (tmpPortion != null)
			tmpPortion.notifyParagraphChanged();
	}
	
	
	/**
	 * <p>Gets the number of elements contained in the paragraph.</p>
	*/	
	@Override
	public final int getCount()
	{
		return blocks.size();
	}
	
	/**
	 * <p>Gets a {@link MathParagraphJustification} value that specifies how the paragraph is justified.</p>
	*/
	@Override
	public final int getJustification()
	{
		return justification;
	}
	
	/**
	 * <p>Gets the parent object.</p>
	*/
	@Override
	public final IHasParent getParent_Immediate()
	{
		return parentPortion;
	}
	
	/**
	 * <p>Gets the mathematics block by its index.</p>
	*/
	@Override
	public final IMathBlock get_Item(int index)
	{
		return blocks.get_Item(index);
	}
	
	final void reset()
	{
		setJustification(4);
		// clear also notifies the parent portion.
		clear();
	}

	
	/**
	 * <p>Returns the index of the mathematics block in the paragraph.</p>
	 * @param mathBlock The math block to locate.
	 * @return The index of the mathematics block in the paragraph. If the block is not found in a paragraph, return -1.
	*/	
	@Override
	public final int indexOf(IMathBlock mathBlock)
	{
		return blocks.indexOf(mathBlock);
	}
	
	/**
	 * <p>Inserts a {@link IMathBlock} element at the specified index.</p>
	 * @param index The index where the {@link IMathBlock} element should be inserted.
	 * @param mathBlock The {@link IMathBlock} element to insert.
	*/	
	@Override
	public final void insert(int index, IMathBlock mathBlock)
	{
		// The block is inserted first. If the cast, the attach or the notification throws, the
		// block is removed again and the exception rethrown, leaving the list as it was.
		blocks.insertItem(index, mathBlock);
		try
		{
			MathBlock concreteBlock = (MathBlock)mathBlock;
			concreteBlock.setParagraph(this);
			notifyParentPortion();
		}
		catch (RuntimeException e)
		{
			
			blocks.removeAt(index);
			throw e;
		}
	}
	
	/**
	 * <p>Returns an enumerator that iterates through the collection.</p>
	 * @return An enumerator that can be used to iterate through the collection.
	*/
	@Override
	public final IGenericEnumerator<IMathBlock> iterator()
	{
		return blocks.iterator();
	}
	
        /**
         * Returns an iterator over elements of type T.
         *
         * @return an Iterator.
         */
	public final IEnumerator iteratorJava()
	{
		return blocks.iteratorJava();
	}
	
	/**
	 * <p>Removes the first occurrence of the specified {@link IMathBlock} from the paragraph.</p>
	 * @param mathBlock The {@link IMathBlock} element to remove from the paragraph.
	 * @return true if item was successfully removed from the paragraph; otherwise, false.
	*/	
	@Override
	public final boolean remove(IMathBlock mathBlock)
	{
		// The block is detached and the portion notified only when the block was found and
		// removed.
		boolean result = blocks.removeItem(mathBlock);
		if (result)
		{
			((MathBlock)mathBlock).detachParagraph();
			notifyParentPortion();
		}
		return result;
	}
	
	/**
	 * <p>Removes the paragraph item at the specified index.</p>
	 * @param index The zero-based index of the mathematics block to remove.
	*/	
	@Override
	public final void removeAt(int index)
	{
		// The block is fetched before removal so it can still be detached afterwards.
		IMathBlock removeItem = blocks.get_Item(index);
		blocks.removeAt(index);
	    ((MathBlock)removeItem).detachParagraph();

		notifyParentPortion();
	}
	
	/**
	 * <p>Sets a {@link MathParagraphJustification} value that specifies how the paragraph is justified.</p>
	*/	
	@Override
	public final void setJustification(int value)
	{
		justification = value;
	}
	
	/**
	 * <p>Sets a mathematics block by its index.</p>
	*/	
	@Override
	public final void set_Item(int index, IMathBlock value)
	{
		// Storing the same reference again changes nothing and sends no notification. Otherwise
		// the new block is attached before the old one is detached.
		if (!com.aspose.slides.ms.System.TypeHelper.referenceEquals(blocks.get_Item(index), value))
		{
			((MathBlock)value).setParagraph(this);
			((MathBlock)blocks.get_Item(index)).detachParagraph();

			blocks.set_Item(index, value);
			notifyParentPortion();
		}
	}
	
	/**
	 * <p>Saves the paragraph to a stream in MathML format.</p>
	 * @param stream The stream to save paragraph to.
	*/	
	@Override
	public final void writeAsMathMl(OutputStream stream)
	{
		// The write goes through StreamWriteRunner, which supplies the ByteSource that writeTo
		// expects.
		com.aspose.slides.internal.output.StreamWriteRunner.run(new com.aspose.slides.internal.output.StreamWriteTask(stream)
		{
			@Override
			public void write(ByteSource byteSource)
			{
				MathParagraph.this.writeTo(byteSource);
			}			
		});
	}
	private final List<IMathBlock> blocks;
	private int justification;
	private MathPortion parentPortion;
}
