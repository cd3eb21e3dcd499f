package app.serialization;

import org.json.JSONException;

import v5.h_2;

/**
 * Model serializer which first maps the model, then delegates mapped model to another serializer
 *
 * @param <T> Model
 */
public final class MappedSerializer<T> implements h_2<T> {

    public final ModelMapper<T> mapper;
    public final h_2<T> serializer;

    public MappedSerializer(ModelMapper<T> mapper, h_2<T> serializer) {
        nd.h_2.f(mapper, "eventMapper");

        this.mapper = mapper;
        this.serializer = serializer;
    }

    @Override
    public final String serialize(T model) throws JSONException {
        nd.h_2.f(model, "model");
        T mapped = mapper.map(model);
        // A null from the mapper skips the delegate serializer and returns null, so a mapper can
        // drop a model from serialization.
        return mapped != null ? serializer.serialize(mapped) : null;
    }
}
