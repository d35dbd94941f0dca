/*
 * Process-wide holder that hands out five provider objects, each created on its first request and
 * then reused.
 */
package com.aspose.slides.internal.opentype;

public class ProviderRegistry {
       /**
        * Created eagerly when the class loads; getInstance always returns this object.
        */
       private static ProviderRegistry instance = new ProviderRegistry();
    public static ProviderRegistry getInstance() {
        return instance;
    }

    private FontProvider primaryProvider;

    /**
     * Creates the provider on the first call, and later calls return the same object; the other
     * four getters follow the same pattern.
     */
    public final FontProvider getPrimaryProvider() {
          if (primaryProvider == null) {
             primaryProvider = new FontProvider();
         }

         return primaryProvider;
     }

        private FontCache secondaryProvider;

     public final FontCache getSecondaryProvider() {
          if (secondaryProvider == null) {
              secondaryProvider = new FontCache();
          }
         return secondaryProvider;
     }

        private DataBlock tertiaryProvider;

     public final DataBlock getTertiaryProvider() {
         if (tertiaryProvider == null) {
             tertiaryProvider = new DataBlock();
         }
         return tertiaryProvider;
     }

        private GlyphProvider quaternaryProvider;

     public final GlyphProvider getQuaternaryProvider() {
         if (quaternaryProvider == null) {
             quaternaryProvider = new GlyphProvider();
         }
         return quaternaryProvider;
     }

        private TextProvider quinaryProvider;

     public final TextProvider getQuinaryProvider() {
         if (quinaryProvider == null) {
             quinaryProvider = new TextProvider();
         }
         return quinaryProvider;
     }
}
