/*
 * Models a slide show's settings: a start page string, a show string, a set of boolean flags, two
 * mode codes and a pause duration, plus a list of custom shows held as CustomShowElement objects.
 * readAttributes maps each attribute onto a typed field. parseContent turns every child whose
 * local name is show into a CustomShowElement added to customShows, and skips other children.
 * writeContent writes the two strings only when non-null, each other attribute only when it
 * differs from its resetFields value, and then every custom show. resetFields and writeContent
 * must therefore agree on the defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShowSettingsElement extends ElementBase
{

    /**
     * Index 0, show, is not an attribute. parseContent looks up child local names in this same
     * index, so a child presentation:show has local name show and maps to 0, while the attribute
     * presentation:show maps to 2. All other case numbers follow this order.
     */
    private static final NameIndex attributes = new NameIndex("show", "presentation:start-page", 
                                                              "presentation:show", "presentation:full-screen", 
                                                              "presentation:endless", "presentation:pause", 
                                                              "presentation:show-logo", "presentation:force-manual", 
                                                              "presentation:mouse-visible", "presentation:mouse-as-pen", 
                                                              "presentation:start-with-navigator", "presentation:animations", 
                                                              "presentation:transition-on-click", "presentation:stay-on-top", 
                                                              "presentation:show-end-of-presentation-slide");
    
    /**
     * The zero duration used as the pause default. writeContent compares pause against it, and
     * resetFields copies it into pause rather than sharing it.
     */
    public static final TimeSpan defaultValue = TimeSpan.Zero.copy();
    /**
     * Both defaults are the codes the converters give the keyword enabled. They are computed once,
     * so writeContent can test against them with !=.
     */
    public static final int DEFAULT_ANIMATIONS = EnabledType.parse("enabled");
    public static final int DEFAULT_TRANSITION_ON_CLICK = ToggleType.parse("enabled");
    
    @Override
    protected void resetFields()
    {
        fullScreen = true;
        endless = false;
        // Copies zero into the existing pause object instead of assigning defaultValue. Parsing
        // later overwrites pause in place through copyTo, which would otherwise change the shared
        // static default for every instance.
        defaultValue.copyTo(pause);
        showLogo = false;
        forceManual = false;
        mouseVisible = true;
        mouseAsPen = false;
        startWithNavigator = false;
        animations = DEFAULT_ANIMATIONS;
        transitionOnClick = DEFAULT_TRANSITION_ON_CLICK;
        stayOnTop = false;
        showEndOfPresentationSlide = true;
        // Each reset creates a new empty list, so custom shows from an earlier parse are not
        // carried over.
        customShows = new List<CustomShowElement>();
    }
    
    private String startPage;
    private String show;
    private boolean fullScreen;
    private boolean endless;
    /**
     * Created with the object so that resetFields and parsing have a target to copy into. The
     * field itself is never reassigned, only overwritten through copyTo.
     */
    private TimeSpan pause = new TimeSpan();
    private boolean showLogo;
    private boolean forceManual;
    private boolean mouseVisible;
    private boolean mouseAsPen;
    private boolean startWithNavigator;
    private int animations;
    private int transitionOnClick;
    private boolean stayOnTop;
    private boolean showEndOfPresentationSlide;
    private List<CustomShowElement> customShows;
    
    public ShowSettingsElement()
    {
        init();
    }
    
    public ShowSettingsElement(XmlReader reader)
    {
        parseElement(reader);
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // xmlns-prefixed namespace declarations are not settings and are skipped.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean handled = true;
            final int index = attributes.indexOf(reader.getName());
            // This first lookup has no case 0. An attribute named exactly show therefore falls
            // through to the second lookup, where case 0 does nothing, so its value is never
            // stored.
            switch (index)
            {
                // presentation:start-page
                case 1 :
                {
                    startPage = reader.getValue();
                    break;
                }
                // presentation:show
                case 2 :
                {
                    show = reader.getValue();
                    break;
                }
                // presentation:full-screen
                case 3 :
                {
                    // Each boolean attribute goes through NameValidator.toBoolean, and the result
                    // replaces the reset default outright.
                    fullScreen = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                // presentation:endless
                case 4 :
                {
                    endless = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                // presentation:pause
                case 5 :
                {
                    // The base class's parseTimeSpan converts the duration text, and its result is
                    // copied into the existing pause object.
                    parseTimeSpan(reader.getValue()).copyTo(pause);
                    break;
                }
                // presentation:show-logo
                case 6 :
                {
                    showLogo = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                // presentation:force-manual
                case 7 :
                {
                    forceManual = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                // presentation:mouse-visible
                case 8 :
                {
                    mouseVisible = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                // presentation:mouse-as-pen
                case 9 :
                {
                    mouseAsPen = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                // presentation:start-with-navigator
                case 10 :
                {
                    startWithNavigator = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                // presentation:animations
                case 11 :
                {
                    // animations and transitionOnClick are stored as converter codes, so
                    // writeContent can compare them with the defaults and turn them back into text
                    // with format.
                    animations = EnabledType.parse(reader.getValue());
                    break;
                }
                // presentation:transition-on-click
                case 12 :
                {
                    transitionOnClick = ToggleType.parse(reader.getValue());
                    break;
                }
                // presentation:stay-on-top
                case 13 :
                {
                    stayOnTop = NameValidator.toBoolean(reader.getValue());
                    break;
                }
                // presentation:show-end-of-presentation-slide
                case 14 :
                {
                    showEndOfPresentationSlide = NameValidator.toBoolean(
                    reader.getValue());
                    break;
                }
                default :
                    handled = false;
                    break;
            }
            
            // A name not matched as written is retried under resolveName. This switch mirrors the
            // first one and adds an empty case 0 for show.
            if (!handled)
            {
                switch (attributes.indexOf(resolveName(reader)))
                {
                    // show
                    case 0 :
                    {
                        break;
                    }
                    // presentation:start-page
                    case 1 :
                    {
                        startPage = reader.getValue();
                        break;
                    }
                    // presentation:show
                    case 2 :
                    {
                        show = reader.getValue();
                        break;
                    }
                    // presentation:full-screen
                    case 3 :
                    {
                        fullScreen = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    // presentation:endless
                    case 4 :
                    {
                        endless = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    // presentation:pause
                    case 5 :
                    {
                        parseTimeSpan(reader.getValue()).copyTo(pause);
                        break;
                    }
                    // presentation:show-logo
                    case 6 :
                    {
                        showLogo = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    // presentation:force-manual
                    case 7 :
                    {
                        forceManual = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    // presentation:mouse-visible
                    case 8 :
                    {
                        mouseVisible = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    // presentation:mouse-as-pen
                    case 9 :
                    {
                        mouseAsPen = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    // presentation:start-with-navigator
                    case 10 :
                    {
                        startWithNavigator = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    // presentation:animations
                    case 11 :
                    {
                        animations = EnabledType.parse(reader.getValue());
                        break;
                    }
                    // presentation:transition-on-click
                    case 12 :
                    {
                        transitionOnClick = ToggleType.parse(reader.getValue());
                        break;
                    }
                    // presentation:stay-on-top
                    case 13 :
                    {
                        stayOnTop = NameValidator.toBoolean(reader.getValue());
                        break;
                    }
                    // presentation:show-end-of-presentation-slide
                    case 14 :
                    {
                        showEndOfPresentationSlide = NameValidator.toBoolean(
                        reader.getValue());
                        break;
                    }
                }
            }
        }
        
        // Leaves the attribute list and returns to the element, so isEmptyElement and the loop's
        // name comparison refer to it.
        reader.moveToElement();
    }
    
    @Override
    protected void parseContent(XmlReader reader)
    {
        final String name = reader.getLocalName();
        boolean proceed = false;
        
        readAttributes(reader);
        
        // A self-closing settings element has no children and no end element, so nothing more is
        // read.
        if(reader.isEmptyElement())
        {
            return;
        }
        
        // node type 1 is an element, 15 an end element; stops at the end element of this one
        while ((proceed && !reader.isEof() || reader.read())
        && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name)))
        {
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                // Non-element nodes are ignored. With proceed false, the next pass calls read().
                proceed = false;
                continue;
            }
            
            switch (attributes.indexOf(reader.getLocalName()))
            {
                case 0 :
                {
                    // The child's constructor parses it starting from the current node. Example:
                    // in a settings element holding presentation:show then other, the first
                    // child's local name show gives index 0 and becomes a CustomShowElement, and
                    // other is skipped.
                    CustomShowElement customShow = new CustomShowElement(reader);
                    
                    this.customShows.addItem(customShow);

                    // Cleared so that the next pass calls read() and moves off the node the
                    // child's parsing left the reader on, instead of examining that node again.
                    proceed = false;
                    continue;
                }
                default :
                    // Any other child element is consumed with its subtree and not kept.
                    reader.skip();
                    break;
            }
            
            // skip() has already left the reader on the following node, so the next pass examines
            // it without another read().
            proceed = true;
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        
        if (startPage != null)
        {
            writer.writeUriAttribute("presentation:start-page", startPage);
        }

        if (show != null)
        {
            writer.writeUriAttribute("presentation:show", show);
        }
        
        // Each flag is written only when it differs from its resetFields value. fullScreen resets
        // to true, so only false produces presentation:full-screen="false". The ternary therefore
        // always yields the non-default text.
        if (fullScreen != true)
        {
            writer.writeUriAttribute("presentation:full-screen", fullScreen ? "true" : "false");
        }

        if (endless != false)
        {
            writer.writeUriAttribute("presentation:endless", endless ? "true" : "false");
        }
        
        // pause is compared by value with the zero default, and a zero pause is omitted. Any other
        // pause is formatted by formatDuration from a copy, so pause itself is not passed out.
        if (TimeSpan.notEqual(pause, defaultValue))
        {
            writer.writeUriAttribute("presentation:pause", formatDuration(pause.copy()));
        }

        if (showLogo != false)
        {
            writer.writeUriAttribute("presentation:show-logo", showLogo ? "true" : "false");
        }

        if (forceManual != false)
        {
            writer.writeUriAttribute("presentation:force-manual", forceManual ? "true" : "false");
        }

        if (mouseVisible != true)
        {
            writer.writeUriAttribute("presentation:mouse-visible", mouseVisible ? "true" : "false");
        }

        if (mouseAsPen != false)
        {
            writer.writeUriAttribute("presentation:mouse-as-pen", mouseAsPen ? "true" : "false");
        }

        if (startWithNavigator != false)
        {
            writer.writeUriAttribute("presentation:start-with-navigator", 
            startWithNavigator ? "true" : "false");
        }
        
        // These codes are written only when they differ from the enabled defaults, and they are
        // converted back with the same converter classes used for parsing.
        if (animations != DEFAULT_ANIMATIONS)
        {
            writer.writeUriAttribute("presentation:animations", EnabledType.format(animations));
        }
        
        if (transitionOnClick != DEFAULT_TRANSITION_ON_CLICK)
        {
            writer.writeUriAttribute("presentation:transition-on-click", 
            ToggleType.format(transitionOnClick));
        }
        
        if (stayOnTop != false)
        {
            writer.writeUriAttribute("presentation:stay-on-top", stayOnTop ? "true" : "false");
        }

        if (showEndOfPresentationSlide != true)
        {
            writer.writeUriAttribute("presentation:show-end-of-presentation-slide", 
            showEndOfPresentationSlide ? "true" : "false");
        }
        
        // The custom shows are written as presentation:show children after every attribute, in the
        // order they were added.
        List.Enumerator<CustomShowElement> enumerator = customShows.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().writeContent("presentation", writer, "show");
            }
        }
        finally
        {
            // The finally block releases the enumerator when it is disposable, even if a child's
            // writeContent throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        
        writer.writeEndElement();
    }
    
    @Override
    protected void initDelegates()
    {
        // Both delegate fields are typed with CustomShowElement's nested delegate classes, not
        // this class's own. Each anonymous subclass only supplies getDelegateId with a fixed
        // identifier string.
        addShowDelegate = new CustomShowElement.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData.AddShowInternal()";
            }
        };
        
        appendShowDelegate = new CustomShowElement.AppendDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SettingsElementData."
                + "AppendShowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowElementData)";
            }
        };
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    private CustomShowElement.AddDelegate addShowDelegate;
    private CustomShowElement.AppendDelegate appendShowDelegate;
    
    public abstract static class AddDelegate extends Delegate
    {
    }
    
    public abstract static class AppendDelegate extends Delegate
    {
    }
}
