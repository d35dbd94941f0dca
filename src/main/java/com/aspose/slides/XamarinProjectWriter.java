/*
 * Builds an in-memory map from output file path to file bytes for a C# solution that shows
 * converted slides. Most entries come from embedded text templates whose placeholders are replaced
 * with the namespace, project name, GUIDs or window size; the icons are copied as raw binary
 * resources. collectImages is the only entry point. It validates the two required names, derives
 * the project folder, creates one project GUID shared by the .sln and the .csproj, and merges each
 * helper's entries into one dictionary. isPrettyPrint switches both the .csproj template and the
 * main-window files to a frames variant that also adds two icons.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.SingleHelper;
import com.aspose.slides.ms.System.StringHelper;

public class XamarinProjectWriter implements IXamlImageCollector 
{
	/**
	 * The Properties folder gets five files. Only AssemblyInfo takes the project name
	 * (getTextContent); the two designer files take the namespace; Resources.resx and
	 * Settings.settings are copied verbatim.
	 */
	private Dictionary<String, byte[]> projectFiles(String projectsFolder,
			XamlOptions options) {
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		String propertiesFolder = PathNormalizer.combine(projectsFolder, "Properties");
		files.addItem(PathNormalizer.combine(propertiesFolder, "AssemblyInfo.cs"),
				BinaryHelper.stringToBytes(StringHelper
						.replace(EmbeddedResourceReader
								.readTextResource("wpftemplates/BaseProject_AssemblyInfo_cs_Template.txt"),
								"{ProjectName}", options.getTextContent())));

		files.addItem(PathNormalizer.combine(propertiesFolder, "Resources.Designer.cs"),
				BinaryHelper.stringToBytes(StringHelper
						.replace(EmbeddedResourceReader.readTextResource(
								"wpftemplates/BaseProject_Resources_Designer_cs_Template.txt"),
								"{Namespace}", options.getNamespaceName())));

		files.addItem(PathNormalizer.combine(propertiesFolder, "Resources.resx"),
				BinaryHelper.stringToBytes(EmbeddedResourceReader
						.readTextResource("wpftemplates/BaseProject_Resources_resx_Template.txt")));
		
		files.addItem(PathNormalizer.combine(propertiesFolder, "Settings.Designer.cs"),
				BinaryHelper.stringToBytes(StringHelper
						.replace(EmbeddedResourceReader.readTextResource(
								"wpftemplates/BaseProject_Settings_Designer_cs_Template.txt"),
								"{Namespace}", options.getNamespaceName())));

		files.addItem(PathNormalizer.combine(propertiesFolder, "Settings.settings"),
				BinaryHelper.stringToBytes(EmbeddedResourceReader
						.readTextResource("wpftemplates/BaseProject_Settings_settings_Template.txt")));

		return files;
	}

	/**
	 * Both App files receive only the namespace substitution.
	 */
	private Dictionary<String, byte[]> appFiles(String projectsFolder,
			String namespaceName) {
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		files.addItem(PathNormalizer.combine(projectsFolder, "App.xaml"), BinaryHelper
				.stringToBytes(StringHelper.replace(EmbeddedResourceReader
						.readTextResource("wpftemplates/BaseProject_App_xaml_Template.txt"),
						"{Namespace}", namespaceName)));

		files.addItem(PathNormalizer.combine(projectsFolder, "App.xaml.cs"), BinaryHelper
				.stringToBytes(StringHelper.replace(EmbeddedResourceReader
						.readTextResource("wpftemplates/BaseProject_App_xaml_cs_Template.txt"),
						"{Namespace}", namespaceName)));

		return files;
	}

	/**
	 * Default (non-frames) main window. The window width equals the target width, while the height
	 * is enlarged; the replacements run in the order Namespace, Height, Width.
	 */
	private Dictionary<String, byte[]> mainWindowFiles(String projectsFolder,
			String namespaceName, XamlOptions options) {
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		float slideWidth = options.getTargetSize().getWidth();
		float slideHeight = options.getTargetSize().getHeight();
		// 120 units are added to the height. For example, a 960×540 target writes Width 960 and
		// Height 660.
		slideHeight += 60 + 60;
		files.addItem(PathNormalizer.combine(projectsFolder, "MainWindow.xaml"),
				BinaryHelper.stringToBytes(StringHelper.replace(StringHelper.replace(
						StringHelper.replace(EmbeddedResourceReader.readTextResource(
								"wpftemplates/BaseProject_MainWindow_xaml_Default_Template.txt"),
								"{Namespace}", namespaceName),
						"{Height}", SingleHelper.toStringDefault(slideHeight)), "{Width}",
						SingleHelper.toStringDefault(slideWidth))));

		files.addItem(PathNormalizer.combine(projectsFolder, "MainWindow.xaml.cs"),
				BinaryHelper.stringToBytes(StringHelper.replace(
						EmbeddedResourceReader.readTextResource(
								"wpftemplates/BaseProject_MainWindow_xaml_cs_Template.txt"),
						"{Namespace}", namespaceName)));

		return files;
	}

	/**
	 * App.config is copied from its template with no substitutions.
	 */
	private KeyValuePair<String, byte[]> appConfigEntry(String projectFolder) {
		String path = PathNormalizer.combine(projectFolder, "App.config");
		byte[] entry = BinaryHelper.stringToBytes(EmbeddedResourceReader
				.readTextResource("wpftemplates/BaseProject_App_config_Template.txt"));
		return new KeyValuePair<String, byte[]>(path, entry);
	}

	/**
	 * GUIDs are written inside braces, while projectTypeGuids is inserted exactly as the caller
	 * supplies it.
	 */
	private KeyValuePair<String, byte[]> solutionEntry(String saveDirectory,
			Guid solutionGuid, Guid projectGuid, String projectTypeGuids,
			XamlOptions options) {
		// collectImages passes outputSaver() as saveDirectory too, so the same value is both the
		// folder and the file name. For example, "Demo" yields Demo combined with Demo.sln.
		String path = PathNormalizer.combine(saveDirectory, StringHelper.concat(options.outputSaver(), ".sln"));

		String solutionTemplate = EmbeddedResourceReader
				.readTextResource("wpftemplates/Solution_Template.txt");
		solutionTemplate = StringHelper.replace(solutionTemplate, "{ProjectName}",
				options.getTextContent());
		solutionTemplate = StringHelper.replace(solutionTemplate, "{ProjectGuid}",
				StringHelper.concat("{", projectGuid.toString(), "}"));
		solutionTemplate = StringHelper.replace(solutionTemplate, "{SolutionGuid}",
				StringHelper.concat("{", solutionGuid.toString(), "}"));
		solutionTemplate = StringHelper.replace(solutionTemplate, "{ProjectTypeGuidString}",
				projectTypeGuids);

		byte[] entry = BinaryHelper.stringToBytes(solutionTemplate);
		return new KeyValuePair<String, byte[]>(path, entry);
	}

	/**
	 * The .csproj is named after getTextContent and placed in the project folder. Its
	 * {ProjectGuid} must match the one written into the .sln, which is why collectImages passes
	 * the same GUID to both.
	 */
	private KeyValuePair<String, byte[]> projectEntry(String projectFolder,
			Guid projectGuid, String projectTypeGuids, XamlOptions options) {
		String path = PathNormalizer.combine(projectFolder,
				StringHelper.concat(options.getTextContent(), ".csproj"));

		String pathTemplate = null;
		// This template choice must agree with the branch in collectImages that picks
		// framesMainWindowFiles or mainWindowFiles, since both depend on isPrettyPrint.
		if (options.isPrettyPrint()) {
			pathTemplate = "wpftemplates/BaseProject_csproj_Frames_Template.txt";
		} else {
			pathTemplate = "wpftemplates/BaseProject_csproj_Template.txt";
		}

		String projectTemplate = EmbeddedResourceReader.readTextResource(pathTemplate);
		projectTemplate = StringHelper.replace(projectTemplate, "{ProjectGuid}",
				StringHelper.concat("{", projectGuid.toString(), "}"));
		projectTemplate = StringHelper.replace(projectTemplate, "{Namespace}",
				options.getNamespaceName());
		projectTemplate = StringHelper.replace(projectTemplate, "{AssemblyName}",
				options.getTextContent());
		projectTemplate = StringHelper.replace(projectTemplate, "{ProjectTypeGuids}",
				projectTypeGuids);
		byte[] entry = BinaryHelper.stringToBytes(projectTemplate);
		return new KeyValuePair<String, byte[]>(path, entry);
	}

	/**
	 * The two PNGs are read as binary and stored under an Icons subfolder without any text
	 * processing.
	 */
	private Dictionary<String, byte[]> iconFiles(String projectFolder) {
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		String iconsFolder = PathNormalizer.combine(projectFolder, "Icons");
		files.addItem(PathNormalizer.combine(iconsFolder, "ic_down.png"),
				EmbeddedResourceReader
						.readBinaryResource("xamarinforms/drawable_xxxhdpi/ic_down.png"));

		files.addItem(PathNormalizer.combine(iconsFolder, "ic_up.png"),
				EmbeddedResourceReader
						.readBinaryResource("xamarinforms/drawable_xxxhdpi/ic_up.png"));

		return files;
	}

	/**
	 * Frames variant: the same size arithmetic as mainWindowFiles, including the extra 120 height,
	 * but with different MainWindow templates.
	 */
	private Dictionary<String, byte[]> framesMainWindowFiles(String projectsFolder,
			String namespaceName, XamlOptions options) {
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		float slideWidth = options.getTargetSize().getWidth();
		float slideHeight = options.getTargetSize().getHeight();
		slideHeight += 60 + 60;
		files.addItem(PathNormalizer.combine(projectsFolder, "MainWindow.xaml"),
				BinaryHelper.stringToBytes(StringHelper.replace(StringHelper.replace(
						StringHelper.replace(EmbeddedResourceReader.readTextResource(
								"wpftemplates/BaseProject_MainWindow_xaml_Template.txt"),
								"{Namespace}", namespaceName),
						"{Height}", SingleHelper.toStringDefault(slideHeight)), "{Width}",
						SingleHelper.toStringDefault(slideWidth))));

		files.addItem(PathNormalizer.combine(projectsFolder, "MainWindow.xaml.cs"),
				BinaryHelper.stringToBytes(StringHelper.replace(
						EmbeddedResourceReader.readTextResource(
								"wpftemplates/BaseProject_MainWindow_xaml_cs_Frames_Template.txt"),
								"{Namespace}", namespaceName)));

		return files;
	}

	/**
	 * Both names are checked before any resource is read, so a missing value fails fast with
	 * XamlException. Each call creates new GUIDs, so repeated calls yield different solution and
	 * project identifiers.
	 */
	@Override
	public final Dictionary<String, byte[]> collectImages(XamlOptions options) {
		if (StringHelper.isNullOrEmpty(options.outputSaver())) {
			String message = StringHelper.format("You should to set  in the '{0}' class a required parameter '{1}'!",
					"XamlOptions", "SolutionName");
			throw new XamlException(message);
		}
		if (StringHelper.isNullOrEmpty(options.getTextContent())) {
			String message = StringHelper.format("You should to set  in the '{0}' class a required parameter '{1}'!",
					"XamlOptions", "ProjectName");
			throw new XamlException(message);
		}

		try {
			Dictionary<String, byte[]> items = new Dictionary<String, byte[]>();

			String solutionSaveDir = options.outputSaver();
			// All project files live in a subfolder named after getTextContent under the solution
			// directory; only the .sln sits directly in the solution directory.
			String projectsFolder = PathNormalizer
					.combine(solutionSaveDir, options.getTextContent());

			// projectGuid is shared by the .sln and the .csproj, while solutionGuid appears only
			// in the .sln.
			Guid projectGuid = Guid.newGuid().copy();
			Guid solutionGuid = Guid.newGuid().copy();

			// The solution receives this single type GUID; the project later receives a
			// semicolon-separated list of two.
			String guid = "{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}";

			KeyValuePair<String, byte[]> solutionEntry = solutionEntry(
					solutionSaveDir, solutionGuid.copy(), projectGuid.copy(), guid, options)
							.Clone();

			// Entries are added in order: the solution, then Properties, App.config, App files,
			// the project file and the main-window files. The paths are all distinct, so no key is
			// added twice.
			items.addItem(solutionEntry.getKey(), solutionEntry.getValue());
			DictionaryHelper.addAll(projectFiles(projectsFolder, options), items);

			String namespaceName = options.getNamespaceName();
			KeyValuePair<String, byte[]> value = appConfigEntry(projectsFolder).Clone();
			items.addItem(value.getKey(), value.getValue());

			DictionaryHelper.addAll(appFiles(projectsFolder, namespaceName), items);

			guid = "{60dc8134-eba5-43b8-bcc9-bb4bc16c2548};"
					+ "{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}";
			KeyValuePair<String, byte[]> projectEntry = projectEntry(projectsFolder,
					projectGuid.copy(), guid, options).Clone();

			items.addItem(projectEntry.getKey(), projectEntry.getValue());

			// Pretty-print adds the frames main window plus two icons; otherwise only the default
			// main-window pair is added.
			if (options.isPrettyPrint())
			{
				DictionaryHelper.addAll(framesMainWindowFiles(projectsFolder, namespaceName,
						options), items);
				DictionaryHelper.addAll(iconFiles(projectsFolder), items);
			} else {
				DictionaryHelper.addAll(mainWindowFiles(projectsFolder, namespaceName, options),
						items);
			}

			return items;
		} catch (ArgumentException ex) {
			String message = StringHelper.format("Error during save to new solution. Details: {0}", ex.getMessage());
			throw new XamlException(message);
		}
	}

	/**
	 * Package-private, so instances can be created only from within com.aspose.slides.
	 */
	XamarinProjectWriter() {
	}
}
