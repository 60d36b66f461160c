// Stand-in for coil's DataSource (coil is not served here): where an image was loaded from.
package coil.decode

enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
