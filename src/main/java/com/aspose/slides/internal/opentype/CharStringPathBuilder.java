/*
 * Interprets a Type 1 charstring one token at a time for the PostScriptInterpreter base.
 * createReader wraps the byte stream in a CharStringReader. executeNext asks that reader whether
 * the current byte is an operator or a number. It then applies the operator name to the
 * interpreter state or pushes the decoded value onto textState.
 */
package com.aspose.slides.internal.opentype;

/// <summary>
/// Type 1 font glyph shape recorder.
/// </summary>
public class CharStringPathBuilder extends PostScriptInterpreter
{
    public CharStringPathBuilder()
    {
    }

    public CharStringPathBuilder(FontProgram2 font)
    {
        super(font);
    }

    @Override
    protected CharStringCursor createReader(ByteStream stream)
    {
        return new CharStringReader(stream);
    }

    @Override
    protected void executeNext(CharStringCursor reader)
    {
        CharStringReader cursor = (CharStringReader)reader;
        switch (cursor.getOperatorType())
        {
            case 0: // operator
                // Escape operators (byte 12) are resolved inside readOperatorName, and unknown
                // codes come back as "N/A" rather than null.
                String op = cursor.readOperatorName();
                if(op == null)
                {
                    warnUnsupported(op);
                }
                else
                {
                    getState().applyOperator(op);
                }

                return;
            case 1: // encoded integer
                textState.push(cursor.readNumber());
                return;
            case 2:
                textState.push(cursor.getOperatorValue());
                return;
        }
    }
}
