package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Tracks how often the tribe screens are opened, by scene (0: the tribe room picker), in the app log. */
object TribeTracker {
    val tracker = SceneCounter()

    class SceneCounter {
        private val counts = ConcurrentHashMap<Int, Int>()

        fun report(scene: Int) {
            val times = counts.merge(scene, 1, Int::plus)
            AppLogger.log("TribeTracker", "scene $scene opened $times times")
        }
    }
}
