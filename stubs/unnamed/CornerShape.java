// Stand-in for Compose foundation's CornerBasedShape: a shape given by its four corner sizes.
package unnamed;

public interface CornerShape {
    CornerSize topStart();

    CornerSize topEnd();

    CornerSize bottomEnd();

    CornerSize bottomStart();
}
