/*
 * Checks Formatter's placeholders and argument tail, EntryChecks' null messages, HashMixer's
 * output for one input, and IndexedIterator's walk, start checks and refused writes.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ListIterator;
import java.util.NoSuchElementException;
import org.junit.Test;

public class UtilTest {
  /**
   * Iterates the two chars of "ab", and the test expects construction to reject a bad start.
   */
  private static IndexedIterator letters(int position) {
    return new IndexedIterator(2, position) {
      @Override
      protected Object elementAt(int index) {
        return "ab".charAt(index);
      }
    };
  }

  @Test
  public void formatFillsPlaceholdersInOrder() {
    assertEquals("a 1 b 2", Formatter.format("a %s b %s", 1, 2));
  }

  @Test
  public void formatAppendsExtraArgsNullsAndThrowingToString() {
    java.util.Formatter closed = new java.util.Formatter();
    closed.close();
    // Extra arguments form a bracketed tail and null prints as null. An argument whose toString
    // throws, as a closed java.util.Formatter does, prints as its class, its hash and the
    // exception.
    assertEquals("null [x, <java.util.Formatter@" + Integer.toHexString(closed.hashCode())
        + " threw java.util.FormatterClosedException>]", Formatter.format("%s", null, "x", closed));
  }

  @Test
  public void checksNameTheNullKeyOrValue() {
    EntryChecks.checkKeyValue("k", "v");
    assertEquals("null key in entry: null=v",
        assertThrows(NullPointerException.class, () -> EntryChecks.checkKeyValue(null, "v")).getMessage());
    assertEquals("null value in entry: k=null",
        assertThrows(NullPointerException.class, () -> EntryChecks.checkKeyValue("k", null)).getMessage());
  }

  @Test
  public void mixHashSpreadsHashCodes() {
    assertEquals(0xc3539a5d, HashMixer.mixHash(1));
  }

  @Test
  public void indexedIteratorWalksBothWays() {
    ListIterator<Object> it = letters(1);
    // From start 1, next yields b and hits the end. Stepping back returns b, then a, and stops at
    // the front.
    assertEquals('b', it.next());
    assertThrows(NoSuchElementException.class, it::next);
    assertEquals(1, it.previousIndex());
    assertEquals('b', it.previous());
    assertEquals('a', it.previous());
    assertEquals(0, it.nextIndex());
    assertThrows(NoSuchElementException.class, it::previous);
  }

  @Test
  public void indexedIteratorRefusesBadStartsAndWrites() {
    // Position 3 exceeds size 2, and the message uses index as its description.
    assertEquals("index (3) must be between 0 and size (2)",
        assertThrows(IndexOutOfBoundsException.class, () -> letters(3)).getMessage());
    assertThrows(IndexOutOfBoundsException.class, () -> letters(-1));
    ListIterator<Object> it = letters(0);
    assertThrows(UnsupportedOperationException.class, () -> it.add("c"));
    assertThrows(UnsupportedOperationException.class, () -> it.set("c"));
    assertThrows(UnsupportedOperationException.class, it::remove);
  }
}
