package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * A sequence that wraps an object and lends an [Iterator] for it; [kind] tells how [source] is read.
 */
class IterableWrapper(@JvmField val kind: Int, @JvmField val source: Any) : LazySequence {

    /**
     * A source that does not match its kind fails with ClassCastException; any kind above 4 is
     * read as a CharSequence.
     */
    override fun iterator(): Iterator<*> =
        when (kind) {
            0 -> ArrayElementIterator(source as Array<*>)
            1 -> (source as Iterable<*>).iterator()
            2 -> SequenceIteratorBuilder().also {
                // The builder is both the receiver and the completion of the block.
                it.nextStep = ((source as BinaryFunction) as BaseContinuationImpl).create(it, it)
            }
            3 -> source as Iterator<*>
            4 -> SourceIterator(0, source)
            else -> CharSequenceIterator(source as CharSequence)
        }
}
