/*
 * An interface declaring no methods, so implementing it adds no behaviour.
 */
package app.util.ext;

public interface Marker {
}
