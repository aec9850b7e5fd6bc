/*
 * Walks a chain of linked entries from a start entry to a bound entry, forward when direction is 0
 * and backward otherwise, and stays usable when entries are removed during the walk. Despite their
 * names, end holds the entry that next() will return (null when done) and next holds the last
 * entry to visit. removeNode moves either field off an entry that is being removed.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends EntryRemovalObserver implements Iterator {
    public final int direction;
    public LinkedEntry end;
    public LinkedEntry next;

    public LinkedNodeIterator(LinkedEntry endNode, LinkedEntry nextNode, int i) {
        super();
        this.direction = i;
        this.next = nextNode;
        this.end = endNode;
    }

    @Override // unnamed.EntryRemovalObserver
    public final void removeNode(LinkedEntry removed) {
        LinkedEntry nextNode = this.next;
        // If the removed entry is both the next to return and the bound, the walk ends.
        if (nextNode == removed && removed == this.end) {
            this.end = null;
            this.next = null;
            nextNode = null;
        }
        if (nextNode == removed) {
            // this bound moves against the iteration direction
            nextNode = this.direction != 0 ? nextNode.nextEntry : nextNode.previousEntry;
            this.next = nextNode;
        }
        LinkedEntry endNode = this.end;
        if (endNode == removed) {
            // A removed upcoming entry advances one step, unless it was also the bound or the
            // bound is gone, and in that case the walk ends.
            this.end = (endNode == nextNode || nextNode == null) ? null : step(endNode);
        }
    }

    public final LinkedEntry step(LinkedEntry node) {
        return this.direction != 0 ? node.previousEntry : node.nextEntry;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.end != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        LinkedEntry current = this.end;
        LinkedEntry bound = this.next;
        // After the bound is returned, or if the bound is null, nothing more is returned.
        this.end = (current == bound || bound == null) ? null : step(current);
        return current;
    }
}
