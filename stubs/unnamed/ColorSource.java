// Stand-in for Compose UI graphics' ColorProducer: gives the colour (packed Color) to use now.
package unnamed;

public interface ColorSource {
    long color();
}
