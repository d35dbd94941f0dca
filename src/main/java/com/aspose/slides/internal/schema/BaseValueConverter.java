package com.aspose.slides.internal.schema;

import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * A converter between the values of one schema type and the Java forms asked for by descriptor:
 * boxed double and float, string, TypedValue (or any ValueItem), and Object for the type's own
 * value class. A form a converter has no branch for goes to convertDefault, which refuses it.
 */
public abstract class BaseValueConverter extends ValueConverter {
    protected static final TypeDescriptor DOUBLE_TYPE = TypeHelper.typeOf(Double.class);
    protected static final TypeDescriptor FLOAT_TYPE = TypeHelper.typeOf(Float.class);
    protected static final TypeDescriptor STRING_TYPE = TypeHelper.typeOf(String.class);
    protected static final TypeDescriptor PRIMITIVE_VALUE_TYPE = TypeHelper.typeOf(TypedValue.class);
    protected static final TypeDescriptor VALUE_TYPE = TypeHelper.typeOf(ValueItem.class);
    protected static final TypeDescriptor UNSPECIFIED_TYPE = TypeHelper.typeOf(Object.class);

    protected BaseValueConverter(ConversionContext context) {
        super(context);
    }

    /** The type code of the schema type (15 float, 16 double ...). */
    public int getVersion() {
        return getContext().getType().getTypeCode();
    }

    /** The class of the schema type's values, given when Object is asked for. */
    public TypeDescriptor getDefaultType() {
        return getContext().getType().getType();
    }

    protected Object convertDefault(Object value, TypeDescriptor destinationType, NamespaceResolver namespaceResolver) {
        throw new InvalidCastException("Value of type " + com.aspose.slides.ms.System.TypeHelper.typeOf(value).getFullName()
                + " cannot be converted to " + destinationType.getFullName() + ".");
    }

    public abstract float floatFromString(String str);

    public abstract float floatFromObject(Object o);

    public abstract float floatFromDouble(Double dbl);

    public abstract double doubleFromString(String str);

    public abstract double doubleFromObject(Object o);

    public abstract Object doubleToObject(Double dbl, TypeDescriptor destinationType);

    public abstract String doubleToString(Double dbl);

    public abstract String floatToString(Float f);

    public abstract String objectToString(Object o, NamespaceResolver namespaceResolver);

    public abstract Object objectToTarget(Object o, TypeDescriptor destinationType, NamespaceResolver namespaceResolver);

    public abstract Object stringToTarget(String s, TypeDescriptor destinationType, NamespaceResolver namespaceResolver);
}
