/*
 * Lets an owner hold a lock across nested sections on one thread while other threads wait.
 * LockState keeps the owners as a stack: the first entry is the holder, and later entries are
 * reentries pushed by the same thread. The constructor waits until the stack is empty or its
 * thread owns the first entry, then pushes itself. close pops the last entry and wakes the
 * waiters.
 */
package ru.ralvitor.shared.utility

import java.io.Closeable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

class OwnedLock @Throws(InterruptedException::class, TimeoutException::class) constructor(
    newOwner: Owner,
    private val lockState: LockState,
) : Closeable {
    object NoneOwner : Owner {
        override val timeoutMillis: Long
            get() = 0
    }

    interface Owner {
        val timeoutMillis: Long
    }

    class LockState {
        internal val lock = ReentrantLock()
        internal val ownerChangedCondition: Condition = lock.newCondition()
        internal val owners = mutableListOf<OwnerData>()
    }

    init {
        CloseableLock.lock(lockState.lock).use {
            // The thread of the current owner may reenter the lock
            val newOwnerData = OwnerData(newOwner)
            while (true) {
                val currentOwnerData = lockState.owners.firstOrNull() ?: OwnerData(NoneOwner)
                if (currentOwnerData.owner == NoneOwner ||
                    currentOwnerData.thread == Thread.currentThread()
                ) {
                    break
                }
                // The wait uses the current holder's timeout, not the new owner's, and restarts
                // after every signal. A holder with timeoutMillis 0 makes other threads fail at
                // once.
                if (!lockState.ownerChangedCondition.await(
                        currentOwnerData.owner.timeoutMillis,
                        TimeUnit.MILLISECONDS,
                    )
                ) {
                    throw TimeoutException(
                        "$newOwnerData waiting exceeded timeout " +
                                "${currentOwnerData.owner.timeoutMillis} millis " +
                                "for current $currentOwnerData",
                    )
                }
            }
            lockState.owners += newOwnerData
            lockState.ownerChangedCondition.signalAll()
        }
    }

    override fun close() {
        CloseableLock.lock(lockState.lock).use {
            // Pops the newest entry whichever instance is closed, so nested locks must be closed
            // in reverse order.
            lockState.owners.remove(lockState.owners.last())
            lockState.ownerChangedCondition.signalAll()
        }
    }

    data class OwnerData(
        val owner: Owner,
    ) {
        val thread: Thread = Thread.currentThread()
    }
}
