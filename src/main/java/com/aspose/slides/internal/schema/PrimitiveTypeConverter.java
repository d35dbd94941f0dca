/*
 * Converts values between double, float, string and TypedValue forms, choosing a branch by
 * comparing type descriptors by reference against the base class's type constants. The three
 * target conversions first map UNSPECIFIED_TYPE to getDefaultType(), and they pass any type
 * outside the handled set to convertDefault. Parsing and formatting go through NameValidator, and
 * when getVersion() returns 15 they work at float width. The null checks at the start of the parse
 * and convert methods raise ArgumentNullException.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

public class PrimitiveTypeConverter extends BaseValueConverter
{
	protected PrimitiveTypeConverter(ConversionContext w)
	{
		super(w);
	}

	public static ValueConverter create(ConversionContext context)
	{
		return new PrimitiveTypeConverter(context);
	}

	@Override
	public float floatFromString(String str)
	{
		if (str == null)
		{
			throw new ArgumentNullException("value");
		}
		else if (this.getVersion() == 15)
		{
			// When the version is 15 the text is parsed directly with parseFloat; otherwise it is
			// parsed as a double and narrowed, so a value beyond float range becomes infinite.
			return NameValidator.parseFloat(str);
		}
		else
		{
			return (float)NameValidator.parseDouble(str);
		}
	}

	@Override
	public float floatFromObject(Object o)
	{
		if (o == null)
		{
			throw new ArgumentNullException("value");
		}
		// The runtime type descriptor selects the branch; a TypedValue is asked for its value as
		// FLOAT_TYPE, and any other type goes through convertDefault before narrowing.
		TypeDescriptor t = com.aspose.slides.ms.System.TypeHelper.typeOf(o);
		if (t == DOUBLE_TYPE)
		{
			return TypeHelper.convertTo(o, double.class).floatValue();
		}
		else if (t == FLOAT_TYPE)
		{
			return TypeHelper.convertTo(o, float.class).floatValue();
		}
		else if (t == STRING_TYPE)
		{
			return this.floatFromString((String)o);
		}
        else if (t == PRIMITIVE_VALUE_TYPE)
        {
            return TypeHelper.convertTo(((TypedValue)o).getValue(FLOAT_TYPE), float.class).floatValue();
        }
        else
		{
			return TypeHelper.convertTo(this.convertDefault(o, FLOAT_TYPE, null), float.class).floatValue();
		}
	}

	@Override
	public Object doubleToObject(Double dbl, TypeDescriptor destinationType)
	{
		TypeDescriptor t;
		if (destinationType == null)
		{
			throw new ArgumentNullException("destinationType");
		}
		else
		{
			t = destinationType;
			// UNSPECIFIED_TYPE leaves the target open, so the converter's default type is used
			// instead; objectToTarget and stringToTarget make the same substitution.
			if (t == UNSPECIFIED_TYPE)
			{
				t = this.getDefaultType();
			}
			if (t == DOUBLE_TYPE)
			{
				return dbl.doubleValue();
			}
			else if (t == FLOAT_TYPE)
			{
				return dbl.floatValue();
			}
			else if (t == STRING_TYPE)
			{
				return this.doubleToString(dbl);
			}
			else if (t == PRIMITIVE_VALUE_TYPE)
			{
                // PRIMITIVE_VALUE_TYPE and VALUE_TYPE targets both wrap the double in a TypedValue
                // bound to this converter's context.
                return new TypedValue(this.getContext(), dbl.doubleValue());
            }
			else if (t == VALUE_TYPE)
            {
				return new TypedValue(this.getContext(), dbl.doubleValue());
			}
			else
			{
				return this.convertDefault(dbl, t, null);
			}
		}
	}

	@Override
	public Object objectToTarget(Object o, TypeDescriptor destinationType, NamespaceResolver namespaceResolver)
	{
		if (o == null)
		{
			throw new ArgumentNullException("value");
		}
		else if (destinationType == null)
		{
			throw new ArgumentNullException("destinationType");
		}
		else
		{
			// The source's own type is read so that TypedValue targets can be built from a double,
			// a float, a string or an existing TypedValue; an existing TypedValue is returned as
			// it is.
			TypeDescriptor o2 = com.aspose.slides.ms.System.TypeHelper.typeOf(o);
			TypeDescriptor t = destinationType;
			if (t == UNSPECIFIED_TYPE)
			{
				t = this.getDefaultType();
			}
			if (t == DOUBLE_TYPE)
			{
				return this.doubleFromObject(o);
			}
			else if (t == FLOAT_TYPE)
			{
				return this.floatFromObject(o);
			}
			else if (t == STRING_TYPE)
			{
				return this.objectToString(o, namespaceResolver);
			}
			else if (t == PRIMITIVE_VALUE_TYPE)
			{
				if (o2 == DOUBLE_TYPE)
				{
					return new TypedValue(this.getContext(), TypeHelper.convertTo(o, double.class));
				}
				else if (o2 == FLOAT_TYPE)
				{
					return new TypedValue(this.getContext(), o);
				}
				else if (o2 == STRING_TYPE)
				{
					return new TypedValue(this.getContext(), (String)o);
				}
				else if (o2 == PRIMITIVE_VALUE_TYPE)
				{
					return (TypedValue)o;
				}
			}
			else if (t == VALUE_TYPE)
			{
				if (o2 == DOUBLE_TYPE)
				{
					return new TypedValue(this.getContext(), TypeHelper.convertTo(o, double.class));
				}
				else if (o2 == FLOAT_TYPE)
				{
					return new TypedValue(this.getContext(), o);
				}
				else if (o2 == STRING_TYPE)
				{
					return new TypedValue(this.getContext(), (String)o);
				}
				else if (o2 == PRIMITIVE_VALUE_TYPE)
				{
					return (TypedValue)o;
				}
			}
			// Reached for unhandled targets, and for TypedValue targets whose source is none of
			// the four handled types.
			return this.convertDefault(o, t, namespaceResolver);
		}
	}

	@Override
	public Object stringToTarget(String s, TypeDescriptor destinationType, NamespaceResolver namespaceResolver)
	{
		if (s == null)
		{
			throw new ArgumentNullException("value");
		}
		else if (destinationType == null)
		{
			throw new ArgumentNullException("destinationType");
		}
		else
		{
			TypeDescriptor t = destinationType;
			if (t == UNSPECIFIED_TYPE)
			{
				t = this.getDefaultType();
			}
			if (t == DOUBLE_TYPE)
			{
				return this.doubleFromString(s);
			}
			else if (t == FLOAT_TYPE)
			{
				return this.floatFromString(s);
			}
			else if (t == STRING_TYPE)
			{
				// A string target needs no conversion, so the same instance is returned.
				return s;
			}
			else if (t == PRIMITIVE_VALUE_TYPE)
			{
				return new TypedValue(this.getContext(), s);
			}
			else if (t == VALUE_TYPE)
			{
				return new TypedValue(this.getContext(), s);
			}
			else
			{
				return this.convertDefault(s, t, namespaceResolver);
			}
		}
	}

	@Override
	public String floatToString(Float f)
	{
		// With version 15 the float is formatted as a float; otherwise it is widened to double and
		// formatted with the double formatter.
		if (this.getVersion() == 15)
		{
			return NameValidator.formatFloat(f);
		}
		else
		{
			return NameValidator.formatDouble((double)f);
		}
	}

	@Override
	public String objectToString(Object o, NamespaceResolver namespaceResolver)
	{
		if (o == null)
		{
			throw new ArgumentNullException("value");
		}
		TypeDescriptor t = com.aspose.slides.ms.System.TypeHelper.typeOf(o);
		if (t == DOUBLE_TYPE)
		{
			return this.doubleToString(TypeHelper.convertTo(o, double.class));
		}
		else if (t == FLOAT_TYPE)
		{
			return this.floatToString(TypeHelper.convertTo(o, float.class));
		}
		else if (t == STRING_TYPE)
		{
			return (String)o;
		}
		else if (t == PRIMITIVE_VALUE_TYPE)
		{
			// A TypedValue supplies its own string form; other unhandled types are converted by
			// convertDefault, and the result is cast to String.
			return ((TypedValue)o).getString();
		}
		else
		{
			return (String)this.convertDefault(o, STRING_TYPE, namespaceResolver);
		}
	}

	@Override
	public double doubleFromString(String str)
	{
		if (str == null)
		{
			throw new ArgumentNullException("value");
		}
		else if (this.getVersion() == 15)
		{
			// Under version 15 the text is parsed with parseFloat, as in floatFromString, and the
			// result is widened to double.
			return NameValidator.parseFloat(str);
		}
		else
		{
			return NameValidator.parseDouble(str);
		}
	}

	@Override
	public double doubleFromObject(Object o)
	{
		if (o == null)
		{
			throw new ArgumentNullException("value");
		}
		TypeDescriptor t = com.aspose.slides.ms.System.TypeHelper.typeOf(o);
		if (t == DOUBLE_TYPE)
		{
			return TypeHelper.convertTo(o, double.class);
		}
		else if (t == FLOAT_TYPE)
		{
			// The cast requires the object to be a Float; the unboxed value widens to double
			// without loss.
			return (Float)o;
		}
		else if (t == STRING_TYPE)
		{
			return this.doubleFromString((String)o);
		}
		else if (t == PRIMITIVE_VALUE_TYPE)
		{
			return ((TypedValue)o).getDouble();
		}
		else
		{
			return TypeHelper.convertTo(this.convertDefault(o, DOUBLE_TYPE, null), double.class);
		}
	}

	@Override
	public float floatFromDouble(Double dbl)
	{
		// This narrowing conversion loses precision, and magnitudes beyond float range turn
		// infinite; for example, 1e40 becomes positive infinity.
		return dbl.floatValue();
	}

	@Override
	public String doubleToString(Double dbl)
	{
		if (this.getVersion() == 15)
		{
			// With version 15 the double is first narrowed through floatFromDouble, so 0.1 is
			// formatted from the float nearest 0.1 rather than from the double.
			return NameValidator.formatFloat(this.floatFromDouble(dbl));
		}
		else
		{
			return NameValidator.formatDouble(dbl);
		}
	}
}
