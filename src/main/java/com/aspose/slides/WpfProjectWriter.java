/*
 * Generates C# code-behind files for exported XAML slides, and the switch-case body that lists
 * their page classes. Both come from embedded text templates with {Namespace}, {ClassName} and
 * {CaseID} placeholders. exportXamlParts numbers the exported slides from 1, builds one code file
 * for each, and returns the XAML file names through the one-element xaml array in the same order.
 * buildXamlPackage joins one case block per class name.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.PathHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class WpfProjectWriter implements IXamlExporter {
    WpfProjectWriter() {

    }

    /**
     * Builds the code file.
     *
     * @param workingNamespace the working namespace
     * @param className        Name of the class.
     * @param xamlFileName     Name of the xaml file.
     * @return KeyValuePair.
     */
    private KeyValuePair<String, byte[]> buildCodeFile(String workingNamespace, String className, String xamlFileName) {
        // The template is read again on every call, and each placeholder is replaced wherever it
        // occurs.
        String template = EmbeddedResourceReader.readTextResource("wpftemplates/BaseProject_Page_xaml_cs_Template.txt");
        template = com.aspose.slides.ms.System.StringUtil.replace(template, "{Namespace}", workingNamespace);
        template = com.aspose.slides.ms.System.StringUtil.replace(template, "{ClassName}", className);
        byte[] content = BinaryHelper.stringToBytes(template);
        // The pair's key is the code file name and its value the UTF text bytes produced by
        // BinaryHelper.
        return new KeyValuePair<String, byte[]>(xamlFileName, content);
    }

    /**
     * Builds the case block.
     *
     * @param caseID           The case ID.
     * @param className        Name of the class.
     * @return System.String.
     */
    private String buildCaseBlock(int caseID, String className) {
        String outString = EmbeddedResourceReader.readTextResource("wpftemplates/BaseProject_MainWindow_xaml_cs_Case_Template.txt");
        outString = com.aspose.slides.ms.System.StringUtil.replace(outString, "{CaseID}", com.aspose.slides.ms.System.Int32Util.toString(caseID));
        outString = com.aspose.slides.ms.System.StringUtil.replace(outString, "{ClassName}", className);
        // The trailing newline and four tabs indent the next case block that gets appended.
        return com.aspose.slides.ms.System.StringUtil.concatStrings(outString, "\n\t\t\t\t");
    }

    /**
     * Exports xaml parts.
     *
     * @param presentation The presentation.
     * @param options      The options.
     * @param xaml         Receives the XAML file names.
     * @param token        The token.
     * @return the code files by name.
     */
    @Override
    public final Dictionary<String, byte[]> exportXamlParts(IPresentation presentation, XamlOptions options, List<String>[] xaml, InterruptionToken token) {
        try {
            Dictionary<String, byte[]> result = new Dictionary<String, byte[]>();
            List<String> fileNames = new List<String>();
            IGenericEnumerator<ISlide> enumerator = presentation.getSlides().iterator();

            // Sets the slide number.
            int slideNumber = 1;
            try {
                while (enumerator.hasNext()) {
                    ISlide slide = enumerator.next();
                    // A hidden slide is skipped only when hidden-slide export is off. The number
                    // counts exported slides only: with slides visible, hidden, visible, the files
                    // are "<SlideName>_1.xaml" and "<SlideName>_2.xaml".
                    if (!(slide.getHidden() && !options.getExportHiddenSlides())) {
                        // Checked once per exported slide, so a requested interruption stops the
                        // export before that slide's file is built.
                        token.throwIfInterruptionRequested();
                        String xamlFileName = com.aspose.slides.ms.System.StringUtil.format(com.aspose.slides.ms.System.StringUtil.concatStrings(options.getSlideName(), "_{0}.xaml"), slideNumber);
                        String className = PathHelper.getClassName(xamlFileName);
                        String codeFileName = com.aspose.slides.ms.System.StringUtil.replace(xamlFileName, ".xaml", ".xaml.cs");
                        KeyValuePair<String, byte[]> resultCode = buildCodeFile(options.getNamespace(), className, codeFileName).Clone();
                        // The dictionary key is what PathHelper.makeUniqueKey returns for the
                        // indent option and the code file name.
                        result.addItem(PathHelper.makeUniqueKey(options.getIndent(), resultCode.getKey()), resultCode.getValue());
                        // XAML names are normalized and collected in the same order as the code
                        // files are added.
                        fileNames.addItem(PathHelper.normalizePath(xamlFileName));
                        slideNumber++;
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

            // The caller must pass an array with at least one slot, which receives the collected
            // names.
            xaml[0] = fileNames;
            return result;
        } catch (ArgumentException ex) {
            throw new XamlException(com.aspose.slides.ms.System.StringUtil.format("Error during save to cs files. Details: {0}", ex.getMessage()), ex);
        }
    }

    /**
     * Builds the XAML package.
     *
     * @param classNames Name of the classes.
     * @return The processed string variable.
     */
    @Override
    public final String buildXamlPackage(List<String> classNames) {
        String packageBody = com.aspose.slides.ms.System.StringUtil.EMPTY;
        // Case ids are zero-based list positions: classNames [A, B] give case 0 for A and case 1
        // for B. An empty list returns an empty string.
        for (int i = 0; i < classNames.size(); i++) {
            packageBody = com.aspose.slides.ms.System.StringUtil.concat(packageBody, buildCaseBlock(i, classNames.get_Item(i)));
        }

        return packageBody;
    }
}
