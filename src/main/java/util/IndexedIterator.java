/*
 * List iterator over a fixed size, with subclasses supplying each element by index. The cursor
 * sits between elements, in the range 0 to size. next reads at the cursor and then advances;
 * previous steps back and then reads. Calling next and then previous therefore returns the same
 * element twice.
 */
package util;

import java.util.NoSuchElementException;

abstract class IndexedIterator extends ListIteratorBase {

  private final int size;
  private int position;

  /**
   * Returns the element with the specified index. This method is called by {@code next()} and
   * {@code previous()}.
   */
  protected abstract Object elementAt(int index);

  /**
   * The position may equal size, which places the cursor after the last element.
   */
  protected IndexedIterator(int size, int position) {
    IndexChecks.checkPosition(position, size, "index");
    this.size = size;
    this.position = position;
  }

  @Override
  public final boolean hasNext() {
    return (position < size);
  }

  @Override
  public final boolean hasPrevious() {
    return (position > 0);
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return elementAt(position++);
  }

  @Override
  public final int nextIndex() {
    return position;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return elementAt(--position);
  }

  @Override
  public final int previousIndex() {
    // Returns -1 when the cursor is at the start.
    return position - 1;
  }
}
