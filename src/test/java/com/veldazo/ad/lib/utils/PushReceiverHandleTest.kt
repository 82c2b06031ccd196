/*
 * Checks under Robolectric that five startMyPush calls request one ad each and log a heartbeat
 * each, with one onTick event just before the fifth heartbeat.
 */
package com.veldazo.ad.lib.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushReceiverHandleTest {
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun ticksLogHeartbeatAndAdAndFifthOnTick() {
        for (tick in 1..5) {
            PushReceiverHandle.startMyPush(RuntimeEnvironment.getApplication())
            val end = System.currentTimeMillis() + 5000
            // Polls, yielding, until this call's ad log appears or five seconds pass, so each call
            // finishes before the next starts.
            while (logs("LGameAdHandler").size < tick && System.currentTimeMillis() < end) Thread.yield()
        }
        assertEquals(5, logs("LGameAdHandler").size)
        val beat = "oAdHeartbeat {source=timer}"
        assertEquals(List(4) { beat } + "onTick {onTickCount=timer}" + beat, logs("EventUtils"))
    }
}
