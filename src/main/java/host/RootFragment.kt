package host

/** Marks the root host of a screen. */
interface RootFragment
