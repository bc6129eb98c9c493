// Stand-in for rm.com.audiowave.OnProgressListener (com.github.alxrm:audiowave-progressbar), which
// the registry here does not serve. The three callbacks AudioPlayerActivity.kt implements.
package rm.com.audiowave

/**
 * Listens to an [AudioWaveView]'s progress (0..100).
 */
interface OnProgressListener {
    /** The progress changed; [fromUser] is true when a touch moved it. */
    fun onProgressChanged(progress: Float, fromUser: Boolean)

    /** A touch on the wave began at [progress]. */
    fun onStartTracking(progress: Float)

    /** The touch ended at [progress]. */
    fun onStopTracking(progress: Float)
}
