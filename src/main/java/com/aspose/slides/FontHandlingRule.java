package com.aspose.slides;

import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringComparer;

/**
 * Defines how fonts matching certain font names pattern should be handled.
 * 
 */
public final class FontHandlingRule {
  /**
   * Priority value.
   * 
   */
  public final int getPriority() {
      return priority;
  }

  /**
   * True if pattern does not string, but Regex to use for check of font name whether rule is applied.
   * 
   */
  private boolean useRegex = false;

  /**
   * Checks whether given fontName is matching rule pattern.
   * 
   * @param fontName Font name to check
   * @return True if given fontName is matching rule pattern.
   */
  public final boolean matches(String fontName) {
      // In regex mode the font name must match the pattern. Otherwise the shared comparer must
      // return 0 for the name and the pattern.
      if (useRegex)
          return regex.isMatch(fontName);
      return ordinalComparer.compare(fontName, pattern) == 0;
  }

  /**
   * Constructs new rule object for some font.
   * 
   * @param pattern        String or regular expression pattern. If font name matches this pattern,
   *                       rule is applied.
   * Regular expressions must be specified with {@link #useRegex}.                        
   * @param useRegularExpressions True if pattern is Regex.
   * @param priority Priority of the rule.
   * 
   */
  FontHandlingRule(String pattern, boolean useRegularExpressions, int priority) {
      this.pattern = pattern;
      this.useRegex = useRegularExpressions;
      // The matcher is built only in regex mode, so an invalid pattern fails here in the
      // constructor. The matcher stays null otherwise, and matches never reads it then.
      if (useRegularExpressions) {
          regex = new Regex(pattern, 66);
      }

      this.priority = priority;
  }

  private static final StringComparer ordinalComparer = StringComparer.cultureCompareDefault();

  /**
   * Stores the priority value.
   * 
   */
  private int priority;

  /**
   * Stores the pattern specified with this rule property.
   * 
   */
  private final String pattern;

  /**
   * Stores regular expressions matcher to use when {@link #useRegex} is true.
   * 
   */
  private Regex regex = null;
}
