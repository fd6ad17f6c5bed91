// Stand-in for Compose UI text input's EditCommand: one edit applied to the editing buffer.
package unnamed;

public interface TextEditCommand {
    void apply(TextEditBuffer buffer);
}
