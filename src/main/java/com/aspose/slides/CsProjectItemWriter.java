/*
 * Parses a project XML string, appends one new ItemGroup under the root Project element describing
 * the given path, and returns the whole document serialized again. transformValue registers the
 * path as a Page item with Generator and SubType children, and adds to the same group a Compile
 * item for the path plus ".cs" that depends on the path. mergeValues registers the path as a
 * Resource item, and combineValues registers a resource name as an AndroidResource item. No state
 * is kept between calls: each call parses its own document from the string it is given, and a null
 * or empty string is rejected with XamlException before any parsing.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

/**
 * Each of the three interface methods takes the project XML as its first argument and returns the
 * changed XML as a new string.
 */
public class CsProjectItemWriter implements com.aspose.slides.ITextValueTransform
{
    /**
     * Package-private, so only code in com.aspose.slides can create instances.
     */
    CsProjectItemWriter()
    {
    }

    @Override
    public final String transformValue(String projectXml, String filePath)
    {
        // The message says 'null', but an empty string also reaches this throw.
        if(StringExtensions.isNullOrEmpty(projectXml))
            throw new com.aspose.slides.XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "CsProject", "projectXml"));

        com.aspose.slides.ms.System.Xml.XmlDocument xmlDoc = new com.aspose.slides.ms.System.Xml.XmlDocument();
        xmlDoc.loadXml(projectXml);
        // Every added element takes the namespace that the root Project element reports for the
        // default (empty) prefix, so all new nodes share one namespace. The document must contain a
        // Project element.
        com.aspose.slides.ms.System.Xml.XmlNode itemGroup = xmlDoc.createElement("ItemGroup", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));

        com.aspose.slides.ms.System.Xml.XmlElement page = xmlDoc.createElement("Page", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));
        com.aspose.slides.ms.System.Xml.XmlAttribute pageItem = xmlDoc.createAttribute("Include");
        // The path is stored as a text node child of the attribute and becomes its value, e.g.
        // "Views/Main.xaml" gives Include="Views/Main.xaml".
        pageItem.appendChild(xmlDoc.createTextNode(filePath));
        page.getAttributes().setNamedItem(pageItem);

        com.aspose.slides.ms.System.Xml.XmlElement generator = xmlDoc.createElement("Generator", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));
        generator.setInnerText("MSBuild:Compile");
        page.appendChild(generator);

        com.aspose.slides.ms.System.Xml.XmlElement subType = xmlDoc.createElement("SubType", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));
        subType.setInnerText("Designer");
        page.appendChild(subType);
        // Page is added to the group first, so in the output it comes before the Compile item
        // built below.
        itemGroup.appendChild(page);
        xmlDoc.get_Item("Project").appendChild(itemGroup);

        com.aspose.slides.ms.System.Xml.XmlElement compile = xmlDoc.createElement("Compile", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));
        com.aspose.slides.ms.System.Xml.XmlAttribute compileItem = xmlDoc.createAttribute("Include");
        // The code-behind name is the path with ".cs" appended, so "Views/Main.xaml" becomes
        // "Views/Main.xaml.cs".
        compileItem.appendChild(xmlDoc.createTextNode(StringExtensions.concat(filePath,".cs")));
        compile.getAttributes().setNamedItem(compileItem);

        com.aspose.slides.ms.System.Xml.XmlElement dependentUpon = xmlDoc.createElement("DependentUpon", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));
        // DependentUpon holds the unmodified path, which ties the Compile item to the Page item
        // above.
        dependentUpon.setInnerText(filePath);
        compile.appendChild(dependentUpon);

        com.aspose.slides.ms.System.Xml.XmlElement cs = xmlDoc.createElement("SubType", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));
        cs.setInnerText("Code");
        compile.appendChild(cs);
        // Compile joins the same ItemGroup object as Page, so both items sit under one group.
        itemGroup.appendChild(compile);
        xmlDoc.get_Item("Project").appendChild(itemGroup);
        // The result is the outer XML of the whole document, so everything from the input is kept
        // alongside the new group.
        return xmlDoc.getOuterXml();
    }

    @Override
    public final String mergeValues(String projectXml, String filePath)
    {
        if(StringExtensions.isNullOrEmpty(projectXml))
            throw new com.aspose.slides.XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "CsProject", "projectXml"));

        com.aspose.slides.ms.System.Xml.XmlDocument xmlDoc = new com.aspose.slides.ms.System.Xml.XmlDocument();
        xmlDoc.loadXml(projectXml);
        // A new group is made on every call and nothing is checked for duplicates, so calling
        // twice with the same path adds two identical Resource items.
        com.aspose.slides.ms.System.Xml.XmlNode itemGroup = xmlDoc.createElement("ItemGroup", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));

        com.aspose.slides.ms.System.Xml.XmlElement resource = xmlDoc.createElement("Resource", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));
        com.aspose.slides.ms.System.Xml.XmlAttribute resourceItem = xmlDoc.createAttribute("Include");
        resourceItem.appendChild(xmlDoc.createTextNode(filePath));
        resource.getAttributes().setNamedItem(resourceItem);
        itemGroup.appendChild(resource);
        xmlDoc.get_Item("Project").appendChild(itemGroup);
        return xmlDoc.getOuterXml();
    }

    @Override
    public final String combineValues(String projectXml, String resourceFullName)
    {
        if(StringExtensions.isNullOrEmpty(projectXml))
            throw new com.aspose.slides.XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "CsProject", "projectXml"));

        com.aspose.slides.ms.System.Xml.XmlDocument xmlDoc = new com.aspose.slides.ms.System.Xml.XmlDocument();
        xmlDoc.loadXml(projectXml);
        com.aspose.slides.ms.System.Xml.XmlNode itemGroup = xmlDoc.createElement("ItemGroup", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));

        com.aspose.slides.ms.System.Xml.XmlElement androidResource = xmlDoc.createElement("AndroidResource", xmlDoc.get_Item("Project").getNamespaceOfPrefix(""));
        com.aspose.slides.ms.System.Xml.XmlAttribute androidResourceItem = xmlDoc.createAttribute("Include");
        // resourceFullName is used exactly as given, with no suffix added as for the Compile item
        // in transformValue.
        androidResourceItem.appendChild(xmlDoc.createTextNode(resourceFullName));
        androidResource.getAttributes().setNamedItem(androidResourceItem);
        itemGroup.appendChild(androidResource);
        xmlDoc.get_Item("Project").appendChild(itemGroup);
        return xmlDoc.getOuterXml();
    }
}
