/*
 * Checks that VisitRecorder stores each visit call with its argument and replays the calls, in
 * call order, onto another VisitRecorder whose overrides log to a shared list.
 */
package com.aspose.slides.internal.public_;

import static org.junit.Assert.*;

import com.aspose.slides.internal.package_.goto_;
import com.aspose.slides.internal.strictfp_.break_;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class VisitRecorderTest {
    private final List<Object> log = new ArrayList<Object>();

    /**
     * Each override logs its method name and then its argument, so the log shows both the call
     * order and which method each call reached.
     */
    private final VisitRecorder target = new VisitRecorder() {
        @Override public void do__10(com.aspose.slides.internal.package_.goto_ n) { log.add("do__10"); log.add(n); }
        @Override public void do__11(com.aspose.slides.internal.strictfp_.break_ n) { log.add("do__11"); log.add(n); }
        @Override public void if__9(com.aspose.slides.internal.strictfp_.break_ n) { log.add("if__9"); log.add(n); }
    };

    @Test
    public void replaysEachCallThroughItsOwnMethodInOrderAndKeepsTheRecording() {
        // Empty anonymous subclasses give distinct objects whose equals is identity, so the log
        // comparison proves the exact argument was passed.
        break_ a = new break_() { }, b = new break_() { };
        goto_ c = new goto_() { };
        VisitRecorder rec = new VisitRecorder();
        rec.if__9(a);
        rec.do__10(c);
        rec.do__11(b);
        rec.replay(target);
        List<Object> once = new ArrayList<Object>(log);
        assertEquals(java.util.Arrays.<Object>asList("if__9", a, "do__10", c, "do__11", b), once);
        rec.replay(target);
        // A second replay appends the same six entries again, which shows that replaying does not
        // clear the recording.
        once.addAll(once);
        assertEquals(once, log);
    }
}
