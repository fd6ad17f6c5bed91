package unnamed

class RenderCoroutine(
    private val owner: PlaybackQueue,
    private val scope: AnimationHost,
) {
    suspend fun run(input: RenderInput, options: RenderOptions, key: Any?) {
        // The position state is cast to FloatHolder; any other holder type throws here.
        ContainerHelpers.render(
            owner,
            (owner.positionState as FloatHolder).floatValue(),
            input,
            options,
            key,
            scope,
        )
    }
}
