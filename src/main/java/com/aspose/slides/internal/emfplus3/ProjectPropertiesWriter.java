/*
 * Keeps the project properties as a VbaProjectInfo and moves them to and from a byte stream. One
 * constructor builds default records for a named project; the other decodes the stream bytes as
 * text and parses them. writeTo serializes the records to text and encodes them. The lcid value
 * serves as the code page in both directions.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.io.StringWriter;
import com.aspose.slides.internal.compoundfile2.ChainStream;
import com.aspose.slides.internal.text.EncodingFactory;

public class ProjectPropertiesWriter
{
    private final int lcid;
    private VbaProjectInfo properties;

    ProjectPropertiesWriter(int lcid, String text)
    {
        this.lcid = lcid;
        properties = new VbaProjectInfo();
        properties.addProjectRecords(text);
    }

    ProjectPropertiesWriter(ChainStream stream, int lcid)
    {
        if (stream == null)
            throw new ArgumentNullException();
        this.lcid = lcid;
        properties = new VbaProjectInfo();
        String input = StringDecoder.decode(stream.toArray(), lcid);
        StringReader reader = new StringReader(input);
        try
        {
            properties.readRecords(reader);
        }
        finally
        {
            reader.dispose();
        }
    }

    final VbaProjectInfo getProperties()
    {
        return properties;
    }

    final void writeTo(ChainStream projectProperties)
    {
        StringWriter output = new StringWriter();
        try
        {
            properties.writeRecords(output);
            String input = output.toString();
            // A false result from write becomes an InvalidOperationException; the StringWriter is
            // disposed either way.
            if (!projectProperties.write(EncodingFactory.getEncoding(lcid).getBytes(input)))
            {
                throw new InvalidOperationException("Could not write project properties");
            }
        }
        finally
        {
            output.dispose();
        }
    }
}
