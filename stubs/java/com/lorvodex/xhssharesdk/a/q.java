// Stand-in for the renamed protobuf-lite runtime's MapFieldLite (q): a map field with a may-change flag (a).
package com.lorvodex.xhssharesdk.a;

import java.util.LinkedHashMap;
import java.util.Map;

public final class q<K, V> extends LinkedHashMap<K, V> {
    private static final q<?, ?> EMPTY = new q<>();

    static {
        EMPTY.a = false;
    }

    /** False once the map is frozen; a message then replaces it before adding entries. */
    public boolean a = true;

    public q() {
    }

    public q(Map<K, V> map) {
        super(map);
    }

    /** The shared empty, frozen map. */
    @SuppressWarnings("unchecked")
    public static <K, V> q<K, V> a() {
        return (q<K, V>) EMPTY;
    }
}
