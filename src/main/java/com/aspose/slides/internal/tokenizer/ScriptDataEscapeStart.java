/*
 * Handles a character in script data after an escape may have begun, emitting characters as text
 * and choosing the next script state. A NUL emits U+FFFD and moves to SCRIPT_DATA_ESCAPED. '-'
 * moves to SCRIPT_DATA_ESCAPE_START_DASH, '<' moves to SCRIPT_DATA_ESCAPED_LESS_THAN and any other
 * character moves to SCRIPT_DATA_ESCAPED. End of input reports an error and returns to DATA
 * without calling flush.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class ScriptDataEscapeStart extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _scriptDataEscape;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.transition(ChartBounds.DATA);
            return;
        }
        char consume = reader.consume();
        // A NUL is never emitted raw; it is reported as a parse error and U+FFFD is emitted in its
        // place.
        if (consume == 0) {
            tokenizer.parseError(this);
            tokenizer.emitChar('\ufffd');
            _scriptDataEscape = ChartBounds.SCRIPT_DATA_ESCAPED;
        } else if (consume == '-') {
            tokenizer.emitChar(reader.consume());
            _scriptDataEscape = ChartBounds.SCRIPT_DATA_ESCAPE_START_DASH;
        } else {
            tokenizer.emitChar(reader.consume());
            if (consume == '<') {
                _scriptDataEscape = ChartBounds.SCRIPT_DATA_ESCAPED_LESS_THAN;
            } else {
                _scriptDataEscape = ChartBounds.SCRIPT_DATA_ESCAPED;
            }
        }
        tokenizer.transition(_scriptDataEscape);
    }
}
