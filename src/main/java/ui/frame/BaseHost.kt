/*
 * Abstract base that joins ScreenHostBase with RootFragment and adds no members.
 */
package ui.frame

import host.RootFragment
import host.ScreenHostBase

abstract class BaseHost : ScreenHostBase(), RootFragment
