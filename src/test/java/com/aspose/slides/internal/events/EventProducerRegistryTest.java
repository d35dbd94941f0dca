/*
 * Tests that EventProducerRegistry creates one producer per interface type and caches it. Types
 * that are not producer interfaces are refused.
 */
package com.aspose.slides.internal.events;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.parsing.ParserListener;
import com.aspose.slides.internal.runtime.TypeHelper;

import org.junit.Test;

public class EventProducerRegistryTest
{
    /**
     * JUnit makes a new instance for each test, so no cached producer carries over between tests.
     */
    private final EventProducerRegistry registry = new EventProducerRegistry();

    @Test
    public void eachProducerTypeIsCreatedOnceAndCached()
    {
        // The ParserListener type yields a NullListener, and the second lookup returns the same
        // instance.
        EventProducer first = registry.getEventProducer(TypeHelper.getType(ParserListener.class));
        assertTrue(first instanceof NullListener);
        assertSame(first, registry.getEventProducer(TypeHelper.getType(ParserListener.class)));
    }

    @Test(expected = ArgumentException.class)
    public void aTypeThatIsNoProducerIsRefused()
    {
        // String is not a producer type, so the lookup throws ArgumentException.
        registry.getEventProducer(TypeHelper.getType(String.class));
    }

    @Test(expected = com.aspose.slides.exceptions.Exception.class)
    public void anImplementationClassIsNoProducerInterface()
    {
        // A concrete class is refused as well; this is the library's own Exception type, not
        // java.lang.Exception.
        registry.getEventProducer(TypeHelper.getType(NullListener.class));
    }
}
