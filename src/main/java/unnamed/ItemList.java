/*
 * Defines a protobuf lite message that holds one repeated list of Item values. A shared default
 * instance is made in the static block and registered so the runtime can find it; builders are
 * created from it. The runtime calls dynamicMethod for message info, new instances, builders and a
 * parser that is created lazily. addAllItems swaps in a mutable copy of the list when needed, then
 * appends.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class ItemList extends GeneratedMessageLite<ItemList, ItemListBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<ItemList> PARSER;
    private static final ItemList DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, which is not modifiable, so any write must copy it first.
     */
    private Internal.ProtobufList items = emptyProtobufList();

    static {
        ItemList itemList = new ItemList();
        DEFAULT_INSTANCE = itemList;
        registerDefaultInstance(ItemList.class, itemList);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemList getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 makes the message always count as initialized.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Item.class});
            case NEW_MUTABLE_INSTANCE:
                return new ItemList();
            case NEW_BUILDER:
                return new ItemListBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reads the volatile field once, and locks and rechecks only when it is null, so
                // concurrent first calls share one parser.
                Parser<ItemList> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final List getItemsList() {
        return this.items;
    }

    public final void addAllItems(Iterable iterable) {
        Internal.ProtobufList currentItems = this.items;
        // A fresh message gets a mutable copy on its first add; later calls append to that copy in
        // place.
        if (!currentItems.isModifiable()) {
            this.items = mutableCopy(currentItems);
        }
        AbstractMessageLite.addAll(iterable, this.items);
    }
}
