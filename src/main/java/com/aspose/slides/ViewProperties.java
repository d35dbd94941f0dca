package com.aspose.slides;

/**
 * Sharable class containing all of the information about how a slide or note is presented
 * such as the slide zoom, and scroll settings of a specific presentation when viewed on a particular showCmd of a computer.
 **/
public class ViewProperties implements IViewProperties, ParentContainer
{
    private ParentContainer parent;
    private INormalViewProperties normalViewProperties;
    private CommonSlideViewProperties slideViewProperties;
    private CommonSlideViewProperties notesViewProperties;
    private int lastView;
    private byte showComments;

	ViewProperties(Presentation presentation)
	{
		parent = presentation;
		lastView = 0;
		showComments = -1;
		normalViewProperties = new NormalViewProperties();

		slideViewProperties = new CommonSlideViewProperties();
		slideViewProperties.setScale(73);

		notesViewProperties = new CommonSlideViewProperties();
		notesViewProperties.setScale(1);
	}

    /**
     * Last presentation view used on the specific screen resolution.
     **/
    public final int getLastView()
    {
        return lastView;
    }

    /**
     * View properties of a normal view.
     **/
    public final INormalViewProperties getNormalViewProperties()
    {
        return normalViewProperties;
    }

    /**
     *  View properties of a notes view.
     **/
    public final ICommonSlideViewProperties getNotesViewProperties()
    {
        return notesViewProperties;
    }

    /**
     * Parent object of the {@link ViewProperties} instance.
     **/
    public final ParentContainer getParent_Immediate()
    {
        return parent;
    }

    /**
     * Comment visibility flag.
     * If <b>true</b> - comments are shown.
     **/
    public final byte getShowComments()
    {
        return showComments;
    }

    /**
     * View properties of a slide view.
     **/
    public final ICommonSlideViewProperties getSlideViewProperties()
    {
        return slideViewProperties;
    }

    public final void setLastView(int value)
    {
        lastView = value;
    }

    public final void setShowComments(byte value)
    {
        showComments = value;
    }
}
