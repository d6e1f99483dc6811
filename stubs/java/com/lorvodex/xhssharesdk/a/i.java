// Stand-in for the renamed protobuf-lite runtime's ExtensionRegistryLite (i), holding protobuf-lite's own.
package com.lorvodex.xhssharesdk.a;

import com.google.protobuf.ExtensionRegistryLite;

public final class i {
    final ExtensionRegistryLite registry;

    public i(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
