package hearts.model;

import hearts.util.Card;

import java.io.Serializable;

/**
 * A single card played by a player in a Trick
 */
public class Play implements Serializable {
	private static final long serialVersionUID = 1L;
	private String fPlayer;
	private Card fCard;
	
	/**
	 * The player name and card are kept as given, and neither is checked for null.
	 */
	public Play(String pPlayer, Card card) {
		
		fPlayer= pPlayer;
		fCard = card;
		
	}
	
	/**
	 * Get the Card played
	 * 
	 * @return Card
	 */
	public Card getCard() {
		
		return fCard;
	}
	
	/**
	 * Get the player who played the Card
	 * 
	 * @return String
	 */
	public String getPlayer() {
		
		return fPlayer;
	}
    
}
