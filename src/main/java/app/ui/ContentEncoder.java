/*
 * Stateless encoder, shared through INSTANCE, that writes a payload's content value into an
 * encoder context under the single "content" field key.
 */
package app.ui;

import java.io.IOException;

public final class ContentEncoder implements ValueEncoder {
    public static final ContentEncoder INSTANCE = new ContentEncoder();
    public static final FieldKey CONTENT_KEY = FieldKey.of("content");

    @Override
    public final void encode(Object payload, Object context) throws IOException {
        ((EncoderContext) context).add(CONTENT_KEY, ((ContentPayload) payload).content);
    }
}
