package com.talrobex.recovermessage.data.entities

import java.io.Serializable
import app.view.isNewInstall
import com.google.gson.annotations.SerializedName as b_2

data class AdConfig(
    @b_2("placement")
    val placement: String = "",

    @b_2("ad_type")
    val adType: AdType,

    @b_2("show_condition")
    val showCondition: ShowCondition = ShowCondition(),

    @b_2("show_count")
    private val showCount: Int = 1,

    @b_2("aggressive_show_count")
    private val aggressiveShowCount: Int = 1,

    @b_2("ad_unit_ids")
    val adUnitIDs: List<AdUnitID> = emptyList()
) : Serializable {
    /**
     * New installs get aggressiveShowCount. Both counts default to 1 when the key is absent.
     */
    fun getShowCount(): Int = if (isNewInstall()) aggressiveShowCount else showCount

    /**
     * Throws IndexOutOfBoundsException past the end of adUnitIDs, so check hasUnitID first.
     */
    fun getAdUnitID(index: Int): String = adUnitIDs[index].id

    /**
     * With an empty adUnitIDs list this is false for every index from 0 upward.
     */
    fun hasUnitID(index: Int): Boolean = index < adUnitIDs.size

    enum class SrcType(val value: String) {
        @b_2("admob")
        ADMOB("admob"),

        @b_2("facebook")
        FACEBOOK("facebook")
    }

    data class AdUnitID(
        @b_2("id")
        val id: String = "",

        @b_2("src_type")
        val srcType: SrcType = SrcType.ADMOB
    )

    enum class AdType(val value: String) {
        @b_2("interstitial")
        INTERSTITIAL("interstitial"),

        @b_2("native")
        NATIVE("native"),

        @b_2("banner")
        BANNER("banner"),

        @b_2("native_banner")
        NATIVE_BANNER("native_banner"),

        @b_2("reward")
        REWARD("reward"),

        @b_2("app_open")
        APP_OPEN("app_open"),

        @b_2("rewarded_interstitial")
        REWARDED_INTERSTITIAL("rewarded_interstitial")
    }

    data class ShowCondition(
        @b_2("is_disable")
        val isDisable: Boolean = false,

        @b_2("is_first_time_shown")
        val isFirstTimeShown: Boolean = true,

        @b_2("interval")
        private val interval: Int = 0,

        @b_2("delay_time")
        private val delayTime: Float = 0f,

        @b_2("aggressive_interval")
        private val aggressiveInterval: Int = 0,

        @b_2("aggressive_delay_time")
        private val aggressiveDelayTime: Float = 0f,

        @b_2("daily_show_limit")
        val dailyShowLimit: Int = 0,
    ) {
        /**
         * Same new-install switch as getShowCount. With all defaults, both interval and delay are
         * 0.
         */
        fun getInterval(): Int = if (isNewInstall()) aggressiveInterval else interval

        fun getDelayTime(): Float = if (isNewInstall()) aggressiveDelayTime else delayTime
    }
}
