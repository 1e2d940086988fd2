package unnamed;

import com.google.protobuf.Internal;
import java.util.List;

/** List operations for repeated fields stored at raw offsets inside message objects. */
public final class RepeatedListHelper implements ListFieldSchema {

  /**
   * The value at this offset is cast to Internal.ProtobufList without a check, so it must already hold that type.
   */
  public static Internal.ProtobufList getList(Object message, long offset) {
    return (Internal.ProtobufList) UnsafeUtil.getObject(message,
                                                  offset);
  }

  @Override
  public void makeImmutableListAt(Object message, long offset) {
    getList(message, offset).makeImmutable();
  }

  @Override
  public void mergeListsAt(Object destination, Object source, long offset) {
    Internal.ProtobufList destinationList = getList(destination, offset);
    List sourceList = getList(source, offset);
    int destinationSize = destinationList.size();
    int sourceSize = sourceList.size();
    // Only when both lists have elements is the destination passed through mutableCopyWithCapacity(destinationSize + sourceSize)
    // if isModifiable() is false, then appended to; 3 and 2 give a capacity of 5.
    if (destinationSize > 0 && sourceSize > 0) {
      if (!destinationList.isModifiable()) {
        destinationList = destinationList.mutableCopyWithCapacity(destinationSize + sourceSize);
      }
      destinationList.addAll(sourceList);
    }
    // An empty destination stores the source list object itself, so both messages then hold the
    // same list.
    UnsafeUtil.putObject(destination,
                                 offset,
                                 destinationSize > 0 ? destinationList : sourceList);
  }

  @Override
  public List mutableListAt(Object message, long offset) {
    Internal.ProtobufList protoList = getList(message, offset);
    if (!protoList.isModifiable()) {
      int size = protoList.size();
      // Empty gives 10, otherwise double: 4 elements become 8.
      int newSize = size == 0 ? 10 : size * 2;
      protoList = protoList.mutableCopyWithCapacity(newSize);
      UnsafeUtil.putObject(message,
                                   offset,
                                   protoList);
    }
    return protoList;
  }
}
