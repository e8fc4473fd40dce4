package app.notifications

object MessengerApps {
    /**
     * The WhatsApp family (display name, package name), listed ahead of the other messengers.
     */
    @JvmField
    val whatsApps: List<Pair<String, String>> = listOf(
        Pair("WhatsApp", "com.whatsapp"),
        Pair("WhatsApp Business", "com.whatsapp.w4b")
    )

    /**
     * Each pair is a display name followed by its package name.
     */
    @JvmField
    val messengerApps: ArrayList<Pair<String, String>> = arrayListOf(
        Pair("Messenger", "com.facebook.orca"),
        Pair("Messenger Lite", "com.facebook.mlite"),
        Pair("Messenger Kids", "com.facebook.talk"),
        Pair("Telegram", "org.telegram.messenger"),
        Pair("Telegram X", "org.thunderdog.challegram"),
        Pair("Line", "jp.naver.line.android"),
        Pair("Instagram", "com.instagram.android"),
        Pair("Instagram Lite", "com.instagram.lite"),
        Pair("Skype", "com.skype.raider"),
        Pair("Skype insider", "com.skype.insiders"),
        Pair("Skype Business", "com.microsoft.office.lync15"),
        Pair("Facebook", "com.facebook.katana"),
        Pair("Facebook lite", "com.facebook.lite"),
        Pair("Discord", "com.discord"),
        Pair("Youtube", "com.google.android.youtube"),
        Pair("Youtube Kids", "com.google.android.apps.youtube.kids"),
        Pair("Youtube Music", "com.google.android.apps.youtube.music")
    ).apply {
        // Entries from whatsApps go in at index 0, ahead of the fixed pairs, and
        // duplicates stay. The list remains mutable through a static field, so any caller's change
        // is seen everywhere.
        addAll(0, whatsApps)
    }
}
