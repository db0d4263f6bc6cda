package listener;

/**
 * Marker type of the listener that PostAdapter keeps; it declares no methods.
 */
public interface ItemClickListener {
}
