/*
 * Passes each progress value unchanged to the owner fragment's slider.
 */
package app.ui2

import app.progress.ProgressListener

class ForwardingListener(val owner: LiveScoreFragment): ProgressListener {
    override fun onProgress(progress: Float) {
        owner.slider.onProgress(progress)
    }
}
