/*
 * Builds a FormulaNode tree from the tokens of a FormulaLexer by recursive descent, and collects
 * the references it creates along the way. parse() starts at parseComparison, and each level calls
 * the next: additive, multiplicative, power, postfix, unary, range, then primary, so later levels
 * bind tighter. All levels share the lexer position: each reads the current token and moves past
 * what it consumes. A failing step sets the error message and returns null, and the null passes up
 * through every level; an ErrorValueNode is instead passed upward as an ordinary value.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

public class FormulaParser {
    private final FormulaLexer lexer;
    private final int rowIndex;
    private final int columnIndex;
    /**
     * With style 0, references are resolved by CellAddressHelper relative to rowIndex and
     * columnIndex; any other value uses CellReferenceParser, which takes neither index.
     */
    private final int referenceStyle;
    /**
     * Holds the latest failure text. It stays null until a step fails and is never reset, so it
     * only has meaning after parse() returns null.
     */
    private String errorMessage;
    /**
     * Receives each reference built in parsePrimary and each combined range from parseRange, so
     * two references joined by a type-12 token add three entries: both ends and the range.
     */
    private final IGenericList<ITextStyleResolver> references;

    public FormulaParser(FormulaLexer lexer, int rowIndex, int columnIndex, int referenceStyle) {
        this.lexer = lexer;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.referenceStyle = referenceStyle;
        references = new List<>();
    }

    private FormulaNode parsePower() {
        FormulaNode baseNode = parsePostfix();
        if (baseNode == null)
            return null;
        if (TypeHelper.isInstanceOf(baseNode, ErrorValueNode.class))
            return baseNode;

        // Operands are folded left to right, so three operands split by type-10 tokens give ((a op
        // b) op c), each node with operator code 4.
        while (lexer.getTokenType() == 10) {
            lexer.moveNext();
            FormulaNode rightNode = parsePostfix();
            if (rightNode == null)
                return null;
            baseNode = new BinaryOperationNode(4, baseNode, rightNode);
        }
        return baseNode;
    }

    private FormulaNode parsePostfix() {
        FormulaNode baseNode = parseUnary();
        if (baseNode == null)
            return null;
        if (TypeHelper.isInstanceOf(baseNode, ErrorValueNode.class))
            return baseNode;

        // Each type-11 token after the operand wraps the result once more in UnaryOperationNode
        // code 5, so two such tokens give two nested nodes and no operand follows them.
        while (lexer.getTokenType() == 11) {
            FormulaNode newNode = new UnaryOperationNode(5, baseNode);
            lexer.moveNext();
            baseNode = newNode;
        }
        return baseNode;
    }

    private FormulaNode parseUnary() {
        // A type-6 token in operand position is consumed and dropped, and the recursion allows
        // several in a row; types 6 and 7 are read as binary operators only in parseAdditive,
        // after an operand.
        if (lexer.getTokenType() == 6) {
            lexer.moveNext();
            return parseUnary();
        }
        if (lexer.getTokenType() != 7)
            return parseRange();
        // A type-7 prefix wraps whatever the recursive call yields in UnaryOperationNode code 1,
        // so two such prefixes nest two nodes.
        lexer.moveNext();
        FormulaNode term = parseUnary();
        if (term == null) {
            return null;
        }
        return new UnaryOperationNode(1, term);
    }

    private void setErrorMessage(String value) {
        errorMessage = value;
    }

    private FormulaNode parseRange() {
        FormulaNode baseNode = parsePrimary();
        if (baseNode == null) {
            return null;
        }
        if (TypeHelper.isInstanceOf(baseNode, ErrorValueNode.class)) {
            return baseNode;
        }
        // Only two ReferenceNode operands can be joined. The combined node is itself a
        // ReferenceNode, so a third operand can chain onto the result.
        while (lexer.getTokenType() == 12) {
            lexer.moveNext();
            FormulaNode nextNode = parsePrimary();
            if (nextNode == null) {
                return null;
            }

            if (!TypeHelper.isInstanceOf(baseNode, ReferenceNode.class)
                    || !TypeHelper.isInstanceOf(nextNode, ReferenceNode.class)) {
                setErrorMessage(StringUtil.format("An invalid range reference is encountered at position {0}.",
                        lexer.getPosition()));
                return null;
            }
            ITextStyleResolver firstReference = ((ReferenceNode) baseNode).getReference();
            ITextStyleResolver secondReference = ((ReferenceNode) nextNode).getReference();
            CellRangeReference rangeReference = new CellRangeReference(
                    firstReference,
                    secondReference
            );
            baseNode = new ReferenceNode(rangeReference);
            references.addItem(rangeReference);
        }
        return baseNode;
    }

    private FormulaNode parseAdditive() {
        FormulaNode baseNode = parseMultiplicative();
        if (baseNode == null) {
            return null;
        }
        if (TypeHelper.isInstanceOf(baseNode, ErrorValueNode.class)) {
            return baseNode;
        }

        // Tokens 6 and 7 map to action codes 0 and 1. The loop stops at the first other token and
        // returns the left-nested tree built so far.
        while (true) {
            switch (lexer.getTokenType()) {
                case 6:
                case 7:
                    int tokenType = (lexer.getTokenType());
                    int action = tokenType == 6 ? 0 : 1;
                    lexer.moveNext();
                    FormulaNode nextNode = parseMultiplicative();
                    if (nextNode == null) {
                        return null;
                    }
                    baseNode = new BinaryOperationNode(action, baseNode, nextNode);
                    break;
                default:
                    return baseNode;
            }
        }
    }

    /**
     * Takes token.length() - 2 characters from index 1, dropping the enclosing quotes, then
     * collapses each doubled quote; the six-character token "a""b" becomes a"b.
     */
    private String parseStringLiteral(String token) {
        return StringUtil.replace(
                (StringUtil.substring(token, 1, (token.length() - 2))),
                "\"\"",
                "\"");
    }

    /**
     * The invariant culture makes the period the decimal separator whatever the machine's locale.
     */
    private double parseNumber(String token) {
        return (Convert.toDouble(token, CultureHelper.getInvariantCulture()));
    }

    private FormulaNode parseParenthesized() {
        // Skips the opening token and parses a full comparison-level expression inside. The result
        // stays wrapped in a ParenthesesNode.
        lexer.moveNext();
        FormulaNode node = parseComparison();
        if (node == null) {
            return null;
        }
        // Any token other than type 20 at this point fails the whole parse, including the end of
        // input.
        if (lexer.getTokenType() != 20) {
            setErrorMessage("The close parenthesis is missed.");
            return null;
        }
        lexer.moveNext();
        return new ParenthesesNode(node);
    }

    private FormulaNode parseComparison() {
        FormulaNode baseNode = parseAdditive();
        if (baseNode == null) {
            return null;
        }
        if (TypeHelper.isInstanceOf(baseNode, ErrorValueNode.class)) {
            return baseNode;
        }

        while (true) {
            switch (lexer.getTokenType()) {
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    int tokenType = lexer.getTokenType();
                    // comparison operators are numbered in the order of their tokens
                    int operator = tokenType - 13;
                    lexer.moveNext();
                    FormulaNode nextNode = parseAdditive();
                    if (nextNode == null) {
                        return null;
                    }
                    baseNode = new ComparisonNode(operator, baseNode, nextNode);
                    break;
                default:
                    return baseNode;
            }
        }
    }

    private FormulaNode parseFunctionCall() {
        // Removes every "_xlfn." occurrence and the trailing '(' characters from the token, so
        // "_xlfn.CONCAT(" becomes "CONCAT".
        String functionName = StringUtil.trimEnd(
                (StringUtil.replace(lexer.getTokenText(), "_xlfn.", "")),
                '(');
        FunctionNode functionNode = new FunctionNode(functionName);
        lexer.moveNext();
        // The labeled outer loop exists only so that continue resets node to null after a type-22
        // token; the method always leaves through one of the inner returns.
        functionArguments:
        while (true) {
            FormulaNode node = null;
            while (lexer.getTokenType() != 20) {
                if (lexer.getTokenType() == 0) {
                    setErrorMessage(StringUtil.format(
                            "The close parenthesis is missed for the {0} function.",
                            functionName));
                    return null;
                }

                // A type-22 token, written S here, closes an argument. If nothing was parsed since
                // the previous S, an EmptyArgumentNode is added, and an S just before type 20 adds
                // a trailing empty argument. Traced: a S S b gives a, empty, b; a S gives a,
                // empty; S a gives empty, a; no tokens gives no arguments.
                if (lexer.getTokenType() == 22) {
                    if (node == null) {
                        functionNode.addArgument(new EmptyArgumentNode());
                    }
                    lexer.moveNext();
                    if (lexer.getTokenType() != 20) {
                        continue functionArguments;
                    }
                    node = new EmptyArgumentNode();
                } else {
                    node = parseComparison();
                    if (node == null) {
                        return null;
                    }
                }

                functionNode.addArgument(node);
            }
            // Consumes the closing token before returning the node.
            lexer.moveNext();
            return functionNode;
        }
    }

    private FormulaNode parseErrorValue() {
        // A type-1 token that starts with a letter becomes the #NAME? error value and parsing goes
        // on; any other such token fails the parse.
        if (Char.isLetter(lexer.getTokenText().charAt(0))) {
            lexer.moveNext();
            return new ErrorValueNode("#NAME?");
        }
        setErrorMessage(StringUtil.format(
                "Undefined symbol sequence '{0}' is encountered at position {1}.",
                lexer.getTokenText(),
                lexer.getPosition()));
        return null;
    }

    private boolean parseBoolean(String token) {
        // Case is ignored, and any text other than true in some casing yields false.
        return "TRUE".equals(StringUtil.toUpper(token));
    }

    private ITextStyleResolver parseCellReference(String token) {
        // Only style 0 uses the parser's column index as the origin; other styles parse the token
        // on its own.
        if (this.referenceStyle == 0) {
            return (CellAddressHelper.parseColumnRange(token, this.columnIndex));
        } else {
            return (CellReferenceParser.parseColumn(token));
        }
    }

    private ITextStyleResolver parseName(String token) {
        ITextStyleResolver reference;
        // Only style 0 uses the parser's row index as the origin; other styles parse the token on
        // its own.
        if (this.referenceStyle == 0) {
            reference = CellAddressHelper.parseRowRange(token, this.rowIndex);
        } else {
            reference = CellReferenceParser.parseRow(token);
        }
        return reference;
    }

    private FormulaNode parseMultiplicative() {
        FormulaNode baseNode = parsePower();
        if (baseNode == null) {
            return null;
        }
        if (TypeHelper.isInstanceOf(baseNode, ErrorValueNode.class)) {
            return baseNode;
        }

        // Tokens 8 and 9 map to operator codes 2 and 3. Operands come from parsePower, so its
        // operators bind tighter than these.
        while (true) {
            switch (lexer.getTokenType()) {
                case 8:
                case 9:
                    int operator = lexer.getTokenType();
                    int implementationOperator = operator == 8 ? 2 : 3;
                    lexer.moveNext();
                    FormulaNode nextNode = parsePower();
                    if (nextNode == null) {
                        return null;
                    }
                    baseNode = new BinaryOperationNode(
                            implementationOperator,
                            baseNode,
                            nextNode);
                    break;
                default:
                    return baseNode;
            }
        }
    }

    private FormulaNode parsePrimary() {
        FormulaNode node;
        // Literal and reference cases build a node and then reach the shared moveNext below; the
        // cases that return early hand off to methods that move the lexer themselves.
        switch (lexer.getTokenType()) {
            case 2:
                node = new BooleanNode(parseBoolean(lexer.getTokenText()));
                break;
            case 5:
                // The token text is used unchanged as the defined name.
                node = new DefinedName(passThrough(lexer.getTokenText()));
                break;
            case 4:
                node = new StringNode(parseStringLiteral(lexer.getTokenText()));
                break;
            case 3:
                node = new NumberNode(parseNumber(lexer.getTokenText()));
                break;
            case 19:
                return parseParenthesized();
            case 21:
                return parseFunctionCall();
            case 1:
                return parseErrorValue();
            case 25:
                ITextStyleResolver cellRange = parseCellReference(lexer.getTokenText());
                node = new ReferenceNode(cellRange);
                references.addItem(cellRange);
                break;
            case 23:
                ITextStyleResolver areaRange = parseAreaReference(lexer.getTokenText());
                node = new ReferenceNode(areaRange);
                references.addItem(areaRange);
                break;
            case 24:
                ITextStyleResolver nameRange = parseName(lexer.getTokenText());
                node = new ReferenceNode(nameRange);
                references.addItem(nameRange);
                break;
            default:
                // Type 0 marks the end of input, so an operand missing at the end gets the
                // end-of-expression message.
                setErrorMessage(
                        lexer.getTokenType() == 0
                                ? "Unexpected end of the expression."
                                : StringUtil.format(
                                "An unexpected token \"{0}\" is encountered at position {1}.",
                                lexer.getTokenText(),
                                lexer.getPosition()));
                return null;
        }
        lexer.moveNext();
        return node;
    }

    private ITextStyleResolver parseAreaReference(String token) {
        // Only style 0 resolves the token relative to both the column and row index; other styles
        // parse the token on its own.
        if (this.referenceStyle == 0) {
            return CellAddressHelper.parseCellReference(
                    token,
                    this.columnIndex,
                    this.rowIndex);
        } else {
            return CellReferenceParser.parseRowColumn(token);
        }
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final FormulaNode parse() {
        // Loads the first token, because every level reads the current token before it moves on.
        lexer.moveNext();
        FormulaNode node = parseComparison();
        if (node == null) {
            return null;
        }

        // Leftover tokens fail the parse. Examples are a second operand with no operator before
        // it, or any operator after an ErrorValueNode, which the binary levels return without
        // reading further.
        if (lexer.getTokenType() != 0) {
            setErrorMessage(StringUtil.format(
                    "An unexpected token '{0}' is encountered at position {1}.",
                    lexer.getTokenText(),
                    lexer.getPosition()));
            return null;
        }

        return node;
    }

    private String passThrough(String token) {
        return token;
    }

    /**
     * Returns the field itself rather than a copy. Entries build up if parse() is called again on
     * the same instance.
     */
    public final IGenericList<ITextStyleResolver> getReferences() {
        return (references);
    }
}
