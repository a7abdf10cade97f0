package hearts.model;

/**
 * Game model data exception type.
 */
public class ModelException extends RuntimeException {

	/**
	 * This is unchecked, so callers do not have to declare or catch it.
	 */
	public ModelException(String message) {
		super(message);
	}
}
