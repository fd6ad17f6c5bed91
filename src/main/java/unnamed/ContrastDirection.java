package unnamed;

/**
 * Six directions; consumers switch on the constant, so reordering or renaming affects them.
 */
public enum ContrastDirection {
    DARKER,
    LIGHTER,
    RELATIVE_DARKER,
    RELATIVE_LIGHTER,
    NEARER,
    FARTHER
}
