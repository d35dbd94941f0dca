package com.aspose.slides.internal.schema;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

import java.util.regex.Pattern;

/**
 * The built-in type token (callers name it ChartBounds): a string whose whitespace is collapsed.
 * Its restriction language (type code 33) must also read as a language tag.
 */
public class ChartBounds extends SimpleTypeInfo {
    private static final TypeDescriptor stringType = TypeHelper.describe(String.class);
    private static final TypeDescriptor stringArrayType = TypeHelper.describe(String[].class);
    private static final Pattern LANGUAGE = Pattern.compile("[a-zA-Z]{1,8}(-[a-zA-Z0-9]{1,8})*");
    private static final ShapePathBuilder stringChecker = new WhitespaceChecker();

    @Override
    public ShapePathBuilder getValidator() {
        return stringChecker;
    }

    @Override
    public TypeDescriptor getType() {
        return stringType;
    }

    @Override
    public TypeDescriptor getArrayType() {
        return stringArrayType;
    }

    @Override
    public RuntimeException tryParse(String value, NameTable nameTable, NamespaceResolver namespaceResolver, Object[] typedValue) {
        typedValue[0] = null;
        String[] text = {value};
        RuntimeException ex = stringChecker.parseString(text, this);
        if (ex != null)
            return ex;
        if (getTypeCode() == 33 && !LANGUAGE.matcher(text[0]).matches())
            return new XmlSchemaException("'" + value + "' is not a valid language value.");
        typedValue[0] = text[0];
        return null;
    }

    /** Ordinal order of the UTF-16 code units. */
    @Override
    public int compare(Object left, Object right) {
        return ((String) left).compareTo((String) right);
    }

    @Override
    public int getTypeCode() {
        return 32;
    }

    /** Tokenized type CDATA, as for every string type. */
    @Override
    public int getFacetCount() {
        return 0;
    }

    /** length, minLength, maxLength, pattern, enumeration and whiteSpace. */
    @Override
    public int getTypeId() {
        return 63;
    }

    @Override
    public ValueConverter createConverter(ConversionContext context) {
        return ConverterFactory.create(context);
    }
}
