// Stand-in for androidx.work.Data: a worker's input or output key-value map, stored as bytes.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Payload {
    public static final Payload EMPTY = new Payload(new HashMap<>());

    public final Map<String, Object> values;

    public Payload(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public Object get(String key) {
        return values.get(key);
    }

    public byte[] toByteArray() {
        // Any size is written and read here; androidx.work.Data throws IllegalStateException when
        // the serialized bytes exceed its MAX_DATA_BYTES limit.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new HashMap<>(values));
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Payload fromByteArray(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return EMPTY;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return new Payload((Map<String, Object>) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            return EMPTY;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Payload && ((Payload) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
