/*
 * @JvmField makes sNotificationAction a plain static field that Java reads and writes directly.
 */
package app.notifications

/**
 * The one pending action from a push or reminder notification: set by CloudMessagingService and
 * SplashNavigateCallback, run and cleared by MainActivity.
 */
object NotificationActionHolder {
    @JvmField
    var sNotificationAction: NotificationAction? = null
}
