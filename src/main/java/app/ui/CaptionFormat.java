package app.ui;

import java.util.List;

/** The fields of a caption format being built; a FormatSource is made from it. */
public final class CaptionFormat {
    public String mimeType;
    public String language;
    public int channel;
    public List<byte[]> data;
}
