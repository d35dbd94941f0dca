package com.aspose.slides.ms.System.Xml;

/**
 * The context a NodeMatcher is made in; its copies share it.
 */
public abstract class MatchContext {
}
