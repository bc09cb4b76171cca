package engine;

import java.io.Closeable;

import k6.C_2;

/**
 * Joins C_2 with Closeable, so an engine fits try-with-resources blocks.
 */
public interface CloseableScope extends C_2, Closeable {
}
