/*
 * Wraps a Java class for use where Kotlin reflection is unavailable: reading members throws
 * KotlinReflectionNotSupportedError, and equality, hashing and toString use jClass only, ignoring
 * details.
 */
package unnamed

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KCallable

class ReflectionFallbackClass(override val jClass: Class<*>, val details: String) : ClassBasedDeclarationContainer {
    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean {
        return other is ReflectionFallbackClass && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
