/*
 * A single-method interface whose get returns a RET value on demand.
 */
package app.async;

public interface Supplier<RET> {
  RET get();
}
