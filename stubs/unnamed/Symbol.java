// Stand-in for kotlinx.coroutines.internal.Symbol: a named marker object kept in lock-free slots,
// compared by identity and shown as <name>. The kind byte is kept as given.
package unnamed;

public final class Symbol {
    public final String symbol;
    public final byte kind;

    public Symbol(String symbol, byte kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
