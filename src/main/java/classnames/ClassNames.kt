package classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val nameCache = ConcurrentHashMap<KClass<*>, String>()

// Returns the Java class name, cached per KClass
fun KClass<*>.javaClassName(): String {
    var name = nameCache[this]
    // Two threads may both miss and both store, but they store the same name.
    if (name == null) {
        name = java.name
        nameCache[this] = name
    }
    return name
}
