/*
 * Maps a template class name to a style by the part after its last '$':
 * "android.app.Notification$MessagingStyle" gives MESSAGING, and a name without '$' is matched
 * whole. Null or an unlisted style such as "android.app.Notification$CallStyle" falls back to
 * NORMAL, while both media styles give MEDIA.
 */
package parser

/**
 * The style a notification was built with, read from its template extra (for example
 * "android.app.Notification$InboxStyle"). NORMAL means no style was set.
 */
enum class NotificationType {
    NORMAL, BIG_TEXT, BIG_PICTURE, INBOX, MESSAGING, MEDIA, CUSTOM;

    companion object {
        fun of(template: String?): NotificationType = when (template?.substringAfterLast('$')) {
            "BigTextStyle" -> BIG_TEXT
            "BigPictureStyle" -> BIG_PICTURE
            "InboxStyle" -> INBOX
            "MessagingStyle" -> MESSAGING
            "MediaStyle", "DecoratedMediaCustomViewStyle" -> MEDIA
            "DecoratedCustomViewStyle" -> CUSTOM
            else -> NORMAL
        }
    }
}
