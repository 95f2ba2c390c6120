/*
 * Decodes the bytes as UTF-8 and splits them into lines and whitespace-separated fields. Each line
 * with at least three fields becomes a Segment; shorter lines, blank ones included, are skipped.
 */
package app.ui;

import android.net.Uri;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads a manifest of one segment a line: "stream startTime uri [position length]", the uri
 * relative to the manifest's.
 */
public final class ManifestParser {
    public Manifest parse(Uri manifestUri, byte[] data) {
        ArrayList<Segment> segments = new ArrayList<>();
        for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length >= 3) {
                // Resolves relative to the manifest: s1.ts beside a manifest at dir/list gives
                // dir/s1.ts.
                Uri uri = Uri.parse(URI.create(manifestUri.toString()).resolve(parts[2]).toString());
                // Position and length are read only when both fields are present. Otherwise the
                // segment starts at 0 with length -1, and a lone fourth field is ignored.
                long position = parts.length >= 5 ? Long.parseLong(parts[3]) : 0;
                long length = parts.length >= 5 ? Long.parseLong(parts[4]) : -1;
                segments.add(new Segment(Integer.parseInt(parts[0]), Long.parseLong(parts[1]), new SourceSpec(uri, position, length, null)));
            }
        }
        return new Manifest(segments);
    }
}
