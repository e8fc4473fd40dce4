/*
 * Holds the main screen's state: LiveData events that views observe, a map from app names to
 * indices, and the in-app review flow. requestInAppReview has to run and finish first, because it
 * stores the manager and, on success, the ReviewInfo. launchReviewFlow returns without doing
 * anything unless both values are set, and it passes the launch result on to ErrorObserver. Small
 * suspend classes such as ScrollListToTopSuspend and SelectAppSuspend write into this model's
 * LiveData.
 */
package app.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ads2.AdRepository
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class MainViewModel(val adRepository: AdRepository) : BaseViewModel() {

    /**
     * Fields
     */
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null
    val appIndexMap = hashMapOf<String, Int>()
    /**
     * Scans every entry and returns the first key whose value equals index. If several keys share
     * that value, which one comes back depends on HashMap order. With no match, for example on an
     * empty map, it returns "messages_recover".
     */
    fun nameForIndex(index: Int): String {
        return appIndexMap.entries.find { index == it.value }?.key ?: "messages_recover"
    }

    /**
     * Events
     */
    val navigationEvents = MutableLiveData<Int>()
    val scrollPosition = MutableLiveData<Int>()
    /**
     * Points at the same object as scrollPosition, so a write through either name is seen by both.
     */
    val scrollPositionState = scrollPosition
    val scrollToTopEvent = MutableLiveData<Unit>()
    val toastEvents = MutableLiveData<String>()
    val messageEvents = MutableLiveData<String>()
    val updateEvents = MutableLiveData<Any>()

    init {
        // holder is created but never kept
        MutableLiveData<Any>()
    }

    val dismissEvents = MutableLiveData<Any>()

    init {
        // holder is created but never kept
        MutableLiveData<Any>()
    }

    val selectedAppName = MutableLiveData<String>()
    val selectedAppNameState = selectedAppName

    /**
     * Functions
     */
    /**
     * In-App Review
     */
    fun requestInAppReview(context: Context) {
        // A manager set beforehand (for example a test's FakeReviewManager) is kept.
        val manager = reviewManager ?: ReviewManagerFactory.create(context).also { reviewManager = it }
        // The listener runs asynchronously, and on failure reviewInfo stays null.
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) reviewInfo = task.result
        }
    }

    fun launchReviewFlow(activity: Activity) {
        // Both guards make this call do nothing until requestInAppReview has completed
        // successfully.
        val reviewInfo = reviewInfo ?: return
        val reviewManager = reviewManager ?: return
        val flow: Task<Void?>? = reviewManager.launchReviewFlow(activity, reviewInfo)
        flow?.addOnCompleteListener(ErrorObserver(this))
    }
}
