package unnamed;

import java.util.List;

public final class ItemList extends lx6 implements yy6 {
    private static volatile ez6 PARSER;
    private static final ItemList DEFAULT_INSTANCE;
    private ay6 items = lx6.E();

    static {
        ItemList itemList = new ItemList();
        DEFAULT_INSTANCE = itemList;
        lx6.y(ItemList.class, itemList);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.u();
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemList getInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated message operations by their one-based index.
    @Override
    public final Object J(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return lx6.z(DEFAULT_INSTANCE, "", new Object[]{"", Item.class});
            case 3:
                return new ItemList();
            case 4:
                return new ItemListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ez6 parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new jx6(DEFAULT_INSTANCE);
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
        ay6 currentItems = this.items;
        if (!currentItems.zza()) {
            this.items = lx6.F(currentItems);
        }
        qv6.j(iterable, this.items);
    }
}
