/*
 * Static helpers. combine merges the latest values of two observable sources into one
 * MediatorData, and the segment helpers test for or unwrap values that may be the SegmentSentinel
 * marker. getDynamiteClassLoader finds or starts a named loader thread and keeps that thread and
 * its context class loader in mutable static fields shared by all calls. Calls to that method run
 * one at a time under the object's monitor.
 */
package unnamed

import android.os.Looper
import kotlin.jvm.internal.Ref

object DynamiteLoader {
    @JvmField
    var dynamiteThread: Thread? = null

    @JvmField
    var cachedClassLoader: ClassLoader? = null

    @JvmField
    val lock = Any()

    /**
     * Combines the latest values of [source] and [other] through [combiner]; a null value clears the result.
     */
    @JvmStatic
    fun combine(source: MediatorData, other: ObservableData, combiner: BinaryFunction): MediatorData {
        val result = MediatorData()
        // Each ref holds the latest value from one side; each callback writes its own ref and
        // reads the other, so an emission from either side can recompute the pair.
        val mediator1 = Ref.ObjectRef<Any?>()
        val mediator2 = Ref.ObjectRef<Any?>()

        val oDefaultMediator1 = CombineCallback(mediator1, mediator2, result, combiner, 0)
        result.addSource(source, ObserverAdapter(oDefaultMediator1, 0))

        // The refs are passed swapped and with type 1, so the combiner still receives (source
        // value, other value). Example: source emits 2 while other is still null, so nothing is
        // set; other then emits 3, and the result becomes combiner(2, 3). A null from either side
        // clears a non-null result.
        val oDefaultMediator2 = CombineCallback(mediator2, mediator1, result, combiner, 1)
        result.addSource(other, ObserverAdapter(oDefaultMediator2, 0))

        return result
    }

    @JvmStatic
    fun unwrapSegment(value: Any?): QueueSegment? {
        // This is an identity comparison, so only the SegmentSentinel instance itself is reported.
        // Any other value, including null, is cast and returned.
        if (value !== SegmentSentinel.VALUE) {
            return (value as QueueSegment?)
        } else {
            ErrorReporter.report("Does not contain segment")
            return null
        }
    }

    @JvmStatic
    fun isSentinel(value: Any?): Boolean {
        return value === SegmentSentinel.VALUE
    }

    /**
     * Finds or starts the "GmsDynamite" thread and caches its context class loader.
     */
    @JvmStatic
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        var classLoader = cachedClassLoader
        // Only a non-null loader skips the work. If an earlier read gave null, the call reads
        // again and reuses dynamiteThread when it is already set.
        if (classLoader == null) {
            var thread = dynamiteThread
            if (thread == null) {
                // The search starts from the thread group of the main looper's thread. Without
                // that group no thread is found, and null is returned and stored.
                val threadGroup = Looper.getMainLooper().thread.threadGroup
                if (threadGroup == null) {
                    thread = null
                } else {
                    // Locking on the Void class object also serializes this search with any other
                    // code that locks the same object, not just with callers of this method.
                    synchronized(Void::class.java) {
                        var threadGroup2: ThreadGroup? = null
                        try {
                            val activeGroupCount = threadGroup.activeGroupCount()
                            val threadGroupArr = arrayOfNulls<ThreadGroup>(activeGroupCount)
                            threadGroup.enumerate(threadGroupArr)
                            var i2 = 0
                            while (true) {
                                if (i2 >= activeGroupCount) {
                                    threadGroup2 = null
                                    break
                                }
                                threadGroup2 = threadGroupArr[i2]
                                if ("dynamiteLoader" == threadGroup2!!.getName()) {
                                    break
                                }
                                i2++
                            }
                            // When no child group is named "dynamiteLoader", one is created under
                            // the main thread's group, so later searches find it.
                            if (threadGroup2 == null) {
                                threadGroup2 = ThreadGroup(threadGroup, "dynamiteLoader")
                            }
                            val activeCount = threadGroup2.activeCount()
                            val threadArr = arrayOfNulls<Thread>(activeCount)
                            threadGroup2.enumerate(threadArr)
                            var i3 = 0
                            while (true) {
                                if (i3 >= activeCount) {
                                    thread = null
                                    break
                                }
                                thread = threadArr[i3]
                                if ("GmsDynamite" == thread!!.getName()) {
                                    break
                                }
                                i3++
                            }
                            if (thread == null) {
                                // A new "GmsDynamite" thread gets a null context class loader
                                // before it starts. The read below returns whatever loader the
                                // thread holds at that moment.
                                val newThread = LoaderThread(threadGroup2, "GmsDynamite")
                                thread = newThread
                                newThread.setContextClassLoader(null)
                                newThread.start()
                            }
                        } catch (e: SecurityException) {
                            e.message
                        }
                    }
                }
                // The thread that was found or created, or null, is stored so that later calls
                // skip the group search.
                dynamiteThread = thread
            }
            if (thread != null) {
                // The thread's own monitor is held while its context class loader is read.
                synchronized(thread) {
                    try {
                        classLoader = dynamiteThread!!.getContextClassLoader()
                    } catch (e2: SecurityException) {
                        e2.message
                    }
                }
            }
            cachedClassLoader = classLoader
        }
        return classLoader
    }
}
