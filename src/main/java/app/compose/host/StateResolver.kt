/*
 * Resolves a StateHolder's HostState by its ordinal, walking up the parent chain and resetting
 * holders to Inactive when resolution succeeds. The companion object holds the shared adapter,
 * codec and resolver instances.
 */
package app.compose.host

import app.callback.ResolverCallback
import app.compose.node.StateHolder
import app.registry.TypeAdapter
import app.registry.ValueCodec
import app.registry.ValueRegistry
import app.resolver.ResolverKeys
import app.resolver.StateAccessor
import app.shared.ResolverContract
import kotlin.NoWhenBranchMatchedException

class StateResolver : StateAccessor, ResolverCallback, ResolverContract {

    override fun createState(): Any {
        val key = ResolverKeys.key
        return ValueRegistry.instance.current().value()
    }

    companion object {

        @JvmField
        val typeAdapter = TypeAdapter()

        @JvmField
        val valueCodec = ValueCodec()

        @JvmField
        val instance = StateResolver()

        @JvmStatic
        fun resolveState(holder: StateHolder, resolved: Boolean): Boolean {
            var result = resolved
            // Branches follow the declaration order of HostState.
            when (holder.state.ordinal) {
                0 -> holder.state = HostState.Inactive
                1 -> {
                    // Ordinal 1 needs a parent, and resolution recurses up the chain. Only when
                    // the parent resolves is this holder reset and detached. For example, a holder
                    // at 1 whose parent is at 2 and is called with false stays unchanged and
                    // returns false.
                    val snapshot = requireNotNull(holder.parent)
                    result = resolveState(snapshot, result)
                    if (result) {
                        holder.state = HostState.Inactive
                        holder.parent = null
                    }
                    return result
                }
                // Ordinal 2 returns the incoming flag unchanged and resets to Inactive only when
                // that flag is true.
                2 -> {
                    if (result) holder.state = HostState.Inactive
                    return result
                }
                // Ordinals 3 and 4 leave the state as it is and reach the final return true,
                // whatever flag was passed in.
                3, 4 -> {
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return true
        }
    }
}
