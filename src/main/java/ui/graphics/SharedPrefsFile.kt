/*
 * Reads the stored map back with Java deserialisation. read() closes the stream through use even
 * when readObject throws, and an empty or corrupt file is caught and gives null. prepare() creates
 * the cached_prefs directory; read() does not need it, because a missing directory makes exists()
 * false.
 */
package ui.graphics

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

/**
 * The file behind one CachedSharedPreferences name (files/cached_prefs/<name>), holding the
 * Java-serialised map that CachedSharedPreferences writes.
 */
class SharedPrefsFile(context: Context, name: String) {
    private val target = File(File(context.filesDir, "cached_prefs"), name)

    @JvmField
    val file: String = target.absolutePath

    /**
     * The stored map, or null when nothing was written yet or the file can't be read.
     */
    fun read(): Any? = try {
        if (target.exists()) ObjectInputStream(FileInputStream(target)).use { it.readObject() } else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun prepare() {
        target.parentFile?.mkdirs()
    }
}
