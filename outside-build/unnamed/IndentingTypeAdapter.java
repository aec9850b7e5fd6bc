/*
 * Wraps another hn1 adapter: reading and c pass straight through to it. Writing switches the
 * writer's indent to two spaces for the delegate and then puts back the writer's earlier indent,
 * or an empty string if it had none.
 */
package unnamed;

public final class IndentingTypeAdapter extends hn1 {
    public final hn1 delegate;

    public IndentingTypeAdapter(hn1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object a(co1 reader) {
        return this.delegate.a(reader);
    }

    @Override
    public final boolean c() {
        return this.delegate.c();
    }

    @Override
    public final void e(do1 writer, Object value) {
        String previousIndent = writer.e;
        if (previousIndent == null) {
            previousIndent = "";
        }
        writer.E("  ");
        // The finally restores the indent even when the delegate throws, so later output is not
        // left indented.
        try {
            this.delegate.e(writer, value);
        } finally {
            writer.E(previousIndent);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".indent(\"  \")";
    }
}
