package com.aspose.slides.internal.schema;

public class DelegatingListener extends ValidationEventHandler
{
	final SchemaEventSource owner;

	/**
	 Initializes a new instance of class.

	 @param owner Owner.
	*/
	DelegatingListener(SchemaEventSource owner)
	{
		this.owner = owner;
	}

	/**
	 Forwards the event to every handler of the owner.

	 @param sender   Sender.
	 @param args  Arguments.
	*/
	@Override
    public void invoke(Object sender, ValidationEventArgs args)
	{
		// Handlers run in list order on the calling thread, and an exception from one stops the
		// remaining handlers.
		for(ValidationEventHandler dispatcher : owner.handlers)
		{
			dispatcher.invoke(sender, args);
		}
	}

	@Override
	public String getDelegateId()
	{
		return "com.aspose.slides.internal.gi.d9";
	}
}
