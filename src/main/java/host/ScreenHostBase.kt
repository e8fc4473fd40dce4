package host

/** Base of the screen hosts. */
abstract class ScreenHostBase
