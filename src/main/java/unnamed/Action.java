/*
 * Declares a callback run for its side effects, plus a shared Errors constant.
 */
package unnamed;

public interface Action {
	Errors DEFAULT = new Errors((byte) 1);
	
	void execute();
}
