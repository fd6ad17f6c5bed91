// Holder for kotlin.text.Regex under an invented name: its compiled java.util.regex.Pattern
// (Regex.nativePattern, which Kotlin keeps private), built from the same pattern text.
package unnamed;

import java.util.regex.Pattern;

public final class Tokenizer {
    public final Pattern pattern;

    public Tokenizer(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public String toString() {
        return pattern.toString();
    }
}
