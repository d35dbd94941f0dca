/*
 * Tests how MetafileWarning.sendWarning treats the callback's answer. A null callback and an
 * answer of 0 let the work go on. A callback that throws is handled inside sendWarning. Only an
 * answer of 1 raises a WarningException that carries the warning.
 */
package com.aspose.slides.internal.markup;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.aspose.slides.IWarningCallback;
import com.aspose.slides.IWarningInfo;

import org.junit.Test;

public class MetafileWarningTest
{
    /**
     * The callback stores the warning it receives in seen[0], then returns answer, or throws when
     * answer is negative.
     */
    private static IWarningCallback answering(final int answer, final IWarningInfo[] seen)
    {
        return new IWarningCallback()
        {
            @Override
            public int warning(IWarningInfo warning)
            {
                seen[0] = warning;
                if (answer < 0)
                    throw new IllegalStateException("callback failed");
                return answer;
            }
        };
    }

    @Test
    public void onlyTheCallbacksAnswerOneStopsTheWork()
    {
        MetafileWarning warning = new MetafileWarning("EMF record skipped") { };
        IWarningInfo[] seen = new IWarningInfo[1];
        warning.sendWarning(null);
        warning.sendWarning(answering(0, seen));
        // The callback receives the warning object itself.
        assertSame(warning, seen[0]);
        // a failing callback is handled, not passed on, and does not stop the work
        warning.sendWarning(answering(-1, seen));
        try
        {
            warning.sendWarning(answering(1, seen));
            fail("answer 1 must throw the warning");
        }
        catch (WarningException e)
        {
            assertSame(warning, e.warning);
        }
    }
}
