/*
 * Declares one reporting method per validation problem, so a caller raises a problem by calling
 * its method with the details that problem needs. The first argument of every method is the object
 * reporting the problem; every method except emptyDocument ends with a Locator giving where in the
 * input the problem was found. Most methods also take the name of the element concerned as text,
 * while the offending child node itself comes as an ElementName. Some methods take a canRecover
 * flag beside the details.
 */
package com.aspose.slides.internal.validation;

import com.aspose.slides.internal.errors.CloneError;
import com.aspose.slides.internal.events.EventProducer;
import com.aspose.slides.internal.locator.Locator;
import com.aspose.slides.internal.names.ElementName;
import com.aspose.slides.internal.properties.PropertyException;

/**
 * The validation events of a formatting-object document: structure (children, order, required
 * properties), names that must be unique or known, and unsupported features.
 */
public interface ValidationEventProducer extends EventProducer
{
    /**
     * The element's name comes as text, while the node that made one too many comes as an
     * ElementName.
     */
    void tooManyNodes(Object source, String element, ElementName offendingNode, Locator locator);
    /**
     * Names two children as text, tooLateNode first and tooEarlyNode second, instead of passing
     * the nodes themselves.
     */
    void nodeOutOfOrder(Object source, String element, String tooLateNode, String tooEarlyNode, boolean canRecover, Locator locator);
    void missingChildElements(Object source, String element, String contentModel, boolean canRecover, Locator locator);
    void invalidProperty(Object source, String element, ElementName attr, boolean canRecover, Locator locator);
    void missingProperty(Object source, String element, String propertyName, Locator locator);
    void colorProfileNameNotUnique(Object source, String element, String name, Locator locator);
    void nonZeroBorderPaddingOnRegion(Object source, String element, String regionName, boolean canRecover, Locator locator);
    void columnCountErrorOnRegionBodyOverflowScroll(Object source, String element, Locator locator);
    /**
     * The only event with no Locator and no element name: the reporting object is its sole
     * argument.
     */
    void emptyDocument(Object source);
    void duplicateFlowName(Object source, String element, String flowName, Locator locator);
    void flowNameNotMapped(Object source, String element, String flowName, Locator locator);
    void masterNotFound(Object source, String element, String masterReference, Locator locator);
    void illegalRegionName(Object source, String element, String regionName, Locator locator);
    void markerBlockContainerAbsolutePosition(Object source, Locator locator);
    void invalidChild(Object source, String parentName, ElementName child, String ruleViolated, Locator locator);
    /**
     * Takes no element name; it carries the region name and both region classes that name was
     * mapped to.
     */
    void regionNameMappedToMultipleRegionClasses(Object source, String regionName, String regionClass1, String regionClass2, Locator locator);
    void missingLinkDestination(Object source, String element, Locator locator);
    /**
     * Passes the CloneError itself rather than a message, along with the marker's class name.
     */
    void markerCloningFailed(Object source, String markerClassName, CloneError error, Locator locator);
    void unknownFormattingObject(Object source, String element, ElementName offendingNode, Locator locator);
    void markerNotUniqueForSameParent(Object source, String element, String markerClassName, Locator locator);
    void markerNotInitialChild(Object source, String element, String markerClassName, Locator locator);
    void unimplementedFeature(Object source, String element, String feature, Locator locator);
    void alternateTextMissing(Object source, String element, Locator locator);
    void masterNameNotUnique(Object source, String element, String name, Locator locator);
    void invalidFORoot(Object source, String elementName, Locator locator);
    void idNotUnique(Object source, String element, String id, boolean canRecover, Locator locator);
    /**
     * Carries the property's name and its value text together with the PropertyException raised
     * for it.
     */
    void invalidPropertyValue(Object source, String element, String propName, String propValue, PropertyException e, Locator locator);
}
