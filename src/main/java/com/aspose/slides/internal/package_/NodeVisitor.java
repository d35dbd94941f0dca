package com.aspose.slides.internal.package_;

/**
 * A visitor over the goto_, strictfp_ and volatile_ nodes: one method per node type and visit
 * kind (public_.VisitRecorder records the calls and replays them on another visitor).
 */
public abstract class NodeVisitor
{
    public abstract void do__10(com.aspose.slides.internal.package_.goto_ node);

    public abstract void do__11(com.aspose.slides.internal.strictfp_.break_ node);

    public abstract void do__12(com.aspose.slides.internal.strictfp_.byte_ node);

    public abstract void do__13(com.aspose.slides.internal.strictfp_.case_ node);

    public abstract void do__14(com.aspose.slides.internal.strictfp_.char_ node);

    public abstract void do__15(com.aspose.slides.internal.strictfp_.const_ node);

    public abstract void do__16(com.aspose.slides.internal.strictfp_.else_ node);

    public abstract void do__17(com.aspose.slides.internal.strictfp_.extends_ node);

    public abstract void do__18(com.aspose.slides.internal.strictfp_.final_ node);

    public abstract void do__19(com.aspose.slides.internal.strictfp_.float_ node);

    public abstract void do__20(com.aspose.slides.internal.strictfp_.long_ node);

    public abstract void do__21(com.aspose.slides.internal.strictfp_.new_ node);

    public abstract void do__22(com.aspose.slides.internal.strictfp_.short_ node);

    public abstract void do__23(com.aspose.slides.internal.strictfp_.static_ node);

    public abstract void do__24(com.aspose.slides.internal.strictfp_.super_ node);

    public abstract void do__25(com.aspose.slides.internal.strictfp_.switch_ node);

    public abstract void do__26(com.aspose.slides.internal.strictfp_.this_ node);

    public abstract void do__27(com.aspose.slides.internal.strictfp_.throw_ node);

    public abstract void do__28(com.aspose.slides.internal.strictfp_.throws_ node);

    public abstract void do__29(com.aspose.slides.internal.volatile_.catch_ node);

    public abstract void do__30(com.aspose.slides.internal.volatile_.const_ node);

    public abstract void do__31(com.aspose.slides.internal.volatile_.float_ node);

    public abstract void do__32(com.aspose.slides.internal.volatile_.import_ node);

    public abstract void do__33(com.aspose.slides.internal.volatile_.native_ node);

    public abstract void do__34(com.aspose.slides.internal.volatile_.return_ node);

    public abstract void do__35(com.aspose.slides.internal.volatile_.super_ node);

    public abstract void if__9(com.aspose.slides.internal.strictfp_.break_ node);

    public abstract void if__10(com.aspose.slides.internal.strictfp_.byte_ node);

    public abstract void if__11(com.aspose.slides.internal.strictfp_.case_ node);

    public abstract void if__12(com.aspose.slides.internal.strictfp_.const_ node);

    public abstract void if__13(com.aspose.slides.internal.strictfp_.extends_ node);

    public abstract void if__14(com.aspose.slides.internal.strictfp_.final_ node);

    public abstract void if__15(com.aspose.slides.internal.strictfp_.float_ node);

    public abstract void if__16(com.aspose.slides.internal.strictfp_.long_ node);

    public abstract void if__17(com.aspose.slides.internal.strictfp_.new_ node);

    public abstract void if__18(com.aspose.slides.internal.strictfp_.short_ node);

    public abstract void if__19(com.aspose.slides.internal.strictfp_.static_ node);

    public abstract void if__20(com.aspose.slides.internal.strictfp_.super_ node);

    public abstract void if__21(com.aspose.slides.internal.strictfp_.switch_ node);

    public abstract void if__22(com.aspose.slides.internal.strictfp_.this_ node);

    public abstract void if__23(com.aspose.slides.internal.strictfp_.throw_ node);

    public abstract void if__24(com.aspose.slides.internal.strictfp_.throws_ node);

    public abstract void if__25(com.aspose.slides.internal.volatile_.catch_ node);

    public abstract void if__26(com.aspose.slides.internal.volatile_.const_ node);

    public abstract void if__27(com.aspose.slides.internal.volatile_.float_ node);

    public abstract void if__28(com.aspose.slides.internal.volatile_.import_ node);

    public abstract void if__29(com.aspose.slides.internal.volatile_.native_ node);

    public abstract void if__30(com.aspose.slides.internal.volatile_.return_ node);

    public abstract void if__31(com.aspose.slides.internal.volatile_.super_ node);
}
