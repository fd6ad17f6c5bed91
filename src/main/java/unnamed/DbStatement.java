/*
 * Positional interface for a prepared database statement that binds parameters, steps through rows
 * and reads columns by index.
 */
package unnamed;

public interface DbStatement extends AutoCloseable {
	void reset();
	boolean step();
	
	void bindNull(final int n);
	void bindDouble(final int n, final double d);
	void bindLong(final int n, final long l);
	void bindBlob(final int n, final byte[] blob);
	/**
	 * Unlike the other binders, this one takes the text before the index.
	 */
	void bindText(final String txt, final int n);
	
	double getDouble(final int index);
	long getLong(final int index);
	byte[] getBlob(final int index);
	String getText(final int index);
	
	int getColumnCount();
	String getColumnName(final int index);
	
	/**
	 * Column 0 is read as a long, and any non-zero value, such as 2, counts as true.
	 */
	default boolean getBoolean(){
		return (getLong(0) != 0L);
	}

	void clearBindings();
	
	boolean isNull(final int n);
	
}
