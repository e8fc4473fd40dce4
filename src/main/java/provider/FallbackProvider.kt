package provider

/** The provider for platforms below API 24. */
class FallbackProvider : Provider
