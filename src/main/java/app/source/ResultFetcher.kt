/*
 * Holds one permit of the semaphore while running SwitchedFunction mode 8 interruptibly, releasing
 * the permit even on failure or cancellation.
 */
package app.source

import F.h
import F.k_2
import F.o
import N.m
import app.counter.ui.SwitchedFunction
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class ResultFetcher(
    @JvmField val owner: o,
    @JvmField val config: m,
    @JvmField val channel: Semaphore,
    @JvmField val settings: k_2,
) {
    suspend fun fetchResult(): h {
        channel.acquire()
        try {
            return runInterruptible(block = SwitchedFunction(this, 8)) as h
        } finally {
            channel.release()
        }
    }
}
