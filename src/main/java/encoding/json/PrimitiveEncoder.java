/*
 * A ValueEncoder where kind 0 writes the value as a String and any other kind writes it as a
 * boolean.
 */
package encoding.json;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

public final class PrimitiveEncoder implements ValueEncoder {
    public final int kind;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueEncoderContext) obj2).add((String) obj);
                return;
            // Any non-zero kind casts to Boolean. The value must therefore be a Boolean, or the
            // cast throws.
            default:
                ((ValueEncoderContext) obj2).add(((Boolean) obj).booleanValue());
                return;
        }
    }

    public PrimitiveEncoder(int i) {
        this.kind = i;
    }
}
