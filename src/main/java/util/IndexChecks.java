/*
 * Throws IndexOutOfBoundsException naming desc, position and size unless 0 <= position <= size, so
 * position 2 of size 2 passes.
 */
package util;

abstract class IndexChecks {
  static void checkPosition(int position, int size, String desc) {
    if (position < 0 || position > size) {
      throw new IndexOutOfBoundsException(
          Formatter.format("%s (%s) must be between 0 and size (%s)", desc, position, size));
    }
  }
}
