package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.ads.RewardedAdLoader
import app.guide.SettingsFragment
import com.talrobex.recovermessage.MessageRecoverApplication
import com.talrobex.recovermessage.R

/** Callback shared by several listeners; [owner] is the object the callback works on. */
public class ClipboardCopyListener(@JvmField val owner: Any) : events.EventListener, rewards.UpdateListener, v7.c_2<String> {

    /**
     * Owner must be an EventBus here; any other owner throws ClassCastException.
     */
    override fun onEvent(event: events.Event) {
        val bus = this.owner as eventbus.EventBus
        // Holding the bus lock keeps queueing and delivery together against other holders of that
        // lock.
        synchronized(bus) {
            // Subscriber listeners also have the event recorded in pending before delivery.
            if (bus.listener is events.Subscriber) {
                bus.pending.add(event)
            }
            bus.listener.onEvent(event)
        }
    }

    override fun onRewardEarned(rewardItem: n6.a_2) {
        val loader = this.owner as RewardedAdLoader
        loader.rewarded = true
    }

    override fun e(task: v7.g_2<String>) {
        val fragment = this.owner as SettingsFragment
        val text: String = task.l()
        // A detached fragment has a null context, which makes this cast throw.
        val clipboardManager = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("copy_text", text))
        val appContext = MessageRecoverApplication.appContext()
        // The toast uses the application context rather than the fragment's.
        Toast.makeText(appContext, appContext.getString(R.string.copy_text_success), Toast.LENGTH_LONG).show()
    }

}
