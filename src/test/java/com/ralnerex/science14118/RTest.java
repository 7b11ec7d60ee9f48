/*
 * Checks by reflection that every int field in R's nested classes has top byte 0x7f, a second byte
 * shared within its class but distinct across classes, and a value no other field repeats, after
 * pinning three known ids.
 */
package com.ralnerex.science14118;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsByTypeAndNameFollowTheirRule() throws Exception {
    assertEquals(0x7f0b001c, R.layout.activity_main);
    assertEquals(0x7f0801e6, R.id.webview);
    assertEquals(0x7f0502f4, R.color.progressColor);
    Set<Integer> ids = new HashSet<>();
    Map<String, Integer> typeByteOf = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // For 0x7f0801e6, shifting gives 0x7f08 and masking keeps 0x08.
        int typeByte = (id >>> 16) & 0xff;
        // The first field seen records its class's byte, and later fields must match it.
        assertEquals(name, typeByte, (int) typeByteOf.computeIfAbsent(type.getSimpleName(), t -> typeByte));
        assertTrue(name + " repeats", ids.add(id));
      }
    }
    // Equal sizes mean no two classes share a type byte.
    assertEquals(typeByteOf.size(), new HashSet<>(typeByteOf.values()).size());
  }
}
