// Room's RoomDatabase under its scrambled name: DatabaseBase is its stand-in.
package unnamed

typealias cx3 = DatabaseBase
