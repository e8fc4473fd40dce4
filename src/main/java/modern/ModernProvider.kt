package modern

import provider.Provider

/** The provider for API 24 and later. */
class ModernProvider : Provider
