/*
 * Lets callers walk a channel's elements with a suspending hasNext() followed by next(), taking
 * values from a buffer split into fixed-size segments of cells. hasNext() returns a stored element
 * if there is one; otherwise getResult() claims the next global cell index, finds the segment for
 * it and tries to take that cell, moving on to a new index whenever a cell fails. When a cell has
 * nothing yet, the iterator registers a reusable continuation as the cell's waiter and suspends
 * until it is resumed with true, false or an exception. The state field passes values between the
 * two calls: hasNext() fills it and next() empties it, so they must alternate.
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.a

/**
 * Passed into Z() as the waiter, so a callback on the cell reaches onResult and from there the
 * current continuation.
 */
class ChannelIterator<E>(
    @JvmField val channel: a<E>,
) : ItemCallback {

    /**
     * Set only while a hasNext() call is registered as a waiter, and cleared on the paths that
     * finish the wait here, so onResult does nothing at other times.
     */
    @JvmField
    var continuation: ChannelContinuation<Boolean>? = null

    // NO_RECEIVE_RESULT before hasNext(), CLOSE_RESULT once the channel is closed,
    // otherwise the received element
    @JvmField
    var state: Any? = ChannelSymbols.NO_RECEIVE_RESULT

    override fun onResult(segment: SegmentBase, index: Int) {
        // With no continuation registered, the safe call makes this a no-op.
        continuation?.onResult(segment, index)
    }

    suspend fun hasNext(): Boolean {
        // an element is already stored by a previous hasNext()
        val state = this.state
        // A stored element means an earlier hasNext() already took a value, so calling hasNext()
        // again returns true without claiming another cell; CLOSE_RESULT falls through and goes
        // back into getResult().
        if (state !== ChannelSymbols.NO_RECEIVE_RESULT && state !== ChannelSymbols.CLOSE_RESULT) {
            return true
        }
        return getResult()
    }

    @Suppress("UNCHECKED_CAST")
    fun next(): E {
        // check for repeated next
        val state = this.state
        // The state is reset before the method returns or throws, so each element is handed out
        // once and a second next() without hasNext() reaches the error below.
        if (state !== ChannelSymbols.NO_RECEIVE_RESULT) {
            this.state = ChannelSymbols.NO_RECEIVE_RESULT
            if (state === ChannelSymbols.CLOSE_RESULT) throw channel.s()
            return state as E
        }
        error("`hasNext()` has not been invoked")
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun getResult(): Boolean {
        val channel = channel
        // curSegment starts from the value read through a.f and moves forward as failing cells are
        // passed, so later lookups begin from the newest segment reached.
        var curSegment = a.f.get(channel) as ChannelSegment<E>
        while (true) {
            // When C() is true the iterator stores CLOSE_RESULT, throws the value of r() if it is
            // non-null, and otherwise reports false.
            if (channel.C()) {
                this.state = ChannelSymbols.CLOSE_RESULT
                channel.r()?.let { throw it }
                return false
            }
            val globalIndex = a.c.getAndIncrement(channel)
            // The global index splits into a segment id and a cell inside it; for example, if
            // SEGMENT_SIZE were 32, index 70 would give id 2 and cell 6.
            val id = globalIndex / ChannelSymbols.SEGMENT_SIZE
            val index = (globalIndex % ChannelSymbols.SEGMENT_SIZE).toInt()
            val segment = if (curSegment.id != id) {
                // When o() returns null there is no segment to use for this id, and the loop
                // claims a fresh index instead.
                channel.o(id, curSegment) ?: continue
            } else {
                curSegment
            }
            // The first attempt passes no waiter; the when below tells the symbol results apart
            // from an element.
            val result = channel.Z(segment, index, globalIndex, null)
            when {
                result === ChannelSymbols.SUSPEND -> error("unreachable")
                result === ChannelSymbols.FAILED -> {
                    // cleanPrev() is called only when the failed index is below v(); in either
                    // case the segment becomes the starting point for the next claim.
                    if (globalIndex < channel.v()) {
                        segment.cleanPrev()
                    }
                    curSegment = segment
                }
                result === ChannelSymbols.SUSPEND_NO_WAITER -> {
                    // No element yet: register this iterator as the waiter and suspend until it is resumed.
                    return suspendCoroutineUninterceptedOrReturn { uCont ->
                        val cont = ReusableContinuations.getOrCreate(uCont.intercepted())
                        try {
                            // Stored before the second Z() call so that onResult can reach the
                            // continuation as soon as this iterator becomes the cell's waiter.
                            continuation = cont
                            run register@{
                                // Second attempt on the same cell, this time passing the iterator
                                // itself as the waiter.
                                val result = channel.Z(segment, index, globalIndex, this)
                                when {
                                    result === ChannelSymbols.SUSPEND -> {
                                        // Enqueued as the waiter of this cell; resumed later.
                                        this.onResult(segment, index)
                                        return@register
                                    }
                                    result === ChannelSymbols.FAILED -> {
                                        if (globalIndex < channel.v()) segment.cleanPrev()
                                        var curSegment = a.f.get(channel) as ChannelSegment<E>
                                        // Repeats the outer claim-and-retry loop, but every
                                        // attempt passes the iterator as the waiter, and the
                                        // outcome reaches the caller through the continuation
                                        // instead of a return value.
                                        while (true) {
                                            if (channel.C()) {
                                                // The continuation is taken and cleared before it is
                                                // resumed, so a later onResult cannot reach it.
                                                val currentContinuation = continuation!!
                                                continuation = null
                                                this.state = ChannelSymbols.CLOSE_RESULT
                                                val closeResult = channel.r()
                                                if (closeResult == null) {
                                                    currentContinuation.resumeWith(Result.success(false))
                                                } else {
                                                    currentContinuation.resumeWith(Result.failure(closeResult))
                                                }
                                                return@register
                                            }
                                            // Retry on the next cell
                                            val nextGlobalIndex = a.c.getAndIncrement(channel)
                                            val nextId = nextGlobalIndex / ChannelSymbols.SEGMENT_SIZE
                                            val nextIndex = (nextGlobalIndex % ChannelSymbols.SEGMENT_SIZE).toInt()
                                            curSegment = if (curSegment.id != nextId) {
                                                channel.o(nextId, curSegment) ?: continue
                                            } else {
                                                curSegment
                                            }
                                            val updResult = channel.Z(curSegment, nextIndex, nextGlobalIndex, this)
                                            when {
                                                updResult === ChannelSymbols.SUSPEND -> {
                                                    this.onResult(curSegment, nextIndex)
                                                    return@register
                                                }
                                                updResult === ChannelSymbols.FAILED -> {
                                                    if (nextGlobalIndex < channel.v()) curSegment.cleanPrev()
                                                }
                                                updResult === ChannelSymbols.SUSPEND_NO_WAITER -> error("unexpected")
                                                else -> {
                                                    // An element was received
                                                    curSegment.cleanPrev()
                                                    // The element waits in state for next(), and break
                                                    // leaves the loop so the continuation is resumed
                                                    // with true.
                                                    this.state = updResult
                                                    this.continuation = null
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                        // An element was received
                                        segment.cleanPrev()
                                        this.state = result
                                        this.continuation = null
                                    }
                                }
                                // Only the paths that received an element get here; the SUSPEND
                                // and closed paths leave the register block earlier.
                                cont.resume(true, null)
                            }
                        } catch (e: Throwable) {
                            // Releases the claimed continuation so that an exception thrown during
                            // registration does not leave it held.
                            cont.releaseClaimed()
                            throw e
                        }
                        // Returns either the suspension marker or a value that is already
                        // available, as suspendCoroutineUninterceptedOrReturn requires.
                        cont.getResult()
                    }
                }
                else -> {
                    // An element was received
                    segment.cleanPrev()
                    // Fast path: the value was already in the cell, so it is stored for next() and
                    // reported without suspending.
                    this.state = result
                    return true
                }
            }
        }
    }
}
