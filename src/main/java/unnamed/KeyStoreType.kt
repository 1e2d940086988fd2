package unnamed

/** The JCSP key store types of the tokens, walked in this order. */
enum class KeyStoreType(val storeType: String) {
    RALVITOR("RALVITOR"),
}
