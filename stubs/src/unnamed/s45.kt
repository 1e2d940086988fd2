// Stand-ins for s45 and xa6, the unidentified minified library types ConfigItem builds on: the tree shows only
// s45's constructor and the two flags ConfigItem overrides, and xa6 only as the type of its optional tag.
package unnamed

abstract class s45(data: List<Any>, tag: xa6?, extra: List<Any>) {
    abstract fun o(): Boolean

    abstract fun h(): Boolean
}

interface xa6
