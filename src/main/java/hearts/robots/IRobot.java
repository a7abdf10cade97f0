/*
 * Contract for a hearts computer player: choose the cards to pass from a hand, then choose each
 * card to play.
 */
package hearts.robots;

import hearts.model.IImmutableGameState;
import hearts.util.Card;
import hearts.util.CardList;

import java.io.Serializable;

public interface IRobot extends Serializable {
	
	public CardList getCardsToPass(CardList hand);
	
	public Card getCardToPlay(IImmutableGameState pGame, String pPlayer, String pPassedTo, CardList hand);

}
