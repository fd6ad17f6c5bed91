package unnamed;

/**
 * What songs are grouped under on the library screens (an Artist by its name): equal keys make one
 * group, so implementations define equals and hashCode on the grouping value.
 */
public interface GroupKey {
}
