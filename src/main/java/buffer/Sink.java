package buffer;

import java.io.Closeable;
import java.io.Flushable;

/** Receives a stream of bytes. */
public interface Sink extends Closeable, Flushable {
	/** Writes {@code byteCount} bytes from {@code source} to this sink. */
	void write(Buffer source, long byteCount) ;

	/** Pushes all buffered bytes to their final destination. */
	@Override void flush();

	/** Returns the timeout for this sink. */
	Timeout timeout();

	/**
	 * Overrides Closeable.close without its IOException, so callers need not catch it.
	 */
	@Override void close() ;
}
