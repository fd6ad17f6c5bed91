// DataStore's produceMigrations parameter type (a Function1 from Context to the list of migrations)
// under its scrambled name: kh1 (Function1).
package unnamed

typealias o23 = kh1
