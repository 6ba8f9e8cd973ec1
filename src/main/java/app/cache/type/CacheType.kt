/*
 * Lists three caching modes and exposes HASH_MAP as the companion's default.
 */
package app.cache.type

enum class CacheType {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;

    companion object CacheTypeCompanion {
        val default: CacheType = HASH_MAP
    }
}
