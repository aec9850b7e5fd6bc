/*
 * Caches ArrayMap's hash code in a public field and computes it lazily in hashCode. Each
 * overridden mutator resets the field to zero before delegating, so the next hashCode call
 * recomputes it from the current contents.
 */
package unnamed;

public final class CachedHashArrayMap extends ArrayMap {
    // 0 means the hash code has not been computed since the last change
    public int hash;

    public CachedHashArrayMap(int i) {
        super(i);
    }

    @Override
    public void clear() {
        this.hash = 0;
        super.clear();
    }

    @Override
    public void putAll(ArrayMap arrayMap) {
        this.hash = 0;
        super.putAll(arrayMap);
    }

    @Override
    public Object removeAt(int i) {
        this.hash = 0;
        return super.removeAt(i);
    }

    @Override
    public Object setValueAt(int i, Object obj) {
        this.hash = 0;
        return super.setValueAt(i, obj);
    }

    @Override
    public Object put(Object obj, Object obj2) {
        this.hash = 0;
        return super.put(obj, obj2);
    }

    @Override
    public int hashCode() {
        // A map whose real hash is 0 is recomputed on every call, because 0 also marks the value
        // as not computed.
        int i = this.hash;
        if (i != 0) {
            return i;
        }
        int hashCode = super.hashCode();
        this.hash = hashCode;
        return hashCode;
    }
}
