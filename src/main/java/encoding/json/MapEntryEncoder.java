/*
 * An ObjectEncoder whose behaviour is chosen by kind. Kind 1 writes a Map.Entry as two named
 * fields, its key and its value. Every other kind throws an EncodingException naming the value's
 * class, which is how the builder's fallback rejects unknown types.
 */
package encoding.json;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import descriptors.EncodingDescriptors;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            // Key and value go through the context's add(FieldDescriptor, Object), so each is
            // encoded by the normal lookup and obeys the null-skipping setting.
            case 1:
                Charset charset = EncodingDescriptors.CHARSET;
                Map.Entry entry = (Map.Entry) obj;
                ((ObjectEncoderContext) obj2).add(EncodingDescriptors.KEY, entry.getKey());
                ((ObjectEncoderContext) obj2).add(EncodingDescriptors.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
