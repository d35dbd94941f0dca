/*
 * Adapts a Java Class to the TypeDescriptor reflection model. A primitive is swapped for the
 * result of ClassUtils.getWrapperClass in most queries, while getJavaClass, getName and
 * getFullName still report the class as passed. Attribute flags are computed once in the
 * constructor. Members come from a MemberCache that is built on first use. Method and constructor
 * lookups follow the same path: parseWildcardName normalizes the name, the cache returns
 * candidates by name type, and each candidate is filtered by flag mask, by matchesParameters and,
 * for wildcards, by name. The survivors are then narrowed by a binder or by MethodBinder.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.AmbiguousMatchException;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeUtil;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeDescriptor;

import java.lang.reflect.Modifier;

public class JavaClassType extends TypeDescriptor
{
	/**
	 * Stays null until getMemberCache first runs, which is why it is not final.
	 */
	private MemberCache memberCache;
	private final Class rawClass;
	/**
	 * Equals rawClass except for primitives, where it holds the wrapper class, so modifier, member
	 * and hierarchy queries see the wrapper.
	 */
	private final Class resolvedClass;
	/**
	 * For a primitive this is the descriptor of the wrapper class; for any other class it is this
	 * object itself.
	 */
	private final TypeDescriptor boxedType;
	private final int modifiers;
	private final TypeDescriptor declaringType;
	/**
	 * Builds the cache from resolvedClass on the first call and returns the same instance
	 * afterwards.
	 */
	private MemberCache getMemberCache()
	{
		if (this.memberCache == null)
		{
			this.memberCache = new MemberCache(this.resolvedClass);
		}
		return this.memberCache;
	}
	

	/**
	 * Maps Java modifiers to flag bits: 32 for interface, 128 for abstract non-interface, 256 for
	 * final. The low values encode visibility: 1 for public top-level, or 2/3/4/5 for
	 * public/private/protected/package nested. A public final nested class gives 0x02|256 = 258,
	 * and a non-public top-level class gets no visibility bits.
	 */
	private int computeModifiers()
	{
		int jmods = this.resolvedClass.getModifiers();
		int mods = 0;
		if (this.resolvedClass.isInterface())
		{
			mods |= 32;
		}
		if (Modifier.isAbstract(jmods) && !this.resolvedClass.isInterface())
		{
			mods |= 128;
		}
		if (Modifier.isFinal(jmods))
		{
			mods |= 256;
		}
		if (this.resolvedClass.getDeclaringClass() != null)
		{
			if (Modifier.isPublic(jmods))
			{
				mods |= 0x02;
			}
			else if (Modifier.isPrivate(jmods))
			{
				mods |= 0x03;
			}
			else if (Modifier.isProtected(jmods))
			{
				mods |= 0x04;
			}
			else
			{
				mods |= 0x05;
			}
		}
		else if (Modifier.isPublic(jmods))
		{
			mods |= 0x01;
		}
		return mods;
	}	
	
	public JavaClassType(Class type) {
		this.rawClass = type; 
		boolean isPrim = type.isPrimitive();
		// resolvedClass must be assigned before computeModifiers runs, because that method reads
		// only resolvedClass.
		this.resolvedClass = isPrim ? ClassUtils.getWrapperClass(type) : type;
		this.boxedType = isPrim ? TypeUtil.getType(this.resolvedClass) : this;
		this.modifiers = computeModifiers();
		// Uses the raw class's declaring class; null marks a top-level class.
		this.declaringType = type.getDeclaringClass() != null ?  TypeUtil.getType(type.getDeclaringClass()) : null;
	}


	/**
	 * Builds a flag set: 16 for static, otherwise 32. Public adds 2 plus either 64|8 when
	 * inherited or 4 when not; non-public adds 8 when inherited or 4 when not. For example,
	 * static, public and not inherited gives 16|2|4 = 22.
	 */
	static int combineAccessFlags(boolean staticFlag, boolean publicFlag, boolean inheritedFlag)
	{
		int flags = staticFlag ? 16 : 32;
		if (publicFlag)
		{
			flags |= 2;
			if (inheritedFlag)
			{
				flags |= 64 | 8;
			}
			else
			{
				flags |= 4;
			}
		}
		else if (inheritedFlag)
		{
			flags |= 8;
		}
		else
		{
			flags |= 4;
		}
		return flags;
	}


	/**
	 * @param searchFlags Search flags: 1 if name is case-insensitive.
	 * @param name The member Java name to search for.
	 * @param wildAny true if '*' is supported.
	 * @param hasStar Output: true if name contains a '*' suffix (wildcard).
	 * @param caseInsensitive Output: true if case-insensitive.
	 * @param nameType Output (by priority order): 0 = wildcard, 1 = normal case-sensitive, 2 = lowercased case-insensitive.
	 */
	private static void parseWildcardName(int searchFlags, String[] name, boolean wildAny, boolean[] hasStar, boolean[] caseInsensitive, int[] nameType)
	{
		// Both outputs are reset on every call; nameType is always set by one of the branches
		// below.
		hasStar[0] = false;
		caseInsensitive[0] = false;
		if (name[0] != null)
		{
			if ((searchFlags & 0x01) != 0)
			{
				name[0] = StringUtil.toLower(name[0], CultureHelper.getCurrentCulture());
				caseInsensitive[0] = true;
				nameType[0] = 2;
			}
			else
			{
				nameType[0] = 1;
			}
			// The wildcard test runs after lowercasing and overrides nameType to 0. Flag 1 with
			// "Get*" yields "get" with hasStar and caseInsensitive both true and nameType 0.
			if (wildAny && StringUtil.endsWith(name[0], "*", (short) 4))
			{
				name[0] = StringUtil.substring(name[0], 0, name[0].length() - 1);
				hasStar[0] = true;
				nameType[0] = 0;
			}
		}
		else
		{
			// A null name is given nameType 0 with no star and no lowercasing.
			nameType[0] = 0;
		}
	}

	/**
	 * Same as {@link #parseWildcardName(int, String[], boolean, boolean[], boolean[], int[])} but for a type simple name or namespace,
	 * where only exact match is supported (no '*' wildcard).
	 */
	private static void parseNameOnly(int searchFlags, String[] name, boolean[] caseInsensitive, int[] nameType)
	{
		// Passes wildAny false and a throwaway hasStar array, so a trailing '*' stays part of the
		// name.
		parseWildcardName(searchFlags, name, false,new boolean[]{ false } , caseInsensitive, nameType);
	}

	/**
	 * Splits at the last dot. "java.util.List" gives namespace "java.util" and type "List".
	 * "pkg." gives an empty type name, and a name without a dot leaves the namespace null.
	 */
	private static void splitQualifiedName(String name, String[] typeNameOnly, String[] nameSpace)
	{
		typeNameOnly[0] = nameSpace[0] = null;
		if (name != null)
		{
			int dot = name.lastIndexOf('.');
			if (dot != -1)
			{
				nameSpace[0] = StringUtil.substring(name, 0, dot);
				// Counts the characters after the dot; zero means the name ends with a dot, which
				// yields "" rather than a substring call.
				int typePortionLen = name.length() - nameSpace[0].length() - 1;
				if (typePortionLen != 0)
				{
					typeNameOnly[0] = StringUtil.substring(name, dot + 1, typePortionLen);
				}
				else
				{
					typeNameOnly[0] = "";
				}
			}
			else
			{
				typeNameOnly[0] = name;
			}
		}
	}

	/**
	 * Rejects a member unless the static/instance bit (0x10 or 0x20) is set. Flag 0x02 excludes
	 * members whose declaring type differs from their reflected type. For kinds other than 32 and
	 * 128, visibility bit 8 (plus 0x40 for inherited members) is needed when declInSubClass is
	 * true, otherwise bit 4. The name is checked only when wild is set.
	 */
	private static boolean isMatchingMember(MemberInfo member,
											int bindingFlags,
											boolean isStatic,
											boolean explicitSpecial,
											boolean declInSubClass,
											String name,
											boolean wild)
	{
		if (isStatic)
		{
			if ((bindingFlags & 0x10) == 0) return false;
		}
		else
		{
			if ((bindingFlags & 0x20) == 0) return false;
		}
		// Compares descriptors by identity, so any member reflected through another type counts as
		// inherited.
		boolean membInSubclass = member.getDeclaringType() != member.getReflectedType();
		if ((bindingFlags & 0x02) != 0 && membInSubclass) return false;
		if (member.getKind() != 32 && member.getKind() != 128)
		{
			if (declInSubClass)
			{
				if ((bindingFlags & 0x40) == 0 && membInSubclass)
					return false;
				if ((bindingFlags & 8) == 0)
					return false;
			}
			else
			{
				if ((bindingFlags & 4) == 0)
					return false;
			}
		}
		if (wild)
		{
			if (!matchesName(member, name, (bindingFlags & 0x01) != 0))
			{
				return false;
			}
		}
		// For an inherited instance member with explicitSpecial under these flags, only a
		// MethodBase that is final or strict passes; anything else is rejected.
		if ((bindingFlags & 0x02) == 0 && membInSubclass && explicitSpecial && (bindingFlags & 0x20) != 0 && !declInSubClass && (bindingFlags & 0x04) != 0)
		{
			MemberBase method = TypeUtil.tryCast(member, MethodBase.class);
			if (method == null)
				return false;
			if (!method.isFinal() && !method.isStrict())
				return false;
		}
		return true;
	}

	/**
	 * The caller has already lowercased the search name and stripped any '*', so only the member
	 * name is lowercased here before an equality comparison.
	 */
	private static boolean matchesName(MemberInfo member,String name,boolean caseInsensetive)
	{
		String membName = member.getName();
		if (caseInsensetive)
		{
			if (!StringUtil.equals(StringUtil.toLower(membName, CultureHelper.getCurrentCulture()), name, (short) 4))
				return false;
		}
		else if (!StringUtil.equals(membName, name, (short) 4))
			return false;
		return true;
	}

	private static boolean matchesParameters(MemberBase member, int bindingFlags, int directions, TypeDescriptor[] argumentTypes)
	{
		if ((directions & 0x03) == 0)
		{
			if ((directions & 0x02) != 0 && (member.getArity() & 0x02) == 0)
				return false;
			if ((directions & 0x01) != 0 && (member.getArity() & 0x01) == 0)
				return false;
		}
		// Null argumentTypes skips all parameter checks, so the member matches on flags alone.
		if (argumentTypes != null)
		{
			ParameterInfo[] paramInfos = member.getParameters();
			// A count mismatch is rejected unless a 0x3300 bit is set. It is then accepted only
			// when there are extra arguments and arity bit 2 is set, or fewer arguments with
			// 0x40000 and the parameter at the first missing position reports isFinal; otherwise
			// the member is rejected.
			if (argumentTypes.length != paramInfos.length)
			{
				if ((bindingFlags & 0x3300) == 0)
				{
					return false;
				}
				if (!(argumentTypes.length > paramInfos.length ? (member.getArity() & 0x02) != 0 : ((bindingFlags & 0x40000) != 0 && paramInfos[argumentTypes.length].isFinal())))
				{
					if (paramInfos.length == 0)
					{
						return false;
					}
					if (argumentTypes.length < paramInfos.length - 1)
					{
						return false;
					}
					// a trailing array parameter does not make the count mismatch acceptable either
					if (!paramInfos[paramInfos.length - 1].getType().isArray())
					{
					}
					return false;
				}
			}
			else if ((bindingFlags & 0x10000) != 0 && (bindingFlags & 0x100) == 0)
			{
				for (int i = 0; i < paramInfos.length; i++)
				{
					if (argumentTypes[i] != null && paramInfos[i].getType() != argumentTypes[i])
					{
						return false;
					}
				}
			}
		}
		return true;
	}

	private static boolean matchesSignature(TypeDescriptor type,
											int bindingFlags,
											String typeNameOnly,
											boolean wild,
											String nameSpace)
	{
		// A type is checked as static when it is abstract or sealed, and never as declared in a
		// subclass.
		if (!isMatchingMember(type, bindingFlags, type.isAbstract() || type.isSealed(), type.isSpecialName(), false, typeNameOnly, wild))
			return false;
		if (nameSpace != null)
		{
			String typeNameSpace = type.getNamespace();

			// The namespace is compared only when one was given.
			if (!typeNameSpace.equals(nameSpace))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Gets an array of {@link ConstructorBase} objects that match bindingFlags, directions,
	 * argumentTypes and, optionally, a name prefix (if nameFree is true and name ends with '*').
	 * @param name Exact name, or a prefix ending with '*' (supported only if nameFree is true).
	 * @param bindingFlags Binding flags.
	 * @param directions Flags matched against the member's arity bits 1 and 2.
	 * @param argumentTypes Expected argument types.
	 * @param nameFree Yes if name can be a prefix ending with '*'.
	 * @return Array of matching constructors.
	 */
	private ConstructorBase[] findMethods(String name,int bindingFlags,int directions,TypeDescriptor[] argumentTypes,boolean nameFree)
	{
		String[] simpleName = {name};
		boolean[] wildcard = {false};
		boolean[] caseInsensetive = {false};
		int[] nameType = {0};
		parseWildcardName(bindingFlags, simpleName, nameFree, wildcard, caseInsensetive, nameType);
		name = simpleName[0];
		boolean wild = wildcard[0];
		boolean caseInsensetive1 = caseInsensetive[0];
		int nameType1 = nameType[0];
		List matches = new List();
		// The cache is queried by the name type from parseWildcardName; a null name yields
		// nameType 0.
		List<ConstructorMember> methods = this.getMemberCache().getConstructors(nameType1,name);
		// Toggles bit 0x02 before filtering, and the toggled value is also what matchesParameters
		// receives.
		bindingFlags ^= 0x02;
		for (int i = 0; i < methods.size(); i++)
		{
			ConstructorMember memb = (methods.get_Item(i));
			// A candidate survives only if every bit of its own flags is present in bindingFlags.
			// Flags 0x16 against a toggled mask of 0x16 pass, but against 0x14 they fail.
			if ((memb.getFlags() & bindingFlags) != memb.getFlags())
				continue;
			if (!matchesParameters(memb, bindingFlags, directions, argumentTypes))
			{
				continue;
			}
			// With a wildcard, the stripped name must still equal the member name under
			// matchesName.
			if (wild)
			{
				if (!matchesName(memb, (name), caseInsensetive1))
				{
					continue;
				}
			}
			matches.addItem(memb);
		}
		return (ConstructorBase[])matches.toArray(new ConstructorBase[0]);
	}

	/**
	 * Mirrors findMethods, but draws ReflectedMethod candidates from the cache's method list and
	 * uses getPosition() as the flag mask.
	 */
	private MethodBase[] findFields(String name, int bindingFlags, int directions, TypeDescriptor[] argumentTypes, boolean nameFree)
	{
		String[] simpleName = {name};
		boolean[] wildcard = {false};
		boolean[] caseInsensetive = {false};
		int[] nameType = {0};
		parseWildcardName(bindingFlags, simpleName, nameFree, wildcard, caseInsensetive, nameType);
		name = simpleName[0];
		boolean wild = wildcard[0];
		boolean caseInsensetive1 = caseInsensetive[0];
		int nameType1 = nameType[0];
		List matches = new List();
		List<ReflectedMethod> methods = this.getMemberCache().getMethods(nameType1,name);
		bindingFlags ^= 0x02;
		for (int i = 0; i < methods.size(); i++)
		{
			ReflectedMethod memb = (methods.get_Item(i));
			if ((memb.getPosition() & bindingFlags) != memb.getPosition())
				continue;
			if (!matchesParameters(memb, bindingFlags, directions, argumentTypes))
			{
				continue;
			}
			if (wild)
			{
				if (!matchesName(memb, (name), caseInsensetive1))
				{
					continue;
				}
			}
			matches.addItem(memb);
		}
		return (MethodBase[])matches.toArray(new MethodBase[0]);
	}

	@Override
	public Class getJavaClass()
	{
		return this.rawClass;
	}

	@Override
	public boolean isGenericType()
	{
		// Checks resolvedClass, so primitives are judged by their wrapper's type parameters.
		return this.resolvedClass.getTypeParameters().length > 0;
	}

	@Override
	public TypeDescriptor[] getGenericArguments()
	{
		return super.getGenericArguments();
	}

	@Override
	public ReflectionSupport getReflectionSupport()
	{
		return ReflectionSupport.getInstance();
	}

	@Override
	public TypeDescriptor getElementType()
	{
		if (this.resolvedClass.isArray())
		{
			return TypeUtil.getType(this.resolvedClass.getComponentType());
		}
		return null;
	}

	@Override
	public String getFullName()
	{
		// Uses the raw class, so an int descriptor reports "int", not the wrapper's name.
		return (getJavaClass()).getName();
	}

	@Override
	public String getNamespace()
	{
		// Strips array dimensions and maps a primitive component to its wrapper, so int[][]
		// reports the wrapper's package; a class without a package gives "".
		Class c = this.resolvedClass;
		while (c.isArray())
		{
			c = c.getComponentType();
		}
		if (c.isPrimitive())
		{
			c = ClassUtils.getWrapperClass(c);
		}
		Package p = c.getPackage();
		return p != null ? p.getName() : "";
	}

	@Override
	protected MethodBase getMethodImpl(String name, int bindingFlags, MemberFactory binder, int callConvention, TypeDescriptor[] argumentTypes, ParameterModifier[] parameterModifiers)
	{
	    // callConvention is passed as the directions mask, and the '*' wildcard is disabled.
	    MethodBase[] matchingFields = findFields(name , bindingFlags,callConvention ,argumentTypes ,  false );
		if (matchingFields.length == 0 )
			return null;
		MemberBase field;
		// With no argument types, a single candidate is returned directly. With a null array and
		// several candidates, all must share the first one's signature before the most specific is
		// chosen. An empty array, or any arguments, goes to the binder, which falls back to the
		// default one.
		if (argumentTypes == null  || argumentTypes.length == 0)
		{
			if (matchingFields.length  == 1)
			{
				field = matchingFields[0];
			}
			else if (argumentTypes == null )
			{
				for (int i = 1; i < matchingFields.length ; ++i)
				{
					if (!MethodBinder.sameSignature(matchingFields[i], matchingFields[0]))
					{
						throw new AmbiguousMatchException("Ambiguous match found.");
					}
				}
				field = MethodBinder.findMostSpecific(matchingFields, matchingFields.length );
			}
			else
			{
				field = (binder != null ? binder : TypeDescriptor.getDefaultBinder()).bind(bindingFlags, matchingFields, argumentTypes, parameterModifiers);
			}
		}
		else
		{
			field = (binder != null ? binder : TypeDescriptor.getDefaultBinder()).bind(bindingFlags, matchingFields, argumentTypes, parameterModifiers);
		}
		return TypeUtil.tryCast(field, MethodBase.class);
	}

	@Override
	protected ConstructorBase getConstructorImpl(int bindingFlags, MemberFactory binder, int callConvention, TypeDescriptor[] argumentTypes, ParameterModifier[] parameterModifiers)
	{
	    // Passes directions 3 and a null name, so every cached constructor is a candidate before
	    // flag and parameter filtering.
	    ConstructorBase[] matchingMethods = findMethods(null, bindingFlags, 3, argumentTypes, false );
		if (binder == null)
		{
			binder =  TypeDescriptor.getDefaultBinder();
		}
		if (matchingMethods.length == 0 )
			return null;
		MemberBase method;
		// argumentTypes is dereferenced here, so any call that finds candidates needs a non-null
		// array.
		if (argumentTypes.length == 0 && matchingMethods.length == 1)
		{
			ParameterInfo[] params = matchingMethods[0].getParameters();
			if (params == null || params.length == 0)
				return matchingMethods[0];
		}
		// Flag 0x10000 switches from the binder to MethodBinder.filterApplicable.
		if ((bindingFlags & 0x10000) != 0)
		{
			method = MethodBinder.filterApplicable(matchingMethods, argumentTypes, parameterModifiers);
		}
		else
		{
			method = binder.bind(bindingFlags, matchingMethods, argumentTypes, parameterModifiers);
		}
		return TypeUtil.tryCast(method, ConstructorBase.class);
	}

	@Override
	public TypeDescriptor getBaseType()
	{
		if (this.resolvedClass.getSuperclass() != null)
		{
			return TypeUtil.getType(this.resolvedClass.getSuperclass());
		}
		return null;
	}

	@Override
	public TypeDescriptor getInterface(String name, boolean dropUnspeakable)
	{
		if (name == null)
		{
			throw new ArgumentNullException();
		}
		// Sets both the static and instance bits so either kind passes isMatchingMember;
		// dropUnspeakable adds 0x01, which lowercases the name.
		int flags = 0x10 | 0x20;
		if (dropUnspeakable)
		{
			flags |= 0x01;
		}
		String[] simpleName = {""};
		String[] nameSpace = {""};
		// "a.b.IFoo" gives namespace "a.b" and simple name "IFoo"; an unqualified name leaves the
		// namespace null, which disables the namespace check.
		splitQualifiedName(name, simpleName, nameSpace);
		name = simpleName[0];
		String nameSpace0 = nameSpace[0];
		int[] nameType = {0};
		boolean[] caseInsensitive = {dropUnspeakable};
		parseNameOnly(flags, simpleName, caseInsensitive, nameType);
		name = simpleName[0];
		boolean caseInsensitive1 = caseInsensitive[0];
		int nameType1 = nameType[0];
		List<JavaClassType> it = getMemberCache().getInterfaces(nameType1,name);	
		JavaClassType foundITType = null;
		for (int i = 0; i < it.size(); i++)
		{
			JavaClassType itType = it.get_Item(i);

			// wild is false, so the simple name is not re-compared here and narrowing by name
			// comes from the cache lookup; a second match throws.
			if (matchesSignature(itType, flags, name, false, (nameSpace0)))
			{
				if (foundITType != null)
				{
					throw new AmbiguousMatchException("Ambiguous match found.");
				}
				foundITType = itType;
			}
		}
		return foundITType;
	}

	@Override
	public Object invokeMember(String name, int bindingFlags, MemberFactory binder, Object target, Object[] args, ParameterModifier[] parameterModifiers, CultureHelper culture, String[] namedParameters)
	{
		throw new NotImplementedException();
	}

	@Override
	public MethodBase[] getMethods(int bindingFlags)
	{
	    // Uses a null name, directions 3 and no argument types, so the result is every cached
	    // method whose flags fit the mask.
	    return findFields(null, bindingFlags, 3, null, false);
	}

	@Override
	public int getArrayRank()
	{
		// Throws for non-arrays, then counts nesting depth: int[][] gives 2.
		if (!this.resolvedClass.isArray())
		{
			throw new ArgumentException();
		}
		int rank = 0;
		Class type = this.resolvedClass;
		while (type.isArray())
		{
			rank++;
			type = type.getComponentType();
		}
		return rank;
	}

	@Override
	public TypeDescriptor getBoxedType()
	{
		return boxedType;
	}

	@Override
	public TypeDescriptor getReflectedType()
	{
		// Reports the declaring type, which is null for a top-level class.
		return getDeclaringType();
	}

	@Override
	protected int getAttributeFlagsImpl()
	{
		return this.modifiers;
	}

	@Override
	public TypeDescriptor getDeclaringType()
	{
		return this.declaringType;
	}

	@Override
	protected boolean isPrimitiveImpl()
	{
		// Class.isPrimitive would be false for the wrapper held in resolvedClass, so the check
		// goes through ClassUtils.getPrimitiveType instead.
		return ClassUtils.getPrimitiveType(this.resolvedClass) != null;
	}

	@Override
	public String getName()
	{
		// Uses the raw class's simple name, so an int array reports "int[]".
		return getJavaClass().getSimpleName();
	}

	@Override
	protected boolean hasElementTypeImpl()
	{
		// True when the base class reports array, by-ref or pointer.
		if (!(super.isArray() || super.isByRef()))
		{
			if (!super.isPointer())
			{
				return false;
			}
		}
		return true;
	}

	@Override
	protected boolean isArrayImpl()
	{
		// Subclasses of ArrayBase also count as arrays here, although getElementType and
		// getArrayRank consult only Class.isArray.
		return this.resolvedClass.isArray() || (ArrayBase.class).isAssignableFrom(this.resolvedClass);
	}

	@Override
	public TypeDescriptor[] getInterfaces()
	{
		// Name type 0 with a null name fetches the whole interface list, which is then copied into
		// a TypeDescriptor array.
		List<JavaClassType> it = getMemberCache().getInterfaces(0,null);
		TypeDescriptor[] payload = new TypeDescriptor[it.size()];
		for (int i = 0; i < it.size(); i++)
		{
			payload[i] = it.get_Item(i);
		}
		return payload;
	}
}
