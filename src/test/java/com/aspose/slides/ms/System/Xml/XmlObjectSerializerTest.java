/*
 * Checks that XmlObjectSerializer.getEntity opens a file URI as a readable ByteSource, and that
 * asking it for String as the return type raises XmlException.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.UriBuilder;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class XmlObjectSerializerTest
{
    @Test
    public void aFileUriOpensTheFile() throws Exception
    {
        File f = File.createTempFile("p1x", ".xml");
        f.deleteOnExit();
        Files.write(f.toPath(), new byte[] {'<', 'a', '/', '>'});
        ByteSource s = (ByteSource) new XmlObjectSerializer().getEntity(new UriBuilder(f.toURI().toString()), null, null);
        byte[] read = new byte[8];
        // The file holds four bytes, so a read into an eight-byte buffer gives 4, with 'a' at
        // index 1 after '<'.
        assertEquals(4, s.read(read, 0, 8));
        assertEquals('a', read[1]);
        s.close();
    }

    @Test(expected = XmlException.class)
    public void onlyStreamsOrObjectsAreReturned()
    {
        new XmlObjectSerializer().getEntity(new UriBuilder("file:///x.xml"), null, TypeHelper.typeOf(String.class));
    }
}
