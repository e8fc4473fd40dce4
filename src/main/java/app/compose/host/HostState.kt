/*
 * Declaration order fixes each state's ordinal, from Pending at 0 to Disposed at 4.
 */
package app.compose.host

/** States of a compose host, in the order StateResolver.resolveState branches on. */
enum class HostState {
    Pending,
    Delegated,
    Active,
    Inactive,
    Disposed
}
