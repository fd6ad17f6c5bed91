/*
 * Holds a queue state, a label, an enabled flag, four computations and a repository. When invoked,
 * it forwards all of them to EditIcons.content together with the composer and a mask from
 * ComposeHelpers.mixBits(16801793). The first argument must be a Composer, and the call returns
 * Unit.
 */
package unnamed;
import kotlin.Unit;

public final class ScreenContentLambda implements ComposableFunction {
    public final QueueState queueState;
    public final String label;
    public final boolean enabled;
    public final Computation firstAction;
    public final Computation secondAction;
    public final Computation thirdAction;
    public final Computation fourthAction;
    public final Repository repository;

    public ScreenContentLambda(QueueState queueState, String str, boolean z, Computation computation, Computation computation2, Computation computation3, Computation computation4, Repository repository, int i) {
        this.queueState = queueState;
        this.label = str;
        this.enabled = z;
        this.firstAction = computation;
        this.secondAction = computation2;
        this.thirdAction = computation3;
        this.fourthAction = computation4;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int w = ComposeHelpers.mixBits(16801793);
        EditIcons.content(this.queueState, this.label, this.enabled, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.repository, composer, w);
        return Unit.INSTANCE;
    }
}
