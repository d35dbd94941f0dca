/*
 * Checks the collapse rules of BorderResolver and the merging of BorderTriple, which holds normal,
 * leading and rest specs for one edge. The asserts show this precedence: hidden beats everything,
 * none loses to anything, a wider border wins, at equal width double beats solid, and at equal
 * style and width a cell beats a row. A complete tie yields null.
 */
package com.aspose.slides.internal.fo;

import static org.junit.Assert.*;

import com.aspose.slides.internal.layout2.BorderResolver;
import org.junit.Test;

public class BorderCollapseTest {
    /**
     * The same resolver, created with argument 0, serves every test in this class.
     */
    private final BorderResolver r = BorderResolver.create(0);

    private static BorderSpec b(int style, int width, int origin) {
        // The width flag is false, so all three slots of a triple keep the spec; see
        // discardedWidthEmptiesRestOnly for the true case.
        return new BorderSpec(new BorderInfo(style, new BorderWidth(width, false)), origin);
    }

    @Test public void resolverRules() {
        BorderSpec hidden = b(BorderInfo.HIDDEN, 0, BorderSpec.TABLE), none = b(BorderInfo.NONE, 9, BorderSpec.CELL);
        BorderSpec thin = b(BorderInfo.DOUBLE, 1, BorderSpec.CELL), wide = b(BorderInfo.INSET, 2, BorderSpec.TABLE);
        // Hidden wins even though its width is 0 against 2.
        assertSame(hidden, r.merge(wide, hidden));
        // None loses even with width 9 against 1.
        assertSame(thin, r.merge(none, thin));
        // Width 2 beats width 1 whatever the style and origin.
        assertSame(wide, r.merge(thin, wide));
        BorderSpec solid = b(BorderInfo.SOLID, 1, BorderSpec.CELL);
        // Equal width 1 and equal origin: double beats solid.
        assertSame(thin, r.merge(solid, thin));
        BorderSpec row = b(BorderInfo.SOLID, 1, BorderSpec.ROW);
        // Same style and width: cell origin beats row origin.
        assertSame(solid, r.merge(row, solid));
        // Identical style, width and origin: the resolver returns neither argument, only null.
        assertNull(r.merge(solid, b(BorderInfo.SOLID, 1, BorderSpec.CELL)));
    }

    @Test public void discardedWidthEmptiesRestOnly() {
        BorderSpec d = new BorderSpec(new BorderInfo(BorderInfo.SOLID, new BorderWidth(3, true)), BorderSpec.CELL);
        // With the width flag true, normal and leading keep d while rest gets a NONE spec.
        BorderTriple t = new BorderTriple(d, r);
        assertSame(d, t.normal);
        assertSame(d, t.leading);
        assertEquals(BorderInfo.NONE, t.rest.getInfo().getStyle());
    }

    @Test public void mergeWithUpdatesBothAndKeepsOnTie() {
        BorderSpec wide = b(BorderInfo.SOLID, 4, BorderSpec.TABLE), same = b(BorderInfo.SOLID, 1, BorderSpec.ROW);
        BorderTriple a = new BorderTriple(same, r), c = new BorderTriple(wide, r);
        // The three flags select normal, leading and rest; only normal is merged here, so a.normal
        // takes the wider spec and a.leading is untouched.
        a.mergeWith(c, true, false, false);
        assertSame(wide, a.normal);
        assertSame(same, a.leading);
        BorderTriple e = new BorderTriple(b(BorderInfo.SOLID, 1, BorderSpec.ROW), r);
        // Leading ties at width 1 and ROW. The asserts show that a keeps its own spec and that e
        // is not given a's spec.
        a.mergeWith(e, false, true, false);
        assertSame(same, a.leading);
        assertNotSame(same, e.leading);
    }

    @Test public void mergeFromUpdatesThisOnlyAndAssignFromStoresNull() {
        BorderSpec wide = b(BorderInfo.SOLID, 4, BorderSpec.TABLE), thin = b(BorderInfo.SOLID, 1, BorderSpec.ROW);
        BorderTriple a = new BorderTriple(thin, r), c = new BorderTriple(wide, r);
        // mergeFrom writes only to the receiver; c already holds the winner, so its normal stays
        // wide.
        c.mergeFrom(a, true, true, true);
        assertSame(wide, c.normal);
        // Only the rest flag is set, so a.rest becomes wide while a.normal stays thin.
        a.mergeFrom(c, false, false, true);
        assertSame(wide, a.rest);
        assertSame(thin, a.normal);
        BorderTriple x = new BorderTriple(b(BorderInfo.SOLID, 1, BorderSpec.ROW), r);
        // The two specs tie, so the resolver returns null, and assignFrom stores that null instead
        // of keeping the old spec.
        x.assignFrom(new BorderTriple(b(BorderInfo.SOLID, 1, BorderSpec.ROW), r), true, false, false);
        assertNull(x.normal);
    }
}
