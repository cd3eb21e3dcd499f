/*
 * Model mapper for t7.a_2 values that adds a separate mapPayload method.
 */
package app.serialization;

public interface PayloadMapper extends ModelMapper<t7.a_2> {

    t7.a_2 mapPayload(t7.a_2 payload);
}
