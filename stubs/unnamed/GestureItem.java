// A gesture as the gesture filter reads it: its status ("waiting" until it is decided) and the axis
// it moves along (null when it has none yet).
package unnamed;

public interface GestureItem {
    Object status();

    Axis orientation();
}
