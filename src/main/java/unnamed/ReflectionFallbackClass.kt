package unnamed

class ReflectionFallbackClass(override val jClass: Class<*>, val details: String) : JavaClassHolder {
    /**
     * Only jClass counts for equality and hash, so holders differing in details compare equal.
     */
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
