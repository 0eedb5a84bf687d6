package engine

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * What a load's generators share: the disk cache strategy that decides whether fetched data is kept.
 */
class GeneratorHelper(val cacheStrategy: DiskCacheStrategy)
