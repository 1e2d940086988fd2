/*
 * Starts each ItemList builder from ItemList's default instance; only this package constructs it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of ItemList. */
public final class ItemListBuilder extends GeneratedMessageLite.Builder<ItemList, ItemListBuilder> {

    ItemListBuilder() {
        super(ItemList.getDefaultInstance());
    }
}
