/*
 * A hearts player that passes by a fixed rule and hands each play to one of three inner robots.
 * The inner robot is picked at construction, either at random or from a level. The chosen robot
 * stays in fRobotToUse for the whole life of the object.
 */
package hearts.robots;

import hearts.model.IImmutableGameState;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;

import java.util.Random;

public class SmartRobot implements IRobot {

	private static final long serialVersionUID = 1L;
	private final int fMAXLEVEL = 3;
	private int fEasyUpperBound = 1;
	private int fMediumUpperBound = 2;
	private IRobot fRobotEasy;
	private IRobot fRobotMedium;
	private IRobot fRobotHard;
	private Random fRandomGenerator;
	private IRobot fRobotToUse;
	
	public SmartRobot() {
		fRobotEasy = new SmartyRobot();
		fRobotMedium = new SmarterRobot();
		fRobotHard = new SmartestRobot();
		fRandomGenerator = new Random();
		// nextInt(4) gives 0 to 3: 3 picks the hardest robot, 2 the medium one, and 0 or 1 the
		// easiest, so the easiest comes up half the time.
		int randomInt = fRandomGenerator.nextInt(4);
		
		if(randomInt > fMediumUpperBound)
			fRobotToUse = fRobotHard;
		else if(randomInt > fEasyUpperBound)
			fRobotToUse = fRobotMedium;
		else
			fRobotToUse = fRobotEasy;
	}
	
	public SmartRobot(final int lev) {

		// Levels 3 and up give the hardest robot, 1 and below the easiest, and 2 the medium one;
		// fRobotEasy, fRobotMedium, fRobotHard and fRandomGenerator stay null on this path.
		if(lev >= fMAXLEVEL)
			fRobotToUse = new SmartestRobot();
		else if(lev <= fEasyUpperBound)
			fRobotToUse = new SmartyRobot();
		else
			fRobotToUse = new SmarterRobot();
	}
	
	@Override
	public CardList getCardsToPass(CardList hand) {
		CardList cardsToPass = new CardList(3);
		CardList fHand = hand.clone();
		
		if( fHand.contains( AllCards.CQS ) ) {
			cardsToPass.add( AllCards.CQS );
			fHand.remove( AllCards.CQS );
		}
			
		CardList heartsInHand = fHand.getCardsOf( Card.Suit.HEARTS );
		while( heartsInHand.size() > 0 && cardsToPass.size() < 3 ) {
			cardsToPass.add( heartsInHand.remove( heartsInHand.size() - 1 ) );
		}
		
		while( cardsToPass.size() < 3 ) {
			CardList otherCardsInHand = fHand.getCardsNotOf( Card.Suit.HEARTS );
			Card toPass = otherCardsInHand.remove(0);
			
			for( Card card : otherCardsInHand ) {
				if( card.getSuit().ordinal() >= toPass.getSuit().ordinal() && card.getRank().ordinal() >= toPass.getRank().ordinal() )
					toPass = card;
			}
			cardsToPass.add( toPass );
			fHand.remove( toPass );
		}
			
		return cardsToPass;
	}
	
	@Override
	public Card getCardToPlay(IImmutableGameState pGame, String pPlayer, String pPassedTo, CardList hand) {
		// The inner robot receives hand.clone(); the card it returns is then removed from hand
		// here.
		Card fCard = fRobotToUse.getCardToPlay(pGame, pPlayer, pPassedTo, hand.clone());
		hand.remove(fCard);

		return fCard;
	}

}
