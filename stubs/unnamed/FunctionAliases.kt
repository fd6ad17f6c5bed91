// Kotlin names of stdlib types under the invented names the code uses: continuations
// (kotlin.coroutines.Continuation), function types (kotlin.jvm.functions.FunctionN), the Ref boxes of
// captured locals (kotlin.jvm.internal.Ref) and the suspend-lambda base (SuspendLambda, the holder
// over kotlin.coroutines.jvm.internal.SuspendLambda).
package unnamed

typealias Resumable = kotlin.coroutines.Continuation<Any?>

typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>

typealias OneArgFunction = (Any?) -> Any?

typealias TwoArgFunction = (Any?, Any?) -> Any?

typealias Invokable2 = (Any?, Any?) -> Any?

typealias ObjectRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

typealias BooleanRef = kotlin.jvm.internal.Ref.BooleanRef

typealias LongRef = kotlin.jvm.internal.Ref.LongRef

typealias SuspendingLambda = SuspendLambda

typealias CoroutineLambda = SuspendLambda

typealias BooleanValueRef = kotlin.jvm.internal.Ref.BooleanRef

typealias Completion = kotlin.coroutines.Continuation<Any?>

typealias UnaryAction = (Any?) -> Any?

typealias CoroutineScopeHandle = kotlinx.coroutines.CoroutineScope

typealias TaskScope = kotlinx.coroutines.CoroutineScope

typealias Callable1 = (Any?) -> Any?

typealias LaunchScope = kotlinx.coroutines.CoroutineScope

typealias FloatValueRef = kotlin.jvm.internal.Ref.FloatRef

typealias JobHandle = kotlinx.coroutines.Job

typealias SuspendLock = kotlinx.coroutines.sync.Mutex
