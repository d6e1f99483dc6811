// Stand-in for the renamed protobuf-lite runtime's GeneratedMessageLite (k) with its builder (a), parser (b), method enum (h) and visitor (i), on protobuf-lite's own.
package com.lorvodex.xhssharesdk.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;

import java.io.IOException;

public abstract class k<M extends k<M, B>, B extends k.a<M, B>> extends GeneratedMessageLite<M, B> {

    /** The operations a message runs, in protobuf-lite's order. */
    public enum h {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** Memoized serialized size; -1 until counted. */
    protected int c_3 = -1;

    /** Runs one operation: arg0 is a visitor i, an input f or null; arg1 the other message, an extension registry or null. */
    public abstract Object a(h method, Object arg0, Object arg1);

    /** Serialized size. */
    public abstract int b();

    /** Writes the fields. */
    public abstract void a(g output) throws IOException;

    /** Freezes this message. */
    protected final void f() {
        makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        if (method == MethodToInvoke.VISIT) {
            arg0 = new i((Visitor) arg0);
        } else if (method == MethodToInvoke.MERGE_FROM_STREAM) {
            arg0 = new f((CodedInputStream) arg0);
            arg1 = new com.lorvodex.xhssharesdk.a.i((ExtensionRegistryLite) arg1);
        }
        return a(h.values()[method.ordinal()], arg0, arg1);
    }

    @Override
    public int getSerializedSize() {
        return b();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        a(new g(output));
    }

    public abstract static class a<M extends k<M, B>, B extends a<M, B>> extends GeneratedMessageLite.Builder<M, B> {
        protected a(M defaultInstance) {
            super(defaultInstance);
        }
    }

    public static class b<T extends k<T, ?>> extends GeneratedMessageLite.DefaultInstanceBasedParser<T> {
        public b(T defaultInstance) {
            super(defaultInstance);
        }
    }

    /** Picks each field's value for a merge, an equality test or a hash, through protobuf-lite's visitor. */
    public static final class i {
        private final Visitor visitor;

        i(Visitor visitor) {
            this.visitor = visitor;
        }

        public int a(boolean mineSet, int mine, boolean otherSet, int other) {
            return visitor.visitInt(mineSet, mine, otherSet, other);
        }

        public long a(boolean mineSet, long mine, boolean otherSet, long other) {
            return visitor.visitLong(mineSet, mine, otherSet, other);
        }

        public String a(boolean mineSet, String mine, boolean otherSet, String other) {
            return visitor.visitString(mineSet, mine, otherSet, other);
        }

        /** Visits the maps as protobuf-lite map fields; mine is kept when the visit leaves it unchanged. */
        public <K, V> q<K, V> a(q<K, V> mine, q<K, V> other) {
            MapFieldLite<K, V> result = visitor.visitMap(copy(mine), copy(other));
            return result.equals(mine) ? mine : new q<>(result);
        }

        private static <K, V> MapFieldLite<K, V> copy(q<K, V> map) {
            MapFieldLite<K, V> copy = MapFieldLite.<K, V>emptyMapField().mutableCopy();
            copy.putAll(map);
            return copy;
        }
    }
}
