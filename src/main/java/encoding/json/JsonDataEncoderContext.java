/*
 * Writes Java values as JSON through a JsonWriter and acts as both the object context and the
 * value context handed to encoders. encodeValue picks how to write a value by checking it in a
 * fixed order and recurses into arrays, collections and maps. Registered ObjectEncoders call back
 * into the add(FieldDescriptor, ...) overloads, which write a field name and then its value. Value
 * encoders call the plain add overloads. Each write through checkActive fails once the active flag
 * is false.
 */
package encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

public final class JsonDataEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    public boolean active = true;
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonDataEncoderContext(Writer writer, HashMap map, HashMap map2, MapEntryEncoder objectEncoder, boolean z) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = objectEncoder;
        this.ignoreNullValues = z;
    }

    /**
     * Checks run in this order: null, Number, arrays, Collection, Map, registered object encoder,
     * registered value encoder, Enum, then the fallback. A value that matches an earlier check
     * never reaches a later one.
     */
    public final JsonDataEncoderContext encodeValue(Object obj) throws IOException {
        if (obj == null) {
            this.jsonWriter.nullValue();
        } else {
            if (obj instanceof Number) {
                this.jsonWriter.value((Number) obj);
            } else {
                boolean isArray = obj.getClass().isArray();
                int i = 0;
                if (isArray) {
                    // byte arrays become a single Base64 string. Flag 2 is NO_WRAP, so no line
                    // breaks are added, and the bytes are not written as a JSON array.
                    if (obj instanceof byte[]) {
                        byte[] bArr = (byte[]) obj;
                        checkActive();
                        this.jsonWriter.value(Base64.encodeToString(bArr, 2));
                    } else {
                        this.jsonWriter.beginArray();
                        // Primitive arrays are written element by element. For example, int[]{1,
                        // 2} gives [1,2], and an empty array gives [].
                        if (obj instanceof int[]) {
                            int[] iArr = (int[]) obj;
                            int length = iArr.length;
                            while (i < length) {
                                this.jsonWriter.value(iArr[i]);
                                i++;
                            }
                        } else if (obj instanceof long[]) {
                            long[] jArr = (long[]) obj;
                            int length2 = jArr.length;
                            while (i < length2) {
                                long j = jArr[i];
                                checkActive();
                                this.jsonWriter.value(j);
                                i++;
                            }
                        } else if (obj instanceof double[]) {
                            double[] dArr = (double[]) obj;
                            int length3 = dArr.length;
                            while (i < length3) {
                                this.jsonWriter.value(dArr[i]);
                                i++;
                            }
                        } else if (obj instanceof boolean[]) {
                            boolean[] zArr = (boolean[]) obj;
                            int length4 = zArr.length;
                            while (i < length4) {
                                this.jsonWriter.value(zArr[i]);
                                i++;
                            }
                        } else if (obj instanceof Number[]) {
                            // Boxed and object arrays recurse through encodeValue, so null
                            // elements become JSON null and nested values use the same lookup.
                            for (Number number : (Number[]) obj) {
                                encodeValue(number);
                            }
                        } else {
                            for (Object obj2 : (Object[]) obj) {
                                encodeValue(obj2);
                            }
                        }
                        this.jsonWriter.endArray();
                    }
                } else if (obj instanceof Collection) {
                    this.jsonWriter.beginArray();
                    for (Object obj3 : (Collection) obj) {
                        encodeValue(obj3);
                    }
                    this.jsonWriter.endArray();
                } else if (obj instanceof Map) {
                    this.jsonWriter.beginObject();
                    // Every key must be a String. For example, a map keyed by Integer 1 throws an
                    // EncodingException that wraps the ClassCastException and names the key and
                    // its type. Each value goes through encodeNamedValue, so the null-skipping
                    // rule applies inside maps as well.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                        Object key = entry.getKey();
                        try {
                            encodeNamedValue((String) key, entry.getValue());
                        } catch (ClassCastException e) {
                            throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                        }
                    }
                    this.jsonWriter.endObject();
                } else {
                    // Lookup uses the exact runtime class, so a subclass of a registered type does
                    // not match. A registered object encoder's output is wrapped in braces here,
                    // and the encoder itself only adds fields.
                    ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                    if (objectEncoder != null) {
                        this.jsonWriter.beginObject();
                        objectEncoder.encode(obj, this);
                        this.jsonWriter.endObject();
                    } else {
                        // Value encoders write one bare value through this context's add(String)
                        // or add(boolean), with no surrounding braces.
                        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                        if (valueEncoder != null) {
                            valueEncoder.encode(obj, this);
                        } else if (obj instanceof Enum) {
                            String name = ((Enum) obj).name();
                            checkActive();
                            this.jsonWriter.value(name);
                        } else {
                            // Anything unmatched goes to the fallback inside an object. With the
                            // builder's default fallback, this throws "Couldn't find encoder for
                            // type".
                            this.jsonWriter.beginObject();
                            this.fallbackEncoder.encode(obj, this);
                            this.jsonWriter.endObject();
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * Guards every direct write to jsonWriter. It throws IllegalStateException when active is
     * false and does nothing otherwise.
     */
    public final void checkActive() {
        if (this.active) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }

    public final JsonDataEncoderContext encodeNamedValue(String str, Object obj) throws IOException {
        // With null skipping on, a field such as {"a": null} leaves {} instead of {"a":null}.
        if (this.ignoreNullValues) {
            // Null values are skipped entirely, including their name.
            if (obj == null) {
                return this;
            }
            checkActive();
            this.jsonWriter.name(str);
            return encodeValue(obj);
        }
        checkActive();
        this.jsonWriter.name(str);
        // Null is written directly because encodeValue is not needed to produce it. This branch
        // keeps the field name paired with a JSON null.
        if (obj == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        return encodeValue(obj);
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkActive();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        checkActive();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        return encodeNamedValue(fieldDescriptor.name, obj);
    }

    /**
     * The primitive overloads bypass encodeValue and null handling, writing the name and the raw
     * value straight to the writer.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String str = fieldDescriptor.name;
        checkActive();
        this.jsonWriter.name(str);
        checkActive();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.name;
        checkActive();
        this.jsonWriter.name(str);
        checkActive();
        this.jsonWriter.value(i);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.name;
        checkActive();
        this.jsonWriter.name(str);
        checkActive();
        this.jsonWriter.value(j);
        return this;
    }
}
