package hearts.model;

import hearts.util.Card;
import hearts.util.CardList;

import java.io.Serializable;

/**
 * Interface to support readonly access of the state of the Hearts game
 */
public interface IImmutableGameState extends Serializable {

	/**
	 * Have Hearts been played?
	 * 
	 * @return boolean
	 */
	public boolean heartsPlayed();
	
	/**
	 * How many Tricks has this game completed?
	 * 
	 * @return int between 0 and N where N = 52 / NPlayers
	 */
	public int tricksCompleted();
	
	/**
	 * Return all the cards won by a player in completed Tricks
	 * 
	 * @param pPlayer Player name
	 * @return CardList Cards won by player
	 */
	public CardList getCardsAccumulated(String pPlayer);

	/**
	 * Get the current Score of one of the players.
	 * Use any scheme that you like, but the lowest final
	 * value wins!
	 * 
	 * @param pPlayer String with Player's name
	 * @return int score
	 */
	public int getScore(String pPlayer);

	/**
	 * Get the Suit that was led by first player to play this Trick.
	 * 
	 * @return Suit
	 * @throws ModelException if the Trick has not started
	 */
	public Card.Suit getSuitLed() throws ModelException;

	/**
	 * Get the current Trick.
	 * 
	 * @return Trick
	 */
	public Trick getCurrentTrick();
	
	/**
	 * Who won the last completed Trick?
	 * 
	 * @return String with player's name
	 */
	public String getLastWinner();
	
}
