/*
 * Tests CsProjectItemWriter, which adds items for a XAML page to an MSBuild project string, and
 * BinaryHelper's conversions between strings and bytes. Empty input to either is expected to throw
 * XamlException.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XamlProjectHelpersTest
{
    /**
     * An empty project root in the MSBuild namespace, with no item groups.
     */
    private static final String PROJECT = "<Project xmlns=\"http://schemas.microsoft.com/developer/msbuild/2003\"></Project>";

    @Test
    public void pageGetsCodeBehindNamedAfterIt()
    {
        String xml = new CsProjectItemWriter().transformValue(PROJECT, "Slide1.xaml");
        // The page gets a Page item, plus a Compile item for "Slide1.xaml.cs" whose DependentUpon
        // names the page.
        assertTrue(xml, xml.contains("<Page Include=\"Slide1.xaml\">"));
        assertTrue(xml, xml.contains("<Compile Include=\"Slide1.xaml.cs\">"));
        assertTrue(xml, xml.contains("<DependentUpon>Slide1.xaml</DependentUpon>"));
    }

    @Test
    public void addedItemsStayInTheProjectNamespace()
    {
        String xml = new CsProjectItemWriter().transformValue(PROJECT, "Slide1.xaml");
        // The Page element must sit directly inside the new ItemGroup, with no namespace
        // declaration of its own between them.
        assertTrue(xml, xml.contains("<ItemGroup><Page Include=\"Slide1.xaml\">"));
    }

    @Test(expected = XamlException.class)
    public void emptyProjectIsRejected()
    {
        new CsProjectItemWriter().mergeValues("", "a.png");
    }

    @Test
    public void textRoundTripsThroughBytes()
    {
        assertEquals("Slide", BinaryHelper.bytesToString(BinaryHelper.stringToBytes("Slide")));
    }

    @Test(expected = XamlException.class)
    public void emptyTextIsRejected()
    {
        BinaryHelper.stringToBytes("");
    }
}
