// Stand-in for coil's MemoryCache (Coil 2's coil.* names; Coil 3, served, has its own in coil3.*): only its Key, which the copied SuccessResult holds.
package coil.memory

interface MemoryCache {
    /**
     * The key of an image in the memory cache.
     */
    data class Key(val key: String)
}
