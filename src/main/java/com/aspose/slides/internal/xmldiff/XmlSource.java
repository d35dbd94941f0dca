/*
 * Wraps an XML input object with a base path and a factory that turns it into a new reader each
 * time open is called. The public constructors take a byte source and read it through a
 * CharReader. A nested factory does the same for string input through a StringReader. Equality and
 * hash code depend only on the wrapped object, which lets XmlDiffer skip comparing an input with
 * itself.
 */
package com.aspose.slides.internal.xmldiff;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.DelegatingXmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class XmlSource {
    private final String basePath;
    private final Object source;
    private final StreamFactory factory;

    /**
     * Uses "." as the base path.
     */
    public XmlSource(ByteSource obj) {
        this(obj, ".");
    }

    public XmlSource(ByteSource obj, String basePath) {
        // createFromObject is private and is called only from this anonymous factory, whose
        // delegate id is a fixed string.
        this(basePath, (Object) obj, new StreamFactory() {
            @Override
            public XmlReader create(Object input, String basePath) {
                return XmlSource.createFromObject(input, basePath);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Shared.TestUtils.XmlUnit.XmlInput.TranslateStream(System.Object,System.String)";
            }
        });
    }

    /**
     * Casts the input to String, so a non-string input throws ClassCastException.
     */
    static XmlReader createFromString(Object input, String basePath) {
        return new DelegatingXmlWriter(basePath, new StringReader((String) input));
    }

    private static XmlReader createFromObject(Object input, String basePath) {
        return new DelegatingXmlWriter(basePath, new CharReader((ByteSource)input));
    }

    /**
     * Private, so code outside this class creates instances only through the byte-source
     * constructors.
     */
    private XmlSource(String basePath, Object source, StreamFactory factory) {
        this.basePath = basePath;
        this.source = source;
        this.factory = factory;
    }

    public final XmlReader open() {
        return this.factory.create(this.source, this.basePath);
    }

    @Override
    public boolean equals(Object obj) {
        XmlSource other = TypeHelper.<XmlSource>tryCast(obj, XmlSource.class);
        if (other != null) {
            return this.source.equals(other.source);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.source.hashCode();
    }

    public static abstract class StreamFactory extends Delegate {
        /**
         * A private constructor limits subclasses to classes nested inside XmlSource.
         */
        private StreamFactory() {
        }

        public abstract XmlReader create(Object input, String basePath);
    }

    /**
     * Creates readers over string inputs, using a fixed delegate id.
     */
    public static class XmlSourceStringFactory extends StreamFactory {
        protected XmlSourceStringFactory() {
        }

        @Override
        public XmlReader create(Object input, String basePath) {
            return XmlSource.createFromString(input, basePath);
        }

        @Override
        public String getDelegateId() {
            return "Aspose.Shared.TestUtils.XmlUnit.XmlInput.TranslateString(System.Object,System.String)";
        }
    }
}
