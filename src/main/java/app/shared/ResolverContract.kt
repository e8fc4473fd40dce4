package app.shared

/** Marks a state resolver. */
interface ResolverContract
