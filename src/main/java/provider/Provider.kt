package provider

/** A platform-dependent provider chosen by PlatformSelector. */
interface Provider
