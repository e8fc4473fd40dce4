/*
 * Event is a bare marker type; Subscriber adds no methods, only a type to test for.
 */
package events

/** An event handed to an [EventListener]. */
interface Event

/** Receives events. */
interface EventListener {
    fun onEvent(event: Event)
}

/** A listener that also wants the events it is given kept in the bus's pending list. */
interface Subscriber : EventListener
