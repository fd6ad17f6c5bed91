// Stand-in for Compose foundation's LazyLayoutIntervalContent marker: the source of a lazy list's
// item content.
package unnamed;

public interface ContentSource {
}
