package hearts.game;

/**
 * Game engine exception type.
 */
public class GameEngineException extends RuntimeException {

	/**
	 * This is unchecked, so callers do not have to declare or catch it.
	 */
	public GameEngineException(String message) {
		super(message);
	}
}
