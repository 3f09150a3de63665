/*
 * Tests TimeoutScheduler with Req, an ITimeout whose only working parts are its id and its timeout
 * in seconds. The first test schedules id 2 for 1 s and id 1 for 0 s, then cancels 2 at once. Only
 * 1 should reach the listener, after which it is no longer stored. The second test checks that
 * reset drops a pending 60 s timeout and that a timeout added afterwards still fires.
 */
package io.solbevel.solution.util.timeout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class TimeoutSchedulerTest {

    private class Req(val id: Int, val seconds: Int) : ITimeout {
        override fun handle(errorCode: Long) {}
        override fun handle(pack: Any?, status: Long) {}
        override fun requireRequestId() = id
        override fun requireTimeoutSeconds() = seconds
    }

    @Test
    fun firesOnceAndCancelledTaskNever() {
        val scheduler = TimeoutScheduler()
        val fired = mutableListOf<Int>()
        val latch = CountDownLatch(1)
        scheduler.setOnTimeoutListener(object : OnTimeoutListener {
            override fun onTaskTimeout(task: ITimeout) {
                synchronized(fired) { fired.add(task.requireRequestId()) }
                latch.countDown()
            }
        })
        scheduler.addTimeout(Req(2, 1))
        scheduler.addTimeout(Req(1, 0))
        assertEquals(2, scheduler.cancelTimeout(2)?.requireRequestId())
        latch.await(5, TimeUnit.SECONDS)
        // The latch opens on the first firing. The extra 1.3 s goes past the 1 s deadline id 2
        // would have had, so a failed cancel would show up in fired.
        Thread.sleep(1300)
        assertEquals(listOf(1), synchronized(fired) { fired.toList() })
        assertNull(scheduler.getTimeout(1))
        scheduler.reset()
    }

    @Test
    fun resetDropsPendingTimeoutsAndKeepsScheduling() {
        val scheduler = TimeoutScheduler()
        val fired = CountDownLatch(1)
        scheduler.setOnTimeoutListener(object : OnTimeoutListener {
            override fun onTaskTimeout(task: ITimeout) = fired.countDown()
        })
        scheduler.addTimeout(Req(1, 60))
        scheduler.reset()
        assertNull(scheduler.getTimeout(1))
        scheduler.addTimeout(Req(2, 0))
        assertTrue(fired.await(5, TimeUnit.SECONDS))
    }
}
