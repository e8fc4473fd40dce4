/*
 * Holds a fixed list of placement name strings on the companion, readable without creating an
 * instance.
 */
package app.notifications

class AdPlacements {
    companion object {
        /**
         * The list keeps the order shown and is typed as read-only List.
         */
        val names = listOf(
            "common_dialog_native",
            "activity_start_interstitial",
            "app_open",
            "app_open_interstitial",
            "switch_app_in_choose_app_popup_interstitial",
            "display_notification_room_interstitial",
            "app_bottom_banner",
            "whatsapp_status_native"
        )
    }
}
