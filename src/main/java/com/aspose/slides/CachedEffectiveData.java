/*
 * Keeps a cached "effective" view of a component's data and rebuilds it only when the versions it
 * depends on change. refreshEffectiveData does the main work. A node built on a parent just resets
 * that parent. Otherwise the node builds the parent effective data, uses the presentation revision
 * and flags to clear it, take the parent's values or lay local data over them, and then pushes
 * color and notices to the owning slide. resolveEffectiveData borrows a pooled node from the
 * presentation's effective-data cache to find or build a shared node keyed by component, source
 * and color. Versions are compared as unsigned 32-bit values, and 0xFFFFFFFF means nothing valid
 * is cached.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.Operators;

/**
 * The self-referential bound makes each effective value a node of the same kind, so this class can
 * read its getDuration, parentData and colorFormat directly.
 */
public abstract class CachedEffectiveData<TLocalData, TEffectiveData extends CachedEffectiveData<TLocalData, TEffectiveData>> extends EffectDataHolder<TLocalData, TEffectiveData>
implements IEffectiveDataNode {

	/**
	 * Ids are unique and rising because the global counter is bumped under a lock; getOffset
	 * returns this value, and the parent-based constructor leaves it at 0.
	 */
	private long serialId;
    private boolean dirty;
    /**
     * Combined version recorded by the last refresh and returned by getDuration; the sentinel
     * 0xFFFFFFFF can never match a fresh value, so it forces the next refresh to recompute.
     */
    private long effectiveVersion;
    private IVersionedComponent component;
    ColorFormat colorFormat;
    /**
     * When set, refreshing only resets this parent and computes nothing on this node.
     */
    IEffectiveDataNode parentData;
    private TEffectiveData effectiveData;
    /**
     * Last theme version seen, kept only to detect theme changes between refreshes.
     */
    private long themeHash;
    private FontScheme fontScheme;

	/**
	 * The local data must implement IVersionedComponent, because it is stored through that cast.
	 */
	CachedEffectiveData(TLocalData localData) {
		// Increment and read happen under the same lock, so two nodes built at the same time
		// cannot get the same id.
		synchronized (GlobalStateHolder.lock())
        {
			GlobalStateHolder.setCounter(GlobalStateHolder.getCounter() + 1);
			serialId = GlobalStateHolder.getCounter();
        }
        this.component = (IVersionedComponent)localData;
        // Both sentinels make the first refresh and the first font-scheme check report a change.
        this.effectiveVersion = 0xFFFFFFFFl;
        this.fontSchemeHash = 0xFFFFFFFFl;
        this.dirty = false;
    }

    CachedEffectiveData(IEffectiveDataNode parentData) {
		this.parentData = parentData;
        this.effectiveVersion = 0xFFFFFFFFl;
        this.dirty = false;
    }

    /**
     * Has a side effect: it stores the hash it just read, so a second call with no theme change
     * returns false, and it must be called once per refresh. Theme nodes and nodes without an
     * owner slide always report no change.
     */
    private boolean hasThemeHashChanged()
    {
        if (Operators.is(this, EffectiveThemeData.class)) 
        {
            return false;
        }

        if (this.getOwnerSlide() == null) 
        {
			return false;
		}

		final long hash = ((IEffectiveDataNode)(this.getOwnerSlide().createThemeEffective())).getDuration();
		final boolean result = (this.themeHash & 0xFFFFFFFFL) != (hash & 0xFFFFFFFFL);

		themeHash = hash;
        
        return result;
    }

    /**
     * Last font-scheme hash seen; a null scheme is recorded as 0.
     */
    private long fontSchemeHash;

    /**
     * Unlike the theme check, this reports a change when there is no owner slide. It compares both
     * the scheme object and its hash. For example, the same scheme whose hash moved from 5 to 7
     * counts as changed. It stores both values for the next call.
     */
    private boolean hasFontSchemeChanged()
    {
        if (Operators.is(this, EffectiveThemeData.class))
        {
            return false;
        }

        if (this.getOwnerSlide() == null) 
        {
            return true;
        }

        FontScheme fontScheme = ((EffectiveThemeData)(this.getOwnerSlide().createThemeEffective())).getFontScheme();
        final long hash = (fontScheme != null) ? fontScheme.computeHashCode() : 0;

		boolean changed = this.fontScheme != fontScheme || (this.fontSchemeHash & 0xffffffffl) != (hash & 0xffffffffl);

	    this.fontScheme = fontScheme;
        this.fontSchemeHash = hash;

		return changed;
    }

    /**
     * Gives 0 when there is no component, when the owner is a slide with no slide owner, or when
     * there is no presentation; otherwise it gives the presentation's sequence. The update checks
     * below act only on revision 1.
     */
    private int getPresentationRevision()
    {
        if (component == null)
        {
            return 0;
        }

        IPresentationComponent owner = component.getParent_IPresentationComponent();
        BaseSlide slide = Operators.cast(owner, BaseSlide.class);
        if (slide != null && slide.getSlideOwner() == null)
        {
            return 0;
        }

        return owner != null && owner.getPresentation() != null
                       ? ((Presentation)(owner.getPresentation())).getSequence()
					   : 0;
    }

    /**
     * The revision test comes first, so the presentation lookups run only when a presentation
     * exists.
     */
    private boolean isFontUpdateNeeded(int revision)
    {
        if (revision != 1)
        {
            return false;
        }

        return this.hasPresentationFlag(1) && this.isOwnedByPresentation(component);
    }

    /**
     * Also requires the freshly built effective data to carry no local data.
     */
    private boolean isColorUpdateNeeded(int revision, TEffectiveData effective)
    {
        if (revision != 1)
        {
            return false;
        }

        return
			this.hasPresentationFlag(0) &&
			this.isLocalDataMissing(effective) &&
			this.isOwnedByPresentation(component);
    }

    /**
     * Compares by reference with the presentation's defaultTextStyle; it relies on callers having
     * passed the revision check, which ensures the parent and the presentation are present.
     */
    private boolean isOwnedByPresentation(IVersionedComponent component)
    {
        return com.aspose.slides.ms.System.ObjectHelper.referenceEquals(
            ((Presentation)(this.component.getParent_IPresentationComponent().getPresentation())).defaultTextStyle,
            component);
    }

    /**
     * False when both are null or both are the same object; true when exactly one is null or they
     * are different objects. If b is null the version calls are never reached.
     */
    static boolean isComponentChanged(IVersionedComponent a, IVersionedComponent b)
    {
        return
			(b != null || a != null) &&
			(b != a || b.getVersion() != a.getVersion());
    }

    private boolean hasPresentationFlag(int flag)
    {
        return ((Presentation)(this.component.getParent_IPresentationComponent().getPresentation())).hasFlag(flag);
    }

    private boolean isLocalDataMissing(TEffectiveData effective)
    {
        return effective.getLocalData() == null;
    }

    @Override
    public final void reset()
    {
    	this.refreshEffectiveData();
	}

    final void refreshEffectiveData()
    {
        long effectiveVersion = 0;
        boolean nodeChanged = false;

        // A node built on a parent stores no state of its own here, so the version bookkeeping
        // below is skipped for it.
        if (this.parentData != null)
        {
            this.parentData.reset();
        }
        else
        {
            // A node with neither a parent nor a component has nothing to compute from.
            if (this.component == null)
            {
                throw new ArgumentNullException();
            }

            // A dirty node starts from empty effective data rather than from data derived from the
            // component.
            TEffectiveData parentEffective =
				this.dirty
					? this.createEmptyEffective()
					: this.createEffectiveData((TLocalData)this.component);

            int revision = this.getPresentationRevision();
            boolean isFontChanged =  this.isFontUpdateNeeded(revision);
            boolean isDefaultTextStyle = this.isColorUpdateNeeded(revision, parentEffective);
            // When both checks hold, the effective data is cleared with null, and the slide notice
            // at the end is suppressed.
            boolean isEmpty = ((isDefaultTextStyle) && (isFontChanged));

            if (isEmpty)
            {
       			this.applyEffective(null);
               	nodeChanged = true;
			}
            else if (isFontChanged)
            {
                this.applyEffective(parentEffective);
                nodeChanged = true;
            }
            else
            {
                boolean upToDate = false;
                if (!isDefaultTextStyle)
                {
                    // Combined version = component version + duration of the parent effective (or
                    // of its own parent), wrapped to 32 bits. For example, version 3 and duration
                    // 10 give 13; if 13 is already stored and the revision is not 1, nothing is
                    // reapplied.
                    effectiveVersion = (this.component.getVersion() & 0xFFFFFFFFL);
                    effectiveVersion = (effectiveVersion + (((parentEffective.parentData != null) ? parentEffective.parentData.getDuration() : parentEffective.getDuration()) & 0xFFFFFFFFL) & 0xFFFFFFFFL);
                    // an unchanged combined version needs no recomputation unless the revision forces it
                    upToDate = ((effectiveVersion & 0xFFFFFFFFL) == (this.effectiveVersion & 0xFFFFFFFFL)) && (revision != 1);
                    if (!upToDate)
                    {
                        this.applyEffective(parentEffective);
                    }
                }

                // Also reached in the default-text-style case, where upToDate stays false, so
                // local data is always laid over the parent there and its local flag is cleared.
                if (!upToDate)
                {
                    this.hasLocalData((TLocalData)this.component);
                    this.applyLocal((TLocalData)this.component);
                    this.setLocalFlag((TLocalData)this.component, false);
                    nodeChanged = true;
                }
            }

            // loadEffective returns null unless a subclass overrides it; an override result is
            // applied only when the node changed, nothing is cached yet, or its version differs.
            TEffectiveData effectiveData = this.loadEffective((TLocalData)this.component);

			if (effectiveData != null)
			{
				if (nodeChanged || this.effectiveData == null || (effectiveData.getDuration() & 0xFFFFFFFFL) != (this.effectiveData.getDuration() & 0xFFFFFFFFL))
				{
					nodeChanged = true;

	                this.applyEffective(effectiveData);
				}
            }

            this.effectiveData = effectiveData;
            // Both checks are stored before the if so that each runs and saves its state, since an
            // inline || would skip them once nodeChanged is true.
            boolean colorChanged = this.applyColorFormat(parentEffective);
            boolean themeChanged = this.hasThemeHashChanged();

			if (nodeChanged || colorChanged || themeChanged)
			{
				IBaseSlide slide = this.getOwnerSlide();
				@SuppressWarnings("resource") ColorScope scope = (this.colorFormat != null) ? this.colorFormat.getColorScope(slide) : null;

                this.applyToSlide(slide,  new ColorSource(scope, this.colorFormat));
            }

            // The font-scheme check is placed first so that it always runs and records the current
            // scheme, even when nodeChanged is already true.
            if (this.hasFontSchemeChanged() || nodeChanged)
            {
                if (!isEmpty)
                {
                    this.notifySlide(this.getOwnerSlide());
                }
            }

            // A cached version is kept only at revision 0. There both update checks are false, so
            // the else branch always computed the combined version. Any other revision stores the
            // sentinel, so the next refresh recomputes.
            this.effectiveVersion = revision == 0 ?  effectiveVersion : 0xFFFFFFFFL;
        }
    }

    abstract TEffectiveData createEmptyEffective();

	/**
	 * The sentinel defeats the up-to-date test, so the refresh that follows always reapplies the
	 * data for the new component.
	 */
	void resetAndRefresh(TLocalData component)
    {
        this.effectiveVersion = 0xFFFFFFFFL;
        reset2();
        this.setLocalData(component);
        this.refreshEffectiveData();
    }

    abstract TEffectiveData createEffectiveData(TLocalData localData);

    /**
     * Returns null for a component not attached to a slide, or when neither branch below applies.
     * The pooled node from acquire is detached and released before returning, and a new shared
     * node is stored in the cache only when no match is found.
     */
    @SuppressWarnings("unchecked")
    final TEffectiveData resolveEffectiveData(TLocalData localData, EffectiveDataCache.CreateEmptyEffective<TEffectiveData> empty, int flag)
    {
        if (!this.isSlideAttached(localData))
        {
            return null;
        }

        PVIObject componentBase = Operators.cast(localData, PVIObject.class);
        
        // The pooled node works as scratch space for the lookup; because it is reused, its state
        // must not leak into the node that is returned.
        CachedEffectiveData tmpNode = ((Presentation)(componentBase.getPresentation())).getEffectiveDataCache().acquire(empty);
        Object[] source = {null};
		ColorSource[] compatibility = {null};
		
        boolean tmpChanged = 
			tmpNode.tryGetEffectiveSource(localData, source, compatibility);
        
        CachedEffectiveData parent = (CachedEffectiveData) source[0];
        CachedEffectiveData effectiveData = null;

        // A shareable source means nodes can be looked up by the triple of component, source node
        // and color source.
        if (tmpChanged)
        {  
            effectiveData = (CachedEffectiveData)(((Presentation)(componentBase.getPresentation())).getEffectiveDataCache().findByKey(componentBase, parent, compatibility[0]));

            if (effectiveData == null)
            {
                effectiveData = empty.invoke();

                effectiveData.setLocalData(localData);
                effectiveData.applyEffectiveData(parent, compatibility[0]);

                ((Presentation)(componentBase.getPresentation())).getEffectiveDataCache().storeByKey(componentBase, parent, compatibility[0], effectiveData);  
            }
        }
        else if (flag != 0 && ((Presentation)(componentBase.getPresentation())).getFormatVersion() == 2)
        {   
            // A full refresh of the scratch node gives findEqual a complete value to compare
            // against.
            tmpNode.resetAndRefresh(localData);

            effectiveData = (CachedEffectiveData)(((Presentation)(componentBase.getPresentation())).getEffectiveDataCache().findEqual(tmpNode));
            
            if (effectiveData == null)
            {  
                effectiveData = empty.invoke();

                effectiveData.setLocalData(localData);

                // At revision 0, and unless flag is 2, the new node copies from the refreshed
                // scratch node; otherwise it computes its own data from scratch.
                if (this.getPresentationRevision() == 0 && flag != 2)
                {
                    effectiveData.applyEffectiveData(tmpNode, compatibility[0]);
                }
                else
                {
                    effectiveData.refreshEffectiveData();
                }

                ((Presentation)(componentBase.getPresentation())).getEffectiveDataCache().add(effectiveData);  
                
            }
        }

        // Clearing the component first keeps the pooled node from holding on to it while it sits
        // in the cache.
        tmpNode.setLocalData(null);
        ((Presentation)(componentBase.getPresentation())).getEffectiveDataCache().release(tmpNode);

        return (TEffectiveData)effectiveData;
    }

	/**
	 * Default hook with no override data; refreshEffectiveData treats null as nothing to apply.
	 */
	TEffectiveData loadEffective(TLocalData localData)
	{
		return null;
	}

    final TLocalData getLocalData()
    {
        return (TLocalData)this.component;
    }

    /**
     * Results come back through one-element arrays. It rebinds this node to localData as a side
     * effect. It returns false, with both outputs null, whenever the revision is not 0.
     */
    @SuppressWarnings("unchecked")
	boolean tryGetEffectiveSource(TLocalData localData, Object[] source, ColorSource[] compatibility)
    {
        PVIObject componentBase = Operators.cast(localData, PVIObject.class);
        source[0] = null;
        compatibility[0] = null;
        if (this.getPresentationRevision() != 0)
        {
            return false;
        }

        this.setLocalData(localData);
        source[0] = this.createEffectiveData(localData);
        ColorFormat sourceColorFormat = ColorResolver.resolveColor(componentBase);

        // A color type of -1 counts as no color of its own, so the effective source's color is
        // used instead.
        if (sourceColorFormat == null || sourceColorFormat.getColorType() == -1)
        {
            sourceColorFormat = ((TEffectiveData)source[0]).getColorFormat();
        }

        compatibility[0] = new ColorSource(sourceColorFormat != null ? sourceColorFormat.getColorScope(componentBase.getSlide()) : null, sourceColorFormat);

        // setLocalFlag is evaluated last, so the flag is set only after every earlier condition
        // has passed.
        return
			(((TEffectiveData)source[0]).getLocalData() != null) &&
			(!componentBase.getSlideSettings().isHidden()) &&
			(!this.hasLocalData(localData)) &&
			!this.setLocalFlag(localData, true);
    }

    void applyEffectiveData(TEffectiveData parent, ColorSource compatibility)
    {
		this.applyEffective(parent);
		this.applyToSlide(this.getOwnerSlide(), compatibility);
        this.notifySlide(this.getOwnerSlide());
		// The new version is the parent's version plus one, wrapped to 32 bits; for example, a
		// parent version of 0xFFFFFFFF gives 0.
		this.effectiveVersion = (parent.getDuration() & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL;
    }

    /**
     * Prefers the component's own color and falls back to the parent's. It returns whether the
     * result is a different object from the one stored before, and then stores it.
     */
    final boolean applyColorFormat(TEffectiveData parentData)
    {
        ColorFormat sourceColorFormat = ColorResolver.resolveColor(this.component);

        if (sourceColorFormat == null || sourceColorFormat.getColorType() == -1)
        {
            sourceColorFormat = parentData.colorFormat;
        }

        boolean changed = isComponentChanged(sourceColorFormat, this.colorFormat);
		this.colorFormat = sourceColorFormat;

		return changed;
    }

    final boolean isSlideAttached(TLocalData data)
    {
        boolean result = false;
        // Anything that is not a PVIObject is treated as not attached.
        PVIObject ownerObject = Operators.cast(data, PVIObject.class);
        if(ownerObject != null)
            try
            {
                // A format version of 0 also counts as not attached.
                result = ownerObject.getSlide() != null && ownerObject.getPresentation() != null && ((Presentation)ownerObject.getPresentation()).getFormatVersion() != 0;
            }
            catch(NullPointerException ex)
            {
                // A null met anywhere along the lookup chain is read as not attached rather than
                // passed on to the caller.
                result = false;
            }
        return result;
    }

    @Override
    public final long getDuration()
	{
		return this.effectiveVersion;
	}

    @Override
    public final long getOffset()
	{
		return this.serialId;
	}

    final void setLocalData(TLocalData component)
    {
        this.component = (IVersionedComponent)component;
    }

    final IBaseSlide getOwnerSlide()
    {
        if (this.component == null)
        {
            return null;
        }

        // Null when the component's parent is not an ISlideComponent.
        ISlideComponent ownerSlide = Operators.cast(this.component.getParent_IPresentationComponent(), ISlideComponent.class);
        return (ownerSlide != null) ? ownerSlide.getSlide() : null;
    }

    final ColorFormat getColorFormat()
    {
        return this.colorFormat;
    }
}
