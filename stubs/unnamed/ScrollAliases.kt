// Other names of the scrolling stand-ins in ScrollController.kt, as the code's files use them:
// r9/ScrollLogicHandle = ScrollController (ScrollingLogic), aa/ScrollingScopeHandle = ScrollSession
// (NestedScrollScope), o9 = AxisScrollScope; hq0 is a value those callers pass on unread.
package unnamed

typealias r9 = ScrollController

typealias ScrollLogicHandle = ScrollController

typealias aa = ScrollSession

typealias ScrollingScopeHandle = ScrollSession

typealias o9 = AxisScrollScope

typealias hq0 = Any
