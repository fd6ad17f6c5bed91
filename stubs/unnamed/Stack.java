// Stand-in for Compose runtime's MutableVector: items in content[0, size).
package unnamed;

public final class Stack {
    public Object[] content = new Object[16];
    public int size;

    public void add(Object item) {
        if (size == content.length) content = java.util.Arrays.copyOf(content, size * 2);
        content[size++] = item;
    }

    public Object removeAt(int index) {
        Object item = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return item;
    }
}
