/*
 * Lists four text input commands: start or stop input, and show or hide the keyboard.
 */
package unnamed;

public enum TextInputCommand {
   StartInput,
   StopInput,
   ShowKeyboard,
   HideKeyboard;
}
