// The runnable MediaCodecAdapter.dispatchUpdate posts: hands the update to the adapter's listener
// (its second value).
package unnamed;

public final class RunnableBlocks implements Runnable {
    public final MediaCodecAdapter adapter;
    public final RendererUpdate update;
    public final int kind;

    public RunnableBlocks(MediaCodecAdapter adapter, RendererUpdate update, int kind) {
        this.adapter = adapter;
        this.update = update;
        this.kind = kind;
    }

    @Override
    public void run() {
        update.applyTo(adapter.getSecond());
    }
}
