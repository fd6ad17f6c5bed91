// Stand-in for protobuf's Schema: how one message class is read, written and merged.
package unnamed;

public interface Schema {
}
