/*
 * Three toggle states: on, off, or indeterminate.
 */
package unnamed;

public enum ToggleState { On, Off, Indeterminate }
