/*
 * Makes the three mutating ListIterator methods final and throwing, so subclasses supply only
 * traversal and stay read-only.
 */
package util;

import java.util.ListIterator;

/** A read-only ListIterator. */
abstract class ListIteratorBase implements ListIterator<Object> {
  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
