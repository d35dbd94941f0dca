/*
 * Checks overload selection by looking up methods of Target through type descriptors. An exact
 * parameter type beats an assignable one, and an int argument binds to the long overload rather
 * than to Object. MethodBinder.bind matches a trailing run of arguments to a @ParamArray array
 * parameter. The helper bound returns the Java parameter types of the chosen method, or null when
 * no method is found.
 */
package com.aspose.slides.internal.reflection;

import static org.junit.Assert.assertArrayEquals;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ParamArray;
import com.aspose.slides.ms.System.TypeDescriptor;
import org.junit.Test;

public class MethodBinderTest {
    public static class Target {
        public void f(Object o) { }
        public void f(String s) { }
        public void f(long x) { }
        public void g(int a, @ParamArray String[] rest) { }
    }

    private static TypeDescriptor t(Class<?> c) { return TypeHelper.toDescriptor(c); }

    private static Class<?>[] bound(String name, Class<?>... args) {
        TypeDescriptor[] types = new TypeDescriptor[args.length];
        for (int i = 0; i < args.length; i++) types[i] = t(args[i]);
        MethodBase m = t(Target.class).getMethod(name, types);
        return m == null ? null : m.getMethod().getParameterTypes();
    }

    @Test
    public void exactParameterTypeWinsOverAssignableOne() {
        assertArrayEquals(new Class<?>[] { String.class }, bound("f", String.class));
    }

    @Test
    public void primitiveArgumentWidensAndNeverBindsToObject() {
        assertArrayEquals(new Class<?>[] { long.class }, bound("f", int.class));
    }

    @Test
    public void paramArrayTakesTrailingElements() {
        // The argument 28 is passed through as given, and the stream keeps the first member named
        // g, so bind has exactly one candidate to accept or refuse.
        MemberBase[] g = t(Target.class).getMethods(28);
        MemberBase[] only = { java.util.Arrays.stream(g).filter(m -> m.getName().equals("g")).findFirst().get() };
        TypeDescriptor[] args = { t(int.class), t(String.class), t(String.class) };
        assertArrayEquals(only, new MemberBase[] { new MethodBinder().bind(0, only, args, null) });
    }
}
