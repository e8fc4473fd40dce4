package app.registry

/** Encodes registry values. */
class ValueCodec
