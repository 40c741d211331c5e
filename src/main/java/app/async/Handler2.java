/*
 * Declares a nested generic callback that receives a Supplier of values.
 */
package app.async;

public interface Handler2<ANY_TYPE> {
  public interface Callback<CALLABLE> {
    void accept(Supplier<CALLABLE> t);
  }
}
