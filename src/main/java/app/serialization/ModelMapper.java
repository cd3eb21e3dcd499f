package app.serialization;

/**
 * Maps events before serialization
 *
 * @param <T> Model
 */
public interface ModelMapper<T> {

    /**
     * Returns the mapped model; a null result makes MappedSerializer return null.
     */
    T map(T model);
}
