// Stand-in for the BRV list library's diff callback under the name the code imports (diff.ItemDiffCallback):
// the same interface as com.drake.brv.listener.ItemDifferCallback.
package diff

typealias ItemDiffCallback = com.drake.brv.listener.ItemDifferCallback
