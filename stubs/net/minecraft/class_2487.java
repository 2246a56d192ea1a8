// Stand-in for Minecraft's NBT compound.
package net.minecraft;

import java.util.HashMap;
import java.util.UUID;

public class class_2487 extends HashMap<String, Object> {
    public void method_25927(String key, UUID value) { put(key, value); }

    public void method_10544(String key, long value) { put(key, value); }

    public void method_10549(String key, double value) { put(key, value); }

    /**
     * Throws on a stored double, which the game converts.
     */
    public long method_10537(String key) { return (long) getOrDefault(key, 0L); }

    public UUID method_25926(String key) { return (UUID) get(key); }
}
