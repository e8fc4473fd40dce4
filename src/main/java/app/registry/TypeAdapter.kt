package app.registry

/** Converts registry values to and from their stored type. */
class TypeAdapter
