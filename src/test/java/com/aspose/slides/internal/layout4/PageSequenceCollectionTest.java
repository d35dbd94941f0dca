package com.aspose.slides.internal.layout4;

import static org.junit.Assert.*;

import com.aspose.slides.internal.pages.Page;
import java.lang.reflect.Field;
import org.junit.Test;

public class PageSequenceCollectionTest {
    private static int number(Page p) throws Exception {
        Field f = Page.class.getDeclaredField("pageNumber");
        f.setAccessible(true);
        return f.getInt(p);
    }

    @Test
    public void pageNumberCountsEarlierSequences() throws Exception {
        PageSequenceCollection c = new PageSequenceCollection();
        c.addSequence(new PageSequence());
        c.renderPages(new Page());
        c.renderPages(new Page());
        PageSequence second = new PageSequence();
        c.addSequence(second);
        Page p = new Page();
        c.renderPages(p);
        assertEquals(2, number(p));
        assertSame(p, c.getPageAt(2, 0));
        assertEquals(2, c.getSequencePageCount(1));
    }
}
