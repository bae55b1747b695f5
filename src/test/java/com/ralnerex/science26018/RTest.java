/*
 * Reads each public field of eight nested classes of R as a static int and checks that its top
 * byte is 0x7f, that its second byte matches the class's first field, and that no value repeats
 * anywhere.
 */
package com.ralnerex.science26018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsLieInTheAppPackageWithOneTypeByteAClassAndNoneTwice() throws Exception {
    Class<?>[] types = {
      R.color.class, R.drawable.class, R.id.class, R.layout.class,
      R.mipmap.class, R.string.class, R.style.class, R.xml.class
    };
    Set<Integer> seen = new HashSet<>();
    for (Class<?> type : types) {
      Field[] fields = type.getFields();
      assertTrue(type.getSimpleName() + " has no ids", fields.length > 0);
      // The first field sets the byte every field in the class must match, e.g. 0x7f0b0003 gives
      // 0x0b.
      int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
      for (Field field : fields) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name + " outside the app package", 0x7f, id >>> 24);
        assertEquals(name + " has another type byte", typeByte, (id >>> 16) & 0xff);
        // A value already in the set, even from another class, makes add return false and fails
        // the test.
        assertTrue(name + " stands twice", seen.add(id));
      }
    }
  }
}
