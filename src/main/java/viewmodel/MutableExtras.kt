/*
 * Extras that copy another instance's entries at construction and accept later puts; the
 * no-argument form copies from EmptyExtras.EMPTY.
 */
package viewmodel

class MutableExtras(initialExtras: Extras) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }

    constructor() :
            this(EmptyExtras.EMPTY)

    override fun get(key: CreationKey<*>): Any? {
        return map.get(key)
    }

    fun put(key: CreationKey<*>, value: Any?) {
        map.put(key, value)
    }
}
