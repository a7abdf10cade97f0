/*
 * A deterministic hearts player. When passing, it gives away the queen of spades first, then
 * hearts, then high non-hearts. When playing, it leads the first card in hand, follows suit under
 * the card it must beat, and sheds the queen or hearts when it holds none of the led suit. It
 * keeps no state between calls.
 */
package hearts.robots;

import hearts.model.IImmutableGameState;
import hearts.util.AllCards;
import hearts.util.Card;
import hearts.util.CardList;

public class PredictableRobot implements IRobot {
		
	private static final long serialVersionUID = 1L;

	@Override
	public CardList getCardsToPass(CardList hand) {
		CardList cardsToPass = new CardList(3);
		CardList fHand = hand.clone();
		
		if( fHand.contains( AllCards.CQS ) ) {
			cardsToPass.add( AllCards.CQS );
			fHand.remove( AllCards.CQS );
		}
			
		CardList heartsInHand = fHand.getCardsOf( Card.Suit.HEARTS );
		// Hearts are taken from the end of the hearts list; they stay in fHand, but the loop below
		// only looks at non-hearts.
		while( heartsInHand.size() > 0 && cardsToPass.size() < 3 ) {
			cardsToPass.add( heartsInHand.remove( heartsInHand.size() - 1 ) );
		}
		
		while( cardsToPass.size() < 3 ) {
			CardList otherCardsInHand = fHand.getCardsNotOf( Card.Suit.HEARTS );
			Card toPass = otherCardsInHand.remove(0);
			
			for( Card card : otherCardsInHand ) {
				// A card replaces toPass only if both its suit and rank ordinals are at least as
				// high, so the pick depends on list order: a card of suit ordinal 1 and rank 5
				// does not replace one of suit ordinal 0 and rank 10.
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
		// The number of cards already in the trick; zero means this robot leads.
		int fPosition = pGame.getCurrentTrick().cardsPlayed();
		Card fCard;
		
		if( fPosition == 0 )
			fCard = hand.remove( 0 );
		else {
			Card.Suit fSuitLed = pGame.getSuitLed();
			CardList cardsOfSuit = hand.getCardsOf( fSuitLed );
			CardList cardsInPlayOfSuit = pGame.getCurrentTrick().getCards().getCardsOf( fSuitLed );
			
			if( cardsOfSuit.size() == 0 ) {
				if( hand.contains( AllCards.CQS ) )
					fCard = AllCards.CQS;
				else {
					CardList heartsInHand = hand.getCardsOf( Card.Suit.HEARTS);
					if( heartsInHand.size() == 0 ) {
						fCard = hand.remove( 0 );
						
						for( Card card : hand ) {
							if( card.getSuit() == fCard.getSuit() && card.compareTo( fCard ) > 0 )
								fCard = card;
							else if( card.getSuit() != fCard.getSuit() && card.getRank().ordinal() > fCard.getRank().ordinal() )
								fCard = card;
						}
						return fCard;
					}
					else
						fCard = heartsInHand.remove( heartsInHand.size() - 1 );
				}
			}
			
			else {
				// The last card of the led suit in the trick's list is the card this robot tries
				// to stay under.
				Card cardToBeat = cardsInPlayOfSuit.remove( cardsInPlayOfSuit.size() - 1 );
				
				if( fSuitLed != Card.Suit.SPADES ) {
					fCard = cardsOfSuit.remove( 0 );
					for( Card card : cardsOfSuit ) {
						// The loop ends on the last card ranked below cardToBeat, or keeps the
						// first card if there is none.
						if( card.getRank().ordinal() < cardToBeat.getRank().ordinal() )
							fCard = card;
					}
					return fCard;
				}
					
				else {
					// With the king or ace of spades already in the trick, the queen cannot take
					// the trick, so it is shed here.
					if( ( cardToBeat.equals(AllCards.CKS) || cardToBeat.equals( AllCards.CAS ) ) && cardsOfSuit.contains( AllCards.CQS ) )
						fCard = AllCards.CQS;
					else {
						fCard = cardsOfSuit.remove( 0 );
						for( Card card : cardsOfSuit ) {
							if( card.getRank().ordinal() < cardToBeat.getRank().ordinal() )
								fCard = card;
						}
						return fCard;
					}
				}
			}
		}
		
		return fCard;
	}
	
}
