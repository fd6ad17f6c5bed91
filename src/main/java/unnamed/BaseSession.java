/*
 * Abstract type that joins the Session and SessionListener interfaces without adding members.
 */
package unnamed;

public abstract class BaseSession implements Session, SessionListener {
}
