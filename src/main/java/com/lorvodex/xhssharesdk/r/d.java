/*
 * Holds a message of ten scalar and string fields numbered 1 to 10 plus a string-to-string map
 * under field 11, and converts it to and from a tagged binary form. The operation method a(k.h,
 * ...) picks its work from the ordinal of method: return the default, merge another message, parse
 * from an f input, freeze the map, create instances or hand out the shared parser. b() counts the
 * encoded size and caches it, while a(g) writes the fields in the same order under the same tests,
 * so the two must change together. The static instance o is the shared default behind h(), the
 * builder b and the parser.
 */
package com.lorvodex.xhssharesdk.r;

import com.lorvodex.xhssharesdk.a.c0;
import com.lorvodex.xhssharesdk.a.j;
import com.lorvodex.xhssharesdk.a.k;
import com.lorvodex.xhssharesdk.a.m;
import com.lorvodex.xhssharesdk.a.p;
import com.lorvodex.xhssharesdk.a.q;
import com.lorvodex.xhssharesdk.a.s;

import java.io.IOException;
import java.util.Map;

public final class d extends k<d, d.b> implements s {
    /**
     * Parser built lazily by ordinal 7 under the class lock and then reused; volatile so the
     * double-checked test there sees a fully built object.
     */
    public static volatile k.b p;
    /**
     * Shared default instance, returned by ordinals 0 and 6, by h() and by the parse path, and
     * used as the base of every builder b.
     */
    public static final d o = new d();
    public int d_3;
    public int h;
    public int j_2;
    public long k;
    public q<String, String> n = q.a();
    /**
     * Strings start empty rather than null because the merge, size and write paths all call
     * isEmpty on them.
     */
    public String e = "";
    public String f = "";
    public String g_4 = "";
    public String i = "";
    public String l = "";
    public String m = "";

    static {
        o.f();
    }

    @Override
    public final Object a(k.h method, Object arg0, Object arg1) {
        // Any ordinal above 7 falls to the default branch and throws
        // UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0: {
                return d.o;
            }
            case 1: {
                // Field-wise merge of another message into this one
                k.i visitor = (k.i) arg0;
                d other = (d) arg1;
                // Presence means non-zero for numbers and non-empty for strings, so a zero or
                // empty value in either message counts as unset when the visitor picks which value
                // to keep.
                this.d_3 = visitor.a(this.d_3 != 0, this.d_3, other.d_3 != 0, other.d_3);
                this.e = visitor.a(!this.e.isEmpty(), this.e, !other.e.isEmpty(), other.e);
                this.f = visitor.a(!this.f.isEmpty(), this.f, !other.f.isEmpty(), other.f);
                this.g_4 = visitor.a(!this.g_4.isEmpty(), this.g_4, !other.g_4.isEmpty(), other.g_4);
                this.h = visitor.a(this.h != 0, this.h, other.h != 0, other.h);
                this.i = visitor.a(!this.i.isEmpty(), this.i, !other.i.isEmpty(), other.i);
                this.j_2 = visitor.a(this.j_2 != 0, this.j_2, other.j_2 != 0, other.j_2);
                this.k = visitor.a(this.k != 0L, this.k, other.k != 0L, other.k);
                this.l = visitor.a(!this.l.isEmpty(), this.l, !other.l.isEmpty(), other.l);
                this.m = visitor.a(!this.m.isEmpty(), this.m, !other.m.isEmpty(), other.m);
                // The map carries no presence flag; both maps go to the visitor whole.
                this.n = visitor.a(this.n, other.n);
                return this;
            }
            case 2: {
                // Reads tagged fields until the end of input or an unskippable field
                com.lorvodex.xhssharesdk.a.f input = (com.lorvodex.xhssharesdk.a.f) arg0;
                com.lorvodex.xhssharesdk.a.i extensionRegistry = (com.lorvodex.xhssharesdk.a.i) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // Each tag is the field number times eight plus a type: 8 is 1*8+0 for
                        // field 1, 18 is 2*8+2 for field 2, up to 90 = 11*8+2 for the map,
                        // matching the field numbers used in b() and a(g). A tag of 0 ends the
                        // loop.
                        int tag = input.f();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.d_3 = input.c();
                        } else if (tag == 18) {
                            this.e = input.e();
                        } else if (tag == 26) {
                            this.f = input.e();
                        } else if (tag == 34) {
                            this.g_4 = input.e();
                        } else if (tag == 40) {
                            this.h = input.c();
                        } else if (tag == 50) {
                            this.i = input.e();
                        } else if (tag == 56) {
                            this.j_2 = input.c();
                        } else if (tag == 64) {
                            this.k = input.d();
                        } else if (tag == 74) {
                            this.l = input.e();
                        } else if (tag == 82) {
                            this.m = input.e();
                        } else if (tag == 90) {
                            // A false n.a marks a map that must not be changed in place, since
                            // case 3 sets it, so the parse first swaps in a new q, empty or copied
                            // from the old entries, before adding the entry read from input.
                            if (!this.n.a) {
                                this.n = this.n.isEmpty() ? new q<>() : new q<>(this.n);
                            }
                            d.a.a_4.a(this.n, input, extensionRegistry);
                        } else if (!input.d(tag)) {
                            done = true;
                        }
                    }
                } catch (m e) {
                    // Either failure leaves the fields read so far in place and surfaces as an
                    // unchecked RuntimeException; an IOException is first wrapped in an m carrying
                    // its message.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(new m(e.getMessage()));
                }
                return d.o;
            }
            case 3: {
                // Clearing n.a freezes the current map: a later parse sees the false flag and
                // replaces the map before adding entries.
                this.n.a = false;
                return null;
            }
            case 4: {
                return new d();
            }
            case 5: {
                return new d.b();
            }
            case 6: {
                return d.o;
            }
            case 7: {
                // The unlocked test keeps calls after the first from synchronizing; the locked
                // re-test stops two threads from each building a parser.
                if (p == null) {
                    synchronized (d.class) {
                        if (p == null) {
                            p = new k.b<>(d.o);
                        }
                    }
                }
                return p;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final int b() {
        // c_3 caches the size, with -1 meaning not yet counted; this method never resets it, so
        // once set it is returned as is.
        int size = this.c_3;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each field is skipped when zero or empty, the same tests a(g) applies before writing it.
        if (this.d_3 != 0) {
            size = 0 + com.lorvodex.xhssharesdk.a.g.b(1) + com.lorvodex.xhssharesdk.a.g.a(this.d_3);
        }

        if (!this.e.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(2, this.e);
        }

        if (!this.f.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(3, this.f);
        }

        if (!this.g_4.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(4, this.g_4);
        }

        if (this.h != 0) {
            size += com.lorvodex.xhssharesdk.a.g.b(5) + com.lorvodex.xhssharesdk.a.g.a(this.h);
        }

        if (!this.i.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(6, this.i);
        }

        if (this.j_2 != 0) {
            size += com.lorvodex.xhssharesdk.a.g.b(7) + com.lorvodex.xhssharesdk.a.g.a(this.j_2);
        }

        if (this.k != 0L) {
            size += com.lorvodex.xhssharesdk.a.g.b(8) + com.lorvodex.xhssharesdk.a.g.a(this.k);
        }

        if (!this.l.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(9, this.l);
        }

        if (!this.m.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(10, this.m);
        }

        // Each map entry is a length-delimited key/value message under field 11
        for (Map.Entry<String, String> entry : this.n.entrySet()) {
            p entryCodec = d.a.a_4;
            String key = entry.getKey();
            String value = entry.getValue();
            int tagSize = com.lorvodex.xhssharesdk.a.g.b(11);
            p.a metadata = entryCodec.a;
            // The key is sized as entry field 1 and the value as entry field 2 with the shared
            // codec's metadata; a(g) repeats these two calls for the length it writes, so both
            // loops must change together.
            int entrySize = j.a(metadata.c, 2, value) + j.a(metadata.a, 1, key);
            size += com.lorvodex.xhssharesdk.a.g.c(entrySize) + entrySize + tagSize;
        }

        this.c_3 = size;
        return size;
    }

    @Override
    public final void a(com.lorvodex.xhssharesdk.a.g output) throws IOException {
        int type = this.d_3;
        if (type != 0) {
            output.a(1, type);
        }

        if (!this.e.isEmpty()) {
            output.b(2, this.e);
        }

        if (!this.f.isEmpty()) {
            output.b(3, this.f);
        }

        if (!this.g_4.isEmpty()) {
            output.b(4, this.g_4);
        }

        if (this.h != 0) {
            output.a(5, this.h);
        }

        if (!this.i.isEmpty()) {
            output.b(6, this.i);
        }

        if (this.j_2 != 0) {
            output.a(7, this.j_2);
        }

        if (this.k != 0L) {
            output.b(8, 0);
            output.c(this.k);
        }

        if (!this.l.isEmpty()) {
            output.b(9, this.l);
        }

        if (!this.m.isEmpty()) {
            output.b(10, this.m);
        }

        for (Map.Entry<String, String> entry : this.n.entrySet()) {
            p entryCodec = d.a.a_4;
            String key = entry.getKey();
            String value = entry.getValue();
            output.b(11, 2);
            p.a sizeMetadata = entryCodec.a;
            int keySize = j.a(sizeMetadata.a, 1, key);
            // The length handed to output.f comes from the same key and value sizing as in b(),
            // and is passed before the key and value are written as entry fields 1 and 2.
            output.f(j.a(sizeMetadata.c, 2, value) + keySize);
            p.a writeMetadata = entryCodec.a;
            j.a(output, writeMetadata.a, 1, key);
            j.a(output, writeMetadata.c, 2, value);
        }
    }

    /**
     * Returns the shared default o; the builder b's constructor relies on it.
     */
    public static d h() {
        return o;
    }

    /**
     * Builder for d, always started from the shared default instance.
     */
    public static final class b extends k.a<d, d.b> implements s {
        public b() {
            super(d.h());
        }
    }

    public static final class a {
        /**
         * One codec for the field-11 map, shared by parse, size and write, with c0.a.c for both
         * key and value.
         */
        public static final p<String, String> a_4 = new p<>(c0.a.c, c0.a.c);
    }
}
