package util;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Formatter {
  public static String format(String template, Object... args) {
    // start substituting the arguments into the '%s' placeholders
    int templateStart = 0;
    int i = 0;
    for (int argIndex = 0; argIndex < args.length; ++argIndex) {
      args[argIndex] = lenientToString(args[argIndex]);
    }
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());
    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }
    return builder.toString();
  }
  /**
   * Returns the string representation of {@code o}, "null" for a null value, or, if
   * {@code toString()} throws, a description made of the class name, the identity hash code and
   * the exception class name.
   */
  private static String lenientToString(Object o) {
    if (o == null) {
      return "null";
    }
    try {
      return o.toString();
    } catch (Exception e) {
      String objectToString =
          o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
      Logger.getLogger("com.google.common.base.Strings")
          .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
              "Exception during lenientFormat for " + objectToString, e);
      return "<" + objectToString + " threw " + e.getClass().getName() + '>';
    }
  }
}
