/*
 * Builds the full set of files for a new solution with a shared Xamarin.Forms project and an
 * Android project, returned as a map from relative path to file bytes. collectImages checks the
 * required names, creates three new UUIDs and derives the folder layout from SolutionName and
 * ProjectName. It then calls each private builder in turn and merges its entries into one
 * dictionary. Each builder reads an embedded text or binary resource, replaces {Token}
 * placeholders with option values and encodes text through BinaryHelper. isPrettyPrint switches
 * the main page and Android project templates to their frames versions and adds extra drawable
 * images.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UUID;

/**
 * Holds no fields; each collectImages call builds a fresh dictionary and fresh GUIDs.
 */
public class XamarinFormsTemplateGenerator implements IXamlImageCollector {
    XamarinFormsTemplateGenerator() {}

    /**
     * Produces the Android Resources tree under projectDir. Binary images are copied as stored,
     * and text templates are encoded with no token replacement. Without pretty print this yields
     * 15 entries: two mipmap-anydpi-v26 XML files, icon.png and launcher_foreground.png for each
     * of five mipmap densities, two value files and AboutResources.txt. Pretty print adds
     * ic_down.png and ic_up.png for five drawable densities, 25 entries in all.
     */
    private Dictionary<String, byte[]> buildResourceFiles(String projectDir, XamlOptions xamlOptions) {
        Dictionary<String, byte[]> resourceFiles = new Dictionary<String, byte[]>();
        String resourcesDir = PathNormalizer.combine(projectDir, "Resources");
        // The drawable images are added only in pretty-print mode, and each density folder gets
        // both files.
        if (xamlOptions.isPrettyPrint()) {
            String drawable_hdpi = PathNormalizer.combine(resourcesDir, "drawable-hdpi");
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_hdpi, "ic_down.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_hdpi/ic_down.png"));
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_hdpi, "ic_up.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_hdpi/ic_up.png"));
            String drawable_mdpi = PathNormalizer.combine(resourcesDir, "drawable-mdpi");
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_mdpi, "ic_down.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_mdpi/ic_down.png"));
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_mdpi, "ic_up.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_mdpi/ic_up.png"));
            String drawable_xhdpi = PathNormalizer.combine(resourcesDir, "drawable-xhdpi");
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_xhdpi, "ic_down.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_xhdpi/ic_down.png"));
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_xhdpi, "ic_up.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_xhdpi/ic_up.png"));
            String drawable_xxhdpi = PathNormalizer.combine(resourcesDir, "drawable-xxhdpi");
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_xxhdpi, "ic_down.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_xxhdpi/ic_down.png"));
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_xxhdpi, "ic_up.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_xxhdpi/ic_up.png"));
            String drawable_xxxhdpi = PathNormalizer.combine(resourcesDir, "drawable-xxxhdpi");
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_xxxhdpi, "ic_down.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_xxxhdpi/ic_down.png"));
            resourceFiles.addItem(
                    PathNormalizer.combine(drawable_xxxhdpi, "ic_up.png"),
                    EmbeddedResourceReader.readBinaryResource(
                            "xamarinforms/drawable_xxxhdpi/ic_up.png"));
        }

        // Every entry from here on is added in both modes.
        String mipmapAnydpiV26 = PathNormalizer.combine(resourcesDir, "mipmap-anydpi-v26");
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapAnydpiV26, "icon.xml"),
                BinaryHelper.stringToBytes(
                        EmbeddedResourceReader
                                .readTextResource(
                                        "xamarinforms/templates/AndroidProject_Resources_mipmap_anydpi_v26_icon_xml_Template.txt")));
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapAnydpiV26, "icon_round.xml"),
                BinaryHelper.stringToBytes(
                        EmbeddedResourceReader
                                .readTextResource(
                                        "xamarinforms/templates/AndroidProject_Resources_mipmap_anydpi_v26_icon_round_xml_Template.txt")));
        // Each mipmap density folder gets the same two file names, taken from the resource folder
        // of the matching density.
        String mipmapHdpi = PathNormalizer.combine(resourcesDir, "mipmap-hdpi");
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapHdpi, "icon.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_hdpi/icon.png"));
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapHdpi, "launcher_foreground.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_hdpi/launcher_foreground.png"));
        String mipmapMdpi = PathNormalizer.combine(resourcesDir, "mipmap-mdpi");
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapMdpi, "icon.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_mdpi/icon.png"));
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapMdpi, "launcher_foreground.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_mdpi/launcher_foreground.png"));
        String mipmapXhdpi = PathNormalizer.combine(resourcesDir, "mipmap-xhdpi");
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapXhdpi, "icon.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_xhdpi/icon.png"));
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapXhdpi, "launcher_foreground.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_xhdpi/launcher_foreground.png"));
        String mipmapXxhdpi = PathNormalizer.combine(resourcesDir, "mipmap-xxhdpi");
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapXxhdpi, "icon.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_xxhdpi/icon.png"));
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapXxhdpi, "launcher_foreground.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_xxhdpi/launcher_foreground.png"));
        String mipmapXxxhdpi = PathNormalizer.combine(resourcesDir, "mipmap-xxxhdpi");
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapXxxhdpi, "icon.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_xxxhdpi/icon.png"));
        resourceFiles.addItem(
                PathNormalizer.combine(mipmapXxxhdpi, "launcher_foreground.png"),
                EmbeddedResourceReader.readBinaryResource(
                        "xamarinforms/mipmap_xxxhdpi/launcher_foreground.png"));
        // colors.xml and styles.xml are taken verbatim from their templates.
        String values = PathNormalizer.combine(resourcesDir, "values");
        resourceFiles.addItem(
                PathNormalizer.combine(values, "colors.xml"),
                BinaryHelper.stringToBytes(
                        EmbeddedResourceReader
                                .readTextResource(
                                        "xamarinforms/templates/AndroidProject_Resources_values_colors_xml_Template.txt")));
        resourceFiles.addItem(
                PathNormalizer.combine(values, "styles.xml"),
                BinaryHelper.stringToBytes(
                        EmbeddedResourceReader
                                .readTextResource(
                                        "xamarinforms/templates/AndroidProject_Resources_values_styles_xml_Template.txt")));
        // AboutResources.txt sits directly in Resources, not in a density folder.
        resourceFiles.addItem(
                PathNormalizer.combine(resourcesDir, "AboutResources.txt"),
                BinaryHelper.stringToBytes(
                        EmbeddedResourceReader
                                .readTextResource(
                                        "xamarinforms/templates/AndroidProject_Resources_AboutResources_txt_Template.txt")));
        return resourceFiles;
    }

    /**
     * Both branches write MainPage.xaml and MainPage.xaml.cs into projectDir; only the template
     * choice and the filled tokens differ.
     */
    private Dictionary<String, byte[]> buildMainPageFiles(String projectDir, String namespaceName,
            XamlOptions xamlOptions) {
        Dictionary<String, byte[]> mainPageFiles = new Dictionary<String, byte[]>();
        if (xamlOptions.isPrettyPrint()) {
            // The frames template also takes the slide size: a 960 by 540 slide fills {Width} and
            // {Height} with those values as formatted by SingleUtil.toStringDefault, after
            // {Namespace} is filled.
            mainPageFiles.addItem(
                    PathNormalizer.combine(projectDir, "MainPage.xaml"),
                    BinaryHelper.stringToBytes(StringUtil.replace(StringUtil.replace(StringUtil.replace(
                            EmbeddedResourceReader.readTextResource(
                                    "xamarinforms/templates/BaseProject_MainPage_xaml_Frames_Template.txt"),
                            "{Namespace}", namespaceName),
                            "{Height}", SingleUtil.toStringDefault(xamlOptions.getSlideSize().getHeight())),
                            "{Width}", SingleUtil.toStringDefault(xamlOptions.getSlideSize().getWidth()))));
            mainPageFiles.addItem(
                    PathNormalizer.combine(projectDir, "MainPage.xaml.cs"),
                    BinaryHelper.stringToBytes(StringUtil.replace(
                            EmbeddedResourceReader.readTextResource(
                                    "xamarinforms/templates/BaseProject_MainPage_xaml_cs_Frames_Template.txt"),
                            "{Namespace}", namespaceName)));
        } else {
            // The plain templates take only {Namespace}.
            mainPageFiles.addItem(
                    PathNormalizer.combine(projectDir, "MainPage.xaml"),
                    BinaryHelper.stringToBytes(StringUtil.replace(
                            EmbeddedResourceReader.readTextResource(
                                    "xamarinforms/templates/BaseProject_MainPage_xaml_Template.txt"),
                            "{Namespace}", namespaceName)));
            mainPageFiles.addItem(
                    PathNormalizer.combine(projectDir, "MainPage.xaml.cs"),
                    BinaryHelper.stringToBytes(StringUtil.replace(
                            EmbeddedResourceReader.readTextResource(
                                    "xamarinforms/templates/BaseProject_MainPage_xaml_cs_Template.txt"),
                            "{Namespace}", namespaceName)));
        }

        return mainPageFiles;
    }

    /**
     * Places AboutAssets.txt in an Assets folder under the given project directory, with the
     * template text unchanged.
     */
    private KeyValuePair<String, byte[]> buildAboutAssetsFile(String projectDir) {
        String assetsDir = PathNormalizer.combine(projectDir, "Assets");
        String filePath = PathNormalizer.combine(assetsDir, "AboutAssets.txt");
        byte[] binary = BinaryHelper.stringToBytes(EmbeddedResourceReader.readTextResource(
                "xamarinforms/templates/AndroidProject_AboutAssets_Template.txt"));
        return new KeyValuePair<String, byte[]>(filePath, binary);
    }

    /**
     * Writes <SolutionName>.sln into solutionDir. Each GUID is wrapped in braces before insertion,
     * while projectTypeGuids is inserted as given. Replacements run innermost first: ProjectName,
     * AndroidProjectGuid, BaseProjectGuid, SolutionGuid, then ProjectTypeGuidString. A value
     * inserted early that itself contains a later token would therefore be replaced again.
     */
    private KeyValuePair<String, byte[]> buildSolutionFile(String solutionDir, UUID solutionGuidGa,
            UUID baseProjectGuid, UUID androidProjectGuid, String projectTypeGuids,
            XamlOptions xamlOptions) {
        String filePath = PathNormalizer.combine(solutionDir,
                StringUtil.concat(xamlOptions.getSolutionName(), ".sln"));
        String newString = StringUtil.replace(StringUtil.replace(StringUtil.replace(StringUtil.replace(
                StringUtil.replace(
                        EmbeddedResourceReader.readTextResource("xamarinforms/templates/Solution_Template.txt"),
                        "{ProjectName}", xamlOptions.getProjectName()),
                "{AndroidProjectGuid}", StringUtil.concat("{", androidProjectGuid.toString(), "}")),
                "{BaseProjectGuid}", StringUtil.concat("{", baseProjectGuid.toString(), "}")),
                "{SolutionGuid}", StringUtil.concat("{", solutionGuidGa.toString(), "}")),
                "{ProjectTypeGuidString}", projectTypeGuids);
        byte[] binary = BinaryHelper.stringToBytes(newString);
        return new KeyValuePair<String, byte[]>(filePath, binary);
    }

    /**
     * Names the file <ProjectName>.Android.csproj and fills six tokens. The base and Android GUIDs
     * are the same ones given to buildSolutionFile, so both files refer to the same project
     * identities.
     */
    private KeyValuePair<String, byte[]> buildAndroidProjectFile(String androidProjectDir,
            UUID baseProjectGuid, UUID androidProjectGuid, String projectTypeGuids,
            XamlOptions xamlOptions) {
        String projectFilePath = PathNormalizer.combine(androidProjectDir,
                StringUtil.concat(xamlOptions.getProjectName(), ".Android.csproj"));
        // Assigned in both branches below; pretty print selects the frames template.
        String newString = StringUtil.EMPTY;
        if (xamlOptions.isPrettyPrint()) {
            newString = EmbeddedResourceReader
                    .readTextResource("xamarinforms/templates/AndroidProject_csproj_Frames_Template.txt");
        } else {
            newString = EmbeddedResourceReader
                    .readTextResource("xamarinforms/templates/AndroidProject_csproj_Template.txt");
        }

        // Innermost first: ProjectGuid, Namespace, AssemblyName, ProjectName, BaseProjectGuid,
        // ProjectTypeGuids. {AssemblyName} and {ProjectName} both receive the project name.
        newString = StringUtil.replace(StringUtil.replace(StringUtil.replace(StringUtil.replace(
                StringUtil.replace(StringUtil.replace(newString,
                        "{ProjectGuid}", StringUtil.concat("{", androidProjectGuid.toString(), "}")),
                        "{Namespace}", xamlOptions.getNamespace()),
                "{AssemblyName}", xamlOptions.getProjectName()),
                "{ProjectName}", xamlOptions.getProjectName()),
                "{BaseProjectGuid}", StringUtil.concat("{", baseProjectGuid.toString(), "}")),
                "{ProjectTypeGuids}", projectTypeGuids);
        byte[] binary = BinaryHelper.stringToBytes(newString);
        return new KeyValuePair<String, byte[]>(projectFilePath, binary);
    }

    /**
     * Only the file name depends on projectName; the template content is copied without any
     * replacement.
     */
    private KeyValuePair<String, byte[]> buildBaseProjectFile(String appDir, String projectName) {
        String projectFilePath = PathNormalizer.combine(appDir,
                StringUtil.concat(projectName, ".csproj"));
        byte[] binary = BinaryHelper.stringToBytes(EmbeddedResourceReader
                .readTextResource("xamarinforms/templates/BaseProject_csproj_Template.txt"));
        return new KeyValuePair<String, byte[]>(projectFilePath, binary);
    }

    /**
     * Fills {Namespace} and {ProjectName} in the activity template and stores it as
     * MainActivity.cs at the Android project root.
     */
    private KeyValuePair<String, byte[]> buildMainActivityFile(String androidProjectDir,
            String namespaceName, String projectName) {
        String filePath = PathNormalizer.combine(androidProjectDir, "MainActivity.cs");
        byte[] binary = BinaryHelper.stringToBytes(StringUtil.replace(StringUtil.replace(
                EmbeddedResourceReader.readTextResource(
                        "xamarinforms/templates/AndroidProject_MainActivity_cs_Template.txt"),
                "{Namespace}", namespaceName),
                "{ProjectName}", projectName));
        return new KeyValuePair<String, byte[]>(filePath, binary);
    }

    /**
     * Writes AndroidManifest.xml and AssemblyInfo.cs into a Properties folder of the Android
     * project.
     */
    private Dictionary<String, byte[]> buildPropertiesFiles(String androidProjectDir,
            XamlOptions xamlOptions) {
        Dictionary<String, byte[]> propertiesFiles = new Dictionary<String, byte[]>();
        String propertiesDir = PathNormalizer.combine(androidProjectDir, "Properties");
        // {ProjectNameLower} gets the lower-cased project name, so "MyApp" yields "myapp". Each
        // token includes its closing brace, so "{ProjectName}" cannot match inside
        // "{ProjectNameLower}", and the two replacements could run in either order.
        propertiesFiles.addItem(
                PathNormalizer.combine(propertiesDir, "AndroidManifest.xml"),
                BinaryHelper.stringToBytes(StringUtil.replace(StringUtil.replace(
                        EmbeddedResourceReader.readTextResource(
                                "xamarinforms/templates/AndroidProject_Properties_AndroidManifest_xml_Template.txt"),
                        "{ProjectNameLower}", StringUtil.toLower(xamlOptions.getProjectName())),
                        "{ProjectName}", xamlOptions.getProjectName())));
        propertiesFiles.addItem(
                PathNormalizer.combine(propertiesDir, "AssemblyInfo.cs"),
                BinaryHelper.stringToBytes(StringUtil.replace(
                        EmbeddedResourceReader.readTextResource(
                                "xamarinforms/templates/AndroidProject_Properties_AssemblyInfo_cs_Template.txt"),
                        "{ProjectName}", xamlOptions.getProjectName())));
        return propertiesFiles;
    }

    /**
     * Builds App.xaml and App.xaml.cs in projectDir, each with only {Namespace} filled. filePath
     * and binary are reused for the second file after the first is stored.
     */
    private Dictionary<String, byte[]> buildAppFiles(String projectDir, String namespaceName) {
        Dictionary<String, byte[]> appFiles = new Dictionary<String, byte[]>();
        String filePath;
        byte[] binary;
        filePath = PathNormalizer.combine(projectDir, "App.xaml");
        binary = BinaryHelper.stringToBytes(StringUtil.replace(
                EmbeddedResourceReader.readTextResource("xamarinforms/templates/BaseProject_App_xaml_Template.txt"),
                "{Namespace}", namespaceName));
        appFiles.addItem(filePath, binary);
        filePath = PathNormalizer.combine(projectDir, "App.xaml.cs");
        binary = BinaryHelper.stringToBytes(StringUtil.replace(
                EmbeddedResourceReader.readTextResource("xamarinforms/templates/BaseProject_App_xaml_cs_Template.txt"),
                "{Namespace}", namespaceName));
        appFiles.addItem(filePath, binary);
        return appFiles;
    }

    /**
     * Copies the AssemblyInfo template unchanged into appDir.
     */
    private KeyValuePair<String, byte[]> buildAssemblyInfoFile(String appDir) {
        String filePath = PathNormalizer.combine(appDir, "AssemblyInfo.cs");
        byte[] binary = BinaryHelper.stringToBytes(EmbeddedResourceReader.readTextResource(
                "xamarinforms/templates/BaseProject_AssemblyInfo_cs_Template.txt"));
        return new KeyValuePair<String, byte[]>(filePath, binary);
    }

    /**
     * Returns every generated file keyed by a path that starts with the solution name.
     */
    @Override
    public final Dictionary<String, byte[]> collectImages(XamlOptions xamlOptions) {
        // Both names are checked before any resource is read, so a null or empty SolutionName or
        // ProjectName fails at once with XamlException and no partial result.
        if (StringUtil.isNullOrEmpty(xamlOptions.getSolutionName())) {
            throw new XamlException(StringUtil.format(
                    "You should to set  in the '{0}' class a required parameter '{1}'!",
                    "XamlOptions", "xamlOptions.SolutionName"));
        }
        if (StringUtil.isNullOrEmpty(xamlOptions.getProjectName())) {
            throw new XamlException(StringUtil.format(
                    "You should to set  in the '{0}' class a required parameter '{1}'!",
                    "XamlOptions", "xamlOptions.ProjectName"));
        }

        Dictionary<String, byte[]> freeformFiles = new Dictionary<String, byte[]>();
        try {
            // The solution name doubles as the root folder. With SolutionName "Deck" and
            // ProjectName "App", the keys are Deck/Deck.sln, Deck/App/App/... for the shared
            // project and Deck/App/App.Android/... for Android, joined by PathNormalizer.combine.
            String solutionDir = xamlOptions.getSolutionName();

            // Three fresh GUIDs per call. The base and Android ones are passed to both the
            // solution and the Android project file, so their references line up.
            UUID solutionGuidGa = UUID.newUuid().Clone();
            UUID baseProjectGuid = UUID.newUuid().Clone();
            UUID androidProjectGuid = UUID.newUuid().Clone();
            // The solution receives a single project-type string. The Android project file below
            // receives a two-part, semicolon-separated string whose second part is this same
            // value.
            KeyValuePair<String, byte[]> solutionFile = buildSolutionFile(
                    solutionDir,
                    solutionGuidGa.Clone(),
                    baseProjectGuid.Clone(),
                    androidProjectGuid.Clone(),
                    "{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}",
                    xamlOptions).Clone();
            freeformFiles.addItem(solutionFile.getKey(), solutionFile.getValue());

            // projectDir holds both projects. appDir nests a second ProjectName folder inside it
            // for the shared project.
            String projectDir = PathNormalizer.combine(solutionDir, xamlOptions.getProjectName());
            String appDir = PathNormalizer.combine(projectDir, xamlOptions.getProjectName());
            PathNormalizer.normalizePath(xamlOptions.getOutputPath());
            KeyValuePair<String, byte[]> assemblyInfoFile = buildAssemblyInfoFile(appDir).Clone();
            freeformFiles.addItem(assemblyInfoFile.getKey(), assemblyInfoFile.getValue());

            // Builders that return several files are merged in. Single-file builders return one
            // pair whose key and value are added directly.
            DictionaryMerger.mergeInto(buildAppFiles(appDir, xamlOptions.getNamespace()),
                    freeformFiles);

            KeyValuePair<String, byte[]> baseProjectFile = buildBaseProjectFile(appDir,
                    xamlOptions.getProjectName()).Clone();
            freeformFiles.addItem(baseProjectFile.getKey(), baseProjectFile.getValue());

            // Uses appDir and the namespace option, with the frames templates chosen when pretty
            // print is set.
            DictionaryMerger.mergeInto(buildMainPageFiles(appDir, xamlOptions.getNamespace(), xamlOptions),
                    freeformFiles);

            // The Android project folder sits beside the shared project inside projectDir.
            String androidProjectDir = PathNormalizer.combine(projectDir,
                    StringUtil.concat(xamlOptions.getProjectName(), ".Android"));
            KeyValuePair<String, byte[]> aboutAssetsFile = buildAboutAssetsFile(androidProjectDir)
                    .Clone();
            freeformFiles.addItem(aboutAssetsFile.getKey(), aboutAssetsFile.getValue());

            DictionaryMerger.mergeInto(buildPropertiesFiles(androidProjectDir, xamlOptions),
                    freeformFiles);
            DictionaryMerger.mergeInto(buildResourceFiles(androidProjectDir, xamlOptions),
                    freeformFiles);
            // The activity receives the same namespace and project name as the shared project
            // files.
            KeyValuePair<String, byte[]> mainActivityFile = buildMainActivityFile(androidProjectDir,
                    xamlOptions.getNamespace(),
                    xamlOptions.getProjectName()).Clone();
            freeformFiles.addItem(mainActivityFile.getKey(), mainActivityFile.getValue());

            KeyValuePair<String, byte[]> androidProjectFile = buildAndroidProjectFile(
                    androidProjectDir,
                    baseProjectGuid.Clone(),
                    androidProjectGuid.Clone(),
                    "{EFBA0AD7-5A72-4C68-AF49-83D382785DCF};{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}",
                    xamlOptions).Clone();
            freeformFiles.addItem(androidProjectFile.getKey(), androidProjectFile.getValue());
            return freeformFiles;
        } catch (ArgumentException pnex) {
            throw new XamlException(
                    StringUtil.format("Error during save to new solution. Details: {0}",
                            pnex.getMessage()));
        }
    }
}
