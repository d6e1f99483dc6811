// Stand-in for the renamed protobuf-lite runtime's MapEntryLite (p): the key and value types of a map field (a) and parsing of one entry through protobuf-lite's own.
package com.lorvodex.xhssharesdk.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

public class p<K, V> {

    /** Key type (a), default key (b), value type (c), default value (d). */
    public static final class a<K, V> {
        public final WireFormat.FieldType a;
        public final K b;
        public final WireFormat.FieldType c;
        public final V d;

        a(WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
            this.a = keyType;
            this.b = defaultKey;
            this.c = valueType;
            this.d = defaultValue;
        }
    }

    public final a<K, V> a;
    private final MapEntryLite<K, V> entry;

    @SuppressWarnings("unchecked")
    public p(WireFormat.FieldType keyType, WireFormat.FieldType valueType) {
        a = new a<>(keyType, (K) defaultOf(keyType), valueType, (V) defaultOf(valueType));
        entry = MapEntryLite.newDefaultInstance(keyType, a.b, valueType, a.d);
    }

    private static Object defaultOf(WireFormat.FieldType type) {
        switch (type.getJavaType()) {
            case INT:
            case ENUM:
                return 0;
            case LONG:
                return 0L;
            case FLOAT:
                return 0f;
            case DOUBLE:
                return 0d;
            case BOOLEAN:
                return false;
            case STRING:
                return "";
            case BYTE_STRING:
                return ByteString.EMPTY;
            default:
                throw new IllegalArgumentException("no default for " + type);
        }
    }

    /** Reads one length-delimited entry from input into map. */
    public void a(q<K, V> map, f input, i registry) throws IOException {
        Map.Entry<K, V> parsed = entry.parseEntry(input.in.readBytes(), registry.registry);
        map.put(parsed.getKey(), parsed.getValue());
    }
}
