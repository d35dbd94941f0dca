/*
 * Abstract base for XSD simple-type handlers, declaring parsing, comparison, facet and derivation
 * operations for subclasses, with static lookups that delegate to XsdTypes. Shared helpers format
 * values as text, normalize uuid identifiers against a set of known forms, and map built-in type
 * codes to names. getDisplayName combines getVariety and getItemCode, whose defaults return 0,
 * through getTypeName to label atomic, list and union types.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.IStringConverter;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;
import com.aspose.slides.ms.System.Xml.XmlStrings;

public abstract class XsdType
{
	public static XsdType byCode(int code)
	{
		return XsdTypes.byCode(code);
	}

	/**
	 * Any IEnumerable other than a String is rendered as its elements in braces separated by " ,
	 * ", such as {1 , 2 , 3}; an empty sequence gives the empty string. Elements and single items
	 * use parseString with an empty format and the invariant culture when they implement
	 * IStringConverter, else toString.
	 */
	public static String formatValue(Object item)
	{
		TypeDescriptor lstType = ObjectHelper.typeOf(item);
		String str = StringUtil.EMPTY;
		if (TypeHelper.isInstance(item, IEnumerable.class) && lstType != TypeHelper.descriptorOf(String.class))
		{
			TextBuilder sb = new TextBuilder();
			IEnumerable typed = TypeHelper.cast(item, IEnumerable.class);
			IEnumerator iterator = typed.iterator();
			// The first element is read before the loop so separators fall only between elements.
			if (iterator.hasNext())
			{
				sb.append("{");
				Object element = iterator.next();
				while (true)
				{
					sb.append(TypeHelper.isInstance(element, IStringConverter.class)? ((IStringConverter) element).parseString("", CultureHelper.getInvariant()) : element.toString());
					if (!iterator.hasNext())
					{
						break;
					}
					sb.append(" , ");
					element = iterator.next();
				}
				sb.append("}");
				str = sb.toString();
			}
		}
		else
		{
			str = (TypeHelper.isInstance(item, IStringConverter.class)? ((IStringConverter) item).parseString("", CultureHelper.getInvariant()) : item.toString());
		}
		return str;
	}

	/**
	 * An identifier with text after a uuid: or urn:uuid: prefix keeps the prefix, has the rest
	 * lower-cased with the invariant culture and is interned in nameTable, so urn:uuid:ABC becomes
	 * urn:uuid:abc. The result is then replaced by forms.canonicalForm when it equals firstForm or
	 * secondForm, by forms.fallbackForm when it equals thirdForm, and otherwise returned
	 * unchanged.
	 */
	public static String normalizeIdentifier(String identifier, NameTable nameTable, IdentifierForms forms)
	{
		boolean match = false;
		// Length of the urn:uuid: prefix; the uuid: branch lowers it to 5.
		int indexLength = 9;
		// The strict greater-than tests require at least one character after the prefix, so a bare
		// prefix is left as it is.
		if (identifier.length() > 5 && StringUtil.startsWith(identifier, "uuid:", (short)4))
		{
			indexLength = 5;
			match = true;
		}
		else if (identifier.length() > indexLength && StringUtil.startsWith(identifier, "urn:uuid:", (short)4))
		{
			match = true;
		}
		if (match)
		{
			identifier = nameTable.add(StringUtil.concat(StringUtil.substring(identifier, 0, indexLength), StringUtil.toLower(StringUtil.substring(identifier, indexLength, identifier.length() - indexLength), CultureHelper.getInvariant())));
		}
		if (!XmlStrings.equal(forms.firstForm, identifier) && !XmlStrings.equal(forms.secondForm, identifier))
		{
			if (XmlStrings.equal(forms.thirdForm, identifier))
			{
				identifier = forms.fallbackForm;
			}
		}
		else
		{
			identifier = forms.canonicalForm;
		}
		return identifier;
	}

	public static XsdType forName(String name)
	{
		return XsdTypes.forName(name);
	}

	public static XsdType fromMemberTypes(SchemaAttribute[] memberTypes, SchemaTypeBase holder)
	{
		return XsdTypes.fromMemberTypes(memberTypes, holder);
	}

	public static XsdType builtin(int code)
	{
		return XsdTypes.builtin(code);
	}

	/** @property
	*/
	public abstract boolean isOrdered();

	/** @property
	*/
	public abstract ValueConverter getValueType();

	/** @property
	*/
	public abstract int getFacetCount();

	public abstract XsdType derive(SchemaObjectList facetList, NameTable nameTable, SchemaTypeBase attrHolder);

	public abstract XsdType withContext(SchemaTypeBase context);

	public abstract Object parseValue(String value, NameTable nameTable, NamespaceResolver resolver);

	public abstract Object parseValueChecked(String value, NameTable nameTable, NamespaceResolver resolver, boolean throwOnError);

	public abstract RuntimeException createValueError(Object value, NameTable nameTable, NamespaceResolver resolver, Object[] extras);

	public abstract RuntimeException createParseError(String value, NameTable nameTable, NamespaceResolver resolver, Object[] extras);

	public abstract void addFacets(FacetCollection collection, SchemaObject attrHolder);

	public boolean isDerivedFrom(XsdType baseType)
	{
		// Default reports no derivation for any base type.
		return false;
	}

	public abstract boolean valueEquals(Object a, Object b);

	/** @property
	*/
	public abstract TypeDescriptor getValueClass();

	/** @property
	*/
	public abstract int getPrimitiveCode();

	/** @property
	*/
	public int getVariety()
	{
		// Default variety 0, which getDisplayName labels as an atomic type.
		return 0;
	}

	public abstract int compareValues(Object left, Object right);

	public abstract boolean isSubtypeOf(XsdType baseType);

	/** @property
	*/
	public int getItemCode()
	{
		// Default item code 0, which getTypeName names None.
		return 0;
	}

	/**
	 * Codes 0, 1, 10 and 12 to 52 have fixed names here; any other code, such as 2 to 9 or 11,
	 * gets the name EnumHelper finds for it in BuiltinTypeCode.
	 */
	public final String getTypeName(int code)
	{
		String typeName;
		switch (code)
		{
			case 0:
				typeName = "None";
				break;
			case 1:
				typeName = "AnyType";
				break;
			case 10:
				typeName = "AnyAtomicType";
				break;
			case 12:
				typeName = "String";
				break;
			case 13:
				typeName = "Boolean";
				break;
			case 14:
				typeName = "Decimal";
				break;
			case 15:
				typeName = "Float";
				break;
			case 16:
				typeName = "Double";
				break;
			case 17:
				typeName = "Duration";
				break;
			case 18:
				typeName = "DateTime";
				break;
			case 19:
				typeName = "Time";
				break;
			case 20:
				typeName = "Date";
				break;
			case 21:
				typeName = "GYearMonth";
				break;
			case 22:
				typeName = "GYear";
				break;
			case 23:
				typeName = "GMonthDay";
				break;
			case 24:
				typeName = "GDay";
				break;
			case 25:
				typeName = "GMonth";
				break;
			case 26:
				typeName = "HexBinary";
				break;
			case 27:
				typeName = "Base64Binary";
				break;
			case 28:
				typeName = "AnyUri";
				break;
			case 29:
				typeName = "QName";
				break;
			case 30:
				typeName = "Notation";
				break;
			case 31:
				typeName = "NormalizedString";
				break;
			case 32:
				typeName = "Token";
				break;
			case 33:
				typeName = "Language";
				break;
			case 34:
				typeName = "NmToken";
				break;
			case 35:
				typeName = "Name";
				break;
			case 36:
				typeName = "NCName";
				break;
			case 37:
				typeName = "Id";
				break;
			case 38:
				typeName = "Idref";
				break;
			case 39:
				typeName = "Entity";
				break;
			case 40:
				typeName = "Integer";
				break;
			case 41:
				typeName = "NonPositiveInteger";
				break;
			case 42:
				typeName = "NegativeInteger";
				break;
			case 43:
				typeName = "Long";
				break;
			case 44:
				typeName = "Int";
				break;
			case 45:
				typeName = "Short";
				break;
			case 46:
				typeName = "Byte";
				break;
			case 47:
				typeName = "NonNegativeInteger";
				break;
			case 48:
				typeName = "UnsignedLong";
				break;
			case 49:
				typeName = "UnsignedInt";
				break;
			case 50:
				typeName = "UnsignedShort";
				break;
			case 51:
				typeName = "UnsignedByte";
				break;
			case 52:
				typeName = "PositiveInteger";
				break;
			default:
				typeName = EnumHelper.getName(BuiltinTypeCode.class, code);
		}
		return typeName;
	}

	/** @property
	*/
	public abstract SchemaDefinition getDefinition();

	/** @property
	*/
	public abstract boolean isAtomic();

	/** @property
	*/
	public final String getDisplayName()
	{
		// Variety 0 gives the item's type name, variety 1 gives List of that name and variety 2
		// gives Union; item code 10 becomes anySimpleType or List of Union instead, and any other
		// variety leaves the empty string. Example: variety 1 with item code 44 yields List of
		// Int.
		String displayName = StringUtil.EMPTY;
		int currentItemType = getItemCode();
		switch (getVariety())
		{
			case 0:
			{
				displayName = (currentItemType == 10? "anySimpleType" : getTypeName(currentItemType));
				break;
			}
			case 1:
			{
				displayName = (currentItemType == 10? "List of Union" : StringUtil.concat("List of ", getTypeName(currentItemType)));
				break;
			}
			case 2:
			{
				displayName = "Union";
				break;
			}
		}
		return displayName;
	}
}
