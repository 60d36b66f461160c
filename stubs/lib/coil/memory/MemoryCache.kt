// Stand-in for coil's MemoryCache (coil is not served here): only its Key, which the copied DrawableItem holds.
package coil.memory

interface MemoryCache {
    /**
     * The key of an image in the memory cache.
     */
    data class Key(val key: String)
}
