package app.viewmodel

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import livedata.LiveDataHolder
import app.ads2.AdRepository
import review.ReviewInfo
import review.ReviewManager
import review.ReviewResultReceiver
import tasks.Task
import tasks.TaskCompletionSource
import tasks.Tasks

class MainViewModel(val adRepository: AdRepository) : BaseViewModel() {

    /**
     * Fields
     */
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null
    val appIndexMap = hashMapOf<String, Int>()
    fun nameForIndex(index: Int): String {
        // Returns the first key mapped to index, or "messages_recover" when none is. If keys share
        // an index, HashMap iteration order decides which wins.
        return appIndexMap.entries.find { index == it.value }?.key ?: "messages_recover"
    }

    /**
     * Events
     */
    val navigationEvents = LiveDataHolder<Any>()
    val scrollPosition = LiveDataHolder<Int>()
    /**
     * An alias of the same holder, not a separate read-only copy.
     */
    val scrollPositionState = scrollPosition
    val scrollToTopEvent = LiveDataHolder<Unit>()
    val toastEvents = LiveDataHolder<Any>()
    val messageEvents = LiveDataHolder<Any>()
    val updateEvents = LiveDataHolder<Any>()

    init {
        // holder is created but never kept
        LiveDataHolder<Any>()
    }

    val dismissEvents = LiveDataHolder<Any>()

    init {
        // holder is created but never kept
        LiveDataHolder<Any>()
    }

    val selectedAppName = LiveDataHolder<String>()
    val selectedAppNameState = selectedAppName

    /**
     * Functions
     */
    /**
     * In-App Review
     */
    fun launchReviewFlow(activity: Activity) {
        // Launching does nothing until both reviewInfo and reviewManager have been set.
        val reviewInfo = reviewInfo ?: return
        val reviewManager = reviewManager ?: return
        // A no-op review still yields a task that completes at once, so the listener always runs.
        val flow: Task<Void?>? = if (reviewInfo.isNoOp)
            Tasks.forResult(null)
        else {
            val intent =
                Intent(activity, PlayCoreDialogWrapperActivity::class.java)
            val reviewDialogResult: TaskCompletionSource<Void?>
            intent.apply {
                putExtra(
                    "confirmation_intent",
                    reviewInfo.confirmationIntent()
                )
                putExtra(
                    "window_flags",
                    activity.window.decorView.windowSystemUiVisibility
                )
                // Created before the receiver so the receiver can complete it when the dialog
                // reports back.
                reviewDialogResult = TaskCompletionSource<Void?>()
                putExtra(
                    "result_receiver",
                    ReviewResultReceiver(
                        reviewManager.handler,
                        reviewDialogResult
                    )
                )
            }
            activity.startActivity(intent)
            // Here only the receiver holds this completion source, so the task stays pending until
            // that result arrives.
            reviewDialogResult.task
        }
        flow?.addOnCompleteListener(ErrorObserver(this))
    }
}
