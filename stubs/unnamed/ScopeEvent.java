// Stand-in for androidx.activity's BackEventCompat as ResourceScope (the back callback) takes it in
// onAttach/onDetach (back started / progressed): the scope's handlers read none of its members.
package unnamed;

public class ScopeEvent {
}
