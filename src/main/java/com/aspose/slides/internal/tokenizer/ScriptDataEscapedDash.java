/*
 * Handles the character after a dash in escaped script data and emits characters as text. Another
 * '-' keeps this state. '<' moves to SCRIPT_DATA_ESCAPED_LESS_THAN and '>' returns to SCRIPT_DATA.
 * A NUL emits U+FFFD and, like any other character, moves to SCRIPT_DATA_ESCAPED. End of input
 * reports an error, returns to DATA and flushes.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class ScriptDataEscapedDash extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _scriptDataEscaped;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.transition(ChartBounds.DATA);
            tokenizer.flush();
            return;
        }
        char consume = reader.consume();
        if (consume == 0) {
            tokenizer.parseError(this);
            tokenizer.emitChar('\ufffd');
            _scriptDataEscaped = ChartBounds.SCRIPT_DATA_ESCAPED;
        } else if (consume == '-') {
            tokenizer.emitChar(reader.consume());
            // Returning without a transition keeps this state, so a run such as --- emits one char
            // per dash and waits for the character that ends the run.
            return;
        } else {
            if (consume == '<') {
                tokenizer.emitChar(reader.consume());
                _scriptDataEscaped = ChartBounds.SCRIPT_DATA_ESCAPED_LESS_THAN;
            } else {
                tokenizer.emitChar(reader.consume());
                // '>' after dashes closes the escaped section, going back to plain SCRIPT_DATA
                // rather than SCRIPT_DATA_ESCAPED.
                if (consume == '>') {
                    _scriptDataEscaped = ChartBounds.SCRIPT_DATA;
                } else {
                    _scriptDataEscaped = ChartBounds.SCRIPT_DATA_ESCAPED;
                }
            }
        }
        tokenizer.transition(_scriptDataEscaped);
    }
}
