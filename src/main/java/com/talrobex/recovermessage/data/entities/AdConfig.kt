/*
 * Holds an ad placement configuration mapped from JSON by Gson: the ad type, display rules, a show
 * count and an ordered list of unit IDs, each tagged with its source network. The count, interval
 * and delay getters choose between a normal and an aggressive value based on
 * isInstalledOver36HoursAgo, which is checked on every call. The class is Serializable so a config
 * can be passed as a whole.
 */
package com.talrobex.recovermessage.data.entities

import java.io.Serializable
import app.view.isInstalledOver36HoursAgo
import com.google.gson.annotations.SerializedName

/**
 * The counts are private so callers must read them through getShowCount, which applies the
 * install-age switch.
 */
data class AdConfig(
    @SerializedName("placement")
    val placement: String = "",

    @SerializedName("ad_type")
    val adType: AdType,

    @SerializedName("show_condition")
    val showCondition: ShowCondition = ShowCondition(),

    @SerializedName("show_count")
    private val showCount: Int = 1,

    @SerializedName("aggressive_show_count")
    private val aggressiveShowCount: Int = 1,

    @SerializedName("ad_unit_ids")
    val adUnitIDs: List<AdUnitID> = emptyList()
) : Serializable {
    /**
     * Installs older than 36 hours get aggressiveShowCount. Both counts default to 1 when the key is absent.
     */
    fun getShowCount(): Int = if (isInstalledOver36HoursAgo()) aggressiveShowCount else showCount

    /**
     * Throws IndexOutOfBoundsException when index is at or past the list size, so check hasUnitID
     * first.
     */
    fun getAdUnitID(index: Int): String = adUnitIDs[index].id

    /**
     * Checks only the upper bound: with two unit IDs, index 1 gives true and index 2 gives false.
     */
    fun hasUnitID(index: Int): Boolean = index < adUnitIDs.size

    enum class SrcType(val value: String) {
        @SerializedName("admob")
        ADMOB("admob"),

        @SerializedName("facebook")
        FACEBOOK("facebook")
    }

    data class AdUnitID(
        @SerializedName("id")
        val id: String = "",

        @SerializedName("src_type")
        val srcType: SrcType = SrcType.ADMOB
    )

    enum class AdType(val value: String) {
        @SerializedName("interstitial")
        INTERSTITIAL("interstitial"),

        @SerializedName("native")
        NATIVE("native"),

        @SerializedName("banner")
        BANNER("banner"),

        @SerializedName("native_banner")
        NATIVE_BANNER("native_banner"),

        @SerializedName("reward")
        REWARD("reward"),

        @SerializedName("app_open")
        APP_OPEN("app_open"),

        @SerializedName("rewarded_interstitial")
        REWARDED_INTERSTITIAL("rewarded_interstitial")
    }

    /**
     * The interval and delay fields are private, so both are read through getters that apply the
     * install-age switch; dailyShowLimit is exposed directly with no aggressive variant.
     */
    data class ShowCondition(
        @SerializedName("is_disable")
        val isDisable: Boolean = false,

        @SerializedName("is_first_time_shown")
        val isFirstTimeShown: Boolean = true,

        @SerializedName("interval")
        private val interval: Int = 0,

        @SerializedName("delay_time")
        private val delayTime: Float = 0f,

        @SerializedName("aggressive_interval")
        private val aggressiveInterval: Int = 0,

        @SerializedName("aggressive_delay_time")
        private val aggressiveDelayTime: Float = 0f,

        @SerializedName("daily_show_limit")
        val dailyShowLimit: Int = 0,
    ) {
        /**
         * Same install-age switch as getShowCount. With all defaults, both interval and delay are
         * 0.
         */
        fun getInterval(): Int = if (isInstalledOver36HoursAgo()) aggressiveInterval else interval

        /**
         * Like getInterval, this re-evaluates install age on each call, so the result can change
         * while the app is running.
         */
        fun getDelayTime(): Float = if (isInstalledOver36HoursAgo()) aggressiveDelayTime else delayTime
    }
}
