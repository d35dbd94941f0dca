/*
 * Builds reflected members of one class. The constructor runs MemberScanner.scan once, which walks
 * the superclass chain from the topmost class below Object down to the target. The walk keeps each
 * non-bridge method and only the target's own private members, and a subclass method replaces an
 * inherited one of the same signature. getConstructors and getMethods filter the scanned members
 * through NameFilter and wrap them with access flags, while getInterfaces walks the class and
 * interface hierarchy.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.typemapping.PrimitiveTypeMapper;
import com.aspose.slides.ms.System.StringUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Per-class cache of constructors, methods and interfaces that match a name filter. Each kind has
 * its own LruCache2, created on first use and keyed by mode and name.
 */
public class MemberCache {
    private LruCache2<ConstructorMember> constructorCache;
	private LruCache2<ReflectedMethod> methodCache;
    private LruCache2<JavaClassType> interfaceCache;
	private MemberScanner scanner = new MemberScanner();
    private Class targetType;

	public MemberCache(Class targetType) {
		// targetType must be assigned before scan, because the scanner reads it through the
		// enclosing instance.
		this.targetType = targetType;
		scanner.scan();
	}

    /**
     * Constructor.getName is the declaring class's binary name, so a name filter is compared with
     * that rather than with a short name.
     */
    private List<ConstructorMember> collectConstructors(NameFilter filter) {
        List<ConstructorMember> matching = new List<>();

        for (Constructor ctor : scanner.getDeclaredConstructors()) {
            if (filter.matches(ctor.getName()))
            {
                int modifiers = ctor.getModifiers();
                // The middle argument is always false here, so the flags carry only the public and
                // static state.
                int flags =
                        JavaClassType.combineAccessFlags(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));

                matching.addItem(new ConstructorMember(ctor, flags));

            }
        }
        return matching;
    }


    /**
     * Superclasses are visited first. Next comes the class itself, if it is an interface with a
     * matching simple name, and then each interface it directly implements or extends. An
     * interface reached twice is kept once by containsItem.
     */
    private void collectInterfaces(NameFilter filter, Class aClass, List<JavaClassType> aList) {
        if (aClass.getSuperclass() != null) {
            collectInterfaces(filter, aClass.getSuperclass(), aList);
        }
        if (aClass.isInterface() && filter.matches(aClass.getSimpleName())) {
            JavaClassType type = new JavaClassType(aClass);
            if (!aList.containsItem(type)) {
                aList.addItem(type);
            }
        }
        for (Class i : aClass.getInterfaces()) {
            collectInterfaces(filter, i, aList);
        }
    }

	private List<ReflectedMethod> collectMethods(NameFilter filter) {
		List<ReflectedMethod> matching = new List<>();

		for (Method method : scanner.getDeclaredMethods())
		{
			if (filter.matches(method.getName()))
			{
				int modifiers = method.getModifiers();
				int flags = JavaClassType.combineAccessFlags(java.lang.reflect.Modifier.isPublic(modifiers), false, java.lang.reflect.Modifier.isStatic(modifiers));

				matching.addItem(new ReflectedMethod(method, flags));
			}
		}
		return matching;
	}

	/**
	 * The cache key is the mode and the name, so each mode gets the list built by its own rule.
	 * Every caller with the same mode and name receives the same list instance.
	 */
	public List<ConstructorMember> getConstructors(int mode, String name) {
		if (constructorCache == null) {
			constructorCache = new LruCache2<>();
		}

		// Example: mode 1 with name Foo gives key 1:Foo and a null name gives 1. An empty name
		// gives 1: but builds the same filter as null.
		String key = mode + (name == null ? "" : ":" + name);
		List<ConstructorMember> ctors = constructorCache.get(key);

		if (ctors == null) {
			ctors = collectConstructors(new NameFilter(StringUtil.isNullOrEmpty(name) ? null : name, mode));
			constructorCache.put(key, ctors);
		}
		return ctors;
	}

    public List<JavaClassType> getInterfaces(int mode, String name) {
        if (interfaceCache == null) {
            interfaceCache = new LruCache2<>();
        }

        String key = mode + (name == null ? "" : ":" + name);
        List<JavaClassType> ifaces = interfaceCache.get(key);

        if (ifaces == null) {
            NameFilter filter = new NameFilter(StringUtil.isNullOrEmpty(name) ? null : name, mode);
            ifaces = new List<JavaClassType>();
            collectInterfaces(filter, targetType, ifaces);


            interfaceCache.put(key, ifaces);
        }
        return ifaces;
    }

	public List<ReflectedMethod> getMethods(int mode, String name)
	{
		if (methodCache == null)
		{
			methodCache = new LruCache2<ReflectedMethod>();
		}

		String key = mode + (name == null ? "" : ":" + name);
		List<ReflectedMethod> methods = methodCache.get(key);

		if (methods == null)
		{
			methods = collectMethods(new NameFilter(StringUtil.isNullOrEmpty(name) ? null : name, mode));
			methodCache.put(key, methods);
		}
		return methods;
	}

    public class MemberScanner {
		Field[] fields;
		Method[] methods;
		Constructor[] constructors;

        private MemberScanner() {
        }

        /**
         * Recursion stops below Object, so Object's own fields and methods are never collected,
         * and ancestors are added before the classes that extend them.
         */
        private void collectMembers(Class source, List<Field> fields, List<Method> methods) {
            if ((source.getSuperclass() != null) && (source.getSuperclass() != Object.class)) {
                collectMembers(source.getSuperclass(), fields, methods);
            }

            // Collecting fields.
            for (Field field : source.getDeclaredFields()) {
				if (source.equals(targetType) || !Modifier.isPrivate(field.getModifiers())) {
                    fields.addItem(field);
				}
            }

            // Collecting methods.
            for (Method method : source.getDeclaredMethods()) {

                // Bridge methods are skipped. When an earlier ancestor method has the same name
                // and matching parameters, it is removed and this one appended, so the most
                // derived override is the one kept. Failure to remove the found entry throws
                // IllegalStateException.
                if ((!Modifier.isPrivate(method.getModifiers()) || source.equals(targetType)) &&
                    !method.isBridge()) {
                    Method[] overridden = new Method[1];
                    if (findOverride(method, methods, overridden)) {
                        if (!methods.removeItem(overridden[0]))
                            throw new IllegalStateException();
                    }
                    methods.addItem(method);
                }
            }
        }


        private boolean findOverride(Method method, List<Method> methods, Method[] pOverriden) {
            for (Method m : methods) {
                if (sameSignature(m, method)) {
                    pOverriden[0] = m;
                    return true;
                }
            }
            return false;
        }

        /**
         * A match needs the same name and parameter lists accepted by
         * PrimitiveTypeMapper.parametersMatch; return types are not compared.
         */
        private boolean sameSignature(Method a, Method b) {
            if (a.getName().equals(b.getName())) {
                return PrimitiveTypeMapper.parametersMatch(a, b.getParameterTypes());
            }
            return false;
        }

		void scan() {

			List<Field> fieldList = new List<>();
			List<Method> methodList = new List<>();

            collectMembers(targetType, fieldList, methodList);

			fields = fieldList.toArray(new Field[0]);
			// Only the target's own declared constructors are taken, since constructors are not
			// inherited.
			constructors = targetType.getDeclaredConstructors();
			methods = methodList.toArray(new Method[0]);
		}

		Method[] getDeclaredMethods() {
			if (methods == null) {
				// Fallback to the public methods, reached only when scan has not filled the array;
				// getDeclaredConstructors works the same way.
				methods = targetType.getMethods();
			}
			return methods;
		}

		Constructor[] getDeclaredConstructors() {
			if (constructors == null) {
				constructors = targetType.getConstructors();
			}
			return constructors;
		}
	}

	/**
	 * String-keyed cache of lists with all access under one lock. A null key uses a separate
	 * single slot outside the limit. A get does not move a key, and putting an existing key
	 * changes nothing, so the eleventh new key evicts whichever key was inserted first.
	 */
	public class LruCache2<T> {

        private final Object lock = new Object();

        private LruCache2() {
        }

        private final Dictionary<String, List<T>> cache = new Dictionary<>();


        private List<T> defaultValue = null;


        private final List<String> keys = new List<>();

        List<T> get(String key) {
            synchronized (lock) {
                if (key != null) {
                    // The box starts at null, so a missing key yields null and the caller rebuilds
                    // the list.
                    Object[] boxValue = new Object[] { null };
                    cache.tryGetValue(key, boxValue);
                    return (List<T>) boxValue[0];
                } else {
                    return defaultValue;
                }
            }
        }

        void put(String key, List<T> value) {
            synchronized (lock) {

                if (key == null) {
                    defaultValue = value;
                    return;
                }
                if (!cache.containsKey(key)) {
                    cache.addItem(key, value);
                    keys.addItem(key);
                    // Only the ten most recently added keys are kept.
                    if (keys.size() > 10) {
                        String first = keys.get_Item(0);
                        cache.removeItemByKey(first);
                        keys.removeAt(0);
                    }
                }
            }
        }
	}

    public static class NameFilter {
        private int mode;
        private String name;

        public NameFilter(String name, int mode) {
            this.mode = mode;
            this.name = name;
        }

        public boolean matches(String value) {
            boolean ret = true;
            // In mode 1, a null name matches any non-null value and otherwise the strings must be
            // equal. Mode 2 compares with StringUtil.equalsWithComparison using option 3. Any
            // other mode matches everything.
            if (mode == 1) {
                ret = ((name == null) && (value != null)) || (StringUtil.areEqual(name, value));
            } else if (mode == 2) {
                ret = StringUtil.equalsWithComparison(name, value, (short) (3));
            }
            return ret;
        }
    }
}
