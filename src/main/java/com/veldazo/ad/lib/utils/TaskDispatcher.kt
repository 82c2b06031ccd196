/*
 * Queues actions and hands one to a fixed thread pool each time the calling thread's message queue
 * goes idle, so deferred work waits until pending messages are handled.
 */
package com.veldazo.ad.lib.utils

import android.os.Looper
import android.os.MessageQueue
import java.util.LinkedList
import java.util.Queue

class TaskDispatcher {

    private var isEndRemove: Boolean = true
    private var delayTasks: Queue<Task> = LinkedList()

    private var idleHandler: MessageQueue.IdleHandler = MessageQueue.IdleHandler {
        if (delayTasks.size > 0) {
            val task = delayTasks.poll()
            ExecutorPool.getFixedPool().execute(task)
        }
        // Returning false removes the handler. With isEndRemove it is removed once the queue
        // drains; otherwise it stays registered for later tasks.
        if (isEndRemove) !delayTasks.isEmpty() else true
    }

    interface Task : Runnable

    fun addTask(action: (() -> Unit)?): TaskDispatcher {
        delayTasks.add(
            object : Task {
                override fun run() {
                    action?.invoke()
                }
            }
        )
        return this
    }

    fun start(isEndRemove: Boolean) {
        this.isEndRemove = isEndRemove
        // Uses the current thread's queue, so this must be called on a Looper thread.
        Looper.myQueue().addIdleHandler(idleHandler)
    }

    fun start() {
        start(true)
    }

}
