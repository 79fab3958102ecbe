/*
 * Runs actions once the activity window has been laid out. onCreate arms a one-shot global layout
 * listener on the decor view that marks the window ready, and runOnWindowActive either runs its
 * action at once or waits for the next layout pass in the same way. Each listener is remembered
 * through a weak reference, so onDestroy, or onPause on a finishing activity, can queue a task on
 * releaseQueue. That task detaches any listeners still alive and clears the ready flag.
 */
package com.briberex.mimolite.common.app

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import unnamed.TaskQueue
import unnamed.WindowActionDelegate
import unnamed.runSafely

class WindowActionDelegateImpl(private val activity: AppCompatActivity) : WindowActionDelegate {

    // Becomes true after the first global layout pass of the decor view
    private var windowReady: Boolean = false

    private val listeners = ArrayList<WeakReference<ViewTreeObserver.OnGlobalLayoutListener>>()

    private val releaseQueue = TaskQueue()

    /**
     * The listener removes itself before running the action, so each action runs once, on the
     * first layout pass after registration.
     */
    private fun runOnNextLayout(run: () -> Unit) {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                run()
            }

        }
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        listeners.add(WeakReference(listener))
    }

    override fun onCreate(bundle: Bundle?) {
        runOnNextLayout {
            windowReady = true
        }
    }

    override fun runOnWindowActive(run: () -> Unit) {
        if (windowReady) {
            run()
        } else {
            runOnNextLayout(run)
        }

    }

    override fun onDestroy() {
        releaseQueue.enqueue {
            listeners.forEach {
                it.get()?.let { changeListener ->
                    runSafely {
                        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(changeListener)
                    }
                }

            }
            windowReady = false
        }
    }

    /**
     * Only a finishing activity is released here; an ordinary pause keeps the listeners.
     */
    override fun onPause() {
        if (activity.isFinishing) {
            releaseQueue.enqueue {
                listeners.forEach {
                    it.get()?.let { changeListener ->
                        runSafely {
                            activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(changeListener)
                        }
                    }

                }
                windowReady = false
            }
        }
    }
}
