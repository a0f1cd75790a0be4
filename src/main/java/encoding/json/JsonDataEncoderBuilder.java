/*
 * Holds the setup for JSON encoding: one map of object encoders and one of value encoders, both
 * keyed by class, a fallback encoder and a flag for dropping null fields. These fields match the
 * parameters of JsonDataEncoderContext's constructor. Registering a class in one map removes it
 * from the other, so each class has at most one kind of encoder. The fallback is MapEntryEncoder
 * kind 0, which throws for any type it is given.
 */
package encoding.json;

import java.util.Date;
import java.util.HashMap;

import encoders.ObjectEncoder;
import encoders.config.EncoderConfig;

public final class JsonDataEncoderBuilder implements EncoderConfig {
    public static final MapEntryEncoder DEFAULT_ENCODER = new MapEntryEncoder(0);
    public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN_ENCODER = new PrimitiveEncoder(1);
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap objectEncoders = new HashMap<>();
    public final HashMap valueEncoders = new HashMap<>();
    public final MapEntryEncoder fallbackEncoder = JsonDataEncoderBuilder.DEFAULT_ENCODER;
    public boolean ignoreNullValues = false;

    /**
     * Strings, Booleans and Dates start as value encoders, so they are written as bare JSON values
     * rather than wrapped in an object.
     */
    public JsonDataEncoderBuilder() {
        this.valueEncoders.put(String.class, STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * A later registration for the same class replaces the earlier one and takes it out of the
     * value map.
     */
    @Override
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
