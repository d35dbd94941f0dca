package com.aspose.slides.internal.threading;

/**
 * Adapts an ObjectAction to Runnable for the pool. Exceptions from the action are captured in the
 * Future, not thrown to the submitter.
 */
public final class StateRunnable
    implements Runnable
{
    /** The ObjectAction to run. */
    final ObjectAction action;

    /** User state to be passed to the ObjectAction. */
    final Object state;

    /**
     * Creates a new StateRunnable to wrap the specified <tt>action</tt>
     * 
     * @param action
     *            The ObjectAction to run.
     * @param state
     *            an Object to pass to the <tt>action</tt> as a parameter.
     */
    StateRunnable(ObjectAction action, Object state)
    {
        this.action = action;
        this.state = state;
    }

    @Override
    public void run()
    {
        action.execute(state);
    }
}
