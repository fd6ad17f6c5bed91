// WorkManager's executeAsync receiver under a scrambled name: the object the task is run for (its tag's owner).
package unnamed

open class h5
