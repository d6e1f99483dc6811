// Stand-in for the renamed protobuf-lite runtime's InvalidProtocolBufferException (m).
package com.lorvodex.xhssharesdk.a;

import com.google.protobuf.InvalidProtocolBufferException;

public class m extends InvalidProtocolBufferException {
    public m(String message) {
        super(message);
    }
}
