package app.ui;

import java.util.List;

/** A media format: MIME type, language, accessibility channel and initialization data. */
public final class FormatSource {
    public final String mimeType;
    public final String language;
    public final int channel;
    public final List<byte[]> data;

    public FormatSource(CaptionFormat format) {
        this.mimeType = format.mimeType;
        this.language = format.language;
        this.channel = format.channel;
        this.data = format.data;
    }
}
