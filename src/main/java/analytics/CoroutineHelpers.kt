// Needed to reach the internal state classes of kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics

import android.view.MotionEvent
import com.google.gson.internal.ObjectConstructor
import g7.SizedCache
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import m7.FlagSource
import r7.Supplier

/**
 * Serves both as a Gson object constructor and as a supplier, and its companion holds static
 * helpers for coroutine result states, class lookups and motion-event sources.
 */
class CoroutineHelpers : ObjectConstructor<Any>, Supplier<Any> {

    override fun construct(): Any {
        // Each call returns a new empty sorted concurrent map; it is built without a comparator,
        // so keys must be mutually comparable.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun get(): Any {
        // Nothing is cached here, so each call reads the flag source's current value again.
        return FlagSource.instance.current().value()
    }

    companion object {
        @JvmField
        var onlySecondaryBvw1UnderlinedTest: Boolean = false

        @JvmField
        var onlySecondaryForVersion1BSharedButtonTextTest: Boolean = false

        @JvmField
        val cache: SizedCache = SizedCache(0)

        @JvmField
        val INSTANCE: CoroutineHelpers = CoroutineHelpers()

        @JvmStatic
        fun toBoxedJavaClass(kClass: KClass<*>): Class<*> {
            // The cast throws ClassCastException for any KClass that is not a ClassReference.
            val jClass: Class<*> = (kClass as ClassReference).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            // Primitive names map to their wrapper types, so Int::class has jClass "int" and comes
            // back as java.lang.Integer, while non-primitives return as they are.
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        @JvmStatic
        @JvmName("extractValue")
        fun extractValue(state: Any?): Result<Any?> {
            // An exceptional state becomes a failure carrying its cause, and any other state, null
            // included, becomes a success.
            return if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state)
        }

        @JvmStatic
        @JvmName("wrapResult")
        fun wrapResult(result: Result<Any?>, onCancellation: ((Throwable) -> Unit)?): Any? {
            // This is the inverse of extractValue, so wrapResult(Result.success(5), null) gives 5,
            // and extractValue(5) gives Result.success(5) again.
            val cause = result.exceptionOrNull()
            if (cause != null) {
                return CompletedExceptionally(cause)
            }
            val value = result.getOrNull()
            // With a handler, the value is paired with it so the handler travels with the stored
            // state.
            return if (onCancellation != null) CompletedWithCancellation(value, onCancellation) else value
        }

        @JvmStatic
        fun cancelJobInContext(context: CoroutineContext, cause: CancellationException?) {
            // If the context holds no Job, nothing happens.
            context[Job]?.cancel(cause)
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun throwIfNotCompleted(job: Job) {
            // Any job that is not active throws here, whether it was cancelled or has already
            // completed; an active job returns normally.
            if (!job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun KClass<*>.toJavaClass(): Class<*> {
            // Unlike toBoxedJavaClass, primitives are not boxed, so Int::class yields the
            // primitive int class.
            return (this as ClassReference).jClass
        }

        @JvmStatic
        fun hasSource(event: MotionEvent, source: Int): Boolean {
            // Every bit of source must be set, so with an event source of 0b0110, a source of
            // 0b0010 gives true and 0b1010 gives false.
            return (event.source and source) == source
        }
    }
}
