/*
 * Keeps one shared registry of JumpBlock lists keyed by the key of a LayoutScope, together with
 * loose layout state: a flag, a completed marker, an outer BlockFrame and a list of NestedLayout
 * objects. getInstance creates the registry lazily and reset discards it, so any caller that
 * fetches the instance after a reset sees empty collections and default values. Blocks within a
 * group are compared by anchor identity: register uses this to skip duplicates, and indexOf uses
 * it to find positions that tryRemove then consumes.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.anchors.Anchor;
import com.aspose.slides.internal.engine.BlockFrame;
import com.aspose.slides.internal.engine.NestedLayout;
import com.aspose.slides.internal.runtime.TypeChecks;
import com.aspose.slides.internal.scope.LayoutScope;
import com.aspose.slides.ms.System.IDisposable;

public class BlockRegistry
{

    private static BlockRegistry instance;

    private BlockRegistry() // singleton
    {
    }

    public final void reset()
    {
        // Shorts are cleared on the old instance before it is dropped, so a caller still holding
        // that reference sees an empty shorts list while its blocksByKey map is left as it was.
        this.clearShorts();
        BlockRegistry.instance = null;
    }

    public final int indexOf(LayoutScope group, Anchor block)
    {
        int index = 0;

        if (this.blocksByKey.containsKey(group.getKey()) == false)
            return -1;

        List<JumpBlock> collection = this.blocksByKey.get_Item(group.getKey());

        // Anchors are compared with ==, so an equal but distinct anchor object is not found; for a
        // group list [A, B] and block B the result is 1, and -1 covers both an unknown group and a
        // missing anchor.
        for (index = 0; index < collection.size(); index++)
        {
            JumpBlock b = collection.get_Item(index);
            if (b.getAnchor() == block)
                return index;
        }

        return -1;
    }

    public static BlockRegistry getInstance()
    {
        if (BlockRegistry.instance == null)
            BlockRegistry.instance = new BlockRegistry();

        return BlockRegistry.instance;
    }

    private boolean flag = false;

    private BlockFrame outerBlock = null;

    private boolean completed = false;

    private List<NestedLayout> shorts = new List<NestedLayout>();

    /**
     * Returns the live list, so appending to it changes the registry; null when the group was
     * never registered.
     */
    public final List<JumpBlock> getBlocks(LayoutScope group)
    {
        if (this.blocksByKey.containsKey(group.getKey()) == false)
            return null;

        return this.blocksByKey.get_Item(group.getKey());
    }

    public final void setOuterBlock(BlockFrame value)
    {
        this.outerBlock = value;
    }

    public final void register(LayoutScope group, JumpBlock targetShort)
    {
        // The group's list is created on first registration so later lookups by the same key find
        // it.
        if (this.blocksByKey.containsKey(group.getKey()) == false)
            this.blocksByKey.set_Item(group.getKey(), new List<JumpBlock>());

        List<JumpBlock> collection = this.blocksByKey.get_Item(group.getKey());

        boolean contains = false;

        List.Enumerator<JumpBlock> enumerator = collection.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                if (enumerator.next().getAnchor() == targetShort.getAnchor())
                {
                    contains = true; // the block is already registered
                    break;
                }
            }
        }
        finally
        {
            if (TypeChecks.isAssignable(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        if (contains == false)
        {
            // The void flag is set only on a newly added block; a block whose anchor is already
            // present is neither added nor changed.
            targetShort.setVoidFlag(true);
            collection.addItem(targetShort);
        }
    }

    public final void setFlag(boolean value)
    {
        this.flag = value;
    }

    public final boolean getFlag()
    {
        return flag;
    }

    private Dictionary<Object, List<JumpBlock>> blocksByKey = new Dictionary<Object, List<JumpBlock>>();

    public final boolean tryRemove(LayoutScope group, int breakBlock)
    {
        // Expects the group to be registered and breakBlock to be a valid index, such as one
        // returned by indexOf; only a block with its break flag set is removed, and removal shifts
        // every later index down by one.
        List<JumpBlock> collection = this.blocksByKey.get_Item(group.getKey());

        if (collection.get_Item(breakBlock).getBreakFlag() == true)
        {
            collection.removeAt(breakBlock);
            return true;
        }
        else
            return false;
    }

    public final boolean getCompleted()
    {
        return completed;
    }

    public final void setCompleted(boolean value)
    {
        completed = value;
    }

    public final BlockFrame getOuterBlock()
    {
        return this.outerBlock;
    }

    /**
     * Returns the live list, so clearShorts empties what callers already hold.
     */
    public final List<NestedLayout> getShorts()
    {
        return this.shorts;
    }

    public final void clearShorts()
    {
        this.shorts.clear();
    }
}
