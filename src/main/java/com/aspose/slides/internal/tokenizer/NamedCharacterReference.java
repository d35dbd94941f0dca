/*
 * Handles one character of a single-quoted value that is being built in the token buffer, with
 * character references expanded. A '\'' moves to CHARACTER_REFERENCE_RETURN. '&' asks the
 * tokenizer to consume a reference, passing '\'' wrapped in a Nullable and true, and appends the
 * returned chars. A NUL reports an error and appends U+FFFD. End of input reports an error,
 * returns to DATA and flushes.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.TokenBuffer;
import com.aspose.slides.internal.html.Tokenizer;
import com.aspose.slides.ms.System.Nullable;

public class NamedCharacterReference extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        TokenBuffer buffer;
        char consume;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.transition(ChartBounds.DATA);
            tokenizer.flush();
            return;
        }
        char ch = reader.consume();
        if (ch != 0) {
            if (ch != '&') {
                if (ch == '\'') {
                    tokenizer.transition(ChartBounds.CHARACTER_REFERENCE_RETURN);
                    return;
                }
            } else {
                char[] consumeCharacterReference = tokenizer.consumeCharacterReference(new Nullable<>(Character.valueOf('\'')), true);
                // A null result means no reference was produced; control falls through to the
                // generic append below, as it does for characters other than '&' and '\''.
                if (consumeCharacterReference != null) {
                    tokenizer.buffer().appendChars(consumeCharacterReference);
                    return;
                }
            }
            buffer = tokenizer.buffer();
            consume = reader.consume();
        } else {
            tokenizer.parseError(this);
            buffer = tokenizer.buffer();
            consume = '\ufffd';
        }
        // Each path that does not return early appends exactly one char to the buffer per call.
        buffer.append(consume);
    }
}
