/*
 * Standalone helpers for the UI layer: a fragment add, a locale-aware string lookup, install-age
 * and update checks, store launching, pager tuning and page callbacks, HTML text, notification
 * channel setup, and duration and date formatting. getLocalizedString and
 * isInstalledOver36HoursAgo read the application context from MessageRecoverApplication instead of
 * taking one, so that application must exist before they run. isUpdateRequired and
 * openGooglePlayStore both read updateAppInfo. startOfDay parses formatDate's output, so changing
 * that pattern also changes isSameDay.
 */
package app.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.CachedSharedPreferences
import app.ui2.BaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talrobex.recovermessage.BuildConfig
import com.talrobex.recovermessage.MessageRecoverApplication
import com.talrobex.recovermessage.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Container id 0 adds the fragment with no view container, tagged with its class name.
 * executePendingTransactions applies the add at once. Any exception from commit or from running
 * the transaction, such as the IllegalStateException thrown once state is saved, is printed and
 * swallowed.
 */
fun FragmentManager.addFragmentSafely(fragment: Fragment) {
    val beginTransaction = beginTransaction()
    beginTransaction.add(0, fragment, fragment.javaClass.getName())
    try {
        beginTransaction.commit()
        executePendingTransactions()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Resolves a string in the language stored in the "pref_language" preferences.
fun getLocalizedString(stringResID: Int): String {
    val globalContext = MessageRecoverApplication.getAppContext()
    val resources = globalContext.resources
    // A copy, so the app's shared resources keep their own locale.
    val configuration = Configuration(resources.getConfiguration())
    val cachedSharedPreferences = CachedSharedPreferences.getInstance("pref_language")
    val defaultLanguage = Locale.getDefault().getLanguage()
    val preferenceValue = cachedSharedPreferences.getString("key_language", defaultLanguage)
    // When nothing is stored, or the stored value is null, the device's default language is used.
    val language = preferenceValue ?: defaultLanguage
    configuration.setLocale(Locale(language))
    val context = MessageRecoverApplication.getAppContext().createConfigurationContext(configuration)
    return context.resources.getString(stringResID)
}

fun Any.getClassTag(): String {
    // Tags are cut to 23 characters, the tag length older Android versions accept, so a
    // 30-character class name keeps its first 23.
    var simpleName = javaClass.getSimpleName()
    if (simpleName.length > 23) {
        simpleName = simpleName.substring(0, 23)
    }
    return simpleName
}

@JvmName("classTagOf")
fun getClassTag(obj: Any): String = obj.getClassTag()

// True once 36 hours have passed since the first install.
fun isInstalledOver36HoursAgo(): Boolean {
    val context = MessageRecoverApplication.getAppContext()
    // If the package lookup throws, the install time counts as now, and the check then returns
    // false.
    val firstInstallTime = try {
        val packageManager = context.getPackageManager()
        val packageName = context.getPackageName()
        packageManager.getPackageInfo(packageName, 0).firstInstallTime
    } catch (e: Exception) {
        System.currentTimeMillis()
    }

    val newDate = Date(firstInstallTime)
    val calendarInstance = Calendar.getInstance()
    calendarInstance.setTime(newDate)
    // Calendar.HOUR adds 36 hours across day boundaries: an install at 10:00 gives a threshold of
    // 22:00 the next day, and the result turns true only after that instant.
    calendarInstance.add(Calendar.HOUR, 36)
    SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(newDate)
    return calendarInstance.getTimeInMillis() < System.currentTimeMillis()
}

fun isUpdateRequired(): Boolean {
    val info = updateAppInfo()
    val forceVersionCode = info.forceVersionCode
    val recommendVersionCode = info.recommendVersionCode
    // Strictly greater: a code equal to the app's own in either field does not require an update.
    return BuildConfig.VERSION_CODE < forceVersionCode || BuildConfig.VERSION_CODE < recommendVersionCode
}

fun NavController.navigateIfOnMain(directions: NavDirections) {
    val destination = currentDestination
    // Navigation happens only from main_dest. A call from any other destination, such as a repeat
    // after the first navigation has already left main, is ignored.
    if (destination != null && destination.id == R.id.main_dest) {
        navigate(directions.actionId, directions.arguments, null)
    }
}

fun openGooglePlayStore(context: Context) {
    val gpUrl = updateAppInfo().gpUrl
    var hasPlayStore = true
    try {
        val pm = context.getPackageManager()
        // A missing store package throws and is recorded. A null label or the label "Market" also
        // counts as no usable store.
        val packageInfo = pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES)
        val appLabel = packageInfo.applicationInfo?.loadLabel(pm) as String?
        if (appLabel == null || appLabel == "Market") {
            hasPlayStore = false
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        hasPlayStore = false
    }
    try {
        val action = Intent("android.intent.action.VIEW")
        if (hasPlayStore) {
            action.setData(Uri.parse(gpUrl))
            action.setPackage("com.android.vending")
        } else {
            action.setData(Uri.parse(gpUrl))
        }
        context.startActivity(action)
    } catch (exception2: java.lang.Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception2)
        Log.e("CommonExt", "openGooglePlayStore fail: $exception2")
    }

}

// Quadruples the touch slop of the pager's inner RecyclerView, looked up by field name.
fun ViewPager2.reduceDragSensitivity() {
    // Any failure, such as a field not found under that name, is only logged, and the pager keeps
    // its default slop.
    try {
        val declaredField = ViewPager2::class.java.getDeclaredField("C")
        declaredField.setAccessible(true)
        val recyclerView = declaredField.get(this) as RecyclerView
        val declaredField2 = RecyclerView::class.java.getDeclaredField("p0")
        declaredField2.setAccessible(true)
        val touchSlop = declaredField2.get(recyclerView) as Int
        // A slop of 16 px becomes 64 px, so a drag must travel four times as far before the pager
        // starts scrolling.
        declaredField2.set(recyclerView, touchSlop * 4)
    } catch (exception: java.lang.Exception) {
        Log.e(getClassTag(), "reduceDragSensitivity fail, error: $exception")
    }

}

fun ViewPager2.addPageCallbacks(
    onUnselected: (Int) -> Unit,
    onSelected: (Int) -> Unit,
    pageProvider: (Int) -> BaseFragment?
) {
    val suppressFlag = Ref.BooleanRef()
    // Starting true means the first selection this listener receives only clears the flag.
    // onUnselected runs from the second selection on, with the new position, while onSelected runs
    // for every selection.
    suppressFlag.element = true
    registerOnPageChangeCallback(PageChangeListener(pageProvider, suppressFlag, null, onUnselected, onSelected))
}

fun TextView.setHtmlText(text: String) {
    val fromHtml: Spanned
    // Below Android N only the one-argument form exists. Compact mode separates block elements
    // with single line breaks.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        fromHtml = Html.fromHtml(text)
    } else {
        fromHtml = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }
    setText(fromHtml)
}

fun createNotificationChannel(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }
    val channel = NotificationManagerCompat.from(context).getNotificationChannel(context.getString(R.string.notification_channel_id))
    // An existing channel with this id ends the call early, so repeat calls leave it unchanged.
    if (channel != null) {
        return
    }
    val string = context.getString(R.string.notification_channel_name)
    val string2 = context.getString(R.string.notification_channel_description)
    val notificationChannel = NotificationChannel(context.getString(R.string.notification_channel_id), string, NotificationManager.IMPORTANCE_HIGH)
    notificationChannel.setDescription(string2)
    Log.e("CommonExt", "createNotificationChannel")
    val notificationManager = NotificationManagerCompat.from(context)
    notificationManager.createNotificationChannel(notificationChannel)
}

fun formatDuration(millis: Long): String {
    // Zero and negative durations both print as 0.00.
    if (millis <= 0) {
        return "0.00"
    }
    val decimalFormat = DecimalFormat("0.00")
    // Milliseconds to seconds: 1536 becomes 1.54, with the default locale's decimal separator.
    val f = millis / 1000.0f
    return decimalFormat.format(f)
}

fun formatDate(timestamp: Long): String {
    return SimpleDateFormat("yyyy/MM/dd").format(Date(timestamp))
}

fun startOfDay(timestamp: Long): Long {
    // Formatting to day-only text and parsing it back drops the time of day, which gives local
    // midnight: 15:30 maps to 00:00 of the same day.
    val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        .parse(formatDate(timestamp))
    return date!!.getTime()
}

fun Long.isSameDay(): Boolean {
    // Both timestamps become local midnights, so 00:01 and 23:59 of one day match, but times on
    // either side of midnight do not.
    return startOfDay(System.currentTimeMillis()) == startOfDay(this)
}
