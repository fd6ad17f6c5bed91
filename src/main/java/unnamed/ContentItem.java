package unnamed;

/** An item of content; ContentEntry is the kind that carries a payload. */
public class ContentItem {
}
