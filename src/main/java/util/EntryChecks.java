/*
 * Throws NullPointerException for a null key or value, with a message showing the other half of
 * the entry.
 */
package util;

abstract class EntryChecks {
  static void checkKeyValue(Object key, Object value) {
    if (key == null) {
      NullChecks.touchNonNull(value);
      throw new NullPointerException("null key in entry: null=" + value);
    } else if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }
}
