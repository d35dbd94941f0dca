package com.aspose.slides;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.textlayout.LanguageHelper;
import com.aspose.slides.ms.System.StringUtil;

public final class TextLanguageData
{
    /// <summary>
    /// The list of language codes for each character of the text passed into the constructor.
    /// </summary>
    byte[] charLanguages;

    /// <summary>
    /// The initial list of text runs.
    /// </summary>
    private BoundsValue textRuns;

    /// <summary>
    /// Initializes a new instance of the <see cref="TextLanguageData"/> class.
    /// </summary>
    /// <param name="runs">The text runs used to determine language information.</param>
    public TextLanguageData(BoundsValue runs)
    {
        this.textRuns = runs;
        // runStarts must be allocated before computeLanguages, which writes one entry per run.
        this.runStarts = new int[runs.getRuns().size()];

        // Compute the language ids
        computeLanguages();
    }
    
    public final BoundsValue getTextRuns()
    {
    	return textRuns;
    }

    /// <summary>
    /// The first array index for each run in textRuns, specifying where it begins in the resulting Unicode representation.
    /// Indexed the same as textRuns.
    /// </summary>
    int[] runStarts;

    final void computeLanguages()
    {
        // With no runs, or with runs whose text is all empty, charLanguages stays null and
        // runStarts keeps zeros.
        if (textRuns.getRuns().size() < 1)
            return;

        TextBuilder unicodeString = new TextBuilder();
        for (int i = 0; i < textRuns.getRuns().size(); ++i)
            unicodeString.append(((TextRun) textRuns.getRuns().get_Item(i)).text);

        if (unicodeString.length() < 1)
            return;

        charLanguages = new byte[unicodeString.length()];

        byte[] charTypes = new byte[unicodeString.length()];

        int strOffset = 0;
        for (int runNum = 0; runNum < textRuns.getRuns().size(); ++runNum)
        {
            // Compute the character type and language id
            runStarts[runNum] = strOffset;

            int runLen = ((TextRun) textRuns.getRuns().get_Item(runNum)).text.length();
            // A run's language is 3 only for a complex-script language id. A null or empty id
            // gives 0.
            int runLang = StringUtil.isNullOrEmpty(((TextRun) textRuns.getRuns().get_Item(runNum)).getFormat().getLanguageId())
                                                      ? 0 : LanguageHelper.isComplexScriptLanguage(((TextRun) textRuns.getRuns().get_Item(runNum)).getFormat().getLanguageId()) ? 3 : 0;
            // strOffset ends at the total length, because unicodeString joins the same run texts
            // in the same order.
            while (runLen > 0)
            {
                charTypes[strOffset] = LanguageHelper.getCharType(unicodeString.charAt(strOffset));
                charLanguages[strOffset] = (byte)runLang;
                ++strOffset;
                --runLen;
            }
        }

        // Single-element holder through which the helpers return the updated array
        byte[][] languagesRef = { charLanguages };
        // The helpers may replace the array. Copying the result back keeps charLanguages and the
        // holder in step. Character-type resolution runs before text resolution.
        LanguageHelper.resolveByCharTypes(charTypes, languagesRef);
        languagesRef[0] = charLanguages = languagesRef[0];

        LanguageHelper.resolveByText(unicodeString.toString(), languagesRef);
        charLanguages = languagesRef[0];
    }
}
