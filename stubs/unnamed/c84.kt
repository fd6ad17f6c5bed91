// Compose UI's Shape under a scrambled name.
package unnamed

interface c84
