/*
 * Carries one float and a type byte and hands the float to a listener in two roles: as a
 * ValueConsumer, type 3 calls updatePrimary and every other type calls updateSecondary. As a
 * ListenerEvent, every type calls onVolumeChanged with the same amount.
 */
package unnamed;

public final class FloatConsumer implements ValueConsumer, ListenerEvent {

    public final byte type;

    public final float value;

    public FloatConsumer(float value, byte b) {
        this.type = b;
        this.value = value;
    }

    @Override
    public void accept(Object target) {
        final byte kind = type;
        final float amount = value;
        // target must be a Listener, or this cast throws ClassCastException.
        final Listener listener = (Listener) target;
        switch (kind) {
            case 3 -> listener.updatePrimary(amount);
            default -> listener.updateSecondary(amount);
        }
    }

    @Override
    public void apply(Object target) {
        final byte kind = type;
        final float amount = value;
        final PlaybackListener listener = (PlaybackListener) target;
        switch (kind) {
            case 0 -> listener.onVolumeChanged(amount);
            case 1 -> listener.onVolumeChanged(amount);
            default -> listener.onVolumeChanged(amount);
        }
    }
}
