package app.text

import androidx.activity.ComponentActivity

/**
 * Base [ComponentActivity] class.
 */
open class BaseComponentActivity : ComponentActivity()
