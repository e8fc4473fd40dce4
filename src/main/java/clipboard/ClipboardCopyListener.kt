/*
 * One class serves three callbacks: event bus delivery, a rewarded ad reward and a completed text
 * task. Each method casts owner to the type it needs, so an instance works only for the callback
 * that matches its owner.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.ads.RewardedAdLoader
import app.guide.SettingsFragment
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.talrobex.recovermessage.MessageRecoverApplication
import com.talrobex.recovermessage.R

/** Callback shared by several listeners; [owner] is the object the callback works on. */
public class ClipboardCopyListener(@JvmField val owner: Any) : events.EventListener, OnUserEarnedRewardListener, OnCompleteListener<String> {

    override fun onEvent(event: events.Event) {
        val bus = this.owner as eventbus.EventBus
        // Holding the bus lock keeps the append to pending and the forward together, so a
        // Subscriber listener gets each event both queued and delivered.
        synchronized(bus) {
            if (bus.listener is events.Subscriber) {
                bus.pending.add(event)
            }
            bus.listener.onEvent(event)
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val loader = this.owner as RewardedAdLoader
        // Only marks the loader as rewarded; the reward item's type and amount are not read.
        loader.rewarded = true
    }

    override fun onComplete(task: Task<String>) {
        val fragment = this.owner as SettingsFragment
        val text: String = task.result
        // The fragment must be attached, because a null context makes this cast throw.
        val clipboardManager = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("copy_text", text))
        val appContext = MessageRecoverApplication.getAppContext()
        Toast.makeText(appContext, appContext.getString(R.string.copy_text_success), Toast.LENGTH_LONG).show()
    }

}
