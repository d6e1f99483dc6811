// Stand-in for the renamed protobuf-lite runtime's FieldSet element helpers (j): size and write one map-entry element through protobuf-lite's CodedOutputStream.
package com.lorvodex.xhssharesdk.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class j {

    /** Size of one element with its tag. */
    public static int a(WireFormat.FieldType type, int number, Object value) {
        switch (type) {
            case STRING:
                return CodedOutputStream.computeStringSize(number, (String) value);
            case BYTES:
                return CodedOutputStream.computeBytesSize(number, (ByteString) value);
            case INT32:
                return CodedOutputStream.computeInt32Size(number, (Integer) value);
            case INT64:
                return CodedOutputStream.computeInt64Size(number, (Long) value);
            case BOOL:
                return CodedOutputStream.computeBoolSize(number, (Boolean) value);
            // Only STRING, BYTES, INT32, INT64 and BOOL elements are handled and any other type
            // throws here, unlike protobuf-lite's FieldSet, which sizes and writes every field
            // type.
            default:
                throw new IllegalArgumentException("unsupported map element type " + type);
        }
    }

    /** Writes one element with its tag. */
    public static void a(g output, WireFormat.FieldType type, int number, Object value) throws IOException {
        CodedOutputStream out = output.out;
        switch (type) {
            case STRING:
                out.writeString(number, (String) value);
                break;
            case BYTES:
                out.writeBytes(number, (ByteString) value);
                break;
            case INT32:
                out.writeInt32(number, (Integer) value);
                break;
            case INT64:
                out.writeInt64(number, (Long) value);
                break;
            case BOOL:
                out.writeBool(number, (Boolean) value);
                break;
            default:
                throw new IllegalArgumentException("unsupported map element type " + type);
        }
    }
}
