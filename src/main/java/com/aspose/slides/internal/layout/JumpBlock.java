/*
 * A layout block that wraps a lazily created NestedLayout and either lays it out directly or
 * places it into the output as a single filled block. When the float flag is set, layout and
 * output pass through to the nested layout and the owner. Otherwise the block adds itself to the
 * list found by BlockLocator and returns one item list holding a FilledBlock whose fill is the
 * nested layout. fits and canBreak always return false, split returns null and trim returns its
 * input, so the block is handled as one unit. BlockRegistry sets its void flag on registration and
 * removes it only when its break flag is set.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.internal.engine.BlockBase;
import com.aspose.slides.internal.engine.BlockItem;
import com.aspose.slides.internal.engine.BlockLocator;
import com.aspose.slides.internal.engine.LayoutCursor;
import com.aspose.slides.internal.engine.LayoutRequest;
import com.aspose.slides.internal.engine.NestedLayout;
import com.aspose.slides.internal.engine.OwnerNode;
import com.aspose.slides.internal.engine.RenderItemList;
import com.aspose.slides.internal.render.RenderItem;
import com.aspose.slides.internal.style.PropertyBag;

public class JumpBlock extends BlockBase implements Layoutable
{

    private static int counter;

    public JumpBlock(Node factory)
    {
        super(factory);

        this.factory = factory;
        // The shared counter is incremented before assignment, so the first instance gets gotoId
        // 1, the second 2, and so on across all instances.
        gotoId = ++JumpBlock.counter;
    }

    private Node factory;

    private NestedLayout shortOp = null;

    private boolean voidFlag = false;

    private boolean breakFlag = false;

    private ParagraphLayout classBlock = null;

    public LayoutCursor elseTarget = null;

    public int gotoId = 0;

    @Override
    public void initialize()
    {
        // Created once; repeated initialize or layout calls reuse the same nested layout.
        if (this.shortOp == null)
            this.shortOp = new NestedLayout(factory);
    }

    @Override
    public final List<RenderItem> prepare(List<RenderItem> l)
    {
        return l;
    }

    @Override
    public final List<RenderItem> split(List<RenderItem> l, int technique, int penetration)
    {
        return null;
    }

    @Override
    public List<RenderItem> layout(LayoutRequest m, int transform)
    {
        this.initialize();
        // The owner is set and the nested layout initialized on every layout call, before either
        // branch uses it.
        this.shortOp.setOwner(this);
        this.shortOp.initialize();

        if (this.floatFlag)
        {
            try
            {
                return shortOp.layout(m, transform);
            }
            finally
            {
                // Marked as laid out in finally, so the flag is set even when the nested layout
                // throws.
                this.setLaidOut(true);
            }
        }
        else
        {
            // Unless the final flag is set, the block appends itself to the list BlockLocator
            // finds; a null result means there is no list to join.
            if (this.finalFlag == false)
            {
                BlockLocator n = new BlockLocator(this);
                List<JumpBlock> ib = n.findBlocks();

                if (ib != null)
                    ib.addItem(this);
            }

            final List list = new List<>();

            {
                final List<RenderItem> mpl = new RenderItemList();

                // Each non-floating layout replaces nativeBlock with a new FilledBlock filled by
                // the nested layout; the returned list holds exactly one item list containing it.
                this.nativeBlock = new FilledBlock(0, null, null, true);
                ((FilledBlock) this.nativeBlock).setFill(this.shortOp);

                mpl.addItem(this.nativeBlock);
                list.addItem(mpl);
            }

            this.setLaidOut(true);
            return list;
        }
    }

    @Override
    public final void attach(OwnerNode owner, BlockChild child)
    {
    }

    @Override
    public final boolean canBreak(List<RenderItem> m, int length)
    {
        return false;
    }

    @Override
    public final List<RenderItem> trim(List<RenderItem> m, int length)
    {
        return m;
    }

    @Override
    public void setOutput(PropertyBag dropOutput)
    {
        if (this.floatFlag)
        {
            // When floating, the owner receives the same bag, and the block keeps its own
            // reference to it in both cases.
            this.getOwner().setOutput(dropOutput);
        }

        this.output = dropOutput;
    }

    @Override
    public final boolean fits(List<RenderItem> m)
    {
        return false;
    }

    public final void setBreakFlag(boolean val)
    {
        this.breakFlag = val;
    }

    @Override
    public final String describe(OwnerNode value)
    {
        return null;
    }

    public BlockItem nativeBlock;

    public final void setVoidFlag(boolean value)
    {
        this.voidFlag = value;
    }

    public final boolean getBreakFlag()
    {
        return breakFlag;
    }

    public final boolean getVoidFlag()
    {
        return this.voidFlag;
    }

    public final NestedLayout getNested()
    {
        return this.shortOp;
    }

    private PropertyBag output;

    public final PropertyBag getOutput()
    {
        return output;
    }

    public final void setFloatFlag(boolean value)
    {
        this.floatFlag = value;
    }

    private boolean finalFlag = false;

    private boolean floatFlag = false;
}
