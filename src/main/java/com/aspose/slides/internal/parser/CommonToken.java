package com.aspose.slides.internal.parser;

import java.io.Serializable;

/**
 * The source is transient, so after deserialization getText returns only text that was set or
 * cached before. Otherwise it returns null.
 */
public class CommonToken implements Token, Serializable {
    /**
     * The type of the token
     */
    protected int type;

    public int getStart(){return start;}

    @Override
    public int getType(){
         return type;
    }

    @Override
    public void setLine(int line){
        this.line = line;
    }

    @Override
    public void setText(String text) {
        this.text=text;
    }

    @Override
    public int getLine() {
        return line;
    }

    @Override
    public void setChannel(int channel) {
        this.channel=channel;
    }

    /**
     * Explicit text wins. Otherwise the text is read once from source over start..stop and cached,
     * so later reads ignore changes to the source. Returns null when there is neither text nor
     * source.
     */
    @Override
    public String getText() {
        if (text != null)
            return text;
        if (source == null)
           return null;
        text=source.getText(this.start, this.stop);
        return text;
    }

    @Override
    public void setCharPositionInLine(int charPositionInLine) {
        this.charPositionInLine = charPositionInLine;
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
    public void setTokenIndex(int index) {
        this.tokenIndex = index;
    }

    /** If this is non-null, then getText returns this.  Note that
     *  start/stop are not affected by changing this.
     */
    protected String text;

    /** The char position into the input buffer where this token starts */
    protected int start;

    /** The char position into the input buffer where this token stops */
    protected int stop;

    protected int line;

    protected int charPositionInLine=-1; // set to invalid position

    protected int channel=0;

    /** The source the text is taken from, using the start / stop indexes. */
    protected transient CharSource source;

    /**
     * This is the backing field for {@link #getTokenIndex} and
     * {@link #setTokenIndex}.
     */
    protected int tokenIndex=-1;

    @Override
    public String toString() {
        String channelStr = "";
        if ( channel>0 ) {
            channelStr=",channel="+channel;
        }
        String txt = getText();
        if ( txt!=null ) {
            txt = txt.replaceAll("\n","\\\\n");
            txt = txt.replaceAll("\r","\\\\r");
            txt = txt.replaceAll("\t","\\\\t");
        }
        else {
            txt = "<no text>";
        }
        return "[@"+getTokenIndex()+","+start+":"+stop+"='"+txt+"',<"+type+">"+channelStr+","+
                line+":"+getCharPositionInLine()+"]";
    }

    public CommonToken(int type) {
        this.type = type;
    }

    /**
     * This token has no source, so start and stop stay 0 and toString prints 0:0.
     */
    public CommonToken(int type, String text) {
        this.type = type;
        this.channel = 0;
        this.text = text;
    }

    /**
     * Text is not copied here; getText reads it from source later using start and stop.
     */
    public CommonToken(CharSource source, int type, int channel, int start, int stop) {
        this.source = source;
        this.type = type;
        this.channel = channel;
        this.start = start;
        this.stop = stop;
    }

    @Override
    public int getTokenIndex() {
        return tokenIndex;
    }

    /**
     * This has no effect on text that getText has already cached.
     */
    public void setInputSource(CharSource source) {
        this.source = source;
    }
}
