/*
 * Wraps PackageManager and Intent calls so callers use one signature on every API level. When
 * isAndroidAtLeast(TIRAMISU) holds, the overloads taking flag objects or a Class are called;
 * otherwise the older deprecated overloads are used.
 */
package ru.ralvitor.shared.utility

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Parcelable
import java.io.Serializable

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
    if (isAndroidAtLeast(Build.VERSION_CODES.TIRAMISU)) {
        @Suppress("MagicNumber")
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }

/**
 * Reified T lets callers write getParcelableExtraCompat<Foo>(name) and have T::class.java passed
 * to the Class-taking overload below.
 */
inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(name: String): T? =
    getParcelableExtraCompat(name, T::class.java)

fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? =
    if (isAndroidAtLeast(Build.VERSION_CODES.TIRAMISU)) {
        getParcelableExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(name)
    }

fun <T : Serializable> Intent.getSerializableExtraCompat(name: String, clazz: Class<T>): T? =
    if (isAndroidAtLeast(Build.VERSION_CODES.TIRAMISU)) {
        getSerializableExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(name) as? T
    }

/**
 * Returns null when no activity matches the intent. The flags are widened and wrapped the same way
 * as in getPackageInfoCompat.
 */
fun PackageManager.resolveActivityCompat(intent: Intent, flags: Int): ResolveInfo? =
    if (isAndroidAtLeast(Build.VERSION_CODES.TIRAMISU)) {
        @Suppress("MagicNumber")
        resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        resolveActivity(intent, flags)
    }
