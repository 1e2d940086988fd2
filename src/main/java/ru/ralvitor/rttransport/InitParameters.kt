package ru.ralvitor.rttransport

/**
 * The interfaces RtTransport initializes. By default every interface is enabled.
 */
class InitParameters(
    private val enabledTokenInterfaces: Set<TokenInterface> = TokenInterface.values().toSet()
) {
    fun isTokenInterfaceEnabled(tokenInterface: TokenInterface): Boolean =
        tokenInterface in enabledTokenInterfaces

    override fun toString(): String = "InitParameters(enabledTokenInterfaces=$enabledTokenInterfaces)"
}
