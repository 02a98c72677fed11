/*
 * Marker interface.
 */
package lkp.name;

public interface Parameter {
}
