/*
 * Keeps three attributes of a database-range element: database name, SQL statement and a parse
 * flag. parseAttributes fills them from the reader, parseContent skips every child element, and
 * writeContent writes the attributes back. resetFields resets only the flag, to false; the two
 * strings are left as they are.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DatabaseRange extends ElementBase {
    /**
     * Index 0 is database-name, 1 sql-statement and 2 parse-sql-statement; both switches in
     * parseAttributes depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("table:database-name",
            "table:sql-statement", "table:parse-sql-statement");
    private String databaseName;
    private boolean parseSqlStatement;
    private String sqlStatement;

    public DatabaseRange() {
        init();
    }

    public DatabaseRange(XmlReader reader) {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Skips namespace declarations before name matching.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean handled;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    databaseName = reader.getValue();
                    handled = true;
                    break;
                case 1:
                    sqlStatement = reader.getValue();
                    handled = true;
                    break;
                case 2:
                    parseSqlStatement = NameValidator.toBoolean(reader.getValue());
                    handled = true;
                    break;
                default:
                    handled = false;
                    break;
            }
            // Second pass for attributes whose qualified name as written did not match: the name
            // from resolveName is tried against the same three keys, and anything still unmatched
            // is ignored.
            if (!handled)
            {
                switch (attributeNames.indexOf(resolveName(reader)))
                {
                    case 0:
                    {
                        databaseName = reader.getValue();
                        break;
                    }
                    case 1:
                    {
                        sqlStatement = reader.getValue();
                        break;
                    }
                    case 2:
                    {
                        parseSqlStatement = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Back on the element node, so parseContent's isEmptyElement check sees the element and
        // not its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        parseSqlStatement = false;
    }


    @Override
    protected void parseContent(XmlReader reader) {
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read is needed
        boolean consumeNext = false;
        while ((consumeNext && !reader.isEof() || reader.read()) && !(reader.getNodeType()
                == 15 && StringExtensions.areEqual(reader.getLocalName(), startName))
                ) {
            consumeNext = false;
            switch (reader.getNodeType()) {
                case 1:
                    // Child elements hold nothing this class keeps, so each is skipped whole after
                    // a lookup whose result is unused.
                    attributeNames.indexOf(reader.getLocalName());
                    reader.skip();
                    consumeNext = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Both strings are written on every call, even if the attribute was absent on input.
        writer.writeAttribute("table:database-name", databaseName);
        writer.writeAttribute("table:sql-statement", sqlStatement);
        // The flag is written only when true, so the ternary always yields "true" here; a parsed
        // value that toBoolean turns into false leaves the attribute out on output.
        if (parseSqlStatement) writer.writeAttribute("table:parse-sql-statement",
                parseSqlStatement ? "true" : "false");
        writer.writeEndElement();
    }


    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }
}
