/*
 * Adds line breaks and indentation to raw XML output based on element nesting. depth counts open
 * elements and decides how many indentChars follow each new line, while hasPendingWrite records
 * whether text-like content has been written, which suppresses indentation for the rest of that
 * element. Start elements push the current flag onto stateStack and end elements pop it back, so a
 * parent's flag is restored once its child closes. Line breaks before attributes are controlled
 * separately by the indent flag.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.io.ByteSource;

public class IndentingXmlWriter extends RawTextWriter
{
    protected int indentLevel = 0;
    protected String indentChars;
    protected boolean indent;
    protected boolean hasPendingWrite = false;

    private BoolStack stateStack;
    protected int depth;

	public IndentingXmlWriter(ByteSource outputStream, WriterSettings writerSettings)
	{
		super(outputStream, writerSettings);
		initIndentation(writerSettings);
	}

    /**
     * Writes newLineChars followed by one indentChars per level of depth; at depth 2 with
     * two-space indentChars this yields a new line plus four spaces.
     */
    private void writeIndent()
    {
        writeRawText(newLineChars);
        for (int i = depth; i > 0; i--)
        {
            writeRawText(indentChars);
        }
    }

	private void initIndentation(WriterSettings writerSettings)
	{
		depth = 0;
		indentChars = writerSettings.getIndentChars();
		// indent is taken from the new-line-on-attributes setting and only drives the line break
		// before each attribute.
		indent = writerSettings.isNewLineOnAttributes();
		stateStack = new BoolStack();
		if (checkCharacters)
		{
            // This local shadows the newLineHandling field, which is read as this.newLineHandling
            // below.
            boolean newLineHandling = false;
			if (indent)
			{
                newLineHandling = true;
				super.validateContentChars(indentChars, "IndentChars", true);
			}
			else
			{
				super.validateContentChars(indentChars, "IndentChars", false);
				// Without indent and with the field at 0, newLineChars are not validated at all.
				if (this.newLineHandling == 0)
				{
					return;
				}
			}
			super.validateContentChars(newLineChars, "NewLineChars", newLineHandling);
		}
	}

    @Override
    public void writeChars(char[] buffer, int index, int count)
    {
        hasPendingWrite = true;
        super.writeChars(buffer, index, count);
    }

    @Override
    public void writeCData(String nsPrefixToWrite)
    {
        hasPendingWrite = true;
        super.writeCData(nsPrefixToWrite);
    }

    @Override
    public void writeEntityRef(String text)
    {
        hasPendingWrite = true;
        super.writeEntityRef(text);

    }

    @Override
    public void startElementContent()
    {
        // Restores the flag saved for this element, except that it is forced false when depth is 1
        // and onRootElement last set indentLevel to 2.
        hasPendingWrite = (depth == 1 && indentLevel == 2) ? false : stateStack.peek();
        super.startElementContent();
    }

    @Override
    public void writeCharEntity(char c)
    {
        hasPendingWrite = true;
        super.writeCharEntity(c);

    }

    @Override
    public void writeSurrogateCharEntity(char c, char c2)
    {
        hasPendingWrite = true;
        super.writeSurrogateCharEntity(c, c2);

    }

    @Override
    public void writeProcessingInstruction(String name, String value)
    {
        if ((!hasPendingWrite) && (textPos != bufPos))
        {
           writeIndent();
        }
        super.writeProcessingInstruction(name, value);
    }

    @Override
    public void writeStartElement(String declaration, String version, String encoding)
    {
        // The indent uses depth before the increment, so a root element gets no indentChars and
        // its children get one each.
        if ((!hasPendingWrite) && (textPos != bufPos))
        {
            writeIndent();
        }
        depth++;
        stateStack.push(hasPendingWrite);
        super.writeStartElement(declaration, version, encoding);
    }

    @Override
    public void writeDocType(String declarationName,
        String namespaceUri,
        String target,
        String text)
    {
        if ((!hasPendingWrite) && (textPos != bufPos))
        {
            writeIndent();
        }
        super.writeDocType(declarationName, namespaceUri, target, text);
    }

    @Override
    public void writeBase64(byte[] buffer, int index, int count)
    {
        hasPendingWrite = true;
        super.writeBase64(buffer, index, count);
    }

    @Override
    public void writeRawChars(char[] buffer, int index, int count)
    {
        hasPendingWrite = true;
        super.writeRawChars(buffer, index, count);
    }

    @Override
    public void onRootElement(int idx)
    {
        indentLevel = idx;
    }

    @Override
    public void writeWhitespace(String text)
    {
        hasPendingWrite = true;
        super.writeWhitespace(text);
    }

    @Override
    public void writeEndElement(String name, String value, String ns)
    {
        // Decrementing first makes the end tag line up with its start tag, which was indented at
        // the same depth.
        depth--;
        if (!hasPendingWrite && contentPos != bufPos && textPos != bufPos)
        {
            writeIndent();
        }
        // Popping restores the flag the parent had when this element started.
        hasPendingWrite = stateStack.pop();
        super.writeEndElement(name, value, ns);
    }

    @Override
    public void writeString(String nsPrefixToWrite)
    {
        hasPendingWrite = true;
        super.writeString(nsPrefixToWrite);
    }

    @Override
    public void writeFullEndElement(String name, String pubid, String sysid)
    {
        depth--;
        if (!hasPendingWrite && contentPos != bufPos && textPos != bufPos)
        {
            writeIndent();
        }
        hasPendingWrite = stateStack.pop();
        super.writeFullEndElement(name, pubid, sysid);
    }

    @Override
    public void writeStartAttribute(String target, String text, String windowName)
    {
        // With indent on, each attribute starts on a new line at the current depth.
        if (indent)
        {
            writeIndent();
        }
        super.writeStartAttribute(target, text, windowName);
    }

    @Override
    public void writeRaw(String safeString)
    {
        hasPendingWrite = true;
        super.writeRaw(safeString);
    }

    @Override
    public void writeComment(String text)
    {
        if ((!hasPendingWrite) && (textPos != bufPos))
        {
            writeIndent();
        }
        super.writeComment(text);
    }
}
