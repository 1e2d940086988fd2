// Stand-in for protobuf-javalite's package-private com.google.protobuf.UnsafeUtil: the two field accesses at a raw
// offset that RepeatedListHelper makes, done through sun.misc.Unsafe as the original does.
package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

final class UnsafeUtil {
  private static final Unsafe UNSAFE = unsafe();

  private UnsafeUtil() {}

  static Object getObject(Object target, long offset) {
    return UNSAFE.getObject(target, offset);
  }

  static void putObject(Object target, long offset, Object value) {
    UNSAFE.putObject(target, offset, value);
  }

  private static Unsafe unsafe() {
    try {
      Field field = Unsafe.class.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      return (Unsafe) field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
