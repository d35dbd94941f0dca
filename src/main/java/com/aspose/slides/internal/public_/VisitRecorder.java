/*
 * Captures a sequence of visitor callbacks and re-issues them later on any NodeVisitor. Each
 * overridden do__ or if__ method wraps its node argument in a small nested RecordedCall class and
 * appends it to recordedCalls instead of doing any work itself. replay then walks that list from
 * first to last and lets each wrapper call the same method, with the same node, on the target
 * visitor. The list is the only state, and it only grows. replay neither clears nor alters it, so
 * one recording can be replayed any number of times and onto different visitors.
 */
package com.aspose.slides.internal.public_;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

// Records every visit call it receives and replays them in order on another visitor.
public class VisitRecorder extends com.aspose.slides.internal.package_.NodeVisitor
{
    /**
     * Holds one entry per recorded call, in arrival order, so a node visited twice yields two
     * entries. It is appended to only by the visit overrides and read only by replay, so its order
     * is exactly the order replay reproduces.
     */
    private List<RecordedCall> recordedCalls;


    /**
     * Starts with an empty list. A replay before any visit call therefore does nothing and never
     * touches its visitor argument, so a null visitor fails with a NullPointerException only once
     * at least one call is recorded.
     */
    public VisitRecorder()
    {
        this.recordedCalls = new List<RecordedCall>();
    }

    /**
     * Re-issues each recorded call on visiter, first to last. For example, after do__11(a),
     * if__9(a) and do__14(b) were recorded, the list holds package_(a), long_(a) and do_(b), and
     * replay(v) calls v.do__11(a), v.if__9(a) and v.do__14(b) in that order. Nodes are handed over
     * as the references the wrappers stored. An exception from the target visitor ends the loop
     * and leaves the later calls unissued, but the recording itself stays intact.
     */
    public final void replay(com.aspose.slides.internal.package_.NodeVisitor visiter)
    {
        // The enumerator is held in a local so that the finally block below can release it however
        // the loop ends.
        List.Enumerator<RecordedCall> enumerator = this.recordedCalls.iterator();
        try
        {
            // Dispatch is polymorphic: each wrapper knows which visitor method to call, so this
            // loop needs no type tests or switch.
            while (enumerator.hasNext())
            {
                enumerator.next().replayOn(visiter);
            }
        }
        finally
        {
            // Runs even when a replayed call throws. The enumerator is disposed only when it
            // implements IDisposable and is otherwise left as is.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    /**
     * Every override below follows one pattern: wrap the node and append it, without calling the
     * inherited method, so recording has no effect beyond the list. package_.goto_ is the only
     * node type here from package_, and it is recorded only through this method, via if__2.
     */
    @Override
    public void do__10(com.aspose.slides.internal.package_.goto_ node)
    {
        this.recordedCalls.addItem(new if__2(node));
    }

    /**
     * strictfp_.break_ arrives through both do__11 and if__9. Each of the two uses its own
     * wrapper, so replay tells them apart even for the same node.
     */
    @Override
    public void do__11(com.aspose.slides.internal.strictfp_.break_ node)
    {
        this.recordedCalls.addItem(new package_(node));
    }

    /**
     * Paired with if__10 for strictfp_.byte_; this side records a return_.
     */
    @Override
    public void do__12(com.aspose.slides.internal.strictfp_.byte_ node)
    {
        this.recordedCalls.addItem(new return_(node));
    }

    /**
     * Records public_; the if__11 counterpart for the same node type records for_ instead.
     */
    @Override
    public void do__13(com.aspose.slides.internal.strictfp_.case_ node)
    {
        this.recordedCalls.addItem(new public_(node));
    }

    /**
     * strictfp_.char_ has no if__ counterpart among these overrides, so do_ is its only wrapper.
     */
    @Override
    public void do__14(com.aspose.slides.internal.strictfp_.char_ node)
    {
        this.recordedCalls.addItem(new do_(node));
    }

    /**
     * Records private_; if__12 takes the same node type but records this_.
     */
    @Override
    public void do__15(com.aspose.slides.internal.strictfp_.const_ node)
    {
        this.recordedCalls.addItem(new private_(node));
    }

    /**
     * Like char_, strictfp_.else_ is recorded only here, through native_.
     */
    @Override
    public void do__16(com.aspose.slides.internal.strictfp_.else_ node)
    {
        this.recordedCalls.addItem(new native_(node));
    }

    /**
     * Records b_2, while the matching if__13 records double_; swapping the two wrappers would swap
     * which method replay calls.
     */
    @Override
    public void do__17(com.aspose.slides.internal.strictfp_.extends_ node)
    {
        this.recordedCalls.addItem(new b_2(node));
    }

    /**
     * Records abstract_; void_ is the if__14 wrapper for the same strictfp_.final_ type.
     */
    @Override
    public void do__18(com.aspose.slides.internal.strictfp_.final_ node)
    {
        this.recordedCalls.addItem(new abstract_(node));
    }

    /**
     * The nested volatile_ class recorded here is a wrapper, unrelated to the volatile_ package of
     * node types.
     */
    @Override
    public void do__19(com.aspose.slides.internal.strictfp_.float_ node)
    {
        this.recordedCalls.addItem(new volatile_(node));
    }

    /**
     * Records extends_; else_ handles if__16 for the same type.
     */
    @Override
    public void do__20(com.aspose.slides.internal.strictfp_.long_ node)
    {
        this.recordedCalls.addItem(new extends_(node));
    }

    /**
     * Records continue_; if__17 records break_ for strictfp_.new_.
     */
    @Override
    public void do__21(com.aspose.slides.internal.strictfp_.new_ node)
    {
        this.recordedCalls.addItem(new continue_(node));
    }

    /**
     * Records interface_; const_ serves if__18.
     */
    @Override
    public void do__22(com.aspose.slides.internal.strictfp_.short_ node)
    {
        this.recordedCalls.addItem(new interface_(node));
    }

    /**
     * Records instanceof_; super_ is the if__19 wrapper.
     */
    @Override
    public void do__23(com.aspose.slides.internal.strictfp_.static_ node)
    {
        this.recordedCalls.addItem(new instanceof_(node));
    }

    /**
     * Records the nested strictfp_ wrapper, not a node type from the strictfp_ package.
     */
    @Override
    public void do__24(com.aspose.slides.internal.strictfp_.super_ node)
    {
        this.recordedCalls.addItem(new strictfp_(node));
    }

    /**
     * Records transient_; float_ covers if__21 for strictfp_.switch_.
     */
    @Override
    public void do__25(com.aspose.slides.internal.strictfp_.switch_ node)
    {
        this.recordedCalls.addItem(new transient_(node));
    }

    /**
     * Records default_; char_ covers if__22 for the same type.
     */
    @Override
    public void do__26(com.aspose.slides.internal.strictfp_.this_ node)
    {
        this.recordedCalls.addItem(new default_(node));
    }

    /**
     * Records protected_; final_ covers if__23.
     */
    @Override
    public void do__27(com.aspose.slides.internal.strictfp_.throw_ node)
    {
        this.recordedCalls.addItem(new protected_(node));
    }

    /**
     * Last strictfp_ node type on the do__ side. It records implements_, with short_ covering
     * if__24.
     */
    @Override
    public void do__28(com.aspose.slides.internal.strictfp_.throws_ node)
    {
        this.recordedCalls.addItem(new implements_(node));
    }

    /**
     * From here to do__35 the nodes come from the volatile_ package. This one records a_2, and
     * while_ covers if__25.
     */
    @Override
    public void do__29(com.aspose.slides.internal.volatile_.catch_ node)
    {
        this.recordedCalls.addItem(new a_2(node));
    }

    /**
     * Records static_; new_ covers if__26 for volatile_.const_.
     */
    @Override
    public void do__30(com.aspose.slides.internal.volatile_.const_ node)
    {
        this.recordedCalls.addItem(new static_(node));
    }

    /**
     * Records switch_; try_ covers if__27.
     */
    @Override
    public void do__31(com.aspose.slides.internal.volatile_.float_ node)
    {
        this.recordedCalls.addItem(new switch_(node));
    }

    /**
     * Records boolean_; case_ covers if__28 for volatile_.import_.
     */
    @Override
    public void do__32(com.aspose.slides.internal.volatile_.import_ node)
    {
        this.recordedCalls.addItem(new boolean_(node));
    }

    /**
     * Records finally_. Its partner for if__29 is the nested goto_ wrapper, not the package_.goto_
     * node type handled by do__10.
     */
    @Override
    public void do__33(com.aspose.slides.internal.volatile_.native_ node)
    {
        this.recordedCalls.addItem(new finally_(node));
    }

    /**
     * Records synchronized_; throw_ covers if__30.
     */
    @Override
    public void do__34(com.aspose.slides.internal.volatile_.return_ node)
    {
        this.recordedCalls.addItem(new synchronized_(node));
    }

    /**
     * Records throws_; byte_ covers if__31 for volatile_.super_.
     */
    @Override
    public void do__35(com.aspose.slides.internal.volatile_.super_ node)
    {
        this.recordedCalls.addItem(new throws_(node));
    }

    /**
     * The if__ overrides mirror the do__ ones for every strictfp_ and volatile_ node type except
     * char_ and else_. This one records long_.
     */
    @Override
    public void if__9(com.aspose.slides.internal.strictfp_.break_ node)
    {
        this.recordedCalls.addItem(new long_(node));
    }

    /**
     * Records int_, while the do__12 call for the same node type records return_.
     */
    @Override
    public void if__10(com.aspose.slides.internal.strictfp_.byte_ node)
    {
        this.recordedCalls.addItem(new int_(node));
    }

    /**
     * Records for_ for strictfp_.case_ nodes.
     */
    @Override
    public void if__11(com.aspose.slides.internal.strictfp_.case_ node)
    {
        this.recordedCalls.addItem(new for_(node));
    }

    /**
     * Records this_, the nested wrapper; the name does not refer to the enclosing recorder.
     */
    @Override
    public void if__12(com.aspose.slides.internal.strictfp_.const_ node)
    {
        this.recordedCalls.addItem(new this_(node));
    }

    /**
     * Records double_ for strictfp_.extends_ nodes.
     */
    @Override
    public void if__13(com.aspose.slides.internal.strictfp_.extends_ node)
    {
        this.recordedCalls.addItem(new double_(node));
    }

    /**
     * Records void_ for strictfp_.final_ nodes.
     */
    @Override
    public void if__14(com.aspose.slides.internal.strictfp_.final_ node)
    {
        this.recordedCalls.addItem(new void_(node));
    }

    /**
     * Records class_; the nested volatile_ covers do__19.
     */
    @Override
    public void if__15(com.aspose.slides.internal.strictfp_.float_ node)
    {
        this.recordedCalls.addItem(new class_(node));
    }

    /**
     * Records the nested else_ wrapper, not the strictfp_.else_ node type, which has no if__
     * override here.
     */
    @Override
    public void if__16(com.aspose.slides.internal.strictfp_.long_ node)
    {
        this.recordedCalls.addItem(new else_(node));
    }

    /**
     * Records the nested break_ wrapper; the node itself is a strictfp_.new_.
     */
    @Override
    public void if__17(com.aspose.slides.internal.strictfp_.new_ node)
    {
        this.recordedCalls.addItem(new break_(node));
    }

    /**
     * Records const_ for strictfp_.short_ nodes. volatile_.const_ nodes go to the different
     * wrappers new_ and static_.
     */
    @Override
    public void if__18(com.aspose.slides.internal.strictfp_.short_ node)
    {
        this.recordedCalls.addItem(new const_(node));
    }

    /**
     * Records super_ for strictfp_.static_ nodes.
     */
    @Override
    public void if__19(com.aspose.slides.internal.strictfp_.static_ node)
    {
        this.recordedCalls.addItem(new super_(node));
    }

    /**
     * Records catch_ for strictfp_.super_ nodes.
     */
    @Override
    public void if__20(com.aspose.slides.internal.strictfp_.super_ node)
    {
        this.recordedCalls.addItem(new catch_(node));
    }

    /**
     * Records float_ for strictfp_.switch_ nodes.
     */
    @Override
    public void if__21(com.aspose.slides.internal.strictfp_.switch_ node)
    {
        this.recordedCalls.addItem(new float_(node));
    }

    /**
     * Records char_ for strictfp_.this_ nodes.
     */
    @Override
    public void if__22(com.aspose.slides.internal.strictfp_.this_ node)
    {
        this.recordedCalls.addItem(new char_(node));
    }

    /**
     * Records final_ for strictfp_.throw_ nodes.
     */
    @Override
    public void if__23(com.aspose.slides.internal.strictfp_.throw_ node)
    {
        this.recordedCalls.addItem(new final_(node));
    }

    /**
     * Records short_, the last strictfp_ wrapper on the if__ side.
     */
    @Override
    public void if__24(com.aspose.slides.internal.strictfp_.throws_ node)
    {
        this.recordedCalls.addItem(new short_(node));
    }

    /**
     * First volatile_ node type on the if__ side; records while_.
     */
    @Override
    public void if__25(com.aspose.slides.internal.volatile_.catch_ node)
    {
        this.recordedCalls.addItem(new while_(node));
    }

    /**
     * Records new_ for volatile_.const_ nodes.
     */
    @Override
    public void if__26(com.aspose.slides.internal.volatile_.const_ node)
    {
        this.recordedCalls.addItem(new new_(node));
    }

    /**
     * Records try_ for volatile_.float_ nodes.
     */
    @Override
    public void if__27(com.aspose.slides.internal.volatile_.float_ node)
    {
        this.recordedCalls.addItem(new try_(node));
    }

    /**
     * Records case_ for volatile_.import_ nodes.
     */
    @Override
    public void if__28(com.aspose.slides.internal.volatile_.import_ node)
    {
        this.recordedCalls.addItem(new case_(node));
    }

    /**
     * Records the nested goto_ wrapper around a volatile_.native_ node.
     */
    @Override
    public void if__29(com.aspose.slides.internal.volatile_.native_ node)
    {
        this.recordedCalls.addItem(new goto_(node));
    }

    /**
     * Records throw_ for volatile_.return_ nodes.
     */
    @Override
    public void if__30(com.aspose.slides.internal.volatile_.return_ node)
    {
        this.recordedCalls.addItem(new throw_(node));
    }

    /**
     * Records byte_. Any NodeVisitor method not overridden in this class runs its inherited code
     * and leaves no entry in the list.
     */
    @Override
    public void if__31(com.aspose.slides.internal.volatile_.super_ node)
    {
        this.recordedCalls.addItem(new byte_(node));
    }



    /**
     * One recorded call. replayOn re-issues it on the given visitor with the node captured at
     * recording time. Node types in this file are written fully qualified because the nested
     * classes reuse simple names such as case_, strictfp_, volatile_ and package_; a short name
     * would resolve to the nested wrapper.
     */
    public interface RecordedCall
    {
        /**
         * Implementations keep only the node and receive the target visitor on each call, so one
         * wrapper can be replayed onto several visitors.
         */
        void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor);
    }
    /**
     * Each wrapper below keeps its node in a private field set once in the constructor, storing
     * whatever reference it is given, including null. Its final replayOn makes exactly one call on
     * the visitor, and a subclass cannot redirect it. Node types handled by both a do__ and an
     * if__ override get two wrappers, called partners below. This wrapper replays do__10 for a
     * package_.goto_ node.
     */
    public static class if__2 implements RecordedCall
    {
        private com.aspose.slides.internal.package_.goto_ node;

        public if__2(com.aspose.slides.internal.package_.goto_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__10(this.node);
        }
    }


    /**
     * Replays as do__14; strictfp_.char_ has no if__ wrapper.
     */
    public static class do_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.char_ node;

        public do_(com.aspose.slides.internal.strictfp_.char_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__14(this.node);
        }
    }


    /**
     * Replays as if__13; partner of b_2 for strictfp_.extends_.
     */
    public static class double_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.extends_ node;

        public double_(com.aspose.slides.internal.strictfp_.extends_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__13(this.node);
        }
    }


    /**
     * Replays as do__17 with the strictfp_.extends_ node.
     */
    public static class b_2 implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.extends_ node;

        public b_2(com.aspose.slides.internal.strictfp_.extends_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__17(this.node);
        }
    }


    /**
     * Replays as if__14; abstract_ is the do__18 partner.
     */
    public static class void_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.final_ node;

        public void_(com.aspose.slides.internal.strictfp_.final_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__14(this.node);
        }
    }


    /**
     * Replays as do__18 with a strictfp_.final_ node.
     */
    public static class abstract_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.final_ node;

        public abstract_(com.aspose.slides.internal.strictfp_.final_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__18(this.node);
        }
    }


    /**
     * Replays as if__22 for a strictfp_.this_ node.
     */
    public static class char_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.this_ node;

        public char_(com.aspose.slides.internal.strictfp_.this_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__22(this.node);
        }
    }


    /**
     * Replays as do__26; partner of char_.
     */
    public static class default_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.this_ node;

        public default_(com.aspose.slides.internal.strictfp_.this_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__26(this.node);
        }
    }


    /**
     * Replays as if__16 for a strictfp_.long_ node.
     */
    public static class else_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.long_ node;

        public else_(com.aspose.slides.internal.strictfp_.long_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__16(this.node);
        }
    }


    /**
     * Replays as do__20; partner of else_.
     */
    public static class extends_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.long_ node;

        public extends_(com.aspose.slides.internal.strictfp_.long_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__20(this.node);
        }
    }


    /**
     * Replays as if__12 for a strictfp_.const_ node.
     */
    public static class this_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.const_ node;

        public this_(com.aspose.slides.internal.strictfp_.const_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__12(this.node);
        }
    }


    /**
     * Replays as do__15; partner of this_.
     */
    public static class private_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.const_ node;

        public private_(com.aspose.slides.internal.strictfp_.const_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__15(this.node);
        }
    }


    /**
     * Replays as do__16, the only wrapper for strictfp_.else_.
     */
    public static class native_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.else_ node;

        public native_(com.aspose.slides.internal.strictfp_.else_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__16(this.node);
        }
    }


    /**
     * Replays as if__17 for a strictfp_.new_ node.
     */
    public static class break_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.new_ node;

        public break_(com.aspose.slides.internal.strictfp_.new_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__17(this.node);
        }
    }


    /**
     * Replays as do__21; partner of break_.
     */
    public static class continue_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.new_ node;

        public continue_(com.aspose.slides.internal.strictfp_.new_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__21(this.node);
        }
    }


    /**
     * Replays as if__20 for a strictfp_.super_ node.
     */
    public static class catch_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.super_ node;

        public catch_(com.aspose.slides.internal.strictfp_.super_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__20(this.node);
        }
    }


    /**
     * Replays as do__24; partner of catch_.
     */
    public static class strictfp_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.super_ node;

        public strictfp_(com.aspose.slides.internal.strictfp_.super_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__24(this.node);
        }
    }


    /**
     * Replays as if__23 for a strictfp_.throw_ node.
     */
    public static class final_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.throw_ node;

        public final_(com.aspose.slides.internal.strictfp_.throw_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__23(this.node);
        }
    }


    /**
     * Replays as do__27; partner of final_.
     */
    public static class protected_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.throw_ node;

        public protected_(com.aspose.slides.internal.strictfp_.throw_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__27(this.node);
        }
    }


    /**
     * Replays as if__18 for a strictfp_.short_ node.
     */
    public static class const_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.short_ node;

        public const_(com.aspose.slides.internal.strictfp_.short_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__18(this.node);
        }
    }


    /**
     * Replays as do__22; partner of const_.
     */
    public static class interface_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.short_ node;

        public interface_(com.aspose.slides.internal.strictfp_.short_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__22(this.node);
        }
    }


    /**
     * Replays as if__15 for a strictfp_.float_ node.
     */
    public static class class_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.float_ node;

        public class_(com.aspose.slides.internal.strictfp_.float_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__15(this.node);
        }
    }


    /**
     * Replays as do__19; partner of class_.
     */
    public static class volatile_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.float_ node;

        public volatile_(com.aspose.slides.internal.strictfp_.float_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__19(this.node);
        }
    }


    /**
     * Replays as if__27 for a volatile_.float_ node.
     */
    public static class try_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.float_ node;

        public try_(com.aspose.slides.internal.volatile_.float_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__27(this.node);
        }
    }


    /**
     * Replays as do__31; partner of try_.
     */
    public static class switch_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.float_ node;

        public switch_(com.aspose.slides.internal.volatile_.float_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__31(this.node);
        }
    }


    /**
     * Replays as if__30 for a volatile_.return_ node.
     */
    public static class throw_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.return_ node;

        public throw_(com.aspose.slides.internal.volatile_.return_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__30(this.node);
        }
    }


    /**
     * Replays as do__34; partner of throw_.
     */
    public static class synchronized_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.return_ node;

        public synchronized_(com.aspose.slides.internal.volatile_.return_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__34(this.node);
        }
    }


    /**
     * Replays as if__26 for a volatile_.const_ node.
     */
    public static class new_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.const_ node;

        public new_(com.aspose.slides.internal.volatile_.const_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__26(this.node);
        }
    }


    /**
     * Replays as do__30; partner of new_.
     */
    public static class static_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.const_ node;

        public static_(com.aspose.slides.internal.volatile_.const_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__30(this.node);
        }
    }


    /**
     * Replays as if__28 for a volatile_.import_ node.
     */
    public static class case_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.import_ node;

        public case_(com.aspose.slides.internal.volatile_.import_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__28(this.node);
        }
    }


    /**
     * Replays as do__32; partner of case_.
     */
    public static class boolean_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.import_ node;

        public boolean_(com.aspose.slides.internal.volatile_.import_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__32(this.node);
        }
    }


    /**
     * Replays as if__29 for a volatile_.native_ node.
     */
    public static class goto_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.native_ node;

        public goto_(com.aspose.slides.internal.volatile_.native_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__29(this.node);
        }
    }


    /**
     * Replays as do__33; partner of goto_.
     */
    public static class finally_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.native_ node;

        public finally_(com.aspose.slides.internal.volatile_.native_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__33(this.node);
        }
    }


    /**
     * Replays as if__31 for a volatile_.super_ node.
     */
    public static class byte_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.super_ node;

        public byte_(com.aspose.slides.internal.volatile_.super_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__31(this.node);
        }
    }


    /**
     * Replays as do__35; partner of byte_.
     */
    public static class throws_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.super_ node;

        public throws_(com.aspose.slides.internal.volatile_.super_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__35(this.node);
        }
    }


    /**
     * Replays as if__25 for a volatile_.catch_ node.
     */
    public static class while_ implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.catch_ node;

        public while_(com.aspose.slides.internal.volatile_.catch_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__25(this.node);
        }
    }


    /**
     * Replays as do__29; partner of while_.
     */
    public static class a_2 implements RecordedCall
    {
        private com.aspose.slides.internal.volatile_.catch_ node;

        public a_2(com.aspose.slides.internal.volatile_.catch_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__29(this.node);
        }
    }


    /**
     * Replays as if__9 for a strictfp_.break_ node.
     */
    public static class long_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.break_ node;

        public long_(com.aspose.slides.internal.strictfp_.break_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__9(this.node);
        }
    }


    /**
     * Replays as do__11; partner of long_.
     */
    public static class package_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.break_ node;

        public package_(com.aspose.slides.internal.strictfp_.break_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__11(this.node);
        }
    }


    /**
     * Replays as if__11 for a strictfp_.case_ node.
     */
    public static class for_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.case_ node;

        public for_(com.aspose.slides.internal.strictfp_.case_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__11(this.node);
        }
    }


    /**
     * Replays as do__13; partner of for_.
     */
    public static class public_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.case_ node;

        public public_(com.aspose.slides.internal.strictfp_.case_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__13(this.node);
        }
    }


    /**
     * Replays as if__10 for a strictfp_.byte_ node.
     */
    public static class int_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.byte_ node;

        public int_(com.aspose.slides.internal.strictfp_.byte_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__10(this.node);
        }
    }


    /**
     * Replays as do__12; partner of int_.
     */
    public static class return_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.byte_ node;

        public return_(com.aspose.slides.internal.strictfp_.byte_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__12(this.node);
        }
    }


    /**
     * Replays as if__24 for a strictfp_.throws_ node.
     */
    public static class short_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.throws_ node;

        public short_(com.aspose.slides.internal.strictfp_.throws_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__24(this.node);
        }
    }


    /**
     * Replays as do__28; partner of short_.
     */
    public static class implements_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.throws_ node;

        public implements_(com.aspose.slides.internal.strictfp_.throws_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__28(this.node);
        }
    }


    /**
     * Replays as if__21 for a strictfp_.switch_ node.
     */
    public static class float_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.switch_ node;

        public float_(com.aspose.slides.internal.strictfp_.switch_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__21(this.node);
        }
    }


    /**
     * Replays as do__25; partner of float_.
     */
    public static class transient_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.switch_ node;

        public transient_(com.aspose.slides.internal.strictfp_.switch_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__25(this.node);
        }
    }


    /**
     * Replays as if__19 for a strictfp_.static_ node.
     */
    public static class super_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.static_ node;

        public super_(com.aspose.slides.internal.strictfp_.static_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.if__19(this.node);
        }
    }


    /**
     * Replays as do__23; partner of super_.
     */
    public static class instanceof_ implements RecordedCall
    {
        private com.aspose.slides.internal.strictfp_.static_ node;

        public instanceof_(com.aspose.slides.internal.strictfp_.static_ element)
        {
            this.node = element;
        }

        @Override
        public final void replayOn(com.aspose.slides.internal.package_.NodeVisitor visitor)
        {
            visitor.do__23(this.node);
        }
    }

}
