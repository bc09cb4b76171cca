package engine;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;

/**
 * Joins CoroutineScope with Closeable, so an engine fits try-with-resources blocks.
 */
public interface CloseableScope extends CoroutineScope, Closeable {
}
