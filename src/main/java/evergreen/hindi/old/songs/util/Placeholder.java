/*
 * Declares an empty public class with no fields or methods.
 */
package evergreen.hindi.old.songs.util;

public class Placeholder {

}
