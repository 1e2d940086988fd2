package unnamed

/** No token is present, or the token could not be read. */
class TokenException(message: String) : Exception(message)

/** A certificate with the same serial is already in the HDIMAGE store. */
class CertificateAlreadyExistsException(message: String) : Exception(message)

/** Turns a failure into the Pigeon error map: code, message, details. */
object ErrorMapper {
    fun wrapError(error: Throwable, isExternal: Boolean): Map<String, Any?> = mapOf(
        "code" to when (error) {
            is TokenException -> "token_error"
            is CertificateAlreadyExistsException -> "certificate_already_exists"
            else -> if (isExternal) "external_error" else "internal_error"
        },
        "message" to (error.message ?: error.toString()),
        "details" to error.javaClass.name,
    )
}
