// Stand-in for protobuf-javalite's package-private com.google.protobuf.ListFieldSchema (its 4.x interface shape),
// which RepeatedListHelper implements; written from RepeatedListHelper's overrides.
package unnamed;

import java.util.List;

public interface ListFieldSchema {

  List mutableListAt(Object message, long offset);

  void makeImmutableListAt(Object message, long offset);

  void mergeListsAt(Object destination, Object source, long offset);
}
