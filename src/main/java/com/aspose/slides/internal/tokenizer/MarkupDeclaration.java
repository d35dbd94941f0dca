/*
 * Handles one character of a comment-like construct and writes into the tokenizer's current
 * comment. A NUL writes '-' and U+FFFD and moves to COMMENT. '!' is an error and moves to
 * COMMENT_START. '>' creates a comment token and returns to DATA. Any other character writes two
 * dashes plus a character from the reader and moves to COMMENT. End of input reports an error,
 * creates a comment token, returns to DATA and flushes.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class MarkupDeclaration extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _data;
        reader.mark();
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.createCommentToken();
            tokenizer.transition(ChartBounds.DATA);
            tokenizer.flush();
            return;
        }
        char consume = reader.consume();
        if (consume == 0) {
            tokenizer.parseError(this);
            tokenizer.comment().appendComment('-');
            tokenizer.comment().appendComment('\ufffd');
            _data = ChartBounds.COMMENT;
        } else if (consume == '!') {
            tokenizer.parseError(this);
            _data = ChartBounds.COMMENT_START;
        } else if (consume == '-') {
            // '-' returns before the transition, so each repeated dash adds one '-' to the comment
            // and the tokenizer keeps reading in this state.
            tokenizer.parseError(this);
            tokenizer.comment().appendComment('-');
            return;
        } else if (consume == '>') {
            tokenizer.createCommentToken();
            _data = ChartBounds.DATA;
        } else {
            // The two dashes are written before the character, so text like --x reaches COMMENT
            // with its dashes kept in order.
            tokenizer.comment().appendComment('-');
            tokenizer.comment().appendComment('-');
            tokenizer.comment().appendComment(reader.consume());
            _data = ChartBounds.COMMENT;
        }
        tokenizer.transition(_data);
    }
}
