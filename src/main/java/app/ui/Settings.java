/*
 * Declares an empty nested Option interface inside the Settings interface.
 */
package app.ui;

public interface Settings {
  public interface Option {

  }

}
