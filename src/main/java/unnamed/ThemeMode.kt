package unnamed

/** The app's theme choice; the order is kept (MainActivity switches on the ordinal). */
enum class ThemeMode { SYSTEM, LIGHT, DARK, BLACK }
