package unnamed

/** How many items [CommonFunctions.runInBatches] transforms before it hands them to its sink. */
class BatchLambda(@JvmField val size: Int)
