/*
 * Declares a single integer constant, _all, with the value zero.
 */
package quizapp.guesstheemojisapp.guesstheword;

@SuppressWarnings("all")
public class BR {
  public static final int _all = 0;
}
