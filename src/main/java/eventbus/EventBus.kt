/*
 * Pairs one listener with a mutable pending list, both exposed as plain Java fields through
 * @JvmField.
 */
package eventbus

import events.Event
import events.EventListener

/** Hands events to one [listener]; [pending] keeps those given to a Subscriber. */
class EventBus(@JvmField val listener: EventListener) {
    @JvmField
    val pending = ArrayList<Event>()
}
