package unnamed

class ConfigItem(
    data: List<Any>, tag: xa6? = null, extra: List<Any> = emptyList()
) : s45(data, tag, extra) {

    val oValue = true

    override fun o(): Boolean = oValue

    /**
     * h() returns this flag; o() always returns true.
     */
    var hValue = false

    override fun h(): Boolean = hValue
}
