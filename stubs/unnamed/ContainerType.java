// Stand-in for Glance's LayoutType: the kind of container a widget layout is translated to.
package unnamed;

/**
 * Only container kinds; Glance's LayoutType also lists leaf kinds.
 */
public enum ContainerType {
    Row,
    Column,
    Box,
    RadioRow,
    RadioColumn
}
