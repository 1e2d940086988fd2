/*
 * Checks that mutableListAt, given an object and a raw field offset, replaces an immutable
 * protobuf list in that field with a mutable copy and returns it. Later calls return the same
 * copy, and the frozen original stays unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import sun.misc.Unsafe;

public class RepeatedListHelperTest {
    private Internal.ProtobufList<String> items;

    @Test
    public void mutableListAtReplacesAnImmutableListAtTheOffsetWithACopy() throws Exception {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        // The helper reads and writes the items field through this offset, which is obtained from
        // Unsafe.
        long offset = ((Unsafe) theUnsafe.get(null)).objectFieldOffset(getClass().getDeclaredField("items"));
        LazyStringArrayList frozen = new LazyStringArrayList(Collections.singletonList("a"));
        frozen.makeImmutable();
        items = frozen;
        RepeatedListHelper helper = new RepeatedListHelper();

        List copy = helper.mutableListAt(this, offset);
        copy.add("b");

        assertSame(copy, items);
        assertSame(copy, helper.mutableListAt(this, offset));
        assertEquals(Arrays.asList("a", "b"), items);
        // Adding to the copy must not change the frozen list it came from.
        assertEquals(Collections.singletonList("a"), frozen);
    }
}
