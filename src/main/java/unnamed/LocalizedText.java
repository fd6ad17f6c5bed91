/*
 * Both values are untyped and final; this class does not check the locale, so choosing between
 * them is the reader's job.
 */
package unnamed;

/** A text in Russian and in the fallback language; the "ru" locale tag picks ruValue. */
public final class LocalizedText {
    public final Object ruValue;
    public final Object otherValue;

    public LocalizedText(Object ruValue, Object otherValue) {
        this.ruValue = ruValue;
        this.otherValue = otherValue;
    }
}
