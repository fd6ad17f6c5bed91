// Stand-in for protobuf's MessageInfoFactory: finds the MessageInfo of a message class.
package unnamed;

public interface SchemaProvider {
    MessageInfo messageInfoFor(Class messageType);
}
