/*
 * Loads XML schema files from a zipped resource into memory once, then builds compiled schema sets
 * on request. The static cache maps each zip entry to a URL-like key and its bytes. A resolver
 * built over the same map is attached to every schema set, so schemas are read from memory. load
 * checks its argument and passes it to buildSchemaSet, which reads each named schema from the
 * cache and compiles them together.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.schema.XsdBuilder;
import com.aspose.slides.internal.schema.SchemaSet;
import com.aspose.slides.internal.schema.ValidationEventArgs;
import com.aspose.slides.internal.schema.ValidationEventHandler;
import com.aspose.slides.ms.System.IDisposable;

public class SchemaLoader {
    /**
     * Holds the loaded schema bytes and the resolver built from them; the private constructor
     * leaves creation to loadCache.
     */
    public static class SchemaCache {
        public SortedDictionary<String, byte[]> schemas;
        public MemoryXmlResolver resolver;

        private SchemaCache() {}
    }

    /**
     * Filled during class initialization, so the zip is read once per class loader, and a failure
     * while reading it shows up when the class is first used.
     */
    private static SchemaCache cache = loadCache();

    public static SchemaSet load(String[] schemaNames) {
        // Returns null for a null array, an empty array, or a single null or empty name; an array
        // of two or more names is always built, even if some of them are empty. E.g. {""} gives
        // null, while {"a.xsd"} and {"", ""} are both built.
        if (schemaNames == null ||
                (schemaNames.length != 1 || schemaNames[0] == null || schemaNames[0].length() <= 0) &&
                        schemaNames.length <= 1) {
            return null;
        }

        return buildSchemaSet(schemaNames);
    }

    private static SchemaCache loadCache() {
        SchemaCache c = new SchemaCache();
        c.schemas = new SortedDictionary<String, byte[]>();
        com.aspose.slides.internal.io.ByteSource s = com.aspose.slides.internal.resources.ResourceLoader
                .openResource("resources",
                        "schemas.zip");
        try {
            com.aspose.slides.internal.zip.ZipArchive archive = com.aspose.slides.internal.zip
                    .ZipArchive.open(s);
            try {
                IGenericEnumerator<com.aspose.slides.internal.zip
                        .ZipEntry> entryEnumerator = archive.iterator();
                try {
                    while (entryEnumerator.hasNext()) {
                        com.aspose.slides.internal.zip.ZipEntry entry = entryEnumerator.next();
                        if (entry.isDirectory()) {
                            continue;
                        }

                        com.aspose.slides.internal.zip.ZipEntryStream stream = entry.getStream();
                        try {
                            // The entry length is cast to int, so each schema is read into one
                            // array. The loop is needed because one read may return fewer bytes
                            // than asked for; if a read returns 0 the loop stops and the rest of
                            // the array stays zero.
                            int length = (int) entry.getLength();
                            byte[] content = new byte[length];
                            int position = 0;
                            while (position < length) {
                                int read = stream.read(content, position, length - position);
                                if (read == 0) {
                                    break;
                                }

                                position += read;
                            }

                            if (com.aspose.slides.ms.System.StringUtil.startsWith(entry.getName(), "http")) {
                                c.schemas.addItem(com.aspose.slides.ms.System
                                        .StringUtil.concat("http://",
                                        com.aspose.slides.ms.System.StringUtil.substring(entry.getName(), 5)), content);
                            } else {
                                c.schemas.addItem(com.aspose.slides.ms.System
                                        .StringUtil.concat("http://zip/", entry.getName()), content);
                            }
                        } finally {
                            if ((stream) != null) {
                                stream.dispose();
                            }
                        }
                    }
                } finally {
                    if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(entryEnumerator, IDisposable.class)) {
                        entryEnumerator.dispose();
                    }
                }
            } finally {
                if ((archive) != null) {
                    archive.dispose();
                }
            }
        } finally {
            if ((s) != null) {
                s.dispose();
            }
        }

        // The resolver is built only after every entry has been stored, and it wraps the same map.
        c.resolver = new MemoryXmlResolver(c.schemas);
        return c;
    }

    private static SchemaSet buildSchemaSet(String[] schemaNames) {
        // Validation events raised while schemas are read are forwarded to the shared XML utility
        // handler.
        ValidationEventHandler handler = new ValidationEventHandler() {
            @Override
            public void invoke(Object param1, ValidationEventArgs param2) {
                com.aspose.slides.internal.markup.XmlUtil.onValidationEvent(param1, param2);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Util.XmlUtil.SchemaEventHandler(System.Object,System.Xml.Schema" +
                        ".ValidationEventArgs)";
            }
        };

        SchemaSet schemaSet = new SchemaSet();
        // The cache resolver is set before any schema is added, so references between schemas
        // resolve against the in-memory map.
        schemaSet.setResolver(cache.resolver);

        try {
            for (String s : schemaNames) {
                String url = s;
                if (com.aspose.slides.ms.System.StringUtil.indexOf(s, ':') < 0)
                    url = com.aspose.slides.ms.System.StringUtil.concat("http://zip/", s);
                byte[] file = cache.schemas.get_Item(url);
                schemaSet.add(XsdBuilder.read(new com.aspose.slides.ms.System.Xml.DelegatingXmlWriter(url, new com.aspose.slides.internal.io.MemoryStream(file, false)), handler));
            }

            // Compile runs once, after every named schema has been added, so schemas that refer to
            // one another are compiled together.
            schemaSet.compile();
            return schemaSet;
        } catch (RuntimeException rex) {
            // Runtime failures go to the shared exception handler; if it returns, control falls
            // through and the method returns null instead of a schema set.
            com.aspose.slides.internal.markup.ExceptionHandler.handle(rex);
        }

        return null;
    }
}
