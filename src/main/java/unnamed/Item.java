package unnamed;

import com.google.protobuf.MessageLite;

/** The message type of ItemList's repeated items; its own fields are not in the tree. */
public interface Item extends MessageLite {
}
