/*
 * Builds a XAML project as a map from output path to file bytes, then writes every entry through
 * the options' output saver. The two export methods fill in a default slide name and page size,
 * start optional progress tracking, and then pick a builder from options.exportHiddenSlides(): 0
 * builds a full project (WPF or Android flavour), and 1 builds only the slide resources. The full
 * builders merge images, slide resources and XAML parts from writers chosen by XamlWriterFactory.
 * They then move entries whose keys lie outside options.outputSaver() and patch the project file
 * and the main code-behind file with the generated parts. The WPF and plain builders read
 * options.getIndent(), which their caller sets just before the call.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.SizeF;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class XamlProjectExporter {
    /**
     * Merges, in order, the collected images, the container writer's slide resources and the
     * project writer's XAML elements into files through DictionaryMerger. Only after that are keys
     * matched and rewritten.
     */
    private static Dictionary<String, byte[]> buildWpfFiles(Presentation presentation, XamlOptions options, InterruptionToken interruption) {
        final Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
        final Dictionary<String, byte[]> images = XamlWriterFactory.createResourceWriter(options).collectImages(options);
        DictionaryMerger.merge(images, files);
        final Dictionary<String, byte[]> slidesContent = XamlWriterFactory.createContainerWriter(options).exportResources(presentation, options, interruption);
        DictionaryMerger.merge(slidesContent, files);
        List<String> xamlParts = new List<String>();
        final IXamlExporter projectFileWriter = XamlWriterFactory.createProjectWriter(options);
        // the exporter hands the list of xaml parts back through the array
        final List[] xamlPartsHolder = {xamlParts};
        final Dictionary<String, byte[]> xamlElements = projectFileWriter.exportXamlParts(presentation, options, xamlPartsHolder, interruption);
        // The list is read back from the array slot after the call, since the exporter may replace
        // it there; it can come back null, which the check below covers.
        xamlParts = xamlPartsHolder[0];
        DictionaryMerger.merge(xamlElements, files);
        // With no XAML parts, nothing is patched and files is returned exactly as merged.
        if ((xamlParts != null) && (xamlParts.size() > 0)) {
            final ITextValueTransform valueTransform = new CsProjectItemWriter();
            // The project key is the text content plus .csproj, e.g. text content Deck gives
            // Deck.csproj; the code-behind key is the fixed MainWindow.xaml.cs. Both are matched
            // exactly against the dictionary keys.
            final String projectFilePath = StringUtil.concat(options.getTextContent(), ".csproj");
            final String codeMainFileName = "MainWindow.xaml.cs";
            String csProjectFileName = StringUtil.EMPTY;
            byte[] csProjectFile = null;
            String codeMainFile = StringUtil.EMPTY;
            byte[] codeMain = null;
            final List<String> external = new List<String>();
            // The package code is built from all parts here; it is used only for the {Cases}
            // placeholder when pretty print is on.
            final String xamlPartCode = projectFileWriter.buildXamlPackage(xamlParts);
            Dictionary.Enumerator filesEnumerator = files.iterator();
            try {
                // This first pass only reads: it finds the project and code-behind entries and
                // collects every key not starting with options.outputSaver() plus a backslash, so
                // the dictionary stays unchanged while it is being enumerated.
                while (filesEnumerator.hasNext()) {
                    final KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>) filesEnumerator.next();
                    if (StringUtil.equals(pair.getKey(), projectFilePath)) {
                        csProjectFileName = pair.getKey();
                        csProjectFile = pair.getValue();
                    }
                    if (StringUtil.equals(pair.getKey(), codeMainFileName)) {
                        codeMainFile = pair.getKey();
                        codeMain = pair.getValue();
                    }
                    if (!StringUtil.startsWith(pair.getKey(), StringUtil.concat(options.outputSaver(), "\\")))
                        external.addItem(pair.getKey());
                }
            } finally {
                // The enumerator is disposed only when it implements IDisposable; the same guard
                // closes every loop in this class.
                if (Operators.is(filesEnumerator, IDisposable.class))
                    filesEnumerator.dispose();
            }
            // The second pass re-keys each collected entry under
            // PathNormalizer.combine(options.getIndent(), key) by removing the old key and adding
            // the new one. If the project or code-behind file is among them, its tracked name
            // follows the move, so the replacements below hit the new key.
            List.Enumerator externalEnumerator = external.iterator();
            try {
                while (externalEnumerator.hasNext()) {
                    String fileName = (String) externalEnumerator.next();
                    byte[] value = files.get_Item(fileName);
                    String path = PathNormalizer.combine(options.getIndent(), fileName);
                    files.removeItemByKey(fileName);
                    files.addItem(path, value);
                    if (StringUtil.equals(fileName, csProjectFileName))
                        csProjectFileName = path;
                    if (StringUtil.equals(fileName, codeMainFile))
                        codeMainFile = path;
                }
            } finally {
                if (Operators.is(externalEnumerator, IDisposable.class))
                    externalEnumerator.dispose();
            }
            // The project text is patched only when its entry was found: transformValue runs once
            // per XAML part in list order, then mergeValues runs once per collected outside key,
            // using each key as it was before the move.
            if (!StringUtil.isNullOrEmpty(csProjectFileName) && (csProjectFile != null)) {
                String xaml = BinaryHelper.bytesToString(csProjectFile);
                List.Enumerator partsEnumerator = xamlParts.iterator();
                try {
                    while (partsEnumerator.hasNext()) {
                        xaml = valueTransform.transformValue(xaml, (String) partsEnumerator.next());
                    }
                } finally {
                    if (Operators.is(partsEnumerator, IDisposable.class))
                        partsEnumerator.dispose();
                }
                List.Enumerator resourceEnumerator = external.iterator();
                try {
                    while (resourceEnumerator.hasNext()) {
                        xaml = valueTransform.mergeValues(xaml, (String) resourceEnumerator.next());
                    }
                } finally {
                    if (Operators.is(resourceEnumerator, IDisposable.class))
                        resourceEnumerator.dispose();
                }
                final byte[] text = BinaryHelper.stringToBytes(xaml);
                // The key is removed and re-added so the dictionary holds only the patched bytes
                // under the same path.
                files.removeItemByKey(csProjectFileName);
                files.addItem(csProjectFileName, text);
            }
            // The code-behind template is filled only when it was found and pretty print is on.
            // {Cases} takes the package code and {SlidesCount} takes the SlideCounter result, e.g.
            // a count of 5 writes 5. Otherwise the template bytes are kept unchanged.
            if (!StringUtil.isNullOrEmpty(codeMainFile) && (codeMain != null) && options.isPrettyPrint()) {
                final int slidesCount = SlideCounter.count(presentation.getSlides(), options);
                String mainPageCode = BinaryHelper.bytesToString(codeMain);
                mainPageCode = StringUtil.replace(mainPageCode, "{Cases}", xamlPartCode);
                mainPageCode = StringUtil.replace(mainPageCode, "{SlidesCount}", Int32Helper.toString(slidesCount));
                final byte[] mainPageCodeContent = BinaryHelper.stringToBytes(mainPageCode);
                files.removeItemByKey(codeMainFile);
                files.addItem(codeMainFile, mainPageCodeContent);
            }
        }
        return files;
    }

    /**
     * Returns an empty string when the presentation has no source name, otherwise the normalized
     * source name; it serves as the indent for resource-only exports.
     */
    private static String getPresentationTag(Presentation presentation) {
        return StringUtil.isNullOrEmpty(presentation.sourceName) ? StringUtil.EMPTY : PathNormalizer.normalize(presentation.sourceName);
    }

    /**
     * Mutates options with defaults: slide name Slide when unset, and the presentation's slide
     * size when either page-size dimension is 0, e.g. a page size of 0 by 540 is replaced in full.
     * This happens before any builder runs, because shape writers such as XamlRectangle scale
     * against the page size.
     */
    static void exportWpfProject(Presentation presentation, int[] indices, XamlOptions options, InterruptionToken interruption) {
        if (StringUtil.isNullOrEmpty(options.getSlideName()))
            options.setSlideName("Slide");
        if ((options.getPageSize().getWidth() == 0) || (options.getPageSize().getHeight() == 0))
            options.setPageSize(new SizeF(((SlideSize) presentation.getSlideSize()).getSizeF().getWidth(), ((SlideSize) presentation.getSlideSize()).getSizeF().getHeight()));
        IPresentationUpdater updater = null;
        // A progress tracker is created only when a callback is set; apply receives the slide
        // indices before the export, and refresh runs after every file is saved.
        if ((options != null) && (options.getProgressCallback() != null)) {
            updater = new ExportProgressTracker(options.getProgressCallback());
            updater.apply(presentation, indices);
        }
        Dictionary<String, byte[]> content = new Dictionary<String, byte[]>();
        // A value of 0 builds the full project with the indent set to outputSaver() combined with
        // the text content; 1 builds resources only, with the indent set to the presentation tag.
        // Any other value leaves content empty, so nothing is saved. The indent is set before the
        // build because the builder reads it.
        int hidden = options.exportHiddenSlides();
        switch (hidden) {
            case 0 :
                options.setIndent(PathNormalizer.combine(options.outputSaver(), options.getTextContent()));
                content = buildWpfFiles(presentation, options, interruption);
                break;

            case 1 :
                options.setIndent(getPresentationTag(presentation));
                content = buildPlainFiles(presentation, options, interruption);
                break;
        }
        // Each built entry is handed to the output saver with its path key and bytes, in
        // dictionary enumeration order.
        Dictionary.Enumerator contentEnumerator = content.iterator();
        try {
            while (contentEnumerator.hasNext()) {
                final KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>) contentEnumerator.next();
                options.getOutputSaver().save(pair.getKey(), pair.getValue());
            }
        } finally {
            if (Operators.is(contentEnumerator, IDisposable.class))
                contentEnumerator.dispose();
        }
        if (updater != null)
            updater.refresh();
    }

    /**
     * Android counterpart of buildWpfFiles: the same three merges and the same read-then-re-key
     * passes, but with an Android project key, the MainPage.xaml.cs code-behind, a different
     * destination for outside entries, and no per-part transform of the project text.
     */
    private static Dictionary<String, byte[]> buildAndroidFiles(Presentation presentation, XamlOptions options, InterruptionToken interruption) {
        final Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
        final Dictionary<String, byte[]> images = XamlWriterFactory.createResourceWriter(options).collectImages(options);
        DictionaryMerger.merge(images, files);
        final Dictionary<String, byte[]> slidesContent = XamlWriterFactory.createContainerWriter(options).exportResources(presentation, options, interruption);
        DictionaryMerger.merge(slidesContent, files);
        List<String> xamlParts = new List<String>();
        final IXamlExporter projectFileWriter = XamlWriterFactory.createProjectWriter(options);
        // the exporter hands the list of xaml parts back through the array
        final List[] xamlPartsHolder = {xamlParts};
        final Dictionary<String, byte[]> xamlElements = projectFileWriter.exportXamlParts(presentation, options, xamlPartsHolder, interruption);
        xamlParts = xamlPartsHolder[0];
        DictionaryMerger.merge(xamlElements, files);
        if ((xamlParts != null) && (xamlParts.size() > 0)) {
            final ITextValueTransform transform = new CsProjectItemWriter();
            // E.g. text content Deck gives Deck.Android.csproj.
            final String projectFileName = StringUtil.concat(StringUtil.concat(options.getTextContent(), ".Android"), ".csproj");
            final String mainPageCodeFileName = "MainPage.xaml.cs";
            String androidProjectFilePath = StringUtil.EMPTY;
            byte[] androidProjectFile = null;
            String mainPageCodeFilePath = StringUtil.EMPTY;
            byte[] mainPageCodeFile = null;
            final List<String> external = new List<String>();
            final String xamlPartCode = projectFileWriter.buildXamlPackage(xamlParts);
            Dictionary.Enumerator filesEnumerator = files.iterator();
            try {
                while (filesEnumerator.hasNext()) {
                    final KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>) filesEnumerator.next();
                    if (StringUtil.equals(pair.getKey(), projectFileName)) {
                        androidProjectFilePath = pair.getKey();
                        androidProjectFile = pair.getValue();
                    }
                    if (StringUtil.equals(pair.getKey(), mainPageCodeFileName)) {
                        mainPageCodeFilePath = pair.getKey();
                        mainPageCodeFile = pair.getValue();
                    }
                    if (!StringUtil.startsWith(pair.getKey(), StringUtil.concat(options.outputSaver(), "\\")))
                        external.addItem(pair.getKey());
                }
            } finally {
                if (Operators.is(filesEnumerator, IDisposable.class))
                    filesEnumerator.dispose();
            }
            // Each outside entry moves under outputSaver, the text content, the text content plus
            // .Android and Resources\drawable, joined by PathNormalizer.combine and ending with
            // its old key. This pass does not update the tracked project and code-behind paths, so
            // the replacements below store under the keys found in the first pass.
            List.Enumerator externalEnumerator = external.iterator();
            try {
                while (externalEnumerator.hasNext()) {
                    String filePath = (String) externalEnumerator.next();
                    byte[] value = files.get_Item(filePath);
                    final String path = PathNormalizer.combine(PathNormalizer.combine(PathNormalizer.combine(PathNormalizer.combine(options.outputSaver(), options.getTextContent()), StringUtil.concat(options.getTextContent(), ".Android")), "Resources\\drawable"), filePath);
                    files.removeItemByKey(filePath);
                    files.addItem(path, value);
                }
            } finally {
                if (Operators.is(externalEnumerator, IDisposable.class))
                    externalEnumerator.dispose();
            }
            // Each outside key is registered in the project text through combineValues as
            // Resources\drawable combined with the key; the XAML parts are not applied to this
            // project file.
            if (!StringUtil.isNullOrEmpty(androidProjectFilePath) && (androidProjectFile != null)) {
                String xaml = BinaryHelper.bytesToString(androidProjectFile);
                List.Enumerator resourceEnumerator = external.iterator();
                try {
                    while (resourceEnumerator.hasNext()) {
                        xaml = transform.combineValues(xaml, PathNormalizer.combine("Resources\\drawable", (String) resourceEnumerator.next()));
                    }
                } finally {
                    if (Operators.is(resourceEnumerator, IDisposable.class))
                        resourceEnumerator.dispose();
                }
                final byte[] text = BinaryHelper.stringToBytes(xaml);
                files.removeItemByKey(androidProjectFilePath);
                files.addItem(androidProjectFilePath, text);
            }
            // Fills {Cases} and {SlidesCount} in the code-behind the same way as the WPF builder,
            // and only when pretty print is on.
            if (!StringUtil.isNullOrEmpty(mainPageCodeFilePath) && (mainPageCodeFile != null) && options.isPrettyPrint()) {
                final int slidesCount = SlideCounter.count(presentation.getSlides(), options);
                String mainPageCode = BinaryHelper.bytesToString(mainPageCodeFile);
                mainPageCode = StringUtil.replace(mainPageCode, "{Cases}", xamlPartCode);
                mainPageCode = StringUtil.replace(mainPageCode, "{SlidesCount}", Int32Helper.toString(slidesCount));
                final byte[] mainPageCodeContent = BinaryHelper.stringToBytes(mainPageCode);
                files.removeItemByKey(mainPageCodeFilePath);
                files.addItem(mainPageCodeFilePath, mainPageCodeContent);
            }
        }
        return files;
    }

    /**
     * Exports only the container writer's slide resources and re-keys every entry whose key does
     * not start with options.getIndent() plus a backslash under PathNormalizer.combine(indent,
     * key). Collecting and re-keying run as separate loops, so the dictionary is not changed
     * during enumeration.
     */
    private static Dictionary<String, byte[]> buildPlainFiles(Presentation presentation, XamlOptions options, InterruptionToken interruption) {
        final Dictionary<String, byte[]> files = XamlWriterFactory.createContainerWriter(options).exportResources(presentation, options, interruption);
        final List<String> external = new List<String>();
        Dictionary.Enumerator filesEnumerator = files.iterator();
        try {
            while (filesEnumerator.hasNext()) {
                final KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>) filesEnumerator.next();
                if (!StringUtil.startsWith(pair.getKey(), StringUtil.concat(options.getIndent(), "\\")))
                    external.addItem(pair.getKey());
            }
        } finally {
            if (Operators.is(filesEnumerator, IDisposable.class))
                filesEnumerator.dispose();
        }
        List.Enumerator externalEnumerator = external.iterator();
        try {
            while (externalEnumerator.hasNext()) {
                String fileName = (String) externalEnumerator.next();
                byte[] value = files.get_Item(fileName);
                final String path = PathNormalizer.combine(options.getIndent(), fileName);
                files.removeItemByKey(fileName);
                files.addItem(path, value);
            }
        } finally {
            if (Operators.is(externalEnumerator, IDisposable.class))
                externalEnumerator.dispose();
        }
        return files;
    }

    /**
     * Same flow as exportWpfProject, with the Android builders: defaults go into options, progress
     * is tracked over indeces when a callback exists, the builder is chosen by
     * exportHiddenSlides() 0 or 1, then every entry is saved and the tracker refreshed.
     */
    static void exportAndroidProject(Presentation presentation, int[] indeces, XamlOptions options, InterruptionToken interruption) {
        if (StringUtil.isNullOrEmpty(options.getSlideName()))
            options.setSlideName("Slide");
        if ((options.getPageSize().getWidth() == 0) || (options.getPageSize().getHeight() == 0))
            options.setPageSize(new SizeF(((SlideSize) presentation.getSlideSize()).getSizeF().getWidth(), ((SlideSize) presentation.getSlideSize()).getSizeF().getHeight()));
        IPresentationUpdater updater = null;
        if ((options != null) && (options.getProgressCallback() != null)) {
            updater = new ExportProgressTracker(options.getProgressCallback());
            updater.apply(presentation, indeces);
        }
        Dictionary<String, byte[]> content = new Dictionary<String, byte[]>();
        int hidden = options.exportHiddenSlides();
        switch (hidden) {
            case 0 :
                options.setIndent(PathNormalizer.combine(options.outputSaver(), options.getTextContent()));
                content = buildAndroidFiles(presentation, options, interruption);
                break;

            case 1 :
                options.setIndent(getPresentationTag(presentation));
                content = buildAndroidPlainFiles(presentation, options, interruption);
                break;
        }
        Dictionary.Enumerator contentEnumerator = content.iterator();
        try {
            while (contentEnumerator.hasNext()) {
                final KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>) contentEnumerator.next();
                options.getOutputSaver().save(pair.getKey(), pair.getValue());
            }
        } finally {
            if (Operators.is(contentEnumerator, IDisposable.class))
                contentEnumerator.dispose();
        }
        if (updater != null)
            updater.refresh();
    }

    /**
     * Same steps as buildPlainFiles: outside entries move under options.getIndent(), which
     * exportAndroidProject sets to the presentation tag first.
     */
    private static Dictionary<String, byte[]> buildAndroidPlainFiles(Presentation presentation, XamlOptions options, InterruptionToken interruption) {
        final Dictionary<String, byte[]> files = XamlWriterFactory.createContainerWriter(options).exportResources(presentation, options, interruption);
        final List<String> external = new List<String>();
        Dictionary.Enumerator filesEnumerator = files.iterator();
        try {
            while (filesEnumerator.hasNext()) {
                final KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>) filesEnumerator.next();
                if (!StringUtil.startsWith(pair.getKey(), StringUtil.concat(options.getIndent(), "\\")))
                    external.addItem(pair.getKey());
            }
        } finally {
            if (Operators.is(filesEnumerator, IDisposable.class))
                filesEnumerator.dispose();
        }
        List.Enumerator externalEnumerator = external.iterator();
        try {
            while (externalEnumerator.hasNext()) {
                String fileName = (String) externalEnumerator.next();
                byte[] value = files.get_Item(fileName);
                final String path = PathNormalizer.combine(options.getIndent(), fileName);
                files.removeItemByKey(fileName);
                files.addItem(path, value);
            }
        } finally {
            if (Operators.is(externalEnumerator, IDisposable.class))
                externalEnumerator.dispose();
        }
        return files;
    }
}
