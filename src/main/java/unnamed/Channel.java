/*
 * Channel contract: send, a receive that takes a Continuation, a non-blocking tryReceive,
 * iteration, cancellation and select clauses, with FACTORY exposing the shared ChannelFactory.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

public interface Channel extends ChannelBase {

    ChannelFactory FACTORY  =
            ChannelFactory.INSTANCE;

    void cancel(CancellationException cancellationException);

    ChannelIterator iterator();

    SelectClause onSend();

    SelectClause onReceive();

    Object tryReceive();

    Object receive(Continuation continuation);

    Object send(Element element);
}
