package com.aspose.slides.internal.schema;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the built-in date and time types (callers name it KindBase). The kind flag picks the
 * lexical form: 1 dateTime, 2 time, 4 date, 8 gYearMonth, 16 gYear, 32 gMonthDay, 64 gDay, 128
 * gMonth. Values are DateTime, moved to UTC when a time zone is given; fields a form lacks take
 * year 1904 (a leap year, so --02-29 reads), January and the first day.
 */
public abstract class KindBase extends TypeInfo {
    private static final TypeDescriptor dateTimeType = TypeHelper.describe(DateTime.class);
    private static final TypeDescriptor dateTimeArrayType = TypeHelper.describe(DateTime[].class);
    private static final ShapePathBuilder checker = new WhitespaceChecker();
    private static final String Y = "(?<y>\\d{4})", M = "(?<mo>\\d{2})", D = "(?<d>\\d{2})",
            T = "(?<h>\\d{2}):(?<mi>\\d{2}):(?<s>\\d{2})(\\.(?<f>\\d+))?";
    private static final String[] FORMS = {Y + "-" + M + "-" + D + "T" + T, T, Y + "-" + M + "-" + D, Y + "-" + M, Y,
            "--" + M + "-" + D, "---" + D, "--" + M};
    private final Pattern pattern;

    protected KindBase(int kind) {
        pattern = Pattern.compile(FORMS[Integer.numberOfTrailingZeros(kind)] + "(?<tz>Z|(?<sign>[+-])(?<th>\\d{2}):(?<tm>\\d{2}))?");
    }

    @Override
    public ShapePathBuilder getValidator() {
        return checker;
    }

    @Override
    public TypeDescriptor getType() {
        return dateTimeType;
    }

    @Override
    public TypeDescriptor getArrayType() {
        return dateTimeArrayType;
    }

    @Override
    public RuntimeException tryParse(String value, NameTable nameTable, NamespaceResolver namespaceResolver, Object[] typedValue) {
        typedValue[0] = null;
        String[] text = {value};
        RuntimeException ex = checker.parseString(text, this);
        if (ex != null)
            return ex;
        Matcher m = pattern.matcher(text[0]);
        if (!m.matches())
            return new FormatException("The string '" + value + "' is not a valid date or time of its type.");
        try {
            String f = field(m, "f", "0");
            DateTime dt = new DateTime(Integer.parseInt(field(m, "y", "1904")), Integer.parseInt(field(m, "mo", "1")),
                    Integer.parseInt(field(m, "d", "1")), Integer.parseInt(field(m, "h", "0")),
                    Integer.parseInt(field(m, "mi", "0")), Integer.parseInt(field(m, "s", "0")),
                    Integer.parseInt((f + "00").substring(0, 3)));
            if (m.group("sign") != null) {
                int offset = Integer.parseInt(m.group("th")) * 60 + Integer.parseInt(m.group("tm"));
                dt = dt.addMinutes("+".equals(m.group("sign")) ? -offset : offset);
            }
            typedValue[0] = dt;
            return null;
        } catch (RuntimeException e) {
            return e;
        }
    }

    /** The named part the form matched, or the default when the form has no such part. */
    private String field(Matcher m, String name, String absent) {
        String v = pattern.pattern().contains("<" + name + ">") ? m.group(name) : null;
        return v == null ? absent : v;
    }

    @Override
    public int compare(Object left, Object right) {
        return ((DateTime) left).compareToDateTime((DateTime) right);
    }
}
