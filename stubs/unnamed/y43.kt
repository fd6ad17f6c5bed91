// WorkManager's executeAsync result holder under a scrambled name: j = the ListenableFuture.
package unnamed

class y43 {
    @JvmField
    var j: Any? = null
}
