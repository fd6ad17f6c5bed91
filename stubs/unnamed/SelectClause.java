// Stand-in for kotlinx.coroutines.selects.SelectClause: a channel operation usable in select.
package unnamed;

public interface SelectClause {
}
