// Stand-in for the renamed protobuf-lite runtime's CodedOutputStream (g): sizes and writes through protobuf-lite's own.
package com.lorvodex.xhssharesdk.a;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public final class g {
    final CodedOutputStream out;

    public g(CodedOutputStream out) {
        this.out = out;
    }

    /** Size of an int32 value without its tag. */
    public static int a(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    /** Size of an int64 value without its tag. */
    public static int a(long value) {
        return CodedOutputStream.computeInt64SizeNoTag(value);
    }

    /** Size of a string field with its tag. */
    public static int a(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    /** Size of a tag. */
    public static int b(int field) {
        return CodedOutputStream.computeTagSize(field);
    }

    /** Size of a uint32 (a length) without a tag. */
    public static int c(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    /** Writes an int32 field. */
    public void a(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** Writes a string field. */
    public void b(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    /** Writes a tag of this field and wire type. */
    public void b(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    /** Writes an int64 value without a tag. */
    public void c(long value) throws IOException {
        out.writeInt64NoTag(value);
    }

    /** Writes a uint32 (a length) without a tag. */
    public void f(int value) throws IOException {
        out.writeUInt32NoTag(value);
    }
}
