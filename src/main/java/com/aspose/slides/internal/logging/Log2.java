/*
 * Sends debug messages to a log4j logger that is found by reflection, so log4j is needed only at
 * run time. The static initializer decides once whether logging is on, then looks up the logger
 * and its two debug methods. Each public call checks isEnabled first, then invokes those methods
 * reflectively and swallows any failure.
 */
package com.aspose.slides.internal.logging;

import com.aspose.slides.exceptions.FormatException;

import java.lang.reflect.Method;

public final class Log2 {
   /**
    * True only when configuration asks for it and the logger was looked up; it does not change
    * after class initialization.
    */
   private static boolean debugEnabled;
   private static Method getLoggerMethod;
   private static Method debugMethod;
   private static Method debugThrowableMethod;
   private static Object logger;

   /**
    * The formatter runs only when logging is on, so callers pay no formatting cost otherwise. If
    * formatting throws FormatException, that exception's text and stack trace are logged in place
    * of the message.
    */
   public static void debugFormatted(Log2.MessageFormatter formatter, String message, Object... arg) {
      if (isEnabled()) {
         try {
            try {
               debugMethod.invoke(logger, formatter.format(message, arg));
            } catch (final FormatException e) {
               debugThrowableMethod.invoke(logger, e.toString(), e);
            }
         } catch (final Exception e) {
            // logging failures are ignored
         }

      }
   }

   public static void debug(String message) {
      if (isEnabled()) {
         try {
            debugMethod.invoke(logger, message);
         } catch (final Exception e) {
            // logging failures are ignored
         }

      }
   }

   public static boolean isEnabled() {
      return debugEnabled;
   }

   // Debug output is switched on by the "aspose.debug" system property or environment variable
   // and is only active when log4j can be found through reflection.
   static {
      try {
         final String debugConfig = System.getProperty("aspose.debug");
         // The system property takes precedence over the environment variable, and any value other
         // than "enabled" (ignoring case) leaves logging off.
         debugEnabled = "enabled".equalsIgnoreCase(debugConfig == null ? System.getenv("aspose.debug") : debugConfig);
      } catch (final Exception e) {
         // configuration could not be read
      }

      if (debugEnabled) {
         try {
            final Class<?> loggerClass = Class.forName("org.apache.log4j.Logger");
            getLoggerMethod = loggerClass.getMethod("getLogger", String.class);
            debugMethod = loggerClass.getMethod("debug", Object.class);
            debugThrowableMethod = loggerClass.getMethod("debug", Object.class, Throwable.class);
            logger = getLoggerMethod.invoke((Object)null, "Aspose");
         } catch (final Exception e) {
            // log4j is not available
         }
      }

      // Turns logging back off if the class lookup or getLogger failed, so the invoke calls never
      // run on null methods.
      debugEnabled &= logger != null;
   }

   /**
    * Callers subclass this to supply the text building used by debugFormatted.
    */
   public abstract static class MessageFormatter {
      public abstract String format(String message, Object... args);

      public MessageFormatter() {
      }
   }
}
