// Stand-in for the renamed protobuf-lite runtime's CodedInputStream (f), reading through protobuf-lite's own.
package com.lorvodex.xhssharesdk.a;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class f {
    final CodedInputStream in;

    public f(CodedInputStream in) {
        this.in = in;
    }

    /** Reads a tag; 0 at the end of input. */
    public int f() throws IOException {
        return in.readTag();
    }

    public int c() throws IOException {
        return in.readInt32();
    }

    public long d() throws IOException {
        return in.readInt64();
    }

    /** Skips the field of this tag; false when the tag ends a group or the message. */
    public boolean d(int tag) throws IOException {
        return in.skipField(tag);
    }

    public String e() throws IOException {
        return in.readStringRequireUtf8();
    }
}
