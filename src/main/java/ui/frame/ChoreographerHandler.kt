package ui.frame

import android.os.Handler

/** A host that posts its frame work to [handler]; [owner] may be null. */
class ChoreographerHandler(val handler: Handler, val owner: Any?, val immediate: Boolean) : BaseHost()
