// Stand-in for coil's DataSource (Coil 2's coil.* names; Coil 3, served, has its own in coil3.*): where an image was loaded from.
package coil.decode

enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
