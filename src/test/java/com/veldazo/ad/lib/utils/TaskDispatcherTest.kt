/*
 * Checks TaskDispatcher under Robolectric: tasks run off the main thread, one per main-looper idle
 * pass, and start(true) stops runs once its queue empties.
 */
package com.veldazo.ad.lib.utils

import android.os.Handler
import android.os.Looper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    private val main = Looper.getMainLooper()
    private val ran = LinkedBlockingQueue<Thread>()
    private val task = { ran.add(Thread.currentThread()); Unit }

    /**
     * Posts an empty message so the looper has work, idles it, then waits for one task run; null
     * means none ran in time.
     */
    private fun idlePass(wait: Long = 5000): Thread? {
        Handler(main).post {}
        shadowOf(main).idle()
        return ran.poll(wait, MILLISECONDS)
    }

    @Test
    fun tasksRunOnThePoolOnePerIdlePass() {
        TaskDispatcher().addTask(task).addTask(task).start()
        assertNotSame(main.thread, idlePass()!!)
        // The second task has to wait for the next idle pass.
        assertNull(ran.poll(200, MILLISECONDS))
        idlePass()!!
    }

    @Test
    fun startTrueDropsHandlerWhenEmpty() {
        for (endRemove in listOf(true, false)) {
            val dispatcher = TaskDispatcher().addTask(task)
            dispatcher.start(endRemove)
            idlePass()!!
            dispatcher.addTask(task)
            // After start(true) empties its queue, a task added later never runs, so a 200 ms wait
            // is enough.
            assertEquals(endRemove, idlePass(if (endRemove) 200 else 5000) == null)
        }
    }
}
