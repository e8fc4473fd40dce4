package app.callback

/** Marks a state resolver as a callback. */
interface ResolverCallback
