/*
 * Builds one C# code-behind file for each exported slide and, separately, one joined string of
 * case snippets from an embedded template. exportXamlParts walks the slides in order and skips
 * hidden ones unless the options export them. For each slide it keeps, it fills the page template
 * and records the slide's XAML file name. It writes that list into the caller's one-element array,
 * and buildXamlPackage is then given that list to build the snippets.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Integer;
import com.aspose.slides.ms.System.StringUtil;

public class CsFileExporter implements IXamlExporter {
    CsFileExporter() {}

    private KeyValuePair<String, byte[]> buildCodeBehindFile(String namespaceName, String className,
            String codeBehindFileName) {
        String newString = StringUtil.replace(StringUtil.replace(
                EmbeddedResourceReader.readTextResource("xamarinforms/templates/BaseProject_Page_cs_Template.txt"),
                "{Namespace}", namespaceName), "{ClassName}", className);
        byte[] binary = BinaryHelper.stringToBytes(newString);
        return new KeyValuePair<String, byte[]>(codeBehindFileName, binary);
    }

    /**
     * Deletes ".xaml" to get the class name, so "Slide_2.xaml" gives "Slide_2". The trailing
     * newline and tabs indent the snippet appended after this one.
     */
    private String buildCaseSnippet(int caseID, String slideFileName) {
        String className = StringUtil.replace(slideFileName, ".xaml", StringUtil.EMPTY);
        String text = StringUtil.replace(StringUtil.replace(
                EmbeddedResourceReader.readTextResource(
                        "xamarinforms/templates/BaseProject_MainPage_xaml_cs_Case_Template.txt"),
                "{CaseID}", Integer.toString(caseID)), "{ClassName}", className);
        return StringUtil.concat(text, "\n\t\t\t\t");
    }

    @Override
    public final Dictionary<String, byte[]> exportXamlParts(IPresentation presentation, XamlOptions xamlOptions,
            List<String>[] slideFiles, InterruptionToken iToken) {
        try {
            Dictionary<String, byte[]> textPartsTemp = new Dictionary<String, byte[]>();
            List<String> slideFilesTemp = new List<String>();
            // Advances only for exported slides, so with the second of three slides hidden and not
            // exported, the files are numbered _1 and _2 with no gap.
            int slideIndex = 1;

            IGenericEnumerator<ISlide> tangenticEnumerator = presentation.getSlides().iterator();
            try {
                while (tangenticEnumerator.hasNext()) {
                    ISlide slide = tangenticEnumerator.next();
                    if (slide.getHidden() && !xamlOptions.getExportHiddenSlides()) {
                        continue;
                    }

                    // Sits after the hidden-slide test, so skipped slides never trigger an
                    // interruption.
                    iToken.throwIfInterruptionRequested();
                    // Slide name "Slide" and index 3 give "Slide_3.xaml", class "Slide_3" and
                    // code-behind "Slide_3.xaml.cs", keyed under the output path, then the project
                    // name.
                    String slideFileName = StringUtil.format(StringUtil.concat(xamlOptions.getSlideName(),
                            "_{0}.xaml"), slideIndex);
                    String className = PathNormalizer.getFileNameWithoutExtension(slideFileName);
                    String codeBehindFileName = StringUtil.replace(slideFileName, ".xaml", ".xaml.cs");
                    KeyValuePair<String, byte[]> page = buildCodeBehindFile(xamlOptions.getNamespace(), className,
                            codeBehindFileName).Clone();
                    textPartsTemp.addItem(
                            PathNormalizer.combine(
                                    PathNormalizer.combine(xamlOptions.getOutputPath(),
                                            xamlOptions.getProjectName()),
                                    page.getKey()),
                            page.getValue());
                    slideFilesTemp.addItem(PathNormalizer.normalizePath(slideFileName));
                    slideIndex++;
                }
            } finally {
                // Placed in finally so the enumerator is released even when an interruption or
                // path error leaves the loop early.
                if (TypeHelper.isInstanceOf(tangenticEnumerator, IDisposable.class)) {
                    tangenticEnumerator.dispose();
                }
            }

            // Reached only on success; if an exception is thrown, the caller's array slot is left
            // untouched.
            slideFiles[0] = slideFilesTemp;
            return textPartsTemp;
        } catch (ArgumentException pnex) {
            throw new XamlException(StringUtil.format(
                    "Error during save to cs files. Details: {0}", pnex.getMessage()), pnex);
        }
    }

    @Override
    public final String buildXamlPackage(List<String> slideFiles) {
        String result = StringUtil.EMPTY;
        // Case IDs start at 0 while file names start at 1, so "Slide_1.xaml" gets case 0. An empty
        // list yields an empty string.
        for (int i = 0; i < slideFiles.size(); i++) {
            result = StringUtil.append(result, buildCaseSnippet(i, slideFiles.get_Item(i)));
        }

        return result;
    }

}
