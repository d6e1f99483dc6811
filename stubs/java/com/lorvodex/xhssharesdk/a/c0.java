// Stand-in for the renamed protobuf-lite runtime's WireFormat (c0): its field types (a), of which the callers use c, the string type.
package com.lorvodex.xhssharesdk.a;

import com.google.protobuf.WireFormat;

public final class c0 {
    public static final class a {
        public static final WireFormat.FieldType c = WireFormat.FieldType.STRING;
    }
}
