package app.ui;

/** Hands out the buffers that periods load into. */
public interface BufferAllocator {
}
