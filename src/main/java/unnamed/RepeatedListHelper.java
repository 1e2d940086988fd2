package unnamed;

import java.util.List;

/** List operations for repeated fields stored at raw offsets inside message objects. */
public final class RepeatedListHelper implements s73 {

  /**
   * The value at this offset is cast to fu2.b without a check, so it must already hold that type.
   */
  public static fu2.b getList(Object message, long offset) {
    return (fu2.b) r36.z(message,
                                                  offset);
  }

  @Override
  public void a(Object message, long offset) {
    getList(message, offset).d();
  }

  @Override
  public void b(Object destination, Object source, long offset) {
    fu2.b destinationList = getList(destination, offset);
    List sourceList = getList(source, offset);
    int size = destinationList.size();
    int size2 = sourceList.size();
    // Only when both lists have elements is the destination passed through a(size + size2) if e()
    // is false, then appended to; 3 and 2 give a(5).
    if (size > 0 && size2 > 0) {
      if (!destinationList.e()) {
        destinationList = destinationList.a(size + size2);
      }
      destinationList.addAll(sourceList);
    }
    // An empty destination stores the source list object itself, so both messages then hold the
    // same list.
    r36.O(destination,
                                 offset,
                                 size > 0 ? destinationList : sourceList);
  }

  @Override
  public List c(Object message, long offset) {
    fu2.b protoList = getList(message, offset);
    if (!protoList.e()) {
      int size = protoList.size();
      // Empty gives 10, otherwise double: 4 elements become 8.
      int newSize = size == 0 ? 10 : size * 2;
      protoList = protoList.a(newSize);
      r36.O(message,
                                   offset,
                                   protoList);
    }
    return protoList;
  }
}
