/*
 * Reads everything up to '>' as one comment token, built with true as its second argument, and
 * returns to DATA within a single call.
 */
package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.CommentToken;
import com.aspose.slides.internal.html.Tokenizer;

public class BogusComment extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        tokenizer.emitToken(new CommentToken(reader.consumeTo('>'), true));
        tokenizer.transition(ChartBounds.DATA);
        // If the reader is at end of input after that read, the tokenizer is also flushed.
        if (reader.isEof()) {
            tokenizer.flush();
        }
    }
}
