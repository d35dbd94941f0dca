/*
 * Selects one member from an array of candidates for a given array of argument types, and ranks or
 * compares members by their parameters. bind hands the work to findMatch, which tries three passes
 * in order: an exact match on parameter types, a match whose last parameter is a parameter array,
 * and then, unless a binding flag forbids it, any candidate that isParameterCompatible accepts.
 * Ties in that last pass are settled pairwise by pickMoreSpecific and comparePriority.
 * filterApplicable is a separate static path: it keeps candidates whose leading parameters are
 * assignable from the arguments and breaks ties by inheritance depth through findMostSpecific.
 */
package com.aspose.slides.internal.reflection;

import com.aspose.slides.exceptions.AmbiguousMatchException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ElementHelper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.NullableHelper;
import com.aspose.slides.ms.System.ParamArray;
import com.aspose.slides.ms.System.SynchronizedType;
import com.aspose.slides.ms.System.TypeDescriptor;

public class MethodBinder extends MemberFactory {

    /**
     * Counts the type itself plus every base type above it, so a type with no base gives 1 and a
     * type whose base has no base gives 2; the do-while reads the type before testing it, so type
     * must not be null.
     */
    static int countDepth(TypeDescriptor type) {
        int depth = 0;

        do {
            depth++;
            type = type.getBaseType();
        } while (type != null);

        return depth;
    }

    /**
     * The modifiers argument is never read; allowByRefMatch only reaches areArgsCompatible in the
     * third pass, and types must not be null because its length is read.
     */
    private MemberBase findMatch(int bindingFlags, MemberBase[] match, TypeDescriptor[] types,
            ParameterModifier[] modifiers, boolean allowByRefMatch) {

        if (match == null) {
            throw new ArgumentNullException("match");
        }

        MemberBase currentMin = null;
        MemberBase exactMatch = null;

        for (int i = 0; i < match.length; ++i) {
            MemberBase member = match[i];
            ParameterInfo[] parameters = member.getParameters();

            if (parameters.length == types.length) {
                int j;
                for (j = 0; j < types.length; j++) {
                    // Types are compared by identity, so this first pass accepts only the exact
                    // same descriptors, with no widening or subclassing.
                    if (types[j] != parameters[j].getType()) {
                        break;
                    }
                }
                if (j == types.length) {
                    // A second exact match clears the first one and stops the scan, so two
                    // identical signatures are not returned here and fall through to the later
                    // passes.
                    if (exactMatch != null) {
                        exactMatch = null;
                        break;
                    } else {
                        exactMatch = member;
                    }
                }
            }
        }

        if (exactMatch != null) {
            return exactMatch;
        }

        for (int i = 0; i < match.length; ++i) {
            MemberBase member = match[i];
            ParameterInfo[] parameters = member.getParameters();
            // The last parameter must carry the ParamArray marker, and there may be at most one
            // more parameter than arguments, which is the case where nothing goes into the array.
            if (parameters.length <= types.length + 1 && parameters.length != 0
                    && ElementHelper.matchesElement(
                            parameters[parameters.length - 1], TypeHelper.toDescriptor(ParamArray.class))) {
                TypeDescriptor elementType = parameters[parameters.length - 1].getType().getElementType();
                int j;
                // Arguments before the last parameter are checked against their own parameter, and
                // every later argument against the array's element type, all by identity; for
                // example, parameters (int, marked Object[]) with types (int) check only int and
                // match.
                for (j = 0; j < types.length; j++) {
                    if (j < parameters.length - 1 && types[j] != parameters[j].getType())
                        break;
                    if (j >= parameters.length - 1 && types[j] != elementType)
                        break;
                }
                // The first candidate that qualifies is returned, so the order of match decides
                // between several parameter-array candidates.
                if (j == types.length)
                    return member;
            }
        }

        // with this binding flag only exact and parameter-array matches are accepted
        if ((bindingFlags & 0x10000) != 0) {
            return null;
        }

        // Only candidates with exactly as many parameters as arguments are considered, which lets
        // pickMoreSpecific index both parameter lists in step.
        for (int i = 0; i < match.length; ++i) {

            MemberBase member = match[i];
            ParameterInfo[] parameters = member.getParameters();

            if (parameters.length != types.length) {
                continue;
            }

            if (areArgsCompatible(types, parameters, allowByRefMatch)) {
                MemberBase cur = member;
                if (currentMin != null) {
                    // The winner is folded pairwise over the compatible candidates;
                    // pickMoreSpecific throws AmbiguousMatchException instead of returning when it
                    // cannot decide.
                    cur = pickMoreSpecific(currentMin, member, types);
                }

                currentMin = cur;
            }
        }

        return currentMin;
    }

    /**
     * types is not read. Each parameter pair is ranked by comparePriority, and every non-zero
     * result must agree, or the call throws; a positive result picks m2. For example, (Object)
     * against (String) gives comparePriority(Object, String) = 1 because String is a subclass of
     * Object, so the String overload wins.
     */
    private MemberBase pickMoreSpecific(MemberBase m1, MemberBase m2, TypeDescriptor[] types) {
        ParameterInfo[] p1 = m1.getParameters();
        ParameterInfo[] p2 = m2.getParameters();

        int priority = 0;
        for (int i = 0; i < p1.length; i++) {
            int p = comparePriority(p1[i].getType(), p2[i].getType());
            if (p != 0) {
                if (priority != 0 && priority != p) {
                    throw new AmbiguousMatchException();
                }
                priority = p;
            }
        }

        if (priority != 0) {
            return priority > 0 ? m2 : m1;
        }

        // If the parameters do not decide, the member whose declaring type is a subclass of the
        // other member's declaring type wins.
        TypeDescriptor declaringType1 = m1.getDeclaringType();
        TypeDescriptor declaringType2 = m2.getDeclaringType();
        if (declaringType1 != declaringType2) {
            if (declaringType1.isSubclassOf(declaringType2)) {
                return m1;
            }

            if (declaringType2.isSubclassOf(declaringType1)) {
                return m2;
            }
        }

        // prefer the candidate without bit 2 set
        boolean gen1 = ((m1.getArity() & 2) != 0);
        boolean gen2 = ((m2.getArity() & 2) != 0);

        if (gen1 && !gen2) {
            return m2;
        }

        if (gen2 && !gen1) {
            return m1;
        }

        // Reached when parameters, declaring types and the arity bit all tie.
        throw new AmbiguousMatchException();
    }

    /**
     * Only the first cMatches entries are read. Each depth is compared with the deepest one seen
     * so far: a deeper one becomes the new winner, and an equal one throws. So depths 2 then 2
     * throw, while 3, 2, 2 return the first entry because neither 2 ever equals the running 3.
     */
    static MemberBase findMostSpecific(MemberBase[] match, int cMatches) {
        MemberBase currentMin = null;
        int wLeastSpecificDepth = 0;

        for (int i = 0; i < cMatches; ++i) {
            int depth = countDepth(match[i].getDeclaringType());

            if (depth == wLeastSpecificDepth) {
                throw new AmbiguousMatchException("Ambiguous match found.");
            }

            if (depth > wLeastSpecificDepth) {
                currentMin = match[i];
                wLeastSpecificDepth = depth;
            }
        }

        return currentMin;
    }

    /**
     * Unlike findMatch, this takes no binding flags and tests plain assignability with no widening
     * table.
     */
    public static MemberBase filterApplicable(MemberBase[] candidates, TypeDescriptor[] types,
            ParameterModifier[] modifiers) {
        if (candidates == null) {
            throw new ArgumentNullException("match");
        }

        MemberBase[] applicableMethods = new MemberBase[candidates.length];
        int applicableCount = 0;

        for (int i = 0; i < candidates.length; ++i) {

            // Candidates without parameters are skipped even when types is empty. Otherwise only
            // the first types.length parameters are tested, so a candidate with extra trailing
            // parameters can still qualify.
            ParameterInfo[] params = candidates[i].loadParameters();

            if (params.length == 0) {
                continue;
            }

            int j;
            for (j = 0; j < types.length; j++) {
                TypeDescriptor pt = params[j].getType();
                if (!pt.isAssignableFrom(types[j])) {
                    break;
                }
            }

            // The loop ran to the end without a break, so every argument type was assignable to
            // its parameter.
            if (j >= types.length) {
                applicableMethods[applicableCount] = candidates[i];
                applicableCount++;
            }

        }

        MemberBase m;
        // A single applicable candidate is returned without computing any depth, so the ambiguity
        // check applies only when two or more remain.
        if (applicableCount == 0) {
            m = null;
        } else if (applicableCount == 1) {
            m = applicableMethods[0];
        } else {
            m = findMostSpecific(applicableMethods, applicableCount);
        }

        return m;
    }

    /**
     * Both counts must match, and each parameter type of m1 must be assignable from the matching
     * one of m2. The test is directional, so swapping m1 and m2 can give a different answer.
     */
    static boolean sameSignature(MemberBase m1, MemberBase m2) {
        ParameterInfo[] params1 = m1.loadParameters();
        ParameterInfo[] params2 = m2.loadParameters();

        if (params1.length != params2.length) {
            return false;
        }

        for (int i = 0, n = params1.length; i < n; i++) {
            TypeDescriptor t1 = params1[i].getType();
            TypeDescriptor t2 = params2[i].getType();

            if (!t1.isAssignableFrom(t2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * typeA is the argument type and typeB the parameter type. A null argument type is accepted
     * for any parameter, and a value-type mismatch rejects the pair before any widening is tried.
     */
    private static boolean isParameterCompatible(TypeDescriptor typeA, TypeDescriptor typeB) {
        if (typeA == typeB) {
            return true;
        }

        if (typeA == null) {
            return true;
        }

        if (typeB.isValueType() != typeA.isValueType()) {
            return false;
        }

        if (typeB.isInterface()) {
            return typeB.isAssignableFrom(typeA);
        }

        // A nullable parameter is unwrapped to its underlying type, so an argument of that
        // underlying type is accepted.
        if (typeB.isNullable()) {
            typeB = NullableHelper.getUnderlyingType(typeB);
            if (typeA == typeB) {
                return true;
            }
        }

        if (typeB.isGenericType() && typeB.getGenericTypeDefinition() == TypeHelper.toDescriptor(Nullable.class)&& 
                typeB.getGenericArguments()[0] == typeA) {
            return true;
        }

        // For argument codes 4 through 13, every path returns inside the switch, so the checks
        // after it only run for code 3 against another code and for codes the switch does not
        // list.
        int a = TypeDescriptor.getTypeCode(typeA);
        int b = TypeDescriptor.getTypeCode(typeB);

        // implicit widening between the type codes of the argument and the parameter
        switch (a) {

        case 3:
            if (b == 3) {
                return true;
            }

            break;

        case 4:
            switch (b) {

            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return true;

            default:
                return typeB == TypeHelper.toDescriptor(Object.class);
            }

        case 5:
            switch (b) {

            case 7:
            case 9:
            case 11:
            case 13:
            case 14:
                return true;

            default:

                return typeB == TypeHelper.toDescriptor(Object.class) || typeA.isNullable() &&
                        typeB == TypeHelper.toDescriptor(NullableHelper.class);
            }

        case 6:

            switch (b) {

            case 4:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return true;

            default:

                return typeB == TypeHelper.toDescriptor(Object.class) || typeA.isNullable() &&
                        typeB == TypeHelper.toDescriptor(NullableHelper.class);
            }

        case 7:

            switch (b) {

            case 9:
            case 11:
            case 13:
            case 14:
                return true;

            default:

                return typeB == TypeHelper.toDescriptor(Object.class) || typeA.isNullable() &&
                        typeB == TypeHelper.toDescriptor(NullableHelper.class);
            }

        case 8:

            switch (b) {

            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return true;

            default:

                return typeB == TypeHelper.toDescriptor(Object.class) || typeA.isNullable() &&
                        typeB == TypeHelper.toDescriptor(NullableHelper.class);
            }

        case 9:

            switch (b) {

            case 9:
            case 11:
            case 13:
            case 14:
                return true;

            default:

                return typeB == TypeHelper.toDescriptor(Object.class) || typeA.isNullable() &&
                        typeB == TypeHelper.toDescriptor(NullableHelper.class);
            }

        case 10:

            switch (b) {

            case 11:
            case 12:
            case 13:
            case 14:
                return true;

            default:

                return typeB == TypeHelper.toDescriptor(Object.class) || typeA.isNullable() &&
                        typeB == TypeHelper.toDescriptor(NullableHelper.class);
            }

        case 11:

        // Codes 11 and 12 share one list of accepted parameter codes through this fall-through.
        case 12:

            switch (b) {

            case 13:
            case 14:
                return true;

            default:

                return typeB == TypeHelper.toDescriptor(Object.class) || typeA.isNullable() &&
                        typeB == TypeHelper.toDescriptor(NullableHelper.class);
            }

        case 13:

            switch (b) {

            case 14:
                return true;

            default:

                return typeB == TypeHelper.toDescriptor(Object.class);
            }

        default:
            break;
        }

        // A primitive argument is accepted for an Object parameter.
        if (typeB == TypeHelper.toDescriptor(Object.class) && typeA.isPrimitive()) {
            return true;
        }

        // A SynchronizedType argument is accepted for any sealed parameter type.
        if (typeB.isSealed() && typeA == TypeHelper.toDescriptor(SynchronizedType.class)) {
            return true;
        }

        return typeB.isAssignableFrom(typeA);
    }

    /**
     * pars must have at least args.length entries. When byRefOK is set and the direct check fails,
     * the argument is tried again against the element type of a value-type parameter.
     */
    private static boolean areArgsCompatible(TypeDescriptor[] args, ParameterInfo[] pars, boolean byRefOK) {
        for (int i = 0; i < args.length; i++) {
            boolean a = isParameterCompatible(args[i], pars[i].getType());

            if (!a && byRefOK) {
                TypeDescriptor pt = pars[i].getType();
                if (pt.isValueType()) {
                    a = isParameterCompatible(args[i], pt.getElementType());
                }
            }

            if (!a) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns -1 when left is the more specific type, 1 when right is, and 0 when neither is. A
     * by-ref type ranks below a plain one, arrays are ranked by their element types, and a
     * subclass beats its base.
     */
    private int comparePriority(TypeDescriptor left, TypeDescriptor right) {
        if (left == right) {
            return 0;
        }

        if (left.isByRef() && !right.isByRef()) {
            return 1;
        }

        if (!left.isByRef() && right.isByRef()) {
            return -1;
        }

        if (left.isArray() && right.isArray()) {
            return comparePriority(left.getElementType(), right.getElementType());
        }

        if (left.isSubclassOf(right)) {
            return -1;
        }

        if (right.isSubclassOf(left)) {
            return 1;
        }

        // An interface loses to a type that lists it among its interfaces, so (IFoo, Impl) gives 1
        // and the Impl overload is preferred.
        if (left.isInterface()) {
            int pos = ArrayBase.indexOfValueInRange(right.getInterfaces(), left, 0, right.getInterfaces().length);
            if (pos >= 0) {
                return 1;
            }
        }

        if (right.isInterface()) {
            int pos = ArrayBase.indexOfValueInRange(left.getInterfaces(), right, 0, left.getInterfaces().length);
            if (pos >= 0) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * By-ref matching is never enabled on this path.
     */
    @Override
    public MemberBase bind(int bindingFlags, MemberBase[] match,
			TypeDescriptor[] types, ParameterModifier[] modifiers) {

        return findMatch(bindingFlags, match, types, modifiers, false);
    }
}
