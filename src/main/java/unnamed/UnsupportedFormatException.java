/*
 * A checked exception that carries the Format which could not be handled. It is built either
 * around a cause or with a message, and the format is kept in both cases.
 */
package unnamed;

public final class UnsupportedFormatException extends Exception {
   public final Format format;

   public UnsupportedFormatException(Exception cause, Format format) {
      super(cause);
      this.format = format;
   }

   public UnsupportedFormatException(Format format, String message) {
      super(message);
      this.format = format;
   }
}
