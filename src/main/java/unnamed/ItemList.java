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

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Item.class});
            case 3:
                return new ItemList();
            case 4:
                return new ItemListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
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
        if (!currentItems.isModifiable()) {
            this.items = mutableCopy(currentItems);
        }
        AbstractMessageLite.addAll(iterable, this.items);
    }
}
