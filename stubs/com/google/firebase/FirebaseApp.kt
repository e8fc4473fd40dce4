// Stand-in for Firebase's FirebaseApp (written from what the Firebase stand-ins need): holds the application
// Context that Remote Config and Messaging work with. The real SDK starts it from a ContentProvider merged into the
// app's manifest; here the Application calls initializeApp itself.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    /** Per-app state of the Firebase stand-ins, made on first use. */
    internal val components = HashMap<Class<*>, Any>()

    companion object {
        private var defaultApp: FirebaseApp? = null

        // Each call makes a new default app with empty components, where the real call hands back
        // the existing default.
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }

        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        )
    }
}

internal inline fun <reified T : Any> FirebaseApp.component(create: (Context) -> T): T =
    components.getOrPut(T::class.java) { create(applicationContext) } as T
