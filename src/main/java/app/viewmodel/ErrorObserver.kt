/*
 * Completion listener for the review task. It logs, under the view model's class tag, whether the
 * task succeeded and its exception, which is null on success, and does nothing else.
 */
package app.viewmodel

import android.util.Log
import app.view.getClassTag
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Logs how the in-app review flow ended; a failed flow is only logged.
 */
class ErrorObserver(private val viewModel: MainViewModel) : OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
        Log.e(viewModel.getClassTag(), "launchReviewFlow complete, successful: ${task.isSuccessful}, error: ${task.exception}")
    }
}
