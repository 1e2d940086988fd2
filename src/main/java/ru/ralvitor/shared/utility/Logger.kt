/*
 * Filters log calls by a minimum priority and writes the rest to android.util.Log. Every public
 * method forwards to one of two println overloads. These check shallLog before reading the
 * message, so text is only built for messages that will be written. A missing tag falls back to
 * DEFAULT_TAG.
 */
package ru.ralvitor.shared.utility

import android.util.Log

object Logger {
    private const val DEFAULT_TAG = "ru.ralvitor"

    /**
     * The level is read reflectively from a BuildConfig class in this package; if that class or
     * field is missing, only ERROR and ASSERT pass. The field is volatile so that setDebugLogLevel
     * is seen by other threads.
     */
    @Volatile
    private var LOG_LEVEL = try {
        val buildConfigClass =
            Class.forName(Logger::class.java.`package`.name + ".BuildConfig")
        buildConfigClass.getField("LOG_LEVEL").getInt(null)
    } catch (e: Exception) {
        Log.ERROR
    }

    @JvmStatic
    fun setDebugLogLevel() {
        LOG_LEVEL = Log.DEBUG
    }

    @JvmStatic
    fun shallLog(level: Int): Boolean {
        return level >= LOG_LEVEL
    }

    @JvmStatic
    fun v(tag: String?, tr: Throwable, msg: LazyString) {
        println(Log.VERBOSE, tag, tr, msg)
    }

    @JvmStatic
    fun d(tag: String?, tr: Throwable, msg: LazyString) {
        println(Log.DEBUG, tag, tr, msg)
    }

    @JvmStatic
    fun i(tag: String?, tr: Throwable, msg: LazyString) {
        println(Log.INFO, tag, tr, msg)
    }

    @JvmStatic
    fun w(tag: String?, tr: Throwable, msg: LazyString) {
        println(Log.WARN, tag, tr, msg)
    }

    @JvmStatic
    fun e(tag: String?, tr: Throwable, msg: LazyString) {
        println(Log.ERROR, tag, tr, msg)
    }

    @JvmStatic
    fun wtf(tag: String?, tr: Throwable, msg: LazyString) {
        println(Log.ASSERT, tag, tr, msg)
    }

    @JvmStatic
    fun v(tag: String?, msg: LazyString) {
        println(Log.VERBOSE, tag, msg)
    }

    @JvmStatic
    fun d(tag: String?, msg: LazyString) {
        println(Log.DEBUG, tag, msg)
    }

    @JvmStatic
    fun i(tag: String?, msg: LazyString) {
        println(Log.INFO, tag, msg)
    }

    @JvmStatic
    fun w(tag: String?, msg: LazyString) {
        println(Log.WARN, tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: LazyString) {
        println(Log.ERROR, tag, msg)
    }

    @JvmStatic
    fun wtf(tag: String?, msg: LazyString) {
        println(Log.ASSERT, tag, msg)
    }

    /**
     * Appends the stack trace of tr after a line break.
     */
    private fun println(priority: Int, tag: String?, tr: Throwable, msg: LazyString) {
        if (shallLog(priority)) {
            Log.println(priority, (tag ?: DEFAULT_TAG), msg.get() + '\n' + Log.getStackTraceString(tr))
        }
    }

    private fun println(priority: Int, tag: String?, msg: LazyString) {
        if (shallLog(priority)) {
            Log.println(priority, (tag ?: DEFAULT_TAG), msg.get() ?: "null")
        }
    }
}
