/*
 * Handles one character of script data and emits it as text. '-' moves to SCRIPT_DATA_ESCAPE_START
 * and '<' moves to SCRIPT_DATA_ESCAPED_LESS_THAN; every other character stays in this state. A NUL
 * reports an error, emits U+FFFD and also stays. End of input reports an error, returns to DATA
 * and flushes.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class ScriptDataLessThan extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _scriptDataEscapedLessThan;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.transition(ChartBounds.DATA);
            tokenizer.flush();
            return;
        }
        char consume = reader.consume();
        if (consume != 0) {
            if (consume != '-') {
                tokenizer.emitChar(reader.consume());
                // Among non-dash characters only '<' leaves this state; every other one returns
                // right after being emitted.
                if (consume != '<') {
                    return;
                }
                _scriptDataEscapedLessThan = ChartBounds.SCRIPT_DATA_ESCAPED_LESS_THAN;
            } else {
                tokenizer.emitChar(reader.consume());
                _scriptDataEscapedLessThan = ChartBounds.SCRIPT_DATA_ESCAPE_START;
            }
            tokenizer.transition(_scriptDataEscapedLessThan);
            return;
        }
        // A NUL ends up here with no transition, so the tokenizer stays in this state after
        // emitting U+FFFD.
        tokenizer.parseError(this);
        tokenizer.emitChar('\ufffd');
    }
}
