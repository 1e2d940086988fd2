// Stand-ins for ConfigItemBase and ConfigItemTag, the unidentified minified library types ConfigItem builds on: the tree shows only
// ConfigItemBase's constructor and the two flags ConfigItem overrides, and ConfigItemTag only as the type of its optional tag.
package unnamed

abstract class ConfigItemBase(data: List<Any>, tag: ConfigItemTag?, extra: List<Any>) {
    abstract fun o(): Boolean

    abstract fun h(): Boolean
}

interface ConfigItemTag
