/*
 * Holds a token's type, text, line, position, channel and index as plain mutable fields, with no
 * link to source characters. getText therefore returns only what was set and may be null. toString
 * formats the fields for debugging.
 */
package com.aspose.slides.internal.parser;

public class SimpleToken implements Token{

    /**
     * Only the type is set; line, position and tokenIndex start at 0 and text at null.
     */
    public SimpleToken(int type) {
        this.type = type;
    }

    @Override
    public int getType(){
        return type;
    }

    @Override
    public void setLine(int line){
        this.line = line;
    }

    @Override
    public void setTokenIndex(int index) {
        tokenIndex = index;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getLine() {
        return line;
    }

    @Override
    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public String getText(){
        return text;
    }

    @Override
    public void setCharPositionInLine(int charPositionInLine) {
        this.charPositionInLine  = charPositionInLine;
    }

    @Override
    public int getCharPositionInLine() {
        return charPositionInLine;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getChannel() {
        return channel;
    }

    @Override
    public int getTokenIndex() {
        return tokenIndex;
    }

    @Override
    public String toString() {
        String channelStr = "";
        // The channel is shown only when above the default of 0.
        if ( channel>0 ) {
            channelStr=",channel="+channel;
        }
        String txt = getText();
        if ( txt!=null ) {
            // Escaping keeps the output on one line; replaceAll takes regex and replacement
            // strings, so four backslashes yield a literal backslash before n.
            txt = txt.replaceAll("\n","\\\\n");
            txt = txt.replaceAll("\r","\\\\r");
            txt = txt.replaceAll("\t","\\\\t");
        }
        else {
            txt = "<no text>";
        }
        return "[@"+getTokenIndex()+",'"+txt+"',<"+type+">"+channelStr+","+
                line+":"+getCharPositionInLine()+"]";
    }
    protected String text;

    protected int line;

    protected int charPositionInLine;

    protected int channel=0;

    protected int type;

    protected int tokenIndex;
}
