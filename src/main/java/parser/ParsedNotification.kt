/*
 * Everything is read once in the constructor, so later changes to the notification's extras are
 * not seen. A null notification leaves extras null, so every field takes its fallback and style is
 * NORMAL, while postTime is always read from the StatusBarNotification.
 */
package parser

import android.app.Notification
import android.service.notification.StatusBarNotification

/**
 * Title, text, post time and style of a posted notification, read from its extras. A missing
 * title or text reads as an empty string.
 */
class ParsedNotification(sbn: StatusBarNotification) {
    private val extras = sbn.notification?.extras

    val title: CharSequence = extras?.getCharSequence(Notification.EXTRA_TITLE) ?: ""
    val text: CharSequence = extras?.getCharSequence(Notification.EXTRA_TEXT) ?: ""
    val postTime: Long = sbn.postTime
    val style: NotificationType = NotificationType.of(extras?.getString(Notification.EXTRA_TEMPLATE))
}
