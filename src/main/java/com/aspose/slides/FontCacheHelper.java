/*
 * Resolves which FontCache2 a component should use. A component's presentation supplies its fonts
 * manager's cache, and callers without a presentation get a process-wide shared cache. Two static
 * caches exist for the whole process, while each helper instance owns its own cache, which the
 * fontCacheOf overloads reach through a presentation's runtime state.
 */
package com.aspose.slides;

public class FontCacheHelper {
	private static FontCache2 fallbackCache = new FontCache2();
	private static FontCache2 sharedCache = new FontCache2();
	private final FontCache2 fontCache = new FontCache2();

	FontCacheHelper() {
	}

	/**
	 * Returns the component itself when it is a Presentation, otherwise its getPresentation()
	 * result if that is a Presentation, otherwise null, including for a null component.
	 */
	public static Presentation getPresentation(IPresentationComponent component) {
		Presentation presentation =
				((component instanceof Presentation) ? (Presentation) component : (Presentation) null);
		if (presentation != null) {
			return presentation;
		} else {
			return component != null && component.getPresentation() != null
					? (Presentation) ((component.getPresentation() instanceof Presentation)
					? (Presentation) component.getPresentation() : (Presentation) null)
					: (Presentation) null;
		}
	}

	public static FontCache2 fontCacheOf(SlideResourceCache context) {
		return context.getPresentationState().getRuntimeState().getCache();
	}

	public static FontCache2 fontCacheOf(ChartWriteContext context) {
		return context.getPresentationState().getRuntimeState().getCache();
	}

	public static FontCache2 fontCacheOf(PresentationComponentHolder context) {
		// Casts the owner's presentation directly, so a non-Presentation owner throws
		// ClassCastException here.
		return ((Presentation) context.getOwner().getPresentation()).getRuntimeState().getCache();
	}

	public static FontCache2 getSharedCache() {
		return sharedCache;
	}

	public static FontCache2 getFallbackCache() {
		return fallbackCache;
	}

	public static FontCache2 getFontCache(IPresentationComponent component) {
		Presentation presentation = getPresentation(component);
		return presentation != null ? ((FontsManager) presentation.getFontsManager()).getFontCache() :
				getSharedCache();
	}

	public final FontCache2 getCache() {
		return fontCache;
	}
}
