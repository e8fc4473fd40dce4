package r7

/** A shared holder of flag values. */
class e1_2
