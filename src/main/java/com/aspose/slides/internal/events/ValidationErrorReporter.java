/*
 * Turns each validation event into a single human-readable message and forwards it to a
 * MessageHandler. Each event method builds its text with StringUtil.format, usually ending in the
 * locator's position as Line(n)\Col(m), and passes it to report. report delivers the text only
 * when a handler was given. No state besides the handler is kept between calls.
 */
package com.aspose.slides.internal.events;

import com.aspose.slides.internal.errors.CloneError;
import com.aspose.slides.internal.locator.Locator;
import com.aspose.slides.internal.names.ElementName;
import com.aspose.slides.internal.properties.PropertyException;
import com.aspose.slides.internal.validation.ValidationEventProducer;
import com.aspose.slides.ms.System.StringUtil;

public class ValidationErrorReporter implements ValidationEventProducer {
    /**
     * Receives every formatted message; set once by the constructor and may be null.
     */
    private MessageHandler handler = null;

    /**
     * Single exit point for all event methods; with a null handler each report is dropped
     * silently, but the caller's formatting, including its locator calls, has already run.
     */
    private void report(String message) {
        if (this.handler != null) {
            this.handler.handleMessage(message);
        }
    }

    /**
     * The locator must be non-null here and in most methods below, because getLine and getColumn
     * are evaluated before report checks the handler, even when messages are discarded.
     */
    @Override
    public final void tooManyNodes(Object source, String element, ElementName offendingNode, Locator locator) {
        report(StringUtil.format(("For \"{0}\", only one \"{1}\" may be declared. Line({2})\\Col({3})"), element, offendingNode.getName(), locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void nodeOutOfOrder(Object source, String element, String tooLateNode, String tooEarlyNode, boolean canRecover, Locator locator) {
        // The too-late node is named as the one that must come first: element "fo:page-sequence",
        // tooLateNode "fo:title" and tooEarlyNode "fo:flow" read For "fo:page-sequence",
        // "fo:title" must be declared before "fo:flow"! followed by the position.
        report(StringUtil.format(("For \"{0}\", \"{1}\" must be declared before \"{2}\"! Line({3})\\Col({4})"), element, tooLateNode, tooEarlyNode, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void missingChildElements(Object source, String element, String contentModel, boolean canRecover, Locator locator) {
        // The content model fills the bracketed part after the element name.
        report(StringUtil.format(("\"{0}\" is missing) child elements.[ Required content model: {1}] Line({2})\\Col({3})"), element, contentModel, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void invalidProperty(Object source, String element, ElementName attr, boolean canRecover, Locator locator) {
        // The ElementName itself is the second argument, so its string conversion appears in the
        // text, unlike tooManyNodes and invalidChild, which pass getName().
        report(StringUtil.format(("Invalid property encountered on \"{0}\": {1} Line({2})\\Col({3})"), element, attr, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void missingProperty(Object source, String element, String propertyName, Locator locator) {
        report(StringUtil.format(("Element \"{0}\" is missing required property \"{1}\"! Line({2})\\Col({3})"), element, propertyName, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void colorProfileNameNotUnique(Object source, String element, String name, Locator locator) {
        // Only the profile name and the position are placed in the message.
        report(StringUtil.format(("Duplicate color profile profile name: {0} Line({1})\\Col({2})"), name, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void nonZeroBorderPaddingOnRegion(Object source, String element, String regionName, boolean canRecover, Locator locator) {
        report(StringUtil.format(("Border and padding for {0} \"{1}\" should be '0' (See 6.4.14 in XSL 1.1); non-standard values are allowed if relaxed validation is enabled.Line({2})\\Col({3})"), element, regionName, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void columnCountErrorOnRegionBodyOverflowScroll(Object source, String element, Locator locator) {
        report(StringUtil.format(("If overflow property is set to \"scroll\" on {0}, a column-count other than \"1\" may not be specified. Line({1})\\Col({2})"), element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void emptyDocument(Object source) {
        // Takes no locator, so this message has no position and cannot fail on one.
        report("Document is empty (something might be wrong with your XSLT stylesheet).");
    }

    @Override
    public final void duplicateFlowName(Object source, String element, String flowName, Locator locator) {
        // Argument order differs from parameter order: flowName fills {0} and element {1};
        // flowNameNotMapped, masterNotFound, illegalRegionName, unimplementedFeature and
        // idNotUnique reorder theirs the same way.
        report(StringUtil.format(("Duplicate flow-name \"{0}\" found within {1}. Line({2})\\Col({3})"), flowName, element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void flowNameNotMapped(Object source, String element, String flowName, Locator locator) {
        report(StringUtil.format(("The flow-name \"{0}\" on {1} could not be mapped to a region-name in the layout-master-set. Line({2})\\Col({3})"), flowName, element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void masterNotFound(Object source, String element, String masterReference, Locator locator) {
        report(StringUtil.format(("The master-reference \"{0}\" on {1} matches no simple-page-master or page-sequence-master. Line({2})\\Col({3})"), masterReference, element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void illegalRegionName(Object source, String element, String regionName, Locator locator) {
        report(StringUtil.format(("The region-name \"{0}\" for {1} is not permitted. Line({2})\\Col({3})"), regionName, element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void markerBlockContainerAbsolutePosition(Object source, Locator locator) {
        report(StringUtil.format(("Only an fo:block-container that does not generate absolutely positioned areas may have one or more fo:markers as its initial children. Line({0})\\Col({1})"), locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void invalidChild(Object source, String parentName, ElementName child, String ruleViolated, Locator locator) {
        // The child's name comes before the parent's, e.g. child "fo:block" under "fo:root" reads
        // "fo:block" is not a valid child of "fo:root"!, then ruleViolated in the bracketed part
        // and the position; child must be non-null for getName.
        report(StringUtil.format(("\"{0}\" is not a valid child of \"{1}\"![ {2}] Line({3})\\Col({4})"), child.getName(), parentName, ruleViolated, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void regionNameMappedToMultipleRegionClasses(Object source, String regionName, String regionClass1, String regionClass2, Locator locator) {
        report(StringUtil.format(("Region-name (\"{0}\") is being mapped to multiple region-classes ({1} and {2}). Line({3})\\Col({4})"), regionName, regionClass1, regionClass2, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void missingLinkDestination(Object source, String element, Locator locator) {
        report(StringUtil.format(("Missing attribute on {0}: Either external-destination or internal-destination must be specified.Line({1})\\Col({2})"), element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void markerCloningFailed(Object source, String markerClassName, CloneError error, Locator locator) {
        // The message names the marker class and the position only.
        report(StringUtil.format(("Unable to clone subtree of fo:marker (marker-class-name=\"{0}\") for fo:retrieve-marker. Line({1})\\Col({2})"), markerClassName, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void unknownFormattingObject(Object source, String element, ElementName offendingNode, Locator locator) {
        // As in invalidProperty, the ElementName object is formatted directly, and the enclosing
        // element follows as {1}.
        report(StringUtil.format(("Unknown formatting object \"{0}\" encountered (a child of {1}. Line({2})\\Col({3})"), offendingNode, element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void markerNotUniqueForSameParent(Object source, String element, String markerClassName, Locator locator) {
        report(StringUtil.format(("fo:marker \"marker-class-name\" must be unique for same parent: {0} Line({1})\\Col({2})"), markerClassName, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void markerNotInitialChild(Object source, String element, String markerClassName, Locator locator) {
        report(StringUtil.format(("fo:marker must be an initial child: {0} Line({1})\\Col({2})"), markerClassName, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void unimplementedFeature(Object source, String element, String feature, Locator locator) {
        report(StringUtil.format(("The following feature isn't implemented yet: {0} (on {1}) Line({2})\\Col({3})"), feature, element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void alternateTextMissing(Object source, String element, Locator locator) {
        report(StringUtil.format(("Alternate text is missing on {0}. Line({1})\\Col({2})"), element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void masterNameNotUnique(Object source, String element, String name, Locator locator) {
        // The name and the position are the only values placed in the text.
        report(StringUtil.format(("The page master name (\"{0}\") must be unique across page-masters and page-sequence-masters. Line({1})\\Col({2})"), name, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void invalidFORoot(Object source, String elementName, Locator locator) {
        // The locator is not formatted here, so this message carries no position and a null
        // locator does not fail.
        report(StringUtil.format(("First element must be the fo:root formatting object. Found {0} instead. Please make sure you're producing a valid XSL-FO document."), elementName));
    }

    @Override
    public final void idNotUnique(Object source, String element, String id, boolean canRecover, Locator locator) {
        report(StringUtil.format(("Property ID \"{0}\" (found on \"{1}\") previously used; ID values must be unique within a document! Any reference to it will be considered a reference to the first occurrence in the document. Line({2})\\Col({3})"), id, element, locator.getLine(), locator.getColumn()));
    }

    @Override
    public final void invalidPropertyValue(Object source, String element, String propName, String propValue, PropertyException e, Locator locator) {
        // propName and propValue form the name="value" pair, and the PropertyException's string
        // form fills the bracketed part; e.g. font-size and "abc" begin Invalid property value
        // encountered in font-size="abc".
        report(StringUtil.format(("Invalid property value encountered in {0}=\"{1}\"[: {2}] Line({3})\\Col({4})"), propName, propValue, e, locator.getLine(), locator.getColumn()));
    }

    /**
     * Stores the handler as given; EventProducerRegistry passes its createContext result, which is
     * null in the base class.
     */
    public ValidationErrorReporter(MessageHandler handler) {
        this.handler = handler;
    }
}
