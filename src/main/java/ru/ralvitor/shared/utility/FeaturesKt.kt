/*
 * Gates code on the device's API level and reports the manufacturer and battery-optimization
 * state. Each on* helper runs its block only when the matching is* comparison against
 * Build.VERSION.SDK_INT holds.
 */
@file:JvmName("FeaturesKt")

package ru.ralvitor.shared.utility

import android.content.Context
import android.os.Build
import android.os.PowerManager

fun isAndroidAtLeast(versionCode: Int): Boolean {
    return android.os.Build.VERSION.SDK_INT >= versionCode
}

fun isAndroidLowerOrEquals(versionCode: Int): Boolean {
    return android.os.Build.VERSION.SDK_INT <= versionCode
}

fun isAndroidLowerThan(versionCode: Int): Boolean {
    return android.os.Build.VERSION.SDK_INT < versionCode
}

fun onAndroidAtLeast(versionCode: Int, block: () -> Unit) {
    if (isAndroidAtLeast(versionCode)) {
        block()
    }
}

fun onAndroidLowerOrEquals(versionCode: Int, block: () -> Unit) {
    if (isAndroidLowerOrEquals(versionCode)) {
        block()
    }
}

fun onAndroidLowerThan(versionCode: Int, block: () -> Unit) {
    if (isAndroidLowerThan(versionCode)) {
        block()
    }
}

/**
 * PowerManager.isIgnoringBatteryOptimizations exists only from API 23, so callers on older devices
 * must guard this call.
 */
fun Context.isIgnoringBatteryOptimizations(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isIgnoringBatteryOptimizations(packageName)
}

/**
 * This is a case-insensitive substring match, so a short name also matches any manufacturer string
 * that contains it.
 */
fun isVendor(vendorName: String): Boolean =
    Build.MANUFACTURER.contains(vendorName, ignoreCase = true)
