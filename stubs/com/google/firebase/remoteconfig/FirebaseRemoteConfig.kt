// Stand-in for Firebase Remote Config (written from this app's calls only). Defaults come from the app's
// <defaultsMap> XML resource; fetchAndActivate() takes the server's values from a JSON object file (path in the
// system property "remote.config.file", else remote_config.json in the app's files dir) and fails when there is
// none; activated values win over defaults. As the real SDK does, the defaults and the activated values are kept in
// files in the app's files dir and read back when the instance is made, so a later process has them until the next fetch.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.component
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileNotFoundException

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val defaultsFile = File(context.filesDir, "remote_config_defaults.json")
    private val activatedFile = File(context.filesDir, "remote_config_activated.json")
    private val defaults = read(defaultsFile)
    private val activated = read(activatedFile)
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    /**
     * Kept in memory only, so a new process may fetch at once, while the real SDK keeps its last
     * fetch time across processes.
     */
    private var lastFetchTime: Long? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Adds to the defaults already held, so keys missing from this resource stay; the real call
     * replaces all defaults.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "key" -> key = parser.nextText()
                "value" -> key?.let { defaults[it] = parser.nextText() }
            }
        }
        parser.close()
        write(defaultsFile, defaults)
        return Tasks.forResult(null)
    }

    /** True when the fetched values differ from the ones active before; within the minimum fetch interval of the
     *  last fetch, the active values stay. */
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        lastFetchTime?.let { if (now - it < settings.minimumFetchIntervalInSeconds * 1000) return Tasks.forResult(false) }
        val file = System.getProperty("remote.config.file")?.let { File(it) } ?: File(context.filesDir, "remote_config.json")
        if (!file.isFile) return Tasks.forException(FileNotFoundException("no remote config at $file"))
        return try {
            val json = JSONObject(file.readText())
            val fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
            val changed = fetched != activated
            activated.clear()
            activated.putAll(fetched)
            write(activatedFile, activated)
            lastFetchTime = now
            Tasks.forResult(changed)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    private fun read(file: File) = HashMap<String, String>().also { values ->
        if (file.isFile) JSONObject(file.readText()).let { json -> json.keys().forEach { values[it] = json.getString(it) } }
    }

    private fun write(file: File, values: Map<String, String>) = file.writeText(JSONObject(values).toString())

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseApp.getInstance().component { FirebaseRemoteConfig(it) }
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { minimumFetchIntervalInSeconds = duration }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
