package value;

/**
 * Marker interface with no methods, implemented by everything the environment maps can hold as a
 * value.
 */
public interface Value {
}
