package hearts.robots;

import hearts.model.IImmutableGameState;
import hearts.model.ModelException;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;

import java.util.Random;

/**
 * This is the simplest 'playable' robot.
 */
public class RandomRobot implements IRobot {

	private static final long serialVersionUID = 1L;
	private Random fGenerator;
	private final int fSizeOfPass = 3;
	
	public RandomRobot() {
		fGenerator = new Random();
	}
	
	@Override
	public CardList getCardsToPass(CardList hand) {
		CardList passBack = new CardList(fSizeOfPass);
		
		// Removes three random cards from hand, so hand needs at least three; nextInt rejects a
		// bound of zero.
		for(int i = 0; i < fSizeOfPass; i++) {
			passBack.add(getRandomCard(hand));
		}
		return passBack;
	}

	/**
	 * Rules:
	 * 1) Select a random card of suit led, else 
	 * 2) Select random card.
	 */
	@Override
	public Card getCardToPlay(IImmutableGameState pGame, String pPlayer, String pPassedTo, CardList hand) {
		if (hand.size() == 0) { 
			return null; 
		}
		
		Card returnMe;
		
		try {
			//Select a random card, of correct suit.
			Card.Suit suitLed = pGame.getSuitLed();
			CardList listOfInSuit = hand.getCardsOf(suitLed);
			if (listOfInSuit.size() == 0) {
				// Being void in the suit led takes the same path as any ModelException from this
				// block.
				throw new ModelException("Catch me!");				
			}
			returnMe = getRandomCard(listOfInSuit);
		} catch (ModelException m) {   //Select a random card, of any suit.
			// The two of clubs comes first if held, and hearts only when broken or nothing else is
			// left.
			if(hand.contains(AllCards.C2C)) {
				returnMe = AllCards.C2C;
			}
			else if(pGame.heartsPlayed()){
				returnMe = getRandomCard(hand);
			}
			else {
				CardList notOfHearts = hand.getCardsNotOf(Card.Suit.HEARTS);
				if(notOfHearts.size() != 0){
				returnMe = getRandomCard(notOfHearts);
				}
				else {
					returnMe = getRandomCard(hand);
				}
			}
		}
		
		return returnMe;
	}

	/**
	 * Pick a random card from the list and remove it.
	 */
	private Card getRandomCard(CardList hand) {
		// Removal means repeated calls on one list give distinct cards.
		int random = fGenerator.nextInt(hand.size());
		return hand.remove(random);		
	}
}
