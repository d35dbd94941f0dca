package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.ms.System.EnumNames;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Represents basis for all math elements classes.
 */
public abstract class MathElementBase implements IMathElement, IHasParent {

    /**
     * Negative one
     */
    final static MathematicalText negativeOne = new MathematicalText("-1");

    /**
     * The base class keeps no state except the immediate parent, which starts as null.
     */
    protected MathElementBase() {
    }

/**
 Gets corresponding unicode character for type of integral.
 
 @param integralType The type of the integral.
*/

    private static char getIntegralCharacter(int integralType)
    {
        // Integral types 0 to 5 follow MathIntegralTypes, from Simple to Volume, and each maps to
        // one character. Any other value throws InvalidOperationException. An integral type added
        // without a case here also throws.
        switch (integralType)
        {
            case 0: return '\u222b'; // u222b;
            case 1: return '\u222c'; // u222c;
            case 2: return '\u222d'; // u222d;
            case 3: return '\u222e'; // u222e;
            case 4: return '\u222f'; // u222f;
            case 5: return '\u2230'; // u2230;
            default:
            		throw new InvalidOperationException(StringExtensions.format("Invalid value = '{0}' of argument '{1}' of function '{2}'", EnumNames.getName(MathIntegralTypes.class, integralType), "integralType", "GetIntegralCharacterByType"));
        }
    }

    /**
     * Builds the base text with the limit as a subscript. The cast holds because setSubscript
     * always returns a new MathSubscriptElement.
     */
    private static MathSubscriptElement createSubscript(String base, IMathElement limit)
    {
        final MathematicalText element = new MathematicalText(base);
        return (MathSubscriptElement)element.setSubscript(limit);
    }

    /**
     * Builds the base text raised to negativeOne. For example, "sin" with superscript -1 names the
     * inverse sine. Every call passes the same shared negativeOne instance.
     */
    private static MathSuperscriptElement createSuperscript(String base)
    {
        final MathematicalText element = new MathematicalText(base);
        return (MathSuperscriptElement)element.setSuperscript(negativeOne);
    }

    /**
     * Only direct functions 0 to 13 have names here. Inverse types 14 to 25 fall through and throw
     * NotImplementedException, so callers must map an inverse type to its direct type first. Lg is
     * written as "log", and the hyperbolic types as "sinh", "cosh" and so on.
     */
    private static String getFunctionName(int functionType)
    {
        switch (functionType)
        {
            case MathFunctionsOfOneArgument.Cos: return "cos";
            case MathFunctionsOfOneArgument.Cot: return "cot";
            case MathFunctionsOfOneArgument.Sin: return "sin";
            case MathFunctionsOfOneArgument.Tan: return "tan";
            case MathFunctionsOfOneArgument.Csc: return "csc";
            case MathFunctionsOfOneArgument.Sec: return "sec";
            case MathFunctionsOfOneArgument.HyperbolicSin: // (int) sinh;
                return "sinh";
            case MathFunctionsOfOneArgument.HyperbolicCos: // (int) cosh;
                return "cosh";
            case MathFunctionsOfOneArgument.HyperbolicCot: // (int) coth;
                return "coth";
            case MathFunctionsOfOneArgument.HyperbolicTan: // (int) tanh;
                return "tanh";
            case MathFunctionsOfOneArgument.HyperbolicCsc: // (int) csch;
                return "csch";
            case MathFunctionsOfOneArgument.HyperbolicSec: // (int) sech;
                return "sech";

            case MathFunctionsOfOneArgument.Lg: return "log";
            case MathFunctionsOfOneArgument.Ln: return "ln";
        }
        throw new NotImplementedException(StringExtensions.concat("GetFunctionNameByType: Not implemented type of function ", EnumNames.getName(MathFunctionsOfOneArgument.class, functionType)));
    }

    /**
     * Operator types 0 to 6 each map to one character. Any other value throws
     * InvalidOperationException, naming the value and the argument.
     */
    private static char getNaryCharacter(int naryType)
    {
        switch (naryType)
        {
            case 0: return (char)0x2211;
            case 1: return (char)0x220F;
            case 2: return (char)0x2210;
            case 3: return (char)0x2229;
            case 4: return (char)0x222A;
            case 5: return (char)0x2227;
            case 6: return (char)0x2228;
            default:
            		throw new InvalidOperationException(StringExtensions.format("Invalid value = '{0}' of argument '{1}' of function '{2}'", EnumNames.getName(MathNaryOperatorTypes.class, naryType), "naryType", "GetNaryCharacterByType"));
        }
    }

    /**
     * Builds the base text with the limit placed beneath it. The cast holds because setLowerLimit
     * always returns a new MathLimit.
     */
    private static MathLimit createLowerLimit(String base, IMathElement limit)
    {
        final MathematicalText element = new MathematicalText(base);
        return (MathLimit)element.setLowerLimit(limit);
    }

    /**
     * Types 0 to 3 give "log", "lim", "min" and "max". The two-argument asArgumentOfFunction
     * switches on the same numbers, so a new name here also needs a case there.
     */
    private static String getTwoArgFunctionName(int functionType)
    {
        switch (functionType)
        {
            case 0: return "log";
            case 1:
				return "lim";
            case 2: return "min";
            case 3: return "max";
        }
        throw new NotImplementedException(StringExtensions.concat("GetFunctionNameByType: Not implemented type of function ", EnumNames.getName(MathFunctionsOfTwoArguments.class, functionType)));
    }

    /**
     * Sets a value indicating the character on the top of the height of the mathematical element.
     *
     * @param accentCharacter
     * Accent character.
     * @return MathAccent
     */
    @Override
    public final IMathAccent accent(char accentCharacter)
    {
        // Wraps this element in a new accent. This element is not changed, as with every other
        // conversion in this class.
        return new MathAccent(this, accentCharacter);
    }

    /** 
     Gets element portion format.
    */
    IPortionFormat getPortionFormat()
    {
        // Default for elements without a format of their own. MathFraction and
        // MathLeftSubSuperscriptElement return a composite over their parts instead.
        return null;
    }
/**
 Converts mathematical element to function of one argument with this element as argument.
 
 @param functionType The type of the function.
*/

    @Override
    public final IMathFunction asArgumentOfFunction(int functionType)
    {
        // Direct functions use their name as is. Any type outside 0 to 25 throws
        // InvalidOperationException.
        switch (functionType)
        {
            case MathFunctionsOfOneArgument.Cos:
            case MathFunctionsOfOneArgument.Cot:
            case MathFunctionsOfOneArgument.Sin:
            case MathFunctionsOfOneArgument.Tan:
            case MathFunctionsOfOneArgument.Csc:
            case MathFunctionsOfOneArgument.Sec:
            case MathFunctionsOfOneArgument.Lg:
            case MathFunctionsOfOneArgument.Ln:
            case MathFunctionsOfOneArgument.HyperbolicSin:
            case MathFunctionsOfOneArgument.HyperbolicCos:
            case MathFunctionsOfOneArgument.HyperbolicTan:
            case MathFunctionsOfOneArgument.HyperbolicCsc:
            case MathFunctionsOfOneArgument.HyperbolicSec:
            case MathFunctionsOfOneArgument.HyperbolicCot:
                return this.asArgumentOfFunction(getFunctionName(functionType));
            // Worked example: ArcTan is 16 and ArcSin is 14, so 16 - 14 = 2 = Tan. That gives
            // "tan" with superscript -1 as the name and this element as the argument. Lg and Ln
            // have no inverse types.
            case MathFunctionsOfOneArgument.ArcCos:
            case MathFunctionsOfOneArgument.ArcCot:
            case MathFunctionsOfOneArgument.ArcSin:
            case MathFunctionsOfOneArgument.ArcTan:
            case MathFunctionsOfOneArgument.ArcCsc:
            case MathFunctionsOfOneArgument.ArcSec:
            case MathFunctionsOfOneArgument.HyperbolicArcSin:
            case MathFunctionsOfOneArgument.HyperbolicArcCos:
            case MathFunctionsOfOneArgument.HyperbolicArcTan:
            case MathFunctionsOfOneArgument.HyperbolicArcCsc:
            case MathFunctionsOfOneArgument.HyperbolicArcSec:
            case MathFunctionsOfOneArgument.HyperbolicArcCot:
                // each inverse function is the matching direct function (ArcSin positions earlier) raised to -1
                return MathElementBase.createSuperscript(getFunctionName(functionType - MathFunctionsOfOneArgument.ArcSin)).function(this);
            default:
            		throw new InvalidOperationException(StringExtensions.format("Invalid value = '{0}' of argument '{1}' of function '{2}'", EnumNames.getName(MathFunctionsOfOneArgument.class, functionType), "functionType", "AsArgumentOfFunction(FunctionType)"));
        }
    }

    /**
     * Converts mathematical element to function of multiple arguments.
     *
     * @param functionType
     * The type of the function.
     * @param argument
     * Second argument of the function.
     * @return {@link IMathFunction}
     */
    @Override
    public final IMathFunction asArgumentOfFunction(int functionType, IMathElement argument)
    {
        // Type 0 attaches the argument as a subscript to "log", as its base. Types 1 to 3 put it
        // beneath "lim", "min" or "max" as a lower limit. In both cases the built element becomes
        // the function name and this element becomes its argument.
        MathElementBase limitElement;
        switch (functionType)
        {
            case 0:
                limitElement = MathElementBase.createSubscript(getTwoArgFunctionName(functionType), argument);
                break;
            case 1:
            case 2:
            case 3:
                limitElement = MathElementBase.createLowerLimit(getTwoArgFunctionName(functionType), argument);
                break;
            default:
            		// Unknown types are rejected here, before getTwoArgFunctionName is reached.
            		throw new NotImplementedException(StringExtensions.concat("Not implemented type of function ", EnumNames.getName(MathFunctionsOfTwoArguments.class, functionType)));
        }
        return limitElement.function(this);
    }

    /**
     * Converts mathematical element to function of multiple arguments.
     *
     * @param functionType
     * The type of the function.
     * @param mathText
     * Text on the mathematical language.
     * @return {@link IMathFunction}
     */
    @Override
    public final IMathFunction asArgumentOfFunction(int functionType, String mathText)
    {
        // mathText becomes the second argument, not the function name.
        return this.asArgumentOfFunction(functionType, new MathematicalText(mathText));
    }

    /**
     * Converts mathematical element to function with this element as base.
     *
     * @param name
     * Element name
     * @return {@link IMathFunction}
     */
    @Override
    public final IMathFunction asArgumentOfFunction(IMathElement name)
    {
        // Here this element is the argument and name is the function name. function(IMathElement)
        // does the reverse.
        return new MathFunction(name, this);
    }

    /**
     * Converts mathematical element to function with this element as base.
     *
     * @param name
     * Element name on the mathematical language.
     * @return {@link IMathFunction}
     */
    @Override
    public final IMathFunction asArgumentOfFunction(String name)
    {
        return this.asArgumentOfFunction(new MathematicalText(name));
    }

    /**
     * Converts mathematical element to fraction with this element as numerator, dividend as denominator and type of fraction by default.
     *
     * @param dividend
     * The dividend.
     * @return {@link IMathFraction}
     */
    @Override
    public final IMathFraction divide(IMathElement dividend)
    {
        // This element becomes the numerator and the parameter the denominator. The fraction type
        // is MathFraction's default, Bar.
        return new MathFraction(this, dividend);
    }

    /**
     * Converts mathematical element to fraction with this element as numerator, dividend as denominator.
     *
     * @param dividend
     * The dividend.
     * @param fractionType
     * The type of the fraction.
     * @return {@link IMathFraction}
     */
    @Override
    public final IMathFraction divide(IMathElement dividend, int fractionType)
    {
        return new MathFraction(this, dividend, fractionType);
    }

    /**
     * Converts mathematical element to fraction with this element as numerator, dividend as denominator and type of fraction by default.
     *
     * @param mathText
     * Text on the mathematical language.
     * @return {@link IMathFraction}
     */
    @Override
    public final IMathFraction divide(String mathText)
    {
        return this.divide(new MathematicalText(mathText));
    }

    /**
     * Converts mathematical element to fraction with this element as numerator and dividend as denominator.
     *
     * @param mathText
     * Text on the mathematical language.
     * @param fractionType
     * The type of the fraction.
     * @return The result of dividing numerator by denominator.
     */
    @Override
    public final IMathFraction divide(String mathText, int fractionType)
    {
        return this.divide(new MathematicalText(mathText), fractionType);
    }

    /**
     * Accepts IMathLayoutVisitor.
     *
     * @param visitor
     * The visitor.
     * @return The result of parsing the mathematical element by IMathLayoutVisitor
     */
    abstract ElementBase acceptFormulaVisitor(IMathLayoutVisitor visitor);

    /**
     * Accepts IMathMeasureVisitor.
     *
     * @param visitor
     * The visitor.
     * @return The result of parsing the mathematical element by IMathMeasureVisitor.
     */
    abstract LayoutElement acceptMeasurer(IMathMeasureVisitor visitor);

    /**
     * Accepts IMathTextVisitor.
     *
     * @param visitor
     * The visitor.
     * @return The result of parsing the math element by IMathTextVisitor.
     */
    abstract String acceptTextWriter(IMathTextVisitor visitor);

    private MathBlock parentImmediate;

    /**
     * A parent can be set only once. A second call throws PptxEditException until resetParent
     * clears the field, so moving an element to another block needs resetParent first. Null is
     * rejected, so clearing goes through resetParent only.
     */
    final void setParentImmediate(MathBlock value)
    {
        if (parentImmediate != null)
            throw new PptxEditException("It is not possible to set a new math element parent without removing the old one.");
        if (value == null)
            throw new ArgumentNullException("parentImmediate", "To set the value to null you need to call the method ResetParent");
        parentImmediate = value;
    }

    abstract void acceptLayoutVisitor(IMathRenderVisitor renderer);

    /**
     * Creates a delimited math element with the default characters ().
     *
     * @return {@link com.aspose.slides.IMathDelimiter}
     */
    @Override
    public final IMathDelimiter enclose()
    {
        return enclose('(', ')');
    }

    /** 
     Creates a delimited math element with the custom character.
     
     @param begin The begin.
     @param end The end.
     @return 
    */
	@Override
	public IMathDelimiter enclose(final char begin, final char end)
    {
        // The characters are set after construction, so they replace whatever MathDelimiter's
        // constructor chose. The separator is always set to the zero character.
        MathDelimiter result = new MathDelimiter(this);
        result.setBeginningCharacter(begin);
        result.setEndingCharacter(end);
        result.setSeparatorCharacter((char) 0);
		return result;
    }

    /** 
     Indicates if the element actually should have it's boxing added.
    */
    boolean isSimpleElement()
    {
        // Default is false; subclasses may override it.
        return false;
    }

    /**
     * Converts an object to a function with the argument.
     *
     * @param argument
     * Element, the argument of the mathematical function.
     * @return {@link IMathFunction}
     */
    @Override
    public final IMathFunction function(IMathElement argument)
    {
        // This element becomes the function name and argument becomes its argument.
        // asArgumentOfFunction(IMathElement) swaps the roles.
        return new MathFunction(this, argument);
    }

    /**
     * Converts an object to a function with the argument.
     *
     * @param mathText
     * Text on the mathematical language.
     * @return {@link IMathFunction}
     */
    @Override
    public final IMathFunction function(String mathText)
    {
        return this.function(new MathematicalText(mathText));
    }

    @Override
    public IHasParent getParent_Immediate()
    {
        // Null until setParentImmediate is called, and null again after resetParent.
        return parentImmediate;
    }

    /**
     * Creates a group of elements.
     *
     * @return {@link IMathGroupingCharacter}
     */
    @Override
    public final IMathGroupingCharacter group()
    {
        return new MathGroupingCharacter(this);
    }

    /**
     * Creates a group of elements with the custom settings.
     *
     * @param character
     * Character below or above the math element.
     * @param alignment
     * The alignment.
     * @param position
     * The position.
     * @return {@link IMathGroupingCharacter}
     */
    @Override
    public final IMathGroupingCharacter group(char character, int position, int alignment)
    {
        // The parameters arrive as character, position, alignment, and alignment is passed on as
        // the vertical justification.
        return new MathGroupingCharacter(this, character, position, alignment);
    }

    /**
     * Converts element to integral.
     *
     * @param integralType
     * The type of integral.
     * @return {@link IMathNaryOperator}
     */
    @Override
    public final IMathNaryOperator integral(int integralType)
    {
        // An integralType outside 0 to 5 throws InvalidOperationException before any operator is
        // built.
        return new MathNaryOperator(getIntegralCharacter(integralType), this);
    }

    /**
     * Converts element to integral.
     *
     * @param integralType
     * The type of integral.
     * @param lower
     * Lower limit of the integral.
     * @param upper
     * Upper limit of the integral.
     * @return {@link IMathNaryOperator}
     */
    @Override
    public final IMathNaryOperator integral(int integralType, IMathElement lower,
        IMathElement upper)
    {
        return new MathNaryOperator(getIntegralCharacter(integralType), this, lower, upper);
    }

    /**
     * Converts element to integral.
     *
     * @param integralType
     * The type of integral.
     * @param lower
     * Lower limit of the integral.
     * @param upper
     * Upper limit of the integral.
     * @param limitLocation
     * The limit location.
     * @return {@link IMathNaryOperator}
     */
    @Override
    public final IMathNaryOperator integral(int integralType, IMathElement lower,
        IMathElement upper, int limitLocation)
    {
        // The limit location is applied after construction and replaces the constructor's value.
        MathNaryOperator result = new MathNaryOperator(getIntegralCharacter(integralType), this, lower, upper);
        result.setLimitLocation(limitLocation);
        return result;
    }

    /**
     * Converts element to an integral.
     *
     * @param integralType
     * The type of integral.
     * @param lowerText
     * Lower limit of the integral on mathematical language.
     * @param upperText
     * Upper limit of the integral on mathematical language.
     * @return Integral.
     */
    @Override
    public final IMathNaryOperator integral(int integralType, String lowerText,
        String upperText)
    {
        return this.integral(integralType, new MathematicalText(lowerText), new MathematicalText(upperText));
    }

    /**
     * Converts element to an integral.
     *
     * @param integralType
     * The type of integral.
     * @param lowerText
     * Lower limit of the integral on mathematical language.
     * @param upperText
     * Upper limit of the integral on mathematical language.
     * @param limitLocation
     * The limit location.
     * @return Integral.
     */
    @Override
    public final IMathNaryOperator integral(int integralType, String lowerText,
        String upperText, int limitLocation)
    {
        return this.integral(integralType, new MathematicalText(lowerText), new MathematicalText(upperText), limitLocation);
    }

    /**
     * Join blocks of mathematical elements.
     *
     * @param argument
     * The element or block to join.
     * @return {@link IMathBlock}
     */
    @Override
    public IMathBlock join(IMathElement argument)
    {
        // A block argument is passed to joinBlock rather than added as one item. Capacity reserves
        // one slot per element of that block plus one for this element; for example, a 3-element
        // block gives capacity 4. Any other argument gives a two-element block.
        IMathBlock block = TypeHelper.tryCast(argument, IMathBlock.class);
        MathBlock result;
        if (block != null)
        {
            result = new MathBlock(block.getCount() + 1);
            result.add(this);
            result.joinBlock(block);
        }
        else
        {
            result = new MathBlock(2);
            result.add(this);
            result.add(argument);
        }
        return result;
    }

    /**
     * Join blocks of mathematical elements.
     *
     * @param mathText
     * Mathematical text
     * @return {@link IMathBlock}
     */
    @Override
    public IMathBlock join(String mathText)
    {
        return this.join(new MathematicalText(mathText));
    }

    /**
     * Converts element to nary operator.
     *
     * @param naryType
     * The type of nary.
     * @param lower
     * Lower limit of the nary operator.
     * @param upper
     * Upper limit of the nary operator.
     * @return Nary operator.
     */
    @Override
    public final IMathNaryOperator nary(int naryType, IMathElement lower,
        IMathElement upper)
    {
        // A naryType outside 0 to 6 throws InvalidOperationException before any operator is built.
        return new MathNaryOperator(getNaryCharacter(naryType), this, lower, upper);
    }

    /**
     * Converts element to nary operator.
     *
     * @param naryType
     * The type of nary.
     * @param lowerText
     * Lower limit of the nary operator on mathematical language.
     * @param upperText
     * Upper limit of the nary operator on mathematical language.
     * @return Nary operator.
     */
    @Override
    public final IMathNaryOperator nary(int naryType, String lowerText,
        String upperText)
    {
        return this.nary(naryType, new MathematicalText(lowerText), new MathematicalText(upperText));
    }

    /** 
     Create a bar above the math element.
     
     @return 
    */
    @Override
    public final IMathBar overbar()
    {
        // Overbar and underbar differ only in the value passed to MathBar: 1 here and 2 in
        // underbar.
        return new MathBar(this, 1);
    }

    /**
     * Converts math element to radical.
     *
     * @param degree
     * The degree.
     * @return {@link IMathRadical}
     */
    @Override
    public final IMathRadical radical(IMathElement degree)
    {
        return new MathRadical(this, degree);
    }

    /**
     * Converts math element to radical.
     *
     * @param degreeText
     * Degree text on mathematical language.
     * @return {@link IMathRadical}
     */
    @Override
    public final IMathRadical radical(String degreeText)
    {
        return this.radical(new MathematicalText(degreeText));
    }

    /** 
     Converts an object to the lower limit element.
     
     @param limit The limit element.
     @return 
    */
    @Override
    public final IMathLimit setLowerLimit(IMathElement limit)
    {
        // false selects a lower limit; setUpperLimit passes true for the same constructor.
        return new MathLimit(this, limit, false);
    }

    /** 
     Converts an object to the lower limit element.
     
     @param originalString The limit string.
     @return 
    */
    @Override
    public final IMathLimit setLowerLimit(String originalString)
    {
        return this.setLowerLimit(new MathematicalText(originalString));
    }

    /** 
     Converts an object to left subscript and superscript element.
     
     @param subscript The subscript.
     @param superscript The superscript.
     @return 
    */
    @Override
    public final IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(IMathElement subscript, IMathElement superscript)
    {
        return new MathLeftSubSuperscriptElement(this, subscript, superscript);
    }

    /**
     * Converts an object to the left superscript and subscript element.
     *
     * @param subscriptText
     * The subscript math text.
     * @param superscriptText
     * The superscript math text.
     * @return {@link IMathLeftSubSuperscriptElement}
     */
    @Override
    public final IMathLeftSubSuperscriptElement setSubSuperscriptOnTheLeft(String subscriptText,
        String superscriptText)
    {
        return this.setSubSuperscriptOnTheLeft(new MathematicalText(subscriptText), new MathematicalText(superscriptText));
    }

    /** 
     Converts an object to right subscript and superscript element.
     
     @param subscript The subscript.
     @param superscript The superscript.
     @return 
    */
    @Override
    public final IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(IMathElement subscript, IMathElement superscript)
    {
        return new MathRightSubSuperscriptElement(this, subscript, superscript);
    }

    /**
     * Converts an object to the right superscript and subscript element.
     *
     * @param subscriptText
     * The subscript math text.
     * @param superscriptText
     * The superscript math text.
     * @return {@link IMathRightSubSuperscriptElement}
     */
    @Override
    public final IMathRightSubSuperscriptElement setSubSuperscriptOnTheRight(String subscriptText, String superscriptText)
    {
        return this.setSubSuperscriptOnTheRight(new MathematicalText(subscriptText), new MathematicalText(superscriptText));
    }

    /**
     * Converts an object to a numeric subscript element.
     *
     * @param subscript
     * The subscript element.
     * @return {@link IMathSubscriptElement}
     */
    @Override
    public final IMathSubscriptElement setSubscript(IMathElement subscript)
    {
        return new MathSubscriptElement(this, subscript);
    }

    /**
     * Converts an object to a subscript element.
     *
     * @param subscriptText
     * The subscript element text.
     * @return {@link IMathSubscriptElement}
     */
    @Override
    public final IMathSubscriptElement setSubscript(String subscriptText)
    {
        return this.setSubscript(new MathematicalText(subscriptText));
    }

    /**
     * Converts an object to a numeric superscript element.
     *
     * @param superscript
     * The superscript element.
     * @return {@link IMathSuperscriptElement}
     */
    @Override
    public final IMathSuperscriptElement setSuperscript(IMathElement superscript)
    {
        return new MathSuperscriptElement(this, superscript);
    }

    /**
     * Converts an object to a superscript element.
     *
     * @param superscriptText
     * The superscript element text.
     * @return {@link IMathSuperscriptElement}
     */
    @Override
    public final IMathSuperscriptElement setSuperscript(String superscriptText)
    {
        return this.setSuperscript(new MathematicalText(superscriptText));
    }

    /**
     * Converts an object to the upper limit element.
     *
     * @param limit
     * The limit element.
     * @return {@link IMathLimit}
     */
    @Override
    public final IMathLimit setUpperLimit(IMathElement limit)
    {
        return new MathLimit(this, limit, true);
    }

    /**
     * Converts an object to the upper limit element.
     *
     * @param originalString
     * The limit string.
     * @return {@link IMathLimit}
     */
    @Override
    public final IMathLimit setUpperLimit(String originalString)
    {
        return this.setUpperLimit(new MathematicalText(originalString));
    }

    /**
     * Converts an object to the Box Wrapper.
     *
     * @return {@link IMathBorderBox}
     */
    @Override
    public final IMathBorderBox toBorderBox()
    {
        return new MathBorderBox(this);
    }

    /** 
     Converts an object to the Box Wrapper.
     
     @param hideTop Indicates whether the top border should be hidden.
     @param hideBottom Indicates whether the bottom border should be hidden.
     @param hideLeft Indicates whether the left border should be hidden.
     @param hideRight Indicates whether the right border should be hidden.
     @param strikethroughHorizontal Indicates whether the strikethrough is horizontal.
     @param strikethroughVertical Indicates whether the strikethrough is vertical.
     @param strikethroughBottomLeftToTopRight Indicates whether the strikethrough is from bottom left to top right.
     @param strikethroughTopLeftToBottomRight Indicates whether the strikethrough is from top left to bottom right.
     @return 
    */
    @Override
    public final IMathBorderBox toBorderBox(boolean hideTop, boolean hideBottom, boolean hideLeft, boolean hideRight, boolean strikethroughHorizontal, boolean strikethroughVertical, boolean strikethroughBottomLeftToTopRight, boolean strikethroughTopLeftToBottomRight)
    {
        // Each flag is applied after construction and replaces the MathBorderBox default.
        MathBorderBox result = new MathBorderBox(this);
        result.setHideTop(hideTop);
        result.setHideBottom(hideBottom);
        result.setHideLeft(hideLeft);
        result.setHideRight(hideRight);
        result.setStrikethroughHorizontal(strikethroughHorizontal);
        result.setStrikethroughVertical(strikethroughVertical);
        result.setStrikethroughBottomLeftToTopRight(strikethroughBottomLeftToTopRight);
        result.setStrikethroughTopLeftToBottomRight(strikethroughTopLeftToBottomRight);
        return result;                
    }

    /**
     * Converts an object to the Box.
     *
     * @return {@link IMathBox}
     */
    @Override
    public final IMathBox toBox()
    {
        return new MathBox(this);
    }

    /**
     * Converts an object to the Math Array.
     *
     * @return {@link IMathArray}
     */
    @Override
    public IMathArray toMathArray()
    {
        // Not final, unlike most conversions here, so subclasses may return a different array.
        return new MathArray(this);
    }

    final void resetParent()
    {
        // This is the only way to clear the parent. setParentImmediate refuses a new parent until
        // this runs.
        parentImmediate = null;
    }

    /** 
     Create a bar below the math element.
     
     @return 
    */
    @Override
    public final IMathBar underbar()
    {
        return new MathBar(this, 2);
    }

}
