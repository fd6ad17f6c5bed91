// Stand-in for the batch size that CommonFunctions.runInBatches is given: how many items it
// transforms before it hands them to its sink.
package unnamed

class BatchLambda(@JvmField val size: Int)
