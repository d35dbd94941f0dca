package com.aspose.slides;

/**
 * Each factory switches on the same project type, 1 or 0. A new type has to be added to all three
 * methods, or the missing one throws.
 */
public class XamlWriterFactory {
    /// <summary>
    /// Creates project file exporter, depending on options.
    /// </summary>
    /// <param name="options">Xaml conversion options.</param>
    /// <returns>Instance of <see cref="IXamlExporter"/>. </returns>
    public static IXamlExporter createProjectWriter(XamlOptions options) {
        // Type 1 yields WpfProjectWriter and type 0 CsFileExporter. Any other value throws
        // XamlException.
        switch (options.getProjectType()) {
            case 1 :
                return new WpfProjectWriter();
            case 0 :
                return new CsFileExporter();

            default :
                throw new XamlException("Unknown xaml type.");
        }
    }

    /// <summary>
    /// Creates project template file generator, depending on options.
    /// </summary>
    /// <param name="options">Xaml conversion options.</param>
    /// <returns>Instance of <see cref="IXamlResourceExporter"/>. </returns>
    public static IXamlResourceExporter createContainerWriter(XamlOptions options) {
        // project type 1 uses Canvas markup, project type 0 uses AbsoluteLayout markup
        switch (options.getProjectType()) {
            case 1 : {
                // The opening template keeps a {0} placeholder for attributes inside the tag.
                ShapeXamlBuilder canvasBuilder = new ShapeXamlBuilder("<Canvas{0}>", "</Canvas>");
                return new PresentationXamlExporter(canvasBuilder);
            }
            case 0 : {
                ShapeXamlBuilder absoluteLayoutBuilder = new ShapeXamlBuilder("<AbsoluteLayout{0}>", "</AbsoluteLayout>");
                return new XamarinFormsXamlExporter(absoluteLayoutBuilder);
            }

            default :
                throw new XamlException("Unknown xaml type.");
        }
    }

    /// <summary>
    /// Creates project resource file generator, depending on options.
    /// </summary>
    /// <param name="options">Xaml conversion options.</param>
    /// <returns>Instance of <see cref="IXamlImageCollector"/>. </returns>
    public static IXamlImageCollector createResourceWriter(XamlOptions options) {
        // Uses the same type mapping as the other two factories. Unknown values throw.
        switch (options.getProjectType()) {
            case 1 : {
                return new XamarinProjectWriter();
            }
            case 0 : {
                return new XamarinFormsTemplateGenerator();
            }

            default :
                throw new XamlException("Unknown xaml type.");
        }
    }
}
