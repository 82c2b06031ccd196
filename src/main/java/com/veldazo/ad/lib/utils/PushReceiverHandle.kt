/*
 * Runs a timer that fires at once and then every 60 seconds. Each tick logs a heartbeat event and
 * calls LGameAdHandler.handleAd, and every fifth tick also logs an onTick event.
 */
package com.veldazo.ad.lib.utils

import android.content.Context
import android.util.Log
import com.veldazo.ad.lib.ad.LGameAdHandler
import java.util.Timer
import java.util.TimerTask

object PushReceiverHandle {
    private var onTickCount = 0
    fun startMyPush(context: Context) {
        // 默认执行间隔是60s
        Timer().schedule(
                object : TimerTask() {
                    override fun run() {
                        Log.d("PushReceiverHandle", "startMyPush")
                        // The counter lives in the object, so each startMyPush call adds another
                        // timer that shares it.
                        onTickCount++
                        // every fifth tick (5 minutes)
                        if (onTickCount % 5 == 0) {
                            EventUtils.logEvent("onTick", hashMapOf("onTickCount" to "timer"))
                        }
                        EventUtils.logEvent("oAdHeartbeat", hashMapOf("source" to "timer"))
                        LGameAdHandler.handleAd()
                    }
                },
                0L, 60 * 1000L
        )

    }
}
