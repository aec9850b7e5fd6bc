/*
 * Iterates in one of two modes. Mode 0 walks a binary tree of byte chunks from left to right and
 * returns each leaf. A stack holds the concatenation nodes whose right subtrees are still
 * unvisited, and empty leaves after the first are skipped. Mode 1 wraps a map entry iterator and
 * returns each key. Its remove deletes the last entry and clears that entry's collection value.
 * The current and stack fields change meaning with the mode.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public final class TreeNodeIterator implements Iterator {
    public final int mode;
    public Object current;
    public Object stack;

    public TreeNodeIterator(ByteChunk root) {
        this.mode = 0;
        this.stack = new Stack();
        ConcatChunk concat;
        // walk down the left edge, remembering every inner node
        for (; root instanceof ConcatChunk; root = concat.left) {
            concat = (ConcatChunk) root;
            ((Stack) this.stack).push(concat);
        }
        this.current = (LeafChunk) root;
    }

    public TreeNodeIterator(com.google.android.gms.internal.mlkit_vision_barcode.a owner, Iterator entries) {
        this.mode = 1;
        // In this mode current holds the entry iterator, and stack later holds the entry last
        // returned.
        this.current = entries;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // A null current leaf means the walk has ended.
                return ((LeafChunk) this.current) != null;
            default:
                return ((Iterator) this.current).hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                return advance();
            default:
                Map.Entry entry = (Map.Entry) ((Iterator) this.current).next();
                // The entry is kept so remove can reach its collection value.
                this.stack = entry;
                return entry.getKey();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                // stack is null after construction and after each remove, so a remove without a
                // fresh next fails this check.
                Utils.checkArgument("no calls to next() since the last call to remove()", this.stack != null);
                Collection collection = (Collection) ((Map.Entry) this.stack).getValue();
                ((Iterator) this.current).remove();
                collection.size();
                // The collection was taken before the iterator removal, so it can still be cleared
                // afterwards.
                collection.clear();
                this.stack = null;
                return;
        }
    }

    public final LeafChunk advance() {
        Stack stack = (Stack) this.stack;
        LeafChunk result = (LeafChunk) this.current;
        LeafChunk following = null;
        if (result != null) {
            // find the next leaf that holds any bytes
            while (!stack.isEmpty()) {
                ByteChunk node;
                ConcatChunk concat;
                // Pops the deepest pending node, then walks down the left edge of its right
                // subtree and pushes each inner node on the way. Continuing concat(concat(a, b),
                // c) after a pops the inner node and lands on b.
                for (node = ((ConcatChunk) stack.pop()).right; node instanceof ConcatChunk; node = concat.left) {
                    concat = (ConcatChunk) node;
                    stack.push(concat);
                }
                LeafChunk leaf = (LeafChunk) node;
                // Empty leaves are passed over. If the stack runs out first, following stays null
                // and the next hasNext returns false.
                if (leaf.bytes.length != 0) {
                    following = leaf;
                    break;
                }
            }
            this.current = following;
            return result;
        }
        // Calling next after the last leaf reports that there is no element. return null is
        // reached only if that call returns.
        ErrorReporter.failNoElement();
        return null;
    }
}
