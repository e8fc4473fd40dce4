/*
 * Wraps a map of string keys to nullable string values; equality, hashing and text output all
 * defer to that map.
 */
package app.notifications

class NotificationAction(val values: HashMap<String, String?>) {
    companion object {
        /**
         * Nothing in this class checks that values uses only these keys.
         */
        val keys = arrayOf("notification_action", "position", "user_id", "page_id", "package_name")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationAction) return false

        // Map equality compares entries, so two actions with the same pairs are equal whatever
        // their insertion order.
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        return values.hashCode()
    }

    override fun toString(): String {
        return "NotificationAction(values=$values)"
    }
}
