package hearts.game;

import java.io.Serializable;

/**
 * Interface to regard an object as an observer of an event generator 
 */
public interface Observer extends Serializable {

	/**
	 * Handle an event
	 * 
	 * @param pEvent Event that has occurred
	 */
	public void notify(Event pEvent);
}
