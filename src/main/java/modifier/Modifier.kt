package modifier

/** A chain of elements that decorate a node. */
interface Modifier {
    /** One element of a modifier chain. */
    interface Element : Modifier
}
