package com.aspose.slides.internal.tokenizer;

import com.aspose.slides.internal.html.CharacterReader;
import com.aspose.slides.internal.html.Tokenizer;

public class SelfClosingStartTag extends ChartBounds {
    @Override // com.aspose.slides.internal.tokenizer.ChartBounds
    public void consume(Tokenizer tokenizer, CharacterReader reader) {
        ChartBounds _tagName;
        reader.mark();
        // End of input emits "</" as text and flushes, skipping the checks below.
        if (reader.isEof()) {
            tokenizer.parseError(this);
            tokenizer.emitString("</");
            tokenizer.transition(ChartBounds.DATA);
            tokenizer.flush();
            // return: the checks below do not run at end of input
            return;
        }
        // '>' is a parse error that returns to DATA. A following letter starts a new tag token in
        // TAG_NAME, and anything else becomes a bogus comment.
        if (reader.consume() != '>') {
            if (reader.matchesAsciiAlpha()) {
                tokenizer.createTagToken(false);
                tokenizer.buffer().appendTagName(reader.consume());
                _tagName = ChartBounds.TAG_NAME;
            } else {
                tokenizer.parseError(this);
                _tagName = ChartBounds.BOGUS_COMMENT;
            }
        } else {
            tokenizer.parseError(this);
            _tagName = ChartBounds.DATA;
        }
        tokenizer.transition(_tagName);
    }
}
