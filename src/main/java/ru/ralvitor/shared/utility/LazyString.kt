package ru.ralvitor.shared.utility

/**
 * Log text built only when the level lets it through. Java callers may pass a method reference
 * such as e::getMessage, which can give null.
 */
fun interface LazyString {
    fun get(): String?
}
