// Stand-in for the renamed protobuf-lite runtime's MessageLiteOrBuilder (s).
package com.lorvodex.xhssharesdk.a;

import com.google.protobuf.MessageLiteOrBuilder;

public interface s extends MessageLiteOrBuilder {
}
