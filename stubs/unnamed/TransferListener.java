// Stand-in for Media3's TransferListener: told about transfers a DataSource makes.
package unnamed;

public interface TransferListener {
}
