/*
 * Inline reified wrappers that take a log tag from a type and forward to the Logger method of the
 * same level. The tag is T's simple name; for anonymous types there is none, and Logger then uses
 * its default tag.
 */
@file:JvmName("LoggerKt")

package ru.ralvitor.shared.utility

/**
 * T is the receiver's static type at the call site, not its runtime class, so calling these on a
 * value typed as an interface tags the message with the interface name.
 */
inline fun <reified T> T.logv(msg: LazyString) {
    Logger.v(T::class.simpleName, msg)
}

inline fun <reified T> T.logd(msg: LazyString) {
    Logger.d(T::class.simpleName, msg)
}

inline fun <reified T> T.logi(msg: LazyString) {
    Logger.i(T::class.simpleName, msg)
}

inline fun <reified T> T.logw(msg: LazyString) {
    Logger.w(T::class.simpleName, msg)
}

inline fun <reified T> T.loge(msg: LazyString) {
    Logger.e(T::class.simpleName, msg)
}

inline fun <reified T> T.logwtf(msg: LazyString) {
    Logger.wtf(T::class.simpleName, msg)
}

/**
 * Same as above, with the throwable's stack trace added to the message.
 */
inline fun <reified T> T.logv(tr: Throwable, msg: LazyString) {
    Logger.v(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.logd(tr: Throwable, msg: LazyString) {
    Logger.d(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.logi(tr: Throwable, msg: LazyString) {
    Logger.i(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.logw(tr: Throwable, msg: LazyString) {
    Logger.w(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.loge(tr: Throwable, msg: LazyString) {
    Logger.e(T::class.simpleName, tr, msg)
}

inline fun <reified T> T.logwtf(tr: Throwable, msg: LazyString) {
    Logger.wtf(T::class.simpleName, tr, msg)
}

/**
 * Without a receiver, T must be given explicitly, as in logd<HangWatchdog> { ... }, which suits
 * code where no instance of the tag type is at hand.
 */
inline fun <reified T> logv(msg: LazyString) {
    Logger.v(T::class.simpleName, msg)
}

inline fun <reified T> logd(msg: LazyString) {
    Logger.d(T::class.simpleName, msg)
}

inline fun <reified T> logi(msg: LazyString) {
    Logger.i(T::class.simpleName, msg)
}

inline fun <reified T> logw(msg: LazyString) {
    Logger.w(T::class.simpleName, msg)
}

inline fun <reified T> loge(msg: LazyString) {
    Logger.e(T::class.simpleName, msg)
}

inline fun <reified T> logwtf(msg: LazyString) {
    Logger.wtf(T::class.simpleName, msg)
}

inline fun <reified T> logv(tr: Throwable, msg: LazyString) {
    Logger.v(T::class.simpleName, tr, msg)
}

inline fun <reified T> logd(tr: Throwable, msg: LazyString) {
    Logger.d(T::class.simpleName, tr, msg)
}

inline fun <reified T> logi(tr: Throwable, msg: LazyString) {
    Logger.i(T::class.simpleName, tr, msg)
}

inline fun <reified T> logw(tr: Throwable, msg: LazyString) {
    Logger.w(T::class.simpleName, tr, msg)
}

inline fun <reified T> loge(tr: Throwable, msg: LazyString) {
    Logger.e(T::class.simpleName, tr, msg)
}

inline fun <reified T> logwtf(tr: Throwable, msg: LazyString) {
    Logger.wtf(T::class.simpleName, tr, msg)
}
