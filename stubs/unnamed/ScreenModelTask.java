// Stand-in for the suspend block that a screen model launches in its scope: runs the model's work for
// the code (kind 0).
package unnamed;

public final class ScreenModelTask implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScreenModel model;
    public final int code;

    public ScreenModelTask(ScreenModel model, int code, Object completion, byte kind) {
        this.model = model;
        this.code = code;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return model.perform(code);
    }
}
